/*
 * Carries a broadcast of guess results, a list of GuessResultItem entries with a mode and a room
 * id, encoded in the JCE format under tags 0 to 2. writeTo leaves out the list while it is null,
 * and readFrom treats every tag as optional. Parcelling stores the JCE bytes as one byte array,
 * and CREATOR decodes them through readFrom. equals and hashCode cover the same three fields.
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

public class GuessResultBrocastMsg extends JceStruct
        implements Parcelable, Cloneable
{
    /**
     * Null by default; while it is null, writeTo writes no tag 0.
     */
    public ArrayList<GuessResultItem> resultList = null;

    public int mode = 0;

    public long roomId = 0L;

    /**
     * Passes each declared default back through its setter, giving a null list, mode 0 and room 0.
     */
    public GuessResultBrocastMsg()
    {
        setResultList(this.resultList);
        setMode(this.mode);
        setRoomId(this.roomId);
    }
    public GuessResultBrocastMsg(ArrayList<GuessResultItem> resultList, int mode, long roomId) {
        setResultList(resultList);
        setMode(mode);
        setRoomId(roomId);
    }
    public ArrayList<GuessResultItem> getResultList() {
        return this.resultList;
    }
    public void setResultList(ArrayList<GuessResultItem> resultList) {
        this.resultList = resultList;
    }
    public int getMode() {
        return this.mode;
    }
    public void setMode(int mode) {
        this.mode = mode;
    }
    public long getRoomId() {
        return this.roomId;
    }
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GuessResultBrocastMsg _guessResultBrocastMsg = (GuessResultBrocastMsg)GuessResultBrocastMsg.class.cast(o);
        // Compares the list, mode and room id through JceUtil. hashCode combines the same three
        // fields, so equal messages hash alike.
        return (JceUtil.a(this.resultList, _guessResultBrocastMsg.resultList)) && (JceUtil.a(this.mode, _guessResultBrocastMsg.mode)) && (JceUtil.a(this.roomId, _guessResultBrocastMsg.roomId));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.resultList), JceUtil.a(this.mode), JceUtil.a(this.roomId)});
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
        if (this.resultList != null) {
            _os.a(this.resultList, 0);
        }
        _os.a(this.mode, 1);
        _os.a(this.roomId, 2);
    }

    /**
     * Acts as a prototype list holding one GuessResultItem, which shows the stream the element
     * type. It is created on the first readFrom and shared by all instances.
     */
    static ArrayList<GuessResultItem> cache_resultList = null;

    public void readFrom(JceInputStream _is) {
        if (cache_resultList == null) {
            cache_resultList = new ArrayList();

            GuessResultItem _tmp0 = new GuessResultItem();

            cache_resultList.add(_tmp0);
        }
        // Tag 0 is read as not required, which matches writeTo leaving it out for a null list.
        setResultList((ArrayList)_is.a(cache_resultList, 0, false));

        // The mode and room id reads pass their current values and use tags 1 and 2, the same tags
        // that writeTo uses.
        setMode(_is.a(this.mode, 1, false));

        setRoomId(_is.a(this.roomId, 2, false));
    }
    /**
     * Appends the three fields with name labels, at the nesting depth given by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.resultList, "resultList");
        _ds.a(this.mode, "mode");
        _ds.a(this.roomId, "roomId");
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GuessResultBrocastMsg";
    }

    public String className() {
        return "NimoBuss.GuessResultBrocastMsg";
    }

    /**
     * Rebuilds instances from the byte array written by writeToParcel, by running readFrom on a
     * new default instance.
     */
    public static final Parcelable.Creator<GuessResultBrocastMsg> CREATOR = new Parcelable.Creator()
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

        public GuessResultBrocastMsg parseFromParcel(Parcel source)
        {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_data);
            GuessResultBrocastMsg _out = new GuessResultBrocastMsg();
            _out.readFrom(_is);

            return _out;
        }
        public GuessResultBrocastMsg[] createArray(int size) {
            return new GuessResultBrocastMsg[size];
        } } ;

    /**
     * Encodes through writeTo and writes the bytes as one array; flags is not used.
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
