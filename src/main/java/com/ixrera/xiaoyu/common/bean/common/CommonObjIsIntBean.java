/*
 * Same shape as CommonBean, but obj is a primitive int, which reads 0 when it was never set;
 * message is read only by toString.
 */
package com.ixrera.xiaoyu.common.bean.common;

/**
 * Reply whose obj is a single number: the new house id after an upload, the new picture id, or
 * the unread message count.
 */
public class CommonObjIsIntBean {

    private int ret;
    private String message;
    private int obj;

    public int getRet() {
        return ret;
    }

    public int getObj() {
        return obj;
    }

    @Override
    public String toString() {
        return "CommonObjIsIntBean{" +
                "ret=" + ret +
                ", message='" + message + '\'' +
                ", obj=" + obj +
                '}';
    }
}
