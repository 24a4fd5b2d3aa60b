package app.home.info;

import app.base.SessionView;

import com.ralbedex.entity.house.HomeInformation;
import com.ixrera.lock.model.entity.YMLock;

/**
 * 房源信息接口
 */

public interface HomeInfoView extends SessionView
{
    /**
     * 显示房源信息
     */
    public void showHomeInfo(HomeInformation homeInfo);

    /**
     * 获取绑定门锁
     */
    public YMLock getLock();
}
