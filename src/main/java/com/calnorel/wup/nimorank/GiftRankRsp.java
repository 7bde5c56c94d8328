/*
 * Carries a ranking response of eleven fields (rank, distance, countdown values and times, a list
 * of SimpleAnchorRankInfo entries, a status and two ids) as a JCE struct that can also travel
 * through an Android Parcel. writeTo and readFrom use the same field numbers, 0, 1 and 3 to 11,
 * with 2 unused. writeToParcel and the CREATOR both go through them, so the Parcel form is exactly
 * the JCE encoding. Decoding the list relies on a static one-element prototype list that readFrom
 * builds on first use and then reuses for every later decode in any instance.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GiftRankRsp extends JceStruct implements Parcelable, Cloneable {

  /**
   * Static and shared by all instances; it starts null and is filled only once, by the first
   * readFrom call, after which every decode reuses the same list.
   */
  static ArrayList<SimpleAnchorRankInfo> cacheAnchorRankList = null;
  /**
   * The Creator is declared raw, so createFromParcel and newArray return Object and only forward
   * to the typed helpers below.
   */
  public static final Creator<GiftRankRsp> CREATOR = new Creator() {

    // Reads the single byte array written by writeToParcel and decodes it into a fresh
    // default-valued response, so the two must stay mirror images.
    public GiftRankRsp readFromParcel(Parcel parcel) {
      byte[] rawBytes = parcel.createByteArray();
      JceInputStream jceStream = new JceInputStream();
      jceStream.a(rawBytes);
      GiftRankRsp result = new GiftRankRsp();
      result.readFrom(jceStream);
      return result;
    }

    public GiftRankRsp[] createArray(int arraySize) {
      return new GiftRankRsp[arraySize];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int arraySize) {
      return createArray(arraySize);
    }
  };
  public int rank = 0;
  public int distance = 0;
  public int beforeCountdown = 0;
  public int afterCountdown = 0;
  public long countdownStartTime = 0L;
  public long countdownEndTime = 0L;
  /**
   * The only field that starts as null; writeTo leaves it out while null, and equals, hashCode and
   * display take the null as it is.
   */
  public ArrayList<SimpleAnchorRankInfo> anchorRankList = null;
  public int rankStatus = 0;
  public int finishAfterCountdown = 0;
  public long roomId = 0L;
  public long udbUserId = 0L;

  /**
   * Passing the field initializers back through the setters yields zero for every number and a
   * null list.
   */
  public GiftRankRsp() {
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
   * The list reference is stored as given, not copied, so later changes to the caller's list show
   * through this object.
   */
  public GiftRankRsp(int rank, int distance, int beforeCountdown, int afterCountdown, long countdownStartTime,
      long countdownEndTime, ArrayList<SimpleAnchorRankInfo> anchorRankList, int rankStatus, int finishAfterCountdown,
      long roomId, long udbUserId) {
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

  public int describeContents() {
    return 0;
  }

  public String className() {
    return "NimoRank.GiftRankRsp";
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimorank.GiftRankRsp";
  }

  public int getRank() {
    return this.rank;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public int getDistance() {
    return this.distance;
  }

  public void setDistance(int distance) {
    this.distance = distance;
  }

  public int getBeforeCountdown() {
    return this.beforeCountdown;
  }

  public void setBeforeCountdown(int beforeCountdown) {
    this.beforeCountdown = beforeCountdown;
  }

  public int getAfterCountdown() {
    return this.afterCountdown;
  }

  public void setAfterCountdown(int afterCountdown) {
    this.afterCountdown = afterCountdown;
  }

  public long getCountdownStartTime() {
    return this.countdownStartTime;
  }

  public void setCountdownStartTime(long countdownStartTime) {
    this.countdownStartTime = countdownStartTime;
  }

  public long getCountdownEndTime() {
    return this.countdownEndTime;
  }

  public void setCountdownEndTime(long countdownEndTime) {
    this.countdownEndTime = countdownEndTime;
  }

  public ArrayList<SimpleAnchorRankInfo> getAnchorRankList() {
    return this.anchorRankList;
  }

  public void setAnchorRankList(ArrayList<SimpleAnchorRankInfo> anchorRankList) {
    this.anchorRankList = anchorRankList;
  }

  public int getRankStatus() {
    return this.rankStatus;
  }

  public void setRankStatus(int rankStatus) {
    this.rankStatus = rankStatus;
  }

  public int getFinishAfterCountdown() {
    return this.finishAfterCountdown;
  }

  public void setFinishAfterCountdown(int finishAfterCountdown) {
    this.finishAfterCountdown = finishAfterCountdown;
  }

  public long getRoomId() {
    return this.roomId;
  }

  public void setRoomId(long roomId) {
    this.roomId = roomId;
  }

  public long getUdbUserId() {
    return this.udbUserId;
  }

  public void setUdbUserId(long udbUserId) {
    this.udbUserId = udbUserId;
  }

  /**
   * Compares by exact runtime class, then field by field, stopping at the first mismatch; hashCode
   * covers the same eleven fields, so a field added to one must be added to the other.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      GiftRankRsp other = (GiftRankRsp) o;
      return !JceUtil.a(this.rank, other.rank)?false:(!JceUtil.a(this.distance, other.distance)?false:(!JceUtil.a(
          this.beforeCountdown, other.beforeCountdown)?false:(!JceUtil.a(
          this.afterCountdown, other.afterCountdown)?false:(!JceUtil.a(
          this.countdownStartTime, other.countdownStartTime)?false:(!JceUtil
          .a(this.countdownEndTime, other.countdownEndTime)?false:(!JceUtil
          .a(this.anchorRankList, other.anchorRankList)?false:(!JceUtil
          .a(this.rankStatus, other.rankStatus)?false:(!JceUtil.a(
          this.finishAfterCountdown, other.finishAfterCountdown)?false:(!JceUtil
          .a(this.roomId, other.roomId)?false:JceUtil.a(this.udbUserId,
          other.udbUserId))))))))));
    } else {
      return false;
    }
  }

  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.a(this.rank), JceUtil.a(this.distance),
        JceUtil.a(this.beforeCountdown), JceUtil.a(this.afterCountdown),
        JceUtil.a(this.countdownStartTime), JceUtil.a(this.countdownEndTime),
        JceUtil.a(this.anchorRankList), JceUtil.a(this.rankStatus),
        JceUtil.a(this.finishAfterCountdown), JceUtil.a(this.roomId),
        JceUtil.a(this.udbUserId)});
  }

  /**
   * Object.clone copies fields shallowly, so the clone and the original share one anchorRankList;
   * changing that list through either shows in both.
   */
  public Object clone() {
    Object copy = null;

    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      ;
    }

    return copy;
  }

  /**
   * Numbers run 0, 1, then 3 to 11, and no field uses 2; readFrom must use the same number for
   * each field or values land in the wrong field.
   */
  public void writeTo(JceOutputStream stream) {
    stream.a(this.rank, 0);
    stream.a(this.distance, 1);
    stream.a(this.beforeCountdown, 3);
    stream.a(this.afterCountdown, 4);
    stream.a(this.countdownStartTime, 5);
    stream.a(this.countdownEndTime, 6);
    // Only the list is guarded, because every other field is a primitive and cannot be null.
    if (this.anchorRankList != null) {
      stream.a(this.anchorRankList, 7);
    }

    stream.a(this.rankStatus, 8);
    stream.a(this.finishAfterCountdown, 9);
    stream.a(this.roomId, 10);
    stream.a(this.udbUserId, 11);
  }

  public void readFrom(JceInputStream stream) {
    // Reads follow the same numbers as writeTo, and each numeric read passes the field's current
    // value along with its number.
    setRank(stream.a(this.rank, 0, false));
    setDistance(stream.a(this.distance, 1, false));
    setBeforeCountdown(stream.a(this.beforeCountdown, 3, false));
    setAfterCountdown(stream.a(this.afterCountdown, 4, false));
    setCountdownStartTime(stream.a(this.countdownStartTime, 5, false));
    setCountdownEndTime(stream.a(this.countdownEndTime, 6, false));
    // Prototype list tells the stream which element type to decode
    if (cacheAnchorRankList == null) {
      cacheAnchorRankList = new ArrayList<>();
      SimpleAnchorRankInfo prototype = new SimpleAnchorRankInfo();
      cacheAnchorRankList.add(prototype);
    }

    // Unchecked cast: the raw ArrayList result is stored as ArrayList<SimpleAnchorRankInfo> on the
    // strength of the prototype's element type.
    setAnchorRankList((ArrayList) stream.a(cacheAnchorRankList, 7,
        false));
    setRankStatus(stream.a(this.rankStatus, 8, false));
    setFinishAfterCountdown(stream.a(this.finishAfterCountdown, 9, false));
    setRoomId(stream.a(this.roomId, 10, false));
    setUdbUserId(stream.a(this.udbUserId, 11, false));
  }

  /**
   * Hands each field with its label to a JceDisplayer built on the given builder and level, in
   * field order; the labels are literal strings and are not updated when a field is renamed.
   */
  public void display(StringBuilder stringBuilder, int level) {
    JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
    jceDisplayer.a(this.rank, "rank");
    jceDisplayer.a(this.distance, "distance");
    jceDisplayer.a(this.beforeCountdown, "beforeCountdown");
    jceDisplayer.a(this.afterCountdown, "afterCountdown");
    jceDisplayer.a(this.countdownStartTime, "countdownStartTime");
    jceDisplayer.a(this.countdownEndTime, "countdownEndTime");
    jceDisplayer.a(this.anchorRankList, "anchorRankList");
    jceDisplayer.a(this.rankStatus, "rankStatus");
    jceDisplayer.a(this.finishAfterCountdown, "finishAfterCountdown");
    jceDisplayer.a(this.roomId, "roomId");
    jceDisplayer.a(this.udbUserId, "udbUserId");
  }

  /**
   * The flags argument is unused; the whole response is encoded once and written as one byte
   * array, which CREATOR reads back.
   */
  public void writeToParcel(Parcel parcel, int flags) {
    JceOutputStream jceStream = new JceOutputStream();
    this.writeTo(jceStream);
    parcel.writeByteArray(jceStream.b());
  }
}
