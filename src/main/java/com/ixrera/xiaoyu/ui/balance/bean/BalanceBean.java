/*
 * Response holder exposing a nested object that carries the balance as a float.
 */
package com.ixrera.xiaoyu.ui.balance.bean;

public class BalanceBean {

    private ObjBean obj;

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
