package com.selnolin.alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Alipay's result string split into its parts. It reads like
 * "resultStatus={9000};memo={};result={...}": each part is key={value}, parts joined by ';'. A
 * value may itself hold ';' or braces, so a value ends only at a '}' followed by the next part or
 * the end.
 */
public class PayResult {

    private static final Pattern PART = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        Matcher m = PART.matcher(rawResult);
        while (m.find()) {
            if ("resultStatus".equals(m.group(1))) {
                resultStatus = m.group(2);
            } else if ("result".equals(m.group(1))) {
                result = m.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
