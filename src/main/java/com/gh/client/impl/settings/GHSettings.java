/*
 * Keeps the client's configuration in one shared object: credentials and tokens, server base URLs,
 * proxy domain, port and protocol, STUN URL, call feature flags and logging options. getInstance
 * gives every caller the same instance, so any later getter returns whatever any setter stored,
 * including the auth token and media-stat URL that MediaStatRestClient reads. Fields start from
 * their initializers, and setters store values without validation. setUserLogin is the only setter
 * that also derives a second field, and setVpsId is the only one that logs.
 */
package com.gh.client.impl.settings;

import android.util.Patterns;

import com.gh.client.logging.Logger;

public class GHSettings {
    private static final Logger logger = Logger.getLogger(GHSettings.class);

    /**
     * Created when the class loads, so getInstance normally returns this object without taking its
     * null branch.
     */
    private static GHSettings singleton = new GHSettings();

    /**
     * Null until setAuthToken is called; MediaStatRestClient's interceptor reads it on every
     * request.
     */
    private String authToken;

    private String vpsNumber;
    private String user;
    private String userLogin;
    private String userPassword = "password";

    private String vpsId = "VPS_ID_PLACEHOLDER";
    private String extensionId = "EXTENSION_ID_PLACEHOLDER";

    private String accessPoint;
    private String callerIDPassThruType = "CallerDNIS";

    private String pushToken;

    private String clientProxyDomain;
    /**
     * Defaults to 0 until setClientProxyPort stores a value.
     */
    private int clientProxyPort;
    private String clientProxyProtocol = "wss";

    /**
     * Changed only through setIsAuthenticated; nothing here derives it from authToken.
     */
    private boolean isAuthenticated;

    private String mapiUrl = "https://qa-mobile-api.example"; // QA
    private String edgeMapiUrl = "https://mnsq.example"; // QA
    private String mapiAuthUrl = "https://qa-mobile-auth.example";
    private String papiUrl = "https://qa-papi.example";

    private String mediaStatUrl = "https://qa-mobile-auth.example";

    private String deviceId = "ddddd931-a9d9-4cda-8c39-16eb3b2cb16d";

    private String stunUrl = "stun:stun.l.google.com:19302";

    private boolean videoCall = false;
    private boolean enableVoipOLTE = true;
    private boolean earlyMediaSetup = true;
    private boolean refreshCallOnNWChange = false;
    /**
     * Default 60; setExpires stores any int unchecked.
     */
    private int expires = 60;

    /**
     * Stored as an ordinal of Logger.LogLevel, so its meaning depends on that enum's declaration
     * order; setLogLevel accepts any int.
     */
    private int logLevel = Logger.LogLevel.DEBUG.ordinal();
    private boolean logToFile = true;
    private boolean enableMediaStats = true;
    private boolean callWaiting = false;
    private boolean doNotDistrurb = false;
    private boolean canRenegotiate = true;
    private String uaInfo = "GH-App-Android";
    private boolean iceRestart = true;
    private int delayMediaFail = 10;

    private GHSettings() {
    }

