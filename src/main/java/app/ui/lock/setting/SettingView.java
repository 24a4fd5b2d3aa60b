/*
 * Session view for one lock's settings: callers read the lock, home, unlocker, lock name and
 * directives from it, then push back message-push settings, enabled states and not-open-door
 * items. onFocusEvent and onStatuEvent receive UI events.
 */
package app.ui.lock.setting;

import android.widget.CompoundButton;

import app.base.SessionView;

import com.ralbedex.entity.NotOpenDoorSettingHead;
import com.ralbedex.entity.SmartLock;
import com.ralbedex.entity.UserDirectivesType;
import com.ralbedex.sharedata.Home;
import com.ixrera.lock.model.entity.UnlockerPerson;
import com.ixrera.lock.model.entity.UserMsgPush;

import java.util.List;

public interface SettingView extends SessionView {

    void refreshLock();

    void clearSettings();

    SmartLock getLock();

    Home getHome();

    UnlockerPerson getUnlocker();

    void setMsgPush(UserMsgPush msgPush);

    void setOpenEnabled(boolean enable);

    void setEnabled(boolean enable);

    void onFocusEvent(CompoundButton buttonView, boolean isChecked);

    void onStatuEvent();

    String getLockName();

    UserDirectivesType getDirectives();

    void setNotOpenItems(List<NotOpenDoorSettingHead> result);
}
