/*
 * Holds push message parameters: an int message id, a version string and an int message type, with
 * plain accessors only.
 */
package com.ixrera.lock.model.entity;

public class MPushMsgParams {
    public int id; // 消息id
    public String v; // 版本号
    public int msg_type; // 消息类型

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getV() {
        return v;
    }

    public void setV(String v) {
        this.v = v;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }
}
