package app.base;

import app.ui.lifecycle.MessageView;

import com.ralbedex.entity.Person;

/**
 * 会话接口<br/>
 */
public interface SessionView extends MessageView {

    /**
     * 获取会话ID
     */
    String getSessionId();

    /**
     * 获取用户姓名<br/>
     */
    String getUserName();

    /**
     * 获取用户ID<br/>
     */
    String getSessionUserId();

    /**
     * 获取手机号
     */
    String getUserPhone();

    /**
     * 获取用户Token<br/>
     */
    String getToken();

    /**
     * 清除会话缓存
     */
    void clearSession();

    /**
     * 获取当前用户实体
     */
    Person getPerson();
}
