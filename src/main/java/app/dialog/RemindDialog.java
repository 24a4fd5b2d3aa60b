/*
 * Shows a message with cancel and confirm buttons in a window 80% of the screen width. It reports
 * the user's choice through two optional listener styles, which may both be set. Cancel, confirm
 * and the back key each notify RemindActionListener first and RemindResultListener second. The
 * second listener also receives the dialog itself. The setters return this, so listeners can be
 * chained onto construction.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.base.BaseDialog;

import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.AutoSizeConfig;

public class RemindDialog extends BaseDialog implements View.OnClickListener {

    public TextView remindText;
    public TextView cancelButton;
    public TextView confirmButton;

    public RemindActionListener cancelCallback;
    public RemindResultListener resultListener;

    public RemindDialog(Context context, SpannableStringBuilder message) {
        super(context);
        // Needs remindText already bound by initView when super(context) returns, or there is no
        // view to write to.
        remindText.setText(message);
        setupWindow();
    }

    public RemindDialog(Context context, String message) {
        super(context);
        remindText.setText(message);
        setupWindow();
    }

    public RemindDialog(Context context, String message, String confirmBtnText) {
        // Chains to the String constructor, so the confirm label is replaced only after the window
        // and click handlers are set up.
        this(context, message);
        confirmButton.setText(confirmBtnText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_remind_dialog;
    }

    @Override
    public void initView() {
        remindText = findViewById(R.id.txtRemind);
        cancelButton = findViewById(R.id.txtCancel);
        confirmButton = findViewById(R.id.txtConfirm);
    }

    public RemindDialog setResultListener(RemindResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public RemindDialog setCancelCallback(RemindActionListener cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            int screenWidth = AutoSizeConfig.getInstance().getScreenWidth();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // For example, a screen 1080px wide gives a dialog 864px wide.
            layoutParams.width = (int) (screenWidth * 0.8f);
            getWindow().setAttributes(layoutParams);
        }

        // The back key counts as a cancel
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (cancelCallback != null) {
                        cancelCallback.onCancel();
                    }
                    if (resultListener != null) {
                        resultListener.onCancelled(RemindDialog.this);
                    }
                }
                // Returning false lets the default back handling still dismiss the dialog. The
                // callbacks fire only on key up, so they are invoked once per press.
                return false;
            }
        });

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            if (cancelCallback != null) {
                cancelCallback.onConfirm();
            }
        }

        if (v == cancelButton) {
            if (cancelCallback != null) {
                cancelCallback.onCancel();
            }
        }

        // The result listener runs after the action callback for the same button. A caller using
        // both therefore sees onConfirm before onConfirmed, or onCancel before onCancelled.
        if (resultListener != null) {
            if (v == cancelButton) {
                resultListener.onCancelled(this);
            }

            if (v == confirmButton) {
                resultListener.onConfirmed(this);
            }
        }
        // Dismisses for either button, after all callbacks have run.
        dismiss();
    }

    /**
     * Both methods pass the dialog back, so one listener can serve several dialogs.
     */
    public interface RemindResultListener {
        void onCancelled(RemindDialog dialog);

        void onConfirmed(RemindDialog dialog);
    }

    /**
     * onCancel covers both the cancel button and the back key, so callers get one signal for
     * either way of backing out.
     */
    public interface RemindActionListener {
        void onConfirm();

        void onCancel();
    }
}
