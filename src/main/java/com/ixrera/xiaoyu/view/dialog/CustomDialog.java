/*
 * Builds and shows the app's modal dialogs, each from an inflated layout whose controls get click
 * listeners supplied by the caller. Every show method works in the same order: it creates an
 * AlertDialog, shows it, styles the window, and then replaces the window content with the inflated
 * view. This order lets the custom layout stand in for the AlertDialog's own content. Centered
 * dialogs take a share of the screen width, or the theme's default width, while bottom sheets use
 * a theme, bottom gravity, an animation and full width. mDialog holds the last dialog shown, and
 * closeDialog dismisses and clears it; mEtOther holds the text field of the latest dialog that has
 * one.
 */
package com.ixrera.xiaoyu.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.tools.StringUtil;
import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.common.bean.unlock.HomeLockItem;
import com.ixrera.xiaoyu.ui.house_source_release.spinner_adapter.SpinnerAdapter;
import com.ixrera.xiaoyu.ui.house_source_release.spinner_adapter.SpinnerLockAdapter;

import java.text.MessageFormat;
import java.util.List;
import java.util.Objects;

/**
 * One instance holds at most one dialog reference. Each show call overwrites mDialog without
 * dismissing the dialog it held before, so call closeDialog first if the earlier dialog must go
 * away.
 */
public class CustomDialog {
    /**
     * Assigned by showTextStyleDialog and showUserAgreementDialog from the et_other view of their
     * layouts, so callers can read the typed text, for example in their submit listener. It keeps
     * pointing at that view after the dialog closes, until another of these two methods replaces
     * it.
     */
    public EditText mEtOther;
    /**
     * The dialog most recently shown. Every show method replaces it, and closeDialog sets it to
     * null.
     */
    private AlertDialog mDialog;

