/*
 * Response body that holds a message, a ret code and a Person payload.
 */
package com.ixrera.lock.model.entity;

import com.ralbedex.entity.Person;

/**
 * The payload field keeps the name obj, while its accessors are named getPerson and setPerson.
 */
public class ApiResponsePerson {

    public String message;
    public int ret;
    public Person obj;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setPerson(Person person) {
        this.obj = person;
    }

    public String getMessage() {
        return message;
    }

    public int getRet() {
        return ret;
    }

    public Person getPerson() {
        return obj;
    }

    @Override
    public String toString() {
        return "ApiResponsePerson{" +
                "message='" + message + '\'' +
                ", ret=" + ret +
                ", obj=" + obj +
                '}';
    }
}
