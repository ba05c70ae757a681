package sequence;

/**
 * An object which holds a sequence number.
 */
public class SequenceHolder {

    /**
     * Volatile keeps 64-bit reads and writes atomic and visible across threads.
     */
    public volatile long sequenceNumber;

    public SequenceHolder(long sequence) {
        this.sequenceNumber = sequence;
    }
}
