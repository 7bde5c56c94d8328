/*
 * Request message holding a nested BaseParam and three strings (roomId, batch, gameId),
 * serializable through the JCE streams and passable as an Android Parcel. writeTo emits the fields
 * under the numbers 0 to 3, and readFrom reads them back under the same numbers in the same order.
 * writeToParcel and CREATOR wrap that pair around a single byte array. The strings default to
 * empty and the BaseParam to null.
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

public class ConsumeStatisticsReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and shared by all instances; readFrom creates it once on first use and hands it to
     * the stream with field 0.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam;
    public String batch;
    public String gameId;
    public String roomId;
    public static final Creator<ConsumeStatisticsReq> CREATOR = new Creator() {
        public ConsumeStatisticsReq readStruct(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(buffer);
            ConsumeStatisticsReq _v = new ConsumeStatisticsReq();
            _v.readFrom(jceInputStream);
            return _v;
        }

        public ConsumeStatisticsReq[] createArray(int i) {
            return new ConsumeStatisticsReq[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return readStruct(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }
    };

    public ConsumeStatisticsReq() {
        this.baseParam = null;
        this.roomId = "";
        this.batch = "";
        this.gameId = "";
        setBaseParam(this.baseParam);
        setRoomId(this.roomId);
        setBatch(this.batch);
        setGameId(this.gameId);
    }

    public ConsumeStatisticsReq(BaseParam baseParam, String roomId, String batch, String gameId) {
        // Defaults are assigned first, then each argument replaces its default through a setter
        // with no checks, so a null argument stays null and writeTo later leaves it out.
        this.baseParam = null;
        this.roomId = "";
        this.batch = "";
        this.gameId = "";
        setBaseParam(baseParam);
        setRoomId(roomId);
        setBatch(batch);
        setGameId(gameId);
    }

    public String className() {
        return "NimoBuss.ConsumeStatisticsReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ConsumeStatisticsReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getBatch() {
        return this.batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getGameId() {
        return this.gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsumeStatisticsReq consumeStatisticsReq = (ConsumeStatisticsReq) o;
        // Every field goes through the same comparison helper, so two requests are equal only when
        // all four match; the class check above keeps subclass instances unequal.
        if (JceUtil.a(this.baseParam, consumeStatisticsReq.baseParam) && JceUtil.a(this.roomId, consumeStatisticsReq.roomId) && JceUtil.a(this.batch, consumeStatisticsReq.batch) && JceUtil.a(this.gameId, consumeStatisticsReq.gameId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The field hashes go into an int array in wire order and Arrays.hashCode mixes them, so
        // reordering the array changes every hash; keep it in step with equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.roomId), JceUtil.a(this.batch), JceUtil.a(this.gameId)});
    }

    public Object clone() {
        try {
            // Returns null rather than throwing if the superclass refuses the copy, so callers
            // need to check the result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped rather than written as empty values.
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }
        if (this.roomId != null) {
            _os.c(this.roomId, 1);
        }
        if (this.batch != null) {
            _os.c(this.batch, 2);
        }
        if (this.gameId != null) {
            _os.c(this.gameId, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Lazily fills the shared cache on the first read by any instance; later reads reuse the
        // same object.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        // Numbers 1 to 3 match writeTo; change both sides together when adding or renumbering a
        // field.
        setRoomId(_is.a(1, false));
        setBatch(_is.a(2, false));
        setGameId(_is.a(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.batch, "batch");
        _ds.a(this.gameId, "gameId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole struct goes into the Parcel as one byte array,
     * which CREATOR's readStruct decodes back through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }
}
