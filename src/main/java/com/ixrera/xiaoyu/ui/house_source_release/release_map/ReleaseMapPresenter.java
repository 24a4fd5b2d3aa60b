/*
 * Asks the Baidu geocoder web service to turn the view's latitude and longitude into an address,
 * then hands the parts back to the view. bindView stores the view as the release-map contract. The
 * request goes onto OkHttp's background queue and the reply is read there, so the view callbacks
 * run off the main thread. onDestroy clears the view reference, and the reply handler checks that
 * reference before calling back. unbindView calls the inherited dispose.
 */
package com.ixrera.xiaoyu.ui.house_source_release.release_map;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;
import com.ixrera.xiaoyu.utils.LogUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ReleaseMapPresenter extends BasePresenter implements ReleaseMapContract.Presenter {

    private ReleaseMapContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        // The cast throws ClassCastException if the bound view does not implement
        // ReleaseMapContract.View.
        this.mView = (ReleaseMapContract.View) view;
    }

    @Override
    public void unbindView() {
        dispose();
    }

    @Override
    public void onDestroy() {
        mView = null;
    }

    @Override
    public void onRequestData() {

    }

    public void onRequestAddrInverseGeocoding() {
        // Latitude comes before longitude, in the order of the first two %s slots. The host comes
        // from the app.host.base system property and falls back to the given default when that
        // property is unset.
        String str_url = String.format(System.getProperty("app.host.base", "http://api.map.baidu.com") + "/geocoder/v2/?location=%s,%s&output=json&ak=%s&mcode=%s;%s",
                mView.getLatitude(),
                mView.getLongitude(),
                "YOUR_BAIDU_MAP_AK",
                "YOUR_BAIDU_MAP_MCODE",
                "com.ixrera.xiaoyu");
        Log.i("url", str_url);
        // Each call builds a new client, so requests share no connection pool or cache.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(str_url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (response.isSuccessful()) {
                        // string() reads the whole body and closes it. An IOException thrown here
                        // is caught below and only printed.
                        JSONObject jsonObject = JSON.parseObject(response.body().string());
                        Log.i("okhttp", jsonObject.toJSONString());
                        int status = jsonObject.getIntValue("status");
                        // Any non-zero status ends the handling, and the view then gets no
                        // callback at all.
                        if (status != 0) return;
                        JSONObject resultObject = jsonObject.getJSONObject("result");
                        String sematic_description = resultObject.getString("sematic_description");
                        String formatted_address = resultObject.getString("formatted_address");
                        JSONObject addressComponent = resultObject.getJSONObject("addressComponent");
                        String city = addressComponent.getString("city");
                        String province = addressComponent.getString("province");
                        String district = addressComponent.getString("district");
                        LogUtils.showLog("city----" + city);

                        // The location parts are delivered before the combined address text, so
                        // the view gets two callbacks per successful reply, and none once it is
                        // released.
                        ReleaseMapContract.View view = mView;
                        if (view == null) return;
                        view.onResponseLocation(province, city, district);

                        Log.i("okhttp", sematic_description + "(" + formatted_address + ")");
                        view.onResponseAddrInverseGeocoding(sematic_description + "(" + formatted_address + ")");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

}
