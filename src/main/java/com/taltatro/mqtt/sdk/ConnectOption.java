/*
 * Holds the settings a caller fills in before an MQTT client connects: where to connect, login,
 * how the client's state is kept, and timing and flow limits. It only stores values through
 * getters and setters and checks none of them, so each one is passed on exactly as it was set.
 */
package com.taltatro.mqtt.sdk;

/**
 * Connection options for an IMqttService. serverUri is "host:port" without a scheme; the services
 * prefix "tcp://". The defaults are Paho's own.
 */
public class ConnectOption {
    /**
     * 1 keeps the client's state in memory, 2 in files under filePersistenceDirectory.
     */
    private int clientPersistence = 1;
    private String filePersistenceDirectory;
    /**
     * Has no default and stays null until set.
     */
    private String serverUri;
    private String userName;
    private String password;
    /**
     * Seconds to wait for the connection to be made.
     */
    private int connectionTimeout = 30;
    /**
     * Milliseconds: 128000 caps the wait between reconnect attempts at 128 s.
     */
    private int maxReconnectDelay = 128000;
    /**
     * Seconds between keep-alive pings when no other traffic flows.
     */
    private int keepAliveInterval = 60;
    /**
     * Most messages that may wait for acknowledgement at one time.
     */
    private int maxInflight = 10;

    public int getClientPersistence() {
        return clientPersistence;
    }

    public void setClientPersistence(int clientPersistence) {
        // No range check: values other than 1 and 2 are stored as given.
        this.clientPersistence = clientPersistence;
    }

    public String getFilePersistenceDirectory() {
        return filePersistenceDirectory;
    }

    public void setFilePersistenceDirectory(String filePersistenceDirectory) {
        this.filePersistenceDirectory = filePersistenceDirectory;
    }

    public String getServerUri() {
        return serverUri;
    }

    public void setServerUri(String serverUri) {
        this.serverUri = serverUri;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getMaxReconnectDelay() {
        return maxReconnectDelay;
    }

    public void setMaxReconnectDelay(int maxReconnectDelay) {
        this.maxReconnectDelay = maxReconnectDelay;
    }

    public int getKeepAliveInterval() {
        return keepAliveInterval;
    }

    public void setKeepAliveInterval(int keepAliveInterval) {
        this.keepAliveInterval = keepAliveInterval;
    }

    public int getMaxInflight() {
        return maxInflight;
    }

    public void setMaxInflight(int maxInflight) {
        this.maxInflight = maxInflight;
    }
}
