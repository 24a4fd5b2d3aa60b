/*
 * Runs YMApp's start, then sends a sticky connectivity broadcast carrying the active network info.
 * After each activity is created, it delivers that broadcast again through the main looper, once
 * per receiver. This gives receivers registered during an activity's onCreate the broadcast later,
 * the way a phone does, rather than inside the registering call.
 */
package com.ixrera.lock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The host's Application: Robolectric takes "Test" + the manifest's Application class from the
 * test class path, for every test and the start. It is YMApp, and holds what the system holds on a
 * phone: a sticky connectivity broadcast for the connected network.
 */
public class TestYMApp extends YMApp {
    @Override
    public void onCreate() {
        super.onCreate();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        Intent connected = new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, cm.getActiveNetworkInfo());
        sendStickyBroadcast(connected);
        // A phone hands a sticky broadcast to a newly registered receiver through the main looper,
        // after the onCreate that registered it; Robolectric calls onReceive inside registerReceiver.
        Set<BroadcastReceiver> handed = Collections.newSetFromMap(new WeakHashMap<>());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
                // Posting defers the hand-out until the main looper runs, after the activity's
                // onCreate has returned.
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (ShadowApplication.Wrapper w : shadowOf(TestYMApp.this).getRegisteredReceivers()) {
                        // Only receivers whose filter matches the connectivity action are handed
                        // the broadcast, and each of them only once.
                        if (w.getIntentFilter().matchAction(connected.getAction()) && handed.add(w.getBroadcastReceiver())) {
                            w.getBroadcastReceiver().onReceive(w.getContext(), connected);
                        }
                    }
                });
            }

            // The remaining callbacks are required by the interface and do nothing here; only the
            // post-created one is used.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
