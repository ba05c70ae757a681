package app.security.root;

import app.liveness2.FaceResult;
import app.liveness2.ActionStatus;
import app.liveness2.LiveAction;
import app.liveness2.LightColor;
import app.liveness2.LiveResult;

/**
 * Receives the events of one session, from opening and configuration through capture to closing.
 */
public interface SessionCallback {
    public void onSessionOpened( LiveAction action);
    public void onSessionConfigured( LiveAction action,  ActionStatus faceDetectionStatus);
    public void onSessionClosed(LightColor lastLightColor);
    public void onCaptureCompleted( FaceResult faceResult,  LiveResult liveResult);
}
