/*
 * Holds one recommendation response (a live room list view, an int type, a team name and a reason)
 * and moves it between Java objects, a JCE byte stream and an Android Parcel. writeTo and readFrom
 * pair each field with the same integer, 0 to 3. The Parcel path reuses that pairing:
 * writeToParcel serializes through writeTo into one byte array, and CREATOR builds a default
 * instance and fills it through readFrom. readFrom shares one lazily built static room-list
 * prototype across all instances.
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

public class AnchorAssociateRecommendRsp extends JceStruct implements Parcelable, Cloneable
{
    public LiveRoomListView liveRoomList = null;

    /**
     * 关联类型
     */
    public int associateType = 0;

    /**
     * 战队榜名称
     */
    public String teamName = "";

    /**
     * 推荐理由
     */
    public String recommendReason = "";


    /**
     * Passes each field's own initializer back through its setter. A new instance therefore has a
     * null room list, type 0 and two empty strings, which is the state readFrom starts from when
     * CREATOR builds it.
     */
    public AnchorAssociateRecommendRsp()
    {
        setLiveRoomList(liveRoomList);
        setAssociateType(associateType);
        setTeamName(teamName);
        setRecommendReason(recommendReason);
    }

    /**
     * Stores the arguments as given, with no null checks; a null room list or string is later
     * skipped by writeTo rather than failing.
     */
    public AnchorAssociateRecommendRsp(LiveRoomListView liveRoomList, int associateType, String teamName, String recommendReason)
    {
        setLiveRoomList(liveRoomList);
        setAssociateType(associateType);
        setTeamName(teamName);
        setRecommendReason(recommendReason);
    }

    public LiveRoomListView getLiveRoomList()
    {
        return liveRoomList;
    }

    public void setLiveRoomList(LiveRoomListView liveRoomList)
    {
        this.liveRoomList = liveRoomList;
    }

    public int getAssociateType()
    {
        return associateType;
    }

    public void setAssociateType(int associateType)
    {
        this.associateType = associateType;
    }

    public String getTeamName()
    {
        return teamName;
    }

    public void setTeamName(String teamName)
    {
        this.teamName = teamName;
    }

    public String getRecommendReason()
    {
        return recommendReason;
    }

    public void setRecommendReason(String recommendReason)
    {
        this.recommendReason = recommendReason;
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
        AnchorAssociateRecommendRsp _t = (AnchorAssociateRecommendRsp) _o;
        // Checks the fields in declaration order and short-circuits at the first pair whose
        // JceUtil helper result is false. The exact class match above means a subclass instance
        // never equals this type.
        return JceUtil.a(liveRoomList, _t.liveRoomList)
               && JceUtil.a(associateType, _t.associateType)
               && JceUtil.a(teamName, _t.teamName)
               && JceUtil.a(recommendReason, _t.recommendReason)
               ;
    }

    @Override
    public int hashCode()
    {
        // Arrays.hashCode starts from h = 1 and folds each helper value as 31*h + e, so reordering
        // these four entries changes the hash of every instance.
        return Arrays.hashCode(new int[] {
                   JceUtil.a(liveRoomList),
                   JceUtil.a(associateType),
                   JceUtil.a(teamName),
                   JceUtil.a(recommendReason)
               });
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            // If the superclass clone throws CloneNotSupportedException, the exception is
            // swallowed and null is returned, so callers must handle a null result.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    // Parcelable interface
    public static final Creator<AnchorAssociateRecommendRsp> CREATOR = new Creator<AnchorAssociateRecommendRsp>() {
        public AnchorAssociateRecommendRsp createFromParcel(Parcel _in) {
            return createFromParcelBytes(_in);
        }

        public AnchorAssociateRecommendRsp[] newArray(int size) {
            return createArray(size);
        }

        public AnchorAssociateRecommendRsp createFromParcelBytes(Parcel _in) {
            // The parcel holds exactly one byte array, the one writeToParcel writes, so both sides
            // must change together.
            byte[] _content = _in.createByteArray();
            final JceInputStream _ios = new JceInputStream();
            _ios.a(_content);
            final AnchorAssociateRecommendRsp _ret = new AnchorAssociateRecommendRsp();
            _ret.readFrom(_ios);
            return _ret;
        }

        public AnchorAssociateRecommendRsp[] createArray(int size) {
            // Every slot of the returned array starts out null.
            return new AnchorAssociateRecommendRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _out, int _flag) {
        final JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        // A field must be written and read with the same integer, or it is lost on the round trip
        // through CREATOR.
        _out.writeByteArray(_oos.b());
    }

    public String className() {
        return "NimoBuss.AnchorAssociateRecommendRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp";
    }

    // writeable interface
    public void writeTo(JceOutputStream _os) {
        // Null object and string fields are left out of the stream, while the int is always
        // written.
        if (null != liveRoomList)
            _os.a(liveRoomList, 0);
        _os.a(associateType, 1);
        if (null != teamName)
            _os.c(teamName, 2);
        if (null != recommendReason)
            _os.c(recommendReason, 3);
    }

    // readable interface
    static LiveRoomListView cache_liveRoomList;
    public void readFrom(JceInputStream _is) {
        // Built only on the first readFrom call, then reused by every instance as the argument
        // passed when reading field 0.
        if (cache_liveRoomList == null) {
            cache_liveRoomList = new LiveRoomListView();
        }
        setLiveRoomList( (LiveRoomListView) _is.b(cache_liveRoomList, 0, false));
        // Passes the current associateType as the first argument, which is 0 on an instance built
        // by CREATOR.
        setAssociateType( (int) _is.a(associateType, 1, false));
        setTeamName( _is.a(2, false));
        setRecommendReason( _is.a(3, false));
    }

    // displayable interface
    public void display(StringBuilder _os, int _level) {
        // Prints the fields under their Java names, in declaration order, at the given nesting
        // level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(liveRoomList, "liveRoomList");
        _ds.a(associateType, "associateType");
        _ds.a(teamName, "teamName");
        _ds.a(recommendReason, "recommendReason");
    }

}
