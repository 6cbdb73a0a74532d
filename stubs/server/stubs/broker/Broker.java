package stubs.broker;

import io.moquette.broker.Server;
import io.moquette.broker.config.IConfig;
import io.moquette.broker.config.MemoryConfig;

import java.util.Properties;

/**
 * Stand-in for the MQTT broker that BasControlUtil names ("mqtt.example:1885"): a Moquette broker
 * in this JVM on the given host and port 1885, anonymous or with any user name and password, no
 * persistence.
 */
public final class Broker {
    public static final int PORT = 1885;
    public static synchronized void start(String host) {
        // Once per JVM: a Robolectric sandbox loads this class again.
        if (System.getProperties().putIfAbsent("stubs.broker." + host, "started") != null) {
            return;
        }
        Properties properties = new Properties();
        properties.setProperty(IConfig.HOST_PROPERTY_NAME, host);
        properties.setProperty(IConfig.PORT_PROPERTY_NAME, String.valueOf(PORT));
        properties.setProperty(IConfig.WEB_SOCKET_PORT_PROPERTY_NAME, io.moquette.BrokerConstants.DISABLED_PORT_BIND);
        properties.setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "true");
        properties.setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        properties.setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false");
        Server server = new Server();
        try {
            server.startServer(new MemoryConfig(properties));
        } catch (Exception e) {
            throw new IllegalStateException("MQTT broker on " + host + ":" + PORT, e);
        }
    }
}
