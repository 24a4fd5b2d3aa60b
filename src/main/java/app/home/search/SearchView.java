package app.home.search;

import app.base.SessionView;

import com.ralbedex.entity.homenet.HomeNetInformation;
import com.ixrera.lock.model.entity.HotelSearchEntity;

import java.util.List;

/**
 * 搜索接口
 */

public interface SearchView extends SessionView {
    /**
     * 获取查询结果数量
     */
    public int getResultCount();

    /**
     * 显示查询结果
     */
    public void showResults(List<HomeNetInformation> list, int count);

    /**
     * 获取查询条件
     */
    public HotelSearchEntity getSearchEntity();
}
