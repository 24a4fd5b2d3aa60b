// Stand-in for DropDownMenu (com.yyydjk.library, dongjunkun/DropDownMenu; not served): a row of
// tabs above a content view. Tapping a tab drops its popup view over the content behind a dim
// mask; tapping it again, the mask, or closeMenu() closes it. setTabText renames the tab whose
// popup is open.
package com.yyydjk.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final FrameLayout popupMenuViews;
    private View maskView;

    /** The tab whose popup is open, or -1. */
    private int currentTabPosition = -1;

    private int textSelectedColor = 0xff890c85;
    private int textUnselectedColor = 0xff111111;
    private int maskColor = 0x88888888;
    private int underlineColor = 0xffcccccc;
    private int menuBackgroundColor = 0xffffffff;
    private float menuTextSizePx;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        menuTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        if (attrs != null) {
            textSelectedColor = readColor(context, attrs, "ddtextSelectedColor", textSelectedColor);
            textUnselectedColor = readColor(context, attrs, "ddtextUnselectedColor", textUnselectedColor);
            maskColor = readColor(context, attrs, "ddmaskColor", maskColor);
            underlineColor = readColor(context, attrs, "ddunderlineColor", underlineColor);
            menuBackgroundColor = readColor(context, attrs, "ddmenuBackgroundColor", menuBackgroundColor);
            menuTextSizePx = readDimension(context, attrs, "ddmenuTextSize", menuTextSizePx);
        }

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(menuBackgroundColor);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View underline = new View(context);
        underline.setBackgroundColor(underlineColor);
        addView(underline, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1))));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setVisibility(GONE);
    }

    /**
     * Builds one tab per title with the popup view of the same index, above contentView.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }

        containerView.removeAllViews();
        detach(contentView);
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(maskColor);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews.removeAllViews();
        for (View popup : popupViews) {
            detach(popup);
            popup.setVisibility(GONE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        popupMenuViews.setVisibility(GONE);
        detach(popupMenuViews);
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        currentTabPosition = -1;
    }

    private void addTab(String text, final int index) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, menuTextSizePx);
        tab.setTextColor(textUnselectedColor);
        tab.setText(text);
        tab.setPadding(dp(5), dp(12), dp(5), dp(12));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Opens the popup of this tab, or closes it when it is the open one. */
    private void switchMenu(int index) {
        if (index == currentTabPosition) {
            closeMenu();
            return;
        }
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            boolean open = i == index;
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(open ? textSelectedColor : textUnselectedColor);
            if (i < popupMenuViews.getChildCount()) {
                popupMenuViews.getChildAt(i).setVisibility(open ? VISIBLE : GONE);
            }
        }
        popupMenuViews.setVisibility(VISIBLE);
        if (maskView != null) {
            maskView.setVisibility(VISIBLE);
        }
        currentTabPosition = index;
    }

    /** Sets the text of the tab whose popup is open. */
    public void setTabText(String text) {
        if (currentTabPosition >= 0 && currentTabPosition < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public void closeMenu() {
        if (currentTabPosition < 0) {
            return;
        }
        if (currentTabPosition < tabMenuView.getChildCount()) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(textUnselectedColor);
        }
        popupMenuViews.setVisibility(GONE);
        for (int i = 0; i < popupMenuViews.getChildCount(); i++) {
            popupMenuViews.getChildAt(i).setVisibility(GONE);
        }
        if (maskView != null) {
            maskView.setVisibility(GONE);
        }
        currentTabPosition = -1;
    }

    /** Whether a popup is open. */
    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private int dp(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    /** Reads a colour attribute of the app's resources by name (0 attr id: not declared). */
    private static int readColor(Context context, AttributeSet attrs, String name, int defaultValue) {
        int attrId = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrId == 0) {
            return defaultValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
        try {
            return a.getColor(0, defaultValue);
        } finally {
            a.recycle();
        }
    }

    private static float readDimension(Context context, AttributeSet attrs, String name, float defaultValue) {
        int attrId = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrId == 0) {
            return defaultValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
        try {
            return a.getDimension(0, defaultValue);
        } finally {
            a.recycle();
        }
    }
}
