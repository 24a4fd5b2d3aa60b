/*
 * Serializable holder for a single SmartLockBindingItemInfo that can be read back or replaced
 * through its getter and setter.
 */
package com.ixrera.xiaoyu.common.bean.lock_device;

import com.ralbedex.entity.SmartLockBindingItemInfo;

import java.io.Serializable;

public class LockBindingItemBean implements Serializable {

    private SmartLockBindingItemInfo item;

    public LockBindingItemBean(SmartLockBindingItemInfo item) {
        this.item = item;
    }

    public SmartLockBindingItemInfo getItem() {
        return item;
    }

    public void setItem(SmartLockBindingItemInfo item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "LockBindingItemBean{" +
                "item=" + item +
                '}';
    }
}
