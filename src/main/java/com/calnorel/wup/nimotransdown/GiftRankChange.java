/*
 * Holds a gift-rank change record of eleven fields, including a list of SimpleAnchorRankInfo
 * entries, and moves it between memory, a JCE tagged byte stream and an Android Parcel. writeTo
 * and readFrom share tags 0, 1 and 3 through 11, in declaration order, with tag 2 unused on both
 * sides. Parceling runs on top of writeTo and readFrom through one byte array. readFrom relies on
 * a static list that is built on its first call and shared by all instances.
 */
package com.calnorel.wup.nimotransdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GiftRankChange extends JceStruct implements Parcelable, Cloneable {
    public int rank = 0;
    public int distance = 0;
    public int beforeCountdown = 0;
    public int afterCountdown = 0;
    public long countdownStartTime = 0;
    public long countdownEndTime = 0;
    /**
     * This is the only reference-typed field. It starts as null, unlike the numeric defaults, and
     * writeTo leaves it out of the stream while it is null.
     */
    public ArrayList<SimpleAnchorRankInfo> anchorRankList = null;
    public int rankStatus = 0;
    public int finishAfterCountdown = 0;
    public long roomId = 0;
    public long udbUserId = 0;

    /**
     * Because field initializers run first, these setter calls store each field's own default
     * back, leaving anchorRankList null.
     */
    public GiftRankChange() {
        setRank(rank);
        setDistance(distance);
        setBeforeCountdown(beforeCountdown);
        setAfterCountdown(afterCountdown);
        setCountdownStartTime(countdownStartTime);
        setCountdownEndTime(countdownEndTime);
        setAnchorRankList(anchorRankList);
        setRankStatus(rankStatus);
        setFinishAfterCountdown(finishAfterCountdown);
        setRoomId(roomId);
        setUdbUserId(udbUserId);
    }

    /**
     * The list argument is stored by reference through setAnchorRankList, so later changes made
     * through the caller's reference show up in this record.
     */
    public GiftRankChange(int rank, int distance, int beforeCountdown, int afterCountdown, long countdownStartTime, long countdownEndTime, ArrayList<SimpleAnchorRankInfo> anchorRankList, int rankStatus, int finishAfterCountdown, long roomId, long udbUserId) {
        setRank(rank);
        setDistance(distance);
        setBeforeCountdown(beforeCountdown);
        setAfterCountdown(afterCountdown);
        setCountdownStartTime(countdownStartTime);
        setCountdownEndTime(countdownEndTime);
        setAnchorRankList(anchorRankList);
        setRankStatus(rankStatus);
        setFinishAfterCountdown(finishAfterCountdown);
        setRoomId(roomId);
        setUdbUserId(udbUserId);
    }

    public String className() {
        return "Nimo.GiftRankChange";
    }

    /**
     * Unlike className, this literal carries the package this class is declared in.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimotransdown.GiftRankChange";
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return this.rank;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return this.distance;
    }

    public void setBeforeCountdown(int beforeCountdown) {
        this.beforeCountdown = beforeCountdown;
    }

    public int getBeforeCountdown() {
        return this.beforeCountdown;
    }

    public void setAfterCountdown(int afterCountdown) {
        this.afterCountdown = afterCountdown;
    }

    public int getAfterCountdown() {
        return this.afterCountdown;
    }

    public void setCountdownStartTime(long countdownStartTime) {
        this.countdownStartTime = countdownStartTime;
    }

    public long getCountdownStartTime() {
        return this.countdownStartTime;
    }

    public void setCountdownEndTime(long countdownEndTime) {
        this.countdownEndTime = countdownEndTime;
    }

    public long getCountdownEndTime() {
        return this.countdownEndTime;
    }

    public void setAnchorRankList(ArrayList<SimpleAnchorRankInfo> anchorRankList) {
        this.anchorRankList = anchorRankList;
    }

    public ArrayList<SimpleAnchorRankInfo> getAnchorRankList() {
        return this.anchorRankList;
    }

    public void setRankStatus(int rankStatus) {
        this.rankStatus = rankStatus;
    }

    public int getRankStatus() {
        return this.rankStatus;
    }

    public void setFinishAfterCountdown(int finishAfterCountdown) {
        this.finishAfterCountdown = finishAfterCountdown;
    }

    public int getFinishAfterCountdown() {
        return this.finishAfterCountdown;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    /**
     * Passes every field, including the list, with its name to a JceDisplayer built from the
     * caller's builder and level, in declaration order.
     */
    public void display(StringBuilder sb, int Level) {
        JceDisplayer _os = new JceDisplayer(sb, Level);
        _os.a(this.rank, "rank");
        _os.a(this.distance, "distance");
        _os.a(this.beforeCountdown, "beforeCountdown");
        _os.a(this.afterCountdown, "afterCountdown");
        _os.a(this.countdownStartTime, "countdownStartTime");
        _os.a(this.countdownEndTime, "countdownEndTime");
        _os.a(this.anchorRankList, "anchorRankList");
        _os.a(this.rankStatus, "rankStatus");
        _os.a(this.finishAfterCountdown, "finishAfterCountdown");
        _os.a(this.roomId, "roomId");
        _os.a(this.udbUserId, "udbUserId");
    }

    /**
     * Requires the exact runtime class, then checks the eleven fields in turn through JceUtil,
     * stopping at the first field that fails. The list is handed over as a whole rather than
     * element by element here.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftRankChange oSet = (GiftRankChange) o;
        if (JceUtil.a((int) this.rank, (int) oSet.rank) && JceUtil.a((int) this.distance, (int) oSet.distance) && JceUtil.a((int) this.beforeCountdown, (int) oSet.beforeCountdown) && JceUtil.a((int) this.afterCountdown, (int) oSet.afterCountdown) && JceUtil.a(this.countdownStartTime, oSet.countdownStartTime) && JceUtil.a(this.countdownEndTime, oSet.countdownEndTime) && JceUtil.a(this.anchorRankList, oSet.anchorRankList) && JceUtil.a((int) this.rankStatus, (int) oSet.rankStatus) && JceUtil.a((int) this.finishAfterCountdown, (int) oSet.finishAfterCountdown) && JceUtil.a(this.roomId, oSet.roomId) && JceUtil.a(this.udbUserId, oSet.udbUserId)) {
            return true;
        }
        return false;
    }

    /**
     * Arrays.hashCode folds the eleven per-field ints in order, as h = 31*h + e from 1, so the
     * fields here must match those equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a((int) this.rank), JceUtil.a((int) this.distance), JceUtil.a((int) this.beforeCountdown), JceUtil.a((int) this.afterCountdown), JceUtil.a(this.countdownStartTime), JceUtil.a(this.countdownEndTime), JceUtil.a(this.anchorRankList), JceUtil.a((int) this.rankStatus), JceUtil.a((int) this.finishAfterCountdown), JceUtil.a(this.roomId), JceUtil.a(this.udbUserId)});
    }

    /**
     * Any CloneNotSupportedException is swallowed and the method returns null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Tags skip 2: distance uses 1 and beforeCountdown uses 3. readFrom looks for the same
     * numbers, so any field added or moved has to change both methods together.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.rank, 0);
        _os.a(this.distance, 1);
        _os.a(this.beforeCountdown, 3);
        _os.a(this.afterCountdown, 4);
        _os.a(this.countdownStartTime, 5);
        _os.a(this.countdownEndTime, 6);
        // The list is written only when it is non-null, so a record with a null list produces
        // bytes that have no tag 7.
        if (this.anchorRankList != null) {
            _os.a(this.anchorRankList, 7);
        }
        _os.a(this.rankStatus, 8);
        _os.a(this.finishAfterCountdown, 9);
        _os.a(this.roomId, 10);
        _os.a(this.udbUserId, 11);
    }

    /**
     * This is static, so one list is shared by every instance and every call of readFrom, and it
     * is never cleared.
     */
    static ArrayList<SimpleAnchorRankInfo> cache_anchorRankList;

    /**
     * Reads the fields by the same tags writeTo uses. For the numeric fields the current value is
     * passed in, and each result goes through its setter.
     */
    public void readFrom(JceInputStream _is) {
        setRank(_is.a(this.rank, 0, false));
        setDistance(_is.a(this.distance, 1, false));
        setBeforeCountdown(_is.a(this.beforeCountdown, 3, false));
        setAfterCountdown(_is.a(this.afterCountdown, 4, false));
        setCountdownStartTime(_is.a(this.countdownStartTime, 5, false));
        setCountdownEndTime(_is.a(this.countdownEndTime, 6, false));
        // Builds the shared list only on the first call, holding one default SimpleAnchorRankInfo;
        // later calls reuse that same list.
        if (cache_anchorRankList == null) {
            cache_anchorRankList = new ArrayList<>();
            SimpleAnchorRankInfo _tmp_cache_anchorRankList = new SimpleAnchorRankInfo();
            cache_anchorRankList.add(_tmp_cache_anchorRankList);
        }
        // The shared list is passed in for tag 7, and whatever comes back is cast to ArrayList and
        // stored as this record's list.
        setAnchorRankList((ArrayList) _is.a(cache_anchorRankList, 7, false));
        setRankStatus(_is.a(this.rankStatus, 8, false));
        setFinishAfterCountdown(_is.a(this.finishAfterCountdown, 9, false));
        setRoomId(_is.a(this.roomId, 10, false));
        setUdbUserId(_is.a(this.udbUserId, 11, false));
    }

    /**
     * The flags argument is ignored; the record is encoded by writeTo and written into the parcel
     * as one byte array.
     */
    public void writeToParcel(Parcel out, int arg1) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.b());
    }

    /**
     * Returns 0, the Parcelable value for contents that hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reverses writeToParcel: each GiftRankChange is rebuilt from the single byte array that
     * method writes.
     */
    public static final Parcelable.Creator<GiftRankChange> CREATOR = new Parcelable.Creator() {
        public Object createFromParcel(Parcel p) {
            return parseFromParcel(p);
        }

        public Object[] newArray(int size) {
            return newArrayOfSize(size);
        }

        // Decodes the byte array through a new JceInputStream into a default-constructed instance,
        // so readFrom starts from zero fields and a null list.
        public GiftRankChange parseFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(b);
            GiftRankChange ret = new GiftRankChange();
            ret.readFrom(_is);
            return ret;
        }

        public GiftRankChange[] newArrayOfSize(int size) {
            return new GiftRankChange[size];
        }
    };
}
