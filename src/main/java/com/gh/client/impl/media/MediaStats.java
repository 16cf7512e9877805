/*
 * Collects one call's quality readings for audio, video and the network path, then flattens them
 * in toString into a comma-separated run of JSON-style key/value pairs for logging. MediaStats
 * holds a single QOSData, and each of its setters forwards straight to it. QOSData creates its
 * AudioStats, VideoStats and ConnectionType holders lazily, the first time a reading for that area
 * arrives. init or setQos must run before any setter, because the setters call through qos with no
 * null check and would throw a NullPointerException. toString reads the tree back and emits only
 * values that are present and non-zero, ending with the timestamp and optional call info.
 */
package com.gh.client.impl.media;

public class MediaStats 
{
    /**
     * The single QOSData that every setter writes into and toString reads from; it stays null
     * until init or setQos assigns it.
     */
    QOSData qos;
   
    /**
     * Replaces any existing QOSData with a fresh one, which drops earlier readings and restarts
     * the timestamp, since QOSData stamps the time at construction.
     */
    public void init()
    {
        qos = new QOSData();
    }
    
    /**
     * Installs an externally built QOSData; passing null makes toString return null and makes
     * every forwarding setter throw.
     */
    public void setQos(QOSData qos)
    {
        this.qos = qos;
    }
    
    public QOSData getQos()
    {
        return this.qos;
    }

    /**
     * Builds a new CallInfo that replaces any earlier one; toString writes its three values last,
     * after the timestamp.
     */
    public void setCallInfo(String id, String from, String to) 
    {
        this.qos.setCallInfo(id, from, to);
    }
    
    public void setCallInfo(CallInfo callInfo) 
    {
        this.qos.setCallInfo(callInfo);
    }
    
    /**
     * The primitive flag is autoboxed into the Boolean that QOSData keeps; until this runs,
     * getOfferer returns null.
     */
    public void setInitator(boolean isOfferer)
    {
        this.qos.setOfferer(isOfferer); 
    }
    
    /**
     * Stored as given on QOSData and read back through getEncryption.
     */
    public void setEncryptionAlgorithm(String encryption)
    {
        this.qos.setEncryption(encryption);
    }
    
    /**
     * The transport is used only if no ConnectionType exists yet, so the first local or remote
     * call that supplies a non-null transport fixes it for both candidates. A call made while no
     * ConnectionType exists and transport is null is dropped, candidate included.
     */
    public void setLocalConnectionType(String candidateType, String ipAddress, String transport)
    {
        this.qos.setLocalConnectionType(candidateType, ipAddress, transport);
    }
    
    /**
     * A null name is ignored, leaving any earlier network type in place; toString prints this
     * value under NET only inside the connection block.
     */
    public void setLocalConnectionNetworkType(String name)
    {
        this.qos.setLocalConnectionNetworkType(name);
    }
    
    /**
     * Follows the same transport rule as the local side, because both candidates share one
     * ConnectionType.
     */
    public void setRemoteConnectionType(String candidateType, String ipAddress, String transport)
    {
        this.qos.setRemoteConnectionType(candidateType, ipAddress, transport);
    }
    
    /**
     * Each call builds a new AudioSendData, so every field of the send record is replaced
     * together, not merged with the previous reading.
     */
    public void setAudioSendStats(String codecName,int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int packetsSent, int bytesSent)
    {
        this.qos.setAudioSendStats(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc, packetsSent, bytesSent);
    }
    
    /**
     * Replaces the whole receive record, as the send side does; currentDelayMs is printed by
     * toString as DELR when non-zero.
     */
    public void setAudioRecvStats(String codecName,int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int currentDelayMs, int packetsReceived, int bytesRecieved)
    {
        this.qos.setAudioRecvStats(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc, currentDelayMs, packetsReceived, bytesRecieved);
    }
    
