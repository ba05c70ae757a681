/*
 * Runs one sensor stream for a Flutter event channel. onListen looks up the default sensor of the
 * given type and either registers a forwarding listener at the current sampling period or reports
 * NO_SENSOR to the sink; onCancel unregisters that listener. The sensor, listener and period are
 * shared mutable state, and setSamplingPeriod re-registers any active listener so a change applies
 * mid-stream.
 */
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import io.flutter.plugin.common.EventChannel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SensorStreamHandler implements EventChannel.StreamHandler {

	@NotNull
	public final SensorManager sensorManager;
	public final int sensorType;

	@Nullable
	public Sensor sensor;
	@Nullable
	public SensorEventListener listener;
	// Sampling period in microseconds.
	public int samplingPeriod;

	public SensorStreamHandler(@NotNull SensorManager sensorManager, int sensorType) {
		this.sensorManager = sensorManager;
		this.sensorType = sensorType;
		// 200000 microseconds is 0.2 s, about five readings per second, until setSamplingPeriod
		// changes it.
		this.samplingPeriod = 200000;
	}

	public final SensorEventListener createSensorEventListener(EventChannel.EventSink eventSink) {
		return new SensorEventListenerImpl(eventSink);
	}

	public final int getSamplingPeriod() {
		return this.samplingPeriod;
	}

	public final void setSamplingPeriod(int sensorDelay) {
		// The field is stored first because updateListener reads it when it re-registers.
		this.samplingPeriod = sensorDelay;
		this.updateListener();
	}

	// Re-registers the active listener so the new sampling period takes effect.
	public final void updateListener() {
		// With no active listener, whether before onListen or after onCancel, this does nothing,
		// and the new period takes effect at the next onListen.
		if (listener != null) {
			this.sensorManager.unregisterListener(listener);
			this.sensorManager.registerListener(listener, sensor, samplingPeriod);
		}
	}

	@Override
	public void onCancel(@Nullable Object arguments) {
		// Tests sensor, not listener: after a failed onListen the sensor is null and nothing was
		// registered.
		if (sensor != null) {
			this.sensorManager.unregisterListener(listener);
			listener = null;
		}
	}

	@Override
	public void onListen(@Nullable Object arguments, @NotNull EventChannel.EventSink events) {
		// The lookup is repeated on every listen and overwrites any earlier sensor.
		sensor = sensorManager.getDefaultSensor(sensorType);
		if (sensor != null) {
			listener = createSensorEventListener(events);
			this.sensorManager.registerListener(listener, sensor, samplingPeriod);
		} else {
			events.error("NO_SENSOR", "Sensor not found", "It seems that your device has no " + sensorTypeName(sensorType) + " sensor");
		}
	}

	/**
	 * Names only four sensor types for the error detail; any other type yields Undefined.
	 */
	public final String sensorTypeName(int type) {
		switch (type) {
			case Sensor.TYPE_ACCELEROMETER:
				return "Accelerometer";
			case Sensor.TYPE_LINEAR_ACCELERATION:
				return "User Accelerometer";
			case Sensor.TYPE_GYROSCOPE:
				return "Gyroscope";
			case Sensor.TYPE_MAGNETIC_FIELD:
				return "Magnetometer";
			default:
				return "Undefined";
		}
	}
}
