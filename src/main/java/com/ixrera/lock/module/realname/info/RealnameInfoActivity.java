/*
 * Shows the stored identity details of a user who has already passed real-name verification. It
 * reads the current person from the global parameters and fills the name, nation, address, masked
 * ID number, birth date and gender views, then loads the ID photo into the head image. Birth date
 * and gender are derived from the ID number string, not read from separate fields, and only when
 * that string has exactly 18 characters.
 */
package com.ixrera.lock.module.realname.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.data.GlobalParams;
import app.util2.ImageLoader;
import app.api.PictureUrls;

import com.ralbedex.entity.Person;
import com.ralbedex.tools.StringUtil;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.xiaoyu.R;

/**
 * 已经完成实名验证的用户，点击实名验证，显示实名验证的信息
 */
public class RealnameInfoActivity extends YMBaseActivity {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;

    @BindView(R.id.txtTitleNameVal)
    public TextView txtTitleNameVal;
    @BindView(R.id.imgIdCardHead)
    public ImageView imgIdCardHead;
    @BindView(R.id.txtTitleGenderVal)
    public TextView txtTitleGenderVal;
    @BindView(R.id.txtTitleNationVal)
    public TextView txtTitleNationVal;
    @BindView(R.id.txtTitleBirthYearVal)
    public TextView txtTitleBirthYearVal;
    @BindView(R.id.txtTitleBirthMonthVal)
    public TextView txtTitleBirthMonthVal;
    @BindView(R.id.txtTitleBirthDayVal)
    public TextView txtTitleBirthDayVal;
    @BindView(R.id.txtTitleAddrVal)
    public TextView txtTitleAddrVal;
    @BindView(R.id.txtTitleIDNumberVal)
    public TextView txtTitleIDNumberVal;


    /**
     * No presenter is created; the screen only reads global state in initView.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        actionBar.showStartTitleRes(R.string.real_name_info, backClickListener);

        GlobalParams globalParams = GlobalParams.getInstance();
        Person person = globalParams.getPerson();

        // With no stored person the method stops here, leaving every field as the layout defines
        // it and skipping the photo load.
        if (person == null) {
            return;
        }

        String name = person.getName();

        if (StringUtil.isNotEmpty(name)) {
            txtTitleNameVal.setText(name);
        } else {
            txtTitleNameVal.setText("");
        }

        String nation = person.getNational();
        if (!TextUtils.isEmpty(nation)) {
            txtTitleNationVal.setText(nation);
        } else {
            txtTitleNationVal.setText("");
        }

        String address = person.getAddress();
        if (StringUtil.isNotEmpty(address)) {
            txtTitleAddrVal.setText(address);
        } else {
            txtTitleAddrVal.setText("");
        }

        // Only the first and last characters are kept, with sixteen asterisks between, so the
        // shown text is 18 characters long; for 123456789012345678 it shows 1****************8.
        String idcard = person.getPersonCardIDNo();
        if (StringUtil.isNotEmpty(idcard)) {
            String idCard_txt = idcard.substring(0, 1) + "****************" + idcard.substring(idcard.length() - 1);
            txtTitleIDNumberVal.setText(idCard_txt);
        } else {
            txtTitleIDNumberVal.setText("");
        }

        // Characters at indexes 6–9, 10–11 and 12–13 become year, month and day; for
        // 123456789012345678 these are 7890, 12 and 34.
        if (!TextUtils.isEmpty(idcard) && idcard.length() == 18) {
            String year = idcard.substring(6, 10);
            String month = idcard.substring(10, 12);
            String day = idcard.substring(12, 14);

            txtTitleBirthYearVal.setText(year);
            txtTitleBirthMonthVal.setText(month);
            txtTitleBirthDayVal.setText(day);

            // The character at index 16 decides gender by parity: 7 is odd and gives R.string.boy,
            // 8 is even and gives R.string.girl. A non-digit makes Integer.valueOf throw, and the
            // catch blanks the field.
            String str_sex = idcard.substring(16, 17);
            try {
                Integer s_sex = Integer.valueOf(str_sex);
                int sex = s_sex % 2;
                if (sex == 0) {
                    txtTitleGenderVal.setText(R.string.girl);
                } else {
                    txtTitleGenderVal.setText(R.string.boy);
                }
            } catch (Exception e) {
                txtTitleGenderVal.setText("");
            }
        } else {
            txtTitleGenderVal.setText("");
            txtTitleBirthYearVal.setText("");
            txtTitleBirthMonthVal.setText("");
            txtTitleBirthDayVal.setText("");
        }

        // The URL is built from the device, session and user ids plus the person id. The person's
        // photo value, or the session id when it is empty, goes in as the third argument, and
        // R.mipmap.idcard_def_head is the fallback image.
        String personPhotoUrl = PictureUrls.getPersonIdPhotoUrl(globalParams.getDeviceId(),
                globalParams.getSessionId(), globalParams.getUserId(), "" + person.getPersonid());
        ImageLoader.loadImage(this, personPhotoUrl,
                TextUtils.isEmpty(person.getPhoto()) ? globalParams.getSessionId() : person.getPhoto(),
                imgIdCardHead, R.mipmap.idcard_def_head);
    }
}
