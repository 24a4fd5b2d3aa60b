/*
 * Turns the view's current coordinates into a readable address through an asynchronous
 * reverse-geocoding HTTP request. bindView stores the view, a request reads its latitude and
 * longitude when it starts, and a successful answer calls it back with the address. onDestroy
 * clears the view so that a late answer is dropped.
 */
package com.ixrera.xiaoyu.ui.house_source_release.map;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixrera.xiaoyu.base.BasePresenter;
import com.ixrera.xiaoyu.base.ImpBaseView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MapPresenter extends BasePresenter implements MapContract.Presenter {

    private MapContract.View mView;

    @Override
    public void bindView(ImpBaseView view) {
        // The cast fails unless the view implements MapContract.View.
        mView = (MapContract.View) view;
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

    //逆地址解析
    public void onRequestAddrInverseGeocoding(){
        // A new client per request. The URL puts latitude before longitude, so latitude 31.2 and
        // longitude 121.4 give location=31.2,121.4; the base host comes from the app.host.base
        // system property when set. mView must be bound here, since its coordinates are read on
        // the calling thread before the call is queued.
        OkHttpClient client = new OkHttpClient();

        // 请求地址
        String url = String.format(System.getProperty("app.host.base", "http://api.map.baidu.com") + "/geocoder/v2/?location=%s,%s&output=json&ak=%s&mcode=%s;%s",
                mView.getLatitude(),mView.getLongitude(),"YOUR_BAIDU_MAP_AK","YOUR_SIGNING_CERT_SHA1","com.ixrera.xiaoyu");
        // 生成request
        Request request = new Request.Builder().url(url).build();
        // 请求加入调度
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if( response.isSuccessful()){
                        // string() reads the whole body, which can be consumed only once.
                        String strByJson = response.body().string();
                        JSONObject jsonObject = JSON.parseObject(strByJson);
                        Log.i("okhttp",jsonObject.toJSONString());
                        int status = jsonObject.getIntValue("status");
                        // Status 0 counts as success; any other status leaves the view untouched.
                        if (status == 0){

                            JSONObject json = jsonObject.getJSONObject("result");

                            // The two fields are joined as description(address); a description A
                            // and an address B give "A(B)".
                            String sematic_description = json.getString("sematic_description");

                            String formatted_address = json.getString("formatted_address");

                            Log.i("okhttp",sematic_description+"("+formatted_address+")");

                            // the view may already be released when the response arrives
                            MapContract.View view = mView;
                            // The local copy keeps the null check and the call on the same
                            // reference even if onDestroy clears mView in between; this callback
                            // runs on an OkHttp worker thread, so the view must move the text to
                            // the main thread.
                            if (view != null) {
                                view.onResponseAddrInverseGeocoding(sematic_description+"("+formatted_address+")");
                            }
                        }
                    }
                }catch (IOException ex){
                    // IO errors while reading the body are printed and otherwise dropped.
                    ex.printStackTrace();
                }
            }
        });
    }

}
