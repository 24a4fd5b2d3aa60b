package app.home.house;

import app.base.SessionView;

import com.ralbedex.entity.house.HomeInformation;
import com.ralbedex.entity.house.Picture;

import java.util.List;

/**
 * 房源信息接口
 */

public interface HouseView extends SessionView
{
    /**
     * 设置房源信息
     */
    public void bindHouse(HomeInformation house);

    /**
     * 获取房源信息
     */
    public HomeInformation getHouse();

    /**
     * 获取图片列表
     */
    public List<Picture> getPictures();

    /**
     * 选择第几张图
     */
    public void selectPicture(int selected);

}
