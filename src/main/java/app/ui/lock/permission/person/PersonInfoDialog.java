/*
 * Confirmation dialog that shows one person's head image, loaded through ImageLoader.loadGrayHead,
 * along with their display name and primary phone, and reports the user's answer through
 * PersonInfoListener. The constructor fills the views that initView looks up, wires both buttons
 * to onClick, narrows the window to 80% of the screen width and adds a back-key handler. Confirm
 * maps to onConfirm, while both the cancel button and the back key map to onCancel. After either
 * button's callback, the dialog dismisses itself.
 */
package app.ui.lock.permission.person;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.PictureUrls;
import app.base.BaseDialog;
import app.base.SessionView;
import app.util2.AppNavigator;
import app.util2.ImageLoader;

import com.ralbedex.entity.Person;
import com.ixrera.lock.model.entity.ImgFetcherObj;
import com.ixrera.xiaoyu.R;

import me.jessyan.autosize.AutoSizeConfig;

public class PersonInfoDialog extends BaseDialog implements View.OnClickListener {

    public ImageView headImage;
    public TextView nameText, phoneText;
    public TextView cancelButton, confirmButton;

    /**
     * Receives both the confirm and cancel outcomes; when it is null, the buttons only dismiss and
     * the back key triggers no callback.
     */
    public PersonInfoListener confirmListener;

    public PersonInfoDialog(SessionView sessionView, Person person) {
        super(sessionView.getContext2());

        // The image request is built from the session view and the person and loaded with the
        // session view's context; headImage and the text views must already be assigned by
        // initView at this point.
        ImgFetcherObj fetcherObj = PictureUrls.buildPersonImgFetcher(sessionView, person);
        ImageLoader.loadGrayHead(sessionView.getContext2(), fetcherObj, headImage);

        nameText.setText(AppNavigator.getDisplayName(person));
        phoneText.setText(person.getPrimaryPhone());

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        Window window = getWindow();
        if (window != null) {
            // 80% of the screen width, truncated to an int; for example, 1080 px gives 864.
            int screenWidth = AutoSizeConfig.getInstance().getScreenWidth();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (screenWidth * 0.8f);
            getWindow().setAttributes(params);
        }

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP gives one onCancel per back press rather than one
                // each for key down and key up.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (confirmListener != null) {
                        confirmListener.onCancel();
                    }
                }
                // Returning false leaves the key unconsumed, so the dialog's normal back handling
                // still runs after onCancel.
                return false;
            }
        });
    }

    @Override
    public void initView() {
        headImage = (ImageView) findViewById(R.id.imgHead);
        nameText = (TextView) findViewById(R.id.txtNameValue);
        phoneText = (TextView) findViewById(R.id.txtPhoneValue);
        cancelButton = (TextView) findViewById(R.id.txtCancel);
        confirmButton = (TextView) findViewById(R.id.txtConfirm);

    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss; with no listener set, a click only dismisses.
        if (v == confirmButton && confirmListener != null) {
            confirmListener.onConfirm();
        }
        if (v == cancelButton && confirmListener != null) {
            confirmListener.onCancel();
        }
        dismiss();
    }

    /**
     * Replaces the listener used by both buttons and the back key.
     */
    public void setOnConfirmListener(PersonInfoListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_person_info_dialog;
    }

    public interface PersonInfoListener {
        void onConfirm();

        void onCancel();
    }
}
