/*
 * Watches the device's default proximity sensor and passes each reading to a single listener,
 * first as the raw event and then as near or far. onResume registers with the sensor service;
 * setting a null listener is the only call that unregisters, and readings that arrive while no
 * listener is set are dropped.
 */
package com.zenrotro.multi;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 近接センサーの値を監視し、近い・遠いをリスナーに通知します。
 * センサーの最大範囲より小さい距離を「近い」とみなします。
 */
public class ProximityManager implements SensorEventListener {

	public interface OnProximityListener {
		void onNear(float proximityDistance);

		void onFar(float proximityDistance);

		void onSensorChanged(SensorEvent event);
	}

	private final SensorManager mSensorManager;
	private OnProximityListener mListener;

	public ProximityManager(Context context) {
		mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * 近接センサーの監視を始めます。
	 */
	public void onResume() {
		Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		// A device without a proximity sensor gets null here, so nothing is registered and no
		// callback ever arrives.
		if (sensor != null) {
			mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	/**
	 * リスナーを設定します。nullで監視をやめます。
	 */
	public void setOnProximityListener(OnProximityListener listener) {
		mListener = listener;
		if (listener == null) {
			mSensorManager.unregisterListener(this);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (mListener == null) {
			return;
		}
		mListener.onSensorChanged(event);
		float distance = event.values[0];
		// With a maximum range of 5.0, a reading of 0.0 calls onNear, while 5.0 equals the range
		// and calls onFar.
		if (distance < event.sensor.getMaximumRange()) {
			mListener.onNear(distance);
		} else {
			mListener.onFar(distance);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
