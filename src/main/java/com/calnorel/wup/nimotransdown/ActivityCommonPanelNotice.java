/*
 * Carries a notice made of three ids, a type code, a numeric value and a JSON text, and moves it
 * through Jce streams and Android Parcels. writeTo and readFrom handle the fields in a fixed
 * order, each with a fixed number: 0 for value, 1 for json, 2 for panelId, 3 for panelType and 4
 * for activityId. writeToParcel wraps writeTo's bytes as one byte array, and CREATOR reverses that
 * by filling a fresh default instance through readFrom. equals, hashCode and display all walk the
 * same five fields, so a field added to one of them belongs in all of them.
 */
package com.calnorel.wup.nimotransdown;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivityCommonPanelNotice extends JceStruct
  implements Parcelable, Cloneable
{
  public long value = 0L;
  public String json = "";
  public long panelId = 0L;
  public int panelType = 0;
  public long activityId = 0L;

  /**
   * Passes each field's own initial value back through its setter, so a new instance holds 0 in
   * every number and an empty json string.
   */
  public ActivityCommonPanelNotice()
  {
    setValue(this.value);
    setJson(this.json);
    setPanelId(this.panelId);
    setPanelType(this.panelType);
    setActivityId(this.activityId);
  }
  public ActivityCommonPanelNotice(long value, String json, long panelId, int panelType, long activityId) {
    setValue(value);
    setJson(json);
    setPanelId(panelId);
    setPanelType(panelType);
    setActivityId(activityId);
  }

  public long getValue() {
    return this.value;
  }

  public void setValue(long value)
  {
    this.value = value;
  }

  public String getJson()
  {
    return this.json;
  }

  public void setJson(String json)
  {
    this.json = json;
  }

  public long getPanelId()
  {
    return this.panelId;
  }

  public void setPanelId(long panelId)
  {
    this.panelId = panelId;
  }

  public int getPanelType()
  {
    return this.panelType;
  }

  public void setPanelType(int panelType)
  {
    this.panelType = panelType;
  }

  public long getActivityId()
  {
    return this.activityId;
  }

  public void setActivityId(long activityId)
  {
    this.activityId = activityId;
  }

  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals an
    // instance of this class, even when all five fields match.
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }

    ActivityCommonPanelNotice notice = (ActivityCommonPanelNotice)other;

    return (JceUtil.a(this.value, notice.value)) && (JceUtil.a(this.json, notice.json)) && (JceUtil.a(this.panelId, notice.panelId)) && (JceUtil.a(this.panelType, notice.panelType)) && (JceUtil.a(this.activityId, notice.activityId));
  }

  public int hashCode()
  {
    // Arrays.hashCode folds the five per-field ints as 31*r + h, starting from r = 1, giving 31^5
    // + 31^4*h0 + 31^3*h1 + 31^2*h2 + 31*h3 + h4. Notices equal under equals build the same array
    // and so get the same hash.
    int[] hashes = new int[5]; hashes[0] = JceUtil.a(this.value); hashes[1] = JceUtil.a(this.json);  hashes[2] = JceUtil.a(this.panelId);
    hashes[3] = JceUtil.a(this.panelType); hashes[4] = JceUtil.a(this.activityId);

    return Arrays.hashCode(hashes);
  }

  public Object clone() {
    Object cloned = null;
    try {
      cloned = super.clone();
    }
    catch (CloneNotSupportedException e) {
    }
    return cloned;
  }

  public void writeTo(JceOutputStream out)
  {
    out.a(this.value, 0);
    // A null json is left out of the stream entirely, while the four numeric fields are written in
    // every case.
    if (this.json != null)
      out.c(this.json, 1);    out.a(this.panelId, 2);

    out.a(this.panelType, 3);

    out.a(this.activityId, 4);
  }

  public void readFrom(JceInputStream in)
  {
    // Each call uses the same number writeTo gives that field, and passes in the field's current
    // value. On an instance from the default constructor, that current value is its initial value.
    setValue(in.a(this.value, 0, false));

    setJson(in.a(1, false));

    setPanelId(in.a(this.panelId, 2, false));

    setPanelType(in.a(this.panelType, 3, false));

    setActivityId(in.a(this.activityId, 4, false));
  }

  public void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.value, "value");
    displayer.a(this.json, "json");
    displayer.a(this.panelId, "panelId");
    displayer.a(this.panelType, "panelType");
    displayer.a(this.activityId, "activityId");
  }

  public String className()
  {
    return "Nimo.ActivityCommonPanelNotice";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimotransdown.ActivityCommonPanelNotice";
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    // flags is not consulted. The parcel receives the whole encoded struct as a single byte array,
    // which Android stores as a length followed by the bytes.
    JceOutputStream out = new JceOutputStream();

    writeTo(out);
    parcel.writeByteArray(out.b());
  }

  public static final Parcelable.Creator<ActivityCommonPanelNotice> CREATOR = new Parcelable.Creator()
  {
    public ActivityCommonPanelNotice parseFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream in = new JceInputStream();
      in.a(bytes);

      // A new default instance is filled only by readFrom, so the parcel must hold the bytes that
      // writeToParcel wrote, at the position the parcel is read from.
      ActivityCommonPanelNotice notice = new ActivityCommonPanelNotice();
      notice.readFrom(in);

      return notice;
    }

    public ActivityCommonPanelNotice[] createArray(int size)
    {
      return new ActivityCommonPanelNotice[size];
    }

    // These are the Parcelable.Creator entry points, and they only delegate to the typed methods
    // above.
    public Object createFromParcel(Parcel parcel)
    {
      return parseFromParcel(parcel); }

    public Object[] newArray(int size) {
      return createArray(size);
    }
  };
}
