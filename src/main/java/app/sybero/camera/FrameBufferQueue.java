/*
 * Passes frames from a writer to a reader through three reusable buffers, with no allocation per
 * frame. write takes a free buffer, or takes over the oldest filled one, copies the frame in and
 * queues it. read waits for a filled buffer, copies it out and returns the buffer to the free
 * pool. The filled queue holds at most two frames, so a slow reader loses older frames to newer
 * ones.
 */
package app.sybero.camera;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class FrameBufferQueue extends FrameQueue {
    public static class Frame {
        public Frame(byte[] data) {
            this.data = data;
        }

        public byte[] data;
    }

    public LinkedBlockingQueue<Frame> filledFrames = new LinkedBlockingQueue<>(2);
    public ConcurrentLinkedQueue<Frame> freeFrames = new ConcurrentLinkedQueue<>();

    public FrameBufferQueue() {}

    public FrameBufferQueue(int width, int height) {
        super();
        this.width = width;
        this.height = height;
        int bufferCapacity = 3;
        for (int i = 0; i < bufferCapacity; i++) {
            // Each buffer holds width*height*3/2 bytes, the size of a 4:2:0 YUV frame; 640x480
            // gives 460800 bytes.
            byte[] buffer = new byte[width * height * 3 / 2];
            freeFrames.offer(new Frame(buffer));
        }
    }

    @Override
    public void reset() {
        reclaimAll();
    }

    @Override
    public void reclaimAll() {
        while (true) {
            Frame frame = filledFrames.poll();
            if (frame == null) {
                break;
            }
            freeFrames.offer(frame);
        }
    }


    public void write(byte[] data) {
        Frame frame = null;
        while (frame == null) {
            frame = freeFrames.poll();
            if (frame == null) {
                // When no buffer is free, the oldest filled frame is reused, which drops it
                // unread.
                frame = filledFrames.poll();
            }
        }
        byte[] buffer = frame.data;
        // Copies at most the buffer length, so a longer input is truncated and a shorter one
        // leaves the previous frame's tail in place.
        System.arraycopy(data, 0, buffer, 0, Math.min(data.length, buffer.length));
        try {
            while (!filledFrames.offer(frame, 1, TimeUnit.MILLISECONDS)) {
                // if the filled queue is full, drop the oldest frame to make room
                Frame oldest = filledFrames.poll();
                if (oldest != null) {
                    freeFrames.offer(oldest);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean read(byte[] data, long timeoutMillis) {
        Frame frame = null;
        try {
            frame = filledFrames.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (frame == null) {
            return false;
        }
        byte[] buffer = frame.data;
        // The buffer goes back to the free pool right after the copy, and the caller's array must
        // be at least the frame size to get a full frame. Returns false on timeout or
        // interruption.
        System.arraycopy(buffer, 0, data, 0, Math.min(buffer.length, data.length));
        freeFrames.offer(frame);
        return true;
    }
}
