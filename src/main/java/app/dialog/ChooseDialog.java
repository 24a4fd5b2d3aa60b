/*
 * Shows a bottom-anchored dialog that spans the screen width, with one tappable row per option in
 * list order. Tapping a row passes that option to the optional listener and then cancels the
 * dialog.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseDialog;

import com.ixrera.lock.widget.MenuView;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;

import java.util.List;

/**
 * T lets callers get their own option type back in the callback without casting.
 */
public class ChooseDialog<T extends ChooseDialog.Option> extends BaseDialog {

	public String title;
	public List<T> options;
	public TextView titleView;
	public LinearLayout optionLayout;
	public OnOptionSelectListener<T> listener;


	public interface Option {
		String getTitle();
	}

	public ChooseDialog(Context context, String title, List<T> options) {
		super(context);
		this.title = title;
		this.options = options;
		setupWindow();
	}

	@Override
	public void initView() {
		titleView = findViewById(R.id.txtTitle);
		optionLayout = findViewById(R.id.layoutOption);
	}

	/**
	 * Runs from the constructor, so titleView and optionLayout must already be bound by initView.
	 * A null options list leaves the option area empty.
	 */
	public final void setupWindow() {
		Window window = getWindow();
		if (window != null) {
			int w = AutoSizeConfig.getInstance().getScreenWidth();
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.BOTTOM;
			params.width = w;
			getWindow().setAttributes(params);
		}
		titleView.setText(title);
		if (options != null) {
			for (T option : options) {
				MenuView menuView = new MenuView(getContext());
				menuView.setTitle(option.getTitle());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// A 1dp bottom margin leaves a thin gap under every row.
				params.bottomMargin = AutoSizeUtils.dp2px(getContext(), 1.0f);
				optionLayout.addView(menuView, params);
				// The option is stored as the row's tag so the shared click lambda reads back the
				// exact object the row was built from.
				menuView.setTag(option);
				menuView.setOnClickListener(v -> {
					@SuppressWarnings("unchecked")
					T option2 = (T) v.getTag();
					if (listener != null) {
						listener.onOptionSelected(option2);
					}
					// Cancelling after the callback closes the dialog whether or not a listener is
					// set.
					cancel();
				});
			}
		}
	}

	public ChooseDialog<T> setOnOptionSelectListener(OnOptionSelectListener<T> listener) {
		this.listener = listener;
		return this;
	}

	public interface OnOptionSelectListener<T extends Option> {
		void onOptionSelected(T option);
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_choose_dailog;
	}
}
