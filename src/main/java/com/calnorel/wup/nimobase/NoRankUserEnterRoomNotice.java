/*
 * Carries eighteen fields (two long ids, nine strings, five ints, a map of string lists and a
 * string list) and converts them through the Jce stream methods and Android Parcel. writeTo hands
 * each field to the output stream under a fixed tag number between 0 and 18 and skips any String
 * or collection field that is null. readFrom asks for the same tag numbers in the same order.
 * Parcel transport wraps the Jce bytes as one byte array, and CREATOR rebuilds a default instance
 * and runs readFrom on it. equals, hashCode and display all walk the full field list in
 * declaration order.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/*
 * 无需排名用户进房推送
 */
public class NoRankUserEnterRoomNotice extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Tag 0; this field is passed to the stream even when it is zero, unlike the String fields,
     * which are skipped when null.
     */
    public long lRoomId;

    public long lUserId;

    /**
     * Tag 2; the first of the String fields that writeTo null-checks before passing.
     */
    public String sNick;

    public String sAvatarUrl;

    public String sVerticalUrlWeb;

    public String sVerticalUrlApp;

    public String sAdrMP4Url;

    public String sIosMP4Url;

    public String sWebMP4Url;

    /**
     * Tag 9; like the other int fields it is passed on every writeTo call.
     */
    public int iEffectShowTime;

    public int iEffectType;

    /**
     * Tag 11; this field is null by default, and writeTo leaves tag 11 out entirely while it stays
     * null.
     */
    public Map<String, ArrayList<String>> mText;

    /**
     * Tag 13; this field is null by default and is omitted from writeTo output while it stays
     * null.
     */
    public ArrayList<String> vDecorationUrl;

    public int iLevelType;

    public String sTraceSource;

    /**
     * An int despite the b prefix, so writeTo always passes it under tag 16 and equals compares it
     * as a number.
     */
    public int bIsShowContent;

    public int iUserLevel;

    public String sGamePlayUrl;

    /**
     * Strings start empty and the map and list start null, so a default instance passes every
     * String tag but neither collection tag to writeTo.
     */
    public NoRankUserEnterRoomNotice()
    {
        lRoomId = 0L;
        lUserId = 0L;
        sNick = "";
        sAvatarUrl = "";
        sVerticalUrlWeb = "";
        sVerticalUrlApp = "";
        sAdrMP4Url = "";
        sIosMP4Url = "";
        sWebMP4Url = "";
        iEffectShowTime = 0;
        iEffectType = 0;
        mText = null;
        vDecorationUrl = null;
        iLevelType = 0;
        sTraceSource = "";
        bIsShowContent = 0;
        iUserLevel = 0;
        sGamePlayUrl = "";
        // Each setter receives the field's own value, so after these calls the fields still hold
        // the defaults assigned above.
        setLRoomId(lRoomId);
        setLUserId(lUserId);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setSVerticalUrlWeb(sVerticalUrlWeb);
        setSVerticalUrlApp(sVerticalUrlApp);
        setSAdrMP4Url(sAdrMP4Url);
        setSIosMP4Url(sIosMP4Url);
        setSWebMP4Url(sWebMP4Url);
        setIEffectShowTime(iEffectShowTime);
        setIEffectType(iEffectType);
        setMText(mText);
        setVDecorationUrl(vDecorationUrl);
        setILevelType(iLevelType);
        setSTraceSource(sTraceSource);
        setBIsShowContent(bIsShowContent);
        setIUserLevel(iUserLevel);
        setSGamePlayUrl(sGamePlayUrl);
    }

    /**
     * Every field is first reset to the same defaults as the no-arg constructor, then the setters
     * store the arguments unchanged. A null argument therefore stays null: passing null for sNick
     * leaves it null, and writeTo then omits tag 2.
     */
    public NoRankUserEnterRoomNotice(long lRoomId, long lUserId, String sNick, String sAvatarUrl, String sVerticalUrlWeb, String sVerticalUrlApp, String sAdrMP4Url, String sIosMP4Url, String sWebMP4Url, int iEffectShowTime, int iEffectType, Map<String, ArrayList<String>> mText, ArrayList<String> vDecorationUrl, int iLevelType, String sTraceSource, int bIsShowContent, int iUserLevel, String sGamePlayUrl)
    {
        this.lRoomId = 0L;
        this.lUserId = 0L;
        this.sNick = "";
        this.sAvatarUrl = "";
        this.sVerticalUrlWeb = "";
        this.sVerticalUrlApp = "";
        this.sAdrMP4Url = "";
        this.sIosMP4Url = "";
        this.sWebMP4Url = "";
        this.iEffectShowTime = 0;
        this.iEffectType = 0;
        this.mText = null;
        this.vDecorationUrl = null;
        this.iLevelType = 0;
        this.sTraceSource = "";
        this.bIsShowContent = 0;
        this.iUserLevel = 0;
        this.sGamePlayUrl = "";
        setLRoomId(lRoomId);
        setLUserId(lUserId);
        setSNick(sNick);
        setSAvatarUrl(sAvatarUrl);
        setSVerticalUrlWeb(sVerticalUrlWeb);
        setSVerticalUrlApp(sVerticalUrlApp);
        setSAdrMP4Url(sAdrMP4Url);
        setSIosMP4Url(sIosMP4Url);
        setSWebMP4Url(sWebMP4Url);
        setIEffectShowTime(iEffectShowTime);
        setIEffectType(iEffectType);
        setMText(mText);
        setVDecorationUrl(vDecorationUrl);
        setILevelType(iLevelType);
        setSTraceSource(sTraceSource);
        setBIsShowContent(bIsShowContent);
        setIUserLevel(iUserLevel);
        setSGamePlayUrl(sGamePlayUrl);
    }

    // getter setter method

    public long getLRoomId(){
        return this.lRoomId;
    }


    public void setLRoomId(long lRoomId){
        this.lRoomId = lRoomId;
    }



    public long getLUserId(){
        return this.lUserId;
    }


    public void setLUserId(long lUserId){
        this.lUserId = lUserId;
    }



    public String getSNick(){
        return this.sNick;
    }


    public void setSNick(String sNick){
        this.sNick = sNick;
    }



    public String getSAvatarUrl(){
        return this.sAvatarUrl;
    }


    public void setSAvatarUrl(String sAvatarUrl){
        this.sAvatarUrl = sAvatarUrl;
    }



    public String getSVerticalUrlWeb(){
        return this.sVerticalUrlWeb;
    }


    public void setSVerticalUrlWeb(String sVerticalUrlWeb){
        this.sVerticalUrlWeb = sVerticalUrlWeb;
    }



    public String getSVerticalUrlApp(){
        return this.sVerticalUrlApp;
    }


    public void setSVerticalUrlApp(String sVerticalUrlApp){
        this.sVerticalUrlApp = sVerticalUrlApp;
    }



    public String getSAdrMP4Url(){
        return this.sAdrMP4Url;
    }


    public void setSAdrMP4Url(String sAdrMP4Url){
        this.sAdrMP4Url = sAdrMP4Url;
    }



    public String getSIosMP4Url(){
        return this.sIosMP4Url;
    }


    public void setSIosMP4Url(String sIosMP4Url){
        this.sIosMP4Url = sIosMP4Url;
    }



    public String getSWebMP4Url(){
        return this.sWebMP4Url;
    }


    public void setSWebMP4Url(String sWebMP4Url){
        this.sWebMP4Url = sWebMP4Url;
    }



    public int getIEffectShowTime(){
        return this.iEffectShowTime;
    }


    public void setIEffectShowTime(int iEffectShowTime){
        this.iEffectShowTime = iEffectShowTime;
    }



    public int getIEffectType(){
        return this.iEffectType;
    }


    public void setIEffectType(int iEffectType){
        this.iEffectType = iEffectType;
    }



    /**
     * Returns the stored map reference itself, so changes made through it show up in equals,
     * hashCode and writeTo.
     */
    public Map<String, ArrayList<String>> getMText(){
        return this.mText;
    }


    /**
     * Stores the given reference without copying it, so the caller and this object share one map.
     */
    public void setMText(Map<String, ArrayList<String>> mText){
        this.mText = mText;
    }



    public ArrayList<String> getVDecorationUrl(){
        return this.vDecorationUrl;
    }


    public void setVDecorationUrl(ArrayList<String> vDecorationUrl){
        this.vDecorationUrl = vDecorationUrl;
    }



    public int getILevelType(){
        return this.iLevelType;
    }


    public void setILevelType(int iLevelType){
        this.iLevelType = iLevelType;
    }



    public String getSTraceSource(){
        return this.sTraceSource;
    }


    public void setSTraceSource(String sTraceSource){
        this.sTraceSource = sTraceSource;
    }



    public int getBIsShowContent(){
        return this.bIsShowContent;
    }


    public void setBIsShowContent(int bIsShowContent){
        this.bIsShowContent = bIsShowContent;
    }



    public int getIUserLevel(){
        return this.iUserLevel;
    }


    public void setIUserLevel(int iUserLevel){
        this.iUserLevel = iUserLevel;
    }



    public String getSGamePlayUrl(){
        return this.sGamePlayUrl;
    }


    public void setSGamePlayUrl(String sGamePlayUrl){
        this.sGamePlayUrl = sGamePlayUrl;
    }




    @Override
    public boolean equals(Object obj){
        if(this == obj){
            return true;
        }
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }
        NoRankUserEnterRoomNotice tc = (NoRankUserEnterRoomNotice) obj;
        // All eighteen fields must match for equality. The map and list are compared through the
        // same helper as the scalars, with null fields passed to it as they are.
        if(!(JceUtil.a(lRoomId, tc.lRoomId) && JceUtil.a(lUserId, tc.lUserId) && JceUtil.a(sNick, tc.sNick) && JceUtil.a(sAvatarUrl, tc.sAvatarUrl) && JceUtil.a(sVerticalUrlWeb, tc.sVerticalUrlWeb) && JceUtil.a(sVerticalUrlApp, tc.sVerticalUrlApp) && JceUtil.a(sAdrMP4Url, tc.sAdrMP4Url) && JceUtil.a(sIosMP4Url, tc.sIosMP4Url) && JceUtil.a(sWebMP4Url, tc.sWebMP4Url) && JceUtil.a(iEffectShowTime, tc.iEffectShowTime) && JceUtil.a(iEffectType, tc.iEffectType) && JceUtil.a(mText, tc.mText) && JceUtil.a(vDecorationUrl, tc.vDecorationUrl) && JceUtil.a(iLevelType, tc.iLevelType) && JceUtil.a(sTraceSource, tc.sTraceSource) && JceUtil.a(bIsShowContent, tc.bIsShowContent) && JceUtil.a(iUserLevel, tc.iUserLevel) && JceUtil.a(sGamePlayUrl, tc.sGamePlayUrl))){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode(){
        // Covers the same eighteen fields as equals, in declaration order, so reordering the
        // entries changes the hash values produced.
        return Arrays.hashCode(new int[]{
            JceUtil.a(lRoomId),
            JceUtil.a(lUserId),
            JceUtil.a(sNick),
            JceUtil.a(sAvatarUrl),
            JceUtil.a(sVerticalUrlWeb),
            JceUtil.a(sVerticalUrlApp),
            JceUtil.a(sAdrMP4Url),
            JceUtil.a(sIosMP4Url),
            JceUtil.a(sWebMP4Url),
            JceUtil.a(iEffectShowTime),
            JceUtil.a(iEffectType),
            JceUtil.a(mText),
            JceUtil.a(vDecorationUrl),
            JceUtil.a(iLevelType),
            JceUtil.a(sTraceSource),
            JceUtil.a(bIsShowContent),
            JceUtil.a(iUserLevel),
            JceUtil.a(sGamePlayUrl),
        });
    }

    @Override
    public Object clone(){
        // super.clone copies fields one by one, so the clone shares the same mText map and
        // vDecorationUrl list objects with the original.
        NoRankUserEnterRoomNotice o = null;
        try{
            o = (NoRankUserEnterRoomNotice) super.clone();
        } catch(CloneNotSupportedException ex){
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os){
        _os.a(lRoomId, 0);
        _os.a(lUserId, 1);
        // Each String and collection field is null-checked first, so a null field produces no
        // entry for its tag. The primitives at tags 0, 1, 9, 10, 14, 16 and 17 are always passed.
        if(null != sNick){
            _os.c(sNick, 2);
        }
        if(null != sAvatarUrl){
            _os.c(sAvatarUrl, 3);
        }
        if(null != sVerticalUrlWeb){
            _os.c(sVerticalUrlWeb, 4);
        }
        if(null != sVerticalUrlApp){
            _os.c(sVerticalUrlApp, 5);
        }
        if(null != sAdrMP4Url){
            _os.c(sAdrMP4Url, 6);
        }
        if(null != sIosMP4Url){
            _os.c(sIosMP4Url, 7);
        }
        if(null != sWebMP4Url){
            _os.c(sWebMP4Url, 8);
        }
        _os.a(iEffectShowTime, 9);
        _os.a(iEffectType, 10);
        // mText goes under tag 11 and vDecorationUrl under tag 13. readFrom asks for those same
        // two numbers, so both methods must be changed together.
        if(null != mText){
            _os.a(mText, 11);
        }
        if(null != vDecorationUrl){
            _os.a(vDecorationUrl, 13);
        }
        _os.a(iLevelType, 14);
        if(null != sTraceSource){
            _os.c(sTraceSource, 15);
        }
        _os.a(bIsShowContent, 16);
        _os.a(iUserLevel, 17);
        if(null != sGamePlayUrl){
            _os.c(sGamePlayUrl, 18);
        }
    }

    /**
     * Static, so one object is shared by every NoRankUserEnterRoomNotice. readFrom builds it the
     * first time it finds the field null and reuses it afterwards.
     */
    static Map<String, ArrayList<String>> cache_mText;    
    static ArrayList<String> cache_vDecorationUrl;
    @Override
    public void readFrom(JceInputStream _is){
        // Each call passes the tag number and false. The numeric calls also pass the current field
        // value, which for a CREATOR-built instance is the constructor default.
        setLRoomId(_is.a(lRoomId, 0, false));
        setLUserId(_is.a(lUserId, 1, false));
        setSNick(_is.a(2, false));
        setSAvatarUrl(_is.a(3, false));
        setSVerticalUrlWeb(_is.a(4, false));
        setSVerticalUrlApp(_is.a(5, false));
        setSAdrMP4Url(_is.a(6, false));
        setSIosMP4Url(_is.a(7, false));
        setSWebMP4Url(_is.a(8, false));
        setIEffectShowTime(_is.a(iEffectShowTime, 9, false));
        setIEffectType(_is.a(iEffectType, 10, false));
        // Built only once, as a HashMap with a single entry holding a one-element list, and handed
        // to the stream with tag 11. The result is cast back to the map type before being stored.
        if(cache_mText == null){
            cache_mText = new HashMap<String, ArrayList<String>>();
            ArrayList<String> textList = new ArrayList<String>();
            textList.add("");
            cache_mText.put("", textList);
        }
        setMText((Map<String, ArrayList<String>>) _is.a(cache_mText, 11, false));
        // Same pattern for the list under tag 13: a one-element list created on first use and
        // reused on later reads.
        if(cache_vDecorationUrl == null){
            cache_vDecorationUrl = new ArrayList<String>();
            cache_vDecorationUrl.add("");
        }
        setVDecorationUrl((ArrayList<String>) _is.a(cache_vDecorationUrl, 13, false));
        setILevelType(_is.a(iLevelType, 14, false));
        setSTraceSource(_is.a(15, false));
        setBIsShowContent(_is.a(bIsShowContent, 16, false));
        setIUserLevel(_is.a(iUserLevel, 17, false));
        setSGamePlayUrl(_is.a(18, false));
    }

    @Override
    public void display(StringBuilder _os, int _level){
        // Labels appear in declaration order, matching the field order used in equals and
        // hashCode.
        new JceDisplayer(_os, _level).a(lRoomId, "lRoomId").a(lUserId, "lUserId").a(sNick, "sNick").a(sAvatarUrl, "sAvatarUrl").a(sVerticalUrlWeb, "sVerticalUrlWeb").a(sVerticalUrlApp, "sVerticalUrlApp").a(sAdrMP4Url, "sAdrMP4Url").a(sIosMP4Url, "sIosMP4Url").a(sWebMP4Url, "sWebMP4Url").a(iEffectShowTime, "iEffectShowTime").a(iEffectType, "iEffectType").a(mText, "mText").a(vDecorationUrl, "vDecorationUrl").a(iLevelType, "iLevelType").a(sTraceSource, "sTraceSource").a(bIsShowContent, "bIsShowContent").a(iUserLevel, "iUserLevel").a(sGamePlayUrl, "sGamePlayUrl");
    }


    public final static Parcelable.Creator<NoRankUserEnterRoomNotice> CREATOR = new Parcelable.Creator<NoRankUserEnterRoomNotice>()
    {
        @Override
        public NoRankUserEnterRoomNotice createFromParcel(Parcel _is){
            // Reads the single byte array that writeToParcel stored and decodes it into a freshly
            // built default instance.
            byte []tmpBuffer = _is.createByteArray();
            JceInputStream in = new JceInputStream();
            in.a(tmpBuffer);
            NoRankUserEnterRoomNotice _t = new NoRankUserEnterRoomNotice();
            _t.readFrom(in);
            return _t;
        }

        @Override
        public NoRankUserEnterRoomNotice[] newArray(int size){
            // Follows the Parcelable convention: an array of the requested size with every slot
            // null.
            return new NoRankUserEnterRoomNotice[size];
        }
    };

    @Override
    public int describeContents(){
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int flags){
        // Encodes through writeTo first, so null fields skipped there are also absent from the
        // parcel bytes.
        JceOutputStream tmpJos = new JceOutputStream();
        writeTo(tmpJos);
        byte []tmpBuffer = tmpJos.b();
        _out.writeByteArray(tmpBuffer);
    }

    public String fullClassName(){
        return "com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice";
    }

    /**
     * Returns a Nimo-prefixed name that differs from the Java package path returned by
     * fullClassName.
     */
    public String className(){
        return "Nimo.NoRankUserEnterRoomNotice";
    }

}
