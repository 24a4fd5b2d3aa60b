/*
 * Binds each picture in a gateway image grid and lets the user reorder pictures in place. convert
 * shows the delete control on every row. It hides the move-previous arrow on the first row and the
 * move-next arrow on the last. It registers child clicks for all three controls so the host's
 * child-click listener receives them, then loads the image from a URL built from the session data
 * and the item. moveUp and moveDown swap neighbours in the backing list and redraw everything, so
 * the arrow rules are reapplied to the new positions.
 */
package com.ixrera.lock.module.house.npicture;

import android.view.View;
import android.widget.ImageView;

import app.api.PictureUrls;
import app.base.SessionView;
import app.util2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralbedex.entity.house.Picture;
import com.ixrera.xiaoyu.R;

import java.util.Collections;

/**
 * 网关图片显示自定义adapter
 */
public class HomeNetImageAdapter  extends BaseQuickAdapter<Picture,BaseViewHolder> {
    /**
     * Session data handed to PictureUrls to build each picture's address; the activity passes
     * itself here.
     */
    public SessionView imageConfig;
    public HomeNetImageAdapter(SessionView imageConfig) {
        super(R.layout.layout_house_picture, null);
        this.imageConfig = imageConfig;
    }
    @Override
    public void convert(BaseViewHolder holder, Picture item) {
        int position = holder.getAdapterPosition();
        ImageView imgMovePrev = holder.getView(R.id.imgMovePrev);
        ImageView imgMoveNext = holder.getView(R.id.imgMoveNext);
        holder.getView(R.id.imgDelete).setVisibility(View.VISIBLE);
        // Position 0 is tested first, so the first row always hides only its previous arrow.
        if (position == 0) {
            imgMovePrev.setVisibility(View.GONE);
            imgMoveNext.setVisibility(View.VISIBLE);
        } else if (position >= getData().size() - 1) {
            imgMoveNext.setVisibility(View.GONE);
            imgMovePrev.setVisibility(View.VISIBLE);
        } else {
            imgMovePrev.setVisibility(View.VISIBLE);
            imgMoveNext.setVisibility(View.VISIBLE);
        }
        holder.addOnClickListener(R.id.imgMovePrev);
        holder.addOnClickListener(R.id.imgMoveNext);
        holder.addOnClickListener(R.id.imgDelete);
        ImageView imgHouse = holder.getView(R.id.imgHouse);
        String url = PictureUrls.getHomeNetPictureUrl(imageConfig, item);
        ImageLoader.loadImage(mContext, url, url, imgHouse,
                R.mipmap.img_error);
    }

    public void moveUp(int position) {
        if (position <= 0) {
            return;
        }
        // For example, position 2 swaps with position 1; position 0 has returned early because
        // nothing comes before it.
        Collections.swap(getData(), position, position - 1);
        // A whole-list refresh rebinds every row, so convert recomputes which arrows each row
        // shows.
        notifyDataSetChanged();
    }

    public void moveDown(int position) {
        // The last index, or anything past it, returns without changing the list.
        if (position >= getData().size() - 1) {
            return;
        }
        Collections.swap(getData(), position, position + 1);
        notifyDataSetChanged();

    }
}
