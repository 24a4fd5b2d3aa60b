/*
 * Holds an int result code, a message and a string payload; only ret and obj have getters, and
 * message appears only in toString.
 */
package com.ixrera.xiaoyu.api.entity;

public class ApiResponse {
    protected int ret;
    protected String message;
    protected String obj;

    public int getRet() {
        return ret;
    }

    public String getObj() {
        return obj;
    }
    @Override
    public String toString() {
        return "ApiResponse{" +
                "ret=" + ret +
                ", message='" + message + '\'' +
                ", obj='" + obj + '\'' +
                '}';
    }
}