    /**
     * @param context
     * @param cancelable 点击空白处和返回时是否关闭
     * @param listener  选项点击
     */
    public void showSpinnerLockStyleDialog(final FragmentActivity context, boolean cancelable, List<HomeLockItem> mDataList, BaseQuickAdapter.OnItemClickListener listener) {
        // The builder only produces an empty AlertDialog; the title, buttons and list are all
        // supplied later by the custom view set on the window.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        mDialog = builder.create();
        // show() runs before the window is edited, because AlertDialog installs its own content
        // when first shown. Setting the custom content view afterwards replaces that content
        // rather than being overwritten by it.
        mDialog.show();
        if (mDialog.getWindow() != null) {
            // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no editable view.
            // Clearing the flag lets the soft keyboard open for editable views in the custom
            // layout.
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // The width is read from the activity's default display in pixels. For example, 1080 px
        // gives a dialog width of (int)(1080 * 0.8) = 864 px.
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(
                outMetrics);
        int width = outMetrics.widthPixels;

        // The attributes are copied, changed and written back with setAttributes so the window
        // applies the new width. The height wraps the content.
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = (int) (width * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);

        View view = View.inflate(context, R.layout.layout_spinner_style, null);
        // The cancelable flag is set on mDialog itself, since the builder no longer affects the
        // dialog once create() has been called.
        mDialog.setCancelable(cancelable);
        // The layout holds a vertical RecyclerView with a divider between rows. Each HomeLockItem
        // in mDataList becomes one layout_spinner_item row, and an empty list shows an empty list
        // area.
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SpinnerLockAdapter spinnerAdapter = new SpinnerLockAdapter(R.layout.layout_spinner_item, mDataList);
        recyclerView.setAdapter(spinnerAdapter);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it can skip relayout of the parent on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The caller's listener receives the adapter, the row view and the position of the tapped
        // row. This method never dismisses on a tap, so the listener must call closeDialog if the
        // choice should close the dialog.
        spinnerAdapter.setOnItemClickListener(listener);

        Window window = mDialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so the layout's own background and corners
            // show instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The window's content is replaced with the inflated view. requireNonNull throws
        // NullPointerException if the dialog has no window.
        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }
    /**
     * @param context
     * @param cancelable 点击空白处和返回时是否关闭
     * @param listener  选项点击
     */
    public void showSpinnerStyleDialog(final FragmentActivity context, boolean cancelable, List<String> mDataList, BaseQuickAdapter.OnItemClickListener listener) {
        // Built the same way as showSpinnerLockStyleDialog, except that the rows are plain strings
        // shown through SpinnerAdapter.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        mDialog = builder.create();
        mDialog.show();
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(
                outMetrics);
        int width = outMetrics.widthPixels;

        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = (int) (width * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);

        View view = View.inflate(context, R.layout.layout_spinner_style, null);
        builder.setCancelable(cancelable);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(R.layout.layout_spinner_item, mDataList);
        recyclerView.setAdapter(spinnerAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        spinnerAdapter.setOnItemClickListener(listener);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }
    /**
     * @param context
     * @param isDismiss 点击空白处和返回时是否关闭
     * @param onLis    提交
     */
    public void showTextStyleDialog(final Activity context, String data, boolean isDismiss, View.OnClickListener onLis) {
        // A single-field input dialog. The caller reads the entered text from mEtOther, which this
        // method points at the new field.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        mDialog = builder.create();
        mDialog.show();
        // Clearing this flag is what allows the keyboard to open for mEtOther.
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(
                outMetrics);
        int width = outMetrics.widthPixels;

        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = (int) (width * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);

        View view = View.inflate(context, R.layout.layout_input_dialog, null);
        // The flag is set on mDialog itself, since the builder no longer affects the dialog once
        // create() has been called. It only stops a touch outside: the dialog has no cancel
        // button, so back still closes it.
        mDialog.setCanceledOnTouchOutside(isDismiss);
        // Only the caller's listener is attached to tv_submit, so closing the dialog after a
        // submit is left to that listener.
        Button tvSubmit = view.findViewById(R.id.tv_submit);

        tvSubmit.setOnClickListener(onLis);

        mEtOther = view.findViewById(R.id.et_other);
        // Prefills the field only for non-empty data and moves the cursor to the end. For example,
        // data "abc" puts the cursor at index 3, and null or empty data leaves the field as the
        // layout defines it.
        if (StringUtil.isNotEmpty(data)) {
            mEtOther.setText(data);
            mEtOther.setSelection(data.length());
        }

        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }
    /**
     * @param context
     * @param isDismiss 点击空白处和返回时是否关闭
     * @param onLis    提交
     */
    public void showUserAgreementDialog(final Activity context, boolean isDismiss, View.OnClickListener onLis) {
        // An agreement dialog with Cancel and Confirm that is wider than the others, at 90% of the
        // screen. For example, 1080 px gives 972 px.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        mDialog = builder.create();
        mDialog.show();
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(
                outMetrics);
        int width = outMetrics.widthPixels;

        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = (int) (width * 0.9);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);

        View view = View.inflate(context, R.layout.layout_long_text_dialog, null);
        builder.setCancelable(isDismiss);
        Button tvConfirm = view.findViewById(R.id.tv_confirm);
        Button tvCancel = view.findViewById(R.id.tv_cancel);
        // Cancel always closes the dialog through closeDialog, which dismisses mDialog and clears
        // the reference. Confirm is handled only by onLis.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });
        tvConfirm.setOnClickListener(onLis);

        // mEtOther is repointed to this layout's et_other view, which replaces any reference left
        // by an earlier text dialog.
        mEtOther = view.findViewById(R.id.et_other);
        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }

    /**
     * @param context
     * @param cancelable 点击空白处和返回时是否关闭
     * @param modifyListener  修改
     * @param delListener  删除
     */
    public void showBottomStyleDialog(Context context, boolean cancelable, View.OnClickListener modifyListener, View.OnClickListener delListener) {
        // BottomDialogTheme styles the dialog as a bottom sheet. Its width comes from setLayout
        // below rather than from the screen metrics.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BottomDialogTheme);
        mDialog = builder.create();
        mDialog.show();
        View view = View.inflate(context, R.layout.layout_bottom_style_dialog, null);
        // A false value blocks cancelling by both the back key and a touch outside, because Dialog
        // checks the cancelable flag for both.
        mDialog.setCancelable(cancelable);

        // ll_modify and ll_delete are the two rows of layout_bottom_style_dialog; the variable
        // named remove holds the modify row.
        LinearLayout remove = view.findViewById(R.id.ll_modify);
        LinearLayout delete = view.findViewById(R.id.ll_delete);
        remove.setOnClickListener(modifyListener);
        delete.setOnClickListener(delListener);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            // Bottom gravity, the main_menu_animStyle animation and a MATCH_PARENT width make the
            // sheet span the screen at the bottom edge, with its height wrapping the content.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }

    /**
     * @param context
     * @param cancelable 点击空白处和返回时是否关闭
     * @param delListener  删除
     */
    public void showScanBottomStyleDialog(Context context, boolean cancelable, int textId, View.OnClickListener delListener) {
        // A one-row bottom sheet whose label comes from the string resource textId. getString
        // throws Resources.NotFoundException for an id that does not exist.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BottomDialogTheme);
        mDialog = builder.create();
        mDialog.show();
        View view = View.inflate(context, R.layout.layout_scan_bottom_style_dialog, null);
        builder.setCancelable(cancelable);

        TextView delete = view.findViewById(R.id.tv_one);
        delete.setOnClickListener(delListener);
        delete.setText(context.getResources().getString(textId));
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }
    /**
     * 底部弹窗
     * @param context
     */
    public void showBottomDelStyleDialog(final Context context, boolean cancelable, View.OnClickListener delListener) {
        // Reuses layout_bottom_style_dialog but hides the modify row and its divider, leaving only
        // the delete row.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BottomDialogTheme);
        mDialog = builder.create();
        mDialog.show();
        View view = View.inflate(context, R.layout.layout_bottom_style_dialog, null);
        builder.setCancelable(cancelable);

        LinearLayout remove = view.findViewById(R.id.ll_modify);
        LinearLayout delete = view.findViewById(R.id.ll_delete);
        View line = view.findViewById(R.id.view_line);
        // GONE rather than INVISIBLE, so the hidden row and divider take no space and the sheet
        // shrinks to one row.
        line.setVisibility(View.GONE);
        remove.setVisibility(View.GONE);
        delete.setOnClickListener(delListener);

        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }
    /**
     * 底部-退出登录弹窗
     * @param context
     * @param scan
     */
    public void showLogoutDialog(final Context context, boolean cancelable, View.OnClickListener scan, View.OnClickListener del) {
        // A two-row bottom sheet from layout_logout_style_dialog: ll_modify gets scan and
        // ll_delete gets del.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.BottomDialogTheme);
        mDialog = builder.create();
        mDialog.show();
        View view = View.inflate(context, R.layout.layout_logout_style_dialog, null);
        builder.setCancelable(cancelable);

        LinearLayout ll_scan = view.findViewById(R.id.ll_modify);
        LinearLayout ll_del = view.findViewById(R.id.ll_delete);
        ll_scan.setOnClickListener(scan);
        ll_del.setOnClickListener(del);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.main_menu_animStyle);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }
    /**
     * 添加成功
     * @param context
     * @param scan 确认按钮点击
     */
    public void showLockAddSuccessDialog(final Context context, boolean cancelable, View.OnClickListener scan) {
        // A centered dialog with one acknowledge control, tv_know. No width is set, so the window
        // keeps the theme's default width.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        mDialog = builder.create();
        mDialog.show();
        View view = View.inflate(context, R.layout.layout_lock_add_success, null);
        builder.setCancelable(cancelable);
        TextView know = view.findViewById(R.id.tv_know);
        know.setOnClickListener(scan);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }
    /**
     * 门锁未激活
     *
     * @param context
     * @param scan 右侧按钮点击
     */
    public void showLockInactiveDialog(final Context context, boolean cancelable, View.OnClickListener scan) {
        // A centered dialog whose only listener is on btn_right. Like showLockAddSuccessDialog, it
        // keeps the theme's default width.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        mDialog = builder.create();
        mDialog.show();
        View view = View.inflate(context, R.layout.layout_lock_inactive, null);
        mDialog.setCancelable(cancelable);
        TextView btn_right = view.findViewById(R.id.btn_right);
        btn_right.setOnClickListener(scan);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }
    /**
     * 双按钮
     * @param context
     * @param isDismiss 是否可以点击其它区域关闭dialog 或者点击返回键
     * @param content
     * @param leftListener
     * @param rightListener
     */
    public void showTwoBtnStyleDialog(final FragmentActivity context, boolean isDismiss, int content, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // A confirmation dialog whose message is a string resource id, which setText(int)
        // resolves.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        mDialog = builder.create();
        mDialog.show();
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(
                outMetrics);
        int width = outMetrics.widthPixels;

        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = (int) (width * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);

        View view = View.inflate(context, R.layout.layout_two_btn_style, null);
        mDialog.setCancelable(isDismiss);
        TextView messageText = view.findViewById(R.id.tv_content);
        TextView btnLeftText = view.findViewById(R.id.btn_left);
        TextView btnRightText = view.findViewById(R.id.btn_right);
        messageText.setText(content);
        // The button labels are fixed in code as cancel and confirm text and override whatever the
        // layout holds.
        btnLeftText.setText("取消");
        btnRightText.setText("确定");

        // Neither listener dismisses the dialog, so each must call closeDialog if the button
        // should close it.
        btnLeftText.setOnClickListener(leftListener);
        btnRightText.setOnClickListener(rightListener);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }
    /**
     * 双按钮
     * @param context
     * @param isDismiss 是否可以点击其它区域关闭dialog 或者点击返回键
     * @param content
     * @param leftListener
     * @param rightListener
     */
    public void showTwoBtnStyleDialog(final FragmentActivity context, boolean isDismiss, String content, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // The same as the resource-id overload, except that the message text is passed in
        // directly.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        mDialog = builder.create();
        mDialog.show();
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(
                outMetrics);
        int width = outMetrics.widthPixels;

        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = (int) (width * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);

        View view = View.inflate(context, R.layout.layout_two_btn_style, null);
        mDialog.setCancelable(isDismiss);
        TextView messageText = view.findViewById(R.id.tv_content);
        TextView btnLeftText = view.findViewById(R.id.btn_left);
        TextView btnRightText = view.findViewById(R.id.btn_right);
        messageText.setText(content);
        btnLeftText.setText("取消");
        btnRightText.setText("确定");

        btnLeftText.setOnClickListener(leftListener);
        btnRightText.setOnClickListener(rightListener);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }
    /**
     * 双按钮-三部分文字
     * @param context
     * @param isDismiss 是否可以点击其它区域关闭dialog 或者点击返回键
     * @param content1
     * @param contContentEt
     * @param content2
     * @param leftListener
     * @param rightListener
     */
    public void showTwoBtnStyleDialog(final Context context, boolean isDismiss, int content1, String contContentEt, int content2, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // Builds the message from two string resources placed around the caller's text. Unlike the
        // other overloads, it skips the screen-width sizing, so the window keeps the theme's
        // default width.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        mDialog = builder.create();
        mDialog.show();

        View view = View.inflate(context, R.layout.layout_two_btn_style, null);
        builder.setCancelable(isDismiss);
        TextView messageText = view.findViewById(R.id.tv_content);
        TextView btnLeftText = view.findViewById(R.id.btn_left);
        TextView btnRightText = view.findViewById(R.id.btn_right);
        // MessageFormat joins the three parts in order. For example, resources "Delete " and "?"
        // around "Room 1" give "Delete Room 1?". A null contContentEt is formatted as the text
        // "null".
        String content = MessageFormat.format("{0}{1}{2}", context.getResources().getString(content1),contContentEt,context.getResources().getString(content2));

        messageText.setText(content);
        btnLeftText.setText("取消");
        btnRightText.setText("确定");

        btnLeftText.setOnClickListener(leftListener);
        btnRightText.setOnClickListener(rightListener);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }

    /**
     * The flag passed as isCanceledOnTouchOutside is applied with
     * mDialog.setCanceledOnTouchOutside after create(); back still closes the chooser.
     */
    public void showVerticalStyleDialog(Activity context, int firstTextId, int secondTextId, boolean isCanceledOnTouchOutside, View.OnClickListener onCameraLis, View.OnClickListener onAlbumLis) {
        // Two stacked buttons whose labels come from the string resource ids firstTextId and
        // secondTextId. onCameraLis goes to the first button and onAlbumLis to the second.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        mDialog = builder.create();
        mDialog.show();
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(
                outMetrics);
        int width = outMetrics.widthPixels;

        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        layoutParams.width = (int) (width * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setAttributes(layoutParams);

        View view = View.inflate(context, R.layout.layout_dialog_vertical_style, null);
        mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
        Button takePhotoTv = view.findViewById(R.id.btn_take_picture);
        Button openAlbumTv = view.findViewById(R.id.btn_open_album);

        takePhotoTv.setText(context.getResources().getString(firstTextId));
        openAlbumTv.setText(context.getResources().getString(secondTextId));

        takePhotoTv.setOnClickListener(onCameraLis);
        openAlbumTv.setOnClickListener(onAlbumLis);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Objects.requireNonNull(mDialog.getWindow()).setContentView(view);
    }

    /**
     * Must follow a show call. mDialog is used without a null check, so two calls in a row throw
     * NullPointerException.
     */
    public void closeDialog() {
        mDialog.dismiss();
        mDialog = null;
    }
}
