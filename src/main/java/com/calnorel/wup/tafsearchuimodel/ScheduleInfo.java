/*
 * Holds four numeric fields, a timestamp and three status ints, and converts them to and from the
 * JceStruct byte form and an Android Parcel. writeTo and readFrom pass each field to the stream
 * with a fixed number from 0 to 3, in the same order. writeToParcel runs writeTo into a new
 * JceOutputStream and stores the resulting bytes. CREATOR reverses this: it loads those bytes into
 * a JceInputStream and calls readFrom on a fresh default instance. equals and hashCode both cover
 * exactly the four fields, so they agree on which instances match.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ScheduleInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * All four fields start at zero. Because they are public, code can change them without going
     * through the setters.
     */
    public long nextLiveNoticeTimestamp = 0;
    public int bookStatus = 0;
    public int voteStatus = 0;
    public int voteSwitchStatus = 0;

    /**
     * Field initializers run before this body, so each setter receives the zero the field already
     * holds and the object stays all zero.
     */
    public ScheduleInfo() {
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setBookStatus(bookStatus);
        setVoteStatus(voteStatus);
        setVoteSwitchStatus(voteSwitchStatus);
    }

    public ScheduleInfo(long nextLiveNoticeTimestamp, int bookStatus, int voteStatus, int voteSwitchStatus) {
        setNextLiveNoticeTimestamp(nextLiveNoticeTimestamp);
        setBookStatus(bookStatus);
        setVoteStatus(voteStatus);
        setVoteSwitchStatus(voteSwitchStatus);
    }

    public String className() {
        return "NimoAnalysis.ScheduleInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.ScheduleInfo";
    }

    public long getNextLiveNoticeTimestamp() {
        return nextLiveNoticeTimestamp;
    }

    public void setNextLiveNoticeTimestamp(long nextLiveNoticeTimestamp) {
        this.nextLiveNoticeTimestamp = nextLiveNoticeTimestamp;
    }

    public int getBookStatus() {
        return bookStatus;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public int getVoteStatus() {
        return voteStatus;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }

    public int getVoteSwitchStatus() {
        return voteSwitchStatus;
    }

    public void setVoteSwitchStatus(int voteSwitchStatus) {
        this.voteSwitchStatus = voteSwitchStatus;
    }

    @Override
    public boolean equals(Object object) {
        // Null returns false and the same reference returns true. Only an object of exactly this
        // runtime class can match, so a subclass instance never equals a ScheduleInfo.
        if (null == object) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        ScheduleInfo other = (ScheduleInfo)object;
        return JceUtil.a(this.nextLiveNoticeTimestamp, other.nextLiveNoticeTimestamp)
                && JceUtil.a(this.bookStatus, other.bookStatus)
                && JceUtil.a(this.voteStatus, other.voteStatus)
                && JceUtil.a(this.voteSwitchStatus, other.voteSwitchStatus);
    }

    @Override
    public int hashCode() {
        // There is one slot per field, in declaration order. Arrays.hashCode starts from 1 and
        // multiplies by 31 before adding each slot, so for slot values a, b, c and d the result is
        // ((((31 + a) * 31 + b) * 31 + c) * 31 + d).
        int[] result = new int[4];
        result[0] = JceUtil.a(nextLiveNoticeTimestamp);
        result[1] = JceUtil.a(bookStatus);
        result[2] = JceUtil.a(voteStatus);
        result[3] = JceUtil.a(voteSwitchStatus);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned, so callers get either the cloned object or null.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The numbers 0 to 3 passed with each field must stay the same as the ones readFrom uses
        // for that field. Renumbering or swapping them on only one side would pair bytes with the
        // wrong field.
        _os.a(nextLiveNoticeTimestamp, 0);
        _os.a(bookStatus, 1);
        _os.a(voteStatus, 2);
        _os.a(voteSwitchStatus, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads run in the same field order and with the same numbers as writeTo, and each value
        // is stored through its setter.
        this.setNextLiveNoticeTimestamp(_is.a(nextLiveNoticeTimestamp, 0, false));
        this.setBookStatus(_is.a(bookStatus, 1, false));
        this.setVoteStatus(_is.a(voteStatus, 2, false));
        this.setVoteSwitchStatus(_is.a(voteSwitchStatus, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(nextLiveNoticeTimestamp, "nextLiveNoticeTimestamp");
        _ds.a(bookStatus, "bookStatus");
        _ds.a(voteStatus, "voteStatus");
        _ds.a(voteSwitchStatus, "voteSwitchStatus");
    }

    public static final Creator<ScheduleInfo> CREATOR = new Creator() {

        public ScheduleInfo createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        public ScheduleInfo[] newArray(int size) {
            return createArray(size);
        }

        public ScheduleInfo fromParcel(Parcel source) {
            // The byte array read here is the one writeToParcel wrote, so the Parcel must be
            // positioned at that array. The new object is built with the default constructor and
            // then filled by readFrom.
            JceInputStream jceInputStream = new JceInputStream();
            byte[] buff = source.createByteArray();
            jceInputStream.a(buff);
            ScheduleInfo _dataObject = new ScheduleInfo();
            _dataObject.readFrom(jceInputStream);
            return _dataObject;
        }

        // Returns an array of the given size filled with nulls; a negative size throws
        // NegativeArraySizeException.
        public ScheduleInfo[] createArray(int size) {
            return new ScheduleInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new stream is made on each call, and the whole writeTo output becomes one byte array
        // in the Parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }
}
