/*
 * Picker dialog with three image-source rows: capture, phone album and stored image. initView
 * binds each MenuView, sets its icon and title, and registers the dialog as its click listener.
 * onClick matches the tapped view against those stored fields, tells the HeadMenuListener set
 * through setOnHeadMenuListener, and then always dismisses.
 */
package app.lock.menu3;

import android.content.Context;
import android.view.View;

import app.base.PickerBaseDialog;

import com.ixrera.lock.widget.MenuView;
import com.ixrera.xiaoyu.R;

public class HeadMenuDialog extends PickerBaseDialog implements View.OnClickListener {
    public MenuView captureView;
    public MenuView albumView;
    public MenuView storeView;

    public HeadMenuListener listener;


    public HeadMenuDialog(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        captureView = (MenuView) findViewById(R.id.menuCapture);
        albumView = (MenuView) findViewById(R.id.menuAlbum);
        storeView = (MenuView) findViewById(R.id.menuStore);

        captureView.setIcon(R.drawable.capture);
        captureView.setTitle(R.string.capture);

        albumView.setIcon(R.drawable.album);
        albumView.setTitle(R.string.from_phone_album);

        storeView.setIcon(R.drawable.store);
        storeView.setTitle(R.string.store_img);

        captureView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        storeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a tap still dismisses the dialog but reports no choice.
        if (listener != null) {
            // Views are compared by identity with the fields initView stored, so a click from any
            // other view only dismisses.
            if (view == captureView) {
                listener.onCaptureSelected();
            }
            if (view == albumView) {
                listener.onAlbumSelected();
            }
            if (view == storeView) {
                listener.onStoreSelected();
            }
        }
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_head_menu_dialog;
    }

    public void setOnHeadMenuListener(HeadMenuListener listener) {
        this.listener = listener;
    }

    public interface HeadMenuListener {
        void onCaptureSelected();

        void onAlbumSelected();

        void onStoreSelected();
    }
}
