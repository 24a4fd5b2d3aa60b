/*
 * Compound view for one payment option: a logo, a name, a description and a checkbox, inflated
 * into this layout. setValues fills the view from a YumeiPayObj and keeps that object so
 * getPayType can answer later. Every change to the checkbox is forwarded to an optional listener.
 */
package com.ixrera.xiaoyu.ui.balance.wxpay;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrera.xiaoyu.R;
import com.ixrera.xiaoyu.ui.balance.wxpay.params.YumeiPayObj;

public class YumeiPayItem extends ConstraintLayout implements CompoundButton.OnCheckedChangeListener{

    private YumeiPayObj payObj;
    private ImageView img_wx_logo;
    private TextView txtPayName;
    private TextView txtPayDesc;
    private CheckBox checkPay;
    private PayItemChangeListener payItemChangeListener;

    public YumeiPayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children to this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context)
                .inflate(R.layout.layout_yumeipay_item,this);

        img_wx_logo = findViewById(R.id.img_wx_logo);
        txtPayName = findViewById(R.id.txtPayName);
        txtPayDesc = findViewById(R.id.txtPayDesc);
        checkPay = findViewById(R.id.checkPay);

        // Registered in the constructor, so the setChecked call in setValues also reaches a
        // listener that was set beforehand, if the state actually changes.
        checkPay.setOnCheckedChangeListener(this);
    }

    public void setPayName(String name){
        txtPayName.setText(name);
    }

    public void setPayDesc(String payDesc){
        txtPayDesc.setText(payDesc);
    }

    public void setImgLogo(int drawableId){
        img_wx_logo.setImageResource(drawableId);
    }

    public void setChecked(boolean isChecked){
        checkPay.setChecked(isChecked);
    }

    public boolean isChecked(){
        return checkPay.isChecked();
    }

    /**
     * Must run before getPayType, which reads the stored object and would fail on null otherwise.
     */
    public void setValues(YumeiPayObj payObj){
        this.payObj = payObj;
        setImgLogo(payObj.getLogoId());
        setPayName(payObj.getName());
        setPayDesc(payObj.getModeDesc());
        setChecked(payObj.isCheckStatu());

    }

    public int getPayType(){
        return payObj.getPayType();
    }

    public PayItemChangeListener getPayItemChangeListener() {
        return payItemChangeListener;
    }

    public void setPayItemChangeListener(PayItemChangeListener payItemChangeListener) {
        this.payItemChangeListener = payItemChangeListener;
    }

    /**
     * Fires for both user taps and programmatic setChecked calls; with no listener set the change
     * is simply ignored.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (payItemChangeListener != null){
            payItemChangeListener.itemChange(this,isChecked);
        }

    }

    /**
     * Receives the item whose checkbox changed and its new state.
     */
    public interface PayItemChangeListener{
        void itemChange(YumeiPayItem payItem,boolean isChecked);
    }
}
