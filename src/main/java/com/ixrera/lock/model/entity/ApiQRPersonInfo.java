/*
 * Response body that carries a message, a numeric ret code and a Person as obj. The class only
 * holds and exposes these three fields.
 */
package com.ixrera.lock.model.entity;

import com.ralbedex.entity.Person;

/**
 * 用户信息
 */

public class ApiQRPersonInfo {

    public String message;
    public int ret;
    public Person obj;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public Person getObj() {
        return obj;
    }

    public void setObj(Person obj) {
        this.obj = obj;
    }


}
