/*
 * Builds a two-row dialog for logging out or closing the program, with each row drawn as a
 * MenuView. initView looks up both rows in the layout, sets their icon and title, and makes the
 * dialog their click listener. onClick closes the dialog first and then passes the tap to the
 * LogoutListener set through setOnLoginOutListener.
 */
package app.ui.logout;

import android.content.Context;
import android.view.View;

import app.base.PickerBaseDialog;

import com.ixrera.lock.widget.MenuView;
import com.ixrera.xiaoyu.R;

/**
 * Description:退出弹窗
 */
public class LogoutMenuView extends PickerBaseDialog implements View.OnClickListener {

    public MenuView logoutButton;
    public MenuView exitButton;
    /**
     * Stays null until setOnLoginOutListener is called, and onClick skips the callback while it is
     * null.
     */
    public LogoutListener listener;

    public LogoutMenuView(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        logoutButton = findViewById(R.id.llLoginOut);
        exitButton = findViewById(R.id.llExitPro);
        logoutButton.setIcon(R.mipmap.personal_center);
        logoutButton.setTitle(R.string.logout);
        exitButton.setIcon(R.mipmap.close);
        exitButton.setTitle(R.string.close_program);
        logoutButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The dialog closes before either callback runs, and it closes even when no listener is
        // set.
        dismiss();
        if (view == exitButton) {
            if (listener != null) {
                listener.onExitProgram();
            }
        }
        if (view == logoutButton) {
            if (listener != null) {
                listener.onLoginOut();
            }
        }
    }

    public void setOnLoginOutListener(LogoutListener listener) {
        this.listener = listener;
    }

    public interface LogoutListener {
        void onLoginOut();

        void onExitProgram();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_loginout_view;
    }
}
