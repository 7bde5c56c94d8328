/*
 * Turns SEI payloads into SeiBean lists from two sources: the packed byte buffer from the hardware
 * path, walked with little-endian int headers, and the per-unit payload vector from the software
 * path. In both, a unit is kept only when its text starts with SEI_PREFIX and splits on
 * SEI_SEPARATOR into exactly four fields: two for the tag, a declared length and the content.
 * Units that fail this check are skipped silently.
 */
package com.dallevex.link.common.player;

import android.util.Log;

import com.dallevex.mint.common.logutils.MintLog;
import com.dallevex.sdk.live.MediaEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class SeiHelper {

    public static final String TAG;
    public static final int SEI_UNIT_COUNT = 5;
    public static final String SEI_PREFIX = "HUYA:00000301";
    public static final String SEI_SEPARATOR = ":";

    static {
        TAG = "SeiHelper";
    }

    /**
     * Layout is a 4-byte unit count, then per unit a 4-byte type, a 4-byte text length and that
     * many text bytes. For example, count 1, type 5 and length 20 put the text at bytes 12 to 31.
     * Returns null for null input or a count below 1; a failure part way returns the units parsed
     * so far.
     */
    public static List<SeiBean> parseHardDecodeSei(byte[] sei) {
        List<SeiBean> result = null;
        if (sei == null) {
            return result;
        }
        try {
            // copyOfRange pads with zeros past the end of sei, so a short buffer reads missing
            // bytes as 0 instead of failing here.
            int seiUnit = readIntLittleEndian(Arrays.copyOfRange(sei, 0, 4), 0);
            if (seiUnit >= 1) {
                result = new ArrayList<>();
                int start = 4;
                for (int i = 0; i < seiUnit; ++i) {
                    int seiType = readIntLittleEndian(Arrays.copyOfRange(sei, start, start + 4), 0);
                    start += 4;
                    int seiTagLen = readIntLittleEndian(Arrays.copyOfRange(sei, start, start + 4), 0);
                    start += 4;
                    int seiTagAndContentLen = seiTagLen + start;
                    byte[] unCopyArr = Arrays.copyOfRange(sei, start, seiTagAndContentLen);
                    // Decoded with the platform default charset.
                    String seiTagAndContent = new String(unCopyArr);
                    start = seiTagAndContentLen;
                    Log.i(TAG, "parseSeiByHardDecode: seiTagAndContent = " + seiTagAndContent);
                    if (seiTagAndContent.length() > 0 && seiTagAndContent.startsWith(SEI_PREFIX)) {
                        String[] arr = seiTagAndContent.split(SEI_SEPARATOR);
                        if (arr.length == 4) {
                            // A non-numeric length throws and ends the whole parse. Content
                            // holding the separator yields more than four fields, so that unit is
                            // dropped.
                            int contentLength = Integer.parseInt(arr[2]);
                            String content = arr[3];
                            // Content is cut to the declared length only when that length is
                            // positive and shorter. For example, length 3 with content abcdef
                            // gives abc, while length 0 keeps it whole.
                            if (contentLength > 0 && content.length() > contentLength) {
                                content = content.substring(0, contentLength);
                            }
                            SeiBean seiBean = new SeiBean();
                            seiBean.type = seiType;
                            seiBean.tag = arr[0] + SEI_SEPARATOR + arr[1];
                            seiBean.content = content;
                            result.add(seiBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            MintLog.e(TAG, "parseSeiByHardDecode exception:" + e.getMessage());
        } catch (OutOfMemoryError e) {
            MintLog.e(TAG, "parseSeiByHardDecode outOfMemoryError:" + e.getMessage());
        }
        return result;
    }

    /**
     * Returns null for null or empty input, otherwise a list that may be empty; each unit has its
     * own try, so a bad unit is skipped without losing the rest.
     */
    public static List<SeiBean> parseSoftDecodeSei(Vector<MediaEvent.OneVideoSei> seis) {
        if (seis == null || seis.size() == 0) {
            return null;
        }
        List<SeiBean> result = new ArrayList<>();
        for (MediaEvent.OneVideoSei sei : seis) {
            try {
                String seiTagAndContent = new String(sei.sei);
                if (seiTagAndContent.length() > 0 && seiTagAndContent.startsWith(SEI_PREFIX)) {
                    String[] arr = seiTagAndContent.split(SEI_SEPARATOR);
                    if (arr.length == 4) {
                        int contentLength = Integer.parseInt(arr[2]);
                        String content = arr[3];
                        if (contentLength > 0 && content.length() > contentLength) {
                            content = content.substring(0, contentLength);
                        }
                        SeiBean seiBean = new SeiBean();
                        seiBean.type = sei.type;
                        seiBean.tag = arr[0] + SEI_SEPARATOR + arr[1];
                        seiBean.content = content;
                        result.add(seiBean);
                    }
                }
            } catch (Exception e) {
                MintLog.e(TAG, "parseSeiBySoftDecode exception:" + e.getMessage());
            } catch (OutOfMemoryError e) {
                MintLog.e(TAG, "parseSeiBySoftDecode outOfMemoryError:" + e.getMessage());
            }
        }
        return result;
    }


    /**
     * Reads a little-endian int from four bytes.
     *
     * @param bytes  字节数据
     * @param offset 偏移地址
     */
    public static int readIntLittleEndian(byte[] bytes, int offset) {
        // The byte at offset is least significant, and masking each shifted byte drops sign
        // extension. For example, bytes 0x01 0x02 0x00 0x00 give 513, while 0xFF in the top byte
        // gives a negative int.
        return (bytes[offset] & 0xFF) |
                ((bytes[offset + 1] << 8) & 0xFF00) |
                ((bytes[offset + 2] << 16) & 0xFF0000) |
                ((bytes[offset + 3] << 24) & 0xFF000000);
    }

}
