package app.lock.setup;

import app.base.SessionView;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;

/**
 * 智能门锁绑定
 */
public interface SetupView extends SessionView {
    /**
     * 恢复出厂设置
     */
    public void reset();

    /**
     * 智能门锁绑定
     */
    public void setupLock(Home home, SmartLock lock, String lockCode);

    /**
     * 获取房源
     */
    public Home getHome();

    /**
     * 获取门锁编码
     */
    public String getLockCode();

    /**
     * 获取序列号
     */
    public String getSerial();

}
