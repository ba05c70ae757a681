/*
 * Checks that SensorOrientationFeature reports the camera sensor angle and sends the device's
 * starting orientation and each later change to its callback. It also checks that its
 * OrientationHelper turns an orientation into preview and capture degrees. Cameras are built
 * through the shadow CameraManager from a lens facing and a sensor angle. Device turns are
 * simulated by changing the display and broadcasting a configuration change.
 */
package app.orientation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.Surface;

import app.camera.CameraConfig;
import app.display.DisplayOrientation.Orientation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
public class SensorOrientationFeatureTest {
    private final List<Orientation> changes = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The lens facing doubles as the camera id, so a back and a front camera can both be added to
     * the same manager in one test.
     */
    private SensorOrientationFeature feature(int lensFacing, int sensorOrientation) throws Exception {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, lensFacing);
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, sensorOrientation);
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        String id = String.valueOf(lensFacing);
        shadowOf(manager).addCamera(id, characteristics);
        return new SensorOrientationFeature(new CameraConfig(manager.getCameraCharacteristics(id)), activity, changes::add);
    }

    private void turn(String qualifier, int rotation) {
        // The configuration qualifiers and the display rotation are both changed so that they
        // agree with each other.
        RuntimeEnvironment.setQualifiers(qualifier);
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRotation(rotation);
        activity.sendBroadcast(new Intent(Intent.ACTION_CONFIGURATION_CHANGED));
        // Broadcasts are delivered on the main looper, which Robolectric keeps paused until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsTheSensorAngleAndEachDeviceTurnUntilStopped() throws Exception {
        SensorOrientationFeature feature = feature(CameraCharacteristics.LENS_FACING_BACK, 90);
        OrientationHelper helper = feature.getHelper();
        assertEquals(Integer.valueOf(90), feature.getValue());
        // The starting orientation is reported once at construction, before any turn.
        assertEquals(Arrays.asList(Orientation.PORTRAIT_UP), changes);
        assertEquals(90, helper.getPreviewDegrees());
        assertEquals(90, helper.getCaptureDegrees());

        turn("+land", Surface.ROTATION_90);
        assertEquals(Arrays.asList(Orientation.PORTRAIT_UP, Orientation.LANDSCAPE_LEFT), changes);
        // In LANDSCAPE_LEFT the back camera's 90-degree sensor needs no rotation, so preview and
        // capture both fall to 0.
        assertEquals(0, helper.getPreviewDegrees());
        assertEquals(0, helper.getCaptureDegrees());

        // a configuration broadcast that keeps the orientation is not a change
        turn("+land", Surface.ROTATION_90);
        // After stop no further turn is reported, so the count stays at the two changes seen
        // before.
        helper.stop();
        turn("+port", Surface.ROTATION_0);
        assertEquals(2, changes.size());
    }

    @Test
    public void frontCamerasTurnLandscapeTheOtherWay() throws Exception {
        OrientationHelper back = feature(CameraCharacteristics.LENS_FACING_BACK, 90).getHelper();
        OrientationHelper front = feature(CameraCharacteristics.LENS_FACING_FRONT, 90).getHelper();
        Orientation[] order = {Orientation.PORTRAIT_UP, Orientation.PORTRAIT_DOWN,
                Orientation.LANDSCAPE_LEFT, Orientation.LANDSCAPE_RIGHT};
        int[] backPreview = new int[4], backCapture = new int[4], frontPreview = new int[4], frontCapture = new int[4];
        for (int i = 0; i < 4; i++) {
            backPreview[i] = back.getPreviewDegreesFor(order[i]);
            backCapture[i] = back.getCaptureDegreesFor(order[i]);
            frontPreview[i] = front.getPreviewDegreesFor(order[i]);
            frontCapture[i] = front.getCaptureDegreesFor(order[i]);
        }
        // Back and front agree on the portrait pair, 90 and 270, and swap 0 and 180 between the
        // two landscape orientations.
        assertEquals("[90, 270, 0, 180]", Arrays.toString(backPreview));
        assertEquals("[90, 270, 0, 180]", Arrays.toString(backCapture));
        assertEquals("[90, 270, 180, 0]", Arrays.toString(frontPreview));
        assertEquals("[90, 270, 180, 0]", Arrays.toString(frontCapture));
    }
}
