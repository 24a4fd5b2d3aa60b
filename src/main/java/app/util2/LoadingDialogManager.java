/*
 * Keeps at most one LoadingDialog in a static field. showLoadingDialog creates and shows a dialog
 * only when none is held. Dismissal, cancelation or dismissLoadingDialog clear the field, so the
 * next show builds a fresh dialog.
 */
package app.util2;

import android.content.Context;
import android.content.DialogInterface;

import app.dialog.LoadingDialog;

public class LoadingDialogManager {
    public static LoadingDialog loadingDialog;

    public static LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public static void dismissLoadingDialog(){
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public static LoadingDialog setLoadingDialog(LoadingDialog loadingDialog) {
        LoadingDialogManager.loadingDialog = loadingDialog;
        return loadingDialog;

    }

    public static void showLoadingDialog(Context context) {
        // A call made while a dialog is held is ignored, even from a different Context.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        } else {
            return;
        }
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (getLoadingDialog() != null) {
                    getLoadingDialog().dismiss();
                    setLoadingDialog(null);
                }

            }
        });
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing on dismiss also covers dialogs closed by the dialog itself, not only
                // those closed through dismissLoadingDialog.
                setLoadingDialog(null);
            }
        });
        loadingDialog.show();
    }

}
