/*
 * Plain mutable record of one person's binding-animation flag on one lock. lockId and personId
 * together identify the entry, status holds the person's binding status, and show holds whether
 * the animation is still to play. Every field has a getter and a setter, and toString lists all
 * four for logging.
 */
package com.ixrera.xiaoyu.common.bean.lock_device;

import java.io.Serializable;

/**
 * Whether the "binding done" animation is still to be shown for one person on one lock. The lock
 * screens keep a list of these per lock as Gson JSON in SharedPreferences
 * ("lockBindingGifList" + lockId).
 */
public class LockBindingGifBean implements Serializable {

    /**
     * With personId, picks out the entry within the list stored for this lock.
     */
    private long lockId;
    private long personId;
    /**
     * The binding status of the person on the lock; 1 is the state whose animation is shown.
     */
    private int status;
    /**
     * Read through isShow; only setShow changes it, and the class applies no rule of its own.
     */
    private boolean show;

    public long getLockId() {
        return lockId;
    }

    public void setLockId(long lockId) {
        this.lockId = lockId;
    }

    public long getPersonId() {
        return personId;
    }

    public void setPersonId(long personId) {
        this.personId = personId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * Prints all four fields in declaration order, for logs.
     */
    @Override
    public String toString() {
        return "LockBindingGifBean{" +
                "lockId=" + lockId +
                ", personId=" + personId +
                ", status=" + status +
                ", show=" + show +
                '}';
    }
}
