/*
 * Holds one advertisement record of sixteen int, long and String fields and maps them to Jce field
 * numbers 0 to 15 in declaration order. writeTo, readFrom, equals, hashCode and display each walk
 * the fields in that same order, so a field that is added or moved must be handled in all five.
 * The class implements Cloneable but not Parcelable.
 */
package com.calnorel.wup.nimo_buss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AdvertiseManager extends JceStruct implements Cloneable {
  public int id = 0;
  public String adminName = "";
  public long createTime = 0L;
  public long updateTime = 0L;
  public int version = 0;
  public String andrSkipUrl = "";
  public String countryCodes = "";
  public long endTime = 0L;
  public String icon = "";
  public String iosSkipUrl = "";
  public String name = "";
  public String roomIds = "";
  public int skipType = 0;
  public long startTime = 0L;
  public String terminalType = "";
  public String webSkipUrl = "";
  public static final int SKIP_TYPE_H5 = 1;
  public static final int SKIP_TYPE_MARKET = 2;

  public boolean equals(Object o) {
    if (this == o) return true;
    if ((o == null) || (getClass() != o.getClass())) return false;
      AdvertiseManager other = (AdvertiseManager)o;
    // True only when all sixteen pairs match; && stops at the first pair that differs.
    return (JceUtil.a(this.id, other.id)) && (JceUtil.a(this.adminName, other.adminName)) && (JceUtil.a(this.createTime, other.createTime)) && (JceUtil.a(this.updateTime, other.updateTime)) && (JceUtil.a(this.version, other.version)) && (JceUtil.a(this.andrSkipUrl, other.andrSkipUrl)) && (JceUtil.a(this.countryCodes, other.countryCodes)) && (JceUtil.a(this.endTime, other.endTime)) && (JceUtil.a(this.icon, other.icon)) && (JceUtil.a(this.iosSkipUrl, other.iosSkipUrl)) && (JceUtil.a(this.name, other.name)) && (JceUtil.a(this.roomIds, other.roomIds)) && (JceUtil.a(this.skipType, other.skipType)) && (JceUtil.a(this.startTime, other.startTime)) && (JceUtil.a(this.terminalType, other.terminalType)) && (JceUtil.a(this.webSkipUrl, other.webSkipUrl));
  }

  public int hashCode() {
    // Sixteen slots, one per field in declaration order, combined by Arrays.hashCode; the same
    // values in a different slot order give a different hash.
    int[] hashes = new int[16];
    hashes[0] = JceUtil.a(this.id);
    hashes[1] = JceUtil.a(this.adminName);
    hashes[2] = JceUtil.a(this.createTime);
    hashes[3] = JceUtil.a(this.updateTime);
    hashes[4] = JceUtil.a(this.version);
    hashes[5] = JceUtil.a(this.andrSkipUrl);
    hashes[6] = JceUtil.a(this.countryCodes);
    hashes[7] = JceUtil.a(this.endTime);
    hashes[8] = JceUtil.a(this.icon);
    hashes[9] = JceUtil.a(this.iosSkipUrl);
    hashes[10] = JceUtil.a(this.name);
    hashes[11] = JceUtil.a(this.roomIds);
    hashes[12] = JceUtil.a(this.skipType);
    hashes[13] = JceUtil.a(this.startTime);
    hashes[14] = JceUtil.a(this.terminalType);
    hashes[15] = JceUtil.a(this.webSkipUrl);
    return Arrays.hashCode(hashes);
  }

  public Object clone() {
    Object o = null;
    try {
      // A CloneNotSupportedException leaves o null, and null is returned.
      o = super.clone();
    } catch (CloneNotSupportedException ex) {
    }
    return o;
  }

  public void writeTo(JceOutputStream jceOutputStream) {
    // Numeric fields are written every time; each String field is written only when non-null, so a
    // null string leaves out its field number.
    jceOutputStream.a(this.id, 0);
    if (this.adminName != null) {
      jceOutputStream.c(this.adminName, 1);
    }
    // Field numbers follow declaration order, 2 for createTime through 15 for webSkipUrl, and
    // readFrom must use the same numbers.
    jceOutputStream.a(this.createTime, 2);
    jceOutputStream.a(this.updateTime, 3);
    jceOutputStream.a(this.version, 4);
    if (this.andrSkipUrl != null) {
      jceOutputStream.c(this.andrSkipUrl, 5);
    }
    if (this.countryCodes != null) {
      jceOutputStream.c(this.countryCodes, 6);
    }
    jceOutputStream.a(this.endTime, 7);
    if (this.icon != null) {
      jceOutputStream.c(this.icon, 8);
    }
    if (this.iosSkipUrl != null) {
      jceOutputStream.c(this.iosSkipUrl, 9);
    }
    if (this.name != null) {
      jceOutputStream.c(this.name, 10);
    }
    if (this.roomIds != null) {
      jceOutputStream.c(this.roomIds, 11);
    }
    jceOutputStream.a(this.skipType, 12);
    jceOutputStream.a(this.startTime, 13);
    if (this.terminalType != null) {
      jceOutputStream.c(this.terminalType, 14);
    }
    if (this.webSkipUrl != null) {
      jceOutputStream.c(this.webSkipUrl, 15);
    }
  }

  public void readFrom(JceInputStream jceInputStream) {
    // Fields are assigned directly, with no setters; int and long reads pass the current value
    // along with the field number, while String reads pass only the field number.
    this.id = jceInputStream.a(this.id, 0, false);
    this.adminName = jceInputStream.a(1, false);
    this.createTime = jceInputStream.a(this.createTime, 2, false);
    this.updateTime = jceInputStream.a(this.updateTime, 3, false);
    this.version = jceInputStream.a(this.version, 4, false);
    this.andrSkipUrl = jceInputStream.a(5, false);
    this.countryCodes = jceInputStream.a(6, false);
    this.endTime = jceInputStream.a(this.endTime, 7, false);
    this.icon = jceInputStream.a(8, false);
    this.iosSkipUrl = jceInputStream.a(9, false);
    this.name = jceInputStream.a(10, false);
    this.roomIds = jceInputStream.a(11, false);
    this.skipType = jceInputStream.a(this.skipType, 12, false);
    this.startTime = jceInputStream.a(this.startTime, 13, false);
    this.terminalType = jceInputStream.a(14, false);
    this.webSkipUrl = jceInputStream.a(15, false);
  }

  public void display(StringBuilder stringBuilder, int i) {
    // The level given to display goes straight to JceDisplayer, and the fields print in
    // declaration order under their own names.
    JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
    jceDisplayer.a(this.id, "id");
    jceDisplayer.a(this.adminName, "adminName");
    jceDisplayer.a(this.createTime, "createTime");
    jceDisplayer.a(this.updateTime, "updateTime");
    jceDisplayer.a(this.version, "version");
    jceDisplayer.a(this.andrSkipUrl, "andrSkipUrl");
    jceDisplayer.a(this.countryCodes, "countryCodes");
    jceDisplayer.a(this.endTime, "endTime");
    jceDisplayer.a(this.icon, "icon");
    jceDisplayer.a(this.iosSkipUrl, "iosSkipUrl");
    jceDisplayer.a(this.name, "name");
    jceDisplayer.a(this.roomIds, "roomIds");
    jceDisplayer.a(this.skipType, "skipType");
    jceDisplayer.a(this.startTime, "startTime");
    jceDisplayer.a(this.terminalType, "terminalType");
    jceDisplayer.a(this.webSkipUrl, "webSkipUrl");
  }

  public String className() {
    return "NimoBuss.AdvertiseManager";
  }

  public String fullClassName() {
    return "com.duowan.NimoBuss.AdvertiseManager";
  }

  /**
   * Assigns all sixteen fields as given, with no checks; null strings are accepted and later
   * skipped by writeTo.
   */
  public AdvertiseManager(int id, String adminName, long createTime, long updateTime, int version, String andrSkipUrl, String countryCodes, long endTime, String icon, String iosSkipUrl, String name, String roomIds, int skipType, long startTime, String terminalType, String webSkipUrl) {
    this.id = id;
    this.adminName = adminName;
    this.createTime = createTime;
    this.updateTime = updateTime;
    this.version = version;
    this.andrSkipUrl = andrSkipUrl;
    this.countryCodes = countryCodes;
    this.endTime = endTime;
    this.icon = icon;
    this.iosSkipUrl = iosSkipUrl;
    this.name = name;
    this.roomIds = roomIds;
    this.skipType = skipType;
    this.startTime = startTime;
    this.terminalType = terminalType;
    this.webSkipUrl = webSkipUrl;
  }
  /**
   * Leaves every field at its initializer: 0 for numbers and an empty string for text.
   */
  public AdvertiseManager() {
  }
}
