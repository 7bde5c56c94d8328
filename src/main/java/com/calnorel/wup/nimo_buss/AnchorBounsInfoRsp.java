/*
 * Holds a bonus status response for one user: current and next level ids, names and award amounts,
 * the gap and completion percentage, a time zone, three int flags and an optional config list.
 * Every amount, level and percentage is a String, so any arithmetic on them needs parsing by the
 * caller. writeTo and readFrom pair the seventeen fields with the integers 0 to 16 in declaration
 * order. writeToParcel and CREATOR wrap that stream in one byte array. A static
 * BounsConfigInfoList prototype is created on the first readFrom and shared by all instances.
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

public class AnchorBounsInfoRsp extends JceStruct implements Parcelable, Cloneable
{
    /**
     * The only long field; it is written with 0 and read back through a long cast.
     */
    public long udbUserId = 0L;

    /**
     * 当前数额
     */
    public String currAmount = "";

    /**
     * 业务Id
     */
    public int businessId = 0;

    /**
     * 当前等级id
     */
    public String currLevel = "";

    /**
     * Goes with currLevel and is written and read with 4, between the current level (3) and the
     * next level (5).
     */
    public String currAwardAmount = "";

    /**
     * 下一等级id
     */
    public String nextLevel = "";

    /**
     * Goes with nextLevel and is written and read with 6.
     */
    public String nextAwardAmount = "";

    /**
     * 升级差额
     */
    public String differenceAmount = "";

    /**
     * 完成百分比
     */
    public String percentageComplete = "";

    /**
     * 时区
     */
    public String timeZone = "";

    /**
     * 是否可升级
     */
    public int isUpgrade = 0;

    /**
     * 是否是白名单
     */
    public int isWhiteList = 0;

    /**
     * 是否已满级
     */
    public int isLvMax = 0;

    /**
     * The only nested struct. It stays null unless it is set or read, and while null writeTo emits
     * nothing for 13.
     */
    public BounsConfigInfoList bounsConfigInfoList = null;

    /**
     * 下一等级升级需要点数
     */
    public String nextLevelRequiredAmount = "";

    /**
     * 当前等级名字
     */
    public String currLevelName = "";

    /**
     * 下一等级名字
     */
    public String nextLevelName = "";


    /**
     * Pushes each initializer through its setter. The result is 0 for udbUserId and businessId,
     * empty strings for the eleven String fields, 0 for the three flags and a null config list.
     */
    public AnchorBounsInfoRsp()
    {
        setUdbUserId(udbUserId);
        setCurrAmount(currAmount);
        setBusinessId(businessId);
        setCurrLevel(currLevel);
        setCurrAwardAmount(currAwardAmount);
        setNextLevel(nextLevel);
        setNextAwardAmount(nextAwardAmount);
        setDifferenceAmount(differenceAmount);
        setPercentageComplete(percentageComplete);
        setTimeZone(timeZone);
        setIsUpgrade(isUpgrade);
        setIsWhiteList(isWhiteList);
        setIsLvMax(isLvMax);
        setBounsConfigInfoList(bounsConfigInfoList);
        setNextLevelRequiredAmount(nextLevelRequiredAmount);
        setCurrLevelName(currLevelName);
        setNextLevelName(nextLevelName);
    }

    /**
     * Parameters follow declaration order, which is also the wire order 0 to 16. Many adjacent
     * parameters are Strings, so swapped arguments still compile and silently land in the wrong
     * fields. No values are checked for null.
     */
    public AnchorBounsInfoRsp(long udbUserId, String currAmount, int businessId, String currLevel, String currAwardAmount, String nextLevel, String nextAwardAmount, String differenceAmount, String percentageComplete, String timeZone, int isUpgrade, int isWhiteList, int isLvMax, BounsConfigInfoList bounsConfigInfoList, String nextLevelRequiredAmount, String currLevelName, String nextLevelName)
    {
        setUdbUserId(udbUserId);
        setCurrAmount(currAmount);
        setBusinessId(businessId);
        setCurrLevel(currLevel);
        setCurrAwardAmount(currAwardAmount);
        setNextLevel(nextLevel);
        setNextAwardAmount(nextAwardAmount);
        setDifferenceAmount(differenceAmount);
        setPercentageComplete(percentageComplete);
        setTimeZone(timeZone);
        setIsUpgrade(isUpgrade);
        setIsWhiteList(isWhiteList);
        setIsLvMax(isLvMax);
        setBounsConfigInfoList(bounsConfigInfoList);
        setNextLevelRequiredAmount(nextLevelRequiredAmount);
        setCurrLevelName(currLevelName);
        setNextLevelName(nextLevelName);
    }

    public long getUdbUserId()
    {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId)
    {
        this.udbUserId = udbUserId;
    }

    public String getCurrAmount()
    {
        return currAmount;
    }

    public void setCurrAmount(String currAmount)
    {
        this.currAmount = currAmount;
    }

    public int getBusinessId()
    {
        return businessId;
    }

    public void setBusinessId(int businessId)
    {
        this.businessId = businessId;
    }

    public String getCurrLevel()
    {
        return currLevel;
    }

    public void setCurrLevel(String currLevel)
    {
        this.currLevel = currLevel;
    }

    public String getCurrAwardAmount()
    {
        return currAwardAmount;
    }

    public void setCurrAwardAmount(String currAwardAmount)
    {
        this.currAwardAmount = currAwardAmount;
    }

    public String getNextLevel()
    {
        return nextLevel;
    }

    public void setNextLevel(String nextLevel)
    {
        this.nextLevel = nextLevel;
    }

    public String getNextAwardAmount()
    {
        return nextAwardAmount;
    }

    public void setNextAwardAmount(String nextAwardAmount)
    {
        this.nextAwardAmount = nextAwardAmount;
    }

    public String getDifferenceAmount()
    {
        return differenceAmount;
    }

    public void setDifferenceAmount(String differenceAmount)
    {
        this.differenceAmount = differenceAmount;
    }

    public String getPercentageComplete()
    {
        return percentageComplete;
    }

    public void setPercentageComplete(String percentageComplete)
    {
        this.percentageComplete = percentageComplete;
    }

    public String getTimeZone()
    {
        return timeZone;
    }

    public void setTimeZone(String timeZone)
    {
        this.timeZone = timeZone;
    }

    public int getIsUpgrade()
    {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade)
    {
        this.isUpgrade = isUpgrade;
    }

    public int getIsWhiteList()
    {
        return isWhiteList;
    }

    public void setIsWhiteList(int isWhiteList)
    {
        this.isWhiteList = isWhiteList;
    }

    public int getIsLvMax()
    {
        return isLvMax;
    }

    public void setIsLvMax(int isLvMax)
    {
        this.isLvMax = isLvMax;
    }

    public BounsConfigInfoList getBounsConfigInfoList()
    {
        return bounsConfigInfoList;
    }

    public void setBounsConfigInfoList(BounsConfigInfoList bounsConfigInfoList)
    {
        this.bounsConfigInfoList = bounsConfigInfoList;
    }

    public String getNextLevelRequiredAmount()
    {
        return nextLevelRequiredAmount;
    }

    public void setNextLevelRequiredAmount(String nextLevelRequiredAmount)
    {
        this.nextLevelRequiredAmount = nextLevelRequiredAmount;
    }

    public String getCurrLevelName()
    {
        return currLevelName;
    }

    public void setCurrLevelName(String currLevelName)
    {
        this.currLevelName = currLevelName;
    }

    public String getNextLevelName()
    {
        return nextLevelName;
    }

    public void setNextLevelName(String nextLevelName)
    {
        this.nextLevelName = nextLevelName;
    }


    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) {
            return true;
        }
        if (_o == null || getClass() != _o.getClass()) {
            return false;
        }
        AnchorBounsInfoRsp _t = (AnchorBounsInfoRsp) _o;
        // Compares all seventeen fields in declaration order and stops at the first pair whose
        // helper result is false. The getClass check above means a subclass instance never
        // compares equal.
        return JceUtil.a(udbUserId, _t.udbUserId)
               && JceUtil.a(currAmount, _t.currAmount)
               && JceUtil.a(businessId, _t.businessId)
               && JceUtil.a(currLevel, _t.currLevel)
               && JceUtil.a(currAwardAmount, _t.currAwardAmount)
               && JceUtil.a(nextLevel, _t.nextLevel)
               && JceUtil.a(nextAwardAmount, _t.nextAwardAmount)
               && JceUtil.a(differenceAmount, _t.differenceAmount)
               && JceUtil.a(percentageComplete, _t.percentageComplete)
               && JceUtil.a(timeZone, _t.timeZone)
               && JceUtil.a(isUpgrade, _t.isUpgrade)
               && JceUtil.a(isWhiteList, _t.isWhiteList)
               && JceUtil.a(isLvMax, _t.isLvMax)
               && JceUtil.a(bounsConfigInfoList, _t.bounsConfigInfoList)
               && JceUtil.a(nextLevelRequiredAmount, _t.nextLevelRequiredAmount)
               && JceUtil.a(currLevelName, _t.currLevelName)
               && JceUtil.a(nextLevelName, _t.nextLevelName)
               ;
    }

    @Override
    public int hashCode()
    {
        // Folds seventeen helper values with h = 31*h + e, starting at 1. Int arithmetic wraps on
        // overflow, and changing the order of entries changes the hash.
        return Arrays.hashCode(new int[] {
                   JceUtil.a(udbUserId),
                   JceUtil.a(currAmount),
                   JceUtil.a(businessId),
                   JceUtil.a(currLevel),
                   JceUtil.a(currAwardAmount),
                   JceUtil.a(nextLevel),
                   JceUtil.a(nextAwardAmount),
                   JceUtil.a(differenceAmount),
                   JceUtil.a(percentageComplete),
                   JceUtil.a(timeZone),
                   JceUtil.a(isUpgrade),
                   JceUtil.a(isWhiteList),
                   JceUtil.a(isLvMax),
                   JceUtil.a(bounsConfigInfoList),
                   JceUtil.a(nextLevelRequiredAmount),
                   JceUtil.a(currLevelName),
                   JceUtil.a(nextLevelName)
               });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // Returns null if the superclass clone throws CloneNotSupportedException, because the
            // exception is swallowed.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    // Parcelable interface
    public static final Creator<AnchorBounsInfoRsp> CREATOR = new Creator<AnchorBounsInfoRsp>() {
        public AnchorBounsInfoRsp createFromParcel(Parcel _in) {
            return createFromParcelBytes(_in);
        }

        public AnchorBounsInfoRsp[] newArray(int size) {
            return createArray(size);
        }

        public AnchorBounsInfoRsp createFromParcelBytes(Parcel _in) {
            // Reads back the single byte array that writeToParcel wrote. The instance starts from
            // its default values before readFrom replaces all seventeen fields.
            byte[] _content = _in.createByteArray();
            final JceInputStream _ios = new JceInputStream();
            _ios.a(_content);
            final AnchorBounsInfoRsp _ret = new AnchorBounsInfoRsp();
            _ret.readFrom(_ios);
            return _ret;
        }

        public AnchorBounsInfoRsp[] createArray(int size) {
            // Every slot of the returned array starts out null.
            return new AnchorBounsInfoRsp[size];
        }
    };

    public int describeContents() {
        // Zero tells the Parcelable machinery that the flattened form holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel _out, int _flag) {
        final JceOutputStream _oos = new JceOutputStream();
        // The whole struct becomes one byte array, so the parcel layout depends only on writeTo.
        writeTo(_oos);
        _out.writeByteArray(_oos.b());
    }

    public String className() {
        // A dotted name separate from the Java package name returned by fullClassName.
        return "NimoBuss.AnchorBounsInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorBounsInfoRsp";
    }

    // writeable interface
    public void writeTo(JceOutputStream _os) {
        // The long and the four ints (0, 2, 10, 11 and 12) are always written. Each String or
        // struct field is skipped when null.
        _os.a(udbUserId, 0);
        if (null != currAmount)
            _os.c(currAmount, 1);
        _os.a(businessId, 2);
        if (null != currLevel)
            _os.c(currLevel, 3);
        if (null != currAwardAmount)
            _os.c(currAwardAmount, 4);
        if (null != nextLevel)
            _os.c(nextLevel, 5);
        if (null != nextAwardAmount)
            _os.c(nextAwardAmount, 6);
        if (null != differenceAmount)
            _os.c(differenceAmount, 7);
        if (null != percentageComplete)
            _os.c(percentageComplete, 8);
        if (null != timeZone)
            _os.c(timeZone, 9);
        _os.a(isUpgrade, 10);
        _os.a(isWhiteList, 11);
        _os.a(isLvMax, 12);
        // A null config list writes nothing for 13, and a later readFrom then resolves that field
        // through the shared prototype.
        if (null != bounsConfigInfoList)
            _os.a(bounsConfigInfoList, 13);
        if (null != nextLevelRequiredAmount)
            _os.c(nextLevelRequiredAmount, 14);
        if (null != currLevelName)
            _os.c(currLevelName, 15);
        if (null != nextLevelName)
            _os.c(nextLevelName, 16);
    }

    // readable interface
    static BounsConfigInfoList cache_bounsConfigInfoList;
    public void readFrom(JceInputStream _is) {
        // Reads in the same integer order as writeTo. Each primitive read passes the field's
        // current value as its first argument, which is 0 on an instance built by CREATOR.
        setUdbUserId( (long) _is.a(udbUserId, 0, false));
        setCurrAmount( _is.a(1, false));
        setBusinessId( (int) _is.a(businessId, 2, false));
        setCurrLevel( _is.a(3, false));
        setCurrAwardAmount( _is.a(4, false));
        setNextLevel( _is.a(5, false));
        setNextAwardAmount( _is.a(6, false));
        setDifferenceAmount( _is.a(7, false));
        setPercentageComplete( _is.a(8, false));
        setTimeZone( _is.a(9, false));
        setIsUpgrade( (int) _is.a(isUpgrade, 10, false));
        setIsWhiteList( (int) _is.a(isWhiteList, 11, false));
        setIsLvMax( (int) _is.a(isLvMax, 12, false));
        // The prototype is created only here, between reading 12 and 13, and then reused by every
        // later read on any instance.
        if (cache_bounsConfigInfoList == null) {
            cache_bounsConfigInfoList = new BounsConfigInfoList();
        }
        setBounsConfigInfoList( (BounsConfigInfoList) _is.b(cache_bounsConfigInfoList, 13, false));
        setNextLevelRequiredAmount( _is.a(14, false));
        setCurrLevelName( _is.a(15, false));
        setNextLevelName( _is.a(16, false));
    }

    // displayable interface
    public void display(StringBuilder _os, int _level) {
        // Prints all seventeen fields under their Java names, in declaration order, at the given
        // nesting level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(udbUserId, "udbUserId");
        _ds.a(currAmount, "currAmount");
        _ds.a(businessId, "businessId");
        _ds.a(currLevel, "currLevel");
        _ds.a(currAwardAmount, "currAwardAmount");
        _ds.a(nextLevel, "nextLevel");
        _ds.a(nextAwardAmount, "nextAwardAmount");
        _ds.a(differenceAmount, "differenceAmount");
        _ds.a(percentageComplete, "percentageComplete");
        _ds.a(timeZone, "timeZone");
        _ds.a(isUpgrade, "isUpgrade");
        _ds.a(isWhiteList, "isWhiteList");
        _ds.a(isLvMax, "isLvMax");
        _ds.a(bounsConfigInfoList, "bounsConfigInfoList");
        _ds.a(nextLevelRequiredAmount, "nextLevelRequiredAmount");
        _ds.a(currLevelName, "currLevelName");
        _ds.a(nextLevelName, "nextLevelName");
    }

}
