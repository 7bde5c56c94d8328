/*
 * Holds one anchor guessing round as 41 public fields and moves it between a tagged JCE stream, an
 * Android Parcel and a text dump. writeTo, readFrom and display each walk the fields in one fixed
 * order, tags 0 through 40, and the tag a field gets in writeTo must be the tag readFrom asks for.
 * Parcel transport sits on top of this: writeToParcel runs writeTo and stores the resulting bytes
 * as one byte array, and CREATOR reads that array back into a fresh instance through readFrom.
 * equals and hashCode both cover every field, so a new field must go into both as well as into the
 * three stream methods and the full constructor.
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

/**
 * 主播竞猜信息
 */
public class AnchorGuess extends JceStruct implements Parcelable, Cloneable {
  /**
   * 竞猜id
   */
  public long id = 0L;

  /**
   * 竞猜主播uid
   */
  public long anchorId = 0L;

  /**
   * 竞猜对应房间号
   */
  public long roomId = 0L;

  /**
   * 竞猜标题
   */
  public String title = "";

  /**
   * 竞猜选项1文案
   */
  public String item1 = "";

  /**
   * 竞猜选项1赔率
   */
  public double item1Odds = 0.0;

  /**
   * 竞猜选项2文案
   */
  public String item2 = "";

  /**
   * 竞猜选项2赔率
   */
  public double item2Odds = 0.0;

  /**
   * 累计总份数
   */
  public long total = 0L;

  /**
   * 累计总人数
   */
  public long attendNum = 0L;

  /**
   * 结果
   */
  public int result = 0;

  /**
   * 获胜选项
   */
  public String winner = "";

  /**
   * 状态
   */
  public int status = 0;

  /**
   * 开始时间
   */
  public long startTime = 0L;

  /**
   * 自动封盘秒数
   */
  public int sealAfter = 0;

  /**
   * 封盘时间
   */
  public long sealTime = 0L;

  /**
   * 竞猜结束时间
   */
  public long endTime = 0L;

  /**
   * 创建时间
   */
  public long createTime = 0L;

  /**
   * 更新时间
   */
  public long updateTime = 0L;

  /**
   * 操作者名字
   */
  public String adminName = "";

  /**
   * 操作者UID
   */
  public long adminUid = 0L;

  /**
   * 操作方
   */
  public int admin = 0;

  /**
   * 批次id
   */
  public long batchId = 0L;

  /**
   * 投注总收益
   */
  public long betGain = 0L;

  /**
   * 直播记录id
   */
  public long liveId = 0L;

  /**
   * 收益
   */
  public int gain = 0;

  /**
   * 主播所属countryCode
   */
  public String anchorCountryCode = "";

  /**
   * 平台分成
   */
  public double platformPart = 0.0;

  /**
   * 主播分成
   */
  public double anchorPart = 0.0;

  /**
   * Has no descriptive comment of its own; it travels under tag 29 in writeTo and readFrom and is
   * compared in equals and hashed in hashCode like every other field.
   */
  public int lcid = 0;

  /**
   * 竞猜1总投注数
   */
  public long item1Total = 0L;

  /**
   * 竞猜2总投注数
   */
  public long item2Total = 0L;

  /**
   * 竞猜1的gamble ID
   */
  public long item1GambleId = 0L;

  /**
   * 竞猜2的gamble ID
   */
  public long item2GambleId = 0L;

  /**
   * 竞猜1赔率池ID
   */
  public long item1GamblePool = 0L;

  /**
   * 竞猜2赔率池ID
   */
  public long item2GamblePool = 0L;

  /**
   * 竞猜模式
   */
  public int mode = 0;

  /**
   * 庄家人数
   */
  public long bankerNum = 0L;

  /**
   * 庄家总份数
   */
  public long bankerTotal = 0L;

  /**
   * 币种
   */
  public int currencyType = 0;

  /**
   * 竞猜倒计时
   */
  public long countDown = 0L;

