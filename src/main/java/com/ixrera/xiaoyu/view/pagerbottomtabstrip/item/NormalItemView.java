/*
 * Builds its views in the constructor: a vertical column with a 24dp icon and a title fills the
 * item, and a red badge TextView sits over it, hidden until needed. refresh picks the icon and
 * title colour from mChecked, and every setter that changes them runs it. setMessageNumber and
 * setHasMessage share the one badge, so the last call decides what it shows.
 */
package com.ixrera.xiaoyu.view.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bottom navigation item with an icon above a title. The icon and the title colour change with
 * the checked state; a red badge at the top right shows the message count or a dot.
 */
public class NormalItemView extends BaseTabItem {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mMessages;
    /**
     * 0 until initialize; refresh leaves the icon as it is while the chosen resource is 0.
     */
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    /**
     * Both colours start the same, so the title colour doesn't change with the checked state until
     * a setter gives a different one.
     */
    private int mDefaultTextColor = 0x56000000;
    private int mCheckedTextColor = 0x56000000;
    private boolean mChecked;

    public NormalItemView(Context context) {
        this(context, null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        int iconSize = dp2px(24);
        content.addView(mIcon, new LinearLayout.LayoutParams(iconSize, iconSize));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTitle.setGravity(Gravity.CENTER);
        content.addView(mTitle, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The column fills the item so its content is centred within the item's whole area.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mMessages = new TextView(context);
        mMessages.setTextColor(Color.WHITE);
        mMessages.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mMessages.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        badge.setCornerRadius(dp2px(8));
        mMessages.setBackground(badge);
        mMessages.setVisibility(View.GONE);
        // Centred at the top, then shifted 16dp right. A 16dp badge is therefore centred 16dp
        // right of the icon's centre and overlaps the icon's right edge, which reaches 12dp from
        // the centre.
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = dp2px(16);
        badgeParams.topMargin = dp2px(2);
        addView(mMessages, badgeParams);
    }

    /**
     * @param drawableRes        icon while unchecked
     * @param checkedDrawableRes icon while checked
     * @param title              text under the icon
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        // Applies the new icons at once in the current checked state.
        refresh();
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    private void refresh() {
        int drawable = mChecked ? mCheckedDrawable : mDefaultDrawable;
        // Skipping 0 keeps the current icon until initialize gives real resources.
        if (drawable != 0) {
            mIcon.setImageResource(drawable);
        }
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public void setMessageNumber(int number) {
        if (number > 0) {
            // Counts above 99 show as 99+ so the badge stays short.
            mMessages.setText(number > 99 ? "99+" : String.valueOf(number));
            int padding = dp2px(4);
            mMessages.setPadding(padding, 0, padding, 0);
            // A 16dp minimum with 8dp corners makes one digit a circle and longer text a pill.
            mMessages.setMinWidth(dp2px(16));
            mMessages.setMinHeight(dp2px(16));
            mMessages.setVisibility(View.VISIBLE);
        } else {
            // 0 or less hides the badge, which also hides a dot set by setHasMessage.
            mMessages.setText("");
            mMessages.setVisibility(View.GONE);
        }
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
        // A dot: an empty badge of 8dp.
        if (hasMessage) {
            mMessages.setText("");
            // Padding left from a count is removed so the badge shrinks to the 8dp minimum.
            mMessages.setPadding(0, 0, 0, 0);
            mMessages.setMinWidth(dp2px(8));
            mMessages.setMinHeight(dp2px(8));
            mMessages.setVisibility(View.VISIBLE);
        } else {
            // Hides the badge even if a count is showing, since both use the same view.
            mMessages.setVisibility(View.GONE);
        }
    }

    @Override
    public String getTitle() {
        return mTitle.getText().toString();
    }

    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
