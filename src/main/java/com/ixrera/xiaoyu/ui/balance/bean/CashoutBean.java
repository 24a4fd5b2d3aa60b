/*
 * Response holder whose only content is a server message string.
 */
package com.ixrera.xiaoyu.ui.balance.bean;

public class CashoutBean {

    private String message;

    public String getMessage() {
        return message;
    }



}
