/*
 * Forwards each sensor reading to a Flutter event sink as an array of doubles, widening every
 * float the sensor reports; accuracy callbacks are ignored.
 */
package sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import io.flutter.plugin.common.EventChannel;

import org.jetbrains.annotations.NotNull;

public final class SensorEventListenerImpl implements SensorEventListener {
	/**
	 * The sink is fixed at construction, so one listener feeds exactly one stream.
	 */
	public final EventChannel.EventSink events;

	public SensorEventListenerImpl(EventChannel.EventSink events)
	{
		super();
		this.events = events;
	}

	@Override
	public void onSensorChanged(@NotNull SensorEvent event) {
		float[] values = event.values;
		// The copy keeps the length and order of event.values, so three floats become a
		// three-element double array.
		double[] sensorValues = new double[values.length];
		int index = 0;
		for (float value : values) {
			sensorValues[index++] = value;
		}
		events.success(sensorValues);
	}

	@Override
	public void onAccuracyChanged(@NotNull Sensor sensor, int accuracy) {
		// Accuracy changes are not reported.
	}
}
