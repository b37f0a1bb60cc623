package com.tencent.mm.sdk.openapi;

/** Test helper: the WeChat stand-in answers paid while the steps run, and unpaid again after. */
public final class WeChatPaid {
    public static void during(Runnable steps) {
        WXAPIFactory.payErrCode = 0;
        try {
            steps.run();
        } finally {
            WXAPIFactory.payErrCode = -2;
        }
    }
}
