// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served). Paying is a host
// service: payV2 never pays. It answers as Alipay does when the user leaves the payment:
// resultStatus "6001" (cancelled), never "9000". Only a test may make it answer otherwise, with
// setTestAnswer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Result status of a payment the user cancelled. */
    public static final String RESULT_CANCELLED = "6001";

    private static volatile Map<String, String> sTestAnswer;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the payment described by orderInfo and returns its result: keys "resultStatus",
     * "result" and "memo". Blocks like the real call, so call it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> testAnswer = sTestAnswer;
        if (testAnswer != null) {
            return new HashMap<>(testAnswer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    /** For tests only: the answer every later payV2 gives; null restores the unpaid answer. */
    public static void setTestAnswer(Map<String, String> answer) {
        sTestAnswer = answer != null ? new HashMap<>(answer) : null;
    }
}
