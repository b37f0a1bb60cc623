// Stand-in for the Alipay SDK's PayTask: a billing stand-in that charges nothing and answers UNPAID.
// pay returns a result string in Alipay's format, "resultStatus={6001};memo={用户中途取消};result={}"
// (6001: the user cancelled). Only test code placed in package com.alipay.sdk.app can set resultStatus
// to "9000" (paid); there is no public setter.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The status every payment answers with: "6001" = cancelled by the user, "9000" = paid. */
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        String status = resultStatus;
        if ("9000".equals(status)) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "用户中途取消" : "")
                + "};result={}";
    }
}
