/*
 * Collects one family member's name, validity deadline, unlock password and unlock way as the add
 * screen fills them in. Only name and password can be read back; deadline and unlockWay have
 * setters only. The whole object is passed on in one piece.
 */
package com.ixrera.xiaoyu.common.bean.lock_device;

import java.io.Serializable;

/**
 * A family member being added to a lock, as filled in on the add screen; Serializable so it can be
 * passed on in a Bundle.
 */
public class FamilyBean implements Serializable {

    private String name;
    private String deadline;    // 有效期
    private String password;    // 开锁密码
    private String unlockWay;   // 开锁方式

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUnlockWay(String unlockWay) {
        this.unlockWay = unlockWay;
    }
}
