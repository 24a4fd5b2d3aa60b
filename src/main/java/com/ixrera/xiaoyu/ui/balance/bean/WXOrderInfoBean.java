/*
 * Builds a signed order request from reflection over its own string fields. Callers fill the
 * fields through the setters and ask getSignByInfo for a signature, which they can store back with
 * setSign. infoToXML then turns every non-null field, the sign included, into a flat XML document.
 * Both static methods read the same declared fields, so a field added to this class is picked up
 * automatically by the signature and by the XML.
 */
package com.ixrera.xiaoyu.ui.balance.bean;

import com.ixrera.xiaoyu.ui.balance.utils.MD5Util;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WXOrderInfoBean {
    private String appid;
    private String mch_id;
    private String nonce_str;
    private String sign;
    private String body;
    private String out_trade_no;
    private String total_fee;
    private String notify_url;
    private String trade_type;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }



    /**
     * Signs every non-null field except sign itself, so a stored sign never feeds into a new one.
     * Field names are the parameter names, in ascending order, joined as name=value pairs with the
     * key appended last, then hashed with MD5Util and upper-cased. Example: only appid "a" and
     * body "b" set, key "k" gives the input "appid=a&body=b&key=k". Any reflection or hashing
     * failure returns an empty string instead of throwing.
     */
    public static String getSignByInfo(WXOrderInfoBean wxOrderInfoBean, String key) {
        try {
            Class<WXOrderInfoBean> clazz = WXOrderInfoBean.class;
            Field[] fields = clazz.getDeclaredFields();
            // The TreeMap sorts names lexicographically, so the signed string has a fixed order no
            // matter which order reflection returns the fields in.
            Map<String, String> map = new TreeMap<>();
            for (Field field :
                    fields) {
                String name = field.getName();
                if (!name.equals("sign")) {
                    // The fields are private, so access must be enabled before they can be read.
                    field.setAccessible(true);
                    final Object obj = field.get(wxOrderInfoBean);
                    // Unset fields are left out entirely rather than signed as empty values.
                    if (obj == null) {
                        continue;
                    }
                    final String value = obj.toString();
                    map.put(name, value);
                }
            }
            String flag = transParamAndParam(map, key);
            return MD5Util.encode(flag).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Because the loop appends "&" after every pair, the key segment always follows an ampersand;
     * with an empty map the result is just "key=" plus the key.
     */
    private static String transParamAndParam(Map<String, String> map, String key) {
        Set<String> keys = map.keySet();
        StringBuilder sb = new StringBuilder();
        for (String temp : keys) {
            sb.append(temp).append("=").append(map.get(temp)).append("&");
        }
        sb.append("key=").append(key);//拼上key
        return sb.toString();
    }

    /**
     * Wraps each non-null field in an element named after the field, inside a root xml element,
     * with values written as they are. Unlike the signature, sign is included here and no sorting
     * is done, so element order is whatever getDeclaredFields returns. Example: appid "a" alone
     * gives "<xml><appid>a</appid></xml>". A failure prints the trace and returns an empty string.
     */
    public static String infoToXML(WXOrderInfoBean wxOrderInfoBean) {
        try {
            Class<WXOrderInfoBean> clazz = WXOrderInfoBean.class;
            Field[] fields = clazz.getDeclaredFields();
            StringBuilder xmlStr = new StringBuilder();
            xmlStr.append(getStartByTag("xml"));
            for (Field field :
                    fields) {
                field.setAccessible(true);
                final Object obj = field.get(wxOrderInfoBean);
                if (obj == null) {
                    continue;
                }
                final String value = obj.toString();
                xmlStr.append(getStartByTag(field.getName())).append(value).append(getEndByTag(field.getName()));
            }
            return xmlStr.append(getEndByTag("xml")).toString();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("exception");
            return "";
        }
    }

    private static String getStartByTag(String value) {
        return "<" + value + ">";
    }

    private static String getEndByTag(String value) {
        return "</" + value + ">";
    }
}
