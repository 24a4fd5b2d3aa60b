/*
 * A single tab widget: a FrameLayout holding one content layout whose icon, title and badge
 * children are driven through the Tab interface. The constructor reads styled attributes into
 * public fields, then inflateView builds the children and pushes those fields onto them through
 * updateContent and updateTitleColor. Selection state picks the icon (index 1 when selected, 0
 * otherwise), the bold title and the text colour. In textTransitionMode 1 the colour is a solid
 * value taken from the state list, and setTitleColorFraction hands the normal and selected colours
 * to ColorUtils. Equality and hashing rest on position alone.
 */
package com.melsanor.jtab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melsanor.jtab.Tab;
import com.melsanor.jtab.utils.ColorUtils;

import com.melsanor.jtab.R;
import com.melsanor.widget.BadgeView;

public class TabView extends FrameLayout implements Tab {
    public View contentView;
    public ImageView iconView;
    public TextView titleView;
    public BadgeView badgeView;

    /**
     * Stays -1 until setPosition is called; equals and hashCode compare only this, so two tabs
     * that have no position yet compare equal.
     */
    public int position = -1;
    public int orientation = LinearLayout.HORIZONTAL;
    // 0: plain color state list, 1: gradation between normal and selected color
    public int textTransitionMode = 0;
    public boolean boldTitle;

    public FrameLayout.LayoutParams layoutParams;
    public ColorStateList titleColor;
    public CharSequence title;
    /**
     * Either null or a two-element array; updateContent and setSelected index 0 and 1 without a
     * length check.
     */
    public Drawable[] icons;//NormalIcon, SelectedIcon
    public Drawable tabBackground;
    public Object contentDesc;

//************public For Tab interface************//

