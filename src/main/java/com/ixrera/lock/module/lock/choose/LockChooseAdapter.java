/*
 * Renders each Person as one row of layout_unlock_user_item, showing its display name and a
 * portrait loaded through ImageLoader.loadGrayHead.
 */
package com.ixrera.lock.module.lock.choose;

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
import com.ixrera.xiaoyu.R;

import java.util.List;

public class LockChooseAdapter extends BaseQuickAdapter<Person, BaseViewHolder> {

    /**
     * Builds the portrait fetcher and supplies the Context for image loading; LockChooseActivity
     * passes itself.
     */
    public SessionView host;

    public LockChooseAdapter(SessionView host, List<Person> userList) {
        super(R.layout.layout_unlock_user_item, userList);
        this.host = host;
    }

    @Override
    public void convert(BaseViewHolder helper, Person item) {
        ImageView imgPortrait = helper.getView(R.id.imgPortrait);
        TextView txtName = helper.getView(R.id.txtName);

        String dispName = AppNavigator.getDisplayName(item);
        txtName.setText(dispName);

        // The fetcher is built on every bind, so a recycled row loads the image of the Person it
        // now shows.
        ImgFetcherObj obj = PictureUrls.buildPersonImgFetcher(host, item);
        ImageLoader.loadGrayHead(host.getContext2(), obj, imgPortrait);
    }
}
