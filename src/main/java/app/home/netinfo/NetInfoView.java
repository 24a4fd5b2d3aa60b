package app.home.netinfo;

import app.base.SessionView;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.house.Config;
import com.ixrera.lock.model.entity.HouseEditOption;
import com.ixrera.lock.model.entity.HousePatternVal;
import com.ixrera.lock.model.entity.YMLock;

import java.util.List;

/**
 * 加入网络接口
 */

public interface NetInfoView extends SessionView {
    /**
     * 获取编辑选项
     */
    public HouseEditOption getEditOption();

    /**
     * 获取评分
     */
    public float getRate();

    /**
     * 获取入住人数
     */
    public int getCount();

    /**
     * 获取房源名称
     */
    public String getHouseName();

    /**
     * 获取特殊要求
     */
    public String getSubtitle();

    /**
     * 获取打分
     */
    public float getScore();

    /**
     * 设置房源信息
     */
    public void setNetInfo(HomeNetInformation netInfo);

    /**
     * 获取房源编码
     */
    public String getCode();

    /**
     * 获取地址
     */
    public String getAddress();

    /**
     * 获取区域
     */
    public String getRegion();

    /**
     * 获取房型
     */
    public HousePatternVal getPattern();

    /**
     * 获取安装门锁
     */
    public YMLock getLock();

    /**
     * 重载短租网络
     */
    public void reloadNet();

    /**
     * 获取房源信息
     */
    public HomeNetInformation getNetInfo();

    /**
     * 获取时间戳
     */
    public long getTimestamp();

    /**
     * 清空房源信息
     */
    public void clearNetInfo();

    /**
     * 获取配置列表
     */
    public List<Config> getConfigs();

}
