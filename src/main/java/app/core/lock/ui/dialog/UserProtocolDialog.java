/*
 * Reuses RemindDialog to show the protocol text from the string resources.
 */
package app.core.lock.ui.dialog;

import android.content.Context;
import android.view.View;

import app.dialog.RemindDialog;
import app.util.ResUtils;

import com.ixrera.xiaoyu.R;

/**
 * Shows the user protocol of registration; the one button closes it.
 */
public class UserProtocolDialog extends RemindDialog {

    public UserProtocolDialog(Context context) {
        super(context, ResUtils.getString(context, R.string.user_protocol_content));
        // cancelButton comes from RemindDialog, so it can only be hidden once the super
        // constructor has returned.
        cancelButton.setVisibility(View.GONE);
    }
}
