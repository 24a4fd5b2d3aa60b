package app.lock.options;

import android.view.View;
import android.widget.CompoundButton;

import app.base.SessionView;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectives;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLock;
import com.ixrera.lock.model.entity.LockerShortcutCfg;

/**
 * 门锁授权
 */

public interface OptionsView extends SessionView {
    /**
     * 获取房源
     */
    public Home getHome();

    /**
     * 设置权限人
     */
    public void addPerson(Person locker);

    /**
     * 获取设备
     */
    public SmartLock getLock();

    /**
     * 是否启用密码
     */
    public boolean isPasswdEnabled();

    /**
     * 管理员
     */
    public boolean isAdmin();

    /**
     * 是否联网(录入密码一栏显示时)
     */
    public boolean isNetworkOn();

    /**
     * 是否允许远程开门
     */
    public boolean isRemoteOpen();

    /**
     * 修改权限人
     */
    public void setPerson(Person owner);

    /**
     * 密码提示
     */
    public String getPasswdHint();

    /**
     * 确认事件
     */
    public void onConfirmEvent();

    /**
     * 家庭锁
     */
    public HomeLock getHomeLock();

    /**
     * 获取最大数量
     */
    public int getMaxCount();

    /**
     * 是否已确认
     */
    public boolean isConfirmed();

    /**
     * 权限所有者
     */
    public Person getOwner();

    /**
     * 是否随机密码
     */
    public boolean isRandomEnabled();

    /**
     * 随机密码点击事件
     */
    public void onRandomPassEvent();

    /**
     * 远程授权点击事件
     */
    public void onRemotePassEvent();

    /**
     * 获取用户名
     */
    public String getUserName2();

    /**
     * 获取快捷配置
     */
    public LockerShortcutCfg getShortcutCfg();

    /**
     * 设置快捷配置
     */
    public void setShortcut(LockerShortcutCfg shortcutCfg);

    /**
     * 设置开门开关的选中状态
     */
    public void setUnlockEnabled(boolean enabled);

    /**
     * 开门方式
     */
    public String getUnlockMethod();

    /**
     * 解锁方法点击事件
     */
    public void onUnlockMethodEvent(CompoundButton view, boolean checked);

    /**
     * 权限过期
     */
    public boolean isExpired();

    /**
     * 指令类型
     */
    public UserDirectivesType getDirectivesType();

    /**
     * 开门方式名称
     */
    public String getUnlockMethodName();

    /**
     * 指令实体
     */
    public UserDirectives getDirectives();

    /**
     * 是否支持
     */
    public boolean isSupported();

    /**
     * 日期选项事件
     */
    public void onDateOptionEvent(CompoundButton view, boolean checked);

    /**
     * 是否启用日期
     */
    public boolean isDateEnabled();

    /**
     * 日期选择事件
     */
    public void onDatePickerEvent(View view);

    /**
     * 重置表单
     */
    public void resetForm();

    /**
     * 密码选项
     */
    public void onPasswdOptionEvent(CompoundButton view, boolean checked);

    /**
     * 远程授权码
     */
    public String getRemoteCode();

    /**
     * 是否启用远程授权
     */
    public boolean isRemoteEnabled();

    /**
     * 随机密码
     */
    public String getRandomPasswd();

    /**
     * 密码
     */
    public String getPasswd();

    /**
     * 远程授权名称
     */
    public String getRemoteName();

}
