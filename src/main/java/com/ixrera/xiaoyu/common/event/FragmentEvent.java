/*
 * Groups callback interfaces through which a fragment reports to its host activity: a selected id,
 * a refreshed home list or home lock, a request to close loading, and network changes. The
 * receiving side implements an interface and the sending side calls it.
 */
package com.ixrera.xiaoyu.common.event;

import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;

import java.util.List;

/**
 * Fragment向activity发出的Event
 */
public class FragmentEvent {
    /**
    * 刷新获取home数据
     */
    public interface FragmentEventListener {
        void fragmentEvent(long id);
        void refreshHomeListEvent(List<Home> list);
    }

    /**
     * 刷新首页home数据
     */
    public interface FragmentRefreshHomeLockEventListener {
        void fragmentEvent(long id);
        void refreshHomeLockEvent(HomeLock bean);
    }

    /**
     * Carries no data; the call itself is the signal.
     */
    public interface FragmentCloseLoadingEventListener{
        void fragmentCloseLoadingEvent();
    }

    /**
     * 网络改变事件监听
     */
    public interface FragmentNetworkChangeEventListener {
        void networkChangeEvent(NetworkChangeEvent event);
    }
}
