/*
 * Response holder whose single string payload is exposed read-only.
 */
package com.ixrera.xiaoyu.ui.balance.bean;

public class AlipayQRcodeBean {

    private String obj;

    public String getObj() {
        return obj;
    }

}
