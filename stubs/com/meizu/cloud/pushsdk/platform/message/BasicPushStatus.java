// Stand-in for the Meizu Flyme push SDK (not served): code and message of a push operation.
package com.meizu.cloud.pushsdk.platform.message;

public class BasicPushStatus {
    /** "200" on success. */
    public static final String SUCCESS_CODE = "200";

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
