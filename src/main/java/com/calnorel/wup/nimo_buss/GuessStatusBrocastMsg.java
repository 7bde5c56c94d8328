/*
 * Carries a guess status broadcast for a room as six fields: room, status, guess id, winner, batch
 * id and mode. writeTo and readFrom move these fields through the JCE streams under the numbers 0
 * to 5. The Parcelable side stores that same encoding as one byte array, which CREATOR decodes
 * into a new default instance. equals, hashCode and display each walk the six fields in the same
 * order as the encoding.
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

public class GuessStatusBrocastMsg extends JceStruct implements Parcelable, Cloneable {
    public long roomId = 0;
    public int status = 0;
    public long guessId = 0;
    /**
     * Only winner can become null, through its setter; writeTo then omits number 3, while the
     * other five fields are always written.
     */
    public String winner = "";
    public long batchId = 0;
    public int mode = 0;

    /**
     * The setters re-store the values the initializers just assigned, giving zeros and an empty
     * winner before readFrom fills them in.
     */
    public GuessStatusBrocastMsg() {
        setRoomId(roomId);
        setStatus(status);
        setGuessId(guessId);
        setWinner(winner);
        setBatchId(batchId);
        setMode(mode);
    }

    public GuessStatusBrocastMsg(long roomId, int status, long guessId, String winner, long batchId, int mode) {
        setRoomId(roomId);
        setStatus(status);
        setGuessId(guessId);
        setWinner(winner);
        setBatchId(batchId);
        setMode(mode);
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGuessId() {
        return guessId;
    }

    public void setGuessId(long guessId) {
        this.guessId = guessId;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public long getBatchId() {
        return batchId;
    }

    public void setBatchId(long batchId) {
        this.batchId = batchId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object obj) {
        GuessStatusBrocastMsg p = null;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Comparing with getClass means subclass instances never count as equal to this class.
            if (getClass() == obj.getClass()) {
                p = (GuessStatusBrocastMsg) obj;
                // All six fields are compared. Any field added must also go into hashCode, in the
                // same position.
                if (!JceUtil.a(this.roomId, p.roomId) || !JceUtil.a(this.status, p.status) || !JceUtil.a(this.guessId, p.guessId) || !JceUtil.a(this.winner, p.winner) || !JceUtil.a(this.batchId, p.batchId) || !JceUtil.a(this.mode, p.mode)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // The per-field ints are combined in declaration order, so the hash depends on this order
        // as well as on the values.
        return Arrays.hashCode(new int[]{JceUtil.a(this.roomId), JceUtil.a(this.status), JceUtil.a(this.guessId), JceUtil.a(this.winner), JceUtil.a(this.batchId), JceUtil.a(this.mode)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null instead of propagating CloneNotSupportedException from the superclass.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Here roomId takes number 0, whereas in GuessResultItem guessId does. The numbers are
        // local to each struct and only have to match this class's readFrom.
        _os.a(this.roomId, 0);
        _os.a(this.status, 1);
        _os.a(this.guessId, 2);
        if (this.winner != null) {
            _os.c(this.winner, 3);
        }
        _os.a(this.batchId, 4);
        _os.a(this.mode, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Every field is replaced from the stream through its setter, starting from the value it
        // already holds.
        setRoomId(_is.a(this.roomId, 0, false));
        setStatus(_is.a(this.status, 1, false));
        setGuessId(_is.a(this.guessId, 2, false));
        setWinner(_is.a(3, false));
        setBatchId(_is.a(this.batchId, 4, false));
        setMode(_is.a(this.mode, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.roomId, "roomId");
        _ds.a(this.status, "status");
        _ds.a(this.guessId, "guessId");
        _ds.a(this.winner, "winner");
        _ds.a(this.batchId, "batchId");
        _ds.a(this.mode, "mode");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo into a new stream and writes the bytes as a single array. The flags
     * argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<GuessStatusBrocastMsg> CREATOR = new Creator<GuessStatusBrocastMsg>() {
        public GuessStatusBrocastMsg createFromParcel(Parcel parcel) {
            return readGuessStatusBrocastMsgFromParcel(parcel);
        }

        public GuessStatusBrocastMsg[] newArray(int size) {
            return newGuessStatusBrocastMsgArray(size);
        }

        // One byte array per object, read back into a new default instance, mirrors writeToParcel
        // exactly.
        public GuessStatusBrocastMsg readGuessStatusBrocastMsgFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(byteArray);
            GuessStatusBrocastMsg result = new GuessStatusBrocastMsg();
            result.readFrom(jis);
            return result;
        }

        public GuessStatusBrocastMsg[] newGuessStatusBrocastMsgArray(int size) {
            return new GuessStatusBrocastMsg[size];
        }
    };

    public String className() {
        return "NimoBuss.GuessStatusBrocastMsg";
    }

    /**
     * Must match this class's package and name if either changes.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuessStatusBrocastMsg";
    }
}
