/*
 * Lets the user pick several hotel room configs from a five-column grid anchored full-width to the
 * bottom, and returns the picked ones on confirm. initView fills a HotelPointAdapter with the room
 * configs from the client config held in HomeDataStore. Each tap toggles that item's selection
 * inside the adapter. Confirm passes the adapter's selected configs to the listener, then the
 * dialog is dismissed.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialog;
import app.data.HomeDataStore;

import com.ralbedex.entity.house.Config;
import com.ixrera.lock.module.hotel.pub.HotelPointAdapter;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.AutoSizeConfig;

import java.util.List;

public class RoomConfigDialog extends BaseDialog implements View.OnClickListener {

    public RoomConfigListener listener;

    public RecyclerView roomConfigList;
    public TextView cancelButton;
    public TextView confirmButton;

    /**
     * Holds both the room list and which items are selected; onClick reads the selection back from
     * it.
     */
    public HotelPointAdapter adapter;

    public RoomConfigDialog(Context context) {
        super(context);
        setupWindow();
    }

    public RoomConfigDialog setConfigListener(RoomConfigListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_room_config_dialog;
    }

    @Override
    public void initView() {
        roomConfigList = findViewById(R.id.roomCfgList);
        cancelButton = findViewById(R.id.txtCancel);
        confirmButton = findViewById(R.id.txtConfirm);

        adapter = new HotelPointAdapter();

        // Read once when the views are built, so the grid reflects the config at creation time.
        List<Config> roomConfig = HomeDataStore.getInstance().getClientConfig().getHotelRoomConfigs();
        adapter.setNewData(roomConfig);

        roomConfigList.setAdapter(adapter);
        // Five items per row; for example, twelve configs fill two full rows and put two items on
        // a third.
        roomConfigList.setLayoutManager(new GridLayoutManager(getContext(), 5));

        adapter.isUseEmpty(true);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's own adapter parameter shadows the field, so this.adapter names the
            // dialog's adapter explicitly.
            this.adapter.toggleSelection(position);
            // Refreshes the whole grid so the toggled item redraws its selected state.
            this.adapter.notifyDataSetChanged();
        });
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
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
    }

    @Override
    public void onClick(View v) {
        if (v == confirmButton) {
            if (listener != null) {
                listener.onRoomConfigSelected(adapter.getSelectedConfigs());
            }
        }
        // Cancel only dismisses; the selection is not reported.
        dismiss();
    }

    public interface RoomConfigListener {
        void onRoomConfigSelected(List<Config> configs);
    }
}
