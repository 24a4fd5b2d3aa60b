/*
 * Holds one callback interface through which a NetworkChangeEvent is handed to a listener.
 */
package com.ixrera.xiaoyu.common.event;

public class NetworkChangeFragmentEvent {
    /**
     * 网络改变事件监听
     */
    public interface NetworkChangeFragmentEventListener {
        void networkChangeEvent(NetworkChangeEvent event);
    }
}
