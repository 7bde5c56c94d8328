/*
 * Checks the JCE codec against generated structs of the app in three ways: encoding with writeTo
 * into a JceOutputStream and decoding with readFrom from a JceInputStream, decoding hand-laid
 * bytes field by field, and writing a struct into an Android Parcel and rebuilding it through its
 * CREATOR. In the laid-out bytes, each head byte carries the tag in its high four bits and the
 * value type in its low four. A tag of 15 or more puts 0xF in the high bits and the tag in the
 * next byte. Robolectric supplies the Application and the Parcel that these tests need.
 */
package com.duowan.taf.jce;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.os.Parcel;

import com.calnorel.wup.nimobase.ExtendRoomMsgBannerNotice;
import com.calnorel.wup.nimobase.ExtendRoomMsgBannerNoticeItem;
import com.calnorel.wup.nimobase.PKOver;
import com.calnorel.wup.nimobase.PicFormat;
import com.calnorel.wup.nimobase.RichLabel;
import com.calnorel.wup.nimobase.RichText;
import com.calnorel.wup.nimobase.RoomMsgBannerNotice;
import com.calnorel.wup.nimobase.TextFormat;
import com.calnorel.wup.udbgateway.CommResponseHeader;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiConfig;
import com.calnorel.wup.useremoticon.VoiceRoomEmojiNotice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Checks the stand-in JCE codec (stubs/java) against real structs of the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JceCodecTest {

    /**
     * Each int keeps only its low eight bits, so 0x80 becomes -128 and 0xff becomes -1; this lets
     * the tests write unsigned byte values as literals.
     */
    private static byte[] bytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    /**
     * Builds a string of n copies of c; the tests use 300 and 400 characters to get strings longer
     * than one length byte can count.
     */
    private static String repeat(char c, int n) {
        char[] chars = new char[n];
        Arrays.fill(chars, c);
        return new String(chars);
    }

    /** A banner with maps, nested structs (a map of structs inside), a byte array, long strings. */
    private static RoomMsgBannerNotice banner() {
        RoomMsgBannerNotice n = new RoomMsgBannerNotice();
        // 70000 lies outside the short range, so this field needs the int width on the wire.
        n.iRecordId = 70000;
        n.sBannerName = "banner-\u4e2d\u6587";
        n.mBannerContent = new HashMap<String, String>();
        n.mBannerContent.put("en", "hello");
        // 1L << 40 is beyond the int range and needs a full eight-byte long, while -5 on the next
        // line fits in a single byte.
        n.lRoomId = 1L << 40;
        n.lAnchorId = -5;
        RichLabel label = new RichLabel();
        label.iType = 2;
        label.tText = new TextFormat();
        label.tText.mFontColor = new HashMap<Integer, String>();
        label.tText.mFontColor.put(1, "#fff");
        label.tPic = new PicFormat();
        label.tPic.sUrl = "http://x/y.png";
        // The RichText maps names to RichLabel structs, which in turn hold a map and a struct, so
        // the encoding nests a struct inside a map inside a struct.
        n.tRichText = new RichText();
        n.tRichText.mRichLabel = new HashMap<String, RichLabel>();
        n.tRichText.mRichLabel.put("label", label);
        // 0x80 and 0xff are negative as Java bytes, so this checks that byte-array values above
        // 0x7f come back unchanged.
        n.vExtraData = bytes(0, 1, 0x7f, 0x80, 0xff);
        n.sZip = repeat('z', 300);
        return n;
    }

    @Test
    public void roundTripOfNestedStructListMapBytesAndLongString() {
        ExtendRoomMsgBannerNotice notice = new ExtendRoomMsgBannerNotice();
        notice.vNotices = new ArrayList<ExtendRoomMsgBannerNoticeItem>();
        ExtendRoomMsgBannerNoticeItem item = new ExtendRoomMsgBannerNoticeItem();
        item.tNotice = banner();
        item.iJumpProb = -70000;
        notice.vNotices.add(item);
        // The second item keeps all its defaults, so the list holds one empty struct beside a full
        // one.
        notice.vNotices.add(new ExtendRoomMsgBannerNoticeItem());

        JceOutputStream os = new JceOutputStream();
        notice.writeTo(os);
        byte[] data = os.b();
        ExtendRoomMsgBannerNotice back = new ExtendRoomMsgBannerNotice();
        back.readFrom(new JceInputStream(data));

        // Equal structs and equal hash codes show that every field survived decoding, including
        // the map of structs nested inside the list.
        assertEquals(notice, back);
        assertEquals(notice.hashCode(), back.hashCode());
        RoomMsgBannerNotice b = back.vNotices.get(0).tNotice;
        assertEquals(300, b.sZip.length());
        assertArrayEquals(bytes(0, 1, 0x7f, 0x80, 0xff), b.vExtraData);
        assertEquals("http://x/y.png", b.tRichText.mRichLabel.get("label").tPic.sUrl);
        // Re-encoding the decoded struct must give the same bytes. Every map here holds a single
        // entry, so the comparison does not depend on HashMap iteration order.
        assertArrayEquals(data, back.toByteArray());
        // -70000 does not fit in a short, and toString must print the field in the form "name:
        // value".
        assertTrue(notice.toString().contains("iJumpProb: -70000"));
    }

    @Test
    public void handLaidBytesDecodeToTheExpectedFields() {
        // The list size after 0x29 is itself a byte field with tag 0, and 0x0A and 0x0B open and
        // close a struct of tag 0. Type 12 (0x5C) carries no value bytes. 0xF0 0x11 puts tag 17 in
        // the byte that follows the head.
        byte[] data = bytes(
                0x03, 1, 2, 3, 4, 5, 6, 7, 8,        // tag 0 long
                0x10, 0x02,                          // tag 1 byte
                0x29, 0x00, 0x01,                    // tag 2 list, size 1
                0x0A, 0x10, 0x05, 0x0B,              //   struct { tag 1 byte 5 }
                0x31, 0x01, 0x2C,                    // tag 3 short 300
                0x42, 0x00, 0x01, 0x00, 0x00,        // tag 4 int 65536
                0x5C,                                // tag 5 zero
                0x7A, 0x00, 0x03, 0x1C, 0x0B,        // tag 7 struct { tag 0 byte 3, tag 1 zero }
                0xF0, 0x11, 0xFF,                    // tag 17 byte -1
                0xF2, 0x12, 0x7F, 0xFF, 0xFF, 0xFF); // tag 18 int
        PKOver pk = new PKOver();
        pk.readFrom(new JceInputStream(data));

        // The eight bytes after 0x03 are read big-endian, giving 0x0102030405060708.
        assertEquals(0x0102030405060708L, pk.lPKID);
        assertEquals(2, pk.iResult);
        assertEquals(5, pk.vTop3Fans.get(0).iGift);
        // lFrom arrives as a short, 0x01 0x2C = 300, and is widened to long, so the reader accepts
        // a narrower type than the field's own.
        assertEquals(300L, pk.lFrom);
        assertEquals(65536, pk.iGiftSum);
        assertEquals(0, pk.iShowResultSeconds);
        assertEquals(3, pk.tFromRecord.iWon);
        // No field in the data fills tToRecord, so the reader leaves it null instead of building
        // an empty struct.
        assertNull(pk.tToRecord);
        assertEquals(-1, pk.iFromExtraAddStar);
        // 0x7FFFFFFF read as an int is Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, pk.iToExtraAddStar);

        JceOutputStream os = new JceOutputStream();
        // The writer picks the narrowest type that holds the value. 300L does not fit in a byte,
        // so it goes out as a short: the same three bytes as tag 3 in the data above.
        os.a(300L, 3);
        // Tag 20 needs the extended head 0xF6 0x14, and a string this short gets type 6 with a
        // one-byte length, here 2.
        os.c("ab", 20);
        // A byte array is written as type 13 (0x1D for tag 1), then an element head 0x00, then its
        // length as a tag-0 byte field 0x00 0x01, then the raw byte 9.
        os.a(bytes(9), 1);
        assertArrayEquals(bytes(0x31, 0x01, 0x2C, 0xF6, 0x14, 2, 'a', 'b', 0x1D, 0x00, 0x00, 0x01, 9), os.b());
    }

    @Test
    public void absentRequiredFieldFailsAndAbsentOptionalTakesItsDefault() {
        try {
            // tag 1 (required returnCode) is missing
            new CommResponseHeader().readFrom(new JceInputStream(bytes(0x00, 0x01, 0x26, 0x01, 'm')));
            fail("expected JceDecodeException");
        } catch (JceDecodeException expected) {
            // required field absent
        }
        CommResponseHeader header = new CommResponseHeader();
        // The extra 0x1C gives tag 1 the zero type, supplying returnCode 0, so decoding succeeds.
        // Context has no tag in the data and stays null.
        header.readFrom(new JceInputStream(bytes(0x00, 0x01, 0x1C, 0x26, 0x01, 'm')));
        assertEquals("m", header.message);
        assertNull(header.context);

        PKOver pk = new PKOver();
        // Empty input leaves each optional field at its default: bToAnchor is true and iFontColor
        // is -1.
        pk.readFrom(new JceInputStream(new byte[0]));
        assertTrue(pk.bToAnchor);
        TextFormat text = new TextFormat();
        text.readFrom(new JceInputStream(new byte[0]));
        assertEquals(-1, text.iFontColor);
    }

    @Test
    public void unknownFieldsAreSkipped() {
        VoiceRoomEmojiConfig config = new VoiceRoomEmojiConfig();
        config.sEmojiCode = "smile";
        HashMap<String, ArrayList<Long>> map = new HashMap<String, ArrayList<Long>>();
        // 1L << 50 needs a full long, so this list holds one small element and one wide one.
        map.put("k", new ArrayList<Long>(Arrays.asList(1L, 1L << 50)));

        // VoiceRoomEmojiNotice reads tags 0, 4 and 5 only.
        JceOutputStream os = new JceOutputStream();
        // The reader must skip tags 1, 2, 3 and 6 by their types: a 400-character string, a struct
        // with nested maps and structs, a map of lists of longs, and a byte array.
        os.a(7L, 0);
        os.c(repeat('x', 400), 1);
        os.a(banner(), 2);
        os.a(map, 3);
        os.a(99L, 4);
        os.a(config, 5);
        os.a(bytes(1, 2, 3), 6);
        VoiceRoomEmojiNotice notice = new VoiceRoomEmojiNotice();
        // Tags 4 and 5 decode correctly only if each skipped field consumed exactly its own bytes.
        notice.readFrom(new JceInputStream(os.b()));

        assertEquals(7L, notice.lUid);
        assertEquals(99L, notice.lRoomId);
        assertNotNull(notice.tConfig);
        assertEquals("smile", notice.tConfig.sEmojiCode);
    }

    @Test
    public void parcelRoundTripThroughCreator() {
        RoomMsgBannerNotice notice = banner();
        Parcel parcel = Parcel.obtain();
        try {
            notice.writeToParcel(parcel, 0);
            // Rewinding to position 0 makes createFromParcel read from the first written byte, not
            // from the end of the written data.
            parcel.setDataPosition(0);
            RoomMsgBannerNotice back = RoomMsgBannerNotice.CREATOR.createFromParcel(parcel);
            assertEquals(notice, back);
        } finally {
            // The Parcel is recycled in finally, so a failed assertion still returns it to its
            // pool.
            parcel.recycle();
        }
    }
}
