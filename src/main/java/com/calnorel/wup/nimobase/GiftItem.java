/*
 * Carries one record of 24 fields (numbers, strings, a boolean, two lists, a byte-array map and
 * nested GiftResource and GiftPlay structs) and converts it between Java objects, JCE streams and
 * Android Parcels. writeTo and readFrom walk the fields in one fixed order and pair each field
 * with a number from 0 to 23. The two methods must stay in step for a written record to read back
 * into the right fields. writeToParcel wraps the writeTo output as a single byte array, and
 * CREATOR reverses this by building a fresh instance and calling readFrom. equals, hashCode and
 * display cover the same 24 fields.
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

/**
 * Every field is public and also has a plain getter and setter, so callers may set fields directly
 * and bypass the setters.
 */
public class GiftItem extends JceStruct implements Parcelable,Cloneable
{
    public int iGiftId = 0;

    public String sGiftName = "";

    public String sGiftDesc = "";

    public int iCostDiamond = 0;

    public int iCostCoin = 0;

    /**
     * Null by default, and writeTo leaves number 5 out while it is null. The same holds for
     * tGiftResource, tGiftPlay, vGiftPlay and mExtraData at numbers 8, 9, 12 and 15.
     */
    public ArrayList<Integer> vSelectNum = null;

    public int iWeight = 0;

    public int iMaxNum = 0;

    public GiftResource tGiftResource = null;

    public GiftPlay tGiftPlay = null;

    public int iShowType = 0;

    /**
     * The numeric fields all start at 0, but this field starts true, so a no-argument instance
     * reports bIsNew true until something sets it.
     */
    public boolean bIsNew = true;

    public ArrayList<GiftPlay> vGiftPlay = null;

    public int iSpecialId = 0;

    public int iCostBean = 0;

    /**
     * Keys are Integer and values are raw byte arrays stored by reference, so a caller that keeps
     * the map or one of its arrays can still change what this object holds.
     */
    public Map<Integer, byte[]> mExtraData = null;

    public int iPayType = 0;

    public int iGiftPrice = 0;

    public int iSubScript = 0;

    public long lAvailableStartTime = 0;

    public long lAvailableEndTime = 0;

    public long lAvailableRemainSec = 0;

    public int iTimeShelf = 0;

    public int iFCoin = 0;

