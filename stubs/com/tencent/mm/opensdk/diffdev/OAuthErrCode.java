/* Stand-in for the WeChat open SDK's OAuthErrCode (com.tencent.mm.opensdk.diffdev): the outcome
   handed to OAuthListener.onAuthFinish. The app only names the type; the stand-in sign-in never
   finishes (nobody scans its QR image), so no outcome is ever produced. */
package com.tencent.mm.opensdk.diffdev;

public enum OAuthErrCode {
}
