/*
 * Holds one guess result as nine public fields: guess id, bet item, winner, gain, theme, user,
 * room, currency type and mode. writeTo and readFrom exchange these fields with the JCE streams,
 * pairing each field with one of the numbers 0 to 8. writeToParcel and CREATOR wrap that same
 * encoding in a single Android Parcel byte array, so a parcel round trip is a writeTo followed by
 * readFrom on a fresh default instance. equals and hashCode cover all nine fields, and display
 * prints them by name.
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

public class GuessResultItem extends JceStruct implements Parcelable, Cloneable {
    public long guessId = 0;
    /**
     * The string fields start as empty strings, but the setters accept null, and writeTo then
     * leaves that field out of the stream.
     */
    public String betItem = "";
    public String winner = "";
    public long gain = 0;
    public String theme = "";
    public long userId = 0;
    public long roomId = 0;
    public int currencyType = 0;
    public int mode = 0;

    /**
     * The field initializers have already run here, so each setter stores the same default back.
     * The result is the all-zero, empty-string instance that CREATOR passes to readFrom.
     */
    public GuessResultItem() {
        setGuessId(guessId);
        setBetItem(betItem);
        setWinner(winner);
        setGain(gain);
        setTheme(theme);
        setUserId(userId);
        setRoomId(roomId);
        setCurrencyType(currencyType);
        setMode(mode);
    }

    /**
     * The initializers run first and then every argument overwrites them. Null strings are stored
     * as given.
     */
    public GuessResultItem(long guessId, String betItem, String winner, long gain, String theme, long userId, long roomId, int currencyType, int mode) {
        setGuessId(guessId);
        setBetItem(betItem);
        setWinner(winner);
        setGain(gain);
        setTheme(theme);
        setUserId(userId);
        setRoomId(roomId);
        setCurrencyType(currencyType);
        setMode(mode);
    }

    public long getGuessId() {
        return guessId;
    }

    public void setGuessId(long guessId) {
        this.guessId = guessId;
    }

    public String getBetItem() {
        return betItem;
    }

    public void setBetItem(String betItem) {
        this.betItem = betItem;
    }

    public String getWinner() {
        return winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public long getGain() {
        return gain;
    }

    public void setGain(long gain) {
        this.gain = gain;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object obj) {
        GuessResultItem p = null;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Exact class comparison rather than instanceof means a subclass instance never equals
            // an instance of this class.
            if (getClass() == obj.getClass()) {
                p = (GuessResultItem) obj;
                // All nine fields must match. A field added here also belongs in hashCode, so that
                // equal objects keep equal hashes.
                if (!JceUtil.a(this.guessId, p.guessId) || !JceUtil.a(this.betItem, p.betItem) || !JceUtil.a(this.winner, p.winner) || !JceUtil.a(this.gain, p.gain) || !JceUtil.a(this.theme, p.theme) || !JceUtil.a(this.userId, p.userId) || !JceUtil.a(this.roomId, p.roomId) || !JceUtil.a(this.currencyType, p.currencyType) || !JceUtil.a(this.mode, p.mode)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the per-field ints in this fixed order, so reordering the array
        // changes every hash even when the fields are the same.
        return Arrays.hashCode(new int[]{JceUtil.a(this.guessId), JceUtil.a(this.betItem), JceUtil.a(this.winner), JceUtil.a(this.gain), JceUtil.a(this.theme), JceUtil.a(this.userId), JceUtil.a(this.roomId), JceUtil.a(this.currencyType), JceUtil.a(this.mode)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // If the superclass throws CloneNotSupportedException, the caller gets null rather
            // than an exception, so callers must check the result.
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // The number after each value pairs the field with the same number in readFrom. A field's
        // number must stay identical on both sides, or values land in the wrong fields.
        _os.a(this.guessId, 0);
        // Null strings are skipped, so the reader finds numbers 1, 2 or 4 absent, while the
        // numeric fields are always written.
        if (this.betItem != null) {
            _os.c(this.betItem, 1);
        }
        if (this.winner != null) {
            _os.c(this.winner, 2);
        }
        _os.a(this.gain, 3);
        if (this.theme != null) {
            _os.c(this.theme, 4);
        }
        _os.a(this.userId, 5);
        _os.a(this.roomId, 6);
        _os.a(this.currencyType, 7);
        _os.a(this.mode, 8);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value and false, and stores the result through the
        // setter, so readFrom overwrites every field of this instance.
        setGuessId(_is.a(this.guessId, 0, false));
        setBetItem(_is.a(1, false));
        setWinner(_is.a(2, false));
        setGain(_is.a(this.gain, 3, false));
        setTheme(_is.a(4, false));
        setUserId(_is.a(this.userId, 5, false));
        setRoomId(_is.a(this.roomId, 6, false));
        setCurrencyType(_is.a(this.currencyType, 7, false));
        setMode(_is.a(this.mode, 8, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.guessId, "guessId");
        _ds.a(this.betItem, "betItem");
        _ds.a(this.winner, "winner");
        _ds.a(this.gain, "gain");
        _ds.a(this.theme, "theme");
        _ds.a(this.userId, "userId");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.currencyType, "currencyType");
        _ds.a(this.mode, "mode");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct goes into the parcel as one byte array from writeTo, and the flags argument
     * i is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<GuessResultItem> CREATOR = new Creator<GuessResultItem>() {
        public GuessResultItem createFromParcel(Parcel parcel) {
            return readGuessResultItemFromParcel(parcel);
        }

        public GuessResultItem[] newArray(int size) {
            return newGuessResultItemArray(size);
        }

        // Reverses writeToParcel: it reads one byte array and decodes it into a fresh default
        // instance, so the parcel must hold exactly what writeToParcel wrote at this position.
        public GuessResultItem readGuessResultItemFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(byteArray);
            GuessResultItem result = new GuessResultItem();
            result.readFrom(jis);
            return result;
        }

        public GuessResultItem[] newGuessResultItemArray(int size) {
            return new GuessResultItem[size];
        }
    };

    public String className() {
        return "NimoBuss.GuessResultItem";
    }

    /**
     * Must equal this class's package and name, so moving or renaming the class means updating
     * this string.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuessResultItem";
    }
}
