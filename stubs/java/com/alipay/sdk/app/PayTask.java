// Stand-in for the Alipay SDK's PayTask: a billing stand-in that charges nothing and answers UNPAID.
// pay returns a result string in Alipay's format, "resultStatus={6001};memo={用户中途取消};result={}"
// (6001: the user cancelled). Only test code placed in package com.alipay.sdk.app can set resultStatus
// to "9000" (paid); there is no public setter. A paid trade is then told to the seller's notify_url of
// the order string, as Alipay's servers do.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    /** The status every payment answers with: "6001" = cancelled by the user, "9000" = paid. */
    static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        String status = resultStatus;
        if ("9000".equals(status)) {
            notifySeller(orderInfo);
            return "resultStatus={9000};memo={};result={" + orderInfo + "}";
        }
        return "resultStatus={" + status + "};memo={" + ("6001".equals(status) ? "用户中途取消" : "")
                + "};result={}";
    }

    private static void notifySeller(String orderInfo) {
        String form = "out_trade_no=" + field(orderInfo, "out_trade_no") + "&total_fee=" + field(orderInfo, "total_fee")
                + "&trade_status=TRADE_SUCCESS";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(field(orderInfo, "notify_url")).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            c.getInputStream().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String field(String orderInfo, String key) {
        Matcher m = Pattern.compile(key + "=\"([^\"]*)\"").matcher(orderInfo);
        return m.find() ? m.group(1) : "";
    }
}
