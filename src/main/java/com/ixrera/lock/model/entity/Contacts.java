/*
 * Plain holder for one contact: avatar URL, identity card number and name, phone, display name,
 * remark, numeric person id, and whether the contact has been added.
 */
package com.ixrera.lock.model.entity;

/**
 * <pre>
 *      desc    : 联系人信息
 * </pre>
 */

public class Contacts {
    public String headUrl;// 联系人头像
    /**
     * idCardName is stored apart from name, so the two can differ for the same contact.
     */
    public String idCardNo;
    public String idCardName;
    public String phone;// 手机号
    public String name;// 姓名
    public String remark;// 备注
    /**
     * Stays 0 until setPersonId is called.
     */
    public long personId;
    public boolean isAdd;// 是否添加过

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public long getPersonId() {
        return personId;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }
}
