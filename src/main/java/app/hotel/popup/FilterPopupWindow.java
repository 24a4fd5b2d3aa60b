/*
 * Base for the hotel filter drop-downs. It inflates a layout, lets the subclass bind its views,
 * and shows the result full width and focusable on a transparent background. Whenever the popup
 * closes, the checkable anchor it was opened from is unchecked.
 */
package app.hotel.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

public abstract class FilterPopupWindow extends PopupWindow {
    public View contentView;
    public CompoundButton anchor;

    public FilterPopupWindow(Context context, CompoundButton anchor, int layoutId) {
        super(context);
        this.anchor = anchor;
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        // initViews runs inside this constructor, before subclass constructor bodies and field
        // initializers, so subclasses cannot rely on their own fields having values yet.
        initViews(context, contentView);
        this.setOnDismissListener(() -> {
            if (this.anchor != null) {
                this.anchor.setChecked(false);
            }
        });
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public abstract void initViews(Context context, View view);
}
