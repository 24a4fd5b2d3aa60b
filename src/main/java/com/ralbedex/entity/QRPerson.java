/*
 * Plain data holder for one QR code record: the person it belongs to, the operator person and user
 * ids, a start and expiry kept as strings, a random code string and a sequence number. Fields are
 * public and are also reachable through getters and setters, with no checks in either.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

public class QRPerson {
    /**
     * 人员ID
     */
    @Expose
    public long personId;

    /**
     * 操作人员
     */
    @Expose
    public long operatorPersonId;

    /**
     * 操作人员
     */
    @Expose
    public long operatorUserId;

    /**
     * 员工有效时间开始
     */
    @Expose
    public String start;
    /**
     * 员工有效时间结束
     */
    @Expose
    public String expire;

    /**
     *随机二维码
     */
    @Expose
    public String random;

    /**
     * 二维码序号
     */
    @Expose
    public long seq;

    /**
     * Returns the expiry exactly as stored; nothing here parses start or expiry or checks that
     * start comes before expiry.
     */
    public String getExpire() {
        return expire;
    }

    public long getOperatorPersonId() {
        return operatorPersonId;
    }

    public long getOperatorUserId() {
        return operatorUserId;
    }

    public long getPersonId() {
        return personId;
    }

    public String getRandom() {
        return random;
    }

    /**
     * seq is a primitive long, so an unset sequence reads as 0.
     */
    public long getSeq() {
        return seq;
    }

    public String getStart() {
        return start;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setOperatorPersonId(long operatorPersonId) {
        this.operatorPersonId = operatorPersonId;
    }

    public void setOperatorUserId(long operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
