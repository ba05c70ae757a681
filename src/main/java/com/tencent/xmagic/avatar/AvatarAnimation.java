/*
 * A mutable holder of an animation's path, name and duration, all set together by its only
 * constructor.
 */
package com.tencent.xmagic.avatar;

/**
 * An animation folder under custom_configs/animations, with the name and duration of its first clip.
 */
public class AvatarAnimation {

    public String animPath;
    public String name;
    public long duration;

    public AvatarAnimation(String animPath, String name, long duration) {
        this.animPath = animPath;
        this.name = name;
        this.duration = duration;
    }
}
