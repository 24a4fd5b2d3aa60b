/*
 * Read-only reply whose ObjBean holds the seven PayReq fields as strings, each exposed by a getter
 * only. The values must reach the request exactly as received, because sign is computed over the
 * others. Check ret before reading obj.
 */
package com.ixrera.xiaoyu.common.bean.user_center;

/**
 * Reply of get_wx_qrcode: the server-signed fields of a WeChat PayReq, to be copied over
 * unchanged.
 */
public class WxpayParamBean {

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
        private String appid;
        private String noncestr;
        /**
         * Named package_str because package is a reserved word in Java; its value goes into
         * PayReq's package field.
         */
        private String package_str;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackage_str() {
            return package_str;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
