/*
 * Drop-down that lists distance labels from a string array resource, with one row checked and the
 * first row checked at the start. Tapping a row moves the check and the remembered index together.
 * Reset returns both to the first row, and finish hands the checked row's text to the registered
 * listener and closes the popup. Views and the adapter are built in initViews, which the base
 * constructor calls before this class's own constructor body runs.
 */
package app.hotel.popup;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ResUtils;

import com.ixrera.lock.module.hotel.pub.StringCheckedAdapter;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.Arrays;

public class DistancePopupWindow extends FilterPopupWindow implements View.OnClickListener {
    public RecyclerView distanceList;
    public TextView resetButton;
    public TextView finishButton;
    public StringCheckedAdapter adapter;
    public OnDistanceSelectListener listener;
    /**
     * Both fields are set in initViews during the super constructor, and they have no
     * initializers, so those values survive once the super call returns; an initializer here would
     * overwrite them.
     */
    private String[] distances;
    private int selectedPosition;

    public DistancePopupWindow(Context context, CompoundButton anchor) {
        super(context, anchor, R.layout.layout_hotel_distance_win);
    }

    @Override
    public void initViews(Context context, View contentView) {
        distanceList = contentView.findViewById(R.id.recyclerDistance);
        resetButton = contentView.findViewById(R.id.txtReset);
        finishButton = contentView.findViewById(R.id.txtFinish);

        String[] array = ResUtils.getStringArray(context, R.array.hotel_distance);
        adapter = new StringCheckedAdapter(new ArrayList<>(Arrays.asList(array)));
        distances = array;
        selectedPosition = 0;
        adapter.setSelectedPosition(0);
        // The lambda's adapter parameter hides the field, so the field is reached through
        // DistancePopupWindow.this.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            DistancePopupWindow.this.adapter.setSelectedPosition(position);
        });
        distanceList.setLayoutManager(new LinearLayoutManager(context));
        distanceList.setAdapter(adapter);
        resetButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == finishButton) {
            if (listener != null) {
                // Reports the selected row's text. Without a listener
                // the popup stays open.
                listener.onDistanceSelected(distances[selectedPosition]);
                dismiss();
            }
        }
        // Reset keeps the popup open and reports nothing.
        if (v == resetButton) {
            selectedPosition = 0;
            adapter.setSelectedPosition(0);
        }
    }

    public void setOnFinishListener(OnDistanceSelectListener listener) {
        this.listener = listener;
    }

    public interface OnDistanceSelectListener {
        void onDistanceSelected(String distance);
    }
}
