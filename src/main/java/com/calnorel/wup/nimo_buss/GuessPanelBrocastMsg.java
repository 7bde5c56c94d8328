/*
 * Carries a broadcast holding a list of AnchorGuess entries with batch, room, current time and
 * mode values, encoded in the JCE format under tags 0 to 4. writeTo and readFrom must keep the
 * same tag for each field. Parcelling reuses that encoding: writeToParcel stores the writeTo bytes
 * as one byte array, and CREATOR reads them back through readFrom into a new instance. equals and
 * hashCode both cover all five fields, which keeps them consistent.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GuessPanelBrocastMsg extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * Stays null until it is set or read; writeTo then omits tag 0 entirely.
     */
    public ArrayList<AnchorGuess> anchorGuessList = null;

    public long batchId = 0L;

    public long roomId = 0L;

    public long currentTime = 0L;

    public int mode = 0;

    /**
     * Passes each field's declared default back through its setter, so a new instance holds a null
     * list, zeros and mode 0.
     */
    public GuessPanelBrocastMsg()
    {
        setAnchorGuessList(this.anchorGuessList);
        setBatchId(this.batchId);
        setRoomId(this.roomId);
        setCurrentTime(this.currentTime);
        setMode(this.mode);
    }
    public GuessPanelBrocastMsg(ArrayList<AnchorGuess> anchorGuessList, long batchId, long roomId, long currentTime, int mode) {
        setAnchorGuessList(anchorGuessList);
        setBatchId(batchId);
        setRoomId(roomId);
        setCurrentTime(currentTime);
        setMode(mode);
    }
    public ArrayList<AnchorGuess> getAnchorGuessList() {
        return this.anchorGuessList;
    }
    public void setAnchorGuessList(ArrayList<AnchorGuess> anchorGuessList) {
        this.anchorGuessList = anchorGuessList;
    }
    public long getBatchId() {
        return this.batchId;
    }
    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }
    public long getRoomId() {
        return this.roomId;
    }
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
    public long getCurrentTime() {
        return this.currentTime;
    }
    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
    public int getMode() {
        return this.mode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GuessPanelBrocastMsg _guessPanelBrocastMsg = (GuessPanelBrocastMsg)GuessPanelBrocastMsg.class.cast(o);
        // Compares the five fields in declaration order through JceUtil. hashCode combines the
        // same five fields, so equal messages hash alike.
        return (JceUtil.a(this.anchorGuessList, _guessPanelBrocastMsg.anchorGuessList)) && (JceUtil.a(this.batchId, _guessPanelBrocastMsg.batchId)) && (JceUtil.a(this.roomId, _guessPanelBrocastMsg.roomId)) && (JceUtil.a(this.currentTime, _guessPanelBrocastMsg.currentTime)) && (JceUtil.a(this.mode, _guessPanelBrocastMsg.mode));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.anchorGuessList), JceUtil.a(this.batchId), JceUtil.a(this.roomId),
                JceUtil.a(this.currentTime), JceUtil.a(this.mode)});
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
    public void writeTo(JceOutputStream _os) {
        // Only the list is guarded, because the other fields are primitives and always have a
        // value to write.
        if (this.anchorGuessList != null) {
            _os.a(this.anchorGuessList, 0);
        }
        _os.a(this.batchId, 1);
        _os.a(this.roomId, 2);
        _os.a(this.currentTime, 3);
        _os.a(this.mode, 4);
    }

    /**
     * Acts as a prototype list holding one AnchorGuess, which is passed to the stream to show the
     * element type to decode. It is built on the first readFrom and then shared by every instance.
     */
    static ArrayList<AnchorGuess> cache_anchorGuessList = null;

    public void readFrom(JceInputStream _is)
    {
        if (cache_anchorGuessList == null) {
            cache_anchorGuessList = new ArrayList();

            AnchorGuess _tmp0 = new AnchorGuess();

            cache_anchorGuessList.add(_tmp0);
        }
        // Reads tag 0 as not required, so input written while the list was null can still be
        // decoded.
        setAnchorGuessList((ArrayList)_is.a(cache_anchorGuessList, 0, false));

        // Each scalar read passes the field's current value, its tag and false for required, using
        // the same tags 1 to 4 that writeTo uses.
        setBatchId(_is.a(this.batchId, 1, false));

        setRoomId(_is.a(this.roomId, 2, false));

        setCurrentTime(_is.a(this.currentTime, 3, false));

        setMode(_is.a(this.mode, 4, false));
    }
    /**
     * Appends each field with its name label, at the nesting depth given by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.anchorGuessList, "anchorGuessList");
        _ds.a(this.batchId, "batchId");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.currentTime, "currentTime");
        _ds.a(this.mode, "mode");
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GuessPanelBrocastMsg";
    }

    /**
     * Returns the protocol-side type name, which differs from the Java name returned by
     * fullClassName.
     */
    public String className() {
        return "NimoBuss.GuessPanelBrocastMsg";
    }

    /**
     * Rebuilds instances from the single byte array that writeToParcel stores.
     */
    public static final Parcelable.Creator<GuessPanelBrocastMsg> CREATOR = new Parcelable.Creator()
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

        public GuessPanelBrocastMsg parseFromParcel(Parcel source)
        {
            // Reads exactly one byte array, the form that writeToParcel writes, then decodes it
            // into a new default instance.
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_data);
            GuessPanelBrocastMsg _out = new GuessPanelBrocastMsg();
            _out.readFrom(_is);

            return _out;
        }
        public GuessPanelBrocastMsg[] createArray(int size) {
            return new GuessPanelBrocastMsg[size];
        } } ;

    /**
     * Encodes into a new stream through writeTo and writes the resulting bytes; flags is not used.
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
