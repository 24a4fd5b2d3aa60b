/*
 * The owner calls onStart and onStop around the camera screen's life to register and unregister
 * this class with the accelerometer. onSensorChanged compares each reading with the previous one;
 * a large change arms mMoved, and the first calm reading more than STILL_MILLIS later fires
 * onFocus once and disarms it.
 */
package com.ixrera.xiaoyu.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer while the camera screen is started: when the phone has moved and then
 * holds still, the listener is asked to focus.
 */
public class SensorControler implements SensorEventListener {

    public interface CameraFocusListener {
        void onFocus();
    }

    /** Acceleration change (m/s²) on any axis that counts as a movement. */
    private static final float MOVE_THRESHOLD = 1.4f;
    /** How long the phone must hold still after a movement before focusing. */
    private static final long STILL_MILLIS = 500;

    private final SensorManager mSensorManager;
    private final Sensor mAccelerometer;
    private final CameraFocusListener mListener;
    private float mLastX;
    private float mLastY;
    private float mLastZ;
    /**
     * False until one reading has been stored; the first event after onStart is only recorded.
     */
    private boolean mHasLast;
    private boolean mMoved;
    private long mLastMoveTime;

    public SensorControler(Context context, CameraFocusListener listener) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without an accelerometer onStart and onStop do nothing and onFocus never fires.
        mAccelerometer = mSensorManager == null ? null : mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mListener = listener;
    }

    public void onStart() {
        mHasLast = false;
        mMoved = false;
        if (mAccelerometer != null) {
            mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void onStop() {
        if (mAccelerometer != null) {
            mSensorManager.unregisterListener(this, mAccelerometer);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        long now = System.currentTimeMillis();
        if (mHasLast) {
            // The largest single-axis change between consecutive events: from (0, 9.8, 0) to (1.5,
            // 9.8, 0) gives 1.5, above 1.4, so a movement.
            float delta = Math.max(Math.abs(x - mLastX), Math.max(Math.abs(y - mLastY), Math.abs(z - mLastZ)));
            if (delta > MOVE_THRESHOLD) {
                mMoved = true;
                mLastMoveTime = now;
            } else if (mMoved && now - mLastMoveTime > STILL_MILLIS) {
                mMoved = false;
                if (mListener != null) {
                    mListener.onFocus();
                }
            }
        }
        mLastX = x;
        mLastY = y;
        mLastZ = z;
        mHasLast = true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
