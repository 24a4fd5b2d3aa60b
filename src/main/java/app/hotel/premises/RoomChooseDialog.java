/*
 * Bottom-anchored, full-width dialog that lists five room counts and reports the chosen one. A tap
 * on a row stores and highlights its position. Finish reports that position to the listener, and
 * cancel or the back key report onCancel. Both buttons act and close the dialog only when a
 * listener is set, so setListener should be called before the dialog is used.
 */
package app.hotel.premises;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseDialog;

import com.ixrera.lock.module.hotel.pub.StringCheckedAdapter;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class RoomChooseDialog extends BaseDialog {

    public RecyclerView roomRecycler;
    public StringCheckedAdapter roomAdapter;
    public TextView cancelButton;
    public TextView finishButton;

    /**
     * This is a zero-based row index, not a room count: tapping "3间" stores 2. It stays 0 until a
     * row is tapped, so finishing without a tap reports the first row.
     */
    public int selectedRoom;

    public RoomChooseListener listener;


    public RoomChooseDialog(Context context) {
        super(context);

        Window window = this.getWindow();
        if (window != null){
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Combined with MATCH_PARENT width, this pins the dialog to the bottom edge across the
            // full screen width.
            params.gravity = Gravity.BOTTOM;
            this.getWindow().setAttributes(params);
        }


    }

    @Override
    public void initView() {

        roomRecycler = (RecyclerView) this.findViewById(R.id.recyclerRoom);
        cancelButton = (TextView) this.findViewById(R.id.txtCancel);
        finishButton = (TextView) this.findViewById(R.id.txtFinish);

        List<String> roomList = new ArrayList<>();


        // Row order defines the index mapping: position n is the label for n+1 rooms.
        roomList.add("1间");
        roomList.add("2间");
        roomList.add("3间");
        roomList.add("4间");
        roomList.add("5间");

        roomAdapter = new StringCheckedAdapter(roomList);
        roomRecycler.setAdapter(roomAdapter);
        roomRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(roomRecycler.getContext()));

        roomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The stored index and the adapter's highlight are updated together, so what Finish
            // reports always matches the highlighted row.
            selectedRoom = position;
            roomAdapter.setSelectedPosition(position);
        });


        cancelButton.setOnClickListener(v -> {
            // With no listener, the click is ignored entirely and the dialog stays open.
            if (listener!=null){
                listener.onCancel();
                this.cancel();
            }
        });

        finishButton.setOnClickListener(v -> {
            if (listener!=null){
                // The listener is notified before cancel(), so it sees the selection while the
                // dialog is still showing.
                listener.onRoomSelected(selectedRoom);
                this.cancel();
            }
        });




        // Back key reports a cancel but lets the dialog handle the key as usual
        this.setOnKeyListener((dialog, keyCode, event) -> {
            // Returning false lets the default back handling still close the dialog.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                // Only the key release is handled, so a single back press reports onCancel once
                // even though the key listener also receives the key-down event.
                if (listener!=null){
                    listener.onCancel();
                }
            }
            return false;
        });



    }

    /**
     * Returns this so the listener can be chained onto construction; the click handlers read the
     * field when clicked, so setting it after the views are built still takes effect.
     */
    public RoomChooseDialog setListener(RoomChooseListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_room_choose_dialog;
    }

    /**
     * onRoomSelected receives the zero-based row index, so callers add 1 to get the room count.
     */
    public interface RoomChooseListener {
        void onRoomSelected(int selectedRoom);

        void onCancel();
    }


}
