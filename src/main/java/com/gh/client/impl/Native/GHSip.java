/*
 * Java side of a native SIP engine loaded from the "gh-native" library. A lazily created singleton
 * reads its inputs from GHSettings, null-checks arguments and forwards each request to a native
 * method. It returns the native result, a fixed 0, or the NULL_ARGUMENT_ERROR code. The native
 * layer calls back into ghLogHandler and ghEventHandler. Events are mapped by number onto GHEvent
 * and routed to the GHClientImpl stored by register, or to the call that client finds. Because ua
 * is assigned only in register, the registration and call events rely on register having run
 * first.
 */
package com.gh.client.impl.Native;

import com.gh.client.GHError;
import com.gh.client.impl.GHCallImpl;
import com.gh.client.impl.GHClientImpl;
import com.gh.client.impl.settings.GHSettings;
import com.gh.client.logging.Logger;

public class GHSip
{
	/**
	 * Separate from GHImpl's state enum; Init sets INITALIZED or ERROR here, and shutdown sets
	 * NONE.
	 */
	public static enum GHState {NONE, INITALIZED, ERROR}
    public static enum LogLevel {EMERG,  ALERT, CRIT, ERROR, WARN, NOTICE, INFO, DEBUG}
    /**
     * Init passes protocol.ordinal() to ghInit, so declaration order is part of the native
     * contract: UDP is 0, TCP 1, TLS 2, WS 3 and WSS 4.
     */
    public static enum Protocol {UDP, TCP,TLS,WS,WSS}
    /**
     * ghEventHandler picks a constant with values()[event_type], so this order must match the
     * native event numbers. For example, 0 is REGISTERING, 4 is CALL_INCOMING, 10 is
     * CALL_TERMINATED and 17 is INFO_RESPONSE. A number outside 0 to 17 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static enum GHEvent {
        REGISTERING,
        REGISTER_OK,
        REGISTER_FAILED,
        UNREGISTERING,

        CALL_INCOMING,
        CALL_TRYING,
        CALL_RINGING,
        CALL_PROGRESS,
        CALL_ANSWER,
        CALL_ESTABLISHED,
        CALL_TERMINATED,
        CALL_INFO,
        CALL_REQUEST_ERROR,
        CALL_MODIFY,

        MEDIA_ESTABLISHED,
        MEDIA_TERMINATED,


        INFO_REQUEST,
        INFO_RESPONSE

    }

    public static enum CallModifyType { HOLD,RETRIEVE,REFRESH }

    static{

        // Runs once when the class is first initialised, before any native method below can be
        // called; if loading fails, initialising the class fails.
        System.loadLibrary("gh-native");
    }

    /**
     * volatile so a thread passing the unlocked null check in get() sees a fully constructed
     * engine.
     */
    private static volatile GHSip            singleton;
    private static final Object              singletonLock = new Object();

    // Logger for logging
    private static final Logger logger                        = Logger.getLogger(GHSip.class);

    /**
     * Client that receives registration and call events; it is replaced on every register call.
     */
    GHClientImpl ua;




    GHState   state    = GHState.NONE;
    /**
     * WS is the default; Init changes it only when the configured protocol is exactly "ws" or
     * "wss", otherwise the previous value stays.
     */
    Protocol protocol = Protocol.WS;
    String   domain;
    int       port;




    /**
     * Method to over-ride the default constructor Constructor.
     */
    public GHSip() {
        // The engine uses the same log level as the settings at the moment it is constructed.
        logger.setLogLevel(GHSettings.getInstance().getLogLevel());

    }


    /**
     * Returns a Singleton instance of GH Sip Engine
     */
    public static GHSip get() {
        // Double-checked locking: the second null check inside the lock stops two threads that
        // both saw null from each creating an engine.
        if (singleton == null) {
            synchronized (singletonLock) {
                if (singleton == null) {
                    singleton = new GHSip();
                }
            }
        }
        return singleton;
    }

    //Log callback invoked from the native layer
    private void ghLogHandler(String message,int level)
    {
        // Every native message goes to logger.f, whatever level the native layer passed.
        logger.f(message);
    }

