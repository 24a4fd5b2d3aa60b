/*
 * Wraps a LockWarningEvent as a row in a sectioned list. A row is either a header with a title, or
 * an event row that also records whether it is expanded.
 */
package com.ixrera.xiaoyu.ui.unlock.adapter.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.ralbedex.sharedata.LockWarningEvent;

/**
 * 功能：报警类型
 */

public class WarningTypeSection extends SectionEntity<LockWarningEvent> {

    private boolean isExpand;

    public WarningTypeSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public WarningTypeSection(LockWarningEvent home, boolean isExpand) {
        super(home);
        this.isExpand = isExpand;
    }
}
