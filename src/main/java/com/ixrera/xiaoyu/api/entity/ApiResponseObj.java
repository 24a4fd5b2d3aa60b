/*
 * Holds a result code, a message and an untyped payload; only ret has a getter, and the other two
 * show only through toString.
 */
package com.ixrera.xiaoyu.api.entity;

public class ApiResponseObj {
    private int ret;
    private String message;
    private Object obj;

    public int getRet() {
        return ret;
    }

    @Override
    public String toString() {
        return "ApiResponseObj{" +
                "message='" + message + '\'' +
                ", ret=" + ret +
                ", obj=" + obj +
                '}';
    }
}