    /**
     * Unlike audio, the existing VideoSendData is updated in place, so a resolution set earlier
     * through setSendVideoResolution survives this call.
     */
    public void setVideoSendStats(String codecName,int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int frameRateInput, int packetsSent, int bytesSent)
    {
        this.qos.setVideoSendStats(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc, frameRateInput, packetsSent, bytesSent);
    }
    
    public void setVideoRecvStats(String codecName,int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int frameRateOutput, int packetsReceived, int bytesRecieved)
    {
        this.qos.setVideoRecvStats(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc, frameRateOutput, packetsReceived, bytesRecieved);
    }

    /**
     * Creates the video holder and send record if needed, so a resolution can arrive before any
     * send statistics.
     */
    public void setSendVideoResolution(int width, int height) {    
        this.qos.setSendVideoResolution(width, height);
    }
    
    public void setRecvVideoResolution(int width, int height) {    
        this.qos.setRecvVideoResolution(width, height);
    }

    /**
     * Stored in VideoStats as one VideoBandwidth that is replaced on each call.
     */
    public void setVideoBandwidth(int actualEncBitrate, int availableSendBandwidth, int availableReceiveBandwidth, int retransmitBitrate, int targetEncBitrate, int bucketDelay, int transmitBitrate)
    {
        this.qos.setVideoBandwidth(actualEncBitrate, availableSendBandwidth, availableReceiveBandwidth, retransmitBitrate, targetEncBitrate, bucketDelay, transmitBitrate);
    }

