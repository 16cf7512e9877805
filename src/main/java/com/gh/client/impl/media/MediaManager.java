/*
 * Creates and tracks WebRTC media connections for calls, each paired with its own listener in a
 * map keyed by connection. This manager registers itself as every connection's event sink and
 * relays local SDP, errors and stats results to the listener stored for that connection. init must
 * run before createConnection, because the context and factory options it stores are handed to
 * each new connection. Once ICE connects, periodic stats reports are folded into a fresh
 * MediaStats snapshot and compared with the previous one to get per-interval bitrate, packet loss
 * and average RTT. Threshold checks on those values yield a quality or network-change status. The
 * snapshot can be uploaded over REST and is also handed to the listener on disconnect. The
 * iceConnected flag, the last snapshot and the last signaling parameters are shared by every
 * connection this instance creates.
 */
package com.gh.client.impl.media;

import android.content.Context;
import android.util.Pair;

import com.gh.client.GHError;
import com.gh.client.impl.media.util.LooperExecutor;
import com.gh.client.impl.rest.MediaStatRestClient;
import com.gh.client.impl.settings.GHSettings;
import com.gh.client.logging.Logger;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Manages media connections, forwards their events to per-connection listeners and evaluates
 * media quality statistics.
 */
public class MediaManager implements MediaConnection.MediaConnectionEvents {
  /**
   * Interval in ms passed to enableStatsEvents and also used as the divisor for interval bitrate.
   * It is static, so setStatsInterval changes it for every instance. A zero value makes that
   * integer division throw ArithmeticException once a previous snapshot exists.
   */
  private static int statsInterval = 20000;
  private static final Logger logger = Logger.getLogger(MediaManager.class);

  /**
   * Limits applied in updateMediaStats. RTT is checked against the mean of the previous and
   * current RTT, packet loss as a per-interval fraction (0.03 is 3 percent), jitter per report,
   * and current delay only for received audio.
   */
  private static final int THRESHOLD_MAX_RTT_MS = 300;
  private static final double THRESHOLD_MAX_PACKET_LOSS = 0.03;
  private static final int THRESHOLD_MAX_JITTER_MS = 50;
  private static final int THRESHOLD_CURR_DELAY_MS = 200;

  /**
   * Written only by the sendMediaStats callbacks; nothing in this class reads them back.
   */
  private int errorCode;
  private String errorText;
  private String errorDetails;

  /**
   * One executor started in the constructor and shared with every MediaConnection created here;
   * local-description and connection-error callbacks are reposted onto it.
   */
  private final LooperExecutor executor;
  private Context context;
  /**
   * Package-visible; start() calls init again each time while this is still null.
   */
  PeerConnectionFactory factory;
  /**
   * Overwritten by every createConnection, so onLocalDescription reads the initiator flag of the
   * most recently created connection, whichever connection reports.
   */
  private SignalingParameters signalingParameters;
  /**
   * Built in init and passed to each MediaConnection.init, so init must come first.
   */
  PeerConnectionFactory.Options options;
  private SessionDescription localSdp;
  private List<IceCandidate> iceCandidates = new LinkedList<IceCandidate>();
  /**
   * Default listener kept by init and setListener and passed back through start; per-connection
   * events use mediaListenerMap instead.
   */
  private MediaConnectionListener mediaListener;
  private int runTimeMs;
  private boolean isError;
  private boolean isClosed;
  /**
   * A single flag for all connections. It is set on ICE connect and cleared on ICE disconnect or
   * connection error. It gates quality evaluation and chooses the fresh-stats path in
   * disconnectWithMediaStats.
   */
  private boolean iceConnected;
  private boolean isIceConnected;
  private boolean callControlFragmentVisible = true;
  /**
   * An entry is added in setupOffer and removed in disconnect; events from a connection with no
   * entry are dropped with a warning.
   */
  HashMap<MediaConnection, MediaConnectionListener> mediaListenerMap = new HashMap<>();
  private int mediaConnectionKey = 0;
  /**
   * Last snapshot, replaced whole by updateMediaStats; it is the baseline the next interval's
   * deltas are computed from and stays null until the first evaluation.
   */
  private MediaStats mediaStats = null;
  private MediaStats.CallInfo callInfo = null;
  private boolean mediaStatsSendEnabled = false;
  /**
   * Set when a fresh report is requested on disconnect; the next onPeerConnectionStatsReady sends
   * that report through onMediaStats instead of quality evaluation, then clears it.
   */
  boolean mediaStatsOnDisconnect = false;
  private MediaStatRestClient.MediaStatApi service;

  /**
   * Starts the executor and fetches the REST client at once; init is still needed before any
   * connection is created.
   */
  public MediaManager() {
    logger.setLogLevel(GHSettings.getInstance().getLogLevel());
    executor = new LooperExecutor();
    executor.requestStart();
    service = MediaStatRestClient.getClient();
  }

