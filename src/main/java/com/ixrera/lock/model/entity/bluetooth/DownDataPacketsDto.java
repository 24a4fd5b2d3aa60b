/*
 * Mutable bean for one packet; seq gives its place within the instruction and data holds the
 * payload as text, which nothing here decodes or checks.
 */
package com.ixrera.lock.model.entity.bluetooth;

/**
 * One packet of a down-data instruction: its id, the command id, its sequence and the data
 * written to the lock.
 */
public class DownDataPacketsDto {

    public int id;

    public int cmdId;

    public int seq;

    public String data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCmdId() {
        return cmdId;
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