    @Override
    public View getView() {
        return this;
    }

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public TabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reused on every inflateView call, which sets its gravity to CENTER before adding the
        // content view.
        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JTab, defStyleAttr, 0);
        if (a.hasValue(R.styleable.JTab_jTabTitleColor)) {
            titleColor = a.getColorStateList(R.styleable.JTab_jTabTitleColor);
        }

        Drawable normalDrawable = a.getDrawable(R.styleable.JTab_jTabNormalIcon);
        Drawable selectedDrawable = a.getDrawable(R.styleable.JTab_jTabSelectedIcon);
        // If only one icon attribute is set, it fills both slots; for example, a normal icon alone
        // gives [normal, normal], so selection never changes the image.
        if (normalDrawable != null || selectedDrawable != null) {
            icons = new Drawable[2];
            icons[0] = normalDrawable != null ? normalDrawable : selectedDrawable;
            icons[1] = selectedDrawable != null ? selectedDrawable : normalDrawable;
        }
        orientation = a.getInt(R.styleable.JTab_jLayoutOrientation, LinearLayout.HORIZONTAL);
        title = a.getText(R.styleable.JTab_jTabTitle);
        // Runs last so the title, icons, colour and orientation read above are applied to the new
        // children.
        inflateView();
    }

    @Override
    public Tab setTitle(CharSequence text) {
        this.title = text;
        updateContent();
        return this;
    }

    @Override
    public Tab setIcons(int normalDrawable, int selectedDrawable) {
        // Both ids are resolved through ContextCompat; if either resolves to null, the overload
        // below keeps the previous icons.
        return setIcons(ContextCompat.getDrawable(getContext(), normalDrawable), ContextCompat.getDrawable(getContext(), selectedDrawable));
    }
    public Tab setIcons(Drawable normalDrawable, Drawable selectedDrawable) {
        // Both drawables must be non-null, unlike the constructor, which fills a missing one;
        // otherwise icons keeps its earlier value, and updateContent still refreshes the views.
        if (normalDrawable != null && selectedDrawable != null) {
            icons = new Drawable[2];
            icons[0] = normalDrawable;
            icons[1] = selectedDrawable;
        }
        updateContent();
        return this;
    }

    @Override
    public Tab setTextColor(ColorStateList color) {
        this.titleColor = color;
        updateTitleColor();
        return this;
    }

    @Override
    public Tab setTextOrientation(int orientation) {
        this.orientation = orientation;
        // Rebuilds every child, so text size and badge settings applied earlier are lost.
        inflateView();
        return this;
    }

    @Override
    public Tab setTextSize(float textSize) {
        // The size is taken in pixels and is not stored, so a later inflateView resets it to the
        // layout's value.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        return this;
    }

    @Override
    public Tab setBoldTitle(boolean isBold) {
        this.boldTitle = isBold;
        if (isBold&&titleView!=null){
            // Bold only while selected; setSelected reapplies this on each selection change.
            titleView.setTypeface(Typeface.defaultFromStyle(isSelected() ? Typeface.BOLD : Typeface.NORMAL));
        }
        return this;
    }

    @Override
    @SuppressLint("NewApi")
    public Tab setTabBackground(Drawable background) {
        this.tabBackground=background;
        // getBackground is overridden to return tabBackground, so the field is stored first.
        // Calling setSelected with the current state then refreshes the title and icon for that
        // state.
        setBackground(background);
        setSelected(isSelected());
        return this;
    }

    @Override
    public Tab setBadgeColor(int color) {
        // Badge settings go straight to the view and are not stored, so they do nothing without a
        // badge view and are dropped when inflateView rebuilds it.
        if (badgeView != null) {
            badgeView.setBackgroundColor(color);
        }
        return this;
    }

    @Override
    public Tab setBadgeTextColor(int color) {
        if (badgeView != null) {
            badgeView.setTextColor(color);
        }
        return this;
    }

    @Override
    public Tab setBadgeTextSize(float textSize) {
        if (badgeView != null) {
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
        return this;
    }

    @Override
    public Tab setBadgePadding(int paddingX, int paddingY) {
        if (badgeView != null) {
            badgeView.setBadgePadding(paddingX, paddingY);
        }
        return this;
    }

    @Override
    public void setTabPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

//************internal functions************//

    public final void updateTitleColor() {
        if (getTitleColor() != null && titleView != null) {
            // Mode 1 sets one solid colour picked from the list for the current state, falling
            // back to gray. Other modes hand over the whole list and mirror the selected flag onto
            // titleView so the list resolves the colour itself.
            if (textTransitionMode == 1) {
                titleView.setTextColor(isSelected() ? getTitleColor().getColorForState(SELECTED_STATE_SET, Color.GRAY) : getTitleColor().getColorForState(EMPTY_STATE_SET, Color.GRAY));
            } else {
                titleView.setTextColor(getTitleColor());
                titleView.setSelected(isSelected());
            }
        }
    }

    /**
     * Rebuilds every child from scratch, so any view-level settings made directly on the old
     * title, icon or badge views (text size, badge colours) are lost. Only the fields held on this
     * class are reapplied, through updateContent and updateTitleColor.
     */
    public final void inflateView() {
        contentView = createContentView();
        // Subclasses may return their own layout from createContentView. On null, VERTICAL chooses
        // the vertical layout and any other value the horizontal one.
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(orientation == LinearLayout.VERTICAL ? R.layout.tab_menu_vertical : R.layout.tab_menu_horizontal, null, true);
        }
        iconView = createIconView();
        titleView = createTitleView();
        badgeView = createBadgeView();

        layoutParams.gravity = Gravity.CENTER;
        // Clearing first keeps exactly one child, the content view at index 0.
        removeAllViews();
        addView(contentView, 0, layoutParams);

        // This must follow the create* calls, because both methods write to the freshly found
        // children.
        updateContent();
        updateTitleColor();
    }


    public View createContentView(){
        return null;
    }
    public ImageView createIconView(){
        // The create* methods look up fixed ids in contentView, so a custom content view needs
        // them. If the title or badge id is missing, findViewById returns null and the
        // setSingleLine call that follows throws.
        return contentView.findViewById(R.id.navigation_icon);
    }
    public TextView createTitleView(){
        TextView contentView = this.contentView.findViewById(R.id.navigation_title);
        contentView.setSingleLine(true);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        return contentView;
    }
    public BadgeView createBadgeView(){
        BadgeView contentView = this.contentView.findViewById(R.id.navigation_badge);
        contentView.setSingleLine(true);
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        return contentView;
    }

    public final void updateContent() {
        if (titleView != null) {
            // A null or empty title hides the title view (GONE), and setSelected then skips every
            // title update.
            if (!TextUtils.isEmpty(getTitle())) {
                titleView.setText(getTitle());
                if (boldTitle) {
                    titleView.setTypeface(Typeface.defaultFromStyle(isSelected() ? Typeface.BOLD : Typeface.NORMAL));
                }
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(GONE);
            }
        }

        if (iconView != null) {
            if (getIcons() != null) {
                // Index 1 is the selected icon and index 0 the normal one.
                iconView.setImageDrawable(isSelected() ? getIcons()[1] : getIcons()[0]);
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(GONE);
            }

        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TabView)) {
            return false;
        }
        // Only positions are compared, so any two TabViews with the same position are equal,
        // whatever their content.
        return ((TabView) other).getPosition() == getPosition();
    }


