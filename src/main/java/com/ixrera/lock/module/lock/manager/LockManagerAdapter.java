/*
 * Binds each lock permission into a list row and registers the delete button for the activity's
 * child-click listener. Whether a row belongs to the owner decides both its role label and whether
 * the button shows.
 */
package com.ixrera.lock.module.lock.manager;

import android.view.View;
import android.widget.ImageView;

import app.api.PictureUrls;
import app.base.SessionView;
import app.util2.AppNavigator;
import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.HomeLockPermission;
import com.ixrera.xiaoyu.R;

/**
 * One row per permission holder of the lock: head, name, phone and role. Only managers get the
 * delete button; the owner's permission cannot be removed here.
 */
public class LockManagerAdapter extends BaseQuickAdapter<HomeLockPermission, BaseViewHolder> {

    /**
     * Passed to the person image URL builder.
     */
    public SessionView session;

    public LockManagerAdapter(SessionView session) {
        super(R.layout.layout_lock_manager_item, null);
        this.session = session;
    }

    /**
     * A bit test on the permission mask: any value with the HOMEOWNER bit set counts as owner,
     * even when other bits are set too.
     */
    public static boolean isOwner(HomeLockPermission permission) {
        return (permission.getPermission() & HomeLockPermission.HOMEOWNER) != 0;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeLockPermission item) {
        Person person = item.getPerson();
        ImageView imgHead = helper.getView(R.id.imgHead);
        // A permission without a person still gets a gray head and empty texts, because a reused
        // row must overwrite the values it showed before.
        if (person != null) {
            ImageLoader.loadGrayHead(mContext, PictureUrls.buildPersonImgFetcher(session, person), imgHead);
            helper.setText(R.id.txtName, AppNavigator.getDisplayName(person));
            // A null phone is shown as empty text.
            helper.setText(R.id.txtPhone, person.getPrimaryPhone() == null ? "" : person.getPrimaryPhone());
        } else {
            imgHead.setImageResource(R.drawable.head_gray);
            helper.setText(R.id.txtName, "");
            helper.setText(R.id.txtPhone, "");
        }
        boolean owner = isOwner(item);
        helper.setText(R.id.txtRole, owner ? R.string.lock_owner : R.string.lock_manager);
        helper.getView(R.id.btnDelete).setVisibility(owner ? View.GONE : View.VISIBLE);
        // Registered on every row, but a GONE button cannot be tapped, so owner rows never reach
        // onItemDeleteEvent.
        helper.addOnClickListener(R.id.btnDelete);
    }
}
