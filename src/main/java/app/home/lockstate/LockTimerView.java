package app.home.lockstate;

import app.base.SessionView;

/**
 * 智能门锁状态
 */
public interface LockTimerView extends SessionView
{


    /**
     * 当前经过的时间
     */
    public long getElapsedTime();

    /**
     * 刷新状态
     */
    public void refreshState();
}
