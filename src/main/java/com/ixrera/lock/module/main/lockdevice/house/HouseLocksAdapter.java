/*
 * Renders a flat list of HouseLocks items, and each item's type picks one of three layouts: a
 * house title, a middle row of locks, or a house's last row. Title rows show the house alias and
 * register the add button as a child click, which the owning fragment handles. Lock rows fill
 * three fixed slots from the item by index. Each filled slot shows the lock's name, a status text
 * from its smart-lock status and a role text, and passes clicks to the OnLockClickListener.
 */
package com.ixrera.lock.module.main.lockdevice.house;

import android.text.TextUtils;
import android.view.View;

import app.base.SessionView;
import app.util.ResUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ixrera.lock.model.entity.HouseLocks;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.xiaoyu.R;

import java.util.List;

/**
 * Houses with their locks: a title row per house, then rows of up to three locks; the last lock
 * row of a house has its own layout.
 */
public class HouseLocksAdapter extends BaseMultiItemQuickAdapter<HouseLocks, BaseViewHolder> {

    /**
     * The three slot views of a row, in order; slot i shows the item's lock at index i.
     */
    public static final int[] LOCK_ITEM_IDS = {R.id.lockItem01, R.id.lockItem02, R.id.lockItem03};

    /**
     * Gives the signed-in user's phone, which getRoleText compares against each house's user id.
     */
    public SessionView session;

    public OnLockClickListener lockClickListener;

    public HouseLocksAdapter(SessionView session, List<HouseLocks> data) {
        super(data);
        this.session = session;
        addItemType(HouseLocks.TYPE_TITLE, R.layout.layout_house_title_item);
        addItemType(HouseLocks.TYPE_CHILD_BODY, R.layout.layout_house_lock_row);
        addItemType(HouseLocks.TYPE_CHILD_BOTTOM, R.layout.layout_house_lock_row_bottom);
    }

    public void setOnLockClickListener(OnLockClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, HouseLocks item) {
        if (item.getItemType() == HouseLocks.TYPE_TITLE) {
            Home home = item.getHome();
            String alias = home != null ? home.getAlias() : null;
            // A missing home or an empty alias sets an empty title, so a reused holder never keeps
            // the previous house's name.
            helper.setText(R.id.txtHouseName, TextUtils.isEmpty(alias) ? "" : alias);
            helper.addOnClickListener(R.id.imgAddLock);
            return;
        }
        for (int i = 0; i < LOCK_ITEM_IDS.length; i++) {
            LockItemView lockView = helper.getView(LOCK_ITEM_IDS[i]);
            final YMLock lock = item.getHomeLockByIndex(i);
            // A row holds up to three locks; the free places stay empty but keep their width.
            if (lock == null || lock.getHomeLock() == null) {
                lockView.setVisibility(View.INVISIBLE);
                // Clearing the listener stops a reused slot from still opening the lock it showed
                // before.
                lockView.setOnClickListener(null);
                continue;
            }
            lockView.setVisibility(View.VISIBLE);
            lockView.setLockName(lock.getHomeLock().getName());
            lockView.setLockStatus(getStatusText(lock));
            lockView.setLockRole(getRoleText(lock.getHome()));
            lockView.setOnClickListener(v -> {
                if (lockClickListener != null) {
                    lockClickListener.onLockClick(lock);
                }
            });
        }
    }

    public final String getStatusText(YMLock lock) {
        // With no item info or no smart lock, the status stays disabled and reads as not active;
        // any status other than enabled or network switching reads the same.
        int status = SmartLock.STATUS_DISABLED;
        if (lock.getItemInfo() != null && lock.getItemInfo().getLock() != null) {
            status = lock.getItemInfo().getLock().getStatus();
        }
        if (status == SmartLock.STATUS_ENABLED) {
            return ResUtils.getString(mContext, R.string.lock_enabled);
        }
        if (status == SmartLock.STATUS_CHANGINGNETWORKPROVIDER) {
            return ResUtils.getString(mContext, R.string.network_switching);
        }
        return ResUtils.getString(mContext, R.string.lock_no_active);
    }

    /**
     * The house's own user is its owner; anyone else sees the lock as a manager.
     */
    public final String getRoleText(Home home) {
        boolean owner = false;
        if (home != null) {
            try {
                // A phone that is null or not a plain number throws NumberFormatException, which
                // leaves the role as manager.
                owner = home.getUserId() == Long.parseLong(session.getUserPhone());
            } catch (NumberFormatException e) {
                owner = false;
            }
        }
        return ResUtils.getString(mContext, owner ? R.string.lock_owner : R.string.lock_manager);
    }

    public interface OnLockClickListener {
        void onLockClick(YMLock lock);
    }
}
