/*
 * Keeps at most one horizontal progress dialog in a static field. Showing a dialog closes any
 * earlier one, setProgress updates it, and reaching 100 closes it. After that the field is null
 * and further setProgress calls do nothing.
 */
package com.ixrera.xiaoyu.view.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared horizontal progress dialog (0 to 100), used while a download runs.
 */
public class HProgressDialogUtils {

    private static ProgressDialog sHorizontalProgressDialog;

    private HProgressDialogUtils() {
    }

    /**
     * Shows the dialog with the title; isShowSize shows the "progress/max" numbers beside the bar.
     * A dialog already shown is replaced.
     */
    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize) {
        cancel();
        // A finishing activity can't show a dialog; the method returns with the field already
        // null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        sHorizontalProgressDialog.setCancelable(false);
        sHorizontalProgressDialog.setMax(100);
        if (!isShowSize) {
            // An empty format hides the numbers.
            sHorizontalProgressDialog.setProgressNumberFormat("");
        }
        if (msg != null && msg.length() > 0) {
            sHorizontalProgressDialog.setMessage(msg);
        }
        sHorizontalProgressDialog.show();
    }

    public static void setProgress(int current) {
        if (sHorizontalProgressDialog == null) {
            return;
        }
        sHorizontalProgressDialog.setProgress(current);
        // The bar caps its progress at the maximum, so any value of 100 or more closes the dialog.
        if (sHorizontalProgressDialog.getProgress() >= sHorizontalProgressDialog.getMax()) {
            cancel();
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            try {
                if (sHorizontalProgressDialog.isShowing()) {
                    sHorizontalProgressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            sHorizontalProgressDialog = null;
        }
    }
}
