/*
 * Reacts to connectivity broadcasts by reading the current connection state and network type and
 * passing them, wrapped in one NetworkChangeEvent, to a single optional listener. The listener is
 * set from outside and replaced on each call to setEventListener. Broadcasts with any other action
 * are ignored.
 */
package com.ixrera.xiaoyu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixrera.xiaoyu.common.event.NetworkChangeEvent;
import com.ixrera.xiaoyu.utils.NetworkUtils;

import java.util.Objects;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private NetworkChangeEventListener mEventListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Objects.equals keeps a broadcast with a null action from throwing; such a broadcast
        // simply matches nothing.
        if (Objects.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
            boolean network = NetworkUtils.isConnected();
            final NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
            // Both values are read before the null check, so they are queried even when no
            // listener is set.
            if (mEventListener != null) {
                mEventListener.networkChangeEvent(new NetworkChangeEvent(network, type));
            }
        }
    }

    public void setEventListener(NetworkChangeEventListener eventListener) {
        mEventListener = eventListener;
    }

    public interface NetworkChangeEventListener {
        void networkChangeEvent(NetworkChangeEvent event);
    }
}