  /**
   * When true, every completed updateMediaStats also uploads the new snapshot.
   */
  public void setSendMediaStats(boolean sendEnable) {
    this.mediaStatsSendEnabled = sendEnable;
  }

  /**
   * Reports media stats to the connection's listener on disconnect. When ICE is still connected
   * fresh stats are requested first; otherwise the stored stats are sent.
   */
  public void disconnectWithMediaStats(MediaConnection mediaConnection) {
    logger.i("Send Stored MediaStats "
        + " iceconnected:" + iceConnected
        + " mediaConn:" + (mediaConnection == null)
        + " mediaStatsEnabled:" + GHSettings.getInstance().isEnableMediaStats());
    // The listener is looked up first, so a connection already removed by terminate gets no stats
    // callback of any kind.
    MediaConnectionListener mediaListener = mediaListenerMap.get(mediaConnection);
    if (mediaListener == null) {
      logger.i("mediaConnectionListener is null, so returning");
      return;
    }
    // With stats disabled in settings or no snapshot yet, the listener still gets exactly one
    // callback, carrying null.
    if (GHSettings.getInstance().isEnableMediaStats() && mediaStats != null) {
      // The fresh report comes back later through onPeerConnectionStatsReady, which drops it if
      // the listener is gone, so terminate must not run before it arrives.
      if (iceConnected && mediaConnection != null) {
         logger.i("Get MediaStats");
        mediaStatsOnDisconnect = true;
        mediaConnection.getStats();
      } else {
         logger.i("Send Stored MediaStats");
        Gson gson = new Gson();
        mediaListener.onMediaStats(mediaConnection, mediaStats.toString());
      }
    } else {
      mediaListener.onMediaStats(mediaConnection, null);
    }
  }

  /**
   * Takes effect at once as the bitrate divisor, but only connections whose stats are enabled
   * afterwards use the new polling interval.
   */
  public static void setStatsInterval(int peerConnStatsInt) {
    statsInterval = peerConnStatsInt;
  }

  /**
   * Attached to every snapshot built afterwards, so it should be set before stats start arriving.
   */
  public void setCallInfo(String remoteParty, String localParty, String sessionid) {
    callInfo = new MediaStats.CallInfo(remoteParty, localParty, sessionid);
  }

  private void addToMediaListenerMap(MediaConnection mediaConnection,
                                     MediaConnectionListener mediaConnectionListener) {
    mediaListenerMap.put(mediaConnection, mediaConnectionListener);
    logger.i("addToMediaListenerMap Size:" + mediaListenerMap.size());
  }

  /**
   * The empty-map check only skips the remove and the size log.
   */
  private void removeFromMediaListenerMap(
      MediaConnection mediaConnection) {
    if (mediaListenerMap.size() == 0) {
      return;
    }
    mediaListenerMap.remove(mediaConnection);
    logger.i("removeFromMediaListenerMap Size:" + mediaListenerMap.size());
  }

  /**
   * Every connection built by createConnection uses these fixed parameters, which name OPUS as the
   * codec.
   */
  private ConnectionParameters createParametersForAudioCall() {
    return new ConnectionParameters(false, false, 0, 0, 0, 0, "", false, false, 0, "OPUS",
        false, false);

  }

  /**
   * The caller's flag becomes the initiator; the only ICE server is the STUN URL from settings.
   */
  private SignalingParameters createSignallingParameters(boolean initiator) {

    List<PeerConnection.IceServer> iceServers = new ArrayList<>();
    iceServers.add(PeerConnection.IceServer.builder(GHSettings.getInstance().getStunUrl())
        .createIceServer());
    SignalingParameters params =
        new SignalingParameters(iceServers, initiator, null, null);
    return params;
  }

  /**
   * Stores what createConnection needs later; calling it again replaces the options used by later
   * connections.
   */
  public void init(Context context) {
    this.context = context;
    options = new PeerConnectionFactory.Options();
    options.networkIgnoreMask =
        1 << 4; // Disable loopback interface.
  }

  public void init(Context context, MediaConnectionListener mediaConnectionListener) {
    mediaListener = mediaConnectionListener;
    init(context);
  }

  public void setListener(MediaConnectionListener mediaConnectionListener) {
    mediaListener = mediaConnectionListener;
  }

  /**
   * Only initialises while factory is null, reusing the current default listener.
   */
  public void start(Context context) {
    if (factory == null) {
      init(context, mediaListener);
    }
  }

  public void mute(MediaConnection mediaConnection, boolean mute) {
    logger.i("mute");
    mediaConnection.mute(mute);
  }

  /**
   * True puts the connection on hold with the given SDP media, false reconnects it; the
   * connection's status is returned as is.
   */
  public GHError hold(MediaConnection mediaConnection, boolean hold, String sdpMedia) {
    logger.i("hold:" + hold);
    GHError status = null;
    if (hold) {
      status = mediaConnection.hold(sdpMedia);
    } else {
      status = mediaConnection.reconnect(sdpMedia);
    }
    return status;
  }