    /**
     * Output has no surrounding braces and every value is written as a quoted string. For example,
     * with only send codec opus and send SSRC 1234 set, all other audio counts zero, no video or
     * connection, and timestamp 42, it yields "gelfFields":1,"short_message":"QoS
     * Stats","EN":"opus","SSRCS":"1234","timestamp":"42".
     */
    public String toString() {
        
        String strData = "";
        
        strData += "\"gelfFields\":1,";
        strData += "\"short_message\":\"QoS Stats\",";
        
        // The two header pairs built above are discarded here; a missing QOSData yields null, not
        // a partial string.
        if(this.getQos() == null) 
            return null;
        
        QOSData qos = this.getQos();
        
        // Audio keys are written only when both directions exist. If only send stats have been
        // reported, the whole audio section is left out.
        if(qos.getAudio()!=null && qos.getAudio().getRecv()!=null && qos.getAudio().getSend()!=null)
        {
            AudioStats stats = qos.getAudio();
            AudioSendData sdata = stats.getSend();
            AudioRecvData rdata = stats.getRecv();
            
            if(sdata.getCodecName()!=null)
                strData += "\"EN\":" + "\"" + sdata.getCodecName() + "\"" + ",";
            
            if(rdata.getCodecName()!=null)
                strData += "\"DE\":" + "\"" + rdata.getCodecName() + "\"" + ",";

            // Zero is treated as "not reported", so a genuine zero, such as a stream with no lost
            // packets, is omitted rather than printed as "0". The same rule applies to every
            // numeric check in this method.
            if(sdata.getSsrc()!=0)
                strData += "\"SSRCS\":" + "\"" + sdata.getSsrc() + "\"" + ",";

            if(rdata.getSsrc()!=0)
                strData += "\"SSRCR\":" + "\"" + rdata.getSsrc() + "\"" + ",";

            if(sdata.getPacketsSent() != 0)
                strData += "\"PS\":" + "\"" + sdata.getPacketsSent() + "\"" + ",";

            if(rdata.getPacketsReceived() != 0)
                strData += "\"PR\":" + "\"" + rdata.getPacketsReceived() + "\"" + ",";

            if(sdata.getPacketsLost() != 0)
                strData += "\"PLS\":" + "\"" + sdata.getPacketsLost() + "\"" + ",";

            if(rdata.getPacketsLost()!= 0)
                strData += "\"PLR\":" + "\"" + rdata.getPacketsLost() + "\"" + ",";

            if(sdata.getJitterReceived() != 0)
                strData += "\"JIS\":" + "\"" + sdata.getJitterReceived() + "\"" + ",";

            if(rdata.getJitterReceived() != 0)
                strData += "\"JIR\":" + "\"" + rdata.getJitterReceived() + "\"" + ",";
            
            // Round-trip time is taken from the send record only; the receive record's rtt is not
            // printed.
            if(sdata.getRtt() != 0)
                strData += "\"RTTS\":" + "\"" + sdata.getRtt() + "\"" + ",";
            
            if(rdata.getCurrentDelayMs() != 0)
                strData += "\"DELR\":" + "\"" + rdata.getCurrentDelayMs() + "\"" + ",";
        }

        // The same both-directions rule as audio: video keys appear only when send and receive
        // records both exist.
        if(qos.getVideo()!=null && qos.getVideo().getRecv()!=null && qos.getVideo().getSend()!=null)
        {
            VideoStats stats = qos.getVideo();
            VideoSendData sdata = stats.getSend();
            VideoRecvData rdata = stats.getRecv();
            
            if(sdata.getCodecName()!=null)
                strData += "\"VEN\":" + "\"" + sdata.getCodecName() + "\"" + ",";
            
            if(rdata.getCodecName()!=null)
                strData += "\"VDE\":" + "\"" + rdata.getCodecName() + "\"" + ",";

            if(sdata.getSsrc() != 0)
                strData += "\"VSSRCS\":" + "\"" + sdata.getSsrc() + "\"" + ",";

            if(rdata.getSsrc() != 0)
                strData += "\"VSSRCR\":" + "\"" + rdata.getSsrc() + "\"" + ",";

            if(sdata.getPacketsSent()!= 0)
                strData += "\"VPS\":" + "\"" + sdata.getPacketsSent() + "\"" + ",";

            if(rdata.getPacketsReceived() != 0)
                strData += "\"VPR\":" + "\"" + rdata.getPacketsReceived() + "\"" + ",";

            if(sdata.getPacketsLost() != 0)
                strData += "\"VPLS\":" + "\"" + sdata.getPacketsLost() + "\"" + ",";

            if(rdata.getPacketsLost()!= 0)
                strData += "\"VPLR\":" + "\"" + rdata.getPacketsLost() + "\"" + ",";

            if(sdata.getRtt() != 0)
                strData += "\"VRTTS\":" + "\"" + sdata.getRtt() + "\"" + ",";
            
            if(sdata.getFrameRateInput() != 0)
                strData += "\"VFRI\":" + "\"" + sdata.getFrameRateInput() + "\"" + ",";
            
            if(rdata.getFrameRateOutput() != 0)
                strData += "\"VFRO\":" + "\"" + rdata.getFrameRateOutput() + "\"" + ",";
            
            // Printed as width, then x, then height, so 640 and 480 become "640x480". There is no
            // non-zero test, so a 0 by 0 resolution still prints as "0x0".
            if (sdata.getVideoResolution() != null)
                strData += "\"VRESS\":" + "\"" + sdata.getVideoResolution().getWidth() + "x" + sdata.getVideoResolution().getHeight() + "\"" + ",";
            
            if (rdata.getVideoResolution() != null)
                strData += "\"VRESR\":" + "\"" + rdata.getVideoResolution().getWidth() + "x" + rdata.getVideoResolution().getHeight() + "\"" + ",";
            
        }
    
        // Entered as soon as any connection setter has created a ConnectionType, even if neither
        // candidate has been set.
        if(qos.getConnectionType()!=null){
            
            ConnectionType connType = qos.getConnectionType();
        
            // One transport string is shared by both candidate entries below.
            String prot = connType.getTransport();

            if(qos.getConnectionNetworkType()!=null)
                strData += "\"NET\":"+ "\""+ qos.getConnectionNetworkType()+ "\"" + ",";
            
            if(connType.getLocal()!=null)
            {
                Candidate cand = connType.getLocal();
                
                // Written as type, transport and IP joined by colons, for example srflx and udp
                // give "srflx:udp:" followed by the address. Null parts print as the text null.
                strData += "\"CL\":" + "\"" + cand.getCandidateType() + ":" + prot + ":" + cand.getIpAddress() + "\"" + ",";
            }
            
            if(connType.getRemote()!=null)
            {
                Candidate cand = connType.getRemote();
                
                strData += "\"CR\":" + "\"" + cand.getCandidateType() + ":" + prot + ":" + cand.getIpAddress() + "\"" + ",";
            }
        }
        
        // The timestamp pair has no trailing comma; the call info pairs that follow it each start
        // with one, so the string never ends with a comma.
        strData += "\"timestamp\":" + "\"" + qos.timestamp + "\"";
        
        // Each pair starts with its own comma, so nothing trails the final value; null members
        // print as the text null.
        if(qos.getCallInfo()!=null)
        {
            CallInfo cinfo = qos.getCallInfo();
            strData += "," + "\"CI\":" + "\"" + cinfo.getCallId() + "\"";
            strData += "," + "\"FR\":" + "\"" + cinfo.getFrom() + "\"";
            strData += "," + "\"TO\":" + "\"" + cinfo.getTo() + "\"";
        }
        
        return strData;
    }
    
    
    /**
     * Mutable holder for one call's readings; each sub-holder stays null until a matching setter
     * first runs.
     */
    public static class QOSData{
        
