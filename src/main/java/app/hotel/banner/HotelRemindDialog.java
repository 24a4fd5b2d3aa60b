/*
 * Builds a fixed reminder dialog whose window is sized to 90% of the screen width and wraps its
 * content height. The only interaction is the exit text, which cancels the dialog. The dialog's
 * layout must contain txtTitle, txtContent and txtExit, because each is looked up by id when the
 * views are set up.
 */
package app.hotel.banner;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrera.xiaoyu.R;

import app.base.BaseDialog;
import me.jessyan.autosize.AutoSizeConfig;

public class HotelRemindDialog extends BaseDialog implements View.OnClickListener{


    public TextView exitButton;

    public HotelRemindDialog(Context context) {
        super(context);

        Window window = this.getWindow();
        if (window!=null){
            int screenWidth = AutoSizeConfig.getInstance().getScreenWidth();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // With an AutoSize screen width of 1080 px, this gives 0.9 × 1080 = 972 px; the cast
            // truncates any fraction.
            layoutParams.width = (int)(0.9f*screenWidth);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            this.getWindow().setAttributes(layoutParams);
        }

    }

    @Override
    public void initView() {

        TextView title = (TextView) this.findViewById(R.id.txtTitle);
        TextView content = (TextView) this.findViewById(R.id.txtContent);
        exitButton = (TextView) this.findViewById(R.id.txtExit);

        exitButton.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_hotel_remind_dialog;
    }

    @Override
    public void onClick(View v) {

        // This is the sole click target wired to this listener, so any click reaching here closes
        // the dialog.
        this.cancel();
    }



}
