/*
 * A record for one category entry: a numeric game id, an icon, a game name, a live count and a
 * short name. writeTo emits the five fields under numbers 0 to 4 in declaration order. The two
 * long fields are always written and the three strings only when non-null, and readFrom reads them
 * back under the same numbers. Parceling reuses that encoding by storing the writeTo bytes as one
 * byte array and rebuilding through CREATOR and readFrom. Unlike the request classes, it holds no
 * nested struct, and readFrom uses no static cache.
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

public class MatchCategory extends JceStruct implements Parcelable, Cloneable {
    public long gameId = 0;
    public String icon = "";
    public String gameName = "";
    public long liveOnNumber = 0;
    public String shortName = "";

    /**
     * Setters only assign, so this leaves gameId and liveOnNumber at 0 and the three strings
     * empty.
     */
    public MatchCategory() {
        setGameId(this.gameId);
        setIcon(this.icon);
        setGameName(this.gameName);
        setLiveOnNumber(this.liveOnNumber);
        setShortName(this.shortName);
    }

    /**
     * Null strings are accepted here and are then omitted by writeTo.
     */
    public MatchCategory(long gameId, String icon, String gameName, long liveOnNumber, String shortName) {
        setGameId(gameId);
        setIcon(icon);
        setGameName(gameName);
        setLiveOnNumber(liveOnNumber);
        setShortName(shortName);
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getGameName() {
        return this.gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public long getLiveOnNumber() {
        return this.liveOnNumber;
    }

    public void setLiveOnNumber(long liveOnNumber) {
        this.liveOnNumber = liveOnNumber;
    }

    public String getShortName() {
        return this.shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchCategory matchCategory = (MatchCategory) o;
        // Because of the exact class check above, subclasses never compare equal; fields are
        // checked in declaration order, and the first mismatch ends the chain.
        return JceUtil.a(this.gameId, matchCategory.gameId) && JceUtil.a(this.icon, matchCategory.icon) && JceUtil.a(this.gameName, matchCategory.gameName) && JceUtil.a(this.liveOnNumber, matchCategory.liveOnNumber) && JceUtil.a(this.shortName, matchCategory.shortName);
    }

    public int hashCode() {
        // Arrays.hashCode weights each entry by its position, so moving an entry in this array
        // changes the hash of every object; keep it in step with equals.
        return Arrays.hashCode(new int[]{JceUtil.a(this.gameId), JceUtil.a(this.icon), JceUtil.a(this.gameName), JceUtil.a(this.liveOnNumber), JceUtil.a(this.shortName)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // gameId (number 0) and liveOnNumber (number 3) are primitives and go out unconditionally;
        // each string is guarded, so a null icon leaves number 1 out of the output.
        jceOutputStream.a(this.gameId, 0);
        if (this.icon != null) {
            jceOutputStream.c(this.icon, 1);
        }
        if (this.gameName != null) {
            jceOutputStream.c(this.gameName, 2);
        }
        jceOutputStream.a(this.liveOnNumber, 3);
        if (this.shortName != null) {
            jceOutputStream.c(this.shortName, 4);
        }
    }

    public static final Parcelable.Creator<MatchCategory> CREATOR = new Parcelable.Creator<MatchCategory>() {
        // Reads back the single byte array written by writeToParcel and decodes it into a new
        // default-constructed MatchCategory.
        public MatchCategory decodeFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            MatchCategory category = new MatchCategory();
            category.readFrom(jceInputStream);
            return category;
        }

        public MatchCategory createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        public MatchCategory[] newArray(int i) {
            return newTypedArray(i);
        }

        public MatchCategory[] newTypedArray(int i) {
            return new MatchCategory[i];
        }
    };

    public void readFrom(JceInputStream jceInputStream) {
        // The long fields pass their current value in with the number, while the string reads at
        // 1, 2 and 4 take only the number and false; all numbers match those used in writeTo.
        setGameId(jceInputStream.a(this.gameId, 0, false));
        setIcon(jceInputStream.a(1, false));
        setGameName(jceInputStream.a(2, false));
        setLiveOnNumber(jceInputStream.a(this.liveOnNumber, 3, false));
        setShortName(jceInputStream.a(4, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.gameId, "gameId");
        jceDisplayer.a(this.icon, "icon");
        jceDisplayer.a(this.gameName, "gameName");
        jceDisplayer.a(this.liveOnNumber, "liveOnNumber");
        jceDisplayer.a(this.shortName, "shortName");
    }

    /**
     * The flags argument is unused; the parcel gets one byte array holding the writeTo output.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * A dotted name under a NimoBuss prefix, distinct from the Java package path that
     * fullClassName returns.
     */
    public String className() {
        return "NimoBuss.MatchCategory";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchCategory";
    }

    public int describeContents() {
        return 0;
    }
}
