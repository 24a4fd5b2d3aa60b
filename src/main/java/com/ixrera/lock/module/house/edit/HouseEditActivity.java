/*
 * Form screen for creating or editing a house record tied to a lock. It is the view half of a
 * presenter pair. initView sets up each field and its pickers, then loadIntentData fills the form
 * from the JSON extras for the lock and any existing house information. The Next button calls the
 * presenter's submit, which calls back into buildHomeInformation to copy the fields into homeInfo.
 * On success, onSaveSuccess either opens the picture screen or a gallery picker, whose result
 * returns through onActivityResult to the presenter's uploadPictures. The pickers and
 * buildHomeInformation share the chosen values held in lock, typeOption, orientationOption,
 * patternVal and homeInfo.
 */
package com.ixrera.lock.module.house.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.util.ResUtils;
import app.data.HomeDataStore;
import app.core.lock.module.house.form.HouseEditView;
import common.app.main.module.house.common.HouseLayoutFormatter;
import common.app.main.module.house.common.ImageLoadEngine;
import app.dialog.ChooseDialog;
import app.dialog.HousePatternDialog;
import app.dialog.RemindHintDialog;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.house.HomeInformation;
import com.ralbedex.entity.house.Picture;
import com.ralbedex.sharedata.HomeLock;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.HouseEditOption;
import com.ixrera.lock.model.entity.HousePatternVal;
import com.ixrera.lock.model.entity.LockSerialNo;
import com.ixrera.lock.model.entity.YMLock;
import com.ixrera.lock.module.house.picture.HousePictureActivity;
import com.ixrera.lock.widget.InputValueView;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class HouseEditActivity extends YMBaseActivity<HouseEditPresenter> implements HouseEditView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.houseName)
    public InputValueView houseName;
    @BindView(R.id.houseType)
    public InputValueView houseType;
    @BindView(R.id.lockSerialNo)
    public InputValueView lockSerialNo;
    @BindView(R.id.houseCode)
    public InputValueView houseCode;
    @BindView(R.id.housePattern)
    public InputValueView housePattern;
    @BindView(R.id.houseOrientation)
    public InputValueView houseOrientation;
    @BindView(R.id.houseArea)
    public InputValueView houseArea;
    @BindView(R.id.houseFloor)
    public InputValueView houseFloor;
    @BindView(R.id.houseNumber)
    public InputValueView houseNumber;
    @BindView(R.id.btnNext)
    public Button btnNext;


    /**
     * Parsed from the "ymLock" extra. Its home supplies the alias shown as the house name, the id
     * used to look up locks and to create a new record, and the alias sent with the save request.
     */
    public YMLock lock;
    /**
     * Stays null until a type is loaded or picked. buildHomeInformation turns null into property
     * -1, which submit rejects.
     */
    public HouseEditOption typeOption;
    public HouseEditOption orientationOption;
    /**
     * Room counts from the pattern dialog or the loaded record. While it is null,
     * buildHomeInformation leaves the record's counts as they are.
     */
    public HousePatternVal patternVal;
    /**
     * Comes from the "homeInformation" extra, or is created on the first buildHomeInformation
     * call. onSaveSuccess replaces it with the server's copy. Each build changes this same object
     * in place rather than making a new one.
     */
    public HomeInformation homeInfo;


    @Override
    public int getLayoutId() {
        return R.layout.activity_house_edit;
    }

    /**
     * Runs at the end of initView so the text watchers are already attached. Setting the area text
     * therefore passes through applySquareMeterSuffix, so a loaded area of 85.0 shows as "85.0m2".
     */
    public void loadIntentData() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }
        String ymLock = intent.getStringExtra("ymLock");
        if (!TextUtils.isEmpty(ymLock)) {
            lock = JsonUtils.fromJson(ymLock, YMLock.class);
        }
        // When a lock is given, the house name is fixed to its home alias and cannot be edited.
        if (null != lock) {
            houseName.getEdit().setEnabled(false);
            houseName.getEdit().setText(lock.getHome().getAlias());
        }

        String strHomeInformation = intent.getStringExtra("homeInformation");

        if (!TextUtils.isEmpty(strHomeInformation)) {
            homeInfo = JsonUtils.fromJson(strHomeInformation, HomeInformation.class);
        }

        if (null != homeInfo) {
            typeOption = HouseLayoutFormatter.getHouseTypeOption(this, homeInfo.getHomeProperty());
            houseType.getEdit().setText(typeOption.getTitle());
            // Type value 1 shows the code and serial fields filled from the record and hides the
            // house number. Any other type blanks and hides them instead, matching the type picker
            // in initView.
            if (typeOption.getValue() == 1) {
                houseNumber.setVisibility(View.GONE);
                houseCode.setVisibility(View.VISIBLE);
                lockSerialNo.setVisibility(View.VISIBLE);
                houseCode.setValue(homeInfo.getCode());
                lockSerialNo.setValue(homeInfo.getSerialNumber());
            } else {
                houseNumber.setVisibility(View.VISIBLE);
                houseCode.setValue("");
                lockSerialNo.setValue("");
                lockSerialNo.setVisibility(View.GONE);
                houseCode.setVisibility(View.GONE);
            }

            patternVal = HouseLayoutFormatter.patternOf(homeInfo);
            String strPattern = HouseLayoutFormatter.formatPattern(this, patternVal);
            housePattern.getEdit().setText(strPattern);
            orientationOption = HouseLayoutFormatter.orientationOf(this, homeInfo.getHomeOrientation());
            houseOrientation.getEdit().setText(orientationOption.getTitle());
            houseArea.getEdit().setText(homeInfo.getHomeArea() + "");
            houseFloor.getEdit().setText(homeInfo.getHomeFloor() + "");
            houseNumber.getEdit().setText(homeInfo.getHomeNumber());
        }
    }



    /**
     * 选择锁序列号
     */
    public void selectLockSerialNo() {
        // Reads the locks of the current lock's home from HomeDataStore. With no locks nothing
        // happens. With exactly one lock its serial is filled in directly, with no status check.
        // With several locks a chooser lists them.
        List<HomeLock> lockList = HomeDataStore.getInstance().getHomeLocks(lock.getHome().getId());
        if (null == lockList || lockList.size() <= 0) {
            return;
        }

        if (lockList.size() == 1) {
            String serialNumber = lockList.get(0).getSerialNumber();
            lockSerialNo.setValue(serialNumber);
        } else {
            List<LockSerialNo> itemList = new ArrayList<>();
            for (HomeLock lock : lockList) {
                // Each entry is "serial(name)". The listener cuts the title at the first "(", so
                // "A123(Front)" gives back "A123", which is then used to look the lock up again.
                itemList.add(new LockSerialNo(lock.getSerialNumber() + "(" + lock.getName() + ")"));
            }
            ChooseDialog<LockSerialNo> dialog = new ChooseDialog<>(this, "请选择房屋的锁序列号", itemList);
            dialog.setOnOptionSelectListener(item -> {
                String id = item.getTitle();
                String serialNumber = id.substring(0, id.indexOf("("));
                HomeLock homeLock = HomeDataStore.getInstance().getHomeLock(serialNumber);
                // Only an enabled lock is accepted. Otherwise a message is shown and the field
                // keeps its previous value.
                if (homeLock.getStatus() != SmartLock.STATUS_ENABLED) {
                    showMessageRes(R.string.active_lock_try);
                    return;
                }
                lockSerialNo.setValue(serialNumber);
            });
            dialog.show();
        }
    }




    /**
     *
     * 将房间改为网络房 提示
     */
    public void showNetRoomHint() {
        String string = ResUtils.getString(this, R.string.house_change2netroom_hint);
        String tttle = ResUtils.getString(this, R.string.house_change2netroom_title);
        RemindHintDialog dialog = new RemindHintDialog(this, string, tttle);
        dialog.show();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // Each picker field below is set to not focusable in touch mode, so a tap runs its click
        // listener to open a dialog instead of starting text entry.
        actionBar.showStartTitleRes(R.string.house_edit, backClickListener);

        houseName.setTitle(R.string.house_name);
        houseName.setEditEnable(true);

        houseType.setTitle(R.string.house_type);
        houseType.setEditEnable(true);
        houseType.getEdit().setFocusableInTouchMode(false);
        houseType.getEdit().setFocusable(true);
        houseType.getEdit().setOnClickListener(v -> {
            List<HouseEditOption> houseTypeList = HouseLayoutFormatter.getHouseTypeOptions(HouseEditActivity.this);
            String strType = ResUtils.getString(HouseEditActivity.this, R.string.house_type);
            ChooseDialog<HouseEditOption> dialog = new ChooseDialog<>(HouseEditActivity.this, strType, houseTypeList);
            dialog.setOnOptionSelectListener(item -> {
                typeOption = item;
                houseType.getEdit().setText(typeOption.getTitle());
                // Changing the type always blanks the code and serial, and further down the house
                // number as well, so values entered for one type are never carried over to
                // another.
                houseCode.setValue("");
                lockSerialNo.setValue("");
                if (typeOption.getValue() == 1) {
                    houseCode.setVisibility(View.VISIBLE);
                    lockSerialNo.setVisibility(View.VISIBLE);
                    houseNumber.setVisibility(View.GONE);
                    // Type 1 needs a lock serial, so the lock chooser opens straight after the
                    // type is picked.
                    selectLockSerialNo();
                } else {
                    houseNumber.setVisibility(View.VISIBLE);
                    houseCode.setVisibility(View.GONE);
                    lockSerialNo.setVisibility(View.GONE);
                    // Type value 2 only adds an informational hint dialog; the fields are laid out
                    // the same as for the other non-1 types.
                    if (typeOption.getValue() == 2) {
                        showNetRoomHint();
                    }
                }
                houseNumber.setValue("");

            });
            dialog.show();
        });

        houseCode.setTitle(R.string.house_code);
        houseCode.setEditEnable(true);
        // The code is limited to 8 characters, and the watcher below upper-cases it as it is
        // typed, so "ab1" becomes "AB1".
        houseCode.setMaxLength(8);
        houseCode.getEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is detached before setText, otherwise setText would call
                // afterTextChanged again without end. The cursor is moved back to the end because
                // setText resets it.
                houseCode.getEdit().removeTextChangedListener(this);
                houseCode.getEdit().setText(s.toString().toUpperCase());
                houseCode.getEdit().setSelection(s.length());
                houseCode.getEdit().addTextChangedListener(this);
            }
        });

        lockSerialNo.setTitle(R.string.lock_serial_no);
        lockSerialNo.setEditEnable(true);
        lockSerialNo.getEdit().setFocusableInTouchMode(false);
        lockSerialNo.getEdit().setFocusable(true);
        lockSerialNo.getEdit().setOnClickListener(v -> selectLockSerialNo());

        housePattern.setTitle(R.string.house_pattern);
        housePattern.setEditEnable(true);
        housePattern.getEdit().setFocusableInTouchMode(false);
        housePattern.getEdit().setFocusable(true);
        housePattern.getEdit().setOnClickListener(v -> {
            HousePatternDialog dialog = new HousePatternDialog(this);
            dialog.setOnHousePatternListener(housePatternVal -> {
                patternVal = housePatternVal;
                String pattern = HouseLayoutFormatter.formatPattern(this, patternVal);
                housePattern.getEdit().setText(pattern);
            });
            dialog.show();
        });

        houseOrientation.setTitle(R.string.house_orientation);
        houseOrientation.setEditEnable(true);
        houseOrientation.getEdit().setFocusableInTouchMode(false);
        houseOrientation.getEdit().setFocusable(true);
        houseOrientation.getEdit().setOnClickListener(v -> {
            List<HouseEditOption> houseOrientationList = HouseLayoutFormatter.listOrientationOptions(HouseEditActivity.this);
            String strOrigentation = ResUtils.getString(HouseEditActivity.this, R.string.house_orientation);
            ChooseDialog<HouseEditOption> dialog = new ChooseDialog<>(HouseEditActivity.this, strOrigentation, houseOrientationList);
            dialog.setOnOptionSelectListener(item -> {
                orientationOption = item;
                houseOrientation.getEdit().setText(orientationOption.getTitle());
            });
            dialog.show();
        });

        houseArea.setTitle(R.string.house_area);
        houseArea.setEditEnable(true);
        houseArea.setNumberInput();
        houseArea.getEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so clearing the field does not bring the unit back.
                if (s.length() <= 0) {
                    return;
                }

                // Detached for the same reason as the code field: applySquareMeterSuffix calls
                // setText, which would otherwise run this watcher again.
                houseArea.getEdit().removeTextChangedListener(this);
                applySquareMeterSuffix(houseArea.getEdit());
                houseArea.getEdit().addTextChangedListener(this);
            }
        });
        houseArea.getEdit().setOnClickListener(v -> {
            // Moves the cursor in front of the unit so typed digits land before it. For "85m2"
            // (length 4) the cursor goes to 2.
            if (houseArea.getEdit().getText().toString().endsWith("m2")) {
                houseArea.getEdit().setSelection(houseArea.getEdit().getText().length() - 2);
            }
        });
        houseArea.getEdit().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Gaining focus does not itself fire a click, so a click is posted 100 ms later to
                // run the cursor placement above.
                houseArea.getEdit().getHandler().postDelayed(() -> houseArea.getEdit().performClick(), 100);
            }
        });

        houseFloor.setTitle(R.string.house_floor);
        houseFloor.setEditEnable(true);
        houseFloor.setNumberInput();

        houseNumber.setTitle(R.string.house_number);
        houseNumber.setEditEnable(true);

        // Must come after the field setup above, because filling the fields relies on their
        // watchers and visibility rules.
        loadIntentData();
    }

    @OnClick({R.id.btnNext})
    public void onAddOrUpdate() {
        presenter.submit();
    }

    @Override
    public YMLock getLock() {
        return lock;
    }

    @Override
    public HomeInformation buildHomeInformation() {
        if (null == homeInfo) {
            homeInfo = new HomeInformation();
            try {
                long userId = Long.parseLong(getUserPhone());
                homeInfo.setUserId(userId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            homeInfo.setHomeId(lock.getHome().getId());
        }

        if (null != typeOption) {
            homeInfo.setHomeProperty(typeOption.getValue());
            //是商用房，取酒店编码和锁序列号
            if (typeOption.getValue() == 1) {
                homeInfo.setCode(houseCode.getEdit().getText().toString());
                homeInfo.setSerialNumber(lockSerialNo.getEdit().getText().toString());
            } else {
                homeInfo.setCode("");
                homeInfo.setSerialNumber("");
            }
        } else {
            homeInfo.setHomeProperty(-1);
        }
        if (null != orientationOption) {
            homeInfo.setHomeOrientation(orientationOption.getValue());
        }

        if (null != patternVal) {
            // The pattern's living-room count goes into the offices field. The bedroom, kitchen,
            // toilet and balcony counts map to their like-named fields.
            homeInfo.setRooms_num(patternVal.getBedroom());
            homeInfo.setOffices_num(patternVal.getLivingroom());
            homeInfo.setKitchen_num(patternVal.getKitchen());
            homeInfo.setToilet_num(patternVal.getToilet());
            homeInfo.setBalcony_num(patternVal.getBalcony());
        }

        try {
            String strArea = houseArea.getEdit().getText().toString().trim();
            String strAreaNew = strArea;
            // The display unit is stripped before parsing, so "85.5m2" becomes 85.5. Blank or
            // non-numeric text falls into the catch and stores 0.
            if (strAreaNew.endsWith("m2")) {
                strAreaNew = strAreaNew.substring(0, strAreaNew.length() - 2);
            }
            float area = Float.valueOf(strAreaNew);
            homeInfo.setHomeArea(area);
        } catch (Exception ex) {
            ex.printStackTrace();
            homeInfo.setHomeArea(0.0F);
        }

        try {
            String strFloor = houseFloor.getEdit().getText().toString().trim();
            // Blank or non-numeric text stores 0, which submit rejects for type 1.
            int floor = Integer.valueOf(strFloor);
            homeInfo.setHomeFloor(floor);
        } catch (Exception ex) {
            ex.printStackTrace();
            homeInfo.setHomeFloor(0);
        }

        String strNumber = houseNumber.getEdit().getText().toString().trim();
        homeInfo.setHomeNumber(strNumber);

        return homeInfo;
    }

    @Override
    public void onSaveSuccess(HomeInformation homeInformation) {
        if (null != homeInformation) {
            homeInfo = homeInformation;
        }
        if (null == homeInformation) {
            showMessageRes(R.string.data_error);
            finish();
            return;
        }
        List<Picture> pictureList = homeInfo.getPictures();
        // If the record already has pictures, it is passed as JSON to the picture screen.
        // Otherwise a gallery of up to 9 compressed images opens, and its result comes back under
        // request code 188.
        if (pictureList != null && pictureList.size() > 0) {
            Intent intent = new Intent(HouseEditActivity.this, HousePictureActivity.class);
            String json = JsonUtils.toJson(homeInfo);
            intent.putExtra("homeInformation", json);
            startActivity(intent);
            finish();
        } else {
            PictureParameterStyle mPictureParameterStyle = new PictureParameterStyle();
            mPictureParameterStyle.isOpenCheckNumStyle = true;
            mPictureParameterStyle.isOpenCompletedNumStyle = false;
            mPictureParameterStyle.pictureStatusBarColor = ResUtils.getColor(this, R.color.colorTheme);
            mPictureParameterStyle.pictureTitleBarBackgroundColor = ResUtils.getColor(this, R.color.colorTheme);
            mPictureParameterStyle.pictureCheckedStyle = R.drawable.picture_box_check_style;

            PictureSelector.create(HouseEditActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)
                    .minimumCompressSize(100)
                    .theme(R.style.picture_white_style)
                    .loadImageEngine(ImageLoadEngine.create())
                    .setPictureStyle(mPictureParameterStyle)//动态自定义相册主题
                    .maxSelectNum(9)
                    .cutOutQuality(70)/*剪裁/压缩 质量 70*/
                    .forResult(188);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, and cancelled picks, are ignored.
        if (requestCode != 188 || resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
        // Picking no images counts as done: a success message is shown and the screen closes
        // without uploading.
        if (mediaList.size() <= 0) {
            showMessageRes(R.string.modify_success);
            finish();
            return;
        }
        presenter.uploadPictures(mediaList);
    }

    /**
     * Keeps the area text ending in "m2", with the "2" shown half-size as a superscript. If only
     * "m2" remains, the field is cleared. If the text ends in "m" (the "2" was deleted), the "2"
     * is added back. Otherwise every "m2" is removed and one is appended at the end, so "85"
     * becomes "85m2" and a digit typed after the unit, "85m23", becomes "853m2".
     */
    public void applySquareMeterSuffix(EditText editText) {
        if (editText.getText().toString().trim().equals("m2")) {
            editText.setText("");
            return;
        }
        String numstr = editText.getText().toString();
        if (numstr.endsWith("m")) {
            numstr += "2";
        } else {
            numstr = numstr.replace("m2", "");
            numstr += "m2";
        }
        int textSize = (int) editText.getTextSize();
        SpannableStringBuilder unit = new SpannableStringBuilder(numstr);
        // Both spans cover only the last character, the "2".
        unit.setSpan(new SuperscriptSpan(), numstr.length() - 1, numstr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        unit.setSpan(new AbsoluteSizeSpan(textSize / 2), numstr.length() - 1, numstr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setText(unit);
        // Places the cursor just before the unit, at index 2 for "85m2".
        editText.setSelection(numstr.length() - 2);
    }

    @Override
    public HouseEditPresenter createPresenter() {
        return new HouseEditPresenter(this);
    }
}