        private CallInfo callInfo;
        private ConnectionType connectionType;
        
        private String encryption;
        
        private AudioStats audio;
        private VideoStats video;

        /**
         * Whole seconds since the Unix epoch, truncated by integer division, taken once at
         * construction and never refreshed by any setter. toString reads this package-private
         * field directly.
         */
        long timestamp=System.currentTimeMillis()/1000;
        
        /**
         * Boxed so that "not yet known" can be told apart from false.
         */
        private Boolean isOfferer;
        
        public void setOfferer(Boolean isOfferer)
        {
            this.isOfferer = isOfferer;
        }

        public CallInfo getCallInfo() {
            return callInfo;
        }

        public ConnectionType getConnectionType() {
            return connectionType;
        }

        public Boolean getOfferer() {
            return isOfferer;
        }

        public String getEncryption() {
            return encryption;
        }

        public void setAudio(AudioStats audio) {
            this.audio = audio;
        }

        public void setVideo(VideoStats video) {
            this.video = video;
        }

        public void setCallInfo(CallInfo callInfo) {
            this.callInfo = callInfo;
        }

        public void setConnectionType(ConnectionType connectionType) {
            this.connectionType = connectionType;
        }

        public void setEncryption(String encryption) {
            this.encryption = encryption;
        }

        /**
         * Replaces any earlier CallInfo instead of changing its fields.
         */
        public void setCallInfo(String id, String from, String to) {
            CallInfo obj = new CallInfo(id, from, to);
            this.callInfo = obj;
        }
        
        
        public AudioStats getAudio() {
            return audio;
        }

        public VideoStats getVideo() {
            return video;
        }

        /**
         * The early return drops the candidate when there is nowhere to attach it and no transport
         * to create a holder with. Once a ConnectionType exists, the transport argument of later
         * calls is ignored.
         */
        public void setLocalConnectionType(String candidateType, String ipAddress, String transport) {
            
            if(this.connectionType==null && transport == null)
                return;
            
            if(this.connectionType==null)
                this.connectionType = new ConnectionType(transport);
            
            this.connectionType.setLocalCandidate(candidateType, ipAddress);
        }
        
        /**
         * Null names are ignored, so an earlier network type cannot be cleared through this
         * method.
         */
        public void setLocalConnectionNetworkType(String name)
        {
            if(name == null)return;
            
            if(this.connectionType==null)
                this.connectionType = new ConnectionType(name);
            
            this.connectionType.setNetworkType(name);
        }
        
        /**
         * Returns null both when no ConnectionType exists and when one exists without a network
         * type.
         */
        public String getConnectionNetworkType()
        {
            if(this.connectionType==null)return null;
            
            return this.connectionType.getNetworkType();
        }