    @Override
    public String toString() {
        // Prints authToken and userPassword as they are. It leaves out stunUrl, logLevel and
        // expires. The first separator comes right after the brace, so output starts "GHSettings{,
        // authToken=".
        return "GHSettings{" +
                ", authToken='" + authToken + '\'' +
                ", vpsNumber='" + vpsNumber + '\'' +
                ", user='" + user + '\'' +
                ", userLogin='" + userLogin + '\'' +
                ", userPassword='" + userPassword + '\'' +
                ", vpsId='" + vpsId + '\'' +
                ", extensionId='" + extensionId + '\'' +
                ", accessPoint='" + accessPoint + '\'' +
                ", callerIDPassThruType='" + callerIDPassThruType + '\'' +
                ", pushToken='" + pushToken + '\'' +
                ", clientProxyDomain='" + clientProxyDomain + '\'' +
                ", clientProxyPort='" + clientProxyPort + '\'' +
                ", clientProxyProtocol='" + clientProxyProtocol + '\'' +
                ", isAuthenticated=" + isAuthenticated +
                ", mapiUrl='" + mapiUrl + '\'' +
                ", edgeMapiUrl='" + edgeMapiUrl + '\'' +
                ", mapiAuthUrl='" + mapiAuthUrl + '\'' +
                ", papiUrl='" + papiUrl + '\'' +
                ", mediaStatUrl='" + mediaStatUrl + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", videoCall=" + videoCall + '\'' +
                ", enableVoipOLTE=" + enableVoipOLTE + '\'' +
                ", earlyMediaSetup=" + earlyMediaSetup + '\'' +
                ", refreshCallOnNWChange=" + refreshCallOnNWChange + '\'' +
                ", logToFile=" + logToFile + '\'' +
                ", enableMediaStats=" + enableMediaStats + '\'' +
                ", callWaiting=" + callWaiting + '\'' +
                ", doNotDistrurb=" + doNotDistrurb + '\'' +
                ", uaInfo =" + uaInfo + '\'' +
                ", canRenegotiate=" + canRenegotiate +
                ", iceRestart=" + iceRestart +
                ", delayMediaFail=" + delayMediaFail +
                '}';
    }

    public int getDelayMediaFail() {
        return delayMediaFail;
    }

    public void setDelayMediaFail(int delayMediaFail) {
        this.delayMediaFail = delayMediaFail;
    }

    public boolean isIceRestart() {
        return iceRestart;
    }

    public void setIceRestart(boolean iceRestart) {
        this.iceRestart = iceRestart;
    }

    public String getAuthToken() {
        return authToken;
    }

    /**
     * Takes effect on the next media-stat request, because the interceptor reads the token each
     * time.
     */
    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getVpsId() {
        return vpsId;
    }

    public void setVpsId(String vpsId) {
        this.vpsId = vpsId;
        // Logged at info level with the new value.
        logger.i("Set VPSID = " + this.vpsId);
    }

    public void setAccessPoint(String ap) {
        this.accessPoint = ap;
    }

    public String getAccessPoint() {
        return this.accessPoint;
    }

    public void setVpsNumber(String vpsNumber) {
        this.vpsNumber = vpsNumber;
    }

    public String getVpsNumber() {
        return this.vpsNumber;
    }

