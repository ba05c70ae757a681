// Stand-in: com.tencent.qgame.animplayer.util.ScaleType (VAP player: how the video fills the view).
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    /**
     * Only CENTER_CROP here; VAP's ScaleType also has FIT_XY and FIT_CENTER.
     */
    CENTER_CROP
}