  // Closes the connection and drops its listener.
  private synchronized void disconnect(MediaConnection mediaConnection) {
    if (mediaConnection != null) {
      logger.i("disconnect the MediaConnection");
      mediaConnection.close();
      removeFromMediaListenerMap(mediaConnection);
    }
  }

  /**
   * The conference flag becomes the initiator flag. The listener is registered before createOffer,
   * so the resulting onLocalDescription can find it.
   */
  public MediaConnection setupOffer(boolean isConferenceActive, String mediaDirection,
                                    Boolean sdpAnswerReceiverNotRegistered,
                                    MediaConnectionListener mediaConnectionListener) {
    SignalingParameters signalingParameters = createSignallingParameters(isConferenceActive);
    MediaConnection mediaConnection =
        createConnection(signalingParameters, sdpAnswerReceiverNotRegistered);
    addToMediaListenerMap(mediaConnection, mediaConnectionListener);
    mediaConnection.createOffer(mediaDirection);

    return mediaConnection;
  }

  /**
   * Returns an integer code rather than GHError. The map is not touched here, so the connection
   * must already have a listener registered for its callbacks to reach anyone.
   */
  public int setupAnswer(MediaConnection mediaConnection,
                         boolean isConferenceActive, String remoteSdp,
                         Boolean sdpOfferReceiverNotRegistered) {
    if (remoteSdp == null) {
      logger.e("Received remote SDP is null");
      return GHError.NULL_ARGUMENT_ERROR.getCode();
    }
    if (mediaConnection == null) {
      logger.e("Received remote SDP for non-initilized peer connection.");
      return GHError.NULL_ARGUMENT_ERROR.getCode();
    }
    // The renegotiation flag is reset from this call's argument before the answer is built.
    mediaConnection.setCanRenegotiate(sdpOfferReceiverNotRegistered);
    GHError status = mediaConnection.createAnswer(remoteSdp);
    return status.getCode();
  }

  /**
   * The connection's listener stays in the map until terminate.
   */
  public void rejectOffer(MediaConnection mediaConnection) {
    mediaConnection.mediaReject();
  }

  public void terminate(MediaConnection mediaConnection) {
    logger.i("hung up; dropping PeerConnection");
    disconnect(mediaConnection);

  }

  /**
   * The listener is set to this manager before init and create, so events raised during creation
   * reach it. The connection is not added to the listener map; callers register it themselves, as
   * setupOffer does.
   */
  public MediaConnection createConnection(SignalingParameters signalingParameters,
                                          Boolean sdpOfferReceiverNotRegistered) {

    MediaConnection mediaConnection = new MediaConnection(executor);
    MediaConnection.MediaConnectionEvents defaultMediaConnectionEvents = this;
    mediaConnection.setListener(defaultMediaConnectionEvents);
    mediaConnection.setCanRenegotiate(sdpOfferReceiverNotRegistered);
    ConnectionParameters connectionParameters = createParametersForAudioCall();
    mediaConnection.init(context, connectionParameters, options);
    mediaConnection.create(signalingParameters);
    this.signalingParameters = signalingParameters;
    return mediaConnection;
  }

  /**
   * Stats polling starts only after ICE connects, switched on or off by the settings toggle, at
   * the current statsInterval.
   */
  private void mediaConnected(MediaConnection mediaConnection) {
    if (mediaConnection == null || isError) {
      logger.w("GHCall is connected in closed or error state");
      return;
    }
    mediaConnection.enableStatsEvents(GHSettings.getInstance().isEnableMediaStats(),
        statsInterval);
  }

  public void onChannelError(final String description) {
    logger.i("On Channel Error " + description);
  }

