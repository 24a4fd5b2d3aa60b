/*
 * Response holder exposing a nested object that carries an integer status.
 */
package com.ixrera.xiaoyu.ui.balance.bean;

public class PayResultBean {

    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }


    public static class ObjBean {
        private int status;

        public int getStatus() {
            return status;
        }

    }
}
