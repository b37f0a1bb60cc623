package com.alipay.sdk.app;

/** Test helper: the Alipay stand-in answers paid while the steps run, and unpaid again after. */
public final class AlipayPaid {
    public static void during(Runnable steps) {
        PayTask.resultStatus = "9000";
        try {
            steps.run();
        } finally {
            PayTask.resultStatus = "6001";
        }
    }
}
