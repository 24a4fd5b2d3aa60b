/*
 * Holds one process-wide Retrofit built on OkHttp with 12-second connect and read timeouts,
 * NetLogger request logging, Gson conversion and RxJava 2 call adapters. init must run before
 * create, and checkInit enforces this by throwing. execute subscribes an Observable on the io
 * scheduler, delivers results on the Android main thread and disposes through the given
 * AutoDispose converter.
 */
package app.net;

import com.uber.autodispose.AutoDisposeConverter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *
 *描述 ：retrofit客户端
 **/
@SuppressWarnings("ALL")
public class RetrofitClient {

    public static void init(String baseUrl) {
        // Only the first call builds the client. A later call with a different base URL is
        // ignored, so the first URL stays.
        if (instance != null) return;
        instance = new RetrofitClient(baseUrl);
    }

    public static RetrofitClient instance;

    public Retrofit retrofit;

    public RetrofitClient(String baseUrl) {
        /**
         * okhttp 配置
         */
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS);

        /**
         * 添加拦截器日志
         */
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new NetLogger());

        // BASIC level logs only request and response lines through NetLogger, without headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        //添加日志拦截器到ok
        builder.addInterceptor(interceptor);

        /**
         * retrofit 配置
         */
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Retrofit -> url -> 创建对应接口service
     */
    public static <T> T create(final Class<T> service) {
        // Throws RuntimeException when init has not run, rather than failing with a
        // NullPointerException on instance.
        checkInit();
        return instance.retrofit.create(service);
    }

    public static <T> void execute(Observable<T> observable, Observer<T> observer, AutoDisposeConverter<T> scope) {
        // The scope converter wraps the subscription so it is disposed when the scope ends. Until
        // then, onNext and onError reach the observer on the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(scope)
                .subscribe(observer);
    }

    public static void checkInit() {
        if (instance == null) {
            throw new RuntimeException("RetrofitClient Not Init");
        }
    }
}
