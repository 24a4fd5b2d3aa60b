/*
 * Holds a response made of an integer return code, an untyped message and a list of message
 * entries. Each entry is an ObjBean with ids, a read flag, type codes, text and a time string.
 * Every field is public, and the getters and setters only read or write it with no checks, so
 * callers may use either route. Nothing here fills obj, so it stays null until it is set.
 */
package com.ixrera.lock.model.entity;

import java.util.List;

public class MsgList {

    public Object message;
    /**
     * Starts at 0 on a new instance, and this class gives no meaning to any value.
     */
    public int ret;
    /**
     * Null until it is set, because this class never creates the list, so callers iterating it
     * must handle null.
     */
    public List<ObjBean> obj;

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    /**
     * One message entry. On a new instance the int fields start at 0 and the strings at null, and
     * time stays a plain string that is never parsed here.
     */
    public static class ObjBean {

        public String head;
        public int houseid;
        public int id;
        public String info;
        public int isread;
        /**
         * The field, getter and setter names all keep the underscore, so the bean property names
         * are msg_type and receive_userid; rename all three together or they stop pairing up.
         */
        public int msg_type;
        public int orderid;
        public int receive_userid;
        public String time;
        public int type;
        public int userid;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public int getHouseid() {
            return houseid;
        }

        public void setHouseid(int houseid) {
            this.houseid = houseid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getIsread() {
            return isread;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public int getReceive_userid() {
            return receive_userid;
        }

        public void setReceive_userid(int receive_userid) {
            this.receive_userid = receive_userid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }
    }
}
