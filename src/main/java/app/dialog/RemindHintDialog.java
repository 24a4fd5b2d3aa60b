/*
 * Shows a message and a secondary hint in a window 80% of the screen width. Both buttons only
 * close it, with no callback to the caller.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.base.BaseDialog;

import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.AutoSizeConfig;

public class RemindHintDialog extends BaseDialog implements View.OnClickListener {

    public TextView remindText;
    public TextView cancelButton;
    public TextView confirmButton;
    public TextView remindHintText;

    public RemindHintDialog(Context context, String message, String hint) {
        super(context);
        // Null or empty text leaves the layout's default wording in place rather than blanking the
        // view.
        if (!TextUtils.isEmpty(message)) {
            remindText.setText(message);
        }
        if (!TextUtils.isEmpty(hint)) {
            remindHintText.setText(hint);
        }
        Window window = getWindow();
        if (window != null) {
            int screenWidth = AutoSizeConfig.getInstance().getScreenWidth();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // For example, a screen 720px wide yields a dialog 576px wide.
            layoutParams.width = (int) (screenWidth * 0.8f);
            getWindow().setAttributes(layoutParams);
        }
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_remind_hint_dialog;
    }

    @Override
    public void initView() {
        remindText = findViewById(R.id.txtRemind);
        cancelButton = findViewById(R.id.txtCancel);
        confirmButton = findViewById(R.id.txtConfirm);
        remindHintText = findViewById(R.id.txtRemindHint);
    }

    @Override
    public void onClick(View v) {
        // Cancel and confirm are handled alike, so the caller cannot tell which was pressed.
        dismiss();
    }
}
