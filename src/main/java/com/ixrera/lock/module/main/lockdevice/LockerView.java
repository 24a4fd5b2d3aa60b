/*
 * Tile for one slot in a row of lock users, made of a round head image, a small remind badge and a
 * name label inflated from one layout. A caller puts a tile into a mode by calling one method: a
 * person, an empty slot, an add button, a more button, a locked look, or hidden. showAddButton,
 * showMoreButton and showEmptySlot set the background, default drawing, image, scale type and
 * badge. loadPerson and showLockedState change only part of that, so the badge and label from an
 * earlier call can remain.
 */
package com.ixrera.lock.module.main.lockdevice;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ResUtils;
import app.api.PictureUrls;
import app.base.SessionView;
import app.util2.ImageLoader;

import com.ralbedex.entity.Person;
import com.ixrera.frame.widget.CircleImageView;
import com.ixrera.lock.model.entity.ImgFetcherObj;
import com.ixrera.xiaoyu.R;

/**
 * 门锁用户显示视图
 */
public class LockerView extends ConstraintLayout {
    public CircleImageView headImage;
    public ImageView remindImage;
    public TextView nameText;

    /**
     * This is the only constructor, so a tile needs an AttributeSet, as it gets when inflated from
     * XML.
     */
    public LockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_locker_view, this);
        headImage = (CircleImageView) findViewById(R.id.imgHead);
        remindImage = (ImageView) findViewById(R.id.imgRemind);
        nameText = (TextView) findViewById(R.id.txtName);
    }

    public ImageView getImage() {
        return headImage;
    }

    public void setHead(String headUrl) {

    }

    /**
     * Makes the label visible before setting the text, so the name shows whatever visibility the
     * label had before.
     */
    public void setName(String name) {
        nameText.setVisibility(VISIBLE);
        nameText.setText(name);
    }

    /**
     * Changes only the head drawable and the badge and keeps the current background and scale
     * type, so it builds on whatever mode the tile was last put in.
     */
    public void showLockedState() {
        headImage.setImageResource(R.drawable.head_line_gray);
        remindImage.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the tile's space in the layout, so the other tiles in the
     * row do not shift.
     */
    public void hide() {
        this.setVisibility(View.INVISIBLE);
    }

    /**
     * The dashed rounded background, enabled default drawing and CENTER scale show the icon at its
     * own size inside the outline, and the label turns to the colorGray999 resource.
     */
    public void showMoreButton() {
        this.setVisibility(View.VISIBLE);
        headImage.setBackgroundResource(R.drawable.dush_line_round_rect);
        headImage.enableDefaultDraw();
        headImage.setImageResource(R.drawable.more_theme);
        headImage.setScaleType(ImageView.ScaleType.CENTER);
        remindImage.setVisibility(View.INVISIBLE);
        nameText.setVisibility(VISIBLE);
        nameText.setText(R.string.more);
        int color = ResUtils.getColor(getContext(), R.color.colorGray999);
        nameText.setTextColor(color);
    }

    /**
     * Clears the background, turns default drawing off and stretches the outline drawable with
     * FIT_XY. It empties the label and sets its colour back to colorBlack, so a tile reused after
     * add or more mode does not keep the grey text.
     */
    public void showEmptySlot() {
        this.setVisibility(View.VISIBLE);
        headImage.setBackgroundColor(Color.TRANSPARENT);
        headImage.disableDefaultDraw();
        headImage.setImageResource(R.drawable.head_line);
        headImage.setScaleType(ImageView.ScaleType.FIT_XY);
        remindImage.setVisibility(View.INVISIBLE);
        nameText.setText("");
        int color = ResUtils.getColor(getContext(), R.color.colorBlack);
        nameText.setTextColor(color);
    }

    /**
     * Same steps as showMoreButton; the two differ only in the drawable and the label string.
     */
    public void showAddButton() {
        this.setVisibility(View.VISIBLE);
        headImage.setBackgroundResource(R.drawable.dush_line_round_rect);
        headImage.enableDefaultDraw();
        headImage.setImageResource(R.drawable.add_lock);
        headImage.setScaleType(ImageView.ScaleType.CENTER);
        remindImage.setVisibility(View.INVISIBLE);
        nameText.setVisibility(VISIBLE);
        nameText.setText(R.string.add);
        int color = ResUtils.getColor(getContext(), R.color.colorGray999);
        nameText.setTextColor(color);
    }

    /**
     * The tile becomes visible with the person-style background and scaling. The picture comes
     * from ImageLoader.loadGrayHead, using a fetcher built from the session and person. The label
     * and badge are not touched, so a caller sets the name separately with setName.
     */
    public void loadPerson(SessionView sessionView, Person person) {
        this.setVisibility(View.VISIBLE);
        headImage.setBackgroundColor(Color.TRANSPARENT);
        headImage.disableDefaultDraw();
        headImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ImgFetcherObj fetcherObj = PictureUrls.buildPersonImgFetcher(sessionView, person);
        ImageLoader.loadGrayHead(sessionView.getContext2(), fetcherObj, headImage);
    }
}
