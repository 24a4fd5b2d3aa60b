/*
 * Plain holder of four strings that start as null and are never checked. name has a getter but no
 * setter, so in this class it is only read, while head, phone and remark can be both set and read.
 */
package com.ixrera.xiaoyu.common.bean.contacts;

import java.io.Serializable;

/**
 * A contact as entered on the add/modify screens and shown on the preview screen; head is the
 * local path of the chosen portrait. Serializable so it can be passed on in a Bundle.
 */
public class ContactBean implements Serializable {

    private String head;
    private String name;
    private String phone;
    private String remark;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
