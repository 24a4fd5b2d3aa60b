/*
 * Callbacks through which the lock management screen receives a home and its locks, a lock's bound
 * persons with camera binding info, house lock lists, or notice that no data is available.
 */
package app.lock.ui.lockdevice;

import app.base.SessionView;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.SmartLockBindingItemInfo;
import com.ralbedex.sharedata.Home;
import com.ixrera.lock.model.entity.HouseLocks;
import com.ixrera.lock.model.entity.YMLock;

import java.util.List;

public interface LockManageView extends SessionView {

    // 无法获取楼盘数据
    void onDataEmpty();

    // 楼盘主数据
    void showHome(Home home);


    // 楼盘门锁
    void showHomeLocks(Home home, List<YMLock> locks);


    // 门锁绑定信息
    void showBindingInfo(YMLock lock, List<Person> bindingPersons, SmartLockBindingItemInfo cameraInfo);

    void showHouseLocks(List<HouseLocks> locks);
}