        public void setRemoteConnectionType(String candidateType, String ipAddress, String transport) {

            if(this.connectionType==null && transport == null)
                return;


            if(this.connectionType==null)
                this.connectionType = new ConnectionType(transport);
            
            this.connectionType.setRemoteCandidate(candidateType, ipAddress);
        }

        /**
         * Lazily creates the audio holder so that either direction can arrive first.
         */
        public void setAudioSendStats(String codecName, int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int packetsSet, int bytesSent) {
        
            if(this.audio==null)
                this.audio = new AudioStats();
            
            this.audio.setAudioSendStats(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc, packetsSet, bytesSent);
            
        }
        
        
        public void setAudioRecvStats(String codecName, int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int currentDelayMs, int packetsReceived, int bytesRecieved) {
        
            if(this.audio==null)
                this.audio = new AudioStats();
            
            this.audio.setAudioRecvStats(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc, currentDelayMs, packetsReceived, bytesRecieved);
            
        }

        /**
         * Lazily creates the video holder; the send record inside is then updated in place, not
         * rebuilt.
         */
        public void setVideoSendStats(String codecName, int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int frameRateInput, int packetsSent, int bytesSent) {
        
            if(this.video==null)
                this.video = new VideoStats();
            
            this.video.setVideoSendStats(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc, frameRateInput, packetsSent, bytesSent);
            
        }

        public void setVideoRecvStats(String codecName, int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int frameRateOutput, int packetsReceived, int bytesRecieved) {
        
            if(this.video==null)
                this.video = new VideoStats();
            
            this.video.setVideoRecvStats(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc, frameRateOutput, packetsReceived, bytesRecieved);
            
        }
        
        /**
         * May create the video holder before any statistics arrive; a later setVideoSendStats
         * keeps this resolution because it reuses the same send record.
         */
        public void setSendVideoResolution(int width, int height) {

            if(this.video==null)
                this.video = new VideoStats();
            
            this.video.setSendVideoResolution(width, height);
            
        }

        public void setRecvVideoResolution(int width, int height) {
        
            if(this.video==null)
                this.video = new VideoStats();
            
            this.video.setRecvVideoResolution(width, height);
        }
        
        /**
         * Shares the lazy video holder with the stats setters, so bandwidth can be recorded before
         * any stream statistics.
         */
        public void setVideoBandwidth(int actualEncBitrate, int availableSendBandwidth, int availableReceiveBandwidth, int retransmitBitrate, int targetEncBitrate, int bucketDelay, int transmitBitrate)
        {
            if(this.video==null)
                this.video = new VideoStats();
            
            this.video.setVideoBandwidth(actualEncBitrate, availableSendBandwidth, availableReceiveBandwidth, retransmitBitrate, targetEncBitrate, bucketDelay, transmitBitrate);
        }
    }
    
    /**
     * Fields common to one direction of one media stream. avgRTT and fractionPcktLoss are changed
     * only through their own setters; setMediaData and the full constructor leave avgRTT
     * untouched.
     */
    public static class MediaData{
        
        String codecName;
        int packetsLost;
        int jitterReceived;
        int bandwidth;
        int rtt;
        long ssrc;
        int avgRTT;
        double fractionPcktLoss;
        
        /**
         * Used by the video records, which start empty and are filled later through setMediaData.
         */
        public MediaData(){}

        /**
         * The fields that setMediaData writes are set here too, with the loss fraction also reset
         * to 0.0.
         */
        public MediaData(String codecName, int jitterReceived, int packetsLost, int bandwidth, int rttMs, long ssrc) {
        
            this.codecName = codecName;
            this.jitterReceived = jitterReceived;
            this.packetsLost = packetsLost;
            this.bandwidth = bandwidth;
            this.rtt = rttMs;
            this.ssrc = ssrc;
            fractionPcktLoss = 0.0;
        }
         
