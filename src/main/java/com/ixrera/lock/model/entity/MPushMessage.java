/*
 * Holds one push message: its text content, its creation time as a long, a string id, a params
 * string and an int type.
 */
package com.ixrera.lock.model.entity;

public class MPushMessage {

    public String content;
    public long gmtCreate; // 时间
    public String id; // id
    /**
     * Kept as a raw string, which this class does not parse.
     */
    public String params;
    public int type; // 消息类型

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
