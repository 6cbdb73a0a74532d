package dradano;

/**
 * Handle returned by Dradano.connect; every call is backed by native code.
 */
public interface DradaNoObj {
    void disconnect();
    boolean isConnected();
    boolean publish(String topic, byte[] payload, byte qos);
    boolean subscribe(String topic, byte qos);
    boolean unSubscribe(String topic);
}
