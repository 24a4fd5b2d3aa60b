/*
 * City picker. On start it shows a city list fragment and asks SelectLocationPresenter for the
 * client config. showClientConfig stores that config, caches it in MemoryCache and posts it on
 * LiveEventBus under "ClientConfig". Focusing the search box swaps in a fresh result fragment,
 * which receives throttled keywords through HotelMessageCallback; losing focus swaps the list
 * back. A picked city, whether hot or from the list, is matched by name against the config's
 * cities. The match is returned as JSON under "RentCity" with result code 2.
 */
package com.ixrera.lock.module.hotel.city;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import app.hotel.api.HotelClientConfigView;
import app.hotel.api.message.HotelMessageCallback;
import app.util.JsonUtils;
import app.util.LogUtils;
import app.util.RxUtils;
import app.util2.MemoryCache;
import app.util2.KeyboardUtils;

import com.ralbedex.entity.house.City;
import com.ralbedex.entity.house.ClientConfig;
import com.ixrera.lock.base.YMBaseActivity;
import com.ixrera.lock.model.entity.RentCity;
import com.ixrera.lock.module.hotel.city.list.CityListFragment;
import com.ixrera.lock.module.hotel.city.result.CityResultFragment;
import com.ixrera.xiaoyu.R;

import java.util.concurrent.TimeUnit;

public class SelectLocationActivity extends YMBaseActivity<SelectLocationPresenter> implements
        CityListFragment.CityPickListener, HotelClientConfigView, CityResultFragment.CityResultListener {
    @BindView(R.id.tvCity)
    public TextView mTvCity;
    @BindView(R.id.etSearch)
    public EditText mEtSearch;
    @BindView(R.id.tvCancel)
    public TextView mTvCancel;
    @BindView(R.id.layout)
    public FrameLayout mLayout;

    public CityListFragment listFragment;

    public CityResultFragment resultFragment;

    /**
     * Null until the search box first gains focus. Keywords that arrive while it is null are
     * dropped.
     */
    public HotelMessageCallback hotelMessageCallback;

    /**
     * Null until the presenter delivers it. Until then, selecting a city does nothing and the
     * screen stays open.
     */
    public ClientConfig clientConfig;

    public final String tag = SelectLocationActivity.class.getSimpleName();

    /**
     * Tracks the fragment currently visible in mLayout, so the next swichFragment call knows which
     * one to hide.
     */
    public Fragment showFragment;


    public final void initView() {
        LogUtils.logPair(tag, "init");
        bindViewEvents();
        KeyboardUtils.hideKeyboard(this);

        listFragment = CityListFragment.newInstance();
        resultFragment = CityResultFragment.newInstance();

        // showFragment is still null here, so swichFragment just adds listFragment to the
        // container.
        showFragment = swichFragment(mLayout.getId(), showFragment, listFragment);
    }


    public void loadCities() {
        if (presenter != null) {
            presenter.loadClientConfig();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    public SelectLocationPresenter createPresenter() {
        return new SelectLocationPresenter(this);
    }

    public final void bindViewEvents() {
        LogUtils.logPair(tag, "viewSubscribe");

        // Tapping the city label behaves like the back button.
        com.jakewharton.rxbinding2.view.RxView.clicks(mTvCity)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> onBackPressed());

        com.jakewharton.rxbinding2.view.RxView.clicks(mTvCancel)
                .throttleFirst(2, TimeUnit.SECONDS)
                .as(RxUtils.bindLifecycle(this))
                .subscribe(o -> {
                    // Clearing focus makes the focus listener take its false branch, which puts
                    // the city list back.
                    mEtSearch.getText().clear();
                    mEtSearch.clearFocus();
                    KeyboardUtils.hideKeyboard(mEtSearch);
                });

        // throttleLast emits only the latest text in each 500 ms window. For example, "sh", "sha"
        // and "shan" typed within one window forward only "shan".
        com.jakewharton.rxbinding2.widget.RxTextView.afterTextChangeEvents(mEtSearch)
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .compose(RxUtils.ioToMain())
                .as(RxUtils.bindLifecycle(this))
                .subscribe(textViewAfterTextChangeEvent -> {
                    if (textViewAfterTextChangeEvent != null) {
                        Editable editable = textViewAfterTextChangeEvent.editable();
                        if (editable != null) {
                            LogUtils.log("---->" + editable.toString());
                            String keyword = editable.toString();
                            if (hotelMessageCallback != null)
                                hotelMessageCallback.showMessage(keyword);
                        }
                    }

                });

        mEtSearch.setOnFocusChangeListener((view, hasFocus) -> {
            LogUtils.log("hasFocus------------->" + hasFocus);
            if (hasFocus) {
                // Each focus gain builds a new result fragment and makes it the keyword receiver,
                // so keywords go to the fragment just shown.
                resultFragment = CityResultFragment.newInstance();
                hotelMessageCallback = resultFragment;
                showFragment = swichFragment(mLayout.getId(), showFragment, resultFragment);
            } else {
                // The list fragment is rebuilt if missing before it is shown again.
                if (listFragment == null) {
                    listFragment = CityListFragment.newInstance();
                }
                showFragment = swichFragment(mLayout.getId(), showFragment, listFragment);
            }
        });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LogUtils.logPair(tag, "initAttr");
        initView();

        loadCities();
    }

    @Override
    public void onHotCitySelected(String name) {
        Intent intent = new Intent();
        if (clientConfig != null) {
            for (City city :
                    clientConfig.getCitys()) {
                // Names are compared exactly. The loop does not break after finish(), so with
                // duplicate names the intent ends up holding the last match's JSON.
                if (city.getCity_name().equals(name)) {
                    intent.putExtra("RentCity", JsonUtils.toJson(city));
                    setResult(2, intent);
                    finish();
                }
            }
        }
    }

    /**
     * Despite the parameter names, showFragment is the fragment to hide and hideFragment is the
     * one to show. The visible one is hidden if added. The target is shown if already added, or
     * else added to containerId, all in one committed transaction. The target is returned so the
     * caller can store it as the new showFragment.
     */
    public Fragment swichFragment(int containerId, Fragment showFragment, Fragment hideFragment) {
        Fragment from = showFragment;
        Fragment target = hideFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (target.isAdded()) {
            if (from != null && from.isAdded()) {
                transaction.hide(from);
            }

            transaction.show(target).commit();
        } else {
            if (from != null && from.isAdded()) {
                transaction.hide(from);
            }

            transaction.add(containerId, target).commit();
        }

        return target;
    }

    @Override
    public void showClientConfig(ClientConfig clientConfig) {
        // Kept for the name lookups in onHotCitySelected and onCitySelected. It is also cached and
        // broadcast so other screens can read it.
        this.clientConfig = clientConfig;
        MemoryCache.getDefault().put("ClientConfig", clientConfig);
        com.jeremyliao.liveeventbus.LiveEventBus.get("ClientConfig", ClientConfig.class).post(clientConfig);
    }

    @Override
    public void onCitySelected(RentCity city) {
        Intent intent = new Intent();
        if (clientConfig != null) {
            for (City it :
                    clientConfig.getCitys()) {
                // Same matching as onHotCitySelected, using the RentCity's name. The reply holds
                // the config's City rather than the RentCity passed in.
                if (it.getCity_name().equals(city.getCityName())) {
                    intent.putExtra("RentCity", JsonUtils.toJson(it));
                    setResult(2, intent);
                    finish();
                }
            }
        }
    }
}
