/*
 * Bottom-sheet dialog for picking a price range and one star level, built and shown as soon as the
 * object is constructed. A range slider drives the two price labels. A four-column grid lists the
 * star levels from a string array and keeps at most one of them checked. Reset restores both the
 * slider and the grid. Confirm reads the label texts and the checked item and passes them to the
 * ConfirmListener; nothing is sent while no listener is set.
 */
package app.lock.ui.filter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import app.binding.SearchSettingBaseBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaygoo.widget.RangeSeekBar;
import com.ixrera.lock.model.entity.StarLevelItem;
import com.ixrera.lock.module.main.explore.view.StarLevelAdapter;
import com.ixrera.xiaoyu.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Desc: 星级与价格筛选的弹窗
 */
public class StarLevelFilterDialog implements com.jaygoo.widget.OnRangeChangedListener, BaseQuickAdapter.OnItemClickListener {
    public Context context;
    public AlertDialog dialog;
    public StarLevelAdapter starAdapter;

    public SearchSettingBaseBinding binding;
    public ConfirmListener confirmListener;

    /**
     * Calls initDialog, so the dialog is already on screen when the constructor returns;
     * showDialog only brings it back after hideDialog.
     */
    public StarLevelFilterDialog(Context context) {
        this.context = context;
        initDialog();
    }

    /**
     * hide() keeps the dialog and its binding, so showDialog can bring back the same selections;
     * cancelDialog is the path that cancels it.
     */
    public void hideDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.hide();
        }
    }

    public final void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BottomDialogTheme);
        dialog = builder.create();
        // Shown before setup; the window's content view is set at the end, after show, so the
        // inflated layout replaces the content the AlertDialog installs while showing.
        dialog.show();
        binding = (SearchSettingBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_search_setting_bottom_sheet, null, false);
        builder.setCancelable(true);
        // The slider, grid and buttons all go through binding, so these calls must stay after the
        // inflate above.
        initSlider();
        initRecyclerView();
        bindClickListeners();

        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout draw its own shape; bottom gravity
            // with full width and wrap-content height pins it to the screen bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setContentView(binding.getRoot());
        }
    }

    /**
     * 重置与确认按钮的监听
     */
    public final void bindClickListeners() {
        // Puts the thumbs back to 0 and 200 and rebuilds the star list by the same rule as
        // initRecyclerView, with the first entry checked, replacing the adapter data with new
        // items.
        binding.resetButton.setOnClickListener(view -> {
            binding.seekBar.setProgress(0.0F, 200.0F);
            String[] nameArray = context.getResources().getStringArray(R.array.star_level);
            List<String> nameList = new ArrayList<>(Arrays.asList(nameArray));

            List<StarLevelItem> starLevelItems = new ArrayList<>();
            for (int i = 0; i < nameList.size(); i++) {
                StarLevelItem item = new StarLevelItem();
                if (i == 0) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
                item.setId(i);
                item.setName(nameList.get(i));
                starLevelItems.add(item);
            }

            starAdapter.setNewData(starLevelItems);
        });

        // The prices passed on are the label texts as shown, with the rmb prefix and, at the top
        // of the range, the two_thousand_more text, not numbers; selectedItem is null when nothing
        // is checked.
        binding.confirmButton.setOnClickListener(view -> {
            if (confirmListener != null) {
                String minPrice = binding.minPriceText.getText().toString().trim();
                String maxPrice = binding.maxPriceText.getText().toString().trim();
                StarLevelItem selectedItem = getSelectedItem();
                confirmListener.onConfirm(minPrice, maxPrice, selectedItem);
            }
        });
    }

    public final void initSlider() {
        // Set before the listener is attached, so this initial position does not pass through
        // onRangeChanged.
        binding.seekBar.setProgress(0.0F, 200.0F);
        binding.seekBar.setOnRangeChangedListener(this);
    }

    @Override
    public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
        // 滑块值乘以10即为价格，最大值时显示为“以上”
        int maxVal = (int) max;
        maxVal = maxVal * 10;
        String minText = String.valueOf(((int) min) * 10);
        String maxText = String.valueOf(maxVal);
        // Example: thumbs at 5.7 and 200.0 truncate to 5 and 200, giving 50 and 2000; only the
        // maximum is checked, so 2000 is swapped for the two_thousand_more string while the
        // minimum label always shows a number.
        if (maxVal == 2000) {
            maxText = context.getResources().getString(R.string.two_thousand_more);
        }
        // Both arguments are Strings, so MessageFormat applies no number grouping and simply joins
        // the rmb prefix and the value.
        binding.minPriceText.setText(MessageFormat.format("{0}{1}", context.getResources().getString(R.string.rmb), minText));
        binding.maxPriceText.setText(MessageFormat.format("{0}{1}", context.getResources().getString(R.string.rmb), maxText));
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

    }

    public final void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        binding.recyclerView.setLayoutManager(gridLayoutManager);

        String[] nameArray = context.getResources().getStringArray(R.array.star_level);
        List<String> nameList = new ArrayList<>(Arrays.asList(nameArray));

        List<StarLevelItem> starLevelItems = new ArrayList<>();
        // Each item's id is its index in the star_level array, and only index 0 starts checked.
        for (int i = 0; i < nameList.size(); i++) {
            StarLevelItem item = new StarLevelItem();
            if (i == 0) {
                item.setChecked(true);
            } else {
                item.setChecked(false);
            }
            item.setId(i);
            item.setName(nameList.get(i));
            starLevelItems.add(item);
        }

        starAdapter = new StarLevelAdapter(R.layout.layout_star_level_item, starLevelItems);
        // Attaches the adapter to the grid; item clicks come back to onItemClick.
        starAdapter.bindToRecyclerView(binding.recyclerView);
        starAdapter.setOnItemClickListener(this);
    }

    public void cancelDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    public void showDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 只选中点击的一项
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Checks the tapped position and unchecks every other item, keeping a single selection;
        // null items are skipped. The whole list is redrawn afterwards because several rows can
        // change at once.
        List<StarLevelItem> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                StarLevelItem item = (StarLevelItem) adapter.getItem(position);
                if (item != null) {
                    item.setChecked(true);
                }
            } else {
                StarLevelItem item = (StarLevelItem) adapter.getItem(i);
                if (item != null) {
                    item.setChecked(false);
                }
            }
        }

        adapter.notifyDataSetChanged();
    }

    public void setOnConfirmClickListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface ConfirmListener {
        void onConfirm(String lowPrice, String highPrice, StarLevelItem selectedItem);
    }

    /**
     * Returns the first checked item in adapter order, or null when none is checked, for example
     * with an empty star_level array.
     */
    public final StarLevelItem getSelectedItem() {
        List<StarLevelItem> data = starAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            StarLevelItem item = starAdapter.getItem(i);
            if (item != null && item.isChecked()) {
                return item;
            }
        }
        return null;
    }
}
