/*
 * Holds a response record of a room id, a sequence id, an optional LotteryNodeData, an error code
 * and a node count, and converts it to and from a JceOutputStream/JceInputStream and an Android
 * Parcel. writeToParcel runs writeTo into a fresh JceOutputStream and stores the resulting bytes
 * as one byte array. CREATOR reads that array back and calls readFrom on a new instance. Both
 * paths therefore depend on writeTo and readFrom using the same numbers, 0 to 4, for the same
 * fields.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryMultiNodeLotteryRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static and created lazily by readFrom, so a single LotteryNodeData is shared by every
     * instance of this class. readFrom passes it to the stream for number 2 in place of the
     * instance's own tLotteryNode.
     */
    static LotteryNodeData cache_tLotteryNode;
    public static final Creator<QueryMultiNodeLotteryRsp> CREATOR = new Creator<QueryMultiNodeLotteryRsp>() {
        public QueryMultiNodeLotteryRsp createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public QueryMultiNodeLotteryRsp[] newArray(int size) {
            return createArray(size);
        }

        // Reverses writeToParcel: the parcel must hold one byte array written by it. The array is
        // loaded into a new JceInputStream and decoded by readFrom into a default-constructed
        // instance.
        public QueryMultiNodeLotteryRsp readFromParcel(Parcel _aParcel) {
            byte[] _bytes = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.a(_bytes);
            QueryMultiNodeLotteryRsp _jceStruct = new QueryMultiNodeLotteryRsp();
            _jceStruct.readFrom(_jis);
            return _jceStruct;
        }

        public QueryMultiNodeLotteryRsp[] createArray(int _aSize) {
            return new QueryMultiNodeLotteryRsp[_aSize];
        }
    };
    public int iErrorCode;
    public int iNodeNum;
    public long lRoomId;
    public long lSeqId;
    public LotteryNodeData tLotteryNode;

    public String className() {
        return "Nimo.QueryMultiNodeLotteryRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp";
    }

    /**
     * Every field is zeroed or nulled and then passed through the setters, which only assign, so
     * the result has no LotteryNodeData.
     */
    public QueryMultiNodeLotteryRsp() {
        this.lRoomId = 0;
        this.lSeqId = 0;
        this.tLotteryNode = null;
        this.iErrorCode = 0;
        this.iNodeNum = 0;
        setLRoomId(this.lRoomId);
        setLSeqId(this.lSeqId);
        setTLotteryNode(this.tLotteryNode);
        setIErrorCode(this.iErrorCode);
        setINodeNum(this.iNodeNum);
    }

    public QueryMultiNodeLotteryRsp(long lRoomId, long lSeqId, LotteryNodeData tLotteryNode, int iErrorCode, int iNodeNum) {
        this.lRoomId = 0;
        this.lSeqId = 0;
        this.tLotteryNode = null;
        this.iErrorCode = 0;
        this.iNodeNum = 0;
        setLRoomId(lRoomId);
        setLSeqId(lSeqId);
        setTLotteryNode(tLotteryNode);
        setIErrorCode(iErrorCode);
        setINodeNum(iNodeNum);
    }

    public boolean equals(Object _aobj) {
        if (this == _aobj) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance never equals an instance of this
        // class, even with identical fields.
        if (_aobj == null || getClass() != _aobj.getClass()) {
            return false;
        }
        QueryMultiNodeLotteryRsp _jcePokcetStruct = (QueryMultiNodeLotteryRsp) _aobj;
        // Checks the same five fields, in the same order, that hashCode uses. A new field must be
        // added here, in hashCode, and in writeTo, readFrom and display.
        if (!JceUtil.a((long) this.lRoomId, (long) _jcePokcetStruct.lRoomId) || !JceUtil.a((long) this.lSeqId, (long) _jcePokcetStruct.lSeqId) || !JceUtil.a(this.tLotteryNode, _jcePokcetStruct.tLotteryNode) || !JceUtil.a(this.iErrorCode, _jcePokcetStruct.iErrorCode) || !JceUtil.a(this.iNodeNum, _jcePokcetStruct.iNodeNum)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lRoomId), JceUtil.a(this.lSeqId), JceUtil.a(this.tLotteryNode),
                JceUtil.a(this.iErrorCode), JceUtil.a(this.iNodeNum)});
    }

    public Object clone() {
        try {
            // Object.clone copies shallowly, so the clone and the original share the same
            // LotteryNodeData object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _jos) {
        _jos.a(this.lRoomId, 0);
        _jos.a(this.lSeqId, 1);
        // When tLotteryNode is null, nothing is passed for number 2, so a default-constructed
        // record contributes only numbers 0, 1, 3 and 4.
        if (this.tLotteryNode != null) {
            _jos.a(this.tLotteryNode, 2);
        }
        _jos.a(this.iErrorCode, 3);
        _jos.a(this.iNodeNum, 4);
    }

    public void readFrom(JceInputStream _jis) {
        // Each current field value goes in as the first argument, and the result is stored through
        // the matching setter.
        setLRoomId(_jis.a(this.lRoomId, 0, false));
        setLSeqId(_jis.a(this.lSeqId, 1, false));
        if (cache_tLotteryNode == null) {
            cache_tLotteryNode = new LotteryNodeData();
        }
        setTLotteryNode((LotteryNodeData) _jis.b(cache_tLotteryNode, 2, false));
        setIErrorCode(_jis.a(this.iErrorCode, 3, false));
        setINodeNum(_jis.a(this.iNodeNum, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _jds = new JceDisplayer(_os, _level);
        _jds.a(this.lRoomId, "lRoomId");
        _jds.a(this.lSeqId, "lSeqId");
        _jds.a(this.tLotteryNode, "tLotteryNode");
        _jds.a(this.iErrorCode, "iErrorCode");
        _jds.a(this.iNodeNum, "iNodeNum");
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLSeqId() {
        return this.lSeqId;
    }

    public void setLSeqId(long lSeqId) {
        this.lSeqId = lSeqId;
    }

    public LotteryNodeData getTLotteryNode() {
        return this.tLotteryNode;
    }

    public void setTLotteryNode(LotteryNodeData tLotteryNode) {
        this.tLotteryNode = tLotteryNode;
    }

    public int getIErrorCode() {
        return this.iErrorCode;
    }

    public void setIErrorCode(int iErrorCode) {
        this.iErrorCode = iErrorCode;
    }

    public int getINodeNum() {
        return this.iNodeNum;
    }

    public void setINodeNum(int iNodeNum) {
        this.iNodeNum = iNodeNum;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, so the parcel carries one byte array that CREATOR decodes with
     * readFrom; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.b());
    }
}
