/*
 * Mutable bean for one queued lock instruction: its identifiers, type code with a readable name,
 * creation time, the reply it expects and the ordered packets that make it up. All fields are
 * public with matching accessors, so a JSON mapper can fill the object directly.
 */
package com.ixrera.lock.model.entity.bluetooth;

import java.util.List;

/**
 * One down-data instruction for a lock: its id, request sequence, type, the reply code it waits
 * for (unless noNeedWait) and the packets written to the lock.
 */
public class DownDataDto {

    public int id;

    /**
     * Kept as text, unlike the numeric id, so it stays exactly as the server sends it.
     */
    public String requestSeq;

    public int type;

    public String typeName;

    /**
     * A raw long; nothing here converts it or fixes its unit.
     */
    public long createTime;

    public String replyCode;

    public boolean noNeedWait;

    /**
     * Stays null unless set, so a reply without packets leaves null here rather than an empty
     * list.
     */
    public List<DownDataPacketsDto> packets;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRequestSeq() {
        return requestSeq;
    }

    public void setRequestSeq(String requestSeq) {
        this.requestSeq = requestSeq;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getReplyCode() {
        return replyCode;
    }

    public void setReplyCode(String replyCode) {
        this.replyCode = replyCode;
    }

    public boolean isNoNeedWait() {
        return noNeedWait;
    }

    public void setNoNeedWait(boolean noNeedWait) {
        this.noNeedWait = noNeedWait;
    }

    public List<DownDataPacketsDto> getPackets() {
        return packets;
    }

    public void setPackets(List<DownDataPacketsDto> packets) {
        this.packets = packets;
    }
}
