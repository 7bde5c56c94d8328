/*
 * Groups a game id and name with a list of CommunityEntranceConfig entries, converting all three
 * to and from the JCE streams and Android parcels. writeTo uses numbers 0, 1 and 2, skipping the
 * name and the list when they are null, and the list is null by default. readFrom decodes the list
 * against a static one-element template list that is built on first use and shared by all
 * instances. Parcelling stores the writeTo bytes as one array, and CREATOR rebuilds an instance by
 * passing them to readFrom.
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

public class CommunityCategory extends JceStruct implements Parcelable, Cloneable
{
    public int gameId = 0;

    public String gameName = "";

    /**
     * Null by default, unlike the string field, so a new category writes no list until one is set.
     */
    public ArrayList<CommunityEntranceConfig> entranceConfigList = null;

    public CommunityCategory()
    {
        setGameId(gameId);
        setGameName(gameName);
        setEntranceConfigList(entranceConfigList);
    }
    public CommunityCategory(int gameId, String gameName, ArrayList<CommunityEntranceConfig> entranceConfigList)
    {
        setGameId(gameId);
        setGameName(gameName);
        setEntranceConfigList(entranceConfigList);
    }
    public int getGameId()
    {
        return gameId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public String getGameName()
    {
        return gameName;
    }

    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }

    public ArrayList<CommunityEntranceConfig> getEntranceConfigList()
    {
        return entranceConfigList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here and in writeTo.
     */
    public void setEntranceConfigList(ArrayList<CommunityEntranceConfig> entranceConfigList)
    {
        this.entranceConfigList = entranceConfigList;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        else
        {
            CommunityCategory other = (CommunityCategory)obj;
            // The list is compared through JceUtil.a along with the id and name; all three must
            // match.
            return JceUtil.a(gameId, other.gameId) &&  JceUtil.a(gameName, other.gameName) &&  JceUtil.a(entranceConfigList, other.entranceConfigList);
        }
    }
    @Override
    public int hashCode()
    {
        // Hashes the same three fields as equals, in the same order.
        return Arrays.hashCode(new int[] { JceUtil.a(gameId), JceUtil.a(gameName), JceUtil.a(entranceConfigList)});
    }

    @Override
    public Object clone()
    {
        Object result = null;
        try
        {
            // Returns the result of super.clone, or null when it throws
            // CloneNotSupportedException.
            result = super.clone();
        }
        catch (CloneNotSupportedException ignored)
        {
        }

        return result;
    }
    @Override
    public void writeTo(JceOutputStream out)
    {
        out.a(gameId, 0);
        if (null != gameName)
            out.c(gameName, 1);
        // The cast widens the list's element type for the call; with gameId 7, gameName null and
        // no list, only number 0 is written.
        if (null != entranceConfigList)
            out.a((ArrayList<? extends Object>) entranceConfigList, 2);
    }
    /**
     * Static and shared by every instance; it is built once, on the first readFrom, and reused
     * after that.
     */
    static ArrayList<CommunityEntranceConfig> cache_entranceConfigList;
    @Override
    public void readFrom(JceInputStream inputStream)
    {
        setGameId(inputStream.a(gameId, 0, false));
        setGameName(inputStream.a(1, false));
        if(cache_entranceConfigList == null)
        {
            // The template list holds exactly one default CommunityEntranceConfig, and it is built
            // only while the static field is still null.
            cache_entranceConfigList = new ArrayList<CommunityEntranceConfig>();
            CommunityEntranceConfig item = new CommunityEntranceConfig();
            cache_entranceConfigList.add(item);
        }
        // Number 2 matches writeTo, and the result is cast back to the typed list before the
        // setter stores it.
        setEntranceConfigList((ArrayList<CommunityEntranceConfig>)inputStream.a(cache_entranceConfigList, 2, false));
    }
    @Override
    public void display(StringBuilder output, int indent)
    {
        JceDisplayer jceDisplayer = new JceDisplayer(output, indent);
        jceDisplayer.a(gameId, "gameId");
        jceDisplayer.a(gameName, "gameName");
        jceDisplayer.a(entranceConfigList, "entranceConfigList");
    }
    //////////////////android parcelable//////////////

    public static final Parcelable.Creator<CommunityCategory> CREATOR = new Parcelable.Creator ()
    {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return readCommunityCategoryFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size)
        {
            return newCommunityCategoryArray(size);
        }

        public CommunityCategory readCommunityCategoryFromParcel(Parcel parcel)
        {
            // Reads the byte array stored by writeToParcel and lets readFrom fill a new default
            // instance from it.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(data);
            CommunityCategory t = new CommunityCategory();
            t.readFrom(jceInputStream);
            return t;
        }

        public CommunityCategory[] newCommunityCategoryArray(int size)
        {
            return new CommunityCategory[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only the writeTo bytes as one array, so describeContents can report 0.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoBuss.CommunityCategory";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityCategory";
    }
}
