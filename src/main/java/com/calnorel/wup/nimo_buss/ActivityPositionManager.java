/*
 * Holds one record of 40 public fields (numbers as long or int, text as String) and converts it to
 * and from a numbered Jce stream encoding. writeTo passes each field to the output stream with a
 * fixed number from 0 to 39, and readFrom reads the same numbers back in the same order through
 * the setters, so the two must change together. Parcel transport reuses that encoding:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR turns them back into a
 * fresh instance through readFrom. equals, hashCode and display each walk the same 40 fields in
 * declaration order.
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
 * Implements Parcelable by sending the whole writeTo encoding as a single byte array rather than
 * writing each field to the Parcel on its own; being Cloneable lets clone rely on super.clone.
 */
public class ActivityPositionManager extends JceStruct implements Parcelable, Cloneable {
   /**
    * Declaration order matches the stream numbers, from id at 0 to floatingId at 39. Numbers start
    * at 0 and strings at the empty string, so a new instance has no null strings; a string drops
    * out of writeTo output only after a setter stores null.
    */
   public long id = 0;
   public String adminName = "";
   public long createTime = 0;
   public long updateTime = 0;
   public int version = 0;
   public int activityPosition = 0;
   public String countries = "";
   public long finishTime = 0;
   public String gameIds = "";
   public String languages = "";
   public String picture = "";
   public int pushDeviceType = 0;
   public int redirect = 0;
   public String redirectUrl = "";
   public long startTime = 0;
   public int status = 0;
   public String title = "";
   public int weight = 0;
   public int jump = 0;
   public String activityType = "";
   public String titleLang = "";
   public int specifyLiveRoom = 0;
   public int isWhiteList = 0;
   /**
    * Unlike createTime, startTime, beginTime and the other long time fields, both book times are
    * Strings, so they are written, read and compared as text with a null guard in writeTo.
    */
   public String bookStartTime = "";
   public String bookEndTime = "";
   public long countDown = 0;
   public String roomIds = "";
   public int remindType = 0;
   public int whiteListId = 0;
   public String iconUrl = "";
   public String tips = "";
   public String tipsLang = "";
   public long beginTime = 0;
   public long endTime = 0;
   public int promote = 0;
   public int remindStrategy = 0;
   public String userCountryCode = "";
   public int activityStatus = 0;
   public int userTarget = 0;
   public int floatingId = 0;

   /**
    * Feeds each field's own initial value back through its setter, so the result equals the
    * declared defaults of zeros and empty strings; CREATOR builds from this state before decoding.
    */
   public ActivityPositionManager() {
      this.setId(this.id);
      this.setAdminName(this.adminName);
      this.setCreateTime(this.createTime);
      this.setUpdateTime(this.updateTime);
      this.setVersion(this.version);
      this.setActivityPosition(this.activityPosition);
      this.setCountries(this.countries);
      this.setFinishTime(this.finishTime);
      this.setGameIds(this.gameIds);
      this.setLanguages(this.languages);
      this.setPicture(this.picture);
      this.setPushDeviceType(this.pushDeviceType);
      this.setRedirect(this.redirect);
      this.setRedirectUrl(this.redirectUrl);
      this.setStartTime(this.startTime);
      this.setStatus(this.status);
      this.setTitle(this.title);
      this.setWeight(this.weight);
      this.setJump(this.jump);
      this.setActivityType(this.activityType);
      this.setTitleLang(this.titleLang);
      this.setSpecifyLiveRoom(this.specifyLiveRoom);
      this.setIsWhiteList(this.isWhiteList);
      this.setBookStartTime(this.bookStartTime);
      this.setBookEndTime(this.bookEndTime);
      this.setCountDown(this.countDown);
      this.setRoomIds(this.roomIds);
      this.setRemindType(this.remindType);
      this.setWhiteListId(this.whiteListId);
      this.setIconUrl(this.iconUrl);
      this.setTips(this.tips);
      this.setTipsLang(this.tipsLang);
      this.setBeginTime(this.beginTime);
      this.setEndTime(this.endTime);
      this.setPromote(this.promote);
      this.setRemindStrategy(this.remindStrategy);
      this.setUserCountryCode(this.userCountryCode);
      this.setActivityStatus(this.activityStatus);
      this.setUserTarget(this.userTarget);
      this.setFloatingId(this.floatingId);
   }

