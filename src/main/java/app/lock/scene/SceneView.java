/*
 * Extends SessionView with the screen's Home, a scene name to set and read, and confirm and
 * other-scene events.
 */
package app.lock.scene;

import app.base.SessionView;

import com.ralbedex.sharedata.Home;

public interface SceneView extends SessionView {
    Home getHome();

    void setSceneName(String sceneName);

    String getSceneName();
    void onConfirmEvent();

    void onOtherSceneEvent();
}
