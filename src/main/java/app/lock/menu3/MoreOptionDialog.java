/*
 * Picker dialog with modify and delete rows. initView binds both MenuViews, sets their icons and
 * titles, and wires their clicks to this dialog. onClick dismisses first and then reports the
 * tapped row to the MoreOptionListener set through setOnMoreOptionListener.
 */
package app.lock.menu3;

import android.content.Context;
import android.view.View;

import app.base.PickerBaseDialog;

import com.ixrera.lock.widget.MenuView;
import com.ixrera.xiaoyu.R;

public class MoreOptionDialog extends PickerBaseDialog implements View.OnClickListener {
    public MenuView modifyView;
    public MenuView deleteView;

    public MoreOptionListener listener;

    public MoreOptionDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        modifyView = (MenuView) findViewById(R.id.modifyView);
        deleteView = (MenuView) findViewById(R.id.deleteView);

        modifyView.setIcon(R.mipmap.modify);
        modifyView.setTitle(R.string.modify);

        deleteView.setIcon(R.mipmap.delete);
        deleteView.setTitle(R.string.delete);

        modifyView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
    }

    /**
     * Call this only after initView, because deleteView is null until then. Set to GONE, the row
     * takes no layout space.
     */
    public void hideDelete() {
        deleteView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so it happens even with no listener set or for a view that
        // matches neither row.
        dismiss();
        if (v == modifyView) {
            if (listener != null) {
                listener.onModify();
            }
        }

        if (v == deleteView) {
            if (listener != null) {
                listener.onDelete();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_person_info_more_option;
    }

    public void setOnMoreOptionListener(MoreOptionListener listener) {
        this.listener = listener;
    }

    public interface MoreOptionListener {
        void onModify();

        void onDelete();
    }
}
