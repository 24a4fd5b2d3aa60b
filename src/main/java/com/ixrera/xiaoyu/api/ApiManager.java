/*
 * Hands out Retrofit proxies for BaseApi, RentApi and BalanceApi, each with a Gson converter and
 * an RxJava2 call adapter. The base URL comes from the xy.api.base system property, with a fixed
 * fallback. Every proxy runs on an OkHttp client from configClient. That client has
 * CustomInterceptor as an application interceptor, basic logging as a network interceptor, and
 * ten-second connect and read timeouts. toSubscribe moves work to the IO scheduler and delivers
 * results on the Android main thread. BaseRetrofitCallback sends non-2xx responses to onFailure.
 */
package com.ixrera.xiaoyu.api;

import android.support.annotation.NonNull;

import com.ixrera.xiaoyu.okhttp.CustomInterceptor;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {
    private static ApiManager mApiManager;
    private static BaseApi mBaseApi;
    private static RentApi mRentApi;
    private static BalanceApi balanceApi;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ApiManager getInstance() {
        if (mApiManager == null) {
            mApiManager = new ApiManager();
        }
        return mApiManager;
    }


    /**
     * Returns the cached field when it is set; otherwise it returns a proxy built by
     * configRetrofits.
     */
    public BalanceApi getBalanceApi() {
        if (balanceApi == null) {
            return configRetrofits(BalanceApi.class);
        } else {
            return balanceApi;
        }
    }


    public BaseApi getBaseApi() {
        if (mBaseApi == null) {
            return configRetrofit(BaseApi.class);
        } else {
            return mBaseApi;
        }
    }

    public RentApi getRentApi() {
        if (mRentApi == null) {
            return configRetrofits(RentApi.class);
        } else {
            return mRentApi;
        }
    }

    /**
     * System.getProperty returns the fallback URL when the property is unset. Retrofit rejects a
     * base URL whose path does not end in '/', so an override must end with a slash.
     */
    private <T> T configRetrofit(Class<T> tClass) {
        return new Retrofit.Builder()
                .client(configClient())
                .baseUrl(System.getProperty("xy.api.base", "https://www.service-host.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(tClass);
    }

    private <T> T configRetrofits(Class<T> tClass) {
        return new Retrofit.Builder()
                .client(configClient())
                .baseUrl(System.getProperty("xy.api.base", "https://www.service-host.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(tClass);
    }

    /**
     * 配置client
     */
    private OkHttpClient configClient() {
        // The HttpLoggingInterceptor constructor takes a Logger, so here CustomInterceptor also
        // serves as the sink for log lines. BASIC logs the request line and the response code,
        // time and size, without headers or bodies.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new CustomInterceptor());
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new CustomInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);
        // As a network interceptor, logging sees each request as it goes on the wire, after the
        // application interceptor has run, and once per redirect or retry.
        builder.addNetworkInterceptor(logInterceptor);
        return builder.build();
    }

    /**
     * 配置订阅
     */
    public static <T> void toSubscribe(Observable<T> o, Observer<T> s) {
        // The subscription and the network call run on the IO pool, and disposal also happens
        // there. onNext, onError and onComplete arrive on the main thread, so the observer may
        // touch views.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Callback基层
     */
    public abstract static class BaseRetrofitCallback<T> implements Callback<T> {
        public abstract void onSuccess(Call<T> call, Response<T> response);

        /**
         * No-op progress hook for subclasses to override.
         */
        public void onLoading(long total, long progress) {
        }

        @Override
        public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
            // isSuccessful is true only for codes 200–299. Any other code, for example 404, goes
            // to onFailure with the HTTP reason phrase as the message, so subclasses still have to
            // implement Callback.onFailure.
            if (response.isSuccessful()) {
                onSuccess(call, response);
            } else {
                onFailure(call, new Throwable(response.message()));
            }
        }

    }
}
