/*
 * Wraps an UnlockRecord as a row in a sectioned list. A row is either a header with a title and a
 * time string, or an item row holding one record.
 */
package com.ixrera.xiaoyu.ui.unlock.adapter.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 功能：开锁记录
 */

public class UnlockRecordItem extends SectionEntity<UnlockRecord> {

    /**
     * Only the header constructor sets this, so item rows return null from getTime.
     */
    private String time;

    public String getTime() {
        return time;
    }

    public UnlockRecordItem(boolean isHeader, String header, String time) {
        super(isHeader, header);
        this.time = time;
    }

    public UnlockRecordItem(UnlockRecord home) {
        super(home);
    }
}
