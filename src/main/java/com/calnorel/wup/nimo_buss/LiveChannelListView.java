/*
 * Carries fourteen public fields and converts them to and from JceOutputStream and JceInputStream
 * streams: three lists, a PageControlView, six strings and four ints. writeTo and readFrom go
 * through the fields in the same order and give each one the same number, 0 to 13. The Parcelable
 * methods reuse writeTo and readFrom by carrying the encoded bytes as one byte array. readFrom
 * depends on static sample objects that are built on first use and then shared by every instance.
 * equals, hashCode and display visit the same fields in declaration order.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveChannelListView extends JceStruct implements Parcelable, Cloneable
{

  /**
   * Null unless set; writeTo skips this field when it is null, as it does for every reference
   * field in this class.
   */
  public ArrayList<LiveRoomView> liveRoomViewList;
  public PageControlView pageControlView;
  public String gameName;
  /**
   * Always passed to the stream by writeTo, because an int cannot be null; the same holds for
   * gameId, businessType and templateType.
   */
  public int LCID;
  public String bg;
  public String cover;
  public String intro;
  public int gameId;
  public ArrayList<GameAbbr> gameAbbrList;
  public String gameTitle;
  public String gameDescription;
  public int businessType;
  public int templateType;
  public ArrayList<LiveRoomPKInfo> liveRoomPKInfos;
  // Sample values that tell the input stream which element types to decode.
  static ArrayList<LiveRoomView> cache_liveRoomViewList;
  /**
   * Created on the first readFrom call and reused after that. It is handed to the input stream for
   * field 1 in place of the instance's own pageControlView.
   */
  static PageControlView cache_pageControlView;
  static ArrayList<GameAbbr> cache_gameAbbrList;
  static ArrayList<LiveRoomPKInfo> cache_liveRoomPKInfos;

  /**
   * Leaves the three lists and pageControlView null, the six strings empty and the four ints zero.
   * Each setter only assigns, so the setter calls that follow store the same values a second time.
   */
  public LiveChannelListView()
  {
    this.liveRoomViewList = null;
    this.pageControlView = null;
    this.gameName = "";
    this.LCID = 0;
    this.bg = "";
    this.cover = "";
    this.intro = "";
    this.gameId = 0;
    this.gameAbbrList = null;
    this.gameTitle = "";
    this.gameDescription = "";
    this.businessType = 0;
    this.templateType = 0;
    this.liveRoomPKInfos = null;
    setLiveRoomViewList(this.liveRoomViewList);
    setPageControlView(this.pageControlView);
    setGameName(this.gameName);
    setLCID(this.LCID);
    setBg(this.bg);
    setCover(this.cover);
    setIntro(this.intro);
    setGameId(this.gameId);
    setGameAbbrList(this.gameAbbrList);
    setGameTitle(this.gameTitle);
    setGameDescription(this.gameDescription);
    setBusinessType(this.businessType);
    setTemplateType(this.templateType);
    setLiveRoomPKInfos(this.liveRoomPKInfos);
  }

  /**
   * The preset defaults are overwritten by the setter calls, so every argument is stored exactly
   * as given. A null argument is stored too, and writeTo then skips that field.
   */
  public LiveChannelListView(ArrayList<LiveRoomView> liveRoomViewList, PageControlView pageControlView, String gameName, int LCID, String bg, String cover, String intro, int gameId, ArrayList<GameAbbr> gameAbbrList, String gameTitle, String gameDescription, int businessType, int templateType, ArrayList<LiveRoomPKInfo> liveRoomPKInfos)
  {
    this.liveRoomViewList = null;
    this.pageControlView = null;
    this.gameName = "";
    this.LCID = 0;
    this.bg = "";
    this.cover = "";
    this.intro = "";
    this.gameId = 0;
    this.gameAbbrList = null;
    this.gameTitle = "";
    this.gameDescription = "";
    this.businessType = 0;
    this.templateType = 0;
    this.liveRoomPKInfos = null;
    setLiveRoomViewList(liveRoomViewList);
    setPageControlView(pageControlView);
    setGameName(gameName);
    setLCID(LCID);
    setBg(bg);
    setCover(cover);
    setIntro(intro);
    setGameId(gameId);
    setGameAbbrList(gameAbbrList);
    setGameTitle(gameTitle);
    setGameDescription(gameDescription);
    setBusinessType(businessType);
    setTemplateType(templateType);
    setLiveRoomPKInfos(liveRoomPKInfos);
  }

  /**
   * Returns the stored list reference itself, so changes made through it show up in this object
   * and in its encoded form.
   */
  public ArrayList<LiveRoomView> getLiveRoomViewList()
  {
    return this.liveRoomViewList;
  }

  public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList)
  {
    this.liveRoomViewList = liveRoomViewList;
  }

  public PageControlView getPageControlView()
  {
    return this.pageControlView;
  }

  public void setPageControlView(PageControlView pageControlView)
  {
    this.pageControlView = pageControlView;
  }

  public String getGameName()
  {
    return this.gameName;
  }

  public void setGameName(String gameName)
  {
    this.gameName = gameName;
  }

  public int getLCID()
  {
    return this.LCID;
  }

  public void setLCID(int LCID)
  {
    this.LCID = LCID;
  }

  public String getBg()
  {
    return this.bg;
  }

  public void setBg(String bg)
  {
    this.bg = bg;
  }

  public String getCover()
  {
    return this.cover;
  }

  public void setCover(String cover)
  {
    this.cover = cover;
  }

  public String getIntro()
  {
    return this.intro;
  }

  public void setIntro(String intro)
  {
    this.intro = intro;
  }

  public int getGameId()
  {
    return this.gameId;
  }

  public void setGameId(int gameId)
  {
    this.gameId = gameId;
  }

  public ArrayList<GameAbbr> getGameAbbrList()
  {
    return this.gameAbbrList;
  }

  public void setGameAbbrList(ArrayList<GameAbbr> gameAbbrList)
  {
    this.gameAbbrList = gameAbbrList;
  }

  public String getGameTitle()
  {
    return this.gameTitle;
  }

  public void setGameTitle(String gameTitle)
  {
    this.gameTitle = gameTitle;
  }

  public String getGameDescription()
  {
    return this.gameDescription;
  }

  public void setGameDescription(String gameDescription)
  {
    this.gameDescription = gameDescription;
  }

  public int getBusinessType()
  {
    return this.businessType;
  }

  public void setBusinessType(int businessType)
  {
    this.businessType = businessType;
  }

  public int getTemplateType()
  {
    return this.templateType;
  }

  public void setTemplateType(int templateType)
  {
    this.templateType = templateType;
  }

  public ArrayList<LiveRoomPKInfo> getLiveRoomPKInfos()
  {
    return this.liveRoomPKInfos;
  }

  public void setLiveRoomPKInfos(ArrayList<LiveRoomPKInfo> liveRoomPKInfos)
  {
    this.liveRoomPKInfos = liveRoomPKInfos;
  }

  @Override
  public boolean equals(Object other)
  {
    // The identity check comes first. The getClass comparison after it means an instance of a
    // subclass never equals a LiveChannelListView.
    if (this == other)
      return true;
    if ((other == null) || (getClass() != other.getClass()))
      return false;
    LiveChannelListView that = (LiveChannelListView)other;
    // Each of the fourteen fields goes to JceUtil with its counterpart, in the same order hashCode
    // uses, and the && chain returns false at the first call that returns false.
    return (JceUtil.a(this.liveRoomViewList, that.liveRoomViewList)) && (JceUtil.a(this.pageControlView, that.pageControlView)) && (JceUtil.a(this.gameName, that.gameName)) && (JceUtil.a(this.LCID, that.LCID)) && (JceUtil.a(this.bg, that.bg)) && (JceUtil.a(this.cover, that.cover)) && (JceUtil.a(this.intro, that.intro)) && (JceUtil.a(this.gameId, that.gameId)) && (JceUtil.a(this.gameAbbrList, that.gameAbbrList)) && (JceUtil.a(this.gameTitle, that.gameTitle)) && (JceUtil.a(this.gameDescription, that.gameDescription)) && (JceUtil.a(this.businessType, that.businessType)) && (JceUtil.a(this.templateType, that.templateType)) && (JceUtil.a(this.liveRoomPKInfos, that.liveRoomPKInfos));
  }

  @Override
  public int hashCode()
  {
    // There is one slot per field, indexes 0 to 13 in declaration order. Arrays.hashCode starts
    // from 1 and, for each slot, multiplies the running result by 31 and adds the slot, so moving
    // a field to another slot changes the hash.
    int[] hashes = new int[14];
    hashes[0] = JceUtil.a(this.liveRoomViewList);
    hashes[1] = JceUtil.a(this.pageControlView);
    hashes[2] = JceUtil.a(this.gameName);
    hashes[3] = JceUtil.a(this.LCID);
    hashes[4] = JceUtil.a(this.bg);
    hashes[5] = JceUtil.a(this.cover);
    hashes[6] = JceUtil.a(this.intro);
    hashes[7] = JceUtil.a(this.gameId);
    hashes[8] = JceUtil.a(this.gameAbbrList);
    hashes[9] = JceUtil.a(this.gameTitle);
    hashes[10] = JceUtil.a(this.gameDescription);
    hashes[11] = JceUtil.a(this.businessType);
    hashes[12] = JceUtil.a(this.templateType);
    hashes[13] = JceUtil.a(this.liveRoomPKInfos);
    return Arrays.hashCode(hashes);
  }

  @Override
  public Object clone()
  {
    // Returns the result of super.clone(), or null if that call throws CloneNotSupportedException,
    // because the catch block is empty.
    Object cloned = null;
    try
    {
      cloned = super.clone();
      return cloned;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return cloned;
  }

  @Override
  public void writeTo(JceOutputStream stream)
  {
    // Reference fields are skipped when null, and ints are always passed. Each number here must
    // match the one readFrom uses for the same field. For example, a default-constructed instance
    // skips fields 0, 1, 8 and 13 but still passes its six empty strings, because "" is not null.
    if (this.liveRoomViewList != null)
      stream.a(this.liveRoomViewList, 0);
    if (this.pageControlView != null)
      stream.a(this.pageControlView, 1);
    if (this.gameName != null)
      stream.c(this.gameName, 2);
    stream.a(this.LCID, 3);
    if (this.bg != null)
      stream.c(this.bg, 4);
    if (this.cover != null)
      stream.c(this.cover, 5);
    if (this.intro != null)
      stream.c(this.intro, 6);
    stream.a(this.gameId, 7);
    if (this.gameAbbrList != null)
      stream.a(this.gameAbbrList, 8);
    if (this.gameTitle != null)
      stream.c(this.gameTitle, 9);
    if (this.gameDescription != null)
      stream.c(this.gameDescription, 10);
    stream.a(this.businessType, 11);
    stream.a(this.templateType, 12);
    if (this.liveRoomPKInfos != null)
      stream.a(this.liveRoomPKInfos, 13);
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    // The sample list is built once, with a single LiveRoomView element, and kept in a static
    // field, so later reads by any instance reuse it.
    if (cache_liveRoomViewList == null)
    {
      cache_liveRoomViewList = new ArrayList();
      LiveRoomView liveRoomView = new LiveRoomView();
      cache_liveRoomViewList.add(liveRoomView);
    }
    // Each setter receives whatever the stream call returns, so the field's previous value is
    // replaced by the result of the read.
    setLiveRoomViewList((ArrayList)stream.a(cache_liveRoomViewList, 0, false));
    if (cache_pageControlView == null)
      cache_pageControlView = new PageControlView();
    setPageControlView((PageControlView)stream.b(cache_pageControlView, 1, false));
    setGameName(stream.a(2, false));
    // For each int field, the field's current value is passed in along with its number. On an
    // instance made by the default constructor, that value is 0.
    setLCID(stream.a(this.LCID, 3, false));
    setBg(stream.a(4, false));
    setCover(stream.a(5, false));
    setIntro(stream.a(6, false));
    setGameId(stream.a(this.gameId, 7, false));
    // Same one-time pattern as above, with a single GameAbbr element as the sample.
    if (cache_gameAbbrList == null)
    {
      cache_gameAbbrList = new ArrayList();
      GameAbbr gameAbbr = new GameAbbr();
      cache_gameAbbrList.add(gameAbbr);
    }
    setGameAbbrList((ArrayList)stream.a(cache_gameAbbrList, 8, false));
    setGameTitle(stream.a(9, false));
    setGameDescription(stream.a(10, false));
    setBusinessType(stream.a(this.businessType, 11, false));
    setTemplateType(stream.a(this.templateType, 12, false));
    // Same one-time pattern again, with a single LiveRoomPKInfo element, used for field 13.
    if (cache_liveRoomPKInfos == null)
    {
      cache_liveRoomPKInfos = new ArrayList();
      LiveRoomPKInfo liveRoomPKInfo = new LiveRoomPKInfo();
      cache_liveRoomPKInfos.add(liveRoomPKInfo);
    }
    setLiveRoomPKInfos((ArrayList)stream.a(cache_liveRoomPKInfos, 13, false));
  }

  @Override
  public void display(StringBuilder sb, int level)
  {
    // sb and level go to the JceDisplayer constructor. Each field is then passed with its own
    // name, in the same order writeTo uses.
    JceDisplayer displayer = new JceDisplayer(sb, level);
    displayer.a(this.liveRoomViewList, "liveRoomViewList");
    displayer.a(this.pageControlView, "pageControlView");
    displayer.a(this.gameName, "gameName");
    displayer.a(this.LCID, "LCID");
    displayer.a(this.bg, "bg");
    displayer.a(this.cover, "cover");
    displayer.a(this.intro, "intro");
    displayer.a(this.gameId, "gameId");
    displayer.a(this.gameAbbrList, "gameAbbrList");
    displayer.a(this.gameTitle, "gameTitle");
    displayer.a(this.gameDescription, "gameDescription");
    displayer.a(this.businessType, "businessType");
    displayer.a(this.templateType, "templateType");
    displayer.a(this.liveRoomPKInfos, "liveRoomPKInfos");
  }

  /**
   * className returns a name with the NimoBuss prefix, while fullClassName returns the Java
   * package path.
   */
  public String className()
  {
    return "NimoBuss.LiveChannelListView";
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.LiveChannelListView";
  }

  @Override
  public int describeContents()
  {
    // Returns 0 because nothing beyond plain bytes is written to the Parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The whole object travels as one byte array produced by writeTo; the flags argument is not
    // used.
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.b());
  }

  /**
   * Rebuilds instances from a Parcel written by writeToParcel. createFromParcel delegates to
   * decodeView, and newArray delegates to newViewArray.
   */
  public static final Parcelable.Creator<LiveChannelListView> CREATOR = new Parcelable.Creator()
  {
    @Override
    public LiveChannelListView createFromParcel(Parcel parcel)
    {
      return (LiveChannelListView)decodeView(parcel);
    }

    @Override
    public LiveChannelListView[] newArray(int size)
    {
      return (LiveChannelListView[])newViewArray(size);
    }

    public LiveChannelListView decodeView(Parcel parcel)
    {
      // createByteArray reads back the array stored by writeByteArray. That array is loaded into a
      // fresh JceInputStream, which is then read into a default-constructed instance.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.a(bytes);
      LiveChannelListView view = new LiveChannelListView();
      view.readFrom(stream);
      return view;
    }

    public LiveChannelListView[] newViewArray(int size)
    {
      return new LiveChannelListView[size];
    }
  };
}
