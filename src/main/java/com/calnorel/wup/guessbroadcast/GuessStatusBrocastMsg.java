/*
 * Carries six values (room id, status, guess id, winner, batch id and mode) and moves them across
 * Android process boundaries inside a Parcel. writeToParcel runs writeTo on a fresh
 * JceOutputStream and stores the result as one byte array. CREATOR reverses this: it reads that
 * byte array, loads it into a new JceInputStream and calls readFrom on a new instance. writeTo and
 * readFrom must keep the same tag number, 0 to 5, for each field, or parcelled copies will not
 * line up with the originals.
 */
package com.calnorel.wup.guessbroadcast;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GuessStatusBrocastMsg extends JceStruct implements Parcelable, Cloneable {
    /**
     * createFromParcel must consume exactly the one byte array that writeToParcel writes, since
     * nothing else is written to the Parcel for this object.
     */
    public static final Creator<GuessStatusBrocastMsg> CREATOR = new Creator() {
        public GuessStatusBrocastMsg createFromParcel(Parcel parcel) {
            return parseGuessStatusFromParcel(parcel);
        }

        public GuessStatusBrocastMsg[] newArray(int size) {
            return newGuessStatusArray(size);
        }

        public GuessStatusBrocastMsg parseGuessStatusFromParcel(Parcel parcel) {
            byte[] arayb = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(arayb);
            GuessStatusBrocastMsg guessInfo = new GuessStatusBrocastMsg();
            guessInfo.readFrom(jceinputstream);
            return guessInfo;
        }

        public GuessStatusBrocastMsg[] newGuessStatusArray(int i) {
            return new GuessStatusBrocastMsg[i];
        }
    };
    public long roomId = 0L;
    public int status = 0;
    public long guessId = 0L;
    public String winner = "";
    public long batchId = 0L;
    public int mode = 0;

    /**
     * Each setter is handed the field's own initializer, so a default instance holds zero in every
     * numeric field and an empty winner string.
     */
    public GuessStatusBrocastMsg() {
        this.setRoomId(this.roomId);
        this.setStatus(this.status);
        this.setGuessId(this.guessId);
        this.setWinner(this.winner);
        this.setBatchId(this.batchId);
        this.setMode(this.mode);
    }

    /**
     * No argument is checked; a null winner is stored as given, and writeTo then omits tag 3 for
     * that instance.
     */
    public GuessStatusBrocastMsg(long roomId, int status, long guessId, String winner, long batchId, int mode) {
        this.setRoomId(roomId);
        this.setStatus(status);
        this.setGuessId(guessId);
        this.setWinner(winner);
        this.setBatchId(batchId);
        this.setMode(mode);
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGuessId() {
        return this.guessId;
    }

    public void setGuessId(long guessId) {
        this.guessId = guessId;
    }

    public String getWinner() {
        return this.winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public long getBatchId() {
        return this.batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The else-if chain compares fields in declaration order and skips the rest after the first
     * mismatch; the getClass test means an instance never equals an instance of a subclass.
     */
    public boolean equals(Object other) {
        boolean bool = true;
        if (this == other) {
            return bool;
        }
        if ((other == null) || (this.getClass() != other.getClass())) {
            bool = false;
            return bool;
        }
        GuessStatusBrocastMsg obj = (GuessStatusBrocastMsg) other;
        if (!JceUtil.a(this.roomId, obj.roomId)) {
            bool = false;
        } else if (!JceUtil.a(this.status, obj.status)) {
            bool = false;
        } else if (!JceUtil.a(this.guessId, obj.guessId)) {
            bool = false;
        } else if (!JceUtil.a(this.winner, obj.winner)) {
            bool = false;
        } else if (!JceUtil.a(this.batchId, obj.batchId)) {
            bool = false;
        } else if (!JceUtil.a(this.mode, obj.mode)) {
            bool = false;
        }
        return bool;
    }

    /**
     * Arrays.hashCode folds the six per-field values as 31 * running + value starting from 1, so
     * if all six entries were 0 the result would be 31^6 = 887503681; the entries must cover the
     * same fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.roomId), JceUtil.a(this.status), JceUtil.a(this.guessId), JceUtil.a(this.winner), JceUtil.a(this.batchId), JceUtil.a(this.mode)});
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned, so callers must allow for a null result.
     */
    public Object clone() {
        Object abc = null;
        try {
            abc = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return abc;
    }

    /**
     * Tags follow declaration order, 0 for roomId through 5 for mode; winner is the only field
     * that can be left out, and only when it is null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.a(this.roomId, 0);
        stream.a(this.status, 1);
        stream.a(this.guessId, 2);
        if (this.winner != null) {
            stream.c(this.winner, 3);
        }
        stream.a(this.batchId, 4);
        stream.a(this.mode, 5);
    }

    /**
     * Reads the tags in the same order writeTo writes them; unlike the other five calls, the
     * winner read passes only tag 3 and no current value.
     */
    public void readFrom(JceInputStream stream) {
        this.setRoomId(stream.a(this.roomId, 0, false));
        this.setStatus(stream.a(this.status, 1, false));
        this.setGuessId(stream.a(this.guessId, 2, false));
        this.setWinner(stream.a(3, false));
        this.setBatchId(stream.a(this.batchId, 4, false));
        this.setMode(stream.a(this.mode, 5, false));
    }

    /**
     * Hands each field with its label, in declaration order, to a JceDisplayer built on the given
     * builder and indent level.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer paramStruct = new JceDisplayer(builder, level);
        paramStruct.a(this.roomId, "roomId");
        paramStruct.a(this.status, "status");
        paramStruct.a(this.guessId, "guessId");
        paramStruct.a(this.winner, "winner");
        paramStruct.a(this.batchId, "batchId");
        paramStruct.a(this.mode, "mode");
    }

    /**
     * 0 means the parcelled form holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole struct goes into the Parcel as a single byte array taken from
     * the output stream after writeTo finishes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream paramOutputStream = new JceOutputStream();
        this.writeTo(paramOutputStream);
        parcel.writeByteArray(paramOutputStream.b());
    }

    /**
     * Returns the dotted struct name, which differs from the Java package path that fullClassName
     * returns.
     */
    public String className() {
        return "Nimo.GuessStatusBrocastMsg";
    }

    public String fullClassName() {
        return "com.calnorel.wup.guessbroadcast.GuessStatusBrocastMsg";
    }

}
