/*
 * Shows one loading dialog for the whole app, held in a static field so any caller can show,
 * update or close it. Each showDialog call first dismisses a dialog that is still showing, then
 * builds a fresh one from dialog_loading with the given message and cancelable flag, and shows it.
 * setMessage changes the text of the dialog while it is showing, and closeDialog dismisses it and
 * clears the field.
 */
package com.ixrera.xiaoyu.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.ixrera.xiaoyu.R;

/**
 * 系统加载Dialog
 */
public class LoadingDialog {
    /**
     * Because the field is static it outlives any one screen, and the dialog it holds keeps the
     * Context passed to the last showDialog.
     */
    private static Dialog mProgressDialog = null;

    public static void showDialog(Context mContext, int dialogMessageId, boolean cancelable) {
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mProgressDialog = null;
        // A new Dialog is built on every call rather than reused, so its window belongs to the
        // Context of the current call.
        mProgressDialog = onCreateDialog(mContext);
        ((TextView) mProgressDialog.findViewById(R.id.tv_dialog_message)).setText(dialogMessageId);
        mProgressDialog.setCancelable(cancelable);
        // When the dialog is cancelable, a back press runs this listener, which clears the static
        // field so that closeDialog and setMessage then find no dialog.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }

        });
        // An exception from show is printed and swallowed, and the field still holds the dialog
        // that was never shown.
        try {
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showDialog(Context mContext, String dialogMessage, boolean cancelable) {
        // Null or empty text returns at once, leaving any current dialog showing with its old
        // message.
        if (dialogMessage == null || dialogMessage.length() < 1) {
            return;
        }
        if (mProgressDialog != null) {
            try {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mProgressDialog = null;
        mProgressDialog = onCreateDialog(mContext);
        ((TextView) mProgressDialog.findViewById(R.id.tv_dialog_message)).setText(dialogMessage);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }

        });
        try {
            mProgressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Dialog onCreateDialog(Context mContext) {

        // The new_circle_progress style gives the dialog its look. dialog_loading must contain
        // tv_dialog_message, which showDialog casts to TextView.
        Dialog progressDialog = new Dialog(mContext, R.style.new_circle_progress);
        progressDialog.setContentView(R.layout.dialog_loading);
        return progressDialog;
    }

    public static void closeDialog() {
        if (mProgressDialog == null) {
            return;
        }
        // Only a showing dialog is dismissed and cleared; one that is not showing stays referenced
        // until the next showDialog replaces it.
        if (mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mProgressDialog = null;
        }
    }

    /**
     * The text changes only while the dialog is showing; with no dialog or a hidden one the call
     * does nothing.
     */
    public static void setMessage(int message) {
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            ((TextView) mProgressDialog.findViewById(R.id.tv_dialog_message)).setText(message);
        }
    }

    public static void setMessage(String message) {
        if (mProgressDialog == null) {
            return;
        }
        if (mProgressDialog.isShowing()) {
            ((TextView) mProgressDialog.findViewById(R.id.tv_dialog_message)).setText(message);
        }
    }

}