	/**
	 * Rebuilds instances from a Parcel written by writeToParcel. It is the static CREATOR field
	 * that Android's Parcelable contract looks up.
	 */
	public static final Creator<GiftItem> CREATOR = new Creator() {
		public Object createFromParcel(Parcel source) {
			return readGiftItem(source);
		}

		public Object[] newArray(int size) {
			return newGiftItemArray(size);
		}

		public GiftItem readGiftItem(Parcel parcel) {
			// Takes the one byte array that writeToParcel wrote, so this read must stay matched to
			// that single writeByteArray call.
			byte[] array = parcel.createByteArray();
			JceInputStream jceInputStream = new JceInputStream();
			jceInputStream.a(array);
			// Always a new object; readFrom then assigns all 24 fields through their setters.
			GiftItem giftItem = new GiftItem();
			giftItem.readFrom(jceInputStream);
			return giftItem;
		}

		// Returns an array of the requested size whose slots are all null, as Parcel array reading
		// expects.
		public GiftItem[] newGiftItemArray(int size) {
			return new GiftItem[size];
		}
	};
    /**
     * Passes each field's initializer value back through its setter, so a new instance holds the
     * declared defaults: zeros, empty strings, bIsNew true, and null lists, map and nested
     * structs.
     */
    public GiftItem() {
        
        this.setIGiftId(this.iGiftId);
        
        this.setSGiftName(this.sGiftName);
        
        this.setSGiftDesc(this.sGiftDesc);
        
        this.setICostDiamond(this.iCostDiamond);
        
        this.setICostCoin(this.iCostCoin);
        
        this.setVSelectNum(this.vSelectNum);
        
        this.setIWeight(this.iWeight);
        
        this.setIMaxNum(this.iMaxNum);
        
        this.setTGiftResource(this.tGiftResource);
        
        this.setTGiftPlay(this.tGiftPlay);
        
        this.setIShowType(this.iShowType);
        
        this.setBIsNew(this.bIsNew);
        
        this.setVGiftPlay(this.vGiftPlay);
        
        this.setISpecialId(this.iSpecialId);
        
        this.setICostBean(this.iCostBean);
        
        this.setMExtraData(this.mExtraData);
        
        this.setIPayType(this.iPayType);
        
        this.setIGiftPrice(this.iGiftPrice);
        
        this.setISubScript(this.iSubScript);
        
        this.setLAvailableStartTime(this.lAvailableStartTime);
        
        this.setLAvailableEndTime(this.lAvailableEndTime);
        
        this.setLAvailableRemainSec(this.lAvailableRemainSec);
        
        this.setITimeShelf(this.iTimeShelf);
        
        this.setIFCoin(this.iFCoin);
        
    }
    /**
     * Takes all 24 values in field order and stores each through its setter without checks or
     * copies. A null string, collection or struct stays null and is then skipped by writeTo.
     */
    public GiftItem(int iGiftId, String sGiftName, String sGiftDesc, int iCostDiamond, int iCostCoin, ArrayList<Integer> vSelectNum, int iWeight, int iMaxNum, GiftResource tGiftResource, GiftPlay tGiftPlay, int iShowType, boolean bIsNew, ArrayList<GiftPlay> vGiftPlay, int iSpecialId, int iCostBean, Map<Integer, byte[]> mExtraData, int iPayType, int iGiftPrice, int iSubScript, long lAvailableStartTime, long lAvailableEndTime, long lAvailableRemainSec, int iTimeShelf, int iFCoin) {
        
        this.setIGiftId(iGiftId);
        
        this.setSGiftName(sGiftName);
        
        this.setSGiftDesc(sGiftDesc);
        
        this.setICostDiamond(iCostDiamond);
        
        this.setICostCoin(iCostCoin);
        
        this.setVSelectNum(vSelectNum);
        
        this.setIWeight(iWeight);
        
        this.setIMaxNum(iMaxNum);
        
        this.setTGiftResource(tGiftResource);
        
        this.setTGiftPlay(tGiftPlay);
        
        this.setIShowType(iShowType);
        
        this.setBIsNew(bIsNew);
        
        this.setVGiftPlay(vGiftPlay);
        
        this.setISpecialId(iSpecialId);
        
        this.setICostBean(iCostBean);
        
        this.setMExtraData(mExtraData);
        
        this.setIPayType(iPayType);
        
        this.setIGiftPrice(iGiftPrice);
        
        this.setISubScript(iSubScript);
        
        this.setLAvailableStartTime(lAvailableStartTime);
        
        this.setLAvailableEndTime(lAvailableEndTime);
        
        this.setLAvailableRemainSec(lAvailableRemainSec);
        
        this.setITimeShelf(iTimeShelf);
        
        this.setIFCoin(iFCoin);
        
    }
    /**
     * These accessors read and write the fields directly. Lists, the map and nested structs are
     * shared by reference with the caller, so later changes to a list passed in show up in this
     * object.
     */
    public int getIGiftId() {
        return iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public String getSGiftName() {
        return sGiftName;
    }

    public void setSGiftName(String sGiftName) {
        this.sGiftName = sGiftName;
    }

    public String getSGiftDesc() {
        return sGiftDesc;
    }

    public void setSGiftDesc(String sGiftDesc) {
        this.sGiftDesc = sGiftDesc;
    }

    public int getICostDiamond() {
        return iCostDiamond;
    }

    public void setICostDiamond(int iCostDiamond) {
        this.iCostDiamond = iCostDiamond;
    }

    public int getICostCoin() {
        return iCostCoin;
    }

    public void setICostCoin(int iCostCoin) {
        this.iCostCoin = iCostCoin;
    }

    public ArrayList<Integer> getVSelectNum() {
        return vSelectNum;
    }

    public void setVSelectNum(ArrayList<Integer> vSelectNum) {
        this.vSelectNum = vSelectNum;
    }

    public int getIWeight() {
        return iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public int getIMaxNum() {
        return iMaxNum;
    }

    public void setIMaxNum(int iMaxNum) {
        this.iMaxNum = iMaxNum;
    }

    public GiftResource getTGiftResource() {
        return tGiftResource;
    }

    public void setTGiftResource(GiftResource tGiftResource) {
        this.tGiftResource = tGiftResource;
    }

    public GiftPlay getTGiftPlay() {
        return tGiftPlay;
    }

    public void setTGiftPlay(GiftPlay tGiftPlay) {
        this.tGiftPlay = tGiftPlay;
    }

    public int getIShowType() {
        return iShowType;
    }

    public void setIShowType(int iShowType) {
        this.iShowType = iShowType;
    }

    public boolean getBIsNew() {
        return bIsNew;
    }

    public void setBIsNew(boolean bIsNew) {
        this.bIsNew = bIsNew;
    }

    public ArrayList<GiftPlay> getVGiftPlay() {
        return vGiftPlay;
    }

    public void setVGiftPlay(ArrayList<GiftPlay> vGiftPlay) {
        this.vGiftPlay = vGiftPlay;
    }

    public int getISpecialId() {
        return iSpecialId;
    }

    public void setISpecialId(int iSpecialId) {
        this.iSpecialId = iSpecialId;
    }

    public int getICostBean() {
        return iCostBean;
    }

    public void setICostBean(int iCostBean) {
        this.iCostBean = iCostBean;
    }

    public Map<Integer, byte[]> getMExtraData() {
        return mExtraData;
    }

    public void setMExtraData(Map<Integer, byte[]> mExtraData) {
        this.mExtraData = mExtraData;
    }

    public int getIPayType() {
        return iPayType;
    }

    public void setIPayType(int iPayType) {
        this.iPayType = iPayType;
    }

    public int getIGiftPrice() {
        return iGiftPrice;
    }

    public void setIGiftPrice(int iGiftPrice) {
        this.iGiftPrice = iGiftPrice;
    }

    public int getISubScript() {
        return iSubScript;
    }

    public void setISubScript(int iSubScript) {
        this.iSubScript = iSubScript;
    }

    public long getLAvailableStartTime() {
        return lAvailableStartTime;
    }

    public void setLAvailableStartTime(long lAvailableStartTime) {
        this.lAvailableStartTime = lAvailableStartTime;
    }

    public long getLAvailableEndTime() {
        return lAvailableEndTime;
    }

    public void setLAvailableEndTime(long lAvailableEndTime) {
        this.lAvailableEndTime = lAvailableEndTime;
    }

    public long getLAvailableRemainSec() {
        return lAvailableRemainSec;
    }

    public void setLAvailableRemainSec(long lAvailableRemainSec) {
        this.lAvailableRemainSec = lAvailableRemainSec;
    }

    public int getITimeShelf() {
        return iTimeShelf;
    }

    public void setITimeShelf(int iTimeShelf) {
        this.iTimeShelf = iTimeShelf;
    }

    public int getIFCoin() {
        return iFCoin;
    }

    public void setIFCoin(int iFCoin) {
        this.iFCoin = iFCoin;
    }
    /**
     * Returns a fixed name that differs from the Java path returned by fullClassName. Both are
     * string literals, so renaming or moving the class leaves them unchanged unless they are
     * edited too.
     */
    public String className() {
        return "Nimo.GiftItem";
    }
    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftItem";
    }
	/**
	 * Two items are equal only if they have exactly the same runtime class and every one of the 24
	 * fields passes its JceUtil.a check. Because getClass is compared, a subclass instance never
	 * equals a plain GiftItem.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if ((obj == null) || (getClass() != obj.getClass()))
			return false;
		GiftItem giftItem = (GiftItem) obj;
		return ((JceUtil.a(this.iGiftId, giftItem.iGiftId))
				&& (JceUtil.a(this.sGiftName, giftItem.sGiftName))
				&& (JceUtil.a(this.sGiftDesc, giftItem.sGiftDesc))
				&& (JceUtil.a(this.iCostDiamond, giftItem.iCostDiamond))
				&& (JceUtil.a(this.iCostCoin, giftItem.iCostCoin))
				&& (JceUtil.a(this.vSelectNum, giftItem.vSelectNum))
				&& (JceUtil.a(this.iWeight, giftItem.iWeight))
				&& (JceUtil.a(this.iMaxNum, giftItem.iMaxNum))
				&& (JceUtil.a(this.tGiftResource, giftItem.tGiftResource))
				&& (JceUtil.a(this.tGiftPlay, giftItem.tGiftPlay))
				&& (JceUtil.a(this.iShowType, giftItem.iShowType))
				&& (JceUtil.a(this.bIsNew, giftItem.bIsNew))
				&& (JceUtil.a(this.vGiftPlay, giftItem.vGiftPlay))
				&& (JceUtil.a(this.iSpecialId, giftItem.iSpecialId))
				&& (JceUtil.a(this.iCostBean, giftItem.iCostBean))
				&& (JceUtil.a(this.mExtraData, giftItem.mExtraData))
				&& (JceUtil.a(this.iPayType, giftItem.iPayType))
				&& (JceUtil.a(this.iGiftPrice, giftItem.iGiftPrice))
				&& (JceUtil.a(this.iSubScript, giftItem.iSubScript))
				&& (JceUtil.a(this.lAvailableStartTime, giftItem.lAvailableStartTime))
				&& (JceUtil.a(this.lAvailableEndTime, giftItem.lAvailableEndTime))
				&& (JceUtil.a(this.lAvailableRemainSec, giftItem.lAvailableRemainSec))
				&& (JceUtil.a(this.iTimeShelf, giftItem.iTimeShelf))
				&& (JceUtil.a(this.iFCoin, giftItem.iFCoin)));
	}  
    /**
     * Feeds the same 24 fields as equals, each through JceUtil.a, into Arrays.hashCode, which
     * folds them as 31 * result + value starting from 1. A field added to equals but not here, or
     * the reverse, breaks the equals/hashCode contract.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.a(this.iGiftId),
                JceUtil.a(this.sGiftName),
                JceUtil.a(this.sGiftDesc),
                JceUtil.a(this.iCostDiamond),
                JceUtil.a(this.iCostCoin),
                JceUtil.a(this.vSelectNum),
                JceUtil.a(this.iWeight),
                JceUtil.a(this.iMaxNum),
                JceUtil.a(this.tGiftResource),
                JceUtil.a(this.tGiftPlay),
                JceUtil.a(this.iShowType),
                JceUtil.a(this.bIsNew),
                JceUtil.a(this.vGiftPlay),
                JceUtil.a(this.iSpecialId),
                JceUtil.a(this.iCostBean),
                JceUtil.a(this.mExtraData),
                JceUtil.a(this.iPayType),
                JceUtil.a(this.iGiftPrice),
                JceUtil.a(this.iSubScript),
                JceUtil.a(this.lAvailableStartTime),
                JceUtil.a(this.lAvailableEndTime),
                JceUtil.a(this.lAvailableRemainSec),
                JceUtil.a(this.iTimeShelf),
                JceUtil.a(this.iFCoin)
        });
    }
    /**
     * Delegates to super.clone(). If that throws CloneNotSupportedException, the catch leaves o
     * null and the method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }
    /**
     * Writes the fields in declaration order, each with its own number from 0 to 23. readFrom uses
     * the same numbers, so changing a number here without changing it there sends written values
     * into the wrong field on reading.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iGiftId, 0);
        // String and object fields are passed only when non-null, so a null field leaves its
        // number out of the output. The int, long and boolean fields are always written.
        if(this.sGiftName != null) {
            _os.c(this.sGiftName, 1);
        }
        if(this.sGiftDesc != null) {
            _os.c(this.sGiftDesc, 2);
        }
        
        // The numbers run without gaps from 0 to 23, and each field keeps its position whether or
        // not it is written.
        _os.a(this.iCostDiamond, 3);
        
        _os.a(this.iCostCoin, 4);
        if(this.vSelectNum != null) {
            _os.a(this.vSelectNum, 5);
        }
        
        _os.a(this.iWeight, 6);
        
        _os.a(this.iMaxNum, 7);
        if(this.tGiftResource != null) {
            _os.a(this.tGiftResource, 8);
        }
        if(this.tGiftPlay != null) {
            _os.a(this.tGiftPlay, 9);
        }
        
        _os.a(this.iShowType, 10);
        
        _os.a(this.bIsNew, 11);
        if(this.vGiftPlay != null) {
            _os.a(this.vGiftPlay, 12);
        }
        
        _os.a(this.iSpecialId, 13);
        
        _os.a(this.iCostBean, 14);
        if(this.mExtraData != null) {
            _os.a(this.mExtraData, 15);
        }
        
        _os.a(this.iPayType, 16);
        
        _os.a(this.iGiftPrice, 17);
        
        _os.a(this.iSubScript, 18);
        
        // The three long fields go out as numbers 19, 20 and 21 and are read back into their long
        // setters at the same numbers.
        _os.a(this.lAvailableStartTime, 19);
        
        _os.a(this.lAvailableEndTime, 20);
        
        _os.a(this.lAvailableRemainSec, 21);
        
        _os.a(this.iTimeShelf, 22);
        
        _os.a(this.iFCoin, 23);
    }

    /**
     * Static objects shared by every GiftItem and every readFrom call. Each is created on first
     * need inside readFrom and is never replaced afterward.
     */
    static ArrayList<Integer> cache_vSelectNum;
    static GiftResource cache_tGiftResource;
    static GiftPlay cache_tGiftPlay;
    static ArrayList<GiftPlay> cache_vGiftPlay;
    static Map<Integer, byte[]> cache_mExtraData;
    /**
     * Reads the fields in the same order and with the same numbers as writeTo, storing each
     * through its setter. Every read passes false as its last argument, and the scalar reads also
     * pass the field's current value.
     */
    public void readFrom(JceInputStream _is) {
        this.setIGiftId(_is.a(this.iGiftId, 0, false));
        this.setSGiftName(_is.a(1, false));
        this.setSGiftDesc(_is.a(2, false));
        this.setICostDiamond(_is.a(this.iCostDiamond, 3, false));
        this.setICostCoin(_is.a(this.iCostCoin, 4, false));
        // Built once with a single element 0 and then reused. Because it is static, the list
        // created by one instance's first read serves all later reads by any instance.
        if(cache_vSelectNum == null) {
            cache_vSelectNum = new ArrayList<Integer>();
            cache_vSelectNum.add(0);
        }
        this.setVSelectNum((ArrayList<Integer>)_is.a(cache_vSelectNum, 5, false));
        this.setIWeight(_is.a(this.iWeight, 6, false));
        this.setIMaxNum(_is.a(this.iMaxNum, 7, false));
        if(cache_tGiftResource == null) {
            cache_tGiftResource = new GiftResource();
        }
        // Nested structs go through the stream's b method, whereas lists, the map, strings and
        // scalars go through a.
        this.setTGiftResource((GiftResource)_is.b(cache_tGiftResource, 8, false));
        if(cache_tGiftPlay == null) {
            cache_tGiftPlay = new GiftPlay();
        }
        this.setTGiftPlay((GiftPlay)_is.b(cache_tGiftPlay, 9, false));
        this.setIShowType(_is.a(this.iShowType, 10, false));
        this.setBIsNew(_is.a(this.bIsNew, 11, false));
        if(cache_vGiftPlay == null) {
            cache_vGiftPlay = new ArrayList<GiftPlay>();
            cache_vGiftPlay.add(new GiftPlay());
        }
        this.setVGiftPlay((ArrayList<GiftPlay>)_is.a(cache_vGiftPlay, 12, false));
        this.setISpecialId(_is.a(this.iSpecialId, 13, false));
        this.setICostBean(_is.a(this.iCostBean, 14, false));
        // Built once with one entry, key 0 mapped to the one-byte array {0}, and then kept for all
        // later reads.
        if(cache_mExtraData == null) {
            cache_mExtraData = new HashMap<Integer, byte[]>();
            byte[] _mValue_0 = {0};
            cache_mExtraData.put(0, _mValue_0);
        }
        this.setMExtraData((Map<Integer, byte[]>)_is.a(cache_mExtraData, 15, false));
        this.setIPayType(_is.a(this.iPayType, 16, false));
        this.setIGiftPrice(_is.a(this.iGiftPrice, 17, false));
        this.setISubScript(_is.a(this.iSubScript, 18, false));
        this.setLAvailableStartTime(_is.a(this.lAvailableStartTime, 19, false));
        this.setLAvailableEndTime(_is.a(this.lAvailableEndTime, 20, false));
        this.setLAvailableRemainSec(_is.a(this.lAvailableRemainSec, 21, false));
        this.setITimeShelf(_is.a(this.iTimeShelf, 22, false));
        this.setIFCoin(_is.a(this.iFCoin, 23, false));
    }
    /**
     * Hands each of the 24 fields with its name, in writeTo order, to a JceDisplayer built over
     * the caller's StringBuilder and level. Output goes into _os and nothing is returned.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iGiftId, "iGiftId");
        _ds.a(this.sGiftName, "sGiftName");
        _ds.a(this.sGiftDesc, "sGiftDesc");
        _ds.a(this.iCostDiamond, "iCostDiamond");
        _ds.a(this.iCostCoin, "iCostCoin");
        _ds.a(this.vSelectNum, "vSelectNum");
        _ds.a(this.iWeight, "iWeight");
        _ds.a(this.iMaxNum, "iMaxNum");
        _ds.a(this.tGiftResource, "tGiftResource");
        _ds.a(this.tGiftPlay, "tGiftPlay");
        _ds.a(this.iShowType, "iShowType");
        _ds.a(this.bIsNew, "bIsNew");
        _ds.a(this.vGiftPlay, "vGiftPlay");
        _ds.a(this.iSpecialId, "iSpecialId");
        _ds.a(this.iCostBean, "iCostBean");
        _ds.a(this.mExtraData, "mExtraData");
        _ds.a(this.iPayType, "iPayType");
        _ds.a(this.iGiftPrice, "iGiftPrice");
        _ds.a(this.iSubScript, "iSubScript");
        _ds.a(this.lAvailableStartTime, "lAvailableStartTime");
        _ds.a(this.lAvailableEndTime, "lAvailableEndTime");
        _ds.a(this.lAvailableRemainSec, "lAvailableRemainSec");
        _ds.a(this.iTimeShelf, "iTimeShelf");
        _ds.a(this.iFCoin, "iFCoin");
    }
    /**
     * Returns 0, so the Parcel is told this object carries no special contents such as file
     * descriptors.
     */
    @SuppressWarnings("deprecation")
	@Override
    public int describeContents() {
        return 0;
    }
	/**
	 * Ignores flags and writes the whole writeTo output as one byte array. CREATOR's readGiftItem
	 * reads that array back, so any extra write added here must be matched there.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.b());
	}
}