  /**
   * Field initializers run before this body, so each setter here receives the field's own declared
   * value and the instance starts with zeros and empty strings; this is the state decodeFromParcel
   * hands to readFrom before any tag is read.
   */
  public AnchorGuess() {
    setId(this.id);
    setAnchorId(this.anchorId);
    setRoomId(this.roomId);
    setTitle(this.title);
    setItem1(this.item1);
    setItem1Odds(this.item1Odds);
    setItem2(this.item2);
    setItem2Odds(this.item2Odds);
    setTotal(this.total);
    setAttendNum(this.attendNum);
    setResult(this.result);
    setWinner(this.winner);
    setStatus(this.status);
    setStartTime(this.startTime);
    setSealAfter(this.sealAfter);
    setSealTime(this.sealTime);
    setEndTime(this.endTime);
    setCreateTime(this.createTime);
    setUpdateTime(this.updateTime);
    setAdminName(this.adminName);
    setAdminUid(this.adminUid);
    setAdmin(this.admin);
    setBatchId(this.batchId);
    setBetGain(this.betGain);
    setLiveId(this.liveId);
    setGain(this.gain);
    setAnchorCountryCode(this.anchorCountryCode);
    setPlatformPart(this.platformPart);
    setAnchorPart(this.anchorPart);
    setLcid(this.lcid);
    setItem1Total(this.item1Total);
    setItem2Total(this.item2Total);
    setItem1GambleId(this.item1GambleId);
    setItem2GambleId(this.item2GambleId);
    setItem1GamblePool(this.item1GamblePool);
    setItem2GamblePool(this.item2GamblePool);
    setMode(this.mode);
    setBankerNum(this.bankerNum);
    setBankerTotal(this.bankerTotal);
    setCurrencyType(this.currencyType);
    setCountDown(this.countDown);
  }

  /**
   * Takes one argument per field, in the same order as tags 0 to 40, and assigns each through its
   * setter; string arguments are not checked, so a null title, item1, item2, winner, adminName or
   * anchorCountryCode is kept as null and later left out by writeTo.
   */
  public AnchorGuess(long id, long anchorId, long roomId, String title, String item1,
      double item1Odds, String item2, double item2Odds, long total, long attendNum, int result,
      String winner, int status, long startTime, int sealAfter, long sealTime, long endTime,
      long createTime, long updateTime, String adminName, long adminUid, int admin, long batchId,
      long betGain, long liveId, int gain, String anchorCountryCode, double platformPart,
      double anchorPart, int lcid, long item1Total, long item2Total, long item1GambleId,
      long item2GambleId, long item1GamblePool, long item2GamblePool, int mode, long bankerNum,
      long bankerTotal, int currencyType, long countDown) {
    setId(id);
    setAnchorId(anchorId);
    setRoomId(roomId);
    setTitle(title);
    setItem1(item1);
    setItem1Odds(item1Odds);
    setItem2(item2);
    setItem2Odds(item2Odds);
    setTotal(total);
    setAttendNum(attendNum);
    setResult(result);
    setWinner(winner);
    setStatus(status);
    setStartTime(startTime);
    setSealAfter(sealAfter);
    setSealTime(sealTime);
    setEndTime(endTime);
    setCreateTime(createTime);
    setUpdateTime(updateTime);
    setAdminName(adminName);
    setAdminUid(adminUid);
    setAdmin(admin);
    setBatchId(batchId);
    setBetGain(betGain);
    setLiveId(liveId);
    setGain(gain);
    setAnchorCountryCode(anchorCountryCode);
    setPlatformPart(platformPart);
    setAnchorPart(anchorPart);
    setLcid(lcid);
    setItem1Total(item1Total);
    setItem2Total(item2Total);
    setItem1GambleId(item1GambleId);
    setItem2GambleId(item2GambleId);
    setItem1GamblePool(item1GamblePool);
    setItem2GamblePool(item2GamblePool);
    setMode(mode);
    setBankerNum(bankerNum);
    setBankerTotal(bankerTotal);
    setCurrencyType(currencyType);
    setCountDown(countDown);
  }

