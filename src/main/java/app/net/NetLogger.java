/*
 * Sends each OkHttp logging line to Android's error-level log under the net_request tag.
 */
package app.net;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class NetLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.e("net_request", "log: " + message);
    }
}
