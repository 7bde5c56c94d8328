/*
 * Holds the five fields of a team room view, each with a getter and setter, and converts them to
 * and from a tagged binary form with tags 0 to 4 in declaration order. readFrom must read the same
 * tags that writeTo writes. Parcelable support wraps that form, with writeToParcel storing the
 * encoded bytes and CREATOR decoding them into a fresh instance.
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

public class TeamRoomView extends JceStruct implements Parcelable, Cloneable {

    /**
     * The declaration order of roomId, title, alise, liveStreamStatus and sort matches tags 0 to 4
     * in writeTo and readFrom.
     */
    public long roomId = 0L;
    public String title = "";
    public String alise = "";
    public int liveStreamStatus = 0;
    public int sort = 0;

    /**
     * Passes each declared default back through its setter, so the object keeps the defaults and
     * any later setter logic also runs here.
     */
    public TeamRoomView() {
        this.setRoomId(this.roomId);
        this.setTitle(this.title);
        this.setAlise(this.alise);
        this.setLiveStreamStatus(this.liveStreamStatus);
        this.setSort(this.sort);
    }

    public TeamRoomView(long roomId, String title, String alise, int liveStreamStatus, int sort) {
        this.setRoomId(roomId);
        this.setTitle(title);
        this.setAlise(alise);
        this.setLiveStreamStatus(liveStreamStatus);
        this.setSort(sort);
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlise() {
        return this.alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            TeamRoomView other = (TeamRoomView)o;
            // Checks roomId, title, alise and liveStreamStatus in turn and returns false at the
            // first mismatch; the sort comparison's result is returned directly as the final
            // answer.
            return !JceUtil.a(this.roomId, other.roomId)?false:(!JceUtil.a(this.title, other.title)?false:(!JceUtil.a(this.alise, other.alise)?false:(!JceUtil.a(this.liveStreamStatus, other.liveStreamStatus)?false:JceUtil.a(this.sort, other.sort))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals, so equal views produce the same array and the same
        // hash.
        int[] hashes = new int[]{JceUtil.a(this.roomId), JceUtil.a(this.title), JceUtil.a(this.alise), JceUtil.a(this.liveStreamStatus), JceUtil.a(this.sort)};
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        // Returns null if super.clone throws CloneNotSupportedException.
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // roomId, liveStreamStatus and sort are always written; title and alise are skipped when
        // null, leaving tags 1 and 2 absent.
        stream.a(this.roomId, 0);
        if(this.title != null) {
            stream.c(this.title, 1);
        }

        if(this.alise != null) {
            stream.c(this.alise, 2);
        }

        stream.a(this.liveStreamStatus, 3);
        stream.a(this.sort, 4);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads tags 0 to 4 in writeTo's order, passing current values for the primitives and only
        // the tag for the two strings.
        this.setRoomId(stream.a(this.roomId, 0, false));
        this.setTitle(stream.a(1, false));
        this.setAlise(stream.a(2, false));
        this.setLiveStreamStatus(stream.a(this.liveStreamStatus, 3, false));
        this.setSort(stream.a(this.sort, 4, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.a(this.roomId, "roomId");
        displayer.a(this.title, "title");
        displayer.a(this.alise, "alise");
        displayer.a(this.liveStreamStatus, "liveStreamStatus");
        displayer.a(this.sort, "sort");
    }

    public static final Parcelable.Creator<TeamRoomView> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Decodes the byte array stored by writeToParcel into a new default instance.
        public TeamRoomView parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            TeamRoomView view = new TeamRoomView();
            view.readFrom(stream);
            return view;
        }

        public TeamRoomView[] createArray(int size) {
            return new TeamRoomView[size];
        }
    };


    /**
     * Ignores flags and stores the writeTo encoding as one byte array for parseFromParcel to read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.TeamRoomView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TeamRoomView";
    }
}
