package com.gh.client.impl.media.util;

import com.gh.client.impl.settings.GHSettings;
import com.gh.client.logging.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper class for munging the SDP
 */
public class SDPHelper {
    private final static String VIDEO_CODEC_PARAM_START_BITRATE = "x-google-start-bitrate";
    private final static String AUDIO_CODEC_PARAM_BITRATE = "maxaveragebitrate";

    private final static Logger logger = Logger.getLogger(SDPHelper.class);


    /**
     * Changes SDP to send-only or recv-only 
     * 
     * @param sdp SDP being modified
     * @param attribute send or recv 
     * @return modified sdp 
     */
    public static String modifyMode(String sdp, String attribute) {
        // The level is reloaded from settings on every call, so changes take effect without a
        // restart.
        logger.setLogLevel(GHSettings.getInstance().getLogLevel());

        // split drops trailing empty strings, and the rebuilt SDP ends every line with CRLF. The
        // input is returned unchanged when nothing matched.
        String[] lines = sdp.split("\r\n");
        Pattern pattern = Pattern.compile("^a=(sendrecv|recvonly|sendonly|inactive)$");
        boolean foundModeAttr = false;

        for (int i = 0; i < lines.length; i++) {
            Matcher attrMatcher = pattern.matcher(lines[i]);
            // The direction line is replaced at session level and in every media section.
            if (attrMatcher.matches()) {
                lines[i] = "a=" + attribute;
                logger.d("Change mode: " + lines[i]);
                foundModeAttr = true;
            }
        }

        if (!foundModeAttr) {
            logger.w("Return SDP No Mode  a=" + attribute);
            return sdp;
        }

        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            builder.append(line).append("\r\n");
        }
        return builder.toString();
    }




    /**
     * Set the attribute value of the SDP
     *  
     * @param sdp SDP being modified
     * @param attribute name of the attribute to set
     * @param value  new value of attribute
     * @return modified sdp 
     */
    public static String modifyAttribute(String sdp, String attribute, String value) {
        logger.setLogLevel(GHSettings.getInstance().getLogLevel());

        String[] lines = sdp.split("\r\n");
        String attrDescription = "a="+attribute;
        // When the attribute is setup, every a=setup line is rewritten to the given value.
        Pattern pattern = Pattern.compile("^a=setup:[a-z]+[\r]?$");  
        boolean foundAttr = false;

        for (int i = 0; i < lines.length; i++) {
            Matcher attrMatcher = pattern.matcher(lines[i]);
            if ("setup".equals(attribute) && attrMatcher.matches()) {
                lines[i] = "a="+attribute+":"+value;
                logger.d("Change attribute: " + lines[i]);
                foundAttr = true;
            } else if (lines[i].startsWith(attrDescription)) {  
                lines[i] = "a="+attribute+":"+value;
                logger.d("attrDescription Change attribute: " + lines[i]);
                foundAttr = true;
            }
        }

        if (!foundAttr) {
            logger.w("Return SDP No attribute  a="+attribute+":"+value);
            return sdp;
        }

        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            builder.append(line).append("\r\n");
        }
        return builder.toString();
    }


    /**
     * Sets the start bitrate attribute for either the audio or video codecs 
     * 
     * @param codec
     * @param isVideoCodec set to true for the video codec and false for the audio codec 
     * @param sdp
     * @param bitrateKbps
     * @return modified sdp 
     */
    public static String setStartBitrate(String codec, boolean isVideoCodec, String sdp, int bitrateKbps) {
        logger.setLogLevel(GHSettings.getInstance().getLogLevel());

        String[] lines = sdp.split("\r\n");
        // The codec name goes into the pattern unescaped, so any regex metacharacters in it take
        // effect. Only the first matching rtpmap is used.
        Pattern rtpmapPattern = Pattern.compile("^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$");
        String codecPayloadType = null;
        int mLineIndex = -1;

        for (int i = 0; i < lines.length; i++) {
            Matcher codecMatcher = rtpmapPattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                codecPayloadType = codecMatcher.group(1);
                mLineIndex = i;
                break;
            }
        }
        if (codecPayloadType == null) {
            logger.w("No rtpmap for " + codec + " codec");
            return sdp;
        }
        logger.d("Found " + codec + " rtpmap " + codecPayloadType + " at " + lines[mLineIndex]);

        // Check if a=fmtp strings already exist in SDP for the changed codec.
        Pattern fmtpPattern = Pattern.compile("^a=fmtp:" + codecPayloadType + " \\w+=\\d+.*[\r]?$");
        // Only an fmtp line whose first parameter is name=number counts. Otherwise a new fmtp line
        // is added after the rtpmap line.
        int updateCodecParamsLine = -1;
        for (int i = 0; i < lines.length; ++i) {
            Matcher codecParamsMatcher = fmtpPattern.matcher(lines[i]);
            if (codecParamsMatcher.matches()) {
                updateCodecParamsLine = i;
                break;
            }
        }

        if (updateCodecParamsLine != -1) {
            // Codec already have own parameters in fmtp line, update it.
            logger.d("Found " + codec + " " + lines[updateCodecParamsLine]);
            String startBitParamString = null;
            if (isVideoCodec) {
                startBitParamString = VIDEO_CODEC_PARAM_START_BITRATE + "=" + bitrateKbps;
            } else {  // audio
                // Audio is given in bits per second and video in kbps. For example, 32 kbps
                // becomes maxaveragebitrate=32000.
                startBitParamString = AUDIO_CODEC_PARAM_BITRATE + "=" + (bitrateKbps * 1000);
            }
            // The parameter is appended after "; " and is not deduplicated, so calling this again
            // adds a second entry.
            lines[updateCodecParamsLine] += "; " + startBitParamString;
            logger.d("Update remote SDP line: " + lines[updateCodecParamsLine]);
        }

        StringBuilder newSdpDescription = new StringBuilder();
        for (int i = 0; i < lines.length; ++i) {
            newSdpDescription.append(lines[i]).append("\r\n");
            // Append new a=fmtp line if no such line exist for a codec.
            if (updateCodecParamsLine == -1 && i == mLineIndex) {
                String bitrateSet;
                if (isVideoCodec) {
                    bitrateSet = "a=fmtp:" + codecPayloadType + " " + VIDEO_CODEC_PARAM_START_BITRATE + "=" + bitrateKbps;
                } else {
                    bitrateSet = "a=fmtp:" + codecPayloadType + " " + AUDIO_CODEC_PARAM_BITRATE + "=" + (bitrateKbps * 1000);
                }
                logger.d("Add remote SDP line: " + bitrateSet);
                newSdpDescription.append(bitrateSet).append("\r\n");
            }

        }
        return newSdpDescription.toString();
    }


    /**
     * Simply mutates the video media description's port to zero and leaves the rest the same
     * 
     * @param sdp
     * @return modified sdp with the video m lines disabled 
     */
    public static String disableVideoMline(String sdp) {
        logger.setLogLevel(GHSettings.getInstance().getLogLevel());

        String[] lines = sdp.split("\r\n");
        int mLineIndex = -1;
        logger.d("Enter disableVideoMline");

        StringBuilder newSdpDescription = new StringBuilder();
        for (int i = 0; i < lines.length; ++i) {          
            if (lines[i].startsWith("m="+"video"+" ")) {
                String[] fields = lines[i].split(" ");                   

                if (fields.length > 3) 
                {
                    StringBuilder builder = new StringBuilder();
                    // Only the port (field 1) becomes 0. The protocol and format list are kept, so
                    // "m=video 9 RTP/SAVPF 96" becomes "m=video 0 RTP/SAVPF 96 " with a trailing
                    // space.
                    builder.append(fields[0]).append(" ").append("0");

                    builder .append(" ").append(fields[2]).append(" ");
                    for (int j = 3; j < fields.length; j++) {                                    
                        builder.append(fields[j]).append(" ");
                    }
                    lines[i] = builder.toString();

                    logger.d("Disable media description: " + lines[i]);
                } 
                else {
                    logger.e("Wrong SDP media description format: " + lines[i]);
                }
                // A malformed m=video line still counts as found, so the rebuilt SDP is returned.
                mLineIndex = i;
            }

            newSdpDescription.append(lines[i]).append("\r\n");
        }

        if (mLineIndex == -1) {
            logger.w("No " + "m=video " + " line, so can't remove m line");
            return sdp;
        }
        return newSdpDescription.toString();
    }


    /**
     * Removes the SDP a= and m= sections related to audio or the video channels
     * @param sdp
     * @param forAudioLines true to remove audio lines, false for video 
     * @return the modified sdp
     */
    public static String removeMediaLines(String sdp, boolean forAudioLines) {
        String[] lines = sdp.split("\r\n");
        String removeFrom = forAudioLines ? "m=audio ":"m=video " ; 
        int mLineIndex = -1;
        logger.d("Enter removeMediaLines");

        StringBuilder newSdpDescription = new StringBuilder();
        for (int i = 0; i < lines.length; ++i) {

            // Drop the removed media from the BUNDLE group
            if (lines[i].startsWith("a=group:BUNDLE audio video")) {
                if (forAudioLines) {
                    lines[i] = "a=group:BUNDLE video";
                } else {
                    lines[i] = "a=group:BUNDLE audio";

                }
            }

            if (lines[i].startsWith(removeFrom)) {
                mLineIndex = i;
            } else  {
                // mLineIndex is -1 when no section is found yet, a positive index while inside the
                // section being removed, and -2 once a later m= line has ended that section.
                if (mLineIndex > 0 ) {
                    if (lines[i].startsWith("m=") && !lines[i].startsWith(removeFrom)){
                        logger.d("Enter mLineIndex >0  " + lines[i]);
                        mLineIndex = -2;
                        // Keep the following media section
                        newSdpDescription.append(lines[i]).append("\r\n");
                        continue;
                    }
                    // Lines of the removed section are never appended, and neither is its m= line,
                    // because that branch does not append.
                    lines[i] = null;
                } else {
                    newSdpDescription.append(lines[i]).append("\r\n");
                } 
            }
        }

        if (mLineIndex == -1) {
            logger.w("No " + removeFrom +" line, so can't remove m line");
            return sdp;
        }
        return newSdpDescription.toString();
    }





    /**
     * Change the SDP to prefer a given codec, moves the preferred codec to the front of the media level codec list
     * 
     * @param sdp 
     * @param codec
     * @param isAudio
     * @return modified sdp 
     */
    public static String preferCodec(String sdp, String codec, boolean isAudio) {
        logger.setLogLevel(GHSettings.getInstance().getLogLevel());

        String[] lines = sdp.split("\r\n");
        int mLineIndex = -1;
        String codecRtpMap = null;
        // a=rtpmap:<payload type> <encoding name>/<clock rate>
        // [/<encoding parameters>]
        String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        Pattern pattern = Pattern.compile(regex);



        String mediaDescription = "m=video ";
        if (isAudio) {
            mediaDescription = "m=audio ";
        }


        // The loop stops once both are found. The rtpmap may come from any section, including one
        // before the m= line.
        for (int i = 0; (i < lines.length) && (mLineIndex == -1 || codecRtpMap == null); i++) {
            if (lines[i].startsWith(mediaDescription)) {
                mLineIndex = i;
                continue;
            }
            Matcher codecMatcher = pattern.matcher(lines[i]);
            if (codecMatcher.matches()) {
                codecRtpMap = codecMatcher.group(1);
                continue;
            }
        }


        if (mLineIndex == -1) {
            logger.w("No " + mediaDescription +" line, so can't prefer " + codec);
            return sdp;
        }
        if (codecRtpMap == null) {
            logger.w("No rtpmap for " + codec);
            return sdp;
        }
        logger.d("Found " + codec + " rtpmap " + codecRtpMap + ", prefer at "
                + lines[mLineIndex]);

        String[] origLineParts = lines[mLineIndex].split(" ");
        if (origLineParts.length > 3) 
        {
            StringBuilder builder = new StringBuilder();
            // Example: with 111 preferred, "m=audio 9 RTP/SAVPF 0 8 111" becomes "m=audio 9
            // RTP/SAVPF 111 0 8".
            builder.append(origLineParts[0]).append(" ").append(origLineParts[1]).append(" ").append(origLineParts[2]).append(" ").append(codecRtpMap);

            for (int i = 3; i < origLineParts.length; i++) {
                // Skipping the moved payload type keeps it from being listed twice.
                if (!origLineParts[i].equals(codecRtpMap)) {
                    builder.append(" ").append(origLineParts[i]);
                }
            }

            lines[mLineIndex] = builder.toString();
            logger.d("Change media description: " + lines[mLineIndex]);
        } 
        else {
            logger.e("Wrong SDP media description format: " + lines[mLineIndex]);
        }
        StringBuilder newSdpDescription = new StringBuilder();
        for (String line : lines) {
            newSdpDescription.append(line).append("\r\n");
        }
        return newSdpDescription.toString();
    }

    /**
     * The declaration order matters: checkForHold adds the ordinals of AUDIO and VIDEO and expects
     * the result to be the ordinal of AUDIO_VIDEO. Reordering or inserting constants changes what
     * it returns.
     */
    public enum HoldType
    {
        GH_HOLD_NONE,
        GH_HOLD_AUDIO,
        GH_HOLD_VIDEO,
        GH_HOLD_AUDIO_VIDEO
    }

    /**
     * Check for sendonly / inactive to indicate media is on hold.
     * Check if the line has been sent after audio or video message. 
     * 
     * @param remoteSdp  the sdp to examine
     * @return the hold type 
     */
    public static HoldType checkForHold(String remoteSdp){
        String[] lines = remoteSdp.split("\r\n");
        int holdtype = 0;
        // Zero means "not inside a media section". Direction attributes before the first m= line
        // are therefore never counted.
        int mLineIndex = 0;
        Boolean isAudio = false;
        Boolean isVideo = false;
        String regex = "^a=(sendonly|inactive)$";
        Pattern pattern = Pattern.compile(regex);
        logger.i("Enter CheckForHold");

        for (int i = 0; i < lines.length; i++) {

            if (lines[i].startsWith("m=audio ")) {
                isAudio = true;
                isVideo = false;
                mLineIndex = i;
            }

            if (lines[i].startsWith("m=video ")) {
                isVideo = true;
                isAudio = false; 
                mLineIndex = i;
            }

            if (mLineIndex > 0) {
                Matcher codecMatcher = pattern.matcher(lines[i]);
                if (codecMatcher.matches()) {
                    logger.i("Hold Found at line:" + lines[i]);
                    if (isAudio) {
                        holdtype += HoldType.GH_HOLD_AUDIO.ordinal();
                        // Resetting to 0 makes only the first sendonly/inactive line of a section
                        // count. The next m= line turns checking back on.
                        mLineIndex =0;
                    }
                    if (isVideo) {
                        holdtype += HoldType.GH_HOLD_VIDEO.ordinal();
                        mLineIndex =0;
                    }
                    continue;
                }
            }
        }

        // The sum works because GH_HOLD_AUDIO (1) plus GH_HOLD_VIDEO (2) equals
        // GH_HOLD_AUDIO_VIDEO (3). Any other total, such as 2 from two held audio sections, falls
        // through to the later checks or to GH_HOLD_NONE.
        if (holdtype == HoldType.GH_HOLD_AUDIO_VIDEO.ordinal()){
            return  HoldType.GH_HOLD_AUDIO_VIDEO;
        }
        else if (holdtype == HoldType.GH_HOLD_AUDIO.ordinal()){
            return  HoldType.GH_HOLD_AUDIO;
        }
        else if (holdtype == HoldType.GH_HOLD_VIDEO.ordinal()){
            return  HoldType.GH_HOLD_VIDEO;
        }

        return HoldType.GH_HOLD_NONE;
    }
}