    /**
     * Changes only user; userLogin keeps whatever the last setUserLogin derived.
     */
    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return this.user;
    }

    /**
     * Null until setUserLogin is called; setUser alone never updates it.
     */
    public String getUserLogin() {
        return this.userLogin;
    }

    public String getStunUrl() {
        return stunUrl;
    }

    public void setStunUrl(String stunUrl) {
        this.stunUrl = stunUrl;
    }

    /**
     * Sets user to the raw value. If the whole string matches Android's email pattern, every '@'
     * in userLogin becomes '~', so local@domain gives local~domain. Any other input is copied
     * unchanged. A null argument sets user to null, then throws from matcher, leaving userLogin as
     * it was.
     */
    public void setUserLogin(String user) {
        this.user = user;
        boolean email = android.util.Patterns.EMAIL_ADDRESS.matcher(user).matches();
        this.userLogin = email ? user.replace('@', '~') : user;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String password) {
        this.userPassword = password;
    }

    public String getExtensionId() {
        return extensionId;
    }

    public void setExtensionId(String extensionId) {
        this.extensionId = extensionId;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public String getClientProxyDomain() {
        return clientProxyDomain;
    }

    public void setClientProxyDomain(String clientProxyDomain) {
        this.clientProxyDomain = clientProxyDomain;
    }

    public int getClientProxyPort() {
        return clientProxyPort;
    }

    /**
     * Stored without a range check.
     */
    public void setClientProxyPort(int clientProxyPort) {
        this.clientProxyPort = clientProxyPort;
    }

    public String getClientProxyProtocol() {
        return clientProxyProtocol;
    }

    public void setClientProxyProtocol(String clientProxyProtocol) {
        this.clientProxyProtocol = clientProxyProtocol;
    }

    public boolean isAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(boolean s) {
        this.isAuthenticated = s;
    }

    public String getMapiUrl() {
        return mapiUrl;
    }

    public void setMapiUrl(String mapiUrl) {
        this.mapiUrl = mapiUrl;
    }

    public String getEdgeMapiUrl() {
        return edgeMapiUrl;
    }

    public void setEdgeMapiUrl(String edgeMapiUrl) {
        this.edgeMapiUrl = edgeMapiUrl;
    }

    public String getDeviceId() {
        return deviceId;

    }

    /**
     * Until this is called, getDeviceId returns the fixed value from the field initializer.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getCallerIDPassThruType() {
        return this.callerIDPassThruType;
    }

    public void setCallerIDPassThruType(String callerIDPassThruType) {
        this.callerIDPassThruType = callerIDPassThruType;
    }

    public void setMapiAuthUrl(String url) {
        this.mapiAuthUrl = url;
    }

    public String getMapiAuthUrl() {
        return this.mapiAuthUrl;
    }

    public void setPapiUrl(String url) {
        this.papiUrl = url;
    }

    public String getPapiUrl() {
        return this.papiUrl;
    }

    public String getMediaStatUrl() {
        return mediaStatUrl;
    }

    /**
     * Affects MediaStatRestClient only if called before that class initializes, since it copies
     * the URL into a static constant.
     */
    public void setMediaStatUrl(String mediaStatUrl) {
        this.mediaStatUrl = mediaStatUrl;
    }

    public void setVideoCall(boolean videoCall) {
        this.videoCall = videoCall;
    }

    public void setEnableVoipOLTE(boolean enableVoipOLTE) {
        this.enableVoipOLTE = enableVoipOLTE;
    }

    public boolean isVideoCall() {
        return videoCall;
    }

    public boolean isEnableVoipOLTE() { return enableVoipOLTE; }

    public boolean isRefreshCallOnNWChange() {
        return refreshCallOnNWChange;
    }

    public void setRefreshCallOnNWChange(boolean refreshCallOnNWChange) {
        this.refreshCallOnNWChange = refreshCallOnNWChange;
    }

    public int getExpires() {
        return expires;
    }

    public void setExpires(int expires) {
        this.expires = expires;
    }

    /**
     * Returns the single instance shared by all callers. The null branch would build a fresh
     * instance with every field back at its default.
     */
    public static GHSettings getInstance() {
        if (singleton == null) {
            synchronized (GHSettings.class) {
                singleton = new GHSettings();
            }
        }
        return singleton;
    }

    public void setEarlyMediaSetup(boolean earlyMediaSetup) {
        this.earlyMediaSetup = earlyMediaSetup;
    }

    public boolean isEarlyMediaSetup() {
        return earlyMediaSetup;
    }

    public void setLogLevel(int logLevel){
        this.logLevel = logLevel;
    }

    public int getLogLevel(){
        return this.logLevel;
    }

    public boolean isLogToFile() {
        return logToFile;
    }

    public void setLogToFile(boolean logToFile) {
        this.logToFile = logToFile;
    }

    public boolean isEnableMediaStats() {
        return enableMediaStats;
    }

    /**
     * MediaStatRestClient.getClient builds its client without checking this flag.
     */
    public void setEnableMediaStats(boolean enableMediaStats) {
        this.enableMediaStats = enableMediaStats;
    }

    public boolean isCallWaiting() {
        return callWaiting;
    }

    public void setCallWaiting(boolean callWaiting) {
        this.callWaiting = callWaiting;
    }

    public boolean isDoNotDistrurb() {
        return doNotDistrurb;
    }

    public void setDoNotDistrurb(boolean doNotDistrurb) {
        this.doNotDistrurb = doNotDistrurb;
    }

    public void setCanRenegotiate(boolean canRenegotiate) {
        this.canRenegotiate = canRenegotiate;
    }

    public boolean isCanRenegotiate() {
        return this.canRenegotiate;
    }

    public String getUAInfo() {
        return uaInfo;
    }

    /**
     * Stored unchanged; null or empty values are not rejected, and toString prints them as given.
     */
    public void setUAInfo(String uaInfo) {
        this.uaInfo = uaInfo;
    }
}