   /**
    * Takes all 40 values in stream-number order (id is 0, floatingId is 39) and stores each
    * through its setter with no checks; null strings are accepted and are later skipped by
    * writeTo.
    */
   public ActivityPositionManager(long id, String adminName, long createTime, long updateTime, int version, int activityPosition, String countries, long finishTime, String gameIds, String languages, String picture, int pushDeviceType, int redirect, String redirectUrl, long startTime, int status, String title, int weight, int jump, String activityType, String titleLang, int specifyLiveRoom, int isWhiteList, String bookStartTime, String bookEndTime, long countDown, String roomIds, int remindType, int whiteListId, String iconUrl, String tips, String tipsLang, long beginTime, long endTime, int promote, int remindStrategy, String userCountryCode, int activityStatus, int userTarget, int floatingId) {
      this.setId(id);
      this.setAdminName(adminName);
      this.setCreateTime(createTime);
      this.setUpdateTime(updateTime);
      this.setVersion(version);
      this.setActivityPosition(activityPosition);
      this.setCountries(countries);
      this.setFinishTime(finishTime);
      this.setGameIds(gameIds);
      this.setLanguages(languages);
      this.setPicture(picture);
      this.setPushDeviceType(pushDeviceType);
      this.setRedirect(redirect);
      this.setRedirectUrl(redirectUrl);
      this.setStartTime(startTime);
      this.setStatus(status);
      this.setTitle(title);
      this.setWeight(weight);
      this.setJump(jump);
      this.setActivityType(activityType);
      this.setTitleLang(titleLang);
      this.setSpecifyLiveRoom(specifyLiveRoom);
      this.setIsWhiteList(isWhiteList);
      this.setBookStartTime(bookStartTime);
      this.setBookEndTime(bookEndTime);
      this.setCountDown(countDown);
      this.setRoomIds(roomIds);
      this.setRemindType(remindType);
      this.setWhiteListId(whiteListId);
      this.setIconUrl(iconUrl);
      this.setTips(tips);
      this.setTipsLang(tipsLang);
      this.setBeginTime(beginTime);
      this.setEndTime(endTime);
      this.setPromote(promote);
      this.setRemindStrategy(remindStrategy);
      this.setUserCountryCode(userCountryCode);
      this.setActivityStatus(activityStatus);
      this.setUserTarget(userTarget);
      this.setFloatingId(floatingId);
   }

   /**
    * Parcelable contract; 0 means the flattened form holds no special objects such as file
    * descriptors, which fits because writeToParcel writes only one byte array.
    */
   public int describeContents() {
      return 0;
   }

   public long getId() {
      return this.id;
   }

   /**
    * Setters, like this one, store the value as given with no range or null check; both
    * constructors and readFrom go through them, so any check added in a setter also runs during
    * decoding.
    */
   public void setId(long id) {
      this.id = id;
   }

   public String getAdminName() {
      return this.adminName;
   }

