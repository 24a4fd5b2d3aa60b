/*
 * Holds a result code and a string payload, both read-only.
 */
package com.ixrera.xiaoyu.api.entity;

public class QRPerson {
    private int ret;
    private String obj;
    public int getRet() {
        return ret;
    }
    public String getObj() {
        return obj;
    }
}