         /**
          * Overwrites the six shared fields in place, leaving avgRTT and fractionPcktLoss as they
          * were.
          */
         public void setMediaData(String codecName, int jitterReceived, int packetsLost, int bandwidth, int rttMs, long ssrc)
         {
             this.codecName = codecName;
            this.jitterReceived = jitterReceived;
            this.packetsLost = packetsLost;
            this.bandwidth = bandwidth;
            this.rtt = rttMs;
            this.ssrc = ssrc;
         }
         
        public int getPacketsLost() {
            return packetsLost;
        }

        public int getJitterReceived() {
            return jitterReceived;
        }

        public int getBandwidth()
        {
            return bandwidth;
        }
        
        public int getRtt() {
            return rtt;
        }      
        public long getSsrc() {
            return ssrc;
        }

        public String getCodecName() {
            return codecName;
        }
        
        public void setAvgRTT(int avgRTT) {
            this.avgRTT = avgRTT;
        }
        
        public int getAvgRTT() {
            return this.avgRTT;
        }
        
        public void setFractionPacketLoss(double fractionPcktLoss) {
            this.fractionPcktLoss = fractionPcktLoss;
        }
        
        public double getFractionPacketLoss() {
            return this.fractionPcktLoss;
        }
    }
    
    
    /**
     * Holds the latest send and receive audio records; each setter builds a new record rather than
     * updating the old one.
     */
    public static class AudioStats{
        
        AudioSendData send;
        AudioRecvData recv;

        public void setAudioSendStats(String codecName, int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int packetsSet, int bytesSent) {    
            
            this.send = new AudioSendData(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc, packetsSet, bytesSent);
        }
        
        public void setAudioRecvStats(String codecName, int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int currentDelayMs, int packetsReceived, int bytesRecieved) {    
        
            this.recv = new AudioRecvData(codecName, jitterReceived, packetsLost, bandWidth, rttMs,ssrc, currentDelayMs, packetsReceived, bytesRecieved);
        }

        public AudioRecvData getRecv() {
            return recv;
        }

        public AudioSendData getSend() {
            return send;
        }
    }
    
    public static class AudioSendData extends MediaData{
        
        int packetsSent;
        /**
         * transient leaves the byte count out of Java serialization and out of libraries that skip
         * transient fields; toString does not print it.
         */
        transient int bytesSent;

        public AudioSendData(String codecName, int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int packetsSent, int bytesSent) {
            super(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc);
            this.packetsSent = packetsSent;
            this.bytesSent = bytesSent;
        }
        
        public int getPacketsSent() {
            return packetsSent;
        }
        
        public int getBytesSent() {
            return bytesSent;
        }
    }
            
    /**
     * Receive-side audio record, built whole by its constructor; packetsReceived and
     * currentDelayMs can also be changed afterwards through their setters.
     */
    public static class AudioRecvData extends MediaData{
        int packetsReceived;
        int currentDelayMs;
        
        transient int bytesRecieved;

        public AudioRecvData(String codecName, int jitterReceived, int packetsLost, int bandWidth, int rttMs,long ssrc, int currentDelayMs, int packetsReceived, int bytesRecieved) {
            super(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc);
            this.packetsReceived = packetsReceived;
            this.currentDelayMs = currentDelayMs;
            this.bytesRecieved = bytesRecieved;
        }
        
        public int getBytesRecieved() {
            return bytesRecieved;
        }
        
        public void setPacketsReceived(int packetsReceived) {
            this.packetsReceived = packetsReceived;
        }
        
        public int getPacketsReceived() {
            return packetsReceived;
        }
        
        public void setCurrentDelayMs(int currentDelayMs) {
            this.currentDelayMs = currentDelayMs;
        }
        public int getCurrentDelayMs() {
            return currentDelayMs;
        }
    }
    
    /**
     * Built with the no-argument constructor and filled through setVideoRecvData, so the same
     * object can be updated across readings.
     */
    public static class VideoRecvData extends MediaData
    {
        int frameRateOutput;
        int packetsReceived;
        VideoResolution videoResolution;
        transient int bytesRecieved=0;

