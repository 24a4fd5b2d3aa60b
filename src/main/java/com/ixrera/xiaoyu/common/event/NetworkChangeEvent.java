/*
 * Value passed on when connectivity changes: whether a connection exists and its NetworkType from
 * NetworkUtils. The constructor sets both values, and the setters change them later.
 */
package com.ixrera.xiaoyu.common.event;

import com.ixrera.xiaoyu.utils.NetworkUtils.NetworkType;

public class NetworkChangeEvent {
    private boolean mIsConnected;
    /**
     * May be null; nothing here checks it against mIsConnected.
     */
    private NetworkType mNetworkType;

    public boolean isConnected() {
        return mIsConnected;
    }

    public void setConnected(boolean connected) {
        mIsConnected = connected;
    }

    public NetworkType getNetworkType() {
        return mNetworkType;
    }

    public void setNetworkType(NetworkType networkType) {
        mNetworkType = networkType;
    }

    public NetworkChangeEvent(boolean isConnected, NetworkType networkType) {
        mIsConnected = isConnected;
        mNetworkType = networkType;
    }

}
