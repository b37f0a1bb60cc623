// Stand-in for the WeChat SDK's BaseResp: the base of WeChat's answers; errCode 0 = success, -1 = error,
// -2 = cancelled by the user.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