  // -----Implementation of MediaConnection.MediaConnectionEvents---------
  @Override
  public void onLocalDescription(final MediaConnection mediaConnection, final SessionDescription sdp) {

    // Runs on the shared executor; the initiator flag of the last created signaling parameters
    // chooses the boolean sent with the SDP text.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        MediaConnectionListener mediaConnectionListener = mediaListenerMap.get(mediaConnection);
        logger.d(" threadId: " + Thread.currentThread().getId()
            + "onLocalDescription");
        if (mediaConnectionListener == null) {
          logger.w("onLocalDescription mediaConnectionListener null"
                           + ", size " + mediaListenerMap.size());
          return;
        }
        if (signalingParameters.initiator) {
          logger.i("Initiator Send " + sdp.type);
          mediaConnectionListener.onLocalDescription(mediaConnection, sdp.description, true);
        } else {
          logger.i("Send " + sdp.type);
          mediaConnectionListener.onLocalDescription(mediaConnection, sdp.description, false);
        }
      }
    });
  }

  /**
   * Only logs; candidates are neither collected nor forwarded here.
   */
  @Override
  public void onIceCandidate(final MediaConnection mediaConnection, final IceCandidate candidate) {
    logger.i("onIceCandidate");

  }

  @Override
  public void onIceConnected(MediaConnection mediaConnection) {
    logger.i("onIceConnected");
    iceConnected = true;
    mediaConnected(mediaConnection);
  }

  /**
   * Clearing the flag stops quality evaluation and makes disconnectWithMediaStats send the stored
   * snapshot instead of requesting a new one.
   */
  @Override
  public void onIceDisconnected(MediaConnection mediaConnection) {
    logger.i("ICE disconnected");
    iceConnected = false;
  }

  @Override
  public void onPeerConnectionClosed(MediaConnection mediaConnection) {
    logger.i(" On onPeerConnectionClosed ");

  }

  /**
   * Runs on the calling thread, not the executor, and picks between the disconnect path and the
   * periodic quality path.
   */
  @Override
  public void onPeerConnectionStatsReady(MediaConnection mediaConnection,
                                         final StatsReport[] reports) {
    MediaConnectionListener mediaConnectionListener = mediaListenerMap.get(mediaConnection);
    if (mediaConnectionListener == null) {
      logger.w("onPeerConnectionStatsReady mediaConnectionListener null"
                       + ", size " + mediaListenerMap.size());
      return;
    }

    // If ICE dropped since the request, updateMediaStats returns early without replacing
    // mediaStats, so the older snapshot is what gets sent.
    if (mediaStatsOnDisconnect) {
      logger.i(" On PeerConnectionStats Ready, mediaStatsOnDisconnect: true");
      updateMediaStats(reports);
      mediaConnectionListener.onMediaStats(mediaConnection, mediaStats.toString());
      mediaStatsOnDisconnect = false;
    } else {
      // While connected, the result is forwarded even when no limit was crossed: the listener then
      // gets GHError.OK with an empty reason string.
      if (!isError && iceConnected) {
        Pair<GHError, String> statusPair = updateMediaStats(reports);
        logger.i(" On PeerConnectionStats " + mediaStats.toString());
        logger.i(" On PeerConnectionStats status: " + statusPair.first.getMessage()
            + " Reason:" + statusPair.second);
        mediaConnectionListener.onMediaQualityError(mediaConnection, statusPair.first, statusPair.second);
      }
    }
  }

  /**
   * The flag is cleared before the listener lookup, so even a connection without a listener stops
   * further stats evaluation; delivery is posted to the executor.
   */
  @Override
  public void onPeerConnectionError(final MediaConnection mediaConnection, final GHError error, final String cause) {
    logger.e(" On onPeerConnectionError " + error);
    iceConnected = false;
    final MediaConnectionListener mediaConnectionListener = mediaListenerMap.get(mediaConnection);
    if (mediaConnectionListener == null) {
      logger.w("onPeerConnectionError mediaConnectionListener null, size " + mediaListenerMap.size());
      return;
    }

    executor.execute(new Runnable() {
      @Override
      public void run() {
        mediaConnectionListener.onConnectionError(mediaConnection, error, cause);
      }
    });
  }

  /**
   * Returns null as soon as the report marks the connection inactive, discarding values already
   * appended; otherwise it builds one line per value with "goog" removed, e.g. googRtt with value
   * 40 becomes "Rtt=40".
   */
  private String getActiveConnectionStats(StatsReport report) {
    StringBuilder builder = new StringBuilder();
    for (StatsReport.Value value : report.values) {
      if (value.name.equals("googActiveConnection") && value.value.equals("false")) {
        return null;
      }
      builder.append(value.name
          .replace("goog", ""))
          .append("=")
          .append(value.value)
          .append("\n");
    }
    return builder.toString();
  }

  /**
   * Logs every report at debug level.
   */
  private void statsDebugReport(StatsReport[] reports) {

    for (StatsReport report : reports) {
      logger.d("Stats: " + report.toString());
    }
  }

  /**
   * If a name repeats, the later value overwrites the earlier one.
   */
  private Map<String, String> getReportMap(StatsReport report) {
    Map<String, String> reportMap = new HashMap<>();
    for (StatsReport.Value value : report.values) {
      reportMap.put(value.name, value.value);
    }
    return reportMap;
  }

  /**
   * Builds a new snapshot from one stats round and rates it against the previous one. With ICE
   * down it returns OK with reason "OK" and leaves mediaStats untouched.
   */
  private Pair<GHError, String> updateMediaStats(StatsReport[] reports) {
    GHError status = GHError.OK;
    if (!iceConnected) {
      return new Pair<GHError, String>(status, "OK");
    }
    boolean videoStatus = true;
    boolean audioStatus = true;
    boolean networkHandoffStatus = false;
    StringBuilder networkHandoffReason = new StringBuilder();
    MediaStats tmpMediaStats = new MediaStats();
    tmpMediaStats.init();
    tmpMediaStats.setCallInfo(callInfo);

    // These hold values only for the report being processed; each ssrc report overwrites them.
    int diffPackets;
    double fracPacketLoss;
    int diffLost;
    int rtt = 0;
    String mediaCodec = "";
    int mediaJitter = 0;
    int mediaLostPackets = 0;
    int mediaBytes = 0;
    long mediaSSRC = 0;
    int mediaPackets = 0;
    int frameRateInput = 0;
    int bitrateMean = 0;
    int availableOutgoingBitrate = 0;
    int bitrateStdDev = 0;
    int videoRetransmitBitrate = 0;
    int videoTargetEncBitrate = 0;
    int videoBucketDelay = 0;
    int videoTransmitBitrate = 0;
    int width = 0;
    int height = 0;
    int frameRateRecd = 0;
    Map<String, String> statsReportMap;
    for (StatsReport report : reports) {
      // Direction comes from the report id containing "send" or "recv", media kind from
      // transportId containing "audio" or "video". A send or receive report without a transportId
      // throws NullPointerException at that check.
      if (report.type.equals("ssrc") && report.id.contains("ssrc")) {
        statsReportMap = getReportMap(report);
        // They reset for each report and stay null when there is no baseline or no new packets, so
        // the snapshot keeps whatever set*Stats stored.
        Double intervalLoss = null;
        Integer intervalAvgRtt = null;
        String transportId = statsReportMap.get("transportId");
        mediaCodec = statsReportMap.get("googCodecName");
        mediaJitter = statsReportMap.get("googJitterReceived") == null ? 0 :
            Integer.parseInt(statsReportMap.get("googJitterReceived"));
        mediaLostPackets = statsReportMap.get("packetsLost") == null ? 0 :
            Integer.parseInt(statsReportMap.get("packetsLost"));
        rtt = statsReportMap.get("googRtt") == null ? 0 : Integer.parseInt(statsReportMap.get("googRtt"));
        mediaSSRC = statsReportMap.get("ssrc") == null ? 0 : Long.parseLong(statsReportMap.get("ssrc"));
        if (report.id.contains("send")) {
          mediaPackets = statsReportMap.get("packetsSent") == null ? 0
              : Integer.parseInt(statsReportMap.get("packetsSent"));
          mediaBytes = statsReportMap.get("bytesSent") == null ? 0
              : Integer.parseInt(statsReportMap.get("bytesSent"));
          if (transportId.contains("audio")) {
            if (mediaStats != null && mediaBytes > 0 && mediaStats.getQos().getAudio().getSend() != null) {
              // Example: bytes 500000 now against 300000 before, over 20000 ms, gives 200000 /
              // 20000 = 10 with integer division. Packets 1500 against 1000 with lost 25 against
              // 10 gives 15 / 500 = 0.03, which is not above the limit. RTT 280 then 340 averages
              // 310, which exceeds 300 and flags audio.
              bitrateMean = (mediaBytes - mediaStats.getQos().getAudio().getSend().bytesSent) / statsInterval;
              diffPackets = mediaPackets - mediaStats.getQos().getAudio().getSend().packetsSent;
              diffLost = mediaLostPackets - mediaStats.getQos().getAudio().getSend().packetsLost;
              // When the packet delta is zero or negative, no loss fraction is computed for this
              // interval.
              if (diffPackets > 0) {
                fracPacketLoss = (double) diffLost / (double) diffPackets;
                if (fracPacketLoss > THRESHOLD_MAX_PACKET_LOSS) {
                  networkHandoffReason.append("SENT_AUDIO_THRESHOLD_MAX_PACKET_LOSS,");
                  audioStatus = false;
                }
                intervalLoss = fracPacketLoss;
              }
              int tmpRTT = (mediaStats.getQos().getAudio().getSend().rtt + rtt) / 2;
              if (tmpRTT > THRESHOLD_MAX_RTT_MS) {
                networkHandoffReason.append("SENT_AUDIO_THRESHOLD_MAX_RTT_MS,");
                audioStatus = false;
              }
              intervalAvgRtt = tmpRTT;

            } else {
              bitrateMean = 0;
            }
            if (mediaJitter > THRESHOLD_MAX_JITTER_MS) {
              networkHandoffReason.append("SENT_AUDIO_THRESHOLD_MAX_JITTER_MS,");
              audioStatus = false;
            }
            // Cumulative counters are stored raw, so the next round can take its deltas from them.
            tmpMediaStats.setAudioSendStats(mediaCodec, mediaJitter, mediaLostPackets, bitrateMean, rtt,
                mediaSSRC, mediaPackets, mediaBytes);
            if (intervalLoss != null) {
              tmpMediaStats.getQos().getAudio().getSend().setFractionPacketLoss(intervalLoss);
            }
            if (intervalAvgRtt != null) {
              tmpMediaStats.getQos().getAudio().getSend().setAvgRTT(intervalAvgRtt);
            }
          } else if (transportId.contains("video")) {
            // Missing frame rate defaults to 0; the checks that follow repeat the audio send logic
            // against the video baseline.
            frameRateInput = statsReportMap.get("googFrameRateInput") == null ? 0
                : Integer.parseInt(statsReportMap.get("googFrameRateInput"));
            if (mediaStats != null && mediaBytes > 0 && mediaStats.getQos().getVideo().getSend() != null) {
              bitrateMean = (mediaBytes - mediaStats.getQos().getVideo().getSend().bytesSent) / statsInterval;
              diffPackets = mediaPackets - mediaStats.getQos().getVideo().getSend().packetsSent;
              diffLost = mediaLostPackets - mediaStats.getQos().getVideo().getSend().packetsLost;
              if (diffPackets > 0) {
                fracPacketLoss = (double) diffLost / (double) diffPackets;
                if (fracPacketLoss > THRESHOLD_MAX_PACKET_LOSS) {
                  networkHandoffReason.append("SENT_VIDEO_THRESHOLD_MAX_JITTER_MS,");
                  videoStatus = false;
                }
                intervalLoss = fracPacketLoss;
              }
              int tmpRTT = (mediaStats.getQos().getVideo().getSend().rtt + rtt) / 2;
              if (tmpRTT > THRESHOLD_MAX_RTT_MS) {
                networkHandoffReason.append("SENT_VIDEO_THRESHOLD_MAX_RTT_MS,");
                videoStatus = false;
              }
              intervalAvgRtt = tmpRTT;

            } else {
              bitrateMean = 0;
            }
            if (mediaJitter > THRESHOLD_MAX_JITTER_MS) {
              videoStatus = false;
            }
            tmpMediaStats.setVideoSendStats(mediaCodec, mediaJitter, mediaLostPackets, bitrateMean, rtt,
                mediaSSRC, frameRateInput, mediaPackets, mediaBytes);
            if (intervalLoss != null) {
              tmpMediaStats.getQos().getVideo().getSend().setFractionPacketLoss(intervalLoss);
            }
            if (intervalAvgRtt != null) {
              tmpMediaStats.getQos().getVideo().getSend().setAvgRTT(intervalAvgRtt);
            }
            // Resolution is parsed without a null check, so a video send report lacking these
            // fields throws NumberFormatException.
            width = Integer.parseInt(statsReportMap.get("googFrameWidthSent"));
            height = Integer.parseInt(statsReportMap.get("googFrameHeightSent"));
            tmpMediaStats.setSendVideoResolution(width, height);
          }
        } else if (report.id.contains("recv")) {
          // Received counters replace sent ones; the same delta and threshold logic follows
          // against the receive baseline.
          mediaPackets = statsReportMap.get("packetsReceived") == null ? 0
              : Integer.parseInt(statsReportMap.get("packetsReceived"));
          mediaBytes = statsReportMap.get("bytesReceived") == null ? 0
              : Integer.parseInt(statsReportMap.get("bytesReceived"));
          if (transportId.contains("audio")) {
            if (mediaStats != null && mediaBytes > 0 && mediaStats.getQos().getAudio().getRecv() != null) {
              bitrateMean = (mediaBytes - mediaStats.getQos().getAudio().getRecv().bytesRecieved) /statsInterval;
              diffPackets = mediaPackets - mediaStats.getQos().getAudio().getRecv().packetsReceived;
              diffLost = mediaLostPackets - mediaStats.getQos().getAudio().getRecv().packetsLost;
              if (diffPackets > 0) {
                fracPacketLoss = (double) diffLost / (double) diffPackets;
                if (fracPacketLoss > THRESHOLD_MAX_PACKET_LOSS) {
                  networkHandoffReason.append("RECV_AUDIO_THRESHOLD_MAX_PACKET_LOSS,");
                  audioStatus = false;
                }
                intervalLoss = fracPacketLoss;
              }
              int tmpRTT = (mediaStats.getQos().getAudio().getRecv().rtt + rtt) / 2;
              if (tmpRTT > THRESHOLD_MAX_RTT_MS) {
                networkHandoffReason.append("RECV_AUDIO_THRESHOLD_MAX_RTT_MS,");
                audioStatus = false;
              }
              intervalAvgRtt = tmpRTT;
            } else {
              bitrateMean = 0;
            }
            // Checked only for received audio; a missing value counts as 0 and never trips the
            // limit.
            int currentDelayMs = statsReportMap.get("googCurrentDelayMs") == null ? 0 :
                Integer.parseInt(statsReportMap.get("googCurrentDelayMs"));
            if (currentDelayMs > THRESHOLD_CURR_DELAY_MS) {
              networkHandoffReason.append("RECV_AUDIO_THRESHOLD_CURR_DELAY_MS,");
              audioStatus = false;
            }
            tmpMediaStats.setAudioRecvStats(mediaCodec, mediaJitter, mediaLostPackets, bitrateMean, rtt,
                mediaSSRC, currentDelayMs, mediaPackets, mediaBytes);
            if (intervalLoss != null) {
              tmpMediaStats.getQos().getAudio().getRecv().setFractionPacketLoss(intervalLoss);
            }
            if (intervalAvgRtt != null) {
              tmpMediaStats.getQos().getAudio().getRecv().setAvgRTT(intervalAvgRtt);
            }

          } else if (transportId.contains("video")) {
            if (mediaStats != null && mediaBytes > 0 && mediaStats.getQos().getVideo().getRecv() != null) {
              bitrateMean = (mediaBytes - mediaStats.getQos().getVideo().getRecv().bytesRecieved) / statsInterval;
              diffPackets = mediaPackets - mediaStats.getQos().getVideo().getRecv().packetsReceived;
              diffLost = mediaLostPackets - mediaStats.getQos().getVideo().getRecv().packetsLost;
              if (diffPackets > 0) {
                fracPacketLoss = (double) diffLost / (double) diffPackets;
                if (fracPacketLoss > THRESHOLD_MAX_PACKET_LOSS) {
                  networkHandoffReason.append("RECV_VIDEO_THRESHOLD_MAX_PACKET_LOSS,");
                  videoStatus = false;
                }
                intervalLoss = fracPacketLoss;
              }
              int tmpRTT = (mediaStats.getQos().getVideo().getRecv().rtt + rtt) / 2;
              if (tmpRTT > THRESHOLD_MAX_RTT_MS) {
                networkHandoffReason.append("RECV_VIDEO_THRESHOLD_MAX_RTT_MS,");
                videoStatus = false;
              }
              intervalAvgRtt = tmpRTT;

            } else {
              bitrateMean = 0;
            }
            // Required field: unlike the counters above, there is no default when it is missing.
            frameRateRecd = Integer.parseInt(statsReportMap.get("googFrameRateOutput"));
            tmpMediaStats.setVideoRecvStats(mediaCodec, mediaJitter, mediaLostPackets, bitrateMean, rtt,
                mediaSSRC, frameRateRecd, mediaPackets, mediaBytes);
            if (intervalLoss != null) {
              tmpMediaStats.getQos().getVideo().getRecv().setFractionPacketLoss(intervalLoss);
            }
            if (intervalAvgRtt != null) {
              tmpMediaStats.getQos().getVideo().getRecv().setAvgRTT(intervalAvgRtt);
            }
            width = Integer.parseInt(statsReportMap.get("googFrameWidthReceived"));
            height = Integer.parseInt(statsReportMap.get("googFrameHeightReceived"));
            tmpMediaStats.setRecvVideoResolution(width, height);
          }
        }
      } else if (report.type.equals("googCandidatePair") || report.type.equals("localcandidate")) {
        if (buidActiveConnection(report, tmpMediaStats) && !networkHandoffStatus) {
          if (report.type.equals("localcandidate") && tmpMediaStats.getQos() != null
              && tmpMediaStats.getQos().getConnectionNetworkType() != null) {
            if (mediaStats != null
                && mediaStats.getQos() != null
                && mediaStats.getQos().getConnectionNetworkType() != null
                && !tmpMediaStats.getQos().getConnectionNetworkType()
                .equals(mediaStats.getQos().getConnectionNetworkType())) {
              // The threshold reasons collected so far are replaced, not appended to, so the
              // network change is the only reason reported.
              networkHandoffReason = new StringBuilder("voip media network from "
                  + mediaStats.getQos().getConnectionNetworkType() + " to "
                  + tmpMediaStats.getQos().getConnectionNetworkType());
              networkHandoffStatus = true;
            }
          }
        }
      } else if (report.id.equals("bweforvideo")) {
        // Every field here is parsed with no null check, so a report missing any of them throws.
        statsReportMap = getReportMap(report);
        videoRetransmitBitrate = Integer.parseInt(statsReportMap.get("googRetransmitBitrate"));
        availableOutgoingBitrate = Integer.parseInt(statsReportMap.get("googAvailableSendBandwidth"));
        bitrateStdDev = Integer.parseInt(statsReportMap.get("googAvailableReceiveBandwidth"));
        videoTargetEncBitrate = Integer.parseInt(statsReportMap.get("googTargetEncBitrate"));
        videoBucketDelay = Integer.parseInt(statsReportMap.get("googBucketDelay"));
        videoTransmitBitrate = Integer.parseInt(statsReportMap.get("googTransmitBitrate"));
        tmpMediaStats.setVideoBandwidth(videoTargetEncBitrate, availableOutgoingBitrate, bitrateStdDev,
            videoRetransmitBitrate, videoTargetEncBitrate, videoBucketDelay, videoTransmitBitrate);
      } else if (report.type.equals("googLibjingleSession")) {
        statsReportMap = getReportMap(report);
        String initiator = statsReportMap.get("googInitiator");
        // Boolean.valueOf gives false when the field is absent.
        tmpMediaStats.setInitator(Boolean.valueOf(initiator));

      } else if (report.type.equals("googCertificate")) {
        statsReportMap = getReportMap(report);
        String encryptionAlgo = statsReportMap.get("googFingerprintAlgorithm");
        tmpMediaStats.setEncryptionAlgorithm(encryptionAlgo);
      }
    }
    // The snapshot is replaced only after the whole loop; an exception mid-loop leaves the
    // previous baseline in place.
    mediaStats = tmpMediaStats;
    if (mediaStatsSendEnabled) {
      sendMediaStats();
    }

    // A network change outranks quality. Audio and video failing together give MEDIA_QUALITY;
    // otherwise the failing kind is named. The reason string keeps its trailing comma, e.g.
    // "SENT_AUDIO_THRESHOLD_MAX_RTT_MS,".
    if (networkHandoffStatus) {
      status = GHError.MEDIA_NETWORK_CHANGE;
    } else {
      if (!videoStatus && !audioStatus) {
        status = GHError.MEDIA_QUALITY;
      } else if (!videoStatus) {
        status = GHError.MEDIA_VIDEO_QUALITY;
      } else if (!audioStatus) {
        status = GHError.MEDIA_AUDIO_QUALITY;
      }
    }
    return new Pair<>(status, networkHandoffReason.toString());
  }

  /**
   * For a local candidate, it matches when the local address already recorded from a candidate
   * pair starts with the candidate's ipAddress, then records its network type. This depends on the
   * pair report appearing earlier in the array.
   */
  private boolean buidActiveConnection(StatsReport report, MediaStats activeMediaStats) {
    if (activeMediaStats == null) {
      return false;
    }
    Map<String, String> statsReportMap = getReportMap(report);
    if (report.type.equals("localcandidate")
        && activeMediaStats.getQos() != null
        && activeMediaStats.getQos().getConnectionType() != null
        && activeMediaStats.getQos().getConnectionType().getLocal() != null) {
      String currLocalAddress = activeMediaStats.getQos().getConnectionType().getLocal().getIpAddress();
      if (currLocalAddress != null) {
        if (currLocalAddress.startsWith(statsReportMap.get("ipAddress"))) {
          activeMediaStats.setLocalConnectionNetworkType(statsReportMap.get("networkType"));
          return true;
        } else {
          return false;
        }
      }
      return false;
    } else {
      // Candidate-pair branch: an inactive pair returns false before any field is stored; an
      // active one records local and remote candidate types and addresses with a shared transport
      // type.
      String connectionType = null;
      String localConnectionType = null;
      String localAddress = null;
      String remoteAddress = null;
      String transportType = null;
      for (StatsReport.Value value : report.values) {
        if (value.name.equals("googActiveConnection") && value.value.equals("false")) {
          return false;
        }
        switch (value.name) {
          case "googLocalAddress":
            localAddress = value.value;
            break;
          case "googRemoteAddress":
            remoteAddress = value.value;
            break;
          case "googLocalCandidateType":
            localConnectionType = value.value;
            break;
          case "googRemoteCandidateType":
            connectionType = value.value;
            break;
          case "googTransportType":
            transportType = value.value;
            break;
          default:
            break;
        }
      }
      activeMediaStats.setLocalConnectionType(localConnectionType, localAddress, transportType);
      activeMediaStats.setRemoteConnectionType(connectionType, remoteAddress, transportType);
      return true;
    }
  }

  /**
   * Uploads the current snapshot asynchronously through Retrofit; the outcome is only logged and
   * kept in the error fields, and nothing is retried.
   */
  public void sendMediaStats() {

    Gson gson = new Gson();
    Call<Void> gotStats = service.sendMediaStatLog(mediaStats);
    gotStats.enqueue(new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {

        logger.d("sendMediaStatLog: Status Code = " + response.code());

        // A non-2xx reply is recorded from its error body; a failure while reading that body is
        // recorded instead.
        if (response.isSuccessful()) {
          logger.d("sendMediaStatLog: Auth Success");
        } else {
          try {
            // The error body can only be read once.
            String errorBody = response.errorBody().string();
            logger.d("sendMediaStatLog: ERROR = " + errorBody);
            errorDetails = errorBody;
          } catch (IOException e) {
            errorDetails = e.toString();
            logger.d("sendMediaStatLog: MAPI Exception = " + errorDetails);
          }
        }
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        // Transport failures, where no HTTP reply arrived, are recorded with code 500 and the
        // throwable's text.
        errorCode = 500;
        errorText = "Failed to perform sendMediaStatLog request";
        errorDetails = t.toString();
        logger.d("sendMediaStatLog Failed: Exception = " + errorDetails);
      }
    });

  }

}
