package stubs;

/**
 * Starts every stand-in server of stubs/ on the host given by the system property stub.host
 * (default 127.0.0.1). Tests and the start command call it; each start is idempotent.
 */
public class Stubs {
    public static void startAll() {
        String host = System.getProperty("stub.host", "127.0.0.1");
        stubs.cloudtalk.CloudTalkStub.start(host);
        stubs.gateway.Gateway.start(host);
        stubs.backend.BackendServer.start(host);
        // The app's addresses point at the same host (after the Application has opened its settings).
        com.belvivia.baoli.util.SharePreferenceUtil.setServerHost(host);
    }
}