  public long getId() {
    return this.id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public long getAnchorId() {
    return this.anchorId;
  }

  public void setAnchorId(long anchorId) {
    this.anchorId = anchorId;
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

  /**
   * Stores the reference without a null check; a null title makes writeTo skip tag 3, and equals
   * and hashCode then compare and hash null rather than an empty string.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  public String getItem1() {
    return this.item1;
  }

  public void setItem1(String item1) {
    this.item1 = item1;
  }

  public double getItem1Odds() {
    return this.item1Odds;
  }

  public void setItem1Odds(double item1Odds) {
    this.item1Odds = item1Odds;
  }

  public String getItem2() {
    return this.item2;
  }

  public void setItem2(String item2) {
    this.item2 = item2;
  }

  public double getItem2Odds() {
    return this.item2Odds;
  }

  public void setItem2Odds(double item2Odds) {
    this.item2Odds = item2Odds;
  }

  public long getTotal() {
    return this.total;
  }

  public void setTotal(long total) {
    this.total = total;
  }

  public long getAttendNum() {
    return this.attendNum;
  }

  public void setAttendNum(long attendNum) {
    this.attendNum = attendNum;
  }

  public int getResult() {
    return this.result;
  }

  public void setResult(int result) {
    this.result = result;
  }

  public String getWinner() {
    return this.winner;
  }

  public void setWinner(String winner) {
    this.winner = winner;
  }

  public int getStatus() {
    return this.status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public long getStartTime() {
    return this.startTime;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public int getSealAfter() {
    return this.sealAfter;
  }

  public void setSealAfter(int sealAfter) {
    this.sealAfter = sealAfter;
  }

  public long getSealTime() {
    return this.sealTime;
  }

  public void setSealTime(long sealTime) {
    this.sealTime = sealTime;
  }

  public long getEndTime() {
    return this.endTime;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public long getCreateTime() {
    return this.createTime;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public long getUpdateTime() {
    return this.updateTime;
  }

  public void setUpdateTime(long updateTime) {
    this.updateTime = updateTime;
  }

  public String getAdminName() {
    return this.adminName;
  }

  public void setAdminName(String adminName) {
    this.adminName = adminName;
  }

  public long getAdminUid() {
    return this.adminUid;
  }

  public void setAdminUid(long adminUid) {
    this.adminUid = adminUid;
  }

  public int getAdmin() {
    return this.admin;
  }

  public void setAdmin(int admin) {
    this.admin = admin;
  }

  public long getBatchId() {
    return this.batchId;
  }

  public void setBatchId(long batchId) {
    this.batchId = batchId;
  }

  public long getBetGain() {
    return this.betGain;
  }

  public void setBetGain(long betGain) {
    this.betGain = betGain;
  }

  public long getLiveId() {
    return this.liveId;
  }

  public void setLiveId(long liveId) {
    this.liveId = liveId;
  }

  public int getGain() {
    return this.gain;
  }

  public void setGain(int gain) {
    this.gain = gain;
  }

  public String getAnchorCountryCode() {
    return this.anchorCountryCode;
  }

  public void setAnchorCountryCode(String anchorCountryCode) {
    this.anchorCountryCode = anchorCountryCode;
  }

  public double getPlatformPart() {
    return this.platformPart;
  }

  public void setPlatformPart(double platformPart) {
    this.platformPart = platformPart;
  }

  public double getAnchorPart() {
    return this.anchorPart;
  }

  public void setAnchorPart(double anchorPart) {
    this.anchorPart = anchorPart;
  }

  public int getLcid() {
    return this.lcid;
  }

  public void setLcid(int lcid) {
    this.lcid = lcid;
  }

  public long getItem1Total() {
    return this.item1Total;
  }

  public void setItem1Total(long item1Total) {
    this.item1Total = item1Total;
  }

  public long getItem2Total() {
    return this.item2Total;
  }

  public void setItem2Total(long item2Total) {
    this.item2Total = item2Total;
  }

  public long getItem1GambleId() {
    return this.item1GambleId;
  }

  public void setItem1GambleId(long item1GambleId) {
    this.item1GambleId = item1GambleId;
  }

  public long getItem2GambleId() {
    return this.item2GambleId;
  }

  public void setItem2GambleId(long item2GambleId) {
    this.item2GambleId = item2GambleId;
  }

  public long getItem1GamblePool() {
    return this.item1GamblePool;
  }

  public void setItem1GamblePool(long item1GamblePool) {
    this.item1GamblePool = item1GamblePool;
  }

  public long getItem2GamblePool() {
    return this.item2GamblePool;
  }

  public void setItem2GamblePool(long item2GamblePool) {
    this.item2GamblePool = item2GamblePool;
  }

  public int getMode() {
    return this.mode;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public long getBankerNum() {
    return this.bankerNum;
  }

  public void setBankerNum(long bankerNum) {
    this.bankerNum = bankerNum;
  }

  public long getBankerTotal() {
    return this.bankerTotal;
  }

  public void setBankerTotal(long bankerTotal) {
    this.bankerTotal = bankerTotal;
  }

  public int getCurrencyType() {
    return this.currencyType;
  }

  public void setCurrencyType(int currencyType) {
    this.currencyType = currencyType;
  }

  public long getCountDown() {
    return this.countDown;
  }

  public void setCountDown(long countDown) {
    this.countDown = countDown;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses exact class comparison instead of instanceof, so an instance of a subclass never equals
    // a plain AnchorGuess even when every field matches; a null argument returns false here before
    // the cast is reached.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AnchorGuess other = (AnchorGuess) o;
    // Each field pair goes through JceUtil.a in tag order, and the && chain stops at the first
    // pair that yields false, so once one field differs the later fields are not compared at all.
    return JceUtil.a(id, other.id)
        && JceUtil.a(anchorId, other.anchorId)
        && JceUtil.a(roomId, other.roomId)
        && JceUtil.a(title, other.title)
        && JceUtil.a(item1, other.item1)
        && JceUtil.a(item1Odds, other.item1Odds)
        && JceUtil.a(item2, other.item2)
        && JceUtil.a(item2Odds, other.item2Odds)
        && JceUtil.a(total, other.total)
        && JceUtil.a(attendNum, other.attendNum)
        && JceUtil.a(result, other.result)
        && JceUtil.a(winner, other.winner)
        && JceUtil.a(status, other.status)
        && JceUtil.a(startTime, other.startTime)
        && JceUtil.a(sealAfter, other.sealAfter)
        && JceUtil.a(sealTime, other.sealTime)
        && JceUtil.a(endTime, other.endTime)
        && JceUtil.a(createTime, other.createTime)
        && JceUtil.a(updateTime, other.updateTime)
        && JceUtil.a(adminName, other.adminName)
        && JceUtil.a(adminUid, other.adminUid)
        && JceUtil.a(admin, other.admin)
        && JceUtil.a(batchId, other.batchId)
        && JceUtil.a(betGain, other.betGain)
        && JceUtil.a(liveId, other.liveId)
        && JceUtil.a(gain, other.gain)
        && JceUtil.a(anchorCountryCode, other.anchorCountryCode)
        && JceUtil.a(platformPart, other.platformPart)
        && JceUtil.a(anchorPart, other.anchorPart)
        && JceUtil.a(lcid, other.lcid)
        && JceUtil.a(item1Total, other.item1Total)
        && JceUtil.a(item2Total, other.item2Total)
        && JceUtil.a(item1GambleId, other.item1GambleId)
        && JceUtil.a(item2GambleId, other.item2GambleId)
        && JceUtil.a(item1GamblePool, other.item1GamblePool)
        && JceUtil.a(item2GamblePool, other.item2GamblePool)
        && JceUtil.a(mode, other.mode)
        && JceUtil.a(bankerNum, other.bankerNum)
        && JceUtil.a(bankerTotal, other.bankerTotal)
        && JceUtil.a(currencyType, other.currencyType)
        && JceUtil.a(countDown, other.countDown);
  }

  @Override
  public int hashCode() {
    // Collects one int per field from JceUtil.a in the same order as equals and passes the
    // 41-entry array to Arrays.hashCode, which folds them as h = 31 * h + e starting from 1; for a
    // two-entry array {a, b} that gives 961 + 31a + b. The field list must stay identical to the
    // one in equals so that equal objects keep equal hash codes.
    return Arrays.hashCode(new int[] {
      JceUtil.a(id),
      JceUtil.a(anchorId),
      JceUtil.a(roomId),
      JceUtil.a(title),
      JceUtil.a(item1),
      JceUtil.a(item1Odds),
      JceUtil.a(item2),
      JceUtil.a(item2Odds),
      JceUtil.a(total),
      JceUtil.a(attendNum),
      JceUtil.a(result),
      JceUtil.a(winner),
      JceUtil.a(status),
      JceUtil.a(startTime),
      JceUtil.a(sealAfter),
      JceUtil.a(sealTime),
      JceUtil.a(endTime),
      JceUtil.a(createTime),
      JceUtil.a(updateTime),
      JceUtil.a(adminName),
      JceUtil.a(adminUid),
      JceUtil.a(admin),
      JceUtil.a(batchId),
      JceUtil.a(betGain),
      JceUtil.a(liveId),
      JceUtil.a(gain),
      JceUtil.a(anchorCountryCode),
      JceUtil.a(platformPart),
      JceUtil.a(anchorPart),
      JceUtil.a(lcid),
      JceUtil.a(item1Total),
      JceUtil.a(item2Total),
      JceUtil.a(item1GambleId),
      JceUtil.a(item2GambleId),
      JceUtil.a(item1GamblePool),
      JceUtil.a(item2GamblePool),
      JceUtil.a(mode),
      JceUtil.a(bankerNum),
      JceUtil.a(bankerTotal),
      JceUtil.a(currencyType),
      JceUtil.a(countDown)
    });
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      // Delegates to the superclass clone; if that throws CloneNotSupportedException the empty
      // catch lets the method return null, so a caller gets either a new object or null, never the
      // exception.
      o = super.clone();
    } catch (CloneNotSupportedException e) {
    }
    return o;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Writes fields in ascending tag order from 0 to 40, each call pairing one value with its tag;
    // readFrom must use the same tag for the same field, otherwise a value is read into the wrong
    // field or not read at all.
    _os.a(this.id, 0);
    _os.a(this.anchorId, 1);
    _os.a(this.roomId, 2);
    // String fields are written only when non-null, so a null title leaves tag 3 absent from the
    // output; the numeric fields have no such guard and are written on every call.
    if (null != title) {
      _os.c(this.title, 3);
    }
    if (null != item1) {
      _os.c(this.item1, 4);
    }
    _os.a(this.item1Odds, 5);
    if (null != item2) {
      _os.c(this.item2, 6);
    }
    _os.a(this.item2Odds, 7);
    _os.a(this.total, 8);
    _os.a(this.attendNum, 9);
    _os.a(this.result, 10);
    if (null != winner) {
      _os.c(this.winner, 11);
    }
    _os.a(this.status, 12);
    _os.a(this.startTime, 13);
    _os.a(this.sealAfter, 14);
    _os.a(this.sealTime, 15);
    _os.a(this.endTime, 16);
    _os.a(this.createTime, 17);
    _os.a(this.updateTime, 18);
    if (null != adminName) {
      _os.c(this.adminName, 19);
    }
    _os.a(this.adminUid, 20);
    _os.a(this.admin, 21);
    _os.a(this.batchId, 22);
    _os.a(this.betGain, 23);
    _os.a(this.liveId, 24);
    _os.a(this.gain, 25);
    if (null != anchorCountryCode) {
      _os.c(this.anchorCountryCode, 26);
    }
    _os.a(this.platformPart, 27);
    _os.a(this.anchorPart, 28);
    _os.a(this.lcid, 29);
    _os.a(this.item1Total, 30);
    _os.a(this.item2Total, 31);
    _os.a(this.item1GambleId, 32);
    _os.a(this.item2GambleId, 33);
    _os.a(this.item1GamblePool, 34);
    _os.a(this.item2GamblePool, 35);
    _os.a(this.mode, 36);
    _os.a(this.bankerNum, 37);
    _os.a(this.bankerTotal, 38);
    _os.a(this.currencyType, 39);
    _os.a(this.countDown, 40);
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Reads in the same tag order as writeTo and stores each result through its setter; numeric
    // fields pass their current value together with the tag and false, while the six string fields
    // pass only the tag and false.
    this.setId(_is.a(this.id, 0, false));
    this.setAnchorId(_is.a(this.anchorId, 1, false));
    this.setRoomId(_is.a(this.roomId, 2, false));
    this.setTitle(_is.a(3, false));
    this.setItem1(_is.a(4, false));
    this.setItem1Odds(_is.a(this.item1Odds, 5, false));
    this.setItem2(_is.a(6, false));
    this.setItem2Odds(_is.a(this.item2Odds, 7, false));
    this.setTotal(_is.a(this.total, 8, false));
    this.setAttendNum(_is.a(this.attendNum, 9, false));
    this.setResult(_is.a(this.result, 10, false));
    this.setWinner(_is.a(11, false));
    this.setStatus(_is.a(this.status, 12, false));
    this.setStartTime(_is.a(this.startTime, 13, false));
    this.setSealAfter(_is.a(this.sealAfter, 14, false));
    this.setSealTime(_is.a(this.sealTime, 15, false));
    this.setEndTime(_is.a(this.endTime, 16, false));
    this.setCreateTime(_is.a(this.createTime, 17, false));
    this.setUpdateTime(_is.a(this.updateTime, 18, false));
    this.setAdminName(_is.a(19, false));
    this.setAdminUid(_is.a(this.adminUid, 20, false));
    this.setAdmin(_is.a(this.admin, 21, false));
    this.setBatchId(_is.a(this.batchId, 22, false));
    this.setBetGain(_is.a(this.betGain, 23, false));
    this.setLiveId(_is.a(this.liveId, 24, false));
    this.setGain(_is.a(this.gain, 25, false));
    this.setAnchorCountryCode(_is.a(26, false));
    this.setPlatformPart(_is.a(this.platformPart, 27, false));
    this.setAnchorPart(_is.a(this.anchorPart, 28, false));
    this.setLcid(_is.a(this.lcid, 29, false));
    this.setItem1Total(_is.a(this.item1Total, 30, false));
    this.setItem2Total(_is.a(this.item2Total, 31, false));
    this.setItem1GambleId(_is.a(this.item1GambleId, 32, false));
    this.setItem2GambleId(_is.a(this.item2GambleId, 33, false));
    this.setItem1GamblePool(_is.a(this.item1GamblePool, 34, false));
    this.setItem2GamblePool(_is.a(this.item2GamblePool, 35, false));
    this.setMode(_is.a(this.mode, 36, false));
    this.setBankerNum(_is.a(this.bankerNum, 37, false));
    this.setBankerTotal(_is.a(this.bankerTotal, 38, false));
    this.setCurrencyType(_is.a(this.currencyType, 39, false));
    this.setCountDown(_is.a(this.countDown, 40, false));
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    // Wraps the caller's builder at the given level and appends every field with a literal label
    // in tag order; the labels are plain strings, so renaming a field leaves its label unchanged
    // unless it is edited here too.
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(id, "id");
    _ds.a(anchorId, "anchorId");
    _ds.a(roomId, "roomId");
    _ds.a(title, "title");
    _ds.a(item1, "item1");
    _ds.a(item1Odds, "item1Odds");
    _ds.a(item2, "item2");
    _ds.a(item2Odds, "item2Odds");
    _ds.a(total, "total");
    _ds.a(attendNum, "attendNum");
    _ds.a(result, "result");
    _ds.a(winner, "winner");
    _ds.a(status, "status");
    _ds.a(startTime, "startTime");
    _ds.a(sealAfter, "sealAfter");
    _ds.a(sealTime, "sealTime");
    _ds.a(endTime, "endTime");
    _ds.a(createTime, "createTime");
    _ds.a(updateTime, "updateTime");
    _ds.a(adminName, "adminName");
    _ds.a(adminUid, "adminUid");
    _ds.a(admin, "admin");
    _ds.a(batchId, "batchId");
    _ds.a(betGain, "betGain");
    _ds.a(liveId, "liveId");
    _ds.a(gain, "gain");
    _ds.a(anchorCountryCode, "anchorCountryCode");
    _ds.a(platformPart, "platformPart");
    _ds.a(anchorPart, "anchorPart");
    _ds.a(lcid, "lcid");
    _ds.a(item1Total, "item1Total");
    _ds.a(item2Total, "item2Total");
    _ds.a(item1GambleId, "item1GambleId");
    _ds.a(item2GambleId, "item2GambleId");
    _ds.a(item1GamblePool, "item1GamblePool");
    _ds.a(item2GamblePool, "item2GamblePool");
    _ds.a(mode, "mode");
    _ds.a(bankerNum, "bankerNum");
    _ds.a(bankerTotal, "bankerTotal");
    _ds.a(currencyType, "currencyType");
    _ds.a(countDown, "countDown");
  }

  /**
   * Android locates the unparcelling factory through this public static field named CREATOR, so
   * its name and modifiers must stay as they are.
   */
  public static final Parcelable.Creator<AnchorGuess> CREATOR = new Parcelable.Creator<AnchorGuess>() {
    @Override
    public AnchorGuess createFromParcel(Parcel source) {
      // Delegates to decodeFromParcel, which consumes exactly one byte array from the Parcel, the
      // one that writeToParcel wrote.
      return decodeFromParcel(source);
    }

    @Override
    public AnchorGuess[] newArray(int size) {
      // Allocates an array of the requested size whose entries stay null until the caller fills
      // them.
      return createArray(size);
    }

    public AnchorGuess decodeFromParcel(Parcel parcel) {
      AnchorGuess result=null;
      byte[] sz=null;
      JceInputStream jis=null;
      // Reads the single byte array written by writeToParcel; the Parcel must be positioned at
      // that array, so anything written around this object has to be read back in the same order.
      sz = parcel.createByteArray();
      jis = new JceInputStream();
      jis.a(sz);
      // The fresh instance starts from the no-arg constructor's values and readFrom then replaces
      // them from the stream, tag by tag, after the bytes have been given to jis.
      result = new AnchorGuess();
      result.readFrom(jis);
      return result;
    }

    public AnchorGuess[] createArray(int size) {
      return new AnchorGuess[size];
    }

  };

  @Override
  public void writeToParcel(Parcel parcel, int flag) {
    JceOutputStream jos=null;
    jos = new JceOutputStream();
    // Serializes the whole object with writeTo into a new stream and writes its bytes as one
    // Parcel byte array; decodeFromParcel reads it back with createByteArray, so the two must stay
    // paired, and the flag argument is not consulted.
    this.writeTo(jos);
    parcel.writeByteArray(jos.b());
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcelled form is a single byte array and carries no file descriptors.
    return 0;
  }

  public String className() {
    // Returns the dotted struct name, which differs from the Java name that fullClassName returns;
    // both are fixed literals and do not follow a rename or move of the class.
    return "NimoBuss.AnchorGuess";
  }

  public String fullClassName() {
    return "com.calnorel.wup.nimo_buss.AnchorGuess";
  }
}
