// Stand-in: com.tencent.qgame.animplayer.AnimConfig (VAP player: the configuration of the file being played).
package com.tencent.qgame.animplayer;

/**
 * Empty here, unlike VAP's AnimConfig, which carries the video's size, frame rate and frame count.
 */
public class AnimConfig {
}
