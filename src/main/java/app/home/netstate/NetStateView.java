package app.home.netstate;

import app.base.SessionView;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ixrera.lock.model.entity.YMLock;

/**
 * 网络状态接口
 */

public interface NetStateView extends SessionView {
    /**
     * 绑定网络信息
     */
    public void bindNetInfo(HomeNetInformation netInfo);

    /**
     * 获取房源锁信息
     */
    public YMLock getLock();

    /**
     * 获取房源网络信息
     */
    public HomeNetInformation getNetInfo();
}
