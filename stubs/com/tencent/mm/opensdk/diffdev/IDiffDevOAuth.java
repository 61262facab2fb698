/* Stand-in for the WeChat open SDK's IDiffDevOAuth (com.tencent.mm.opensdk.diffdev): starts a QR
   sign-in for a signed request; returns whether the request was taken. detach ends the session and
   lets go of its listener. */
package com.tencent.mm.opensdk.diffdev;

public interface IDiffDevOAuth {
    boolean auth(String appId, String scope, String nonceStr, String timeStamp, String signature,
                 OAuthListener listener);

    void detach();
}