    //Event callback invoked from the native layer
    private void ghEventHandler(int event_type, String caller, String callId,String target, int status, String reason, int code) {

        // Converts the native event number into the enum by position, with no range check.
        GHEvent eventType = GHEvent.values()[event_type];

        switch (eventType)
        {

            case REGISTERING:
                {
                    logger.i("Registering ..\n");
                    // Registration events go straight to the stored client; only REGISTER_OK and
                    // REGISTER_FAILED pass the status on.
                    ua.handleStateRegistring();
                    break;
                }
            case REGISTER_OK:
                {
                    logger.i("GHEvent.REGISTER_OK ..\n");
                    ua.handleStateRegistered(status);
                    break;
                }
            case REGISTER_FAILED:
                {
                    logger.i("GHEvent.REGISTER_FAILED ..\n");
                    ua.handleStateRegisterFailed(status);
                    break;

                }
            case UNREGISTERING:
                {
                    logger.i("GHEvent.UNREGISTERING ..\n");
                    break;
                }

            case CALL_INCOMING:
                {
                    logger.i("GHEvent.CALL_INCOMING ..\n");
                    ua.handleIncomingCall(caller, target, callId, status);
                    break;
                }

            case CALL_TRYING:
                    {
                        logger.i("GH_EVENT.CALL_TRYING ..\n");
                        // Only CALL_TRYING offers the target as a peer name for the lookup; the
                        // later call events pass null and rely on callId alone.
                        GHCallImpl call = ua.getCallFromCallIdOrPeerName(callId, target);
                        // Events for a call the client cannot find are dropped without a log.
                        if (call != null)
                        {
                            call.handleStateTrying(target, callId);
                        }
                        break;
                    }
            case CALL_RINGING:
                    {
                        logger.i("GHEvent.CALL_RINGING ..\n");
                        GHCallImpl call = ua.getCallFromCallIdOrPeerName(callId, null);
                        if (call != null)
                        {
                            // Ringing reuses the progress handler with a null caller;
                            // CALL_PROGRESS below passes the caller through.
                            call.handleStateProgress(null,target,callId,code,status);
                        }
                        break;
                    }


            case CALL_PROGRESS:
                    {
                        logger.i("GHEvent.CALL_PROGRESS ..\n");
                        GHCallImpl call = ua.getCallFromCallIdOrPeerName(callId, null);
                        if (call != null)
                        {
                            call.handleStateProgress(caller,target,callId,code,status);
                        }
                        break;

                    }
            case CALL_ANSWER:
                    {
                        logger.i("GHEvent.CALL_ANSWER ..status:"+status);
                        GHCallImpl call = ua.getCallFromCallIdOrPeerName(callId, null);
                        if (call != null)
                        {
                            call.handleStateAnswered(caller, target, callId, code, status);
                        }

                        break;
                    }
            case CALL_ESTABLISHED:
                    {
                        logger.i("GHEvent.CALL_ESTABLISHED ..\n");
                        GHCallImpl call = ua.getCallFromCallIdOrPeerName(callId, null);
                        if (call != null)
                        {
                            call.handleStateEstablished(callId);
                        }

                        break;
                    }

            case CALL_TERMINATED:
                    {
                        logger.i("GHEvent.CALL_TERMINATED status:" + status + "Reason:" +reason);
                        GHCallImpl call = ua.getCallFromCallIdOrPeerName(callId, null);
                        if (call != null)
                        {
                            call.handleStateTerminated(status, reason, callId);
                        }
                        break;
                    }
            case CALL_INFO:
                    {
                        logger.i("GHEvent.INFO ..\n");
                        GHCallImpl call = ua.getCallFromCallIdOrPeerName(callId, null);
                        if (call!= null) {
                            // For DTMF info the status and reason strings carry the payload that
                            // handleStateDtmfInfo receives.
                            call.handleStateDtmfInfo(status,reason,callId);
                        }
                        break;
                    }
            case CALL_REQUEST_ERROR :
                    {
                        logger.i("GHEvent.REQUEST_ERROR ..\n");
                        GHCallImpl call = ua.getCallFromCallIdOrPeerName(callId, null);
                        if (call != null)
                        {
                            // A failed request ends the call through the same termination handler
                            // as CALL_TERMINATED.
                            call.handleStateTerminated(status, reason, callId);
                        }
                        break;
                    }

            case CALL_MODIFY:
                    {
                        logger.i("GHEvent.CALL_MODIFY ..\n");
                        GHCallImpl call = ua.getCallFromCallIdOrPeerName(callId, null);
                        if (call != null)
                        {
                            call.handleStateModify(caller,callId);
                        }
                        break;
                    }

            // The media and info events are only logged; no client or call is notified.
            case MEDIA_ESTABLISHED:
                {
                    logger.i("GHEvent.MEDIA_ESTABLISHED ..\n");
                    break;
                }
            case MEDIA_TERMINATED:
                {
                    logger.i("GHEvent.MEDIA_TERMINATED ..\n");
                    break;
                }
            case INFO_REQUEST:
                {
                    logger.i("GHEvent.INFO_REQUEST ..ignoring\n");
                    break;
                }
            case INFO_RESPONSE:
                {
                    logger.i("GHEvent.INFO_RESPONSE ..ignoring\n");
                    break;
                }

            // Each GHEvent constant has its own case, so this branch is not reached for a valid
            // number.
            default:
                break;


        }
    }


