package com.dallevex.nimo.event;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the multi-line streaming events as static nested classes. A MultiLineInfo holds
 * LineStreamInfo entries, each with its BitrateInfo options, plus the current line, and both
 * UpdateMutilineInfos and ReponseMultiLineInfos wrap one. The int constants in the tip, status and
 * error classes name values for their fields.
 */
public class LivingMultiLineEvent {
    /**
     * Same text as LineStreamInfo.SOURCE_OLD_YY, but the two are separate constants.
     */
    public static final String OLD_YY = "OLD_YY";

    public static class UpdateMutilineInfos {
        public UpdateMutilineInfos(MultiLineInfo multiLineInfo) {
            this.multiLineInfo = multiLineInfo;
        }

        public MultiLineInfo multiLineInfo;
    }

    /**
     * Same shape as UpdateMutilineInfos; only the type differs, which lets subscribers tell the
     * two apart.
     */
    public static class ReponseMultiLineInfos {
        public ReponseMultiLineInfos(MultiLineInfo multiLineInfo) {
            this.multiLineInfo = multiLineInfo;
        }

        public MultiLineInfo multiLineInfo;
    }

    public static class BitrateInfo {
        public BitrateInfo(int bitrate, String name, boolean defaultBitrate) {
            this.bitrate = bitrate;
            this.name = name;
            this.defaultBitrate = defaultBitrate;
        }

        public int bitrate;
        public String name;
        public boolean defaultBitrate;
    }

    public static class LineStreamInfo {
        public LineStreamInfo(int id, String cdnName, String streamUrl, List<BitrateInfo> bitrates, int lineType, long updateTime, boolean main) {
            this.lineId = id;
            this.cdnName = cdnName;
            // Copies the bitrates into a new ArrayList, so later changes to the caller's list do
            // not reach this line. A null list throws NullPointerException from addAll.
            this.bitrates = new ArrayList<BitrateInfo>();
            this.bitrates.addAll(bitrates);
            this.streamUrl = streamUrl;
            this.lineType = lineType;
            this.updateTime = updateTime;
            this.main = main;
        }

        public int lineId;
        public boolean main;
        public String cdnName;
        public List<BitrateInfo> bitrates;
        public String streamUrl;
        public int lineType;
        public long updateTime;
        public static final String SOURCE_OLD_YY = "OLD_YY";
    }

    public static class MultiLineInfo {
        public MultiLineInfo(List<LineStreamInfo> lines, int currentLine) {
            // Copies the lines the same way. currentLine is stored as given, with no check against
            // any entry's lineId or index.
            this.lines = new ArrayList<LineStreamInfo>();
            this.lines.addAll(lines);
            this.currentLine = currentLine;
        }

        public List<LineStreamInfo> lines;
        public int currentLine;
    }

    public static class MultLineSwitch {
        public MultLineSwitch(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * The true initializer never shows, because the only constructor overwrites it.
         */
        public boolean enabled = true;
    }


    public static class RestartVideo {
        public RestartVideo() {

        }
    }

    public static class ReponseCdnLineURL {
        public ReponseCdnLineURL(String url) {
            this.url = url;
        }

        public String url = null;
    }

    public static class SwitchToFreeLine {
        public SwitchToFreeLine() {
        }
    }

    public static class SwitchLineTip {

        /**
         * tipType is always set by the constructor, so its -1 initializer never survives; 0 and 1
         * are the named values.
         */
        public static final int TIP_TYPE_SWITCHING = 0;
        public static final int TIP_TYPE_SWITCHED  = 1;
        public SwitchLineTip(int tipType) {
            this.tipType = tipType;
        }
        public int tipType = -1;
    }

    public static class SwitchLineStatus {

        /**
         * Named values for status. The constructor accepts any int, so codes outside 0 to 4 pass
         * through unchecked.
         */
        public static final int STATUS_IDLE        = 0;
        public static final int STATUS_REQUESTING  = 1;
        public static final int STATUS_SWITCHING   = 2;
        public static final int STATUS_SUCCESS     = 3;
        public static final int STATUS_FAILED      = 4;
        public SwitchLineStatus(int status) {
            this.status = status;
        }
        public int status = -1;
    }

    public static class MutiLineError {

        /**
         * The one named code; the constructor stores any other int as given.
         */
        public static final int ERROR_UNKNOWN = 0;

        public MutiLineError(int errorCode) {
            this.errorCode = errorCode;
        }

        public int errorCode = -1;
    }

}
