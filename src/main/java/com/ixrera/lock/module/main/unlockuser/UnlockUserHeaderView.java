/*
 * Inflates the unlock-user header into itself and passes taps on its scan and add rows to one
 * OnHeaderClickListener. While no listener is set, taps are ignored.
 */
package com.ixrera.lock.module.main.unlockuser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrera.xiaoyu.R;

public class UnlockUserHeaderView extends LinearLayout implements View.OnClickListener {

    /**
     * 添加用户
     */
    public View addLayout;
    /**
     * 扫码添加用户
     */
    public View scannerLayout;

    public OnHeaderClickListener listener;

    public UnlockUserHeaderView(Context context) {
        super(context);
        // Using this as the root attaches the layout's views to this view, which is why
        // findViewById below can reach both rows.
        LayoutInflater.from(context).inflate(R.layout.layout_unlock_user_header,this);

        scannerLayout = findViewById(R.id.layoutScanner);
        addLayout = findViewById(R.id.layoutAdd);

        scannerLayout.setOnClickListener(this);
        addLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(this.listener==null){
            return;
        }

        //扫面二维码
        if(view == scannerLayout){
            listener.onScannerClick();
        }

        //添加用户
        if(view == addLayout){
            listener.onAddClick();
        }
    }

    public OnHeaderClickListener getOnHeaderClickListener() {
        return listener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the hosting fragment, which opens the scan or add screen in response.
     */
    public interface OnHeaderClickListener {
        void onScannerClick();
        void onAddClick();
    }
}