        /**
         * Rewrites the shared MediaData fields and the receive-only counters, but keeps
         * videoResolution, which is set separately.
         */
        public void setVideoRecvData(String codecName, int jitterReceived, int packetsLost,  int bandWidth, int rttMs, long ssrc, int frameRateOutput, int packetsReceived, int bytesRecieved) {
        
            setMediaData(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc);
            this.frameRateOutput = frameRateOutput;
            this.packetsReceived = packetsReceived;
            this.bytesRecieved = bytesRecieved;
        }

        /**
         * Each call replaces the resolution object instead of changing the old one.
         */
        public void setVideoResolution(int width, int height) {
        
            this.videoResolution = new VideoResolution(width, height);
        }

        public int getBytesRecieved() {
            return bytesRecieved;
        }

        public int getFrameRateOutput() {
            return frameRateOutput;
        }

        public int getPacketsReceived() {
            return packetsReceived;
        }

        public VideoResolution getVideoResolution() {
            return videoResolution;
        }

    }
    
    /**
     * Send-side counterpart of VideoRecvData, filled the same way in place.
     */
    public static class VideoSendData extends MediaData{
        int frameRateInput;
        int packetsSent;
        VideoResolution videoResolution;
        transient int bytesSent=0;

        /**
         * Leaves videoResolution as it was, so the resolution and the counters can be reported at
         * different times.
         */
        public void setVideoSendData(String codecName, int jitterReceived, int packetsLost,  int bandWidth, int rttMs, long ssrc, int frameRateInput, int packetsSent, int bytesSent) {    
            
            setMediaData(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc);
            this.frameRateInput = frameRateInput;
            this.packetsSent = packetsSent;
            this.bytesSent = bytesSent;
        }

        public void setVideoResolution(int width, int height) {    
            this.videoResolution = new VideoResolution(width, height);
        }

        public int getFrameRateInput() {
            return frameRateInput;
        }

        public int getPacketsSent() {
            return packetsSent;
        }
        public int getBytesSent() {
            return bytesSent;
        }
        public VideoResolution getVideoResolution() {
            return videoResolution;
        }
        
    }

    /**
     * The constructor takes width first and height second, the reverse of the field order.
     */
    public static class VideoResolution {
    
        int height;
        int width;

        public VideoResolution(int width, int height) {
            this.height = height;
            this.width = width;
        }
        

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }
    
    /**
     * Creates its send and receive records lazily and then updates them in place; bandwidth is
     * held separately and replaced whole.
     */
    public static class VideoStats {
        VideoBandwidth bandwidth;
        
        VideoSendData send;
        VideoRecvData recv;

        public void setVideoSendStats(String codecName, int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int frameRateInput, int packetsSent, int bytesSent) {    
            if(send==null)
                send = new VideoSendData();
            
            send.setVideoSendData(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc, frameRateInput, packetsSent, bytesSent);
        }
        
        public void setVideoRecvStats(String codecName, int jitterReceived, int packetsLost, int bandWidth, int rttMs, long ssrc, int frameRateOutput, int packetsReceived, int bytesRecieved) {
            if(recv==null)
                recv = new VideoRecvData();
            
            recv.setVideoRecvData(codecName, jitterReceived, packetsLost, bandWidth, rttMs, ssrc, frameRateOutput, packetsReceived, bytesRecieved);
        }
        
        public void setSendVideoResolution(int width, int height) {
            if(send==null)
                send = new VideoSendData();
            
            send.setVideoResolution(width, height);
        }

        public void setRecvVideoResolution(int width, int height) {
            if(recv==null)
                recv = new VideoRecvData();
            
            recv.setVideoResolution(width, height);
        }

        public VideoRecvData getRecv() {
            return recv;
        }

        public VideoSendData getSend() {
            return send;
        }
        
        public void setVideoBandwidth(int actualEncBitrate, int availableSendBandwidth, int availableReceiveBandwidth, int retransmitBitrate, int targetEncBitrate, int bucketDelay, int transmitBitrate)
        {
            this.bandwidth = new VideoBandwidth(actualEncBitrate,availableSendBandwidth, availableReceiveBandwidth, retransmitBitrate, targetEncBitrate, bucketDelay, transmitBitrate);
        }
        
