/*
 * Lets the user pick one of their own homes, or name a new one, and then moves on to
 * LockAliasActivity with a device serial. initView sets up a three-column grid and at once asks
 * HousePresenter to load homes. The presenter answers with setHomeList and refresh, or with
 * showEmpty on failure. The Next button goes through presenter.onNextClicked, which reads
 * isEditable, getName and getHome from this class and ends in setHome, with either the chosen home
 * or one the server has just created. The name of a new home travels through editHouse, which the
 * dialog fills even while that field is hidden.
 */
package com.ixrera.lock.module.lock.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.JsonUtils;
import app.ui.lock.home.HomeView;
import app.util2.AppNavigator;
import app.util2.StringUtils;
import app.dialog.InputDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralbedex.sharedata.Home;
import com.ixrera.lock.base.YMActionBar;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.module.lock.alias.LockAliasActivity;
import com.ixrera.xiaoyu.R;

import java.util.ArrayList;
import java.util.List;

public class HouseActivity extends YMBaseActivity<HousePresenter> implements HomeView {

    @BindView(R.id.actionBar)
    public YMActionBar actionBar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.editHouse)
    public EditText editHouse;
    @BindView(R.id.layoutRetry)
    public ViewGroup layoutRetry;

    public HouseAdapter adapter;

    /**
     * Device serial read from the launching intent and passed on unchanged to LockAliasActivity;
     * it stays null if the intent has none.
     */
    public String serial;

    public static String SERIAL_EXTRA = "serial";

    @Override
    public int getLayoutId() {
        return R.layout.activity_house;
    }

    @Override
    public HousePresenter createPresenter() {
        return new HousePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        actionBar.showStartTitleRes(R.string.cfg_house, backClickListener);

        adapter = new HouseAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Any tap selects the tile. Tile 0 is the placeholder that setHomeList adds, so tapping it
        // also opens the name dialog.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                adapter.setSelectedPosition(position);
                if (position == 0) {
                    showNewHouseDialog();
                }
            }
        });

        // Must run after the adapter exists, because the load result is delivered into it.
        loadSerialAndHomes();
    }

    @Override
    public String getName() {
        return editHouse.getText().toString();
    }

    @Override
    public void setHome(Home home) {
        // Finishing right after starting the next screen means a back press from LockAliasActivity
        // does not return here.
        Intent intent = new Intent(this, LockAliasActivity.class);
        intent.putExtra("home", JsonUtils.toJson(home));
        intent.putExtra(SERIAL_EXTRA, serial);
        startActivity(intent);
        finish();
    }

    @Override
    public void setHomeList(List<Home> list) {
        if (list != null) {
            List<Home> removeList = new ArrayList<>();
            // The session phone must parse as a long, or parseLong throws NumberFormatException;
            // homes whose user id differs from it are dropped.
            long userId = Long.parseLong(getUserPhone());
            for (Home home : list) {
                if (home.getUserId() != userId) {
                    removeList.add(home);
                }
            }
            // Removals are collected during the loop and applied after it, so the list is never
            // changed while it is being iterated.
            list.removeAll(removeList);
        }
        if (list == null || list.size() <= 0) {
            // With no homes for this user, the plain text field replaces the grid, and isEditable
            // then always reports true.
            editHouse.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            editHouse.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // The empty Home at index 0 is drawn as the add tile. Example: homes A and B become
            // tiles [add, A, B], and picking A gives selected position 1.
            list.add(0, new Home());
            adapter.setNewData(list);
        }
    }

    @Override
    public Home getHome() {
        // Null when nothing is selected or only the add tile is.
        return adapter.getSelectedHome();
    }

    @OnClick(R.id.btnNext)
    public void onNextStep() {
        presenter.onNextClicked();
    }

    @Override
    public boolean isEditable() {
        // A visible field means there is no grid to pick from, so Next always creates a home from
        // the typed name.
        if (editHouse.getVisibility() == View.VISIBLE) {
            return true;
        }
        int position = adapter.getSelectedPosition();
        String name = editHouse.getText().toString();
        // In grid mode, Next creates a home only when the add tile is selected and the dialog has
        // already put a name into the hidden field. With A selected at position 1 this returns
        // false, so the presenter uses getHome instead.
        return position == 0 && !TextUtils.isEmpty(name);
    }

    @Override
    @OnClick(R.id.layoutRetry)
    public void onRetryEvent() {
        presenter.loadHomes();
    }

    @Override
    public void refresh() {
        layoutRetry.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showEmpty() {
        layoutRetry.setVisibility(View.VISIBLE);
    }

    public void loadSerialAndHomes() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // The serial is read before loading starts, so it is already set by the time setHome can
        // run.
        serial = intent.getStringExtra(SERIAL_EXTRA);
        onRetryEvent();
    }

    public void showNewHouseDialog() {
        InputDialog dialog = new InputDialog(this, R.string.plz_input_new_house);
        // Limits the typed name to 15 characters.
        dialog.setMaxLength(15);
        dialog.setOnConfirmListener(new InputDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String text) {
                String name = StringUtils.normalizeSpaces(text);
                boolean isNameValid = AppNavigator.isNameValid(name);
                // Validation, including the duplicate check against aliases already in the grid,
                // uses the space-normalized name, but the raw text is what gets stored below.
                // addHouse normalizes it again before sending.
                if (TextUtils.isEmpty(name) || !isNameValid || adapter.containsAlias(name)) {
                    showMessageRes(R.string.name_error);
                    // A rejected name is handled like a cancel, which clears the selection only if
                    // no earlier name is held.
                    onCancel();
                    return;
                }
                // The hidden field carries the name to getName, and tile 0 shows it in place of
                // the add icon.
                editHouse.setText(text);
                adapter.setFirstAlias(text);
            }

            @Override
            public void onCancel() {
                String name = editHouse.getText().toString();
                // Keeping the selection when a name exists lets an earlier accepted name stay
                // selected after a later dialog is dismissed.
                if (TextUtils.isEmpty(name)) {
                    adapter.setSelectedPosition(-1);
                }
            }
        });
        dialog.show();
    }
}
