/*
 * Holds the parsed reply of consult_list: ret is the result code and obj the list of messages.
 * Each ObjBean exposes its fields through getters only, with no conversion, so a caller must turn
 * the string time into a date and interpret msg_type and read itself.
 */
package com.ixrera.xiaoyu.common.bean.message;

import java.io.Serializable;
import java.util.List;

/**
 * 消息中心列表（consult_list 的返回）
 */
public class ConsultListBean {

    private int ret;
    private String message;
    private List<ObjBean> obj;

    /**
     * Result code; it should be checked before obj is trusted.
     */
    public int getRet() {
        return ret;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    /**
     * One message; Serializable because the notification screen receives it in a Bundle.
     */
    public static class ObjBean implements Serializable {
        /**
         * id : 0
         * msg_type : 0
         * info : string
         * time : string
         * read : 0
         */

        private int id;
        private int msg_type;       // 1:协商, 2:系统通知, 3:报警
        private String info;
        private String time;        // 毫秒时间戳
        private int read;           // 0:未读, 其它:已读

        public int getId() {
            return id;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public String getInfo() {
            return info;
        }

        public String getTime() {
            return time;
        }

        public int getRead() {
            return read;
        }
    }
}
