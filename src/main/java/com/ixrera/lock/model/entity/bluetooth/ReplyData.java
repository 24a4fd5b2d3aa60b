/*
 * Holds a single reply string, readable directly or through the accessors.
 */
package com.ixrera.lock.model.entity.bluetooth;

/**
 * 响应数据
 */
public class ReplyData {
    public String reply;

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

}
