package app.home.order;

import app.base.SessionView;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.homenet.HomeNetOrder;
import com.ixrera.lock.model.entity.HotelSearchEntity;

import java.util.List;

/**
 * 网络租赁接口
 */

public interface OrderView extends SessionView {
    /**
     * 下订单
     */
    public void placeOrder(HomeNetOrder order);

    /**
     * 获取订单号
     */
    public String getOrderNo();

    /**
     * 获取标签列表
     */
    public List<String> getTagList();

    /**
     * 获取找房信息
     */
    public HotelSearchEntity getSearchEntity();

    /**
     * 获取历史列表
     */
    public List<String> getHistoryList();

    /**
     * 获取网络信息
     */
    public HomeNetInformation getNetInfo();
}
