/*
 * Carries six response fields (a nested LiveRoomView, an int type and four strings) and converts
 * them to and from the Jce stream form using numbers 0 through 5. writeToParcel stores the writeTo
 * output as a byte array, and CREATOR reads it back through readFrom into a default instance.
 * equals and hashCode cover all six fields. readFrom reuses one static LiveRoomView,
 * cache_liveRoomView, across every instance.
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

public class ExitRoomRecommendResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts null, and writeTo leaves it out while it is null.
     */
    public LiveRoomView liveRoomView = null;
    public String text = "";
    /**
     * type is the only primitive field, so it is the only one writeTo emits in every case.
     */
    public int type = 0;
    public String title = "";
    public String bannerTitle = "";
    public String bannerText = "";

    /**
     * Each setter gets the field's own default, leaving a null liveRoomView, a zero type and four
     * empty strings.
     */
    public ExitRoomRecommendResponse() {
        setLiveRoomView(this.liveRoomView);
        setText(this.text);
        setType(this.type);
        setTitle(this.title);
        setBannerTitle(this.bannerTitle);
        setBannerText(this.bannerText);
    }

    /**
     * Stores each argument unchanged; nulls pass through and only affect which fields writeTo
     * emits.
     */
    public ExitRoomRecommendResponse(LiveRoomView liveRoomView, String text, int type, String title, String bannerTitle, String bannerText) {
        setLiveRoomView(liveRoomView);
        setText(text);
        setType(type);
        setTitle(title);
        setBannerTitle(bannerTitle);
        setBannerText(bannerText);
    }

    @Override
    public boolean equals(Object pojo) {
        if (this == pojo) {
            return true;
        }
        // Uses getClass equality, so instances of a subclass never compare equal to this class.
        if (pojo == null || getClass() != pojo.getClass()) {
            return false;
        }
        ExitRoomRecommendResponse other = (ExitRoomRecommendResponse) pojo;
        // Fields are compared in declaration order through JceUtil.a, stopping at the first pair
        // that fails.
        if (JceUtil.a(this.liveRoomView, other.liveRoomView) && JceUtil.a(this.text, other.text) && JceUtil.a(this.type, other.type) && JceUtil.a(this.title, other.title) && JceUtil.a(this.bannerTitle, other.bannerTitle) && JceUtil.a(this.bannerText, other.bannerText)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Positions 0 to 5 follow the field order, and the result of Arrays.hashCode depends on
        // that order.
        Object[] values = new Object[6];
        values[0] = Integer.valueOf(JceUtil.a(this.liveRoomView));
        values[1] = Integer.valueOf(JceUtil.a(this.text));
        values[2] = Integer.valueOf(JceUtil.a(this.type));
        values[3] = Integer.valueOf(JceUtil.a(this.title));
        values[4] = Integer.valueOf(JceUtil.a(this.bannerTitle));
        values[5] = Integer.valueOf(JceUtil.a(this.bannerText));
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException turns into a null result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ExitRoomRecommendResponse";
    }

    public String className() {
        return "NimoBuss.ExitRoomRecommendResponse";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // For a fresh default object every field except liveRoomView is written, since the strings
        // start empty, not null.
        if (this.liveRoomView != null) {
            jceOutputStream.a(this.liveRoomView, 0);
        }
        if (this.text != null) {
            jceOutputStream.c(this.text, 1);
        }
        jceOutputStream.a(this.type, 2);
        if (this.title != null) {
            jceOutputStream.c(this.title, 3);
        }
        if (this.bannerTitle != null) {
            jceOutputStream.c(this.bannerTitle, 4);
        }
        if (this.bannerText != null) {
            jceOutputStream.c(this.bannerText, 5);
        }
    }

    /**
     * Shared by all instances and created on the first readFrom, then passed to every later read
     * at number 0.
     */
    static LiveRoomView cache_liveRoomView;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_liveRoomView == null) {
            cache_liveRoomView = new LiveRoomView();
        }
        setLiveRoomView((LiveRoomView)jceInputStream.b(cache_liveRoomView, 0, false));
        // String fields are read by number only, while type also passes its current value.
        setText(jceInputStream.a(1, false));
        setType(jceInputStream.a(this.type, 2, false));
        setTitle(jceInputStream.a(3, false));
        setBannerTitle(jceInputStream.a(4, false));
        setBannerText(jceInputStream.a(5, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.liveRoomView, "liveRoomView");
        jceDisplayer.a(this.text, "text");
        jceDisplayer.a(this.type, "type");
        jceDisplayer.a(this.title, "title");
        jceDisplayer.a(this.bannerTitle, "bannerTitle");
        jceDisplayer.a(this.bannerText, "bannerText");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel receives a single byte array, which CREATOR passes back to readFrom.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.b());
    }

    /**
     * Rebuilds an object by loading the byte array into a JceInputStream, creating a default
     * instance and calling readFrom.
     */
    public static final Parcelable.Creator<ExitRoomRecommendResponse> CREATOR = new Parcelable.Creator<ExitRoomRecommendResponse>() {
        public ExitRoomRecommendResponse createFromParcel(Parcel source) {
            JceInputStream is = new JceInputStream();
            is.a(source.createByteArray());
            ExitRoomRecommendResponse ret = new ExitRoomRecommendResponse();
            ret.readFrom(is);
            return ret;
        }        public ExitRoomRecommendResponse[] newArray(int size) {
            return new ExitRoomRecommendResponse[size];
        }
    };

    public LiveRoomView getLiveRoomView() {
        return liveRoomView;
    }    public void setLiveRoomView(LiveRoomView liveRoomView) {
        this.liveRoomView = liveRoomView;
    }    public String getText() {
        return text;
    }    public void setText(String text) {
        this.text = text;
    }    public int getType() {
        return type;
    }    public void setType(int type) {
        this.type = type;
    }    public String getTitle() {
        return title;
    }    public void setTitle(String title) {
        this.title = title;
    }    public String getBannerTitle() {
        return bannerTitle;
    }    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }    public String getBannerText() {
        return bannerText;
    }    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }
}
