// Stand-in for RxSensor (com.nvanbenschoten.rxsensor), which is not served: sensor readings from
// SensorManager as an RxJava 1 Observable, listening while subscribed.
package com.nvanbenschoten.rxsensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import rx.Emitter;
import rx.Observable;

public class RxSensorManager {

    private final SensorManager sensorManager;

    public RxSensorManager(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    /** Readings of the default sensor of the type; fails at once if the device has none. */
    public Observable<SensorEvent> observeSensor(int sensorType, int samplingPeriodUs) {
        return Observable.create(emitter -> {
            Sensor sensor = sensorManager.getDefaultSensor(sensorType);
            if (sensor == null) {
                emitter.onError(new IllegalStateException("No sensor of type " + sensorType));
                return;
            }
            SensorEventListener listener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    emitter.onNext(event);
                }

                @Override
                public void onAccuracyChanged(Sensor changed, int accuracy) {
                }
            };
            emitter.setCancellation(() -> sensorManager.unregisterListener(listener, sensor));
            if (!sensorManager.registerListener(listener, sensor, samplingPeriodUs)) {
                emitter.onError(new IllegalStateException("Cannot listen to sensor " + sensor.getName()));
            }
        }, Emitter.BackpressureMode.LATEST);
    }
}
