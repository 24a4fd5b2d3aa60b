/*
 * Generic reply bean: the code is kept as a String, so success is checked by comparing text, and
 * the type of data is chosen by the caller's type argument.
 */
package com.ixrera.lock.model.entity.bluetooth;

/**
 * Reply wrapper of the Bluetooth down-data endpoint: a code ("0" is success) and the data.
 */
public class ResponseEntity<T> {

    public String code;

    public T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
