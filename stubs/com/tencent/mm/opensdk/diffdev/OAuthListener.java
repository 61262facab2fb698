/* Stand-in for the WeChat open SDK's OAuthListener (com.tencent.mm.opensdk.diffdev): told of the
   QR sign-in's steps: the QR image to show, its scan, and the result. */
package com.tencent.mm.opensdk.diffdev;

public interface OAuthListener {
    void onAuthGotQrcode(String qrcodeImgPath, byte[] imgBuf);

    void onQrcodeScanned();

    void onAuthFinish(OAuthErrCode errCode, String authCode);
}
