package app.sybero.camera;

/**
 * Producer-consumer frame store; width and height give the NV21 frame size readers allocate
 * buffers for.
 */
public abstract class FrameQueue {
     public int  width;
     public int height;

     /**
      *
      * @param data buffer byte[]
      * @param timeoutMillis poll timeout
      * @return true if read data success, else return false
      */
     public abstract boolean read(byte[] data, long timeoutMillis);

     /**
      * clear queue
      */
     public abstract void reset();

     /**
      * move all buffers to free queue
      */
     public abstract void reclaimAll();
}
