/*
 * Edits a NotOpenDoorSettingHead received as JSON in the "NotOpendoorSettingList" extra and
 * returns the edited copy under the same key as the activity result. initView wires the views, the
 * time-row adapter and the switch listeners, then calls loadSettings, which parses the head into
 * settingHead and pushes its rows, Y/N flags and phone numbers into the views through fillViews.
 * While the screen is open, the switch listeners write flags into settingHead, and rows are added,
 * edited or removed through TimeConfigActivity and the delete dialog. saveSettings then gathers
 * the entered numbers through collectPhones and stores them with the adapter's rows.
 */
package com.ixrera.lock.module.lock.notify.special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.JsonUtils;
import app.data.GlobalParams;
import app.dialog.RemindDialog;
import app.dialog.SpacingItemDecoration;
import app.lock.setup2.SetupView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.entity.NotOpenDoorPhone;
import com.ralbedex.entity.NotOpenDoorSettingHead;
import com.ralbedex.entity.NotOpendoorSettingRow;
import com.ixrera.frame.base.mvp.BasePresenter;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.notify.PhoneReceiveView;
import com.ixrera.lock.module.lock.notify.config.TimeConfigActivity;
import com.ixrera.lock.widget.SwitchView;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpecialFocusActivity extends YMBaseActivity implements SetupView {
    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.recyclerTimes)
    public RecyclerView recyclerTimes;

    @BindView(R.id.messageView)
    public SwitchView messageView;
    @BindView(R.id.smsView)
    public SwitchView smsView;
    @BindView(R.id.phoneMsgValue)
    public PhoneReceiveView phoneMsgValue;

    @BindView(R.id.phoneCallView)
    public SwitchView phoneCallView;
    @BindView(R.id.phoneCallValue)
    public PhoneReceiveView phoneCallValue;

    /**
     * Stays null when the intent has no JSON; fillViews then does nothing, saveSettings closes the
     * screen without a result, and collectPhones is only reached when it is set.
     */
    public NotOpenDoorSettingHead settingHead;

    public SpecialFocusAdapter adapter;

    /**
     * Filled only by collectPhones during saveSettings and then stored on settingHead; created
     * empty in initView, so it never holds numbers read from the intent.
     */
    public List<NotOpenDoorPhone> phones;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_focus;
    }

    /**
     * Called last in initView, after the adapter and the listeners exist; a missing intent or an
     * empty extra leaves the defaults set up in initView untouched.
     */
    public void loadSettings() {
        Intent intent = getIntent();

        if (intent == null)
            return;

        String json = intent.getStringExtra("NotOpendoorSettingList");

        if (!TextUtils.isEmpty(json)) {
            settingHead = JsonUtils.fromJson(json, NotOpenDoorSettingHead.class);
            fillViews();
        }
    }

    /**
     * The switch listeners are already attached, so checking smsView can fire onPhoneMsgEvent,
     * which shows phoneMsgValue and fills in the account phone; the lines after it then overwrite
     * that with the stored numbers. Each status is compared with "Y", so any other value leaves
     * its switch off.
     */
    public final void fillViews() {
        if (settingHead == null) return;

        if (settingHead.getNots() != null) {
            adapter.setNewData(settingHead.getNots());
        }

        if (settingHead.getAppstatus().equals("Y")) {
            messageView.getSwitchView().setChecked(true);
        } else {
            messageView.getSwitchView().setChecked(false);
        }

        if (settingHead.getMessagestatus().equals("Y")) {
            smsView.getSwitchView().setChecked(true);
            phoneMsgValue.setVisibility(View.VISIBLE);

            // Type 0 entries are SMS recipients, and only the first two are shown: with three of
            // them, the third is not shown and is not returned, because saveSettings rebuilds the
            // phones from the fields. With none, the field falls back to the account phone from
            // GlobalParams.
            List<NotOpenDoorPhone> phoneList = settingHead.getPhones();

            if (phoneList != null) {
                List<NotOpenDoorPhone> msgList = new ArrayList<>();
                for (NotOpenDoorPhone item : phoneList) {
                    if (item.getType() == 0) {
                        msgList.add(item);
                    }
                }
                if (msgList.size() <= 0) {
                    phoneMsgValue.setPhoneVal01(GlobalParams.getInstance().getPhone());
                } else {
                    NotOpenDoorPhone p1 = msgList.get(0);
                    phoneMsgValue.setPhoneVal01(p1.getPhone());
                    if (msgList.size() > 1) {
                        NotOpenDoorPhone p2 = msgList.get(1);
                        //先模拟点击显示手机平两个输入框
                        phoneMsgValue.onClick(null);
                        phoneMsgValue.setPhoneVal02(p2.getPhone());
                    }
                }
            }
        } else {
            smsView.getSwitchView().setChecked(false);
        }

        if (settingHead.getPhonestatus().equals("Y")) {
            phoneCallView.getSwitchView().setChecked(true);
            // The call field stays hidden even when calls are on, but collectPhones still reads it
            // because the switch is checked.
            phoneCallValue.setVisibility(View.GONE);

            // Same selection as for SMS, applied to type 1 entries.
            List<NotOpenDoorPhone> phoneList = settingHead.getPhones();

            if (phoneList != null) {
                List<NotOpenDoorPhone> callList = new ArrayList<>();
                for (NotOpenDoorPhone item : phoneList) {
                    if (item.getType() == 1) {
                        callList.add(item);
                    }
                }
                if (callList.size() <= 0) {
                    phoneCallValue.setPhoneVal01(GlobalParams.getInstance().getPhone());
                } else {
                    NotOpenDoorPhone p1 = callList.get(0);
                    phoneCallValue.setPhoneVal01(p1.getPhone());
                    if (callList.size() > 1) {
                        NotOpenDoorPhone p2 = callList.get(1);
                        //先模拟点击显示手机平两个输入框
                        phoneCallValue.onClick(null);
                        phoneCallValue.setPhoneVal02(p2.getPhone());
                    }
                }
            }
        } else {
            phoneCallView.getSwitchView().setChecked(false);
        }
    }

    /**
     * Appends to phones without clearing it. Each value from getReceiveValues of a checked channel
     * becomes a NotOpenDoorPhone tagged with settingHead's lock id. settingHead must be non-null,
     * and saveSettings checks that before calling.
     */
    public final void collectPhones() {
        if (smsView.getSwitchView().isChecked()) {
            if (phoneMsgValue.getReceiveValues() != null && phoneMsgValue.getReceiveValues().length > 0) {
                List<String> mList = new ArrayList<>(Arrays.asList(phoneMsgValue.getReceiveValues()));
                if (mList.size() > 0) {
                    for (String s : mList) {
                        NotOpenDoorPhone p = new NotOpenDoorPhone();
                        p.setLockid(settingHead.getLockid());
                        p.setPhone(s);
                        p.setType(0);
                        phones.add(p);
                    }
                }
            }
        }
        // initView and onPhoneCallEvent keep the call switch on, so call numbers are collected
        // here as well.
        if (phoneCallView.getSwitchView().isChecked()) {
            if (phoneCallValue.getReceiveValues() != null && phoneCallValue.getReceiveValues().length > 0) {
                List<String> mList = new ArrayList<>(Arrays.asList(phoneCallValue.getReceiveValues()));
                if (mList.size() > 0) {
                    for (String s : mList) {
                        NotOpenDoorPhone p = new NotOpenDoorPhone();
                        p.setLockid(settingHead.getLockid());
                        p.setPhone(s);
                        p.setType(1);
                        phones.add(p);
                    }
                }
            }
        }
    }

    /**
     * Position -1 with no row JSON means a new row. onActivityResult reads the position back from
     * the result so that updateTimeRow knows which row to change, and it accepts the result only
     * for request code 10026.
     */
    public void openTimeConfig(int position, NotOpendoorSettingRow item) {
        Intent intent = new Intent(this, TimeConfigActivity.class);
        intent.putExtra("position", position);
        if (item != null) {
            String json = JsonUtils.toJson(item);
            intent.putExtra("NotOpendoorSetting", json);
        }

        startActivityForResult(intent, 10026);
    }

    /**
     * Removes the row from the adapter only on confirm; the removal reaches settingHead only when
     * saveSettings copies the adapter's data.
     */
    public void confirmDelete(int position) {
        RemindDialog dialog = new RemindDialog(SpecialFocusActivity.this, getResources()
                .getString(R.string.delete_special_focus_setting));
        dialog.setCancelCallback(new RemindDialog.RemindActionListener() {
            @Override
            public void onConfirm() {
                adapter.remove(position);
            }

            @Override
            public void onCancel() {
                //nothing to do
            }
        });
        dialog.show();
    }

    /**
     * Does nothing if the input method service is unavailable.
     */
    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null)
            return;

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies only results for request 10026 that carry a non-empty row JSON. A missing
        // position becomes -1, which updateTimeRow treats as a new row.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10026 && data != null) {
                String json = data.getStringExtra("NotOpendoorSetting");
                if (TextUtils.isEmpty(json)) return;
                NotOpendoorSettingRow newItem = JsonUtils.fromJson(json, NotOpendoorSettingRow.class);
                int position = data.getIntExtra("position", -1);
                updateTimeRow(position, newItem);
            }
        }

    }

    public void onAppMsgEvent(CompoundButton buttonView, boolean isChecked) {
        String value = isChecked ? "Y" : "N";
        if (settingHead != null) {
            settingHead.setAppstatus(value);
        }
    }

    public void onPhoneCallEvent(CompoundButton buttonView, boolean isChecked) {
        // Forces the switch back on, so calls cannot be turned off from this screen; the flag is
        // then written from isChecked.
        buttonView.setChecked(true);
        String value = isChecked ? "Y" : "N";
        if (settingHead != null) {
            settingHead.setPhonestatus(value);
        }
    }

    /**
     * Turning SMS on prefills the first field with the account phone. Turning it off hides and
     * resets the field, so collectPhones gathers no SMS numbers.
     */
    public void onPhoneMsgEvent(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            phoneMsgValue.setVisibility(View.VISIBLE);
            String phone = GlobalParams.getInstance().getPhone();
            phoneMsgValue.setPhoneVal01(phone);
        } else {
            phoneMsgValue.setVisibility(View.GONE);
            phoneMsgValue.resetView();
        }
        String value = isChecked ? "Y" : "N";
        if (settingHead != null) {
            settingHead.setMessagestatus(value);
        }
    }

    /**
     * Order matters. Phone validation runs first and blocks saving, and only phoneMsgValue is
     * validated. A null settingHead closes the screen without a result. An empty row list forces
     * all three flags to "N" before the phones and rows are stored.
     */
    public void saveSettings() {
        List<NotOpendoorSettingRow> list = adapter.getData();
        if (!phoneMsgValue.isValid()) {
            showMessageRes(R.string.plz_input_right_phone);
            return;
        }

        if (settingHead == null) {
            finish();
            return;
        }

        if (list.size() <= 0) {
            settingHead.setAppstatus("N");
            settingHead.setMessagestatus("N");
            settingHead.setPhonestatus("N");
        }

        collectPhones();

        // Replaces the phones that came in with the intent, so the result holds only what the
        // fields contain now.
        settingHead.setPhones(phones);
        settingHead.setNots(list);

        Intent intent = new Intent();
        intent.putExtra("NotOpendoorSettingList", JsonUtils.toJson(settingHead));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must exist before saveSettings can run, since collectPhones appends to it.
        phones = new ArrayList<>();
        actionBar.showStartTitleRes(R.string.special_focus_time, backClickListener);
        actionBar.showEndTitleRes(R.string.finish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSettings();
            }
        });

        hideSoftInput(phoneCallValue.getEdit1());
        hideSoftInput(phoneCallValue.getEdit2());

        messageView.setTitle(R.string.app_msg_notify);
        smsView.setTitle(R.string.phone_msg_notify);
        phoneCallView.setTitle(R.string.phone_call_notify);

        recyclerTimes.setLayoutManager(new LinearLayoutManager(this));
        recyclerTimes.addItemDecoration(new SpacingItemDecoration());
        adapter = new SpecialFocusAdapter();
        recyclerTimes.setAdapter(adapter);
        // Added as a footer, so it sits after all rows and never takes an item position; clicking
        // it opens TimeConfigActivity for a new row.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_special_focus_item_foot, null);

        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTimeConfig(-1, null);
            }
        });
        adapter.addFooterView(headView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SpecialFocusAdapter mAdapter = SpecialFocusActivity.this.adapter;
                NotOpendoorSettingRow item = mAdapter.getItem(position);
                openTimeConfig(position, item);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // SpecialFocusAdapter.convert registers txtDel as a child click target; clicks on
                // other child views are ignored.
                if (view.getId() == R.id.txtDel) {
                    confirmDelete(position);
                }
            }
        });

        messageView.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onAppMsgEvent(buttonView, isChecked);
            }
        });

        smsView.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onPhoneMsgEvent(buttonView, isChecked);
            }
        });

        //不可编辑 默认勾选开启手机来电通知
        phoneCallView.getSwitchView().setChecked(true);
        // Calls are fixed on: the switch and the number field are hidden. The field is preset with
        // the account phone, so collectPhones still has a number when settingHead has no type 1
        // entry.
        phoneCallView.getSwitchView().setVisibility(View.GONE);
        phoneCallValue.setVisibility(View.GONE);
        String phone = GlobalParams.getInstance().getPhone();
        phoneCallValue.setPhoneVal01(phone);

        // Attached after the setChecked(true) above, so that preset does not run onPhoneCallEvent
        // while settingHead is still null.
        phoneCallView.getSwitchView().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onPhoneCallEvent(buttonView, isChecked);
            }
        });

        // Must stay last, because fillViews needs the adapter and relies on the listeners set
        // above.
        loadSettings();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * A negative or out-of-range position appends the row. Otherwise only the start time, end time
     * and weekdays are copied into the existing object; for example, position 1 with 3 rows edits
     * the second row in place. setNewData with the same list then redraws the rows.
     */
    public final void updateTimeRow(int position, NotOpendoorSettingRow newItem) {
        if (newItem == null) return;

        List<NotOpendoorSettingRow> rows = adapter.getData();
        if (position < 0) {
            rows.add(newItem);
        } else {
            if (position >= rows.size()) {
                rows.add(newItem);
            } else {
                //有更新
                NotOpendoorSettingRow oldItem = rows.get(position);
                oldItem.setStarttime(newItem.getStarttime());
                oldItem.setEndtime(newItem.getEndtime());
                oldItem.setWeekday(newItem.getWeekday());
            }
        }
        adapter.setNewData(rows);
    }

}