    /**
     * Thin wrapper over the native getString.
     */
    public String getNString() {
        return getString();
    }

    public int Init()
    {
        int ret = 0;
        GHSettings settings = GHSettings.getInstance();

	    // String match is case-sensitive, so "WSS" leaves the protocol unchanged; "wss" passes
	    // ordinal 4 to ghInit.
	    if(settings.getClientProxyProtocol().equals("ws"))
	    {
		    this.protocol = Protocol.WS;
	    }
	    else if(settings.getClientProxyProtocol().equals("wss"))
	    {
		    this.protocol = Protocol.WSS;
	    }

        try {

            // If ghInit throws, the stack is marked ERROR and a nonzero code is returned.
            ret = ghInit(protocol.ordinal(), GHSettings.getInstance().getLogLevel(),GHSettings.getInstance().getUAInfo());

        }catch (Exception e) {
            // The exception goes both to standard output and to the logger before the -1 return.
            System.out.println("In Java:\n  " + e);
            logger.i(" GH Init Failed .. " + e);
            this.state = GHState.ERROR;
            return -1;
        }

        // State becomes INITALIZED before ret is checked. Tracing the cases: ret 0 stays
        // INITALIZED and returns 0; ret 3 ends in ERROR and returns 3; ret -2 stays INITALIZED but
        // still returns -2. GHImpl treats any nonzero result as a failure.
        this.state = GHState.INITALIZED;

        if(ret > 0)
        {
            logger.i(" GH Init Failed .. err:\n" + ret);
            state = GHState.ERROR;

        }

        return ret;

    }

    public void shutdown()
    {
        ghShutDown();
        this.state = GHState.NONE;
    }


    /**
     * Set GHSip Profile
     */
    public int setupClientProfile()
    {


        GHSettings settings = GHSettings.getInstance();

        // Login, device, VPS, extension and access point values are written to the debug log
        // before validation.
        logger.d("setupClientProfile vps " + settings.getUserLogin()+" DeviceId:"+settings.getDeviceId()
                        +" vpsId:"+settings.getVpsId()+ " extnId:"+settings.getExtensionId() + " accessPoint:"+settings.getAccessPoint());

        // Login, auth token, VPS id, extension id and device id are required; the access point may
        // be null here, unlike in register.
        if((settings.getUserLogin() == null) || (settings.getAuthToken() == null)
                || settings.getVpsId() == null || settings.getExtensionId() == null || settings.getDeviceId() == null)
        {
            return GHError.NULL_ARGUMENT_ERROR.getCode();
        }
        return ghSetupClientProfile(settings.getUserLogin(), settings.getAuthToken()
                , settings.getVpsId(), settings.getExtensionId(), settings.getAccessPoint(),settings.getDeviceId());
    }

