// Stand-in for the mpush client (mpush-client-java, no Maven coordinate): connection settings
// of the push client, built with ClientConfig.build().setX(...)...
package com.mpush.client;

public final class ClientConfig {
    private String publicKey;
    private String allotServer;
    private String deviceId;
    private String clientVersion;
    private String osName;
    private String userId;
    private boolean enableHttpProxy;

    private ClientConfig() {
    }

    public static ClientConfig build() {
        return new ClientConfig();
    }

    /** RSA public key of the push server, for the handshake. */
    public ClientConfig setPublicKey(String publicKey) {
        this.publicKey = publicKey;
        return this;
    }

    /** Address of the allocation server that hands out push server addresses. */
    public ClientConfig setAllotServer(String allotServer) {
        this.allotServer = allotServer;
        return this;
    }

    public ClientConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public ClientConfig setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
        return this;
    }

    public ClientConfig setOsName(String osName) {
        this.osName = osName;
        return this;
    }

    /** The account the connection is bound to. */
    public ClientConfig setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public ClientConfig setEnableHttpProxy(boolean enableHttpProxy) {
        this.enableHttpProxy = enableHttpProxy;
        return this;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getAllotServer() {
        return allotServer;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getOsName() {
        return osName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnableHttpProxy() {
        return enableHttpProxy;
    }
}
