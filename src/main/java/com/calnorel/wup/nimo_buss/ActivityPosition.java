/*
 * Holds fifteen values (one long, nine ints and five strings) and moves them between Jce stream
 * form, an Android Parcel and a text dump. writeTo and readFrom pair each field with a number from
 * 0 to 14, which must stay the same on both sides. Parceling goes through the same stream code:
 * writeToParcel stores writeTo's output as one byte array, and CREATOR turns that array back into
 * a new instance via readFrom. equals, hashCode and display each walk all fifteen fields in the
 * same declaration order.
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

public class ActivityPosition extends JceStruct implements Parcelable,Cloneable {

    /**
     * Fields are declared in the order of their numbers, 0 for id through 14 for remindStrategy; a
     * new field needs a new number in writeTo, readFrom, equals, hashCode and display.
     */
    public long id = 0L;
    public int activityPosition = 0;
    /**
     * Each string starts as "" rather than null, so a default instance writes all five strings.
     */
    public String picture = "";
    public int pushDeviceType = 0;
    public int redirect = 0;
    public String redirectUrl = "";
    public int status = 0;
    public String title = "";
    public int weight = 0;
    public int jump = 0;
    public String activityType = "";
    public int remindType = 0;
    public String iconUrl = "";
    public String tips = "";
    public int remindStrategy = 0;

    /**
     * Re-applies the declared defaults through the setters, so a new instance has zero numbers and
     * empty strings.
     */
    public ActivityPosition() {
        setId(id);
        setActivityPosition(activityPosition);
        setPicture(picture);
        setPushDeviceType(pushDeviceType);
        setRedirect(redirect);
        setRedirectUrl(redirectUrl);
        setStatus(status);
        setTitle(title);
        setWeight(weight);
        setJump(jump);
        setActivityType(activityType);
        setRemindType(remindType);
        setIconUrl(iconUrl);
        setTips(tips);
        setRemindStrategy(remindStrategy);
    }

    /**
     * Takes all fifteen values in number order; strings are stored as given, null included, and a
     * null string is later left out by writeTo.
     */
    public ActivityPosition(long id, int activityPosition, String picture, int pushDeviceType, int redirect, String redirectUrl, int status, String title, int weight, int jump, String activityType, int remindType, String iconUrl, String tips, int remindStrategy) {
        this.setId(id);
        this.setActivityPosition(activityPosition);
        this.setPicture(picture);
        this.setPushDeviceType(pushDeviceType);
        this.setRedirect(redirect);
        this.setRedirectUrl(redirectUrl);
        this.setStatus(status);
        this.setTitle(title);
        this.setWeight(weight);
        this.setJump(jump);
        this.setActivityType(activityType);
        this.setRemindType(remindType);
        this.setIconUrl(iconUrl);
        this.setTips(tips);
        this.setRemindStrategy(remindStrategy);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getActivityPosition() {
        return activityPosition;
    }

    public void setActivityPosition(int activityPosition) {
        this.activityPosition = activityPosition;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getPushDeviceType() {
        return pushDeviceType;
    }

    public void setPushDeviceType(int pushDeviceType) {
        this.pushDeviceType = pushDeviceType;
    }

    public int getRedirect() {
        return redirect;
    }

    public void setRedirect(int redirect) {
        this.redirect = redirect;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getJump() {
        return jump;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getRemindType() {
        return remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getRemindStrategy() {
        return remindStrategy;
    }

    public void setRemindStrategy(int remindStrategy) {
        this.remindStrategy = remindStrategy;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // The exact-class test means a subclass instance never equals an ActivityPosition, even
        // when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        ActivityPosition that = (ActivityPosition) o;

        // Fields are compared one by one in number order, and the first mismatch returns false.
        if (!JceUtil.a(id, that.id)) return false;
        if (!JceUtil.a(activityPosition, that.activityPosition)) return false;
        if (!JceUtil.a(picture, that.picture)) return false;
        if (!JceUtil.a(pushDeviceType, that.pushDeviceType)) return false;
        if (!JceUtil.a(redirect, that.redirect)) return false;
        if (!JceUtil.a(redirectUrl, that.redirectUrl)) return false;
        if (!JceUtil.a(status, that.status)) return false;
        if (!JceUtil.a(title, that.title)) return false;
        if (!JceUtil.a(weight, that.weight)) return false;
        if (!JceUtil.a(jump, that.jump)) return false;
        if (!JceUtil.a(activityType, that.activityType)) return false;
        if (!JceUtil.a(remindType, that.remindType)) return false;
        if (!JceUtil.a(iconUrl, that.iconUrl)) return false;
        if (!JceUtil.a(tips, that.tips)) return false;
        if (!JceUtil.a(remindStrategy, that.remindStrategy)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash fills one slot of a fifteen-entry array, and Arrays.hashCode folds it
        // as 31 * result + entry starting from 1; for example {2, 3} gives (31 + 2) * 31 + 3 =
        // 1026. Because the slots follow the same fields as equals, equal objects get equal
        // hashes.
        int[] result = {                 JceUtil.a(id),
                JceUtil.a(activityPosition),
                JceUtil.a(picture),
                JceUtil.a(pushDeviceType),
                JceUtil.a(redirect),
                JceUtil.a(redirectUrl),
                JceUtil.a(status),
                JceUtil.a(title),
                JceUtil.a(weight),
                JceUtil.a(jump),
                JceUtil.a(activityType),
                JceUtil.a(remindType),
                JceUtil.a(iconUrl),
                JceUtil.a(tips),
                JceUtil.a(remindStrategy)
        };
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        // Object.clone copies fields shallowly, so the clone shares string references with this
        // one; if it throws, the exception is dropped and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream out) {

        // Numeric fields are always passed, while the five strings (numbers 2, 5, 7, 10, 12 and 13
        // here are mixed with them) go out only when non-null, so a null string leaves a gap in
        // the numbers.
        out.a(id, 0);
        out.a(activityPosition, 1);
        // Writing follows the number order, so a string added between numeric fields must keep its
        // place in this sequence.
        if (picture != null) {
            out.c(picture, 2);
        }
        out.a(pushDeviceType, 3);
        out.a(redirect, 4);
        if (redirectUrl != null) {
            out.c(redirectUrl, 5);
        }
        out.a(status, 6);
        if (title != null) {
            out.c(title, 7);
        }
        out.a(weight, 8);
        out.a(jump, 9);
        if (activityType != null) {
            out.c(activityType, 10);
        }
        out.a(remindType, 11);
        if (iconUrl != null) {
            out.c(iconUrl, 12);
        }
        if (tips != null) {
            out.c(tips, 13);
        }
        out.a(remindStrategy, 14);

    }

    public void readFrom(com.duowan.taf.jce.JceInputStream is) {

        // Each numeric read is handed the field's current value along with its number, while the
        // string reads get only the number and the false flag; the numbers here must match those
        // in writeTo one for one.
        this.setId(is.a(id, 0, false));
        this.setActivityPosition(is.a(activityPosition, 1, false));
        this.setPicture(is.a(2, false));
        this.setPushDeviceType(is.a(pushDeviceType, 3, false));
        this.setRedirect(is.a(redirect, 4, false));
        this.setRedirectUrl(is.a(5, false));
        this.setStatus(is.a(status, 6, false));
        this.setTitle(is.a(7, false));
        this.setWeight(is.a(weight, 8, false));
        this.setJump(is.a(jump, 9, false));
        this.setActivityType(is.a(10, false));
        this.setRemindType(is.a(remindType, 11, false));
        this.setIconUrl(is.a(12, false));
        this.setTips(is.a(13, false));
        this.setRemindStrategy(is.a(remindStrategy, 14, false));
    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer ds = new JceDisplayer(sb, level);
        // Feeds every field with its name to the displayer at the given indent level, in the same
        // order as the stream numbers.
        ds.a(id, "id");
        ds.a(activityPosition, "activityPosition");
        ds.a(picture, "picture");
        ds.a(pushDeviceType, "pushDeviceType");
        ds.a(redirect, "redirect");
        ds.a(redirectUrl, "redirectUrl");
        ds.a(status, "status");
        ds.a(title, "title");
        ds.a(weight, "weight");
        ds.a(jump, "jump");
        ds.a(activityType, "activityType");
        ds.a(remindType, "remindType");
        ds.a(iconUrl, "iconUrl");
        ds.a(tips, "tips");
        ds.a(remindStrategy, "remindStrategy");
    }

    public static final Parcelable.Creator<ActivityPosition> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel p) {
            return readFromParcel(p);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ActivityPosition readFromParcel(Parcel p) {
            // Reads exactly one byte array, the one writeToParcel stored, then builds a default
            // instance and fills it through readFrom.
            byte[] buffer = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            ActivityPosition vo = new ActivityPosition();
            vo.readFrom(jis);
            return vo;
        }

        // Creates a sized array of null references, as Parcelable.Creator expects.
        public ActivityPosition[] createArray(int size) {
            return new ActivityPosition[size];
        }
    };

    public void writeToParcel(Parcel p, int arg2) {
        // Serializes through writeTo and writes the resulting bytes as a single array; the flags
        // argument is not used.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] buffer = jos.b();
        p.writeByteArray(buffer);
    }

    /**
     * 0 means no file descriptors are carried in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * These return fixed strings, not names read from the class itself, so a rename needs them
     * changed by hand.
     */
    public String className() {
        return "NimoBuss.ActivityPosition";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ActivityPosition";
    }
}
