package app.liveness2;

import java.io.Serializable;

public class LivenessSettings implements Serializable {
    public int timeoutSec = 60;//活体过程时限
    public int angleLimit = 180;    //面部角度判断

    public boolean blinkEnabled; //眨眼动作
    public boolean nodEnabled; //点头动作
    public boolean shakeEnabled; //摇头动作
    public boolean stillEnabled; //静默动作
    public boolean openMouthEnabled; //张嘴动作

    public int blinkThreshold = 30;
    public int nodThreshold = 30;
    public int shakeThreshold = 30;
    public int mouthThreshold = 30;

    public boolean debugEnabled;
}
