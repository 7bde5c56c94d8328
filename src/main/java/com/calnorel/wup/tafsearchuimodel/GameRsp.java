/*
 * Describes one game entry: an id, a logo string, a name, a business type number, a list of
 * abbreviation strings, a list of ChildGame, a long room count and a list of RoomRsp. writeTo and
 * readFrom number the eight fields 0 to 7 in declaration order. writeTo skips null strings and
 * lists. readFrom reads the three lists against static one-element templates that it builds once
 * and that all instances share. writeToParcel stores the whole object in a Parcel as a single byte
 * array, and CREATOR rebuilds a new GameRsp from that array through readFrom.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GameRsp extends JceStruct implements Parcelable, Cloneable
{
    public int gameId = 0;

    public String appLogo = "";

    public String name = "";

    public int businessType = 0;

    /**
     * Starts as null, like childGames and gameRoomRsp; a default instance has no lists until a
     * setter or readFrom assigns them.
     */
    public ArrayList<String> gameAbbrList = null;

    public ArrayList<ChildGame> childGames = null;

    /**
     * The only long field; it goes through the same calls as the ints, but in its long form.
     */
    public long liveRoomsNum = 0L;

    public ArrayList<RoomRsp> gameRoomRsp = null;

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(final int gameId) {
        this.gameId = gameId;
    }

    public String getAppLogo() {
        return this.appLogo;
    }

    public void setAppLogo(final String appLogo) {
        this.appLogo = appLogo;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(final int businessType) {
        this.businessType = businessType;
    }

    public ArrayList<String> getGameAbbrList() {
        return this.gameAbbrList;
    }

    public void setGameAbbrList(final ArrayList<String> gameAbbrList) {
        this.gameAbbrList = gameAbbrList;
    }

    public ArrayList<ChildGame> getChildGames() {
        return this.childGames;
    }

    public void setChildGames(final ArrayList<ChildGame> childGames) {
        this.childGames = childGames;
    }

    public long getLiveRoomsNum() {
        return this.liveRoomsNum;
    }

    public void setLiveRoomsNum(final long liveRoomsNum) {
        this.liveRoomsNum = liveRoomsNum;
    }

    public ArrayList<RoomRsp> getGameRoomRsp() {
        return this.gameRoomRsp;
    }

    public void setGameRoomRsp(final ArrayList<RoomRsp> gameRoomRsp) {
        this.gameRoomRsp = gameRoomRsp;
    }

    /**
     * Feeds each field's initial value back through its setter, so defaults stay 0, "", "", 0,
     * null, null, 0 and null.
     */
    public GameRsp() {
        this.setGameId(this.gameId);
        this.setAppLogo(this.appLogo);
        this.setName(this.name);
        this.setBusinessType(this.businessType);
        this.setGameAbbrList(this.gameAbbrList);
        this.setChildGames(this.childGames);
        this.setLiveRoomsNum(this.liveRoomsNum);
        this.setGameRoomRsp(this.gameRoomRsp);
    }

    public GameRsp(final int gameId, final String appLogo, final String name, final int businessType, final ArrayList<String> gameAbbrList, final ArrayList<ChildGame> childGames, final long liveRoomsNum, final ArrayList<RoomRsp> gameRoomRsp) {
        this.setGameId(gameId);
        this.setAppLogo(appLogo);
        this.setName(name);
        this.setBusinessType(businessType);
        this.setGameAbbrList(gameAbbrList);
        this.setChildGames(childGames);
        this.setLiveRoomsNum(liveRoomsNum);
        this.setGameRoomRsp(gameRoomRsp);
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            // getClass equality means only exact GameRsp instances can compare equal.
            return false;
        }
        final GameRsp gameRsp = (GameRsp) o;
        // The eight checks follow field order and short-circuit, so the list comparisons run only
        // when all the earlier scalar fields pass.
        return JceUtil.a(this.gameId, gameRsp.gameId) && JceUtil.a(this.appLogo, gameRsp.appLogo) && JceUtil.a(this.name, gameRsp.name) && JceUtil.a(this.businessType, gameRsp.businessType) && JceUtil.a(this.gameAbbrList, gameRsp.gameAbbrList) && JceUtil.a(this.childGames, gameRsp.childGames) && JceUtil.a(this.liveRoomsNum, gameRsp.liveRoomsNum) && JceUtil.a(this.gameRoomRsp, gameRsp.gameRoomRsp);
    }

    public int hashCode() {
        // Eight per-field ints, in declaration order, are combined by Arrays.hashCode as h = 31 *
        // h + x, starting from h = 1.
        return Arrays.hashCode(new int[]{JceUtil.a(this.gameId), JceUtil.a(this.appLogo), JceUtil.a(this.name), JceUtil.a(this.businessType), JceUtil.a(this.gameAbbrList), JceUtil.a(this.childGames), JceUtil.a(this.liveRoomsNum), JceUtil.a(this.gameRoomRsp)});
    }

    public Object clone() {
        // Left as null, and returned as null, if super.clone throws CloneNotSupportedException,
        // since the catch block does nothing.
        Object clone = null;
        try {
            clone = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return clone;
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        // gameId (0), businessType (3) and liveRoomsNum (6) are written every time; the strings
        // and lists in between are written only when non-null.
        jceOutputStream.a(this.gameId, 0);
        if (this.appLogo != null) {
            jceOutputStream.c(this.appLogo, 1);
        }
        if (this.name != null) {
            jceOutputStream.c(this.name, 2);
        }
        jceOutputStream.a(this.businessType, 3);
        if (this.gameAbbrList != null) {
            jceOutputStream.a(this.gameAbbrList, 4);
        }
        if (this.childGames != null) {
            jceOutputStream.a(this.childGames, 5);
        }
        jceOutputStream.a(this.liveRoomsNum, 6);
        if (this.gameRoomRsp != null) {
            jceOutputStream.a(this.gameRoomRsp, 7);
        }
    }

    /**
     * Templates shared by every GameRsp; each is created on the first readFrom call that finds it
     * null and is kept for all later calls.
     */
    static ArrayList<String> cache_gameAbbrList;
    static ArrayList<ChildGame> cache_childGames;
    static ArrayList<RoomRsp> cache_gameRoomRsp;

    /**
     * Reads numbers 0 to 7 in the same order writeTo writes them; renumbering a field requires
     * changing both methods.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.setGameId(jceInputStream.a(this.gameId, 0, false));
        this.setAppLogo(jceInputStream.a(1, false));
        this.setName(jceInputStream.a(2, false));
        this.setBusinessType(jceInputStream.a(this.businessType, 3, false));
        // The abbreviation template is a list holding one empty string, built only once.
        if (GameRsp.cache_gameAbbrList == null) {
            GameRsp.cache_gameAbbrList = new ArrayList<String>();
            GameRsp.cache_gameAbbrList.add("");
        }
        this.setGameAbbrList((ArrayList) jceInputStream.a(GameRsp.cache_gameAbbrList, 4, false));
        // Each list template holds exactly one freshly made element of its element type: a
        // ChildGame here and a RoomRsp for gameRoomRsp.
        if (GameRsp.cache_childGames == null) {
            GameRsp.cache_childGames = new ArrayList<ChildGame>();
            final ChildGame element = new ChildGame();
            GameRsp.cache_childGames.add(element);
        }
        // The raw ArrayList cast is unchecked, so the element type of the assigned list is not
        // verified at this point.
        this.setChildGames((ArrayList) jceInputStream.a(GameRsp.cache_childGames, 5, false));
        // Passes the current liveRoomsNum alongside number 6, in the same way the int fields pass
        // their current values.
        this.setLiveRoomsNum(jceInputStream.a(this.liveRoomsNum, 6, false));
        if (GameRsp.cache_gameRoomRsp == null) {
            GameRsp.cache_gameRoomRsp = new ArrayList<RoomRsp>();
            final RoomRsp element2 = new RoomRsp();
            GameRsp.cache_gameRoomRsp.add(element2);
        }
        this.setGameRoomRsp((ArrayList) jceInputStream.a(GameRsp.cache_gameRoomRsp, 7, false));
    }

    public void display(final StringBuilder sb, final int n) {
        // Appends the eight fields to sb in declaration order, with n passed to the JceDisplayer
        // constructor along with sb.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(this.gameId, "gameId");
        jceDisplayer.a(this.appLogo, "appLogo");
        jceDisplayer.a(this.name, "name");
        jceDisplayer.a(this.businessType, "businessType");
        jceDisplayer.a(this.gameAbbrList, "gameAbbrList");
        jceDisplayer.a(this.childGames, "childGames");
        jceDisplayer.a(this.liveRoomsNum, "liveRoomsNum");
        jceDisplayer.a(this.gameRoomRsp, "gameRoomRsp");
    }

    public void writeToParcel(final Parcel parcel, final int i) {
        // A fresh stream per call, so the parcel's byte array holds only this object; the flags
        // argument i is ignored.
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.GameRsp";
    }

    public String className() {
        // A dotted name separate from the Java class path that fullClassName returns.
        return "NimoAnalysis.GameRsp";
    }

    public static final Parcelable.Creator<GameRsp> CREATOR = (Parcelable.Creator) new Parcelable.Creator() {
        @Override
        public Object createFromParcel(final Parcel parcel) {
            return this.parseFromParcel(parcel);
        }

        public Object[] newArray(final int n) {
            return this.newTypedArray(n);
        }

        public GameRsp parseFromParcel(final Parcel parcel) {
            // Must read exactly the single byte array that writeToParcel wrote; the fields are
            // then filled by readFrom on a new default GameRsp.
            final byte[] byteArray = parcel.createByteArray();
            final JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            final GameRsp gameRsp = new GameRsp();
            gameRsp.readFrom(jceInputStream);
            return gameRsp;
        }

        public GameRsp[] newTypedArray(final int n) {
            return new GameRsp[n];
        }
    };

    /**
     * Zero signals that this parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }
}
