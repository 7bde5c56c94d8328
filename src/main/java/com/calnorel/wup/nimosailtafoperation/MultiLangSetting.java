/*
 * Holds one map from String keys to String values and moves it through
 * JceOutputStream/JceInputStream bytes and Android parcels. writeTo passes the map with number 0
 * only when it is non-null. readFrom asks for number 0 and replaces the whole map with what the
 * stream returns. writeToParcel stores the output of writeTo, and CREATOR runs readFrom on a fresh
 * instance. The static cache_multiLangMap is built once and then shared by every instance.
 */
package com.calnorel.wup.nimosailtafoperation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MultiLangSetting extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built on the first readFrom with exactly one String-to-String entry, then passed to the
     * stream on every later read by any instance.
     */
    static Map<String, String> cache_multiLangMap;
    public static final Parcelable.Creator<MultiLangSetting> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public MultiLangSetting readFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            MultiLangSetting multiLangSetting = new MultiLangSetting();
            multiLangSetting.readFrom(jceInputStream);
            return multiLangSetting;
        }

        public MultiLangSetting[] createArray(int size) {
            return new MultiLangSetting[size];
        }
    };

    public Map<String, String> multiLangMap = null;

    public MultiLangSetting() {
        // Leaves the map null, so writeTo passes nothing until a map is set.
        setMultiLangMap(null);
    }

    public MultiLangSetting(Map<String, String> multiLangMap) {
        setMultiLangMap(multiLangMap);
    }

    public Map<String, String> getMultiLangMap() {
        return this.multiLangMap;
    }

    public void setMultiLangMap(Map<String, String> multiLangMap) {
        this.multiLangMap = multiLangMap;
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // With a single field, equality comes down to the result of JceUtil.a on the two maps,
        // once the identity, null and class checks pass.
        return JceUtil.a(this.multiLangMap, ((MultiLangSetting) o).multiLangMap);
    }

    public int hashCode() {
        // Arrays.hashCode over one value h gives 31 + h; for example h = 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.a(this.multiLangMap)});
    }

    public Object clone() {
        Object object;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            object = null;
        }
        return object;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.multiLangMap != null)
            stream.a(this.multiLangMap, 0);
    }

    public void readFrom(JceInputStream stream) {
        if (cache_multiLangMap == null) {
            cache_multiLangMap = new HashMap<String, String>();
            cache_multiLangMap.put("", "");
        }
        // The cast is unchecked, and the returned map replaces the field instead of being merged
        // into an existing map.
        setMultiLangMap((Map<String, String>) stream.a(cache_multiLangMap, 0, false));
    }

    public void display(StringBuilder builder, int level) {
        (new JceDisplayer(builder, level)).a(this.multiLangMap, "multiLangMap");
    }

    /**
     * flags is not used; the parcel receives only the single byte array from writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "NimoSailTaf.MultiLangSetting";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailtafoperation.MultiLangSetting";
    }
}
