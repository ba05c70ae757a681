/*
 * On attach, creates four event channels, one per sensor type, each backed by its own
 * SensorStreamHandler. Each handler is remembered under the name of its period-setting method, and
 * a single method channel looks the handler up by call name. On detach, every channel handler is
 * cleared and every stream cancelled. The channel names share CHANNEL_PREFIX, so they must match
 * the names used on the Dart side.
 */
package sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

/**
 * One event channel per sensor, each streamed by a SensorStreamHandler, and a method channel whose
 * set...SamplingPeriod calls (argument: microseconds) set the period of one stream.
 */
public final class SensorsPlugin implements FlutterPlugin {
	private static final String CHANNEL_PREFIX = "dev.fluttercommunity.plus/sensors/";

	private final List<EventChannel> eventChannels = new ArrayList<>();
	/**
	 * Keyed by method name; for example, setGyroscopeSamplingPeriod maps to the gyroscope handler.
	 * It also serves as the set of handlers cancelled on detach.
	 */
	private final Map<String, SensorStreamHandler> handlersByMethod = new HashMap<>();
	private MethodChannel methodChannel;

	@Override
	public void onAttachedToEngine(FlutterPluginBinding binding) {
		SensorManager sensorManager = (SensorManager) binding.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		stream(binding, sensorManager, "accelerometer", Sensor.TYPE_ACCELEROMETER, "setAccelerationSamplingPeriod");
		stream(binding, sensorManager, "user_accel", Sensor.TYPE_LINEAR_ACCELERATION, "setUserAccelerometerSamplingPeriod");
		stream(binding, sensorManager, "gyroscope", Sensor.TYPE_GYROSCOPE, "setGyroscopeSamplingPeriod");
		stream(binding, sensorManager, "magnetometer", Sensor.TYPE_MAGNETIC_FIELD, "setMagnetometerSamplingPeriod");
		methodChannel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_PREFIX + "method");
		methodChannel.setMethodCallHandler((call, result) -> {
			// Method names not registered by stream answer notImplemented instead of failing.
			SensorStreamHandler handler = handlersByMethod.get(call.method);
			if (handler == null) {
				result.notImplemented();
				return;
			}
			// The argument is cast to Integer, so the Dart side must send an int number of
			// microseconds.
			handler.setSamplingPeriod((Integer) call.arguments);
			result.success(null);
		});
	}

	private void stream(FlutterPluginBinding binding, SensorManager sensorManager, String name, int sensorType, String periodMethod) {
		SensorStreamHandler handler = new SensorStreamHandler(sensorManager, sensorType);
		EventChannel channel = new EventChannel(binding.getBinaryMessenger(), CHANNEL_PREFIX + name);
		channel.setStreamHandler(handler);
		eventChannels.add(channel);
		handlersByMethod.put(periodMethod, handler);
	}

	@Override
	public void onDetachedFromEngine(FlutterPluginBinding binding) {
		for (EventChannel channel : eventChannels) {
			channel.setStreamHandler(null);
		}
		for (SensorStreamHandler handler : handlersByMethod.values()) {
			// onCancel is called on every handler, whether or not its stream was ever listened to.
			handler.onCancel(null);
		}
		methodChannel.setMethodCallHandler(null);
	}
}