    /**
     * Set GHSip Proxy
     */
    public int setupClientProxy()
    {

        GHSettings settings = GHSettings.getInstance();

        // A port of 0 counts as unset, the same as a null domain.
        if((settings.getClientProxyDomain() == null) || (settings.getClientProxyPort() == 0))
        {
        	logger.e("setupClientProxy " + settings.getClientProxyDomain() + " Port:" + settings.getClientProxyPort() );
            return GHError.NULL_ARGUMENT_ERROR.getCode();
        }

        //Setup renegotiate
        ghSetRenegotiate(settings.isCanRenegotiate());

        // The renegotiate flag above is sent before the proxy on every call, even if the proxy
        // setup then fails.
        return ghSetupClientProxy(settings.getClientProxyDomain(),settings.getClientProxyPort());
    }

    public int setRenegotiate(boolean bool)
    {
        return ghSetRenegotiate(bool);
    }

/**
* Register to SIP Server
*/
public int register(GHClientImpl ua,int expires,int httpbBool)
{
    GHSettings settings = GHSettings.getInstance();
    logger.i("Register User Name:" + settings.getUserLogin()+" Expires:" + expires);

    // The client is stored before validation, so even a register that returns NULL_ARGUMENT_ERROR
    // replaces the client that receives events.
    this.ua = ua;

    if((settings.getUserLogin() == null) || (settings.getClientProxyDomain() == null) || (settings.getClientProxyPort() == 0)
       || (settings.getAuthToken() == null) || (settings.getAccessPoint() == null) || settings.getDeviceId() == null)
    {
        logger.e("Register Failed,  one of the required fields(user,token,domain, port,AP,deviceId) is null, check the settings");
        return GHError.NULL_ARGUMENT_ERROR.getCode();
    }

    // Only 0 is replaced by 60; any other value, negative included, goes to the native layer
    // unchanged.
    if(expires == 0)
    {
        expires = 60;
    }

    return ghRegister(expires,httpbBool);
}

public int unRegister(GHClientImpl ua)
{
    // Forwards with no settings checks; the client argument is not consulted.
    return ghUnRegister();
}


    public int sendInfo(String callId, String[] headers)
    {
        // No argument checks; callId and headers go to the native layer as given.
        return ghSendInfo(callId,headers);
    }



    /**
* Make an Outgoing GH Call
 *
 * @param srcUserName
 *            - source user name
 * @param destUserName
 *            - destination user name
 */
public int makeCall(GHCallImpl ua, String target,String srcUserName,String destUserName,String payload)
    {
        // destUserName is not checked and may reach the native layer as null.
        if((ua == null) || (srcUserName == null) || (target == null) || (payload == null))
        {
            logger.i("makeCall Argument Error");
            return GHError.NULL_ARGUMENT_ERROR.getCode();
        }

        logger.i("Make GHCall User Name:" + srcUserName+ "target:" + target);
        // The native call receives the login from settings, then srcUserName, destUserName and
        // payload; target appears only in the log.
        return ghMakeCall(GHSettings.getInstance().getUserLogin(), srcUserName, destUserName,payload);

    }

    /**
     * Modify an existing GH Call
     *
     * @param modifyType
     *            - modification to apply
     */
    public int modifyCall(GHCallImpl ua, String modifyType)
    {
        // modifyType is not checked; the operation string goes to the native layer as given.
        if((ua == null) || (ua.getCallId() == null))
        {
            logger.i("modifyCall Argument Error");
            return GHError.NULL_ARGUMENT_ERROR.getCode();
        }


        logger.i("Modify GHCall");
        return ghModifyCall(ua.getCallId(),modifyType);
    }

    /**
     * Answer an Incoming GH Call
     *
     * @param selfName
     *            - my user name
     */
    public int answerCall(GHCallImpl call, String selfName, String headers)
    {
        // headers is not checked and may be null.
        if((call == null) || (selfName == null) || (call.getCallId()== null) )
        {
            logger.i("answerCall Argument Error");
            return GHError.NULL_ARGUMENT_ERROR.getCode();
        }

        logger.i("Answer GHCall with Local User Name:" + selfName);

        return ghAnswerCall(call.getCallId(),selfName,headers);
    }

    /**
     * Disconnect Existing GH Call
     *
     * @param ua
     *            - call to disconnect
     */
    public synchronized int hangupCall(GHCallImpl ua, String headers)
    {
        if((ua == null) || (ua.getCallId() == null))
        {
            logger.i("hangupCall Argument Error");
            return GHError.NULL_ARGUMENT_ERROR.getCode();
        }

        // The native result is discarded, so any call that passes the checks returns 0; the code
        // is fixed at 200 with a fixed reason.
        ghHangupCall(ua.getCallId(),200,"Normal Disconnect",headers);
        return 0;
    }