//************public getter setter************//

    @Override
    public ColorStateList getTitleColor() {
        return titleColor;
    }

    public CharSequence getTitle() {
        return title;
    }

    @Override
    public Drawable getBackground() {
        // Returns the drawable last given to setTabBackground, or null before that call, rather
        // than whatever the view actually draws.
        return tabBackground;
    }

    public Object getContentDesc() {
        return contentDesc;
    }

    public Drawable[] getIcons() {
        return icons;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int hashCode() {
        // Consistent with equals because only position feeds it. Long's hash folds the high bits
        // in, so 3 hashes to 3 and the unset -1 hashes to 0.
        return Long.valueOf(getPosition()).hashCode();
    }

    @Override
    public void setSelected(boolean isSelected) {
        // The flag must be read before super.setSelected updates isSelected().
        boolean changed = isSelected() != isSelected;
        super.setSelected(isSelected);
        // Below API 16 the selection accessibility event is sent by hand, and only on a change to
        // selected.
        if (changed && isSelected && Build.VERSION.SDK_INT < 16 /* Jelly Bean */) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
        if (titleView !=null&&titleView.getVisibility() != GONE) {
            if (boldTitle) {
                titleView.setTypeface(Typeface.defaultFromStyle(isSelected() ? Typeface.BOLD : Typeface.NORMAL));
            }
            titleView.setSelected(isSelected);
            // In mode 1 the solid colour must be re-picked for the new state, because
            // titleView.setSelected alone only affects a ColorStateList.
            if (getTitleColor() != null && textTransitionMode == 1) {
                titleView.setTextColor(isSelected() ? getTitleColor().getColorForState(SELECTED_STATE_SET, Color.GRAY) : getTitleColor().getColorForState(EMPTY_STATE_SET, Color.GRAY));
            }
        }
        if (getIcons() != null && iconView !=null&&iconView.getVisibility() != GONE) {
            // A hidden icon view keeps its old drawable until updateContent runs.
            iconView.setImageDrawable(isSelected() ? getIcons()[1] : getIcons()[0]);
        }
    }

    @Override
    public void setTitleColorFraction(int mode, float fraction) {
        // Mode 0 does nothing here. Otherwise the normal (empty-state) and selected colours, with
        // gray as the fallback, are passed with the fraction to ColorUtils.evaluate, and the
        // result is set on the title.
        if (getTitleColor() != null && mode != 0) {
            titleView.setTextColor(ColorUtils.evaluate(
                    getTitleColor().getColorForState(EMPTY_STATE_SET, Color.GRAY),
                    getTitleColor().getColorForState(SELECTED_STATE_SET, Color.GRAY),
                    fraction));
        }
    }

    @Override
    public void setTextTransitionMode(int textTransitionMode) {
        this.textTransitionMode = textTransitionMode;
        // The new mode takes effect at once, so switching to 0 restores the full colour state list
        // on the title.
        updateTitleColor();
    }


}
