/*
 * Read-only reply: ret is the result code, and obj wraps a single float balance. obj is null if
 * the reply lacks it, so check it before calling getBalance.
 */
package com.ixrera.xiaoyu.common.bean.user_center;

/**
 * Reply of get_balance: the user's balance in yuan.
 */
public class UserBalance {

    private int ret;
    private String message;
    private ObjBean obj;

    public int getRet() {
        return ret;
    }

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean {
        private float balance;

        public float getBalance() {
            return balance;
        }
    }
}
