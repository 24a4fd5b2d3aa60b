/*
 * Holds the consultation messages of an order as a result code and a list of text-and-time
 * entries.
 */
package com.ixrera.xiaoyu.common.bean.house_source_release;

import java.util.List;

/**
 * 订单咨询列表（order_consult 的返回）
 */
public class ConsultListBean {

    private int ret;
    private String message;
    private List<ObjBean> obj;

    public int getRet() {
        return ret;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public static class ObjBean {
        /**
         * info : string
         * time : string
         */

        private String info;
        /**
         * The time is kept as text; convert it to a long before treating it as a time.
         */
        private String time;        // 毫秒时间戳

        public String getInfo() {
            return info;
        }

        public String getTime() {
            return time;
        }
    }
}
