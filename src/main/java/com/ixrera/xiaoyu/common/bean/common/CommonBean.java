/*
 * Holds the three reply fields. Only ret and obj have getters, so message is read only by
 * toString, which prints all three.
 */
package com.ixrera.xiaoyu.common.bean.common;

/**
 * Generic reply of the house endpoints: ret 0 is success; obj is whatever the server put there
 * (often nothing), so it is kept untyped.
 */
public class CommonBean {

    private int ret;
    private String message;
    private Object obj;

    public int getRet() {
        return ret;
    }

    public Object getObj() {
        return obj;
    }

    @Override
    public String toString() {
        return "CommonBean{" +
                "ret=" + ret +
                ", message='" + message + '\'' +
                ", obj=" + obj +
                '}';
    }
}
