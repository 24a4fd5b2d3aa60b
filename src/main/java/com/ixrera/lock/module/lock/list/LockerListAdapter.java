/*
 * Renders each unlocker as a row with a display name and a gray portrait, and removes one row by
 * person id. Rows use layout_unlock_user_item, and the SessionView supplies the context and the
 * image fetcher for each portrait.
 */
package com.ixrera.lock.module.lock.list;

import android.widget.ImageView;
import android.widget.TextView;

import app.api.PictureUrls;
import app.base.SessionView;
import app.util2.AppNavigator;
import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.Person;
import com.ixrera.lock.model.entity.ImgFetcherObj;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.xiaoyu.R;

public class LockerListAdapter extends BaseQuickAdapter<UnlockerPerson, BaseViewHolder> {
    public SessionView sessionView;

    public LockerListAdapter(SessionView sessionView) {
        super(R.layout.layout_unlock_user_item, null);
        this.sessionView = sessionView;
    }

    /**
     * Matches by person id rather than object identity, because the caller passes a person freshly
     * parsed from JSON. It returns right after the first removal, so only one row goes and the
     * for-each loop never advances over the changed list.
     */
    public boolean removePerson(UnlockerPerson unlockerPerson) {
        if (null != mData && mData.size() > 0 && null != unlockerPerson) {
            for (UnlockerPerson unlocker : mData) {
                Person p = unlocker.getPerson();
                Person tp = unlockerPerson.getPerson();
                // Entries with a null person on either side never match.
                if (null != p && null != tp && p.getPersonid() == tp.getPersonid()) {
                    mData.remove(unlocker);
                    notifyDataSetChanged();
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void convert(BaseViewHolder helper, UnlockerPerson item) {
        ImageView portraitView = helper.getView(R.id.imgPortrait);
        TextView nameView = helper.getView(R.id.txtName);

        Person person = item.getPerson();
        // A row whose person is null is left with whatever its views showed before.
        if (null == person) return;

        nameView.setText(AppNavigator.getDisplayName(person));

        ImgFetcherObj imgFetcher = PictureUrls.buildPersonImgFetcher(sessionView, person);
        ImageLoader.loadGrayHead(sessionView.getContext2(), imgFetcher, portraitView);
    }
}
