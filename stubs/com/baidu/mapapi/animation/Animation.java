// Stand-in for the Baidu Map SDK (not served): settings of a marker animation. This stand-in
// does not play marker animations; it keeps their settings.
package com.baidu.mapapi.animation;

public abstract class Animation {

    public enum RepeatMode {
        RESTART, REVERSE
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    long duration;
    int repeatCount;
    RepeatMode repeatMode = RepeatMode.RESTART;
    AnimationListener animationListener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }
}
