/*
 * Presents up to four condition groups, each a title with up to four radio buttons, filled from
 * the client config's check-require data. It returns the checked options on confirm. The
 * constructor turns that data into a map from group title to options. setupWindow then pins the
 * window full-width to the bottom and calls bindConditions to fill the fixed 4x4 grid of views
 * found in initView. Confirm gathers the Config tags of every checked button and hands them to the
 * listener; either button then dismisses.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import app.base.BaseDialog;
import app.data.HomeDataStore;
import common.app.main.module.house.common.HouseLayoutFormatter;

import com.ralbedex.entity.house.Config;
import com.ixrera.lock.widget.YMRadioButton;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.AutoSizeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConditionDialog extends BaseDialog implements View.OnClickListener {

    public ConditionListener listener;

    public TextView cancelButton;
    public TextView confirmButton;

    /**
     * Group title to its options; built once in the constructor, so a dialog keeps the config it
     * was created with.
     */
    public Map<String, List<Config>> checkRequireMap;

    public TextView[] conditionTitles;
    /**
     * Indexed [group][option]; the fixed 4x4 size caps what can appear, and map entries beyond
     * four groups or four options per group are not shown.
     */
    public YMRadioButton[][] conditionButtons;

    public ConditionDialog(Context context) {
        super(context);
        // Must be assigned before setupWindow, which calls bindConditions and reads this map.
        checkRequireMap = HouseLayoutFormatter.toConfigMap(HomeDataStore.getInstance().getClientConfig().getCheckRequire());
        setupWindow();
    }

    public ConditionDialog setConditionListener(ConditionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_condition_dialog;
    }

    @Override
    public void initView() {
        conditionTitles = new TextView[4];
        conditionTitles[0] = findViewById(R.id.txtCondition01);
        conditionTitles[1] = findViewById(R.id.txtCondition02);
        conditionTitles[2] = findViewById(R.id.txtCondition03);
        conditionTitles[3] = findViewById(R.id.txtCondition04);

        conditionButtons = new YMRadioButton[4][4];

        conditionButtons[0][0] = findViewById(R.id.condition011);
        conditionButtons[0][1] = findViewById(R.id.condition012);
        conditionButtons[0][2] = findViewById(R.id.condition013);
        conditionButtons[0][3] = findViewById(R.id.condition014);

        conditionButtons[1][0] = findViewById(R.id.condition021);
        conditionButtons[1][1] = findViewById(R.id.condition022);
        conditionButtons[1][2] = findViewById(R.id.condition023);
        conditionButtons[1][3] = findViewById(R.id.condition024);

        conditionButtons[2][0] = findViewById(R.id.condition031);
        conditionButtons[2][1] = findViewById(R.id.condition032);
        conditionButtons[2][2] = findViewById(R.id.condition033);
        conditionButtons[2][3] = findViewById(R.id.condition034);

        conditionButtons[3][0] = findViewById(R.id.condition041);
        conditionButtons[3][1] = findViewById(R.id.condition042);
        conditionButtons[3][2] = findViewById(R.id.condition043);
        conditionButtons[3][3] = findViewById(R.id.condition044);

        cancelButton = findViewById(R.id.txtCancel);
        confirmButton = findViewById(R.id.txtConfirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public final void bindConditions() {
        // A null or empty map leaves every title and button as the layout defines them.
        if (checkRequireMap != null && checkRequireMap.size() > 0) {
            Set<String> set = checkRequireMap.keySet();
            // Rows follow the map's iteration order: row i shows the i-th key.
            List<String> keys = new ArrayList<>(set);
            for (int i = 0; i < conditionTitles.length; i++) {
                String title = "";
                if (i < keys.size()) {
                    title = keys.get(i);
                }
                // Rows beyond the key count get an empty title and are hidden; INVISIBLE keeps
                // their space, so the grid does not shift. For example, with two keys, rows 2 and
                // 3 hide their titles.
                if (TextUtils.isEmpty(title)) {
                    conditionTitles[i].setVisibility(View.INVISIBLE);
                } else {
                    conditionTitles[i].setText(title);
                }
                if (i < conditionButtons.length) {
                    RadioButton[] optionButtons = conditionButtons[i];
                    // For a hidden row this looks up the empty title. When the map has no entry
                    // for it, options is null and all four buttons of that row are hidden as well.
                    List<Config> options = checkRequireMap.get(title);
                    for (int n = 0; n < optionButtons.length; n++) {
                        // Buttons past the group's option count are hidden; a group with three
                        // options shows buttons 0 to 2 and hides button 3.
                        if (options != null && n < options.size()) {
                            Config config = options.get(n);
                            optionButtons[n].setText(config.getValue());
                            // The tag is what onClick later reads to learn which Config a checked
                            // button stands for.
                            optionButtons[n].setTag(config);
                        } else {
                            optionButtons[n].setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            int width = AutoSizeConfig.getInstance().getScreenWidth();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = width;
            getWindow().setAttributes(layoutParams);
        }
        bindConditions();
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton && listener != null) {
            List<Config> configs = new ArrayList<>();
            Config config;
            // Scans every row in order, so the result lists checked options group by group.
            for (YMRadioButton[] conditionButton : conditionButtons) {
                for (RadioButton button : conditionButton) {
                    if (button.isChecked()) {
                        config = (Config) button.getTag();
                        configs.add(config);
                    }
                }
            }
            listener.onConditionsSelected(configs);
        }
        // Runs for both buttons, including confirm when no listener is set.
        dismiss();
    }

    public interface ConditionListener {
        void onConditionsSelected(List<Config> configs);
    }
}
