/*
 * Holds a badge record of four fields (a name, an integer level and two icon strings) as a JCE
 * struct, and carries it across Android process boundaries as a single byte array. writeTo and
 * readFrom pair each field with the same number, 0 to 3. writeToParcel and the CREATOR both go
 * through them, so the Parcel form is just the JCE encoding and stays in step with the wire form.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FanCard extends JceStruct implements Parcelable, Cloneable {

  /**
   * The Creator is declared raw, so the two overridden methods return Object and only forward to
   * the typed helpers readFromParcel and createArray, which do the real work.
   */
  public static final Creator<FanCard> CREATOR = new Creator() {

    // Reads back the one byte array that writeToParcel wrote and fills a fresh default-valued card
    // from it, so this must stay the mirror image of writeToParcel.
    public FanCard readFromParcel(Parcel parcel) {
      byte[] rawBytes = parcel.createByteArray();
      JceInputStream jceStream = new JceInputStream();

      jceStream.a(rawBytes);

      FanCard result = new FanCard();

      result.readFrom(jceStream);

      return result;
    }

    public FanCard[] createArray(int arraySize) {
      return new FanCard[arraySize];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
      return readFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
      return createArray(i);
    }
  };
  /**
   * The three string fields start as empty strings, but the setters accept null, and writeTo
   * leaves out any string that is null.
   */
  public String badgeName = "";
  public int level = 0;
  public String badgeIcon = "";
  public String leftBadgeIcon = "";

  /**
   * Passing the field initializers back through the setters leaves a default card with empty
   * strings and level 0.
   */
  public FanCard() {
    setBadgeName(badgeName);
    setLevel(level);
    setBadgeIcon(badgeIcon);
    setLeftBadgeIcon(leftBadgeIcon);
  }

  public FanCard(String badgeName, int level, String badgeIcon,
      String leftBadgeIcon) {
    setBadgeName(badgeName);
    setLevel(level);
    setBadgeIcon(badgeIcon);
    setLeftBadgeIcon(leftBadgeIcon);
  }

  public int describeContents() {
    return 0;
  }

  public String className() {
    return "NimoRank.FanCard";
  }

  public String fullClassName() {
    return "com.duowan.NimoRank.FanCard";
  }

  public String getBadgeName() {
    return badgeName;
  }

  public void setBadgeName(String badgeName) {
    this.badgeName = badgeName;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public String getBadgeIcon() {
    return badgeIcon;
  }

  public void setBadgeIcon(String badgeIcon) {
    this.badgeIcon = badgeIcon;
  }

  public String getLeftBadgeIcon() {
    return leftBadgeIcon;
  }

  public void setLeftBadgeIcon(String leftBadgeIcon) {
    this.leftBadgeIcon = leftBadgeIcon;
  }

  /**
   * Compares by exact runtime class, so a subclass instance never equals a FanCard; equals and
   * hashCode draw on the same four fields and must be changed together.
   */
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o != null && this.getClass() == o.getClass()) {
      FanCard other = (FanCard) o;
      return !JceUtil.a(this.badgeName, other.badgeName)?false:(!JceUtil.a(this.level, other.level)?false:(!JceUtil.a(this.badgeIcon, other.badgeIcon)?false:JceUtil.a(this.leftBadgeIcon, other.leftBadgeIcon)));
    } else {
      return false;
    }
  }

  public int hashCode() {
    return Arrays.hashCode(new int[]{JceUtil.a(this.badgeName), JceUtil.a(this.level),
        JceUtil.a(this.badgeIcon), JceUtil.a(this.leftBadgeIcon)});
  }

  /**
   * Object.clone gives a shallow field copy; because the class implements Cloneable the catch
   * branch should not run, and copy stays null only if it does.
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
   * Field numbers are badgeName 0, level 1, badgeIcon 2, leftBadgeIcon 3; readFrom uses the same
   * numbers, so changing one on only one side stops that field from round-tripping.
   */
  public void writeTo(JceOutputStream stream) {
    if (this.badgeName != null) {
      stream.c(this.badgeName, 0);
    }

    // level is a primitive int and cannot be null, so unlike the strings it is written every time.
    stream.a(this.level, 1);
    if (this.badgeIcon != null) {
      stream.c(this.badgeIcon, 2);
    }

    if (this.leftBadgeIcon != null) {
      stream.c(this.leftBadgeIcon, 3);
    }

  }

  public void readFrom(JceInputStream stream) {
    this.setBadgeName(stream.a(0, false));
    // Only level passes its current value along with its number; the string reads pass just the
    // number.
    this.setLevel(stream.a(this.level, 1, false));
    this.setBadgeIcon(stream.a(2, false));
    this.setLeftBadgeIcon(stream.a(3, false));
  }

  public void display(StringBuilder stringBuilder, int level) {
    JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
    jceDisplayer.a(this.badgeName, "badgeName");
    jceDisplayer.a(this.level, "level");
    jceDisplayer.a(this.badgeIcon, "badgeIcon");
    jceDisplayer.a(this.leftBadgeIcon, "leftBadgeIcon");
  }

  /**
   * The flags argument is unused; the whole card goes into the Parcel as one byte array, matching
   * what CREATOR reads back.
   */
  public void writeToParcel(Parcel parcel, int i) {
    JceOutputStream jceStream = new JceOutputStream();
    writeTo(jceStream);
    parcel.writeByteArray(jceStream.b());
  }
}
