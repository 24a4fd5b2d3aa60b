// Stand-in for the mpush Android client entry (mpush-android's MPush.I, copied into the app under
// this name; no Maven coordinate). The push server is a host, so this is a plain stand-in: it
// keeps the configuration and the started/running state, and records message acks. No connection
// is made, so messages reach the app's receivers (actions "com.mpush.*") only when something
// sends such a broadcast.
package com.ty.lsfb.push.mpush.android;

import android.content.Context;
import android.util.Log;

import com.mpush.client.ClientConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Mpush {

    private static final String TAG = "Mpush";

    /** The one client of the process. */
    public static final Mpush showStart = new Mpush();

    private Context context;
    private ClientConfig clientConfig;
    private boolean started;
    private boolean running;
    private final List<Integer> ackedMessageIds = Collections.synchronizedList(new ArrayList<Integer>());

    private Mpush() {
    }

    /** Remembers the application context on first use; returns the client. */
    public synchronized Mpush checkInit(Context context) {
        if (this.context == null && context != null) {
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
        Log.i(TAG, "push client started for " + clientConfig.getUserId() + " via " + clientConfig.getAllotServer());
    }

    public synchronized void stopPush() {
        running = false;
        Log.i(TAG, "push client stopped");
    }

    public synchronized boolean hasStarted() {
        return started;
    }

    public synchronized boolean hasRunning() {
        return running;
    }

    /** Acknowledges a received message (its "push_message_id") to the server. */
    public void ack(int messageId) {
        ackedMessageIds.add(messageId);
    }
}
