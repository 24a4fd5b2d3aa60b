package app.lock.warning;

import app.base.SessionView;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectives;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.LockWarningEvent;

import java.util.List;

/**
 * 智能门锁操作 接口
 */

public interface WarningView extends SessionView {
    /**
     * 获取门锁
     */
    public SmartLock getLock();

    /**
     * 获取房源
     */
    public Home getHome();

    /**
     * 展示列表
     */
    public void showWarnings(List<LockWarningEvent> events);


    /**
     * RTitle事件
     */
    public void onRTitleEvent();

    /**
     * 刷新列表
     */
    public void refreshWarnings();

    /**
     * 显示指令
     */
    public void applyDirective(UserDirectives directives);

}
