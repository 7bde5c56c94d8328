// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves:
// the data objects of the engine's stream-management service (room stream lists, lines, bitrates,
// play and publish answers), with only the fields and lookups the app reads.
package com.dallevex.sdk.live.streamManage;

import com.dallevex.sdk.api.HYLivePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class SMObject {

    /** The streams of one room, keyed by stream name. */
    public static class StreamInfoList {
        public String roomID = "";
        public String roomGroupID = "";
        public long liveId;
        public String abtestOexp = "";
        public Map<String, SingleStreamInfo> streamInfoList = new HashMap<String, SingleStreamInfo>();

        public long getLiveId() {
            return liveId;
        }

        public String getAbtestOexp() {
            return abtestOexp;
        }

        public String display() {
            return "roomID=" + roomID + " roomGroupID=" + roomGroupID + " liveId=" + liveId
                    + " streams=" + streamInfoList.keySet();
        }
    }

    /** One stream of a room: its owner, kind and lines keyed by line id. */
    public static class SingleStreamInfo {
        public long uid;
        public int uProperty;
        public int streamType;
        public long streamID;
        public int defaultBitrate = -1;
        public Map<Integer, LineInfo> singleInfo = new HashMap<Integer, LineInfo>();

        public long getStreamID() {
            return streamID;
        }

        public LineInfo getLineInfoByIndex(int lineId) {
            return singleInfo.get(lineId);
        }
    }

    /** One line (CDN) of a stream and the bitrates it serves. */
    public static class LineInfo {
        public int lineId;
        public int hevcSupport;
        public List<BitRateInfo> bitRateInfoList = new ArrayList<BitRateInfo>();

        public int getHevcSupport() {
            return hevcSupport;
        }

        public List<BitRateInfo> getBitRateList() {
            return bitRateInfoList;
        }

        @Override
        public String toString() {
            return "LineInfo{lineId=" + lineId + ", hevcSupport=" + hevcSupport + ", bitRates=" + bitRateInfoList.size() + '}';
        }
    }

    /** A line as the stand-in's stream packages give it: with the address it is played from. */
    static class StandInLine extends LineInfo {
        String url = "";
    }

    /** One gear: its H.264 and H.265 rates (-1 where absent) and how it is shown. */
    public static class BitRateInfo {
        public int bitRate = -1;
        public int H264BitRate = -1;
        public int H265BitRate = -1;
        public int HEVCBitRate = -1;
        public int width;
        public int height;
        public String disPlayName = "";
        public String busiGearIndex = "";
        public String additionalParam = "";
    }

    /** A play address picked for a stream, line and bitrate. */
    public static class PlayBackInfo {
        public String url = "";
        public String streamName = "";
        public int lineId;
        public int lineStreamType;
        public int codecType;
        public int bitrate;
        public Vector<String> IPlist = new Vector<String>();
        public String reUrl = "";
        public int isHlsAbr;
        public int isLowLatency;
        public Vector<Integer> bitRateList = new Vector<Integer>();
        public String disPlayName = "";
        public String busiGearIndex = "";
        public int width;
        public int height;
        public Map<Integer, HYLivePlayer.HyStreamMessage> streamMsgs = new HashMap<Integer, HYLivePlayer.HyStreamMessage>();

        @Override
        public String toString() {
            return "PlayBackInfo{url=" + url + ", lineId=" + lineId + ", bitrate=" + bitrate + ", codecType=" + codecType + '}';
        }
    }

    /** The answer to a publish request. */
    public static class PushConfInfoRsp {
        public String streamName = "";
        public long sequence;
        public int streamType;
        public String upUrl = "";
        public String additionalParam = "";
        public Map<String, String> miscInfo = new HashMap<String, String>();
        public Map<String, String> abtestConfig = new HashMap<String, String>();
        public String abtestOexp = "";
    }

    /** Thresholds for judging an upload link blocked or lossy. */
    public static class BlockThresholdInfo {
        public int tcpCalcTime;
        public int tcpRatio;
        public int blockThreshold;
        public int udpCalcTime;
        public int udpRatio;
        public int lossThreshold;
    }

    /** The answer to an upload-line change request (resCode 0 change, 1 redirect, 2 new TLL). */
    public static class ChangeUpStreamRsp {
        public int resCode;
        public String upUrl = "";
        public Vector<String> IPList = new Vector<String>();
        public int streamType;
        public int TLL;
        public Map<String, String> miscInfo = new HashMap<String, String>();
    }

    /** The stream names of a mic-connect scenario, keyed by role name. */
    public static class GetMcStreamName {
        public Map<String, String> streamNames = new HashMap<String, String>();
    }

    /** Push notice: a stream stopped. */
    public static class MediaStopStream {
        public String sStreamName = "";
    }

    /** Push notice: the upload line changed. */
    public static class MediaUpStreamType {
        public int iStreamtype;
        public String sUpUrl = "";
        public Vector<String> vIps = new Vector<String>();
    }
}
