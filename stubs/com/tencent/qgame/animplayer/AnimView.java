// Stand-in: com.tencent.qgame.animplayer.AnimView (VAP player, a hardware video renderer that is not served here).
// It decodes and draws nothing: startPlay checks that the file is an MP4 that it can read, then calls the
// listener in order (config ready, start, one render (frame 0) per loop, complete, destroy), or onFailed.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.view.View;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AnimView extends View {
    /** onFailed type: the file cannot be read as a video. */
    public static final int ERROR_TYPE_FILE = 1;

    private IAnimListener listener;
    private int loop = 1;

    public AnimView(Context context) {
        super(context);
    }

    /**
     * Ignored here; VAP's AnimView fits the video to the view by it.
     */
    public void setScaleType(ScaleType scaleType) {
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void supportMask(boolean isSupport, boolean isEdgeBlur) {
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    /**
     * Every callback runs on the caller's thread before this returns, while VAP's AnimView plays
     * asynchronously and calls the listener from its own threads.
     */
    public void startPlay(File file) {
        byte[] head = new byte[8];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(head);
        } catch (IOException e) {
            listener.onFailed(ERROR_TYPE_FILE, "cannot read " + file + ": " + e.getMessage());
            return;
        }
        // an MP4 file starts with its "ftyp" box
        if (!"ftyp".equals(new String(head, 4, 4, StandardCharsets.ISO_8859_1))) {
            listener.onFailed(ERROR_TYPE_FILE, "not an MP4 video: " + file);
            return;
        }
        AnimConfig config = new AnimConfig();
        if (!listener.onVideoConfigReady(config)) {
            return;
        }
        listener.onVideoStart();
        for (int i = 0; i < Math.max(loop, 1); i++) {
            listener.onVideoRender(0, config);
        }
        listener.onVideoComplete();
        listener.onVideoDestroy();
    }

    /** Playback ends within startPlay, so there is nothing left to stop. */
    public void stopPlay() {
    }
}
