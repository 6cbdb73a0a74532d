package dradano;

/**
 * Implemented in Java and passed to Dradano.connect to receive client events.
 */
public interface DradaNoCallback {
    void onError(String msg);
    void onMessage(String topic, byte[] payload, long msgId, boolean dup, byte qos);
    void onStatus(String msg);
}
