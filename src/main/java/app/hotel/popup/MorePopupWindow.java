/*
 * Drop-down with three four-column grids of single-choice configs, each led by a shared "不限" entry
 * with id -1. The constructor copies room types, highlights and services from the client config
 * into those grids. In each grid it then checks the entry whose id matches the passed selection,
 * or the leading entry when the selection is null or not found. Reset checks the leading entry in
 * every grid without closing; any other click hands the three checked configs to the listener, if
 * one is set, and closes.
 */
package app.hotel.popup;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbedex.entity.house.ClientConfig;
import com.ralbedex.entity.house.Config;
import com.ixrera.lock.module.hotel.search.WinCheckAdapter;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class MorePopupWindow extends FilterPopupWindow implements View.OnClickListener {

    public RecyclerView typeList;
    public RecyclerView serviceList;
    public RecyclerView breakfastList;
    public TextView resetButton;
    public TextView finishButton;

    public WinCheckAdapter typeAdapter;
    public WinCheckAdapter serviceAdapter;
    public WinCheckAdapter breakfastAdapter;

    public OnMoreConfirmListener listener;

    public MorePopupWindow(Context context, CompoundButton anchor, ClientConfig clientConfig, Config selectedType, Config selectedServer, Config selectedBreakfast) {
        super(context, anchor, R.layout.layout_hotel_more_win);
        // One instance is inserted at the front of all three lists, so the same object can come
        // back from more than one grid when nothing specific is chosen.
        Config any = new Config();
        any.setId(-1L);
        any.setName("不限");

        // A copy, so inserting the leading entry leaves the client config's list unchanged.
        List<Config> types = new ArrayList<>(clientConfig.getHotelRoomTypes());
        types.add(0, any);
        // The adapters already exist because the super constructor ran initViews; data is set
        // before selecting so the index found below refers to this list.
        typeAdapter.setNewData(types);
        // Example: types [不限, A(id 5), B(id 7)] with selectedType id 7 gives index 2; a null
        // selection breaks on the first pass and keeps 0.
        int typeIndex = 0;
        for (int i = 0; i < types.size(); i++) {
            if (selectedType == null) {
                break;
            }
            if (types.get(i).getId() == selectedType.getId()) {
                typeIndex = i;
                break;
            }
        }
        typeAdapter.selectPosition(typeIndex);

        // This grid is filled from the client's highlights list.
        List<Config> serverTypes = new ArrayList<>(clientConfig.getHotelHighlights());
        serverTypes.add(0, any);
        serviceAdapter.setNewData(serverTypes);
        int serverIndex = 0;
        for (int i = 0; i < serverTypes.size(); i++) {
            if (selectedServer == null) {
                break;
            }
            if (serverTypes.get(i).getId() == selectedServer.getId()) {
                serverIndex = i;
                break;
            }
        }
        serviceAdapter.selectPosition(serverIndex);

        // This grid is filled from the client's services list.
        List<Config> breakfastTypes = new ArrayList<>(clientConfig.getHotelServices());
        breakfastTypes.add(0, any);
        breakfastAdapter.setNewData(breakfastTypes);
        int breakfastIndex = 0;
        for (int i = 0; i < breakfastTypes.size(); i++) {
            if (selectedBreakfast == null) {
                break;
            }
            if (breakfastTypes.get(i).getId() == selectedBreakfast.getId()) {
                breakfastIndex = i;
                break;
            }
        }
        breakfastAdapter.selectPosition(breakfastIndex);
    }

    @Override
    public void initViews(Context context, View contentView) {
        TextView typeLabel = contentView.findViewById(R.id.txtType);
        typeList = contentView.findViewById(R.id.recyclerType);
        TextView serverLabel = contentView.findViewById(R.id.txtServerDevice);
        serviceList = contentView.findViewById(R.id.recyclerServerDevice);
        TextView breakfastLabel = contentView.findViewById(R.id.txtBreakfast);
        breakfastList = contentView.findViewById(R.id.recyclerBreakfast);
        resetButton = contentView.findViewById(R.id.txtReset);
        finishButton = contentView.findViewById(R.id.txtFinish);

        typeAdapter = new WinCheckAdapter();
        typeList.setLayoutManager(new GridLayoutManager(context, 4));
        typeList.setAdapter(typeAdapter);
        // Each grid handles its own taps, so a choice in one grid leaves the other grids
        // unchanged.
        typeAdapter.setOnItemClickListener((adapter, view, position) -> typeAdapter.selectPosition(position));

        serviceAdapter = new WinCheckAdapter();
        serviceList.setLayoutManager(new GridLayoutManager(context, 4));
        serviceList.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener((adapter, view, position) -> serviceAdapter.selectPosition(position));

        breakfastAdapter = new WinCheckAdapter();
        breakfastList.setLayoutManager(new GridLayoutManager(context, 4));
        breakfastList.setAdapter(breakfastAdapter);
        breakfastAdapter.setOnItemClickListener((adapter, view, position) -> breakfastAdapter.selectPosition(position));

        resetButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reset keeps the popup open.
        if (v == resetButton) {
            typeAdapter.selectPosition(0);
            serviceAdapter.selectPosition(0);
            breakfastAdapter.selectPosition(0);
        } else {
            if (listener != null) {
                listener.onMoreConfirmed(typeAdapter.getSelectedConfig(), serviceAdapter.getSelectedConfig(), breakfastAdapter.getSelectedConfig());
            }
            dismiss();
        }
    }

    public void setOnMoreConfirmListener(OnMoreConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnMoreConfirmListener {
        void onMoreConfirmed(Config type, Config server, Config breakfast);
    }
}
