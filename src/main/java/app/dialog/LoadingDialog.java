/*
 * Shows an indeterminate progress spinner whose drawable initView tints teal with a multiply color
 * filter.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.core.widget.ContentLoadingProgressBar;

import app.base.BaseDialog;

import com.ixrera.xiaoyu.R;

public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        ContentLoadingProgressBar progressBar = findViewById(R.id.loadingProgress);
        int color = Color.rgb(0, 163, 175);
        // MULTIPLY combines the color with the drawable's own pixels instead of replacing them, so
        // its shape and transparency are kept.
        progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_loading_bar;
    }
}
