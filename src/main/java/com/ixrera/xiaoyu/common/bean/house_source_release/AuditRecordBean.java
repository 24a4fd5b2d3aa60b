/*
 * Holds the audit history of a house listing as a result code and a list of entries, each giving a
 * status code, a message and a time.
 */
package com.ixrera.xiaoyu.common.bean.house_source_release;

import java.util.List;

/**
 * 房源审核记录（audit_record 的返回）
 */
public class AuditRecordBean {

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
         * auditing : 0
         * info : string
         * time : string
         */

        private int auditing;       // 0:审核中, 1:审核通过, 2:审核失败
        private String info;
        /**
         * The timestamp is kept as text, so it has to be parsed to a long before it can become a
         * date.
         */
        private String time;        // 毫秒时间戳

        public int getAuditing() {
            return auditing;
        }

        public String getInfo() {
            return info;
        }

        public String getTime() {
            return time;
        }
    }
}
