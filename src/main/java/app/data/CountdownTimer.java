/*
 * Extends the platform countdown with durations given in seconds and forwards each tick and the
 * finish to an optional listener, with remaining time in whole seconds.
 */
package app.data;

import android.os.CountDownTimer;

public class CountdownTimer extends CountDownTimer {

    public CountdownListener listener;

    /**
     *
     * @param countDownInterval 倒计时时长（ 以秒为单位 ）
     */
    public CountdownTimer(int countDownInterval) {
        this(countDownInterval, 1);
    }

    public CountdownTimer(int countDownInterval, int countDownTick) {
        // Here countDownInterval is the total length and countDownTick the tick period, both in
        // seconds. The extra 200 ms keeps the first tick from truncating down: 10 s becomes 10200
        // ms, so an immediate tick at about 10199 ms reports 10, not 9.
        super(countDownInterval * 1000 + 200, countDownTick * 1000);
    }

    public void stopCountdown() {
        this.cancel();
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener != null) {
            // Integer division truncates, e.g. 2999 ms is reported as 2 seconds.
            int seconds = (int) (millisUntilFinished / 1000);
            listener.onTick(seconds);
        }
    }

    public void setOnCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    public interface CountdownListener {
        void onTick(int seconds);

        void onFinish();
    }
}
