/*
 * Holds three strings for a fan club level and moves them between a Jce byte stream, an Android
 * Parcel and a text dump. readFrom and writeTo use the same tags, 0 for icon, 1 for
 * backgroundColor and 2 for text. writeToParcel stores the writeTo bytes as one byte array, and
 * CREATOR feeds that array back through readFrom on a new default-constructed instance.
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

public class FanClubLevelView extends JceStruct
  implements Parcelable, Cloneable
{
  public String backgroundColor = "";

  public String icon = "";

  public String text = "";

  /**
   * Passes each field's initializer value back through its setter, so a new instance starts with
   * the same values the field declarations give.
   */
  public FanClubLevelView()
  {
    setIcon(this.icon);
    setBackgroundColor(this.backgroundColor);
    setText(this.text);
  }

  public FanClubLevelView(String icon, String backgroundColor, String text)
  {
    setIcon(icon);
    setBackgroundColor(backgroundColor);
    setText(text);
  }

  public String className()
  {
    return "NimoBuss.FanClubLevelView";
  }

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  /**
   * Requires an exact class match, so a subclass instance never equals a FanClubLevelView; the
   * three fields are then compared pairwise through JceUtil.a.
   */
  public boolean equals(Object object)
  {
    if (this == object)
      return true;
    if ((object == null) || (getClass() != object.getClass()))
      return false;
    FanClubLevelView fanclublevelview = (FanClubLevelView)object;
    return (JceUtil.a(this.icon, fanclublevelview.icon)) && (JceUtil.a(this.backgroundColor, fanclublevelview.backgroundColor)) && (JceUtil.a(this.text, fanclublevelview.text));
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.FanClubLevelView";
  }

  public String getBackgroundColor()
  {
    return this.backgroundColor;
  }

  public String getIcon()
  {
    return this.icon;
  }

  public String getText()
  {
    return this.text;
  }

  /**
   * Covers the same three fields as equals, in the same order, fed to Arrays.hashCode.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.icon), JceUtil.a(this.backgroundColor), JceUtil.a(this.text) });
  }

  public void readFrom(JceInputStream stream)
  {
    setIcon(stream.a(0, false));
    setBackgroundColor(stream.a(1, false));
    setText(stream.a(2, false));
  }

  public void setBackgroundColor(String backgroundColor)
  {
    this.backgroundColor = backgroundColor;
  }

  public void setIcon(String icon)
  {
    this.icon = icon;
  }

  public void setText(String text)
  {
    this.text = text;
  }

  /**
   * A null field is skipped rather than written, so its tag is missing from the bytes; for
   * example, after setText(null) only tags 0 and 1 appear.
   */
  public void writeTo(JceOutputStream stream)
  {
    if (this.icon != null)
      stream.c(this.icon, 0);
    if (this.backgroundColor != null)
      stream.c(this.backgroundColor, 1);
    if (this.text != null)
      stream.c(this.text, 2);
  }

  public int describeContents()
  {
    return 0;
  }

  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.a(this.icon, "icon");
    displayer.a(this.backgroundColor, "backgroundColor");
    displayer.a(this.text, "text");
  }

  /**
   * flags is not used; the parcel carries a single byte array taken from a fresh JceOutputStream
   * after writeTo.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  public static final Parcelable.Creator<FanClubLevelView> CREATOR = new Parcelable.Creator()
  {
    public Object createFromParcel(Parcel parcel)
    {
      return readFromParcel(parcel);
    }

    public Object[] newArray(int size)
    {
      return createArray(size);
    }

    // Reads back the byte array written by writeToParcel and loads it into a new JceInputStream
    // before readFrom, so the parcel must be positioned at that array.
    public FanClubLevelView readFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      FanClubLevelView view = new FanClubLevelView();
      view.readFrom(stream);
      return view;
    }

    public FanClubLevelView[] createArray(int size)
    {
      return new FanClubLevelView[size];
    }
  };
}
