/*
 * Holds the fifteen values of a push-information request and converts them to and from the JCE
 * wire form. writeTo and readFrom walk the fields in the same order and give each one the same
 * number, from 0 to 14. writeToParcel and CREATOR reuse that pair, so a parcel carries only one
 * byte array. equals, hashCode and display go over the same fields. A new field therefore has to
 * be added to all five methods and to both constructors, with a fresh number. The static cache
 * objects are shared by every instance and are created on the first readFrom.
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

public class GetPushInfoReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom and then reused, across all instances, as the object passed to
     * the read call for number 0.
     */
    static UserId cache_user;
    /**
     * Same lazy, shared pattern as cache_user, used for the read of number 5.
     */
    static StreamInfo cache_tStreamInfo;
    static int cache_eUseType;
    public UserId         user         = null;              // 用户
    public long           lRoomId      = 0l;                // 房间ID
    /**
     * Starts true, unlike the other two flags, which start false.
     */
    public boolean        bCreateNew   = true;
    /*是否需要"踢"人*/
    public boolean        bKickOther   = false;
    /*推送URL的用处*/
    public int            eUseType     = EPushUrlType.APP.getCode();
    public StreamInfo     tStreamInfo  = null;              // 直播相关信息
    public String         sRegion      = "";
    public String         sNetwork     = "";
    public String         sNetvender   = "";
    public String         sDevice      = "";   // 设备型号
    public String         sCpu         = "";
    public int			  iMem		   = 0;	// 内存容量
    public String         sGpu         = "";
    public int            iHWACC		   = 0;
    public boolean        bNotRepush   = false;

    /**
     * Reassigns each field its own initializer value, so a new instance holds exactly the declared
     * defaults: null user and stream info, zero numbers, empty strings and bCreateNew true.
     * CREATOR relies on this before calling readFrom.
     */
    public GetPushInfoReq() {
    	setUser(this.user);
    	setLRoomId(this.lRoomId);
    	setBCreateNew(this.bCreateNew);
    	setBKickOther(this.bKickOther);
    	setEUseType(this.eUseType);
    	setTStreamInfo(this.tStreamInfo);
    	setSRegion(this.sRegion);
    	setSNetwork(this.sNetwork);
    	setSNetvender(this.sNetvender);
    	setSDevice(this.sDevice);
    	setSCpu(this.sCpu);
    	setIMem(this.iMem);
    	setSGpu(this.sGpu);
    	setIHWACC(this.iHWACC);
    	setBNotRepush(this.bNotRepush);
    }

	/**
	 * Sets every field through its setter, in declaration order. Null is accepted for any
	 * reference argument, and writeTo then leaves that field out.
	 */
	public GetPushInfoReq(UserId user, long roomId, boolean createNew, boolean kickOther, int urlType,
                          StreamInfo tStreamInfo, String region, String network, String netvender,
                          String device, String cpu, int mem, String gpu, int hwacc, boolean notRepush) {
    	setUser(user);
    	setLRoomId(roomId);
    	setBCreateNew(createNew);
    	setBKickOther(kickOther);
    	setEUseType(urlType);
    	setTStreamInfo(tStreamInfo);
    	setSRegion(region);
    	setSNetwork(network);
    	setSNetvender(netvender);
    	setSDevice(device);
    	setSCpu(cpu);
    	setIMem(mem);
    	setSGpu(gpu);
    	setIHWACC(hwacc);
    	setBNotRepush(notRepush);
    }

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean getBCreateNew() {
        return bCreateNew;
    }

    public void setBCreateNew(boolean bCreateNew) {
        this.bCreateNew = bCreateNew;
    }

    public boolean getBKickOther() {
        return bKickOther;
    }

    public void setBKickOther(boolean bKickOther) {
        this.bKickOther = bKickOther;
    }

    public int getEUseType() {
        return eUseType;
    }

    public void setEUseType(int eUseType) {
        this.eUseType = eUseType;
    }

    public StreamInfo getTStreamInfo() {
        return tStreamInfo;
    }

    public void setTStreamInfo(StreamInfo tStreamInfo) {
        this.tStreamInfo = tStreamInfo;
    }

    public String getSRegion() {
        return sRegion;
    }

    public void setSRegion(String sRegion) {
        this.sRegion = sRegion;
    }

    public String getSNetwork() {
        return sNetwork;
    }

    public void setSNetwork(String sNetwork) {
        this.sNetwork = sNetwork;
    }

    public String getSNetvender() {
        return sNetvender;
    }

    public void setSNetvender(String sNetvender) {
        this.sNetvender = sNetvender;
    }

    public String getSDevice() {
        return sDevice;
    }

    public void setSDevice(String sDevice) {
        this.sDevice = sDevice;
    }

    public String getSCpu() {
        return sCpu;
    }

    public void setSCpu(String sCpu) {
        this.sCpu = sCpu;
    }

    public int getIMem() {
        return iMem;
    }

    public void setIMem(int iMem) {
        this.iMem = iMem;
    }

    public String getSGpu() {
        return sGpu;
    }

    public void setSGpu(String sGpu) {
        this.sGpu = sGpu;
    }

    public int getIHWACC() {
        return iHWACC;
    }

    public void setIHWACC(int iHWACC) {
        this.iHWACC = iHWACC;
    }

    public boolean getBNotRepush() {
        return bNotRepush;
    }

    public void setBNotRepush(boolean bNotRepush) {
        this.bNotRepush = bNotRepush;
    }

    /**
     * Two requests are equal only when their runtime classes are identical and all fifteen fields
     * match through JceUtil.a. Fields are checked in declaration order, and the first mismatch
     * returns false, so a subclass instance is never equal to a plain one.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetPushInfoReq that = (GetPushInfoReq) o;

        if (!JceUtil.a(this.user, that.user)) return false;
        if (!JceUtil.a(this.lRoomId, that.lRoomId)) return false;
        if (!JceUtil.a(this.bCreateNew, that.bCreateNew)) return false;
        if (!JceUtil.a(this.bKickOther, that.bKickOther)) return false;
        if (!JceUtil.a(this.eUseType, that.eUseType)) return false;
        if (!JceUtil.a(this.tStreamInfo, that.tStreamInfo)) return false;
        if (!JceUtil.a(this.sRegion, that.sRegion)) return false;
        if (!JceUtil.a(this.sNetwork, that.sNetwork)) return false;
        if (!JceUtil.a(this.sNetvender, that.sNetvender)) return false;
        if (!JceUtil.a(this.sDevice, that.sDevice)) return false;
        if (!JceUtil.a(this.sCpu, that.sCpu)) return false;
        if (!JceUtil.a(this.iMem, that.iMem)) return false;
        if (!JceUtil.a(this.sGpu, that.sGpu)) return false;
        if (!JceUtil.a(this.iHWACC, that.iHWACC)) return false;
        if (!JceUtil.a(this.bNotRepush, that.bNotRepush)) return false;

        return true;
    }

    public int hashCode() {
        // Builds one int per field, in the order equals checks them, and combines them with
        // Arrays.hashCode. Keep both lists in step so that equal objects keep equal hashes.
        return Arrays.hashCode(new int[]{
            JceUtil.a(this.user),
            JceUtil.a(this.lRoomId),
            JceUtil.a(this.bCreateNew),
            JceUtil.a(this.bKickOther),
            JceUtil.a(this.eUseType),
            JceUtil.a(this.tStreamInfo),
            JceUtil.a(this.sRegion),
            JceUtil.a(this.sNetwork),
            JceUtil.a(this.sNetvender),
            JceUtil.a(this.sDevice),
            JceUtil.a(this.sCpu),
            JceUtil.a(this.iMem),
            JceUtil.a(this.sGpu),
            JceUtil.a(this.iHWACC),
            JceUtil.a(this.bNotRepush)
        });
    }

    /**
     * Returns whatever super.clone produces, typed as Object, so callers must cast it back to
     * GetPushInfoReq.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Null reference fields are skipped, so user, tStreamInfo and the six strings may be absent
     * from the output. The numbers and flags are always passed. Each call passes the field's
     * number, and readFrom must use that same number for the same field.
     */
    public void writeTo(JceOutputStream _os) {
    	if (this.user != null) {
    		_os.a(user, 0);
    	}
    	_os.a(lRoomId, 1);
    	_os.a(bCreateNew, 2);
    	_os.a(bKickOther, 3);
    	_os.a(eUseType, 4);
    	if (this.tStreamInfo != null) {
    		_os.a(tStreamInfo, 5);
    	}
    	if (this.sRegion != null) {
    		_os.c(sRegion, 6);
    	}
    	if (this.sNetwork != null) {
    		_os.c(sNetwork, 7);
    	}
    	if (this.sNetvender != null) {
    		_os.c(sNetvender, 8);
    	}
    	if (this.sDevice != null) {
    		_os.c(sDevice, 9);
    	}
    	if (this.sCpu != null) {
    		_os.c(sCpu, 10);
    	}
    	_os.a(iMem, 11);
    	if (this.sGpu != null) {
    		_os.c(sGpu, 12);
    	}
    	_os.a(iHWACC, 13);
    	_os.a(bNotRepush, 14);
    }

    /**
     * Reads the fields back with the numbers writeTo used and assigns each one through its setter,
     * in order from 0 to 14. A number changed in one of the two methods has to be changed in the
     * other.
     */
    public void readFrom(JceInputStream _is) {
        // Built once and kept in a static field, so every instance and every later read shares
        // this same object.
        if (GetPushInfoReq.cache_user == null) {
        	GetPushInfoReq.cache_user = new UserId();
        }
        this.setUser((UserId) _is.b(cache_user, 0, false));
        // Each primitive read receives the field's current value along with its number. On an
        // instance built by CREATOR that value is the initializer default, for example 0 here and
        // true for bCreateNew.
        this.setLRoomId(_is.a(lRoomId, 1, false));
        this.setBCreateNew(_is.a(bCreateNew, 2, false));
        this.setBKickOther(_is.a(bKickOther, 3, false));
        this.setEUseType(_is.a(eUseType, 4, false));
        if (GetPushInfoReq.cache_tStreamInfo == null) {
        	GetPushInfoReq.cache_tStreamInfo = new StreamInfo();
        }
        this.setTStreamInfo((StreamInfo) _is.b(cache_tStreamInfo, 5, false));
        // String reads pass only the number and the flag, with no current value.
        this.setSRegion(_is.a(6, false));
        this.setSNetwork(_is.a(7, false));
        this.setSNetvender(_is.a(8, false));
        this.setSDevice(_is.a(9, false));
        this.setSCpu(_is.a(10, false));
        this.setIMem(_is.a(iMem, 11, false));
        this.setSGpu(_is.a(12, false));
        this.setIHWACC(_is.a(iHWACC, 13, false));
        this.setBNotRepush(_is.a(bNotRepush, 14, false));
    }

    /**
     * Appends every field with its name to the builder at the given nesting level, in the same
     * order writeTo uses.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.user, "user");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.bCreateNew, "bCreateNew");
        _ds.a(this.bKickOther, "bKickOther");
        _ds.a(this.eUseType, "eUseType");
        _ds.a(this.tStreamInfo, "tStreamInfo");
        _ds.a(this.sRegion, "sRegion");
        _ds.a(this.sNetwork, "sNetwork");
        _ds.a(this.sNetvender, "sNetvender");
        _ds.a(this.sDevice, "sDevice");
        _ds.a(this.sCpu, "sCpu");
        _ds.a(this.iMem, "iMem");
        _ds.a(this.sGpu, "sGpu");
        _ds.a(this.iHWACC, "iHWACC");
        _ds.a(this.bNotRepush, "bNotRepush");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into a fresh stream, then writes the result as a single byte
     * array. The flags argument is not consulted.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

	/**
	 * Android looks up this public static CREATOR to rebuild the object. The raw Creator's
	 * createFromParcel and newArray forward to the typed helpers below.
	 */
	public static final Creator<GetPushInfoReq> CREATOR = new Creator() {
        // Reverses writeToParcel: it takes the byte array from the parcel, loads it into a new
        // input stream, then fills a default-constructed request with readFrom. The parcel must
        // have been written by this class's writeToParcel, or the field numbers will not line up.
        public GetPushInfoReq readPushInfoReqFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();

            _is.a(parcel.createByteArray());
            GetPushInfoReq _r = new GetPushInfoReq();
            _r.readFrom(_is);
            return _r;
        }

        // Returns an array of the requested size whose slots are all null, as the Parcelable array
        // contract expects.
        public GetPushInfoReq[] createPushInfoReqArray(int size) {
            return new GetPushInfoReq[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return readPushInfoReqFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return createPushInfoReqArray(size);
        }
    };

    /**
     * Fixed name string for this struct. The prefix is part of the literal, not derived from the
     * package.
     */
    public String className() {
        return "Nimo.GetPushInfoReq";
    }

    /**
     * Must equal the Java package plus the class name, so it has to change whenever the class is
     * moved or renamed.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetPushInfoReq";
    }
}
