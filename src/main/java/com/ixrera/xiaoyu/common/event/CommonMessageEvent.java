/*
 * Immutable event: the int code is fixed in the constructor and read back with getMessage, and the
 * event carries no other payload.
 */
package com.ixrera.xiaoyu.common.event;

/**
 * EventBus event carrying one int code; the receivers branch on getMessage (0 refresh the homes,
 * 13 user info changed, 14 a home changed, ...).
 */
public class CommonMessageEvent {
    private int message;

    public CommonMessageEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
