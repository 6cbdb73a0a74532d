/*
 * Java face of a native messaging client binding: connect passes a URI, client ID and callback to
 * native code and returns a DradaNoObj whose methods are all native. The static block calls
 * Seq.touch() and then _init() when the class first loads. Both proxy classes wrap an object
 * identified by an integer refnum and register it with Seq on construction.
 */
package dradano;

import go.Seq;

public abstract class Dradano {
    private Dradano() {
    }

    static {
        Seq.touch();
        _init();
    }

    private static native void _init();
    /**
     * Empty on purpose; calling it forces the static initializer to run.
     */
    public static void touch() {}
    public static final String Connected = "connected";
    public static final String Disconnected = "disconnected";
    public static final String Existed = "existed";

    public static native DradaNoObj connect(String uri, String clientID, DradaNoCallback cb);

    private static final class proxyDradaNoCallback implements Seq.Proxy, DradaNoCallback {
        private final int refnum;

        @Override
        public final int incRefnum() {
            // Each call adds one reference with Seq and returns the unchanged refnum.
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        proxyDradaNoCallback(int refnum) {
            this.refnum = refnum;
            // Registering at construction ties this proxy to its refnum.
            Seq.trackGoRef(refnum, this);
        }

        @Override
        public native void onError(String msg);

        @Override
        public native void onMessage(String topic, byte[] payload, long msgId, boolean dup, byte qos);

        @Override
        public native void onStatus(String msg);
    }

    private static final class proxyDradaNoObj implements Seq.Proxy, DradaNoObj {
        private final int refnum;

        @Override
        public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

        proxyDradaNoObj(int refnum) {
            this.refnum = refnum;
            Seq.trackGoRef(refnum, this);
        }

        @Override
        public native void disconnect();

        @Override
        public native boolean isConnected();

        @Override
        public native boolean publish(String topic, byte[] payload, byte qos);

        @Override
        public native boolean subscribe(String topic, byte qos);

        @Override
        public native boolean unSubscribe(String topic);
    }
}
