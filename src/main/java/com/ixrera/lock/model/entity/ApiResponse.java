/*
 * Generic response body that keeps its payload obj as a plain string, alongside the message and
 * the ret code.
 */
package com.ixrera.lock.model.entity;

/**
 * 通用返回值,无实体
 */

public class ApiResponse {
    public String message;
    public String obj;
    public int ret;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMessage() {
        return message;
    }

    public String getObj() {
        return obj;
    }

    public int getRet() {
        return ret;
    }

    @Override
    public String toString() {
        // Wraps message and obj in single quotes, and a null field prints as 'null' inside them.
        return "ApiResponse{" +
                "message='" + message + '\'' +
                ", obj='" + obj + '\'' +
                ", ret=" + ret +
                '}';
    }
}
