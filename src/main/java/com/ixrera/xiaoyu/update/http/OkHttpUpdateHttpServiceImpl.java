/*
 * Serves XUpdate's HTTP needs with one shared OkHttp client. asyncGet and asyncPost build the
 * request from the parameter map and both go through enqueue, which turns a 2xx body into
 * onSuccess and any other status or I/O failure into onError. download streams the apk to
 * path/fileName while reporting progress. It tracks each running call by its url in mDownloads, so
 * cancelDownload can stop it from another thread.
 */
package com.ixrera.xiaoyu.update.http;

import android.support.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate's network layer on OkHttp: the version check (GET with query parameters or POST as a
 * form) and the apk download with progress. Callbacks come on OkHttp's threads.
 */
public class OkHttpUpdateHttpServiceImpl implements IUpdateHttpService {
    /**
     * Connect and read timeouts are 10 seconds each; the read timeout applies to each read, so a
     * long download keeps running as long as data flows.
     */
    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    /**
     * A concurrent map, because entries are removed on OkHttp's worker threads while
     * cancelDownload may run on any thread. It is keyed by url, so a second download of the same
     * url replaces the first entry.
     */
    private final Map<String, Call> mDownloads = new ConcurrentHashMap<>();

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, before any callback
        // runs.
        HttpUrl httpUrl = HttpUrl.get(url);
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Values go through String.valueOf, so a null value is sent as the text "null".
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                body.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, final Callback callBack) {
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // try-with-resources closes the body on every path; body.string() reads the whole
                // body into memory.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        callBack.onSuccess(body.string());
                    } else {
                        // A non-2xx status becomes an IOException such as "HTTP 404 Not Found".
                        callBack.onError(new IOException("HTTP " + response.code() + " " + response.message()));
                    }
                } catch (IOException e) {
                    callBack.onError(e);
                }
            }
        });
    }

    @Override
    public void download(final String url, String path, String fileName, final DownloadCallback callback) {
        final File file = new File(path, fileName);
        Call call = mClient.newCall(new Request.Builder().url(url).get().build());
        // Registered before the call starts, so a cancelDownload issued right away can find it.
        mDownloads.put(url, call);
        // onStart runs on the caller's thread; every later callback runs on an OkHttp thread.
        callback.onStart();
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                mDownloads.remove(url);
                callback.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    long total = body.contentLength();
                    long written = 0;
                    File dir = file.getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + dir);
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            written += read;
                            // contentLength is -1 when the server sends no length, and then no
                            // progress is reported; for example, 4,096 of 16,384 bytes gives 0.25.
                            if (total > 0) {
                                callback.onProgress(written / (float) total, total);
                            }
                        }
                    }
                    callback.onSuccess(file);
                } catch (IOException e) {
                    callback.onError(e);
                } finally {
                    // Removed whether the download succeeded or failed.
                    mDownloads.remove(url);
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        Call call = mDownloads.remove(url);
        if (call != null) {
            // A cancelled call ends either in onFailure or in a read error, and both reach
            // callback.onError.
            call.cancel();
        }
    }
}
