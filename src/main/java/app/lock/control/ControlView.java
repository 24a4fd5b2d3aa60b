package app.lock.control;

import app.base.SessionView;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.model.entity.FamilyLocker;
import com.ixrera.lock.model.entity.LockerShortcutCfg;

/**
 * 智能门锁控制接口
 */

public interface ControlView extends SessionView {
    /**
     * 开门
     */
    public void openLock();

    /**
     * 关门
     */
    public void closeLock();

    /**
     * 下一事件
     */
    public void onNextEvent();

    /**
     * 获取门锁
     */
    public SmartLock getLock();

    /**
     * 获取家庭信息
     */
    public Home getHome();

    /**
     * 获取家庭锁
     */
    public HomeLock getHomeLock();

    /**
     * 获取家庭锁信息
     */
    public FamilyLocker getFamilyLocker();

    /**
     * 获取快捷配置
     */
    public LockerShortcutCfg getShortcutCfg();

    /**
     * 保存快捷修改
     */
    public void saveShortcut(String lockCode, String newName, String cabinetCode, String cabinetName, boolean editable);

}
