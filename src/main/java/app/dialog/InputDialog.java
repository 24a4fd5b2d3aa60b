/*
 * Shows a titled text field with cancel and confirm buttons, sized to 80% of the screen width.
 * Confirm sends the field's text and cancel calls onCancel on the optional listener; either one
 * closes the dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import app.base.BaseDialog;

import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.AutoSizeConfig;

public class InputDialog extends BaseDialog implements View.OnClickListener {

	public TextView titleView;
	public EditText inputView;
	public TextView cancelView;
	public TextView confirmView;
	public OnConfirmListener listener;


	public InputDialog(Context context, String title) {
		super(context);
		setupWindow();
		setTitleText(title);
	}

	public InputDialog(Context context, int title) {
		super(context);
		setupWindow();
		setTitle(title);
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_input_dialog;
	}

	/**
	 * Replaces any existing input filters with a single length limit; does nothing if the field
	 * has not been bound yet.
	 */
	public void setMaxLength(int length) {
		if (inputView == null) {
			return;
		}
		inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
	}

	@Override
	public void initView() {
		titleView = findViewById(R.id.txtTitle);
		inputView = findViewById(R.id.editValue);
		cancelView = findViewById(R.id.txtCancel);
		confirmView = findViewById(R.id.txtConfirm);
		cancelView.setOnClickListener(this);
		confirmView.setOnClickListener(this);
	}

	public final void setupWindow() {
		Window window = getWindow();
		if (window != null) {
			int w = AutoSizeConfig.getInstance().getScreenWidth();
			WindowManager.LayoutParams params = window.getAttributes();
			// For example, a 1080 px wide screen gives an 864 px wide dialog.
			params.width = (int) (w * 0.8f);
			getWindow().setAttributes(params);
		}
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			if (v == confirmView) {
				listener.onConfirm(inputView.getText().toString());
			}
			if (v == cancelView) {
				listener.onCancel();
			}
		}
		// Dismisses even when no listener is set.
		dismiss();
	}

	public void setOnConfirmListener(OnConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void setTitle(int title) {
		titleView.setText(title);
	}

	public void setTitleText(String title) {
		// A null or empty title leaves whatever text the layout already shows.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
	}

	public interface OnConfirmListener {
		void onConfirm(String text);

		void onCancel();
	}
}
