/*
 * Provides two view ids, generated by View.generateViewId on API 17 and above and fixed constants
 * below that. hideFakeViews hides any views carrying these ids in an activity's window.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 *
 *描述 ：view id生成工具
 **/
@SuppressWarnings("ALL")
public class ViewIds {

    @SuppressLint("ResourceType")
    public static int firstViewId = 0x10000001, secondViewId = 0x10000002;

    static {
        if (Build.VERSION.SDK_INT >= 17) {
            firstViewId = View.generateViewId();
            secondViewId = View.generateViewId();
        }
    }

    /**
     * These are assigned after the static block runs, so the keys hold the generated ids whenever
     * generation happened.
     */
    public static final int firstViewKey = firstViewId, secondViewKey = secondViewId;


    public static void hideFakeViews(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        View view = decorView.findViewById(firstViewKey);
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        View view2 = decorView.findViewById(secondViewKey);
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
    }
}
