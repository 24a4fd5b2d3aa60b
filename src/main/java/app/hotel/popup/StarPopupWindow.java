/*
 * Drop-down with one four-column grid of hotel types from the client config, led by a "不限" entry
 * with id -1. The constructor checks the entry whose id matches the passed type, or the leading
 * entry when the type is null or has no match. Reset checks the leading entry without closing. Any
 * other click sends the checked config to the listener, if one is set, and closes the popup.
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

public class StarPopupWindow extends FilterPopupWindow implements View.OnClickListener {

    public RecyclerView typeList;
    public TextView resetButton;
    public TextView finishButton;

    public WinCheckAdapter typeAdapter;

    public OnStarChangeListener listener;

    public StarPopupWindow(Context context, CompoundButton anchor, ClientConfig clientConfig, Config selectedType) {
        super(context, anchor, R.layout.layout_hotel_start_win);
        // A copy, so inserting the leading entry leaves the client config's list unchanged.
        List<Config> types = new ArrayList<>(clientConfig.getHotelTypes());
        Config any = new Config();
        any.setId(-1L);
        any.setName("不限");
        types.add(0, any);
        // typeAdapter is already built, since the super constructor ran initViews before this
        // line.
        typeAdapter.setNewData(types);

        // Example: types [不限, X(id 3)] with a selection of id 3 picks index 1; a null selection
        // stops on the first pass and keeps 0.
        int selectPosition = 0;
        for (int i = 0; i < types.size(); i++) {
            if (selectedType == null) {
                break;
            }
            if (types.get(i).getId() == selectedType.getId()) {
                selectPosition = i;
                break;
            }
        }
        typeAdapter.selectPosition(selectPosition);
    }

    @Override
    public void initViews(Context context, View contentView) {
        typeList = contentView.findViewById(R.id.recyclerStart);
        resetButton = contentView.findViewById(R.id.txtReset);
        finishButton = contentView.findViewById(R.id.txtFinish);

        typeAdapter = new WinCheckAdapter();
        typeList.setLayoutManager(new GridLayoutManager(context, 4));
        typeList.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> typeAdapter.selectPosition(position));

        resetButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == resetButton) {
            typeAdapter.selectPosition(0);
        } else {
            if (listener != null) {
                listener.onTypeSelected(typeAdapter.getSelectedConfig());
            }
            dismiss();
        }
    }

    public void setOnConfigTypeChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    public interface OnStarChangeListener {
        void onTypeSelected(Config type);
    }
}
