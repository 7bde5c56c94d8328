/*
 * Describes one top tab as a JceStruct. It holds a room type, a game name, several display and
 * ordering integers, an optional list of SubGameItem entries, a web URL, a title, and minimum and
 * maximum version strings for iOS and Android. writeTo sends the fourteen fields under numbers 0
 * to 13 in declaration order, skipping any that are null, and readFrom reads them back under the
 * same numbers, so adding or moving a field means changing both. equals, hashCode and display
 * cover the same fourteen fields. For Parcel transport the encoded bytes travel as one byte array,
 * and CREATOR rebuilds an instance through the no-argument constructor and readFrom.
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

// 顶部TAB页
public class TopTabView extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Returns the super.clone() result, or null when CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            //cast not happen
        }
        return o;
    }
    
    public TopTabView()
    {
        // Field initializers have already run. Apart from roomType, which is set to 0 again, each
        // call stores the field's own default back: 0 for ints, "" for strings, and null for
        // subGameItemList.
        setRoomType(0L);
        setGameName(gameName);
        setJumpType(jumpType);
        setSort(sort);
        setTemplateType(templateType);
        setType(type);
        setSubGameItemList(subGameItemList);
        setNameType(nameType);
        setH5Url(h5Url);
        setTabTitle(tabTitle);
        setIosMaxVersion(iosMaxVersion);
        setIosMinVersion(iosMinVersion);
        setMaxVersion(maxVersion);
        setMinVersion(minVersion);
    }
    
    /**
     * The fourteen parameters follow the same order as the numbers 0 to 13 used by writeTo. Null
     * strings or a null list are stored as given and later skipped by writeTo.
     */
    public TopTabView(long roomType, String gameName,
            int jumpType, int sort, int templateType, int type,
            ArrayList<SubGameItem> subGameItemList, int nameType,
            String h5Url, String tabTitle, String iosMaxVersion,
            String iosMinVersion, String maxVersion,
            String minVersion)
    {
        setRoomType(roomType);
        setGameName(gameName);
        setJumpType(jumpType);
        setSort(sort);
        setTemplateType(templateType);
        setType(type);
        setSubGameItemList(subGameItemList);
        setNameType(nameType);
        setH5Url(h5Url);
        setTabTitle(tabTitle);
        setIosMaxVersion(iosMaxVersion);
        setIosMinVersion(iosMinVersion);
        setMaxVersion(maxVersion);
        setMinVersion(minVersion);
    }
    
    // roomType----type
    public long roomType = 0l;
    public long getRoomType()
    {
        return roomType;
    }
    public void setRoomType(long roomType)
    {
        this.roomType = roomType;
    }
    
    // gameType----gameType_name
    public String gameName = "";
    public String getGameName()
    {
        return gameName;
    }
    public void setGameName(String gameName)
    {
        this.gameName = gameName;
    }
    
    public int jumpType = 0;
    public int getJumpType()
    {
        return jumpType;
    }
    public void setJumpType(int jumpType)
    {
        this.jumpType = jumpType;
    }
    
    // 排序
    public int sort = 0;
    public int getSort()
    {
        return sort;
    }
    public void setSort(int sort)
    {
        this.sort = sort;
    }
    
    // 模板类型
    public int templateType = 0;
    public int getTemplateType()
    {
        return templateType;
    }
    public void setTemplateType(int templateType)
    {
        this.templateType = templateType;
    }
    
    // 类型
    public int type = 0;
    public int getType()
    {
        return type;
    }
    public void setType(int type)
    {
        this.type = type;
    }

    // 二级TAB数据
    public ArrayList<SubGameItem> subGameItemList = null;
    public ArrayList<SubGameItem> getSubGameItemList()
    {
        return subGameItemList;
    }
    public void setSubGameItemList(ArrayList<SubGameItem> subGameItemList)
    {
        this.subGameItemList = subGameItemList;
    }

    /**
     * Sits between the list and h5Url in the numbering, under number 7.
     */
    public int nameType = 0;
    public int getNameType()
    {
        return nameType;
    }
    public void setNameType(int nameType)
    {
        this.nameType = nameType;
    }
    
    // H5url
    public String h5Url = "";
    public String getH5Url()
    {
        return h5Url;
    }
    public void setH5Url(String h5Url)
    {
        this.h5Url = h5Url;
    }
    
    // tab
    public String tabTitle = "";
    public String getTabTitle()
    {
        return tabTitle;
    }
    public void setTabTitle(String tabTitle)
    {
        this.tabTitle = tabTitle;
    }

    // IOS版本信息
    public String iosMaxVersion = "";
    public String getIosMaxVersion()
    {
        return iosMaxVersion;
    }
    public void setIosMaxVersion(String iosMaxVersion)
    {
        this.iosMaxVersion = iosMaxVersion;
    }

    public String iosMinVersion = "";
    public String getIosMinVersion()
    {
        return iosMinVersion;
    }
    public void setIosMinVersion(String iosMinVersion)
    {
        this.iosMinVersion = iosMinVersion;
    }

    //  android版本信息
    public String maxVersion = "";
    public String getMaxVersion()
    {
        return maxVersion;
    }
    public void setMaxVersion(String maxVersion)
    {
        this.maxVersion = maxVersion;
    }
    
    public String minVersion = "";
    public String getMinVersion()
    {
        return minVersion;
    }
    public void setMinVersion(String minVersion)
    {
        this.minVersion = minVersion;
    }
    
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Exact class comparison, so a subclass instance never equals a TopTabView.
        if (getClass() != o.getClass())
            return false;
        
        TopTabView other = (TopTabView) o;
        return (JceUtil.a(roomType, other.roomType))
                && (JceUtil.a(gameName, other.gameName))
                && (JceUtil.a(jumpType, other.jumpType))
                && (JceUtil.a(sort, other.sort))
                && (JceUtil.a(templateType, other.templateType))
                && (JceUtil.a(type, other.type))
                && (JceUtil.a(subGameItemList, other.subGameItemList))
                && (JceUtil.a(nameType, other.nameType))
                && (JceUtil.a(h5Url, other.h5Url))
                && (JceUtil.a(tabTitle, other.tabTitle))
                && (JceUtil.a(iosMaxVersion, other.iosMaxVersion))
                && (JceUtil.a(iosMinVersion, other.iosMinVersion))
                && (JceUtil.a(maxVersion, other.maxVersion))
                && (JceUtil.a(minVersion, other.minVersion));
    }
    
    public int hashCode()
    {
        // Fourteen entries in the same order as equals. The list contributes one int, just like
        // each scalar field.
        int[] array = new int[] { JceUtil.a(roomType),
                JceUtil.a(gameName), JceUtil.a(jumpType),
                JceUtil.a(sort),
                JceUtil.a(templateType), JceUtil.a(type),
                JceUtil.a(subGameItemList),
                JceUtil.a(nameType), JceUtil.a(h5Url),
                JceUtil.a(tabTitle),
                JceUtil.a(iosMaxVersion),
                JceUtil.a(iosMinVersion),
                JceUtil.a(maxVersion), JceUtil.a(minVersion) };
        return Arrays.hashCode(array);
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The six integer-valued fields are written on every call; the strings and the list only
        // when non-null. For example, a default instance writes the six numbers and all eight ""
        // strings, but nothing under number 6.
        _os.a(roomType, 0);
        if (null != gameName)
        {
            _os.c(gameName, 1);
        }
        
        _os.a(jumpType, 2);
        _os.a(sort, 3);
        _os.a(templateType, 4);
        _os.a(type, 5);
        
        if (null != subGameItemList)
        {
            _os.a(subGameItemList, 6);
        }
        
        _os.a(nameType, 7);
        
        if (null != h5Url)
        {
            _os.c(h5Url, 8);
        }
        
        if (null != tabTitle)
        {
            _os.c(tabTitle, 9);
        }
        
        if (null != iosMaxVersion)
        {
            _os.c(iosMaxVersion, 10);
        }
        
        if (null != iosMinVersion)
        {
            _os.c(iosMinVersion, 11);
        }
        
        if (null != maxVersion)
        {
            _os.c(maxVersion, 12);
        }
        
        if (null != minVersion) {
            _os.c(minVersion, 13);
        }
    }

    /**
     * Static list shared by every TopTabView, holding one SubGameItem. It is built on the first
     * readFrom and passed to the stream with number 6.
     */
    static ArrayList<SubGameItem> cache_subGameItemList;

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Reads follow numbers 0 to 13. Each integer read passes the field's current value beside
        // its number.
        setRoomType(_is.a(roomType, 0, false));
        setGameName(_is.a(1, false));
        setJumpType(_is.a(jumpType, 2, false));
        setSort(_is.a(sort, 3, false));
        setTemplateType(_is.a(templateType, 4, false));
        setType(_is.a(type, 5, false));

        // Built only once; every later read reuses the same list and its single element.
        if (cache_subGameItemList == null)
        {
            cache_subGameItemList = new ArrayList<SubGameItem>();
            SubGameItem var_subGameItemList = new SubGameItem();
            cache_subGameItemList.add(var_subGameItemList);
        }

        // Whatever the stream returns for number 6 is cast and replaces subGameItemList outright.
        setSubGameItemList((ArrayList<SubGameItem>) _is.a(cache_subGameItemList, 6, false));
        setNameType(_is.a(nameType, 7, false));
        setH5Url(_is.a(8, false));
        setTabTitle(_is.a(9, false));
        setIosMaxVersion(_is.a(10, false));
        setIosMinVersion(_is.a(11, false));
        setMaxVersion(_is.a(12, false));
        setMinVersion(_is.a(13, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Passes each field with its name to a JceDisplayer built on _os at _level, in the same
        // order as the numbering.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(roomType, "roomType");
        _ds.a(gameName, "gameName");
        _ds.a(jumpType, "jumpType");
        _ds.a(sort, "sort");
        _ds.a(templateType, "templateType");
        _ds.a(type, "type");
        _ds.a(subGameItemList, "subGameItemList");
        _ds.a(nameType, "nameType");
        _ds.a(h5Url, "h5Url");
        _ds.a(tabTitle, "tabTitle");
        _ds.a(iosMaxVersion, "iosMaxVersion");
        _ds.a(iosMinVersion, "iosMinVersion");
        _ds.a(maxVersion, "maxVersion");
        _ds.a(minVersion, "minVersion");
    }
    
    public String className()
    {
        // Returns the dotted name NimoBuss.TopTabView, which differs from the Java name returned
        // by fullClassName.
        return "NimoBuss.TopTabView";
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.TopTabView";
    }
    
    public static final Parcelable.Creator<TopTabView> CREATOR = new Parcelable.Creator()
            {
        @Override
        public TopTabView createFromParcel(Parcel _in)
        {
            // Mirrors writeToParcel: one byte array is read and decoded into a new default
            // instance through readFrom, so fields missing from the bytes are left at the values
            // that readFrom gives them.
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            TopTabView _o = new TopTabView();
            _o.readFrom(_is);
            return _o;
        }
        
        @Override
        public TopTabView[] newArray(int size)
        {
            return new TopTabView[size];
        }
            };
            
    @Override
    public void writeToParcel(Parcel _out, int flags)
    {
        // Encodes through writeTo, so null strings or a null list are absent from the parcel
        // bytes.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] b = os.b();
        _out.writeByteArray(b);
    }
    
    @Override
    public int describeContents()
    {
        // 0 means no special objects such as file descriptors are in the parcel.
        return 0;
    }
}
