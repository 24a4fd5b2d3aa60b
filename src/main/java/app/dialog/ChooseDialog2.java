/*
 * Shows a menu anchored to the bottom of the screen at full screen width: a title plus one
 * tappable row per Config option. It reports the tapped option and then closes. The constructor
 * stores the title and options, then builds everything at once in setupOptions. The views bound in
 * initView must therefore already exist when super(context) returns.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseDialog;

import com.ralbedex.entity.house.Config;
import com.ixrera.lock.widget.MenuView;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.utils.AutoSizeUtils;

import java.util.List;

public class ChooseDialog2 extends BaseDialog {

    /**
     * Optional; when null, a tap still closes the dialog but reports nothing.
     */
    public ChooseListener listener;

    public TextView titleText;
    public LinearLayout optionLayout;

    public String title;
    public List<Config> options;

    public ChooseDialog2(Context context, String title, List<Config> options) {
        super(context);
        this.title = title;
        this.options = options;

        // Must run after title and options are assigned, since it reads both; options changed
        // after construction are never shown.
        setupOptions();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_choose_dailog;
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.txtTitle);
        optionLayout = findViewById(R.id.layoutOption);
    }

    public final void setupOptions() {
        Window window = getWindow();
        if (window != null) {
            int width = AutoSizeConfig.getInstance().getScreenWidth();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = width;
            getWindow().setAttributes(layoutParams);
        }

        titleText.setText(title);

        // A null list leaves only the title, and an empty list likewise adds no rows.
        if (options != null) {
            for (Config option : options) {
                MenuView menuView = new MenuView(getContext());
                menuView.setTitle(option.getName());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A 1dp bottom margin under each row leaves a thin gap between consecutive rows.
                int margin = AutoSizeUtils.dp2px(getContext(), 1.0f);
                lp.bottomMargin = margin;
                optionLayout.addView(menuView, lp);

                // The Config travels on the view's tag, so the click handler reads it back from v
                // instead of capturing the loop variable.
                menuView.setTag(option);
                menuView.setOnClickListener(v -> {
                    Config chosen = (Config) v.getTag();
                    if (listener != null) {
                        listener.onOptionChosen(chosen);
                    }
                    // cancel() runs only after the listener returns, so the listener sees the
                    // choice while the dialog is still open.
                    cancel();
                });
            }
        }
    }

    public ChooseDialog2 setChooseListener(ChooseListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ChooseListener {
        void onOptionChosen(Config option);
    }
}