    /**
     * Terminate Incoming GH Call
     *
     * @param ua
     *            - call to terminate
     *
     * @param reason
     *			- to send while terminating call
     *
     * @param code
     *			- to send while terminating call
     */
    public synchronized int hangupCall(GHCallImpl ua, int code,String reason, String headers)
    {
        // Unlike the other overload, the caller chooses the code and reason, and reason must be
        // non-null.
        if((ua == null) || (ua.getCallId() == null) || (reason == null))
        {
            logger.i("hangupCall.. Argument Error");
            return GHError.NULL_ARGUMENT_ERROR.getCode();
        }

        // As above, the native result is ignored and 0 is returned.
        ghHangupCall(ua.getCallId(),code,reason,headers);

        logger.i("Terminate the GHCall with " + code);

        return 0;
    }

    /**
     * senDtmf - send to dtmf digits
     *
     * @param ua
     *            - call to send the digits on
     *
     * @param digits
     *			- digits to send
     */
    public synchronized int sendDtmf(GHCallImpl ua, String digits)
    {
        // hangupCall, sendDtmf, replyCall and setNativeLogFile synchronize on the engine, so they
        // never overlap with one another; the other wrappers do not lock.
        if((ua == null) || (ua.getCallId() == null) || (digits == null))
        {
            logger.i("sendDtmf Argument Error");
            return GHError.NULL_ARGUMENT_ERROR.getCode();
        }

        // Unlike the hangup and reply wrappers, this returns the native result directly.
        return ghSendDtmf(ua.getCallId(),digits);
    }



    /**
     * Send a response for a GH Call
     *
     * @param ua
     *            - call to respond to
     *
     * @param reason
     *			- reason phrase of the response
     *
     * @param code
     *			- response code
     */
    public synchronized int replyCall(GHCallImpl ua, int code, String reason, String headers)
    {
        if((ua == null) || (ua.getCallId() == null) || (reason == null))
        {
            logger.i("replyCall Argument Error");
            return GHError.NULL_ARGUMENT_ERROR.getCode();
        }

        // The native result is ignored; any call that passes the checks returns 0.
        ghResponseCall(ua.getCallId(),code,reason,headers);

        return 0;
    }

    /**
     * setNativeLogFile - set the log file used by the sip engine
     *
     * @param path
     *
     */
    public synchronized int setNativeLogFile(String path)
    {

        // path is not checked, and the native result is ignored.
        ghSetLogFile(path);

        return 0;
    }


    public native String getString();


    /**
     * JNI binds these declarations to native symbols built from the package, class and method
     * names, so renaming or moving the class or these methods breaks the link at the first call.
     * ghInit is the only one that declares a checked exception, which Init catches.
     */
    public native int ghInit(int protocol,int logLevel, String ua_info) throws Exception;
    public native int ghSetupClientProfile(String user,String authToken ,String vpsId,String extensionId,String accessPoint,String deviceId);
    public native int ghSetupClientProxy(String domain,int port);
	public native int ghSetRenegotiate(boolean bool);
    public native int ghRegister(int expires, int options);
    public native int ghUnRegister();
    public native int ghMakeCall(String user,String dest_user,String dest_domain, String custom_params);
    public native int ghAnswerCall(String callId,String from,String headers);
    public native int ghAlertCall(String callId,String headers);
    public native int ghHangupCall(String callId,int code,String reason,String headers);
    public native int ghResponseCall(String callId,int code,String reason,String headers);
    public native int ghSendInfo(String callId, String[] headers);
    public native int ghSendDtmf(String callId,String digits);

	public native int ghAddCACert(String pemCert);
    public native int ghNotifyNetworkState();
    public native int ghGetCallInfo();
	public native int ghSetLogFile(String f_name);
    public native int ghModifyCall(String callId,String operation);
    /**
     * Called by shutdown(), which then sets the state to NONE whatever this returns.
     */
    public native int ghShutDown();

}
