/*
 * Builds a Retrofit instance whose OkHttp client presents a client certificate from a bundled BKS
 * key store, while server certificates are checked against the platform's default trust store. The
 * constructor assembles the client once and keeps the Retrofit object. getService then turns
 * annotated interfaces into proxies against that base URL. Only the RxJava2 call adapter is
 * registered and no converter is added, so service methods are limited to what those and
 * Retrofit's built-ins accept.
 */
package com.ixrera.xiaoyu.api;

import android.content.Context;

import com.ixrera.xiaoyu.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit2 Https配置
 */
public class ApiClientHttps {
    /**
     * Set once in the constructor and shared by every getService call.
     */
    private Retrofit retrofitClient;

    /**
     * @param context 上下文环境
     * @param url     服务器地址
     */
    public ApiClientHttps(Context context, String url) {
        retrofitClient = new Retrofit.Builder()
                .client(getClient(context))
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 获取一个OkHttp客户端
     */
    private OkHttpClient getClient(Context context) {
        SSLSocketFactory sslSocketFactory;
        X509TrustManager x509TrustManager = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("X509");
            KeyStore keyStore = KeyStore.getInstance("BKS");
            // The raw resource is read as a BKS key store, and the same password is used both to
            // load the store and to unlock its private keys in kmf.init.
            InputStream input = context.getResources().openRawResource(R.raw.yumei);
            char[] psw = "ym1234".toCharArray();
            keyStore.load(input, psw);
            kmf.init(keyStore, psw);
            // The key managers supply the client certificate, and null trust managers leave server
            // verification to the platform defaults.
            sslContext.init(kmf.getKeyManagers(), null, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
            // 使用系统默认的证书校验，与 SSLContext 的默认信任配置一致
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            // Keeps the last X509TrustManager the default factory returns; if there were none, it
            // would stay null.
            for (TrustManager trustManager : tmf.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager) trustManager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while loading or initialising, such as a wrong password or an unreadable
            // resource, ends up as this unchecked exception, so the constructor fails.
            throw new RuntimeException("Https Init Run Error");
        }
        return new OkHttpClient.Builder().sslSocketFactory(sslSocketFactory, x509TrustManager)
                .build();
    }

    /**
     * 利用反射机制获取给定class的对象实例代理。
     *
     * @param service 接口类型
     * @return 接口实例
     */
    @SuppressWarnings("unchecked")
    public <T> T getService(final Class<T> service) {
        return retrofitClient.create(service);
    }


}
