/*
 * Fills each unlock-user row from a LockerPerson. The name and a gray-style portrait come from the
 * wrapped Person, and the host view is passed to PictureUrls to build the image fetcher and
 * supplies the context for loading. A row with no person gets a placeholder name and the gray
 * default head.
 */
package com.ixrera.lock.module.main.unlockuser;

import android.widget.ImageView;
import android.widget.TextView;

import app.base.SessionView;
import app.api.PictureUrls;
import app.util2.AppNavigator;
import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.Person;
import com.ixrera.lock.model.entity.ImgFetcherObj;
import com.ixrera.lock.model.entity.LockerPerson;
import com.ixrera.xiaoyu.R;

import java.util.List;

public class UnlockUserAdapter extends BaseQuickAdapter<LockerPerson, BaseViewHolder> {
    public SessionView host;

    public UnlockUserAdapter(SessionView host, List<LockerPerson> data) {
        super(R.layout.layout_unlock_user_item, data);

        this.host = host;
    }

    @Override
    public void convert(BaseViewHolder helper, LockerPerson item) {
        ImageView imgPerson = helper.getView(R.id.imgPortrait);
        TextView txtName = helper.getView(R.id.txtName);

        // Rows are recycled, so this branch must set both views itself; returning here keeps the
        // null person away from the lookups below.
        if (item.getPerson() == null) {
            txtName.setText(R.string.unknow);
            imgPerson.setImageResource(R.drawable.head_gray);
            return;
        }

        Person person = item.getPerson();
        txtName.setText(AppNavigator.getDisplayName(person));

        ImgFetcherObj imgFetcher = PictureUrls.buildPersonImgFetcher(this.host, person);
        ImageLoader.loadGrayHead(host.getContext2(), imgFetcher, imgPerson);
    }
}
