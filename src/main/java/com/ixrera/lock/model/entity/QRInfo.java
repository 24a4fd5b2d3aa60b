/*
 * Carries the decoded fields of a QR code: a sequence number, the operator's person and user ids,
 * the target person id, a random string, and start and expire times kept as strings.
 */
package com.ixrera.lock.model.entity;

/**
 * 二维码内容的POJO
 */

public class QRInfo {
    /**
     * On a new instance the int fields start at 0 and the string fields at null. No setter checks
     * its input, so any value a caller passes is stored as it is.
     */
    public int seq;
    public int operatorPersonId;
    public int operatorUserId;
    public int personId;
    public String random;
    /**
     * start and expire are never parsed or compared here, so checking a validity window means the
     * caller must parse them.
     */
    public String start;
    public String expire;

    public String getExpire() {
        return expire;
    }

    public int getOperatorPersonId() {
        return operatorPersonId;
    }

    public int getOperatorUserId() {
        return operatorUserId;
    }

    public int getPersonId() {
        return personId;
    }

    public String getRandom() {
        return random;
    }

    public int getSeq() {
        return seq;
    }

    public String getStart() {
        return start;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setOperatorPersonId(int operatorPersonId) {
        this.operatorPersonId = operatorPersonId;
    }

    public void setOperatorUserId(int operatorUserId) {
        this.operatorUserId = operatorUserId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStart(String start) {
        this.start = start;
    }

    @Override
    public String toString() {
        // Lists all seven fields and quotes the string ones.
        return "QRInfo{" +
                "seq=" + seq +
                ", operatorPersonId=" + operatorPersonId +
                ", operatorUserId=" + operatorUserId +
                ", personId=" + personId +
                ", random='" + random + '\'' +
                ", start='" + start + '\'' +
                ", expire='" + expire + '\'' +
                '}';
    }
}
