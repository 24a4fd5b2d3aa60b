package app.home.picture;

import app.base.SessionView;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ralbedex.entity.house.Picture;

import java.util.List;

/**
 * 短租网络图片接口
 */

public interface PictureView extends SessionView {
    /**
     * 获取图片列表
     */
    public List<Picture> getPictures();

    /**
     * 选择第几张图片
     */
    public void selectPicture(int position);

    /**
     * 显示网络信息
     */
    public void showNetInfo(HomeNetInformation netInfo);

    /**
     * 获取网络租赁信息
     */
    public HomeNetInformation getNetInfo();
}
