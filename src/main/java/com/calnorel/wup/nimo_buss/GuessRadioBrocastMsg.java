/*
 * Carries a broadcast for one guess in a room: two odds values, several totals, a platform gain
 * and a mode, encoded in the JCE format under tags 0 to 8. All nine fields are primitives, so
 * writeTo writes every tag unconditionally and readFrom reads each one back as optional.
 * Parcelling wraps those JCE bytes in one byte array, and CREATOR decodes them through readFrom.
 * equals and hashCode cover all nine fields.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GuessRadioBrocastMsg extends JceStruct
    implements Parcelable, Cloneable
{
    public long roomId;
    public long guessId;
    /**
     * The two odds fields are doubles, while the totals and the gain are longs. Each
     * JceOutputStream and JceInputStream call is therefore chosen by the field's Java type.
     */
    public double item1Odds;
    public double item2Odds;
    public long total;
    public int mode;
    public long platformGain;
    public long item1Total;
    public long item2Total;

    public GuessRadioBrocastMsg()
    {
        this.roomId = 0L;
        this.guessId = 0L;
        // The long literal 0L is widened to the double 0.0 here, and the same happens for
        // item2Odds.
        this.item1Odds = 0L;

        this.item2Odds = 0L;

        this.total = 0L;

        this.mode = 0;

        this.platformGain = 0L;

        this.item1Total = 0L;

        this.item2Total = 0L;

        // These setter calls store the values just assigned, so they leave the state unchanged.
        setRoomId(this.roomId);
        setGuessId(this.guessId);
        setItem1Odds(this.item1Odds);
        setItem2Odds(this.item2Odds);
        setTotal(this.total);
        setMode(this.mode);
        setPlatformGain(this.platformGain);
        setItem1Total(this.item1Total);
        setItem2Total(this.item2Total);
    }
    /**
     * Stores all nine values through the setters without checking them. For example, totals and
     * odds are not checked against each other.
     */
    public GuessRadioBrocastMsg(long roomId, long guessId, double item1Odds, double item2Odds, long total, int mode, long platformGain, long item1Total, long item2Total) {
        setRoomId(roomId);
        setGuessId(guessId);
        setItem1Odds(item1Odds);
        setItem2Odds(item2Odds);
        setTotal(total);
        setMode(mode);
        setPlatformGain(platformGain);
        setItem1Total(item1Total);
        setItem2Total(item2Total);
    }
    public long getRoomId() {
        return this.roomId;
    }
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
    public long getGuessId() {
        return this.guessId;
    }
    public void setGuessId(long guessId) {
        this.guessId = guessId;
    }
    public double getItem1Odds() {
        return this.item1Odds;
    }
    public void setItem1Odds(double item1Odds) {
        this.item1Odds = item1Odds;
    }
    public double getItem2Odds() {
        return this.item2Odds;
    }
    public void setItem2Odds(double item2Odds) {
        this.item2Odds = item2Odds;
    }
    public long getTotal() {
        return this.total;
    }
    public void setTotal(long total) {
        this.total = total;
    }
    public int getMode() {
        return this.mode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
    public long getPlatformGain() {
        return this.platformGain;
    }
    public void setPlatformGain(long platformGain) {
        this.platformGain = platformGain;
    }
    public long getItem1Total() {
        return this.item1Total;
    }
    public void setItem1Total(long item1Total) {
        this.item1Total = item1Total;
    }
    public long getItem2Total() {
        return this.item2Total;
    }
    public void setItem2Total(long item2Total) {
        this.item2Total = item2Total;
    }
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GuessRadioBrocastMsg _guessRadioBrocastMsg = (GuessRadioBrocastMsg)GuessRadioBrocastMsg.class.cast(o);
        // Checks all nine fields in declaration order, with the odds compared through the double
        // overload of JceUtil. A mismatch in any field makes the messages unequal.
        return (JceUtil.a(this.roomId, _guessRadioBrocastMsg.roomId)) && (JceUtil.a(this.guessId, _guessRadioBrocastMsg.guessId)) && (JceUtil.a(this.item1Odds, _guessRadioBrocastMsg.item1Odds)) && (JceUtil.a(this.item2Odds, _guessRadioBrocastMsg.item2Odds)) && (JceUtil.a(this.total, _guessRadioBrocastMsg.total)) && (JceUtil.a(this.mode, _guessRadioBrocastMsg.mode)) && (JceUtil.a(this.platformGain, _guessRadioBrocastMsg.platformGain)) && (JceUtil.a(this.item1Total, _guessRadioBrocastMsg.item1Total)) && (JceUtil.a(this.item2Total, _guessRadioBrocastMsg.item2Total));
    }

    public int hashCode() {
        // Hashes the same nine fields that equals compares, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.a(this.roomId), JceUtil.a(this.guessId), JceUtil.a(this.item1Odds),
                JceUtil.a(this.item2Odds), JceUtil.a(this.total), JceUtil.a(this.mode), JceUtil.a(this.platformGain),
                JceUtil.a(this.item1Total), JceUtil.a(this.item2Total)});
    }
    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException _ex) {
        }
        return o;
    }
    /**
     * The tag numbers follow declaration order, from roomId at 0 to item2Total at 8. readFrom must
     * use the same numbers, or values will land in the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.roomId, 0);
        _os.a(this.guessId, 1);
        _os.a(this.item1Odds, 2);
        _os.a(this.item2Odds, 3);
        _os.a(this.total, 4);
        _os.a(this.mode, 5);
        _os.a(this.platformGain, 6);
        _os.a(this.item1Total, 7);
        _os.a(this.item2Total, 8);
    }
    /**
     * Each read passes the field's current value, its tag and false for required. A fresh instance
     * built by CREATOR therefore starts from the zeros set by the default constructor.
     */
    public void readFrom(JceInputStream _is) {
        setRoomId(_is.a(this.roomId, 0, false));
        setGuessId(_is.a(this.guessId, 1, false));
        setItem1Odds(_is.a(this.item1Odds, 2, false));
        setItem2Odds(_is.a(this.item2Odds, 3, false));
        setTotal(_is.a(this.total, 4, false));
        setMode(_is.a(this.mode, 5, false));
        setPlatformGain(_is.a(this.platformGain, 6, false));
        setItem1Total(_is.a(this.item1Total, 7, false));
        setItem2Total(_is.a(this.item2Total, 8, false));
    }
    /**
     * Appends all nine fields with name labels, at the nesting depth given by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.roomId, "roomId");
        _ds.a(this.guessId, "guessId");
        _ds.a(this.item1Odds, "item1Odds");
        _ds.a(this.item2Odds, "item2Odds");
        _ds.a(this.total, "total");
        _ds.a(this.mode, "mode");
        _ds.a(this.platformGain, "platformGain");
        _ds.a(this.item1Total, "item1Total");
        _ds.a(this.item2Total, "item2Total");
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GuessRadioBrocastMsg";
    }

    /**
     * Returns the protocol-side type name; fullClassName returns the Java package path instead.
     */
    public String className() {
        return "NimoBuss.GuessRadioBrocastMsg";
    }

    /**
     * Decodes the single byte array that writeToParcel stores.
     */
    public static final Parcelable.Creator<GuessRadioBrocastMsg> CREATOR = new Parcelable.Creator()
    {
        @Override
        public Object createFromParcel(Parcel source)
        {
            return parseFromParcel(source);
        }

        @Override
        public Object[] newArray(int size)
        {
            return createArray(size);
        }

        public GuessRadioBrocastMsg parseFromParcel(Parcel source)
        {
            // Reads exactly one byte array, the form writeToParcel produces, then runs readFrom on
            // a new default instance.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_data);
            GuessRadioBrocastMsg _out = new GuessRadioBrocastMsg();
            _out.readFrom(_is);

            return _out;
        }
        public GuessRadioBrocastMsg[] createArray(int size) {
            return new GuessRadioBrocastMsg[size];
        } } ;

    /**
     * Encodes through writeTo into a new stream and writes the bytes as one array; flags is not
     * used.
     */
    public void writeToParcel(Parcel _parcel, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _parcel.writeByteArray(_os.b());
    }

    /**
     * Returns 0, meaning the parcel holds no special objects such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }
}