        public VideoBandwidth getBandwidth()
        {
            return this.bandwidth;
        }
    }

    /**
     * Describes the selected network path: one transport shared by both candidates plus an
     * optional network type.
     */
    public static class ConnectionType{
        
        Candidate local;
        Candidate remote;
         
        String transport;
        
        /**
         * Set only through setNetworkType and read by toString as NET.
         */
        String nwType;

        /**
         * Sets both candidates and the transport at once; the network type stays null.
         */
        public ConnectionType(Candidate local, Candidate remote, String transport) {
            this.local = local;
            this.remote = remote;
            this.transport = transport;
        }
        
        /**
         * Leaves both candidates and the network type null until their setters run.
         */
        public ConnectionType(String transport)
        {
            this.transport = transport;
        }

        /**
         * Each call replaces the local candidate with a new object.
         */
        public void setLocalCandidate(String candidateType, String ipAddress) {
            
            this.local = new Candidate(candidateType, ipAddress);
        }

        /**
         * Each call replaces the remote candidate with a new object.
         */
        public void setRemoteCandidate(String candidateType, String ipAddress) {
            
            this.remote = new Candidate(candidateType, ipAddress);
        }

        public Candidate getRemote() {
            return remote;
        }

        public String getTransport() {
            return transport;
        }

        
        public Candidate getLocal() {
            return local;
        }
        
        public String getNetworkType()
        {
            return nwType;
        }
        
        public void setNetworkType(String nwType)
        {
            this.nwType = nwType;
        }
    }
            
    /**
     * A candidate type and IP address pair; toString joins them with the shared transport.
     */
    public static class Candidate {
    
        String candidateType;
        String ipAddress;

        public Candidate(String candidateType, String ipAddress) {
            this.candidateType = candidateType;
            this.ipAddress = ipAddress;
        }

        public String getCandidateType() {
            return candidateType;
        }

        public String getIpAddress() {
            return ipAddress;
        }

    }

    /**
     * Call identifier with the two parties; toString writes them as CI, FR and TO.
     */
    public static class CallInfo {
    
        String callId;
        String from;
        String to;

        public CallInfo(String id, String from, String to) {
            this.callId = id;
            this.from = from;
            this.to = to;
        }

        public String getCallId() {
            return callId;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }
    
    
    /**
     * Holds one video bandwidth reading; only its constructor assigns the fields, and the getters
     * return them as stored.
     */
    public static class VideoBandwidth{
           
       int actualEncBitrate;
       
       int availableSendBandwidth;
       int availableReceiveBandwidth;
       int retransmitBitrate;
       int targetEncBitrate;
       int bucketDelay;
       int transmitBitrate;
       
       public VideoBandwidth(int actualEncBitrate, int availableSendBandwidth, int availableReceiveBandwidth, int retransmitBitrate, int targetEncBitrate, int bucketDelay, int transmitBitrate)
       {
           this.actualEncBitrate = actualEncBitrate;
           this.availableSendBandwidth = availableSendBandwidth;
           this.availableReceiveBandwidth = availableReceiveBandwidth;
           this.retransmitBitrate = retransmitBitrate;
           this.targetEncBitrate = targetEncBitrate;
           this.bucketDelay = bucketDelay;
           this.transmitBitrate = transmitBitrate;
       }

       public int getActualEncBitrate() {
        return actualEncBitrate;
       }

       public int getAvailableSendBandwidth() {
        return availableSendBandwidth;
       }

       public int getAvailableReceiveBandwidth() {
        return availableReceiveBandwidth;
       }

       public int getRetransmitBitrate() {
        return retransmitBitrate;
       }

       public int getTargetEncBitrate() {
        return targetEncBitrate;
       }

       public int getBucketDelay() {
        return bucketDelay;
       }

       public int getTransmitBitrate() {
        return transmitBitrate;
       }
       
       
   }
}
