package app.lock.unlock;

import app.base.SessionView;

import com.ralbedex.entity.Person;
import com.ralbedex.sharedata.HomeLock;

/**
 * 手动登记
 */

public interface UnlockView extends SessionView {
    /**
     * 开始校验
     */
    public void startVerify();

    /**
     * 结束校验
     */
    public void finishVerify();

    /**
     * 查看密码事件
     */
    public void onViewPassEvent();

    /**
     * 提交事件
     */
    public void onSuccessEvent();

    /**
     * 退出弹窗
     */
    public void dismissDialog();

    /**
     * 录入信息
     */
    public Person getPerson2();

    /**
     * 获取家庭锁
     */
    public HomeLock getHomeLock();

}
