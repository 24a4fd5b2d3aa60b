/*
 * Holds its three values exactly as given, with no parsing or checks. type stays 0 and the strings
 * stay null until they are set.
 */
package com.ixrera.xiaoyu.ui.unlock.adapter.entity;

/**
 * 功能：开锁记录的一条（谁、用什么方式、几点）
 */
public class UnlockRecord {

    private String name;
    private int type;
    private String dataTime;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getDataTime() {
        return dataTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }
}
