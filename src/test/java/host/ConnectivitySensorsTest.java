/*
 * Drives the connectivity and sensors plugins through FlutterHost. Device state is set with
 * network, addSensor and sensorReading, the Dart side is played with call, and each stream's
 * output is read from host.events. Each test sets up its device, calls start, and then sends its
 * calls and device changes.
 */
package host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import io.flutter.plugin.common.FlutterException;

/** The connectivity and sensors plugins as the app's registrant adds them to the engine. */
@RunWith(RobolectricTestRunner.class)
public class ConnectivitySensorsTest {
    /**
     * Prefix of the sensors plugin channels: the event channel appends the sensor name, and
     * "method" is the method channel.
     */
    private static final String SENSORS = "dev.fluttercommunity.plus/sensors/";
    private final FlutterHost host = new FlutterHost();

    @Test
    public void checkAnswersTheActiveNetworkAndTheStatusSendsEachChangeUntilCancelled() {
        // Called before start, this only changes device state, and no broadcast is sent because no
        // engine exists yet.
        host.network("wifi");
        host.start();
        // The check reply arrives as a one-element list, the success envelope.
        assertEquals(Collections.singletonList("wifi"), host.call("plugins.flutter.io/connectivity", "check", null));
        host.call("plugins.flutter.io/connectivity_status", "listen", null);
        host.network("mobile");
        host.network("none");
        // Each later network change reaches the stream as one event, in order.
        assertEquals(Arrays.asList("mobile", "none"), host.events);
        assertEquals(Collections.singletonList("none"), host.call("plugins.flutter.io/connectivity", "check", null));

        host.call("plugins.flutter.io/connectivity_status", "cancel", null);
        host.network("wifi");
        // After cancel the wifi change adds no event, so there are still two.
        assertEquals(2, host.events.size());
    }

    @Test
    public void aSensorStreamsItsValuesAlsoAfterANewPeriodUntilCancelled() {
        host.addSensor(Sensor.TYPE_ACCELEROMETER);
        host.start();
        host.call(SENSORS + "accelerometer", "listen", null);
        host.sensorReading(Sensor.TYPE_ACCELEROMETER, 0.5f, 9.75f, -0.25f);
        // Float readings arrive as a double array holding the same values.
        assertArrayEquals(new double[] {0.5, 9.75, -0.25}, (double[]) host.events.get(0), 0);

        // A supported period setter replies with success and a null value.
        assertEquals(Collections.singletonList(null),
                host.call(SENSORS + "method", "setAccelerationSamplingPeriod", 20000));
        host.sensorReading(Sensor.TYPE_ACCELEROMETER, 1f, 2f, 3f);
        assertArrayEquals(new double[] {1, 2, 3}, (double[]) host.events.get(1), 0);
        // The barometer setter gets a null reply, which describe prints as not implemented.
        assertNull(host.call(SENSORS + "method", "setBarometerSamplingPeriod", 20000));

        host.call(SENSORS + "accelerometer", "cancel", null);
        host.sensorReading(Sensor.TYPE_ACCELEROMETER, 4f, 5f, 6f);
        // After cancel, further readings add no event.
        assertEquals(2, host.events.size());
    }

    @Test
    public void aMissingSensorGivesNoSensorNamingIt() {
        host.start();
        host.call(SENSORS + "user_accel", "listen", null);
        // Listening to a sensor the device lacks produces, during the listen call itself, an error
        // event with code NO_SENSOR instead of values.
        FlutterException error = (FlutterException) host.events.get(0);
        assertEquals("NO_SENSOR", error.code);
        assertTrue(String.valueOf(error.details).endsWith("has no User Accelerometer sensor"));
    }
}