   /**
    * String setters accept null; with a null here writeTo omits number 1 entirely instead of
    * writing an empty string.
    */
   public void setAdminName(String adminName) {
      this.adminName = adminName;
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

   public int getVersion() {
      return this.version;
   }

   public void setVersion(int version) {
      this.version = version;
   }

   public int getActivityPosition() {
      return this.activityPosition;
   }

   public void setActivityPosition(int activityPosition) {
      this.activityPosition = activityPosition;
   }

   public String getCountries() {
      return this.countries;
   }

   public void setCountries(String countries) {
      this.countries = countries;
   }

   public long getFinishTime() {
      return this.finishTime;
   }

   public void setFinishTime(long finishTime) {
      this.finishTime = finishTime;
   }

   public String getGameIds() {
      return this.gameIds;
   }

   public void setGameIds(String gameIds) {
      this.gameIds = gameIds;
   }

   public String getLanguages() {
      return this.languages;
   }

   public void setLanguages(String languages) {
      this.languages = languages;
   }

   public String getPicture() {
      return this.picture;
   }

   public void setPicture(String picture) {
      this.picture = picture;
   }

   public int getPushDeviceType() {
      return this.pushDeviceType;
   }

   public void setPushDeviceType(int pushDeviceType) {
      this.pushDeviceType = pushDeviceType;
   }

   public int getRedirect() {
      return this.redirect;
   }

   public void setRedirect(int redirect) {
      this.redirect = redirect;
   }

   public String getRedirectUrl() {
      return this.redirectUrl;
   }

   public void setRedirectUrl(String redirectUrl) {
      this.redirectUrl = redirectUrl;
   }

   public long getStartTime() {
      return this.startTime;
   }

   public void setStartTime(long startTime) {
      this.startTime = startTime;
   }

   public int getStatus() {
      return this.status;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public String getTitle() {
      return this.title;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public int getWeight() {
      return this.weight;
   }

   public void setWeight(int weight) {
      this.weight = weight;
   }

   public int getJump() {
      return this.jump;
   }

   public void setJump(int jump) {
      this.jump = jump;
   }

   public String getActivityType() {
      return this.activityType;
   }

   public void setActivityType(String activityType) {
      this.activityType = activityType;
   }

   public String getTitleLang() {
      return this.titleLang;
   }

   public void setTitleLang(String titleLang) {
      this.titleLang = titleLang;
   }

   public int getSpecifyLiveRoom() {
      return this.specifyLiveRoom;
   }

   public void setSpecifyLiveRoom(int specifyLiveRoom) {
      this.specifyLiveRoom = specifyLiveRoom;
   }

   public int getIsWhiteList() {
      return this.isWhiteList;
   }

   public void setIsWhiteList(int isWhiteList) {
      this.isWhiteList = isWhiteList;
   }

   public String getBookStartTime() {
      return this.bookStartTime;
   }

   public void setBookStartTime(String bookStartTime) {
      this.bookStartTime = bookStartTime;
   }

   public String getBookEndTime() {
      return this.bookEndTime;
   }

   public void setBookEndTime(String bookEndTime) {
      this.bookEndTime = bookEndTime;
   }

   public long getCountDown() {
      return this.countDown;
   }

   public void setCountDown(long countDown) {
      this.countDown = countDown;
   }

   public String getRoomIds() {
      return this.roomIds;
   }

   public void setRoomIds(String roomIds) {
      this.roomIds = roomIds;
   }

   public int getRemindType() {
      return this.remindType;
   }

   public void setRemindType(int remindType) {
      this.remindType = remindType;
   }

   public int getWhiteListId() {
      return this.whiteListId;
   }

   public void setWhiteListId(int whiteListId) {
      this.whiteListId = whiteListId;
   }

   public String getIconUrl() {
      return this.iconUrl;
   }

   public void setIconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
   }

   public String getTips() {
      return this.tips;
   }

   public void setTips(String tips) {
      this.tips = tips;
   }

   public String getTipsLang() {
      return this.tipsLang;
   }

   public void setTipsLang(String tipsLang) {
      this.tipsLang = tipsLang;
   }

   public long getBeginTime() {
      return this.beginTime;
   }

   public void setBeginTime(long beginTime) {
      this.beginTime = beginTime;
   }

   public long getEndTime() {
      return this.endTime;
   }

   public void setEndTime(long endTime) {
      this.endTime = endTime;
   }

   public int getPromote() {
      return this.promote;
   }

   public void setPromote(int promote) {
      this.promote = promote;
   }

   public int getRemindStrategy() {
      return this.remindStrategy;
   }

   public void setRemindStrategy(int remindStrategy) {
      this.remindStrategy = remindStrategy;
   }

   public String getUserCountryCode() {
      return this.userCountryCode;
   }

   public void setUserCountryCode(String userCountryCode) {
      this.userCountryCode = userCountryCode;
   }

   public int getActivityStatus() {
      return this.activityStatus;
   }

   public void setActivityStatus(int activityStatus) {
      this.activityStatus = activityStatus;
   }

   public int getUserTarget() {
      return this.userTarget;
   }

   public void setUserTarget(int userTarget) {
      this.userTarget = userTarget;
   }

   public int getFloatingId() {
      return this.floatingId;
   }

   public void setFloatingId(int floatingId) {
      this.floatingId = floatingId;
   }

   /**
    * Two objects match only when both are exactly this class (a subclass never matches) and all 40
    * field pairs pass JceUtil.a; the && chain runs in declaration order and stops at the first
    * pair that fails.
    */
   public boolean equals(Object o) {
      // Never reassigned, so the result depends only on the field chain.
      boolean equal = true;
      // Same reference: returns at once without touching any field.
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         ActivityPositionManager other = (ActivityPositionManager)o;
         boolean result;
         // Any field added to the class must be added here and in hashCode, or two objects
         // differing only in that field would count as equal.
         if(JceUtil.a(this.id, other.id) && JceUtil.a(this.adminName, other.adminName) && JceUtil.a(this.createTime, other.createTime) && JceUtil.a(this.updateTime, other.updateTime) && JceUtil.a(this.version, other.version) && JceUtil.a(this.activityPosition, other.activityPosition) && JceUtil.a(this.countries, other.countries) && JceUtil.a(this.finishTime, other.finishTime) && JceUtil.a(this.gameIds, other.gameIds) && JceUtil.a(this.languages, other.languages) && JceUtil.a(this.picture, other.picture) && JceUtil.a(this.pushDeviceType, other.pushDeviceType) && JceUtil.a(this.redirect, other.redirect) && JceUtil.a(this.redirectUrl, other.redirectUrl) && JceUtil.a(this.startTime, other.startTime) && JceUtil.a(this.status, other.status) && JceUtil.a(this.title, other.title) && JceUtil.a(this.weight, other.weight) && JceUtil.a(this.jump, other.jump) && JceUtil.a(this.activityType, other.activityType) && JceUtil.a(this.titleLang, other.titleLang) && JceUtil.a(this.specifyLiveRoom, other.specifyLiveRoom) && JceUtil.a(this.isWhiteList, other.isWhiteList) && JceUtil.a(this.bookStartTime, other.bookStartTime) && JceUtil.a(this.bookEndTime, other.bookEndTime) && JceUtil.a(this.countDown, other.countDown) && JceUtil.a(this.roomIds, other.roomIds) && JceUtil.a(this.remindType, other.remindType) && JceUtil.a(this.whiteListId, other.whiteListId) && JceUtil.a(this.iconUrl, other.iconUrl) && JceUtil.a(this.tips, other.tips) && JceUtil.a(this.tipsLang, other.tipsLang) && JceUtil.a(this.beginTime, other.beginTime) && JceUtil.a(this.endTime, other.endTime) && JceUtil.a(this.promote, other.promote) && JceUtil.a(this.remindStrategy, other.remindStrategy) && JceUtil.a(this.userCountryCode, other.userCountryCode) && JceUtil.a(this.activityStatus, other.activityStatus) && JceUtil.a(this.userTarget, other.userTarget) && JceUtil.a(this.floatingId, other.floatingId)) {
            result = equal;
         } else {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   /**
    * Passes the same 40 fields, in the same order as equals, through JceUtil.a and combines the
    * ints with Arrays.hashCode, which starts at 1 and computes 31 * result + element per entry;
    * for two entries a and b that gives 961 + 31a + b. Keeping the list identical to equals keeps
    * equal objects on equal hashes.
    */
   public int hashCode() {
      return Arrays.hashCode(new int[]{JceUtil.a(this.id), JceUtil.a(this.adminName), JceUtil.a(this.createTime), JceUtil.a(this.updateTime), JceUtil.a(this.version), JceUtil.a(this.activityPosition), JceUtil.a(this.countries), JceUtil.a(this.finishTime), JceUtil.a(this.gameIds), JceUtil.a(this.languages), JceUtil.a(this.picture), JceUtil.a(this.pushDeviceType), JceUtil.a(this.redirect), JceUtil.a(this.redirectUrl), JceUtil.a(this.startTime), JceUtil.a(this.status), JceUtil.a(this.title), JceUtil.a(this.weight), JceUtil.a(this.jump), JceUtil.a(this.activityType), JceUtil.a(this.titleLang), JceUtil.a(this.specifyLiveRoom), JceUtil.a(this.isWhiteList), JceUtil.a(this.bookStartTime), JceUtil.a(this.bookEndTime), JceUtil.a(this.countDown), JceUtil.a(this.roomIds), JceUtil.a(this.remindType), JceUtil.a(this.whiteListId), JceUtil.a(this.iconUrl), JceUtil.a(this.tips), JceUtil.a(this.tipsLang), JceUtil.a(this.beginTime), JceUtil.a(this.endTime), JceUtil.a(this.promote), JceUtil.a(this.remindStrategy), JceUtil.a(this.userCountryCode), JceUtil.a(this.activityStatus), JceUtil.a(this.userTarget), JceUtil.a(this.floatingId)});
   }

   /**
    * Returns whatever super.clone produces; callers must be ready for null, which comes only from
    * the CloneNotSupportedException path.
    */
   public Object clone() {
      Object fallback = null;

      Object copy;
      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         // The exception is not rethrown; fallback, still null, is returned instead.
         return fallback;
      }

      return copy;
   }

   /**
    * Numbers go out in ascending order 0 to 39 and are the contract with readFrom; renumbering or
    * reusing one breaks decoding of bytes produced before the change, including any Parcel written
    * by writeToParcel.
    */
   public void writeTo(JceOutputStream stream) {
      // Each numeric field is passed to the stream unconditionally, even when it is zero; only the
      // string fields have a null guard.
      stream.a(this.id, 0);
      // A null string is left out, so on decode its number is absent from the stream rather than
      // holding an empty value.
      if(this.adminName != null) {
         stream.c(this.adminName, 1);
      }

      stream.a(this.createTime, 2);
      stream.a(this.updateTime, 3);
      stream.a(this.version, 4);
      stream.a(this.activityPosition, 5);
      if(this.countries != null) {
         stream.c(this.countries, 6);
      }

      stream.a(this.finishTime, 7);
      if(this.gameIds != null) {
         stream.c(this.gameIds, 8);
      }

      if(this.languages != null) {
         stream.c(this.languages, 9);
      }

      if(this.picture != null) {
         stream.c(this.picture, 10);
      }

      stream.a(this.pushDeviceType, 11);
      stream.a(this.redirect, 12);
      if(this.redirectUrl != null) {
         stream.c(this.redirectUrl, 13);
      }

      stream.a(this.startTime, 14);
      stream.a(this.status, 15);
      if(this.title != null) {
         stream.c(this.title, 16);
      }

      stream.a(this.weight, 17);
      stream.a(this.jump, 18);
      if(this.activityType != null) {
         stream.c(this.activityType, 19);
      }

      if(this.titleLang != null) {
         stream.c(this.titleLang, 20);
      }

      stream.a(this.specifyLiveRoom, 21);
      stream.a(this.isWhiteList, 22);
      if(this.bookStartTime != null) {
         stream.c(this.bookStartTime, 23);
      }

      if(this.bookEndTime != null) {
         stream.c(this.bookEndTime, 24);
      }

      stream.a(this.countDown, 25);
      if(this.roomIds != null) {
         stream.c(this.roomIds, 26);
      }

      stream.a(this.remindType, 27);
      stream.a(this.whiteListId, 28);
      if(this.iconUrl != null) {
         stream.c(this.iconUrl, 29);
      }

      if(this.tips != null) {
         stream.c(this.tips, 30);
      }

      if(this.tipsLang != null) {
         stream.c(this.tipsLang, 31);
      }

      stream.a(this.beginTime, 32);
      stream.a(this.endTime, 33);
      stream.a(this.promote, 34);
      stream.a(this.remindStrategy, 35);
      if(this.userCountryCode != null) {
         stream.c(this.userCountryCode, 36);
      }

      stream.a(this.activityStatus, 37);
      stream.a(this.userTarget, 38);
      // floatingId closes the sequence at 39; a new field needs an unused number here and the same
      // number in readFrom.
      stream.a(this.floatingId, 39);
   }

   /**
    * Reads numbers 0 to 39 in the order writeTo used and stores each result through its setter.
    * Numeric reads pass the field's current value along with its number, string reads pass only
    * the number, and every call ends with false.
    */
   public void readFrom(JceInputStream stream) {
      this.setId(stream.a(this.id, 0, false));
      // Each string field is overwritten with whatever this call returns for its number, including
      // when writeTo skipped that number because the string was null.
      this.setAdminName(stream.a(1, false));
      this.setCreateTime(stream.a(this.createTime, 2, false));
      this.setUpdateTime(stream.a(this.updateTime, 3, false));
      this.setVersion(stream.a(this.version, 4, false));
      this.setActivityPosition(stream.a(this.activityPosition, 5, false));
      this.setCountries(stream.a(6, false));
      this.setFinishTime(stream.a(this.finishTime, 7, false));
      this.setGameIds(stream.a(8, false));
      this.setLanguages(stream.a(9, false));
      this.setPicture(stream.a(10, false));
      this.setPushDeviceType(stream.a(this.pushDeviceType, 11, false));
      this.setRedirect(stream.a(this.redirect, 12, false));
      this.setRedirectUrl(stream.a(13, false));
      this.setStartTime(stream.a(this.startTime, 14, false));
      this.setStatus(stream.a(this.status, 15, false));
      this.setTitle(stream.a(16, false));
      this.setWeight(stream.a(this.weight, 17, false));
      this.setJump(stream.a(this.jump, 18, false));
      this.setActivityType(stream.a(19, false));
      this.setTitleLang(stream.a(20, false));
      this.setSpecifyLiveRoom(stream.a(this.specifyLiveRoom, 21, false));
      this.setIsWhiteList(stream.a(this.isWhiteList, 22, false));
      this.setBookStartTime(stream.a(23, false));
      this.setBookEndTime(stream.a(24, false));
      this.setCountDown(stream.a(this.countDown, 25, false));
      this.setRoomIds(stream.a(26, false));
      this.setRemindType(stream.a(this.remindType, 27, false));
      this.setWhiteListId(stream.a(this.whiteListId, 28, false));
      this.setIconUrl(stream.a(29, false));
      this.setTips(stream.a(30, false));
      this.setTipsLang(stream.a(31, false));
      this.setBeginTime(stream.a(this.beginTime, 32, false));
      this.setEndTime(stream.a(this.endTime, 33, false));
      this.setPromote(stream.a(this.promote, 34, false));
      this.setRemindStrategy(stream.a(this.remindStrategy, 35, false));
      this.setUserCountryCode(stream.a(36, false));
      this.setActivityStatus(stream.a(this.activityStatus, 37, false));
      this.setUserTarget(stream.a(this.userTarget, 38, false));
      // Running readFrom on an instance replaces all 40 fields, so reusing an object for a second
      // decode leaves nothing from the first.
      this.setFloatingId(stream.a(this.floatingId, 39, false));
   }

   /**
    * Wraps the given builder and level in a JceDisplayer and passes every field with a label equal
    * to its name, in declaration order; renaming a field leaves its label unchanged unless the
    * string here is edited too.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.a(this.id, "id");
      displayer.a(this.adminName, "adminName");
      displayer.a(this.createTime, "createTime");
      displayer.a(this.updateTime, "updateTime");
      displayer.a(this.version, "version");
      displayer.a(this.activityPosition, "activityPosition");
      displayer.a(this.countries, "countries");
      displayer.a(this.finishTime, "finishTime");
      displayer.a(this.gameIds, "gameIds");
      displayer.a(this.languages, "languages");
      displayer.a(this.picture, "picture");
      displayer.a(this.pushDeviceType, "pushDeviceType");
      displayer.a(this.redirect, "redirect");
      displayer.a(this.redirectUrl, "redirectUrl");
      displayer.a(this.startTime, "startTime");
      displayer.a(this.status, "status");
      displayer.a(this.title, "title");
      displayer.a(this.weight, "weight");
      displayer.a(this.jump, "jump");
      displayer.a(this.activityType, "activityType");
      displayer.a(this.titleLang, "titleLang");
      displayer.a(this.specifyLiveRoom, "specifyLiveRoom");
      displayer.a(this.isWhiteList, "isWhiteList");
      displayer.a(this.bookStartTime, "bookStartTime");
      displayer.a(this.bookEndTime, "bookEndTime");
      displayer.a(this.countDown, "countDown");
      displayer.a(this.roomIds, "roomIds");
      displayer.a(this.remindType, "remindType");
      displayer.a(this.whiteListId, "whiteListId");
      displayer.a(this.iconUrl, "iconUrl");
      displayer.a(this.tips, "tips");
      displayer.a(this.tipsLang, "tipsLang");
      displayer.a(this.beginTime, "beginTime");
      displayer.a(this.endTime, "endTime");
      displayer.a(this.promote, "promote");
      displayer.a(this.remindStrategy, "remindStrategy");
      displayer.a(this.userCountryCode, "userCountryCode");
      displayer.a(this.activityStatus, "activityStatus");
      displayer.a(this.userTarget, "userTarget");
      displayer.a(this.floatingId, "floatingId");
   }

   /**
    * Returns a dotted short name that differs from the Java package path; fullClassName gives the
    * package-qualified form.
    */
   public String className() {
      return "NimoBuss.ActivityPositionManager";
   }

   /**
    * Hard-coded to this class's package and name, so moving or renaming the class leaves it stale
    * unless this string is updated.
    */
   public String fullClassName() {
      return "com.calnorel.wup.nimo_buss.ActivityPositionManager";
   }

   /**
    * Runs writeTo into a new JceOutputStream and writes the resulting bytes as one length-prefixed
    * array; CREATOR must read it back with createByteArray so the Parcel position lines up for
    * whatever follows.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      // The bytes are taken only after writeTo has finished, so the array holds all 40 numbered
      // entries that writeTo produced.
      parcel.writeByteArray(stream.b());
   }

   /**
    * Android's required static Parcelable factory; the anonymous Creator is raw, so
    * createFromParcel and newArray return Object and Object[] and forward to the typed helpers
    * above them.
    */
   public static final Creator<ActivityPositionManager> CREATOR = new Creator() {
      public ActivityPositionManager readManager(Parcel parcel) {
         // Reads the single length-prefixed array written by writeByteArray in writeToParcel;
         // nothing else is written between them, so the two calls must stay paired.
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         // The input stream gets the parcel bytes before any read, so readFrom sees exactly what
         // writeTo produced on the sending side.
         stream.a(bytes);
         // Starts from the no-argument constructor's defaults; readFrom then replaces every field
         // through its setter.
         ActivityPositionManager manager = new ActivityPositionManager();
         manager.readFrom(stream);
         return manager;
      }

      // Returns an array of the requested length with every slot null; a negative size throws
      // NegativeArraySizeException.
      public ActivityPositionManager[] newManagerArray(int size) {
         return new ActivityPositionManager[size];
      }

      // Called by Parcel when reading this type; forwards to readManager, so all decoding logic
      // lives there.
      public Object createFromParcel(Parcel parcel) {
         return this.readManager(parcel);
      }

      // Forwards to newManagerArray, so the returned array's runtime type is
      // ActivityPositionManager[] even though it is declared as Object[].
      public Object[] newArray(int size) {
         return this.newManagerArray(size);
      }
   };
}
