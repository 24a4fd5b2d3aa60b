/*
 * Binds LockListItem rows of the lock list: each row shows the lock's name, up to four avatar
 * slots and a more icon, with the count set by how many unlock people the item carries. convert
 * works only when the item, its home and its lock are all non-null; otherwise the reused row stays
 * as an earlier bind left it. For one to five people, visibility changes only when the last person
 * in the list points at the same lock id as the row's lock. The slots are only shown or hidden
 * here, and no image is loaded into them.
 */
package com.ixrera.xiaoyu.ui.lock_device.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.lock_device.LockListItem;
import com.ixrera.xiaoyu.common.bean.lock_device.UnlockPeopleListBean;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.util.List;

/**
 * 门锁列表adapter
 */

public class LockListAdapter extends BaseQuickAdapter<LockListItem, BaseViewHolder> {
    public LockListAdapter(int layoutResId, @Nullable List<LockListItem> data) {
        super(layoutResId, data);
    }

    /**
     * Shows a lock's name and one avatar slot per unlock person. Up to four people show that many
     * icons. Five or more shows four icons plus the "more" icon. No people hides every icon.
     */
    @Override
    protected void convert(BaseViewHolder helper, LockListItem lockListItem) {
        // The home is not read below, yet a null home still skips the whole bind, the name and the
        // icons included.
        if (lockListItem != null && lockListItem.getHome() != null && lockListItem.getHomeLock() != null) {
            TextView mTv = helper.getView(R.id.tv_lock_note);
            ImageView mIvIcon1 = helper.getView(R.id.iv_head_1);
            ImageView mIvIcon2 = helper.getView(R.id.iv_head_2);
            ImageView mIvIcon3 = helper.getView(R.id.iv_head_3);
            ImageView mIvIcon4 = helper.getView(R.id.iv_head_4);
            ImageView mIvMore = helper.getView(R.id.iv_more);
            String name = lockListItem.getHomeLock().getName();
            // A null or empty name leaves the text view untouched, so a reused row can still show
            // an earlier item's name.
            if (StringUtil.isNotEmpty(name)) {
                mTv.setText(name);
            }
            List<UnlockPeopleListBean> unlockPeopleList = lockListItem.getUnlockPeopleList();
            // A null or empty list hides every icon.
            if (unlockPeopleList != null && unlockPeopleList.size() > 0) {
                int size = unlockPeopleList.size();
                // Logs the count with the adapter position so each bind can be traced to its row.
                LogUtils.showLog("size" + size + "position" + helper.getAdapterPosition());

                // Each numbered case reads the person at index size - 1 and compares that person's
                // lock id with the row's lock id. For example, three people check index 2, and on
                // a match slots one to three appear while slot four and the more icon hide. A
                // mismatch changes no visibility.
                switch (size) {
                    case 1:
                        // This size test repeats the case label, so it holds whenever this case
                        // runs; the lock id comparison is what decides.
                        if (size == 1) {
                            long lockId = lockListItem.getUnlockPeopleList().get(0).getHomeLock().getLockId();
                            if (lockId == lockListItem.getHomeLock().getLockId()) {
                                LogUtils.showLog("" + lockListItem.getUnlockPeopleList().get(0).getHomeLock().getLockId());
                                mIvIcon1.setVisibility(View.VISIBLE);
                                mIvIcon2.setVisibility(View.GONE);
                                mIvIcon3.setVisibility(View.GONE);
                                mIvIcon4.setVisibility(View.GONE);
                                mIvMore.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 2:
                        if (size == 2) {
                            long lockId = lockListItem.getUnlockPeopleList().get(1).getHomeLock().getLockId();
                            if (lockId == lockListItem.getHomeLock().getLockId()) {
                                LogUtils.showLog("" + lockListItem.getUnlockPeopleList().get(1).getHomeLock().getLockId());
                                mIvIcon1.setVisibility(View.VISIBLE);
                                mIvIcon2.setVisibility(View.VISIBLE);
                                mIvIcon3.setVisibility(View.GONE);
                                mIvIcon4.setVisibility(View.GONE);
                                mIvMore.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 3:
                        if (size == 3) {
                            long lockId = lockListItem.getUnlockPeopleList().get(2).getHomeLock().getLockId();
                            if (lockId == lockListItem.getHomeLock().getLockId()) {
                                mIvIcon1.setVisibility(View.VISIBLE);
                                mIvIcon2.setVisibility(View.VISIBLE);
                                mIvIcon3.setVisibility(View.VISIBLE);
                                mIvIcon4.setVisibility(View.GONE);
                                mIvMore.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 4:
                        // This case has no break, so control continues into case 5, whose size ==
                        // 5 test is false for four people and leaves the icons as set here.
                        if (size == 4) {
                            long lockId = lockListItem.getUnlockPeopleList().get(3).getHomeLock().getLockId();
                            if (lockId == lockListItem.getHomeLock().getLockId()) {
                                mIvIcon1.setVisibility(View.VISIBLE);
                                mIvIcon2.setVisibility(View.VISIBLE);
                                mIvIcon3.setVisibility(View.VISIBLE);
                                mIvIcon4.setVisibility(View.VISIBLE);
                                mIvMore.setVisibility(View.GONE);
                            }
                        }
                    case 5:
                        // Five people still need the person at index 4 to match the row's lock id
                        // before any icon changes.
                        if (size == 5) {
                            long lockId = lockListItem.getUnlockPeopleList().get(4).getHomeLock().getLockId();
                            if (lockId == lockListItem.getHomeLock().getLockId()) {
                                mIvIcon1.setVisibility(View.VISIBLE);
                                mIvIcon2.setVisibility(View.VISIBLE);
                                mIvIcon3.setVisibility(View.VISIBLE);
                                mIvIcon4.setVisibility(View.VISIBLE);
                                mIvMore.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // Six or more people fall here and show four icons plus the "more" icon.
                    default:
                        // No lock id is compared here, so any list of six or more shows every slot
                        // whichever lock its people point at.
                        mIvIcon1.setVisibility(View.VISIBLE);
                        mIvIcon2.setVisibility(View.VISIBLE);
                        mIvIcon3.setVisibility(View.VISIBLE);
                        mIvIcon4.setVisibility(View.VISIBLE);
                        mIvMore.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                mIvIcon1.setVisibility(View.GONE);
                mIvIcon2.setVisibility(View.GONE);
                mIvIcon3.setVisibility(View.GONE);
                mIvIcon4.setVisibility(View.GONE);
                mIvMore.setVisibility(View.GONE);
            }
        }

    }
}
