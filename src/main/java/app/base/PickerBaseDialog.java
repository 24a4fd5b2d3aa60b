/*
 * Anchors every subclass's dialog to the bottom edge at full screen width. This is applied once
 * from the constructor, right after BaseDialog has been set up.
 */
package app.base;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * Base of the bottom pickers and menus: the content from getLayoutId, set up in initView as in
 * BaseDialog, shown full width at the bottom of the screen.
 */
public abstract class PickerBaseDialog extends BaseDialog {

    public PickerBaseDialog(Context context) {
        super(context);
        setupWindow();
    }

    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            // The width is the pixel width AutoSizeConfig reports, not MATCH_PARENT. Height and
            // the other attributes keep their current values, and a null window leaves the layout
            // untouched.
            int screenWidth = AutoSizeConfig.getInstance().getScreenWidth();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = screenWidth;
            window.setAttributes(params);
        }
    }
}
