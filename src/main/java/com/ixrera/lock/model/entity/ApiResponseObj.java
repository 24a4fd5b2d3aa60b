/*
 * Generic response body whose obj field carries a payload of the caller's chosen type T, together
 * with a message and a ret code.
 */
package com.ixrera.lock.model.entity;

/**
 * 通用返回值,返回实体
 */

public class ApiResponseObj<T> {

    public String message;
    public int ret;
    public T obj;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public String getMessage() {
        return message;
    }

    public int getRet() {
        return ret;
    }

    public T getObj() {
        return obj;
    }

    @Override
    public String toString() {
        // obj is printed through its own toString, so the output shows only as much as T's
        // implementation does.
        return "ApiResponseObj{" +
                "message='" + message + '\'' +
                ", ret=" + ret +
                ", obj=" + obj +
                '}';
    }
}
