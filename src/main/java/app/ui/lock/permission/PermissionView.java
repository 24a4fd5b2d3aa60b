/*
 * Session view that takes a list of HomeLockPermission entries, supplies a Home and SmartLock to
 * callers, and reports item deletion by list position.
 */
package app.ui.lock.permission;

import app.base.SessionView;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.sharedata.Home;
import com.ralbedex.sharedata.HomeLockPermission;

import java.util.List;

public interface PermissionView extends SessionView {


    Home getHome();

    SmartLock getLock();

    void setPermissions(List<HomeLockPermission> permissions);

    void onItemDeleteEvent(int position);
}
