/*
 * Binds each picture of a house into a grid cell with its image and its move and delete buttons,
 * and reorders the backing list in place. The buttons' clicks are only registered here. The
 * activity's child-click listener decides what they do and calls moveUp and moveDown with the
 * cell's position.
 */
package com.ixrera.lock.module.house.picture;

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
 * Editable grid of a house's pictures: each can be moved one place back or forward, or deleted.
 */
public class HouseImageAdapter extends BaseQuickAdapter<Picture, BaseViewHolder> {
    /**
     * Passed to the picture URL builder for every cell.
     */
    public SessionView session;

    public HouseImageAdapter(SessionView session) {
        super(R.layout.layout_house_picture, null);
        this.session = session;
    }

    @Override
    public void convert(BaseViewHolder holder, Picture item) {
        // Position decides which arrows show, so every row has to be rebound after a reorder or
        // removal, or it keeps the arrows from its old place.
        int position = holder.getAdapterPosition();
        ImageView imgMovePrev = holder.getView(R.id.imgMovePrev);
        ImageView imgMoveNext = holder.getView(R.id.imgMoveNext);
        holder.getView(R.id.imgDelete).setVisibility(View.VISIBLE);
        // The first picture cannot move back, the last cannot move forward.
        imgMovePrev.setVisibility(position <= 0 ? View.GONE : View.VISIBLE);
        imgMoveNext.setVisibility(position >= getData().size() - 1 ? View.GONE : View.VISIBLE);
        holder.addOnClickListener(R.id.imgMovePrev);
        holder.addOnClickListener(R.id.imgMoveNext);
        holder.addOnClickListener(R.id.imgDelete);
        ImageView imgHouse = holder.getView(R.id.imgHouse);
        String url = PictureUrls.getHomePictureUrl(session, item);
        ImageLoader.loadImage(mContext, url, url, imgHouse, R.mipmap.img_error);
    }

    /**
     * Swaps the picture with the one before it; the new order is sent only by saveSort.
     */
    public void moveUp(int position) {
        // With 4 pictures, moveUp(0) and moveUp(4) do nothing, while moveUp(3) swaps indices 3 and
        // 2.
        if (position <= 0 || position >= getData().size()) {
            return;
        }
        Collections.swap(getData(), position, position - 1);
        // A full refresh rather than a move notice, so the two swapped cells and any new first or
        // last cell all rebind their arrows.
        notifyDataSetChanged();
    }

    public void moveDown(int position) {
        // Mirror of moveUp: with 4 pictures, moveDown(3) is ignored because nothing follows the
        // last picture, while moveDown(2) swaps indices 2 and 3.
        if (position < 0 || position >= getData().size() - 1) {
            return;
        }
        Collections.swap(getData(), position, position + 1);
        notifyDataSetChanged();
    }
}
