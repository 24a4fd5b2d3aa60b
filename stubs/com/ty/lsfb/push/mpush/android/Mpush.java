// Stand-in for the mpush Android client entry (mpush-android's MPush.I, copied into the app under
// this name; no Maven coordinate). Own code from the app's calls: it keeps the configuration and
// the started/running state, and once started it fetches, every POLL_MS, what the push server (the
// configuration's allot server, "push/messages" under it) holds for its user id, and hands each
// message to the app's package as the broadcast "com.mpush.MESSAGE_RECEIVED" (extras
// "push_message_id" and "push_message", the message's UTF-8 bytes). Acks are recorded here.
package com.ty.lsfb.push.mpush.android;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mpush.client.ClientConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Mpush {

    private static final String TAG = "Mpush";
    private static final long POLL_MS = 200;

    /** The one client of the process. */
    public static final Mpush showStart = new Mpush();

    private Context context;
    private ClientConfig clientConfig;
    private boolean started;
    private boolean running;
    private Thread connection;
    private final List<Integer> ackedMessageIds = Collections.synchronizedList(new ArrayList<Integer>());

    private Mpush() {
    }

    /** Remembers the application context; returns the client. */
    public synchronized Mpush checkInit(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        return this;
    }

    public synchronized Mpush setClientConfig(ClientConfig clientConfig) {
        this.clientConfig = clientConfig;
        return this;
    }

    /** Starts the client with the set configuration; without one it stays stopped. */
    public synchronized void startPush() {
        if (context == null || clientConfig == null) {
            Log.w(TAG, "startPush without checkInit/setClientConfig");
            return;
        }
        started = true;
        running = true;
        connection = new Thread(this::receive, "mpush-client");
        connection.setDaemon(true);
        connection.start();
        Log.i(TAG, "push client started for " + clientConfig.getUserId() + " via " + clientConfig.getAllotServer());
    }

    public synchronized void stopPush() {
        running = false;
        connection = null;
        Log.i(TAG, "push client stopped");
    }

    public synchronized boolean hasStarted() {
        return started;
    }

    public synchronized boolean hasRunning() {
        return running;
    }

    /** Records the ack of a received message (its "push_message_id"). */
    public void ack(int messageId) {
        ackedMessageIds.add(messageId);
    }

    /** The connection's loop: ends when the client is stopped or started again. */
    private void receive() {
        Handler main = new Handler(Looper.getMainLooper());
        while (true) {
            final Context app;
            ClientConfig config;
            synchronized (this) {
                if (connection != Thread.currentThread()) {
                    return;
                }
                app = context;
                config = clientConfig;
            }
            try {
                JSONArray messages = fetch(config);
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject m = messages.getJSONObject(i);
                    final Intent intent = new Intent("com.mpush.MESSAGE_RECEIVED");
                    intent.setPackage(app.getPackageName());
                    intent.putExtra("push_message_id", m.getInt("id"));
                    intent.putExtra("push_message", m.getString("content").getBytes(StandardCharsets.UTF_8));
                    main.post(() -> app.sendBroadcast(intent));
                }
            } catch (IOException | JSONException e) {
                Log.w(TAG, "push server: " + e);
            }
            try {
                Thread.sleep(POLL_MS);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** What the push server holds for this client's user id: its answer's "obj" array. */
    private static JSONArray fetch(ClientConfig config) throws IOException, JSONException {
        String server = config.getAllotServer();
        URL url = new URL((server.endsWith("/") ? server : server + "/") + "push/messages?userId="
                + URLEncoder.encode(config.getUserId(), "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new JSONObject(out.toString("UTF-8")).getJSONArray("obj");
        } finally {
            c.disconnect();
        }
    }
}
