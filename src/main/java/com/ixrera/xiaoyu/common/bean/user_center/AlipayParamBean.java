/*
 * Read-only reply: ret is the result code and obj the order string, both filled when the reply is
 * parsed.
 */
package com.ixrera.xiaoyu.common.bean.user_center;

/**
 * Reply of get_alipay_qrcode: obj is the signed order string that is handed to the Alipay SDK as
 * it is.
 */
public class AlipayParamBean {

    private int ret;
    private String message;
    private String obj;

    public int getRet() {
        return ret;
    }

    public String getObj() {
        return obj;
    }
}
