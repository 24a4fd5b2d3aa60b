/*
 * Picker dialog with a single delete menu entry: clicking it closes the dialog and then calls the
 * MenuListener's onDeleteClick, if one is set.
 */
package app.ui.lock.setting;

import android.content.Context;
import android.view.View;

import app.base.PickerBaseDialog;

import com.ixrera.lock.widget.MenuView;
import com.ixrera.xiaoyu.R;

public class LockerMenuDialog extends PickerBaseDialog implements View.OnClickListener {

    public MenuView deleteView;
    public MenuListener menuListener;

    public LockerMenuDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        deleteView = (MenuView) findViewById(R.id.deleteView);

        deleteView.setIcon(R.mipmap.delete);
        deleteView.setTitle(R.string.delete);
        deleteView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // deleteView is the only view registered here, so every click means delete; the dialog is
        // dismissed first, before the listener runs.
        dismiss();
        if (menuListener != null) {
            menuListener.onDeleteClick();
        }
    }

    public void setOnMenuListener(MenuListener l) {
        this.menuListener = l;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_locker_menu_view;
    }

    public interface MenuListener {
        void onDeleteClick();
    }
}
