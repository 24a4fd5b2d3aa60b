/*
 * Wraps the instruction list in a field named downDatas; it stays null unless set, so a reply
 * without that field gives null, not an empty list.
 */
package com.ixrera.lock.model.entity.bluetooth;

import java.util.List;

/**
 * The down data the server holds for a lock, to be sent to it over Bluetooth.
 */
public class DownDataListDto {

    public List<DownDataDto> downDatas;

    public List<DownDataDto> getDownDatas() {
        return downDatas;
    }

    public void setDownDatas(List<DownDataDto> downDatas) {
        this.downDatas = downDatas;
    }
}
