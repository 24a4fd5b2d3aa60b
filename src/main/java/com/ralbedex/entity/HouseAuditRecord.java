/*
 * Records one audit step for a house: an auditing status code, the house id, a message and a time
 * string, all marked for Gson and reached through plain accessors.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

public class HouseAuditRecord {

    // 0:未审核 1:审核中 2:审核不通过 3:审核通过 4:审核通过后的操作(上架/下架)
    // 5:被编辑(暂未实现) 6: 有房客预定 7: 已空置 8: 已入住
    @Expose
    public int auditing;
    @Expose
    public long houseid;
    @Expose
    public String info;//审核信息
    /**
     * time is free text; no parsing or ordering of records is done here.
     */
    @Expose
    public String time;

    public int getAuditing() {
        return auditing;
    }

    public long getHouseid() {
        return houseid;
    }

    public String getInfo() {
        return info;
    }

    public String getTime() {
        return time;
    }

    public void setAuditing(int auditing) {
        this.auditing = auditing;
    }

    public void setHouseid(long houseid) {
        this.houseid = houseid;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTime(String time) {
        this.time = time;
    }


}
