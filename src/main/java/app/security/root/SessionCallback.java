package app.security.root;

import app.liveness2.FaceResult;
import app.liveness2.ActionStatus;
import app.liveness2.LiveAction;
import app.liveness2.LightColor;
import app.liveness2.LiveResult;

/**
 * Receives the events of one detection: an action starts, an action's status, the flash colour to
 * show, and the result of each frame.
 */
public interface SessionCallback {
    public void onActionStart( LiveAction action);
    public void onActionStatus( LiveAction action,  ActionStatus status);
    public void onLightColor(LightColor lightColor);
    public void onDetectResult( FaceResult faceResult,  LiveResult liveResult);
}
