/*
 * Implements XUpdate's prompt step with a plain AlertDialog. It shows the update text and an
 * update button that closes the dialog and hands the entity to the proxy's startDownload; only an
 * update that is not forced also gets a cancel button.
 */
package com.ixrera.xiaoyu.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.ixrera.xiaoyu.R;

/**
 * Shows a found version in a dialog; "update" downloads and installs it. A forced update can't be
 * declined or dismissed.
 */
public class CustomUpdatePrompter implements IUpdatePrompter {
    /**
     * Used to build the dialog, so it has to be a context that can show one, such as an Activity.
     */
    private final Context mContext;

    public CustomUpdatePrompter(Context context) {
        mContext = context;
    }

    @Override
    public void showPrompt(final UpdateEntity updateEntity, final IUpdateProxy updateProxy) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.new_version_has_been_detected))
                .setMessage(updateEntity.getUpdateContent() == null ? "" : updateEntity.getUpdateContent())
                .setPositiveButton(mContext.getResources().getString(R.string.update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // no listener: XUpdate installs the apk once downloaded
                        updateProxy.startDownload(updateEntity, null);
                    }
                })
                .setCancelable(false);
        // The dialog never closes on the back key or an outside touch, so for a forced update the
        // update button is the only way out.
        if (!updateEntity.isForce()) {
            builder.setNegativeButton(mContext.getResources().getString(R.string.cancel_tv), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.create().show();
    }
}
