/*
 * Copies the three known entries of the raw pay answer map into fields; unknown keys are ignored,
 * and a null map leaves all three fields null.
 */
package com.ixrera.lock.model.entity.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The answer of the Alipay pay task, a map of "resultStatus", "result" and "memo"; a status of
 * "9000" means paid.
 */
public class PayResult {

    public String resultStatus;

    public String result;

    public String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // TextUtils.equals accepts a null key, which simply matches none of the three names; a key
        // that is absent leaves its field null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
