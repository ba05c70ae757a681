/*
 * Reports a liveness run: an action starting, per-frame action status, a light colour, and the
 * final face and liveness results.
 */
package app.sybero.camera;

import app.liveness2.FaceResult;
import app.liveness2.ActionStatus;
import app.liveness2.LiveAction;
import app.liveness2.LightColor;
import app.liveness2.LiveResult;

public interface FrameListener {
    void onLiveStart(LiveAction action);

    void onLiveFrame(LiveAction action, ActionStatus status);

    void onLightColor(LightColor lightColor);

    void onLiveFinish(FaceResult faceResult, LiveResult liveResult);
}
