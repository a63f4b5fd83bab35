package com.welrerio.haier.refrigerator.ui.activity.ShakeListener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

/**
 * Listens to the accelerometer between regeditListener and unRegeditListener and sends message
 * SHAKE (650) to the handler when the phone is shaken.
 */
public class SensorUtil implements SensorEventListener {

	public static final int SHAKE = 650;
	/** Acceleration beyond gravity, in m/s², that counts as a shake. */
	private static final float SHAKE_THRESHOLD = 15f;
	/** Shakes closer together than this (ms) count once. */
	private static final long SHAKE_INTERVAL = 1000;

	private final SensorManager mSensorManager;
	private final Handler mHandler;
	private long mLastShake;

	public SensorUtil(Context context, Handler handler) {
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		mHandler = handler;
	}

	public void regeditListener() {
		if (mSensorManager == null) {
			return;
		}
		Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null) {
			mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	public void unRegeditListener() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
		long now = System.currentTimeMillis();
		if (force > SHAKE_THRESHOLD && now - mLastShake > SHAKE_INTERVAL) {
			mLastShake = now;
			mHandler.sendEmptyMessage(SHAKE);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
