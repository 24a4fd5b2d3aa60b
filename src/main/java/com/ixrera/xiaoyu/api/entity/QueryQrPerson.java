/*
 * Holds a result code, a message and a Person payload; ret and obj have getters, while message is
 * visible only through toString.
 */
package com.ixrera.xiaoyu.api.entity;

import com.ralbedex.entity.Person;

/**
 * 扫描二维码后返回的数据类
 */
public class QueryQrPerson {
    private int ret;
    private String message;
    private Person obj;

    public int getRet() {
        return ret;
    }

    public Person getObj() {
        return obj;
    }

    @Override
    public String toString() {
        return "QueryQrPerson{" +
                "message='" + message + '\'' +
                ", ret=" + ret +
                ", obj=" + obj +
                '}';
    }
}
