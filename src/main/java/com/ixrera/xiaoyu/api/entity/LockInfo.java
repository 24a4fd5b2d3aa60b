/*
 * Holds a result code, a message and an untyped payload; callers can read only ret, and the rest
 * appears only in toString.
 */
package com.ixrera.xiaoyu.api.entity;

public class LockInfo {
    private int ret;
    private String message;
    private Object obj;

    public int getRet() {
        return ret;
    }

    @Override
    public String toString() {
        return "LockInfo{" +
                "message='" + message + '\'' +
                ", obj=" + obj +
                ", ret=" + ret +
                '}';
    }
}
