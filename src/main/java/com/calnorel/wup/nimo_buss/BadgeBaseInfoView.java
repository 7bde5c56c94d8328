/*
 * Describes a badge view with a status, level, name, two icons, a task-page flag, a nested
 * FanClubLevelView and two max-related ints, and converts it to and from JCE bytes and Android
 * parcels. Each of the nine fields has a fixed tag from 0 to 8, and writeTo, readFrom and display
 * all visit them in that order. writeToParcel wraps the writeTo output as one byte array, and
 * CREATOR restores an instance by creating an empty one and calling readFrom. equals and hashCode
 * cover all nine fields, and decoding shares one static FanClubLevelView template across
 * instances.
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

public class BadgeBaseInfoView extends JceStruct implements Parcelable, Cloneable {

    public int status = 0;

    public int level = 0;

    /**
     * The strings start as empty, not null, so a default instance still writes tags 2, 3 and 8;
     * only an explicit null passed to a setter makes writeTo drop them.
     */
    public String badgeName = "";

    public String badgeIcon = "";

    public int showActivityTaskPage = 0;

    /**
     * Null by default, so writeTo skips tag 5 for a newly built instance until a view is set.
     */
    public FanClubLevelView fanClubLevelView = null;

    public int max = 0;

    public int levelIsMax = 0;

    public String leftBadgeIcon = "";

    /**
     * Initializers run before this body, so these calls only reassign the defaults: zeros, empty
     * strings and a null fanClubLevelView.
     */
    public BadgeBaseInfoView() {
        setStatus(status);
        setLevel(level);
        setBadgeName(badgeName);
        setBadgeIcon(badgeIcon);
        setShowActivityTaskPage(showActivityTaskPage);
        setFanClubLevelView(fanClubLevelView);
        setMax(max);
        setLevelIsMax(levelIsMax);
        setLeftBadgeIcon(leftBadgeIcon);
    }

    /**
     * Takes the fields in tag order 0 to 8, matching writeTo; every value goes through a setter
     * that stores it without any check.
     */
    public BadgeBaseInfoView(int status, int level, String badgeName, String badgeIcon, int showActivityTaskPage, FanClubLevelView fanClubLevelView, int max, int levelIsMax, String leftBadgeIcon) {
        setStatus(status);
        setLevel(level);
        setBadgeName(badgeName);
        setBadgeIcon(badgeIcon);
        setShowActivityTaskPage(showActivityTaskPage);
        setFanClubLevelView(fanClubLevelView);
        setMax(max);
        setLevelIsMax(levelIsMax);
        setLeftBadgeIcon(leftBadgeIcon);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public int getShowActivityTaskPage() {
        return showActivityTaskPage;
    }

    public void setShowActivityTaskPage(int showActivityTaskPage) {
        this.showActivityTaskPage = showActivityTaskPage;
    }

    public FanClubLevelView getFanClubLevelView() {
        return fanClubLevelView;
    }

    public void setFanClubLevelView(FanClubLevelView fanClubLevelView) {
        this.fanClubLevelView = fanClubLevelView;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getLevelIsMax() {
        return levelIsMax;
    }

    public void setLevelIsMax(int levelIsMax) {
        this.levelIsMax = levelIsMax;
    }

    public String getLeftBadgeIcon() {
        return leftBadgeIcon;
    }

    public void setLeftBadgeIcon(String leftBadgeIcon) {
        this.leftBadgeIcon = leftBadgeIcon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass() means an instance of a subclass is never equal to a
        // BadgeBaseInfoView.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        BadgeBaseInfoView otherObj = (BadgeBaseInfoView) other;
        // Fields are compared in tag order, and the first mismatch returns false; the strings and
        // the nested view go through the same JceUtil call as the ints.
        if (!JceUtil.a(status, otherObj.status)) {
            return false;
        }
        if (!JceUtil.a(level, otherObj.level)) {
            return false;
        }
        if (!JceUtil.a(badgeName, otherObj.badgeName)) {
            return false;
        }
        if (!JceUtil.a(badgeIcon, otherObj.badgeIcon)) {
            return false;
        }
        if (!JceUtil.a(showActivityTaskPage, otherObj.showActivityTaskPage)) {
            return false;
        }
        if (!JceUtil.a(fanClubLevelView, otherObj.fanClubLevelView)) {
            return false;
        }
        if (!JceUtil.a(max, otherObj.max)) {
            return false;
        }
        if (!JceUtil.a(levelIsMax, otherObj.levelIsMax)) {
            return false;
        }
        if (!JceUtil.a(leftBadgeIcon, otherObj.leftBadgeIcon)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The nine field hashes are folded by Arrays.hashCode in the same order as equals, so
        // equal objects share a hash; reordering this array changes every resulting hash value.
        return Arrays.hashCode(new int[]{
                JceUtil.a(status),
                JceUtil.a(level),
                JceUtil.a(badgeName),
                JceUtil.a(badgeIcon),
                JceUtil.a(showActivityTaskPage),
                JceUtil.a(fanClubLevelView),
                JceUtil.a(max),
                JceUtil.a(levelIsMax),
                JceUtil.a(leftBadgeIcon)});
    }

    @Override
    public Object clone() {
        Object o = null;
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.a(status, 0);

        outputStream.a(level, 1);

        // Each object field is checked for null and its tag is left out when it is null, while
        // every int field is written each time.
        if (null != badgeName) {
            outputStream.c(badgeName, 2);
        }

        if (null != badgeIcon) {
            outputStream.c(badgeIcon, 3);
        }

        outputStream.a(showActivityTaskPage, 4);

        if (null != fanClubLevelView) {
            outputStream.a(fanClubLevelView, 5);
        }

        outputStream.a(max, 6);

        outputStream.a(levelIsMax, 7);

        if (null != leftBadgeIcon) {
            outputStream.c(leftBadgeIcon, 8);
        }

    }

    // Template instance used when decoding the struct field
    static FanClubLevelView cache_fanClubLevelView;

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The int fields pass their current value as the first argument, while the string tags 2,
        // 3 and 8 are read with only the tag and the flag.
        setStatus(inputStream.a(status, 0, false));
        setLevel(inputStream.a(level, 1, false));
        setBadgeName(inputStream.a(2, false));
        setBadgeIcon(inputStream.a(3, false));
        setShowActivityTaskPage(inputStream.a(showActivityTaskPage, 4, false));

        // Because the field is static, it is built on the first readFrom and reused afterwards by
        // every instance.
        if (null == cache_fanClubLevelView) {
            cache_fanClubLevelView = new FanClubLevelView();
        }

        // The decoded view replaces fanClubLevelView outright through the setter.
        setFanClubLevelView((FanClubLevelView) inputStream.b(cache_fanClubLevelView, 5, false));
        setMax(inputStream.a(max, 6, false));
        setLevelIsMax(inputStream.a(levelIsMax, 7, false));
        setLeftBadgeIcon(inputStream.a(8, false));
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        JceDisplayer displayer = new JceDisplayer(sb, indentLevel);
        displayer.a(status, "status");
        displayer.a(level, "level");
        displayer.a(badgeName, "badgeName");
        displayer.a(badgeIcon, "badgeIcon");
        displayer.a(showActivityTaskPage, "showActivityTaskPage");
        displayer.a(fanClubLevelView, "fanClubLevelView");
        displayer.a(max, "max");
        displayer.a(levelIsMax, "levelIsMax");
        displayer.a(leftBadgeIcon, "leftBadgeIcon");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        // The struct travels in the parcel as a single byte array, which decodeFromParcel reads
        // back with createByteArray.
        dest.writeByteArray(outputStream.b());
    }

    public static final Parcelable.Creator<BadgeBaseInfoView> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return decodeFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        // Reverses writeToParcel: it reads the byte array, wraps it in a JceInputStream, then
        // fills a default-constructed instance with readFrom.
        public BadgeBaseInfoView decodeFromParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(temp);
            BadgeBaseInfoView result = new BadgeBaseInfoView();
            result.readFrom(inputStream);
            return result;
        }

        public BadgeBaseInfoView[] createArray(int size) {
            return new BadgeBaseInfoView[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    public String className() {
        return "NimoBuss.BadgeBaseInfoView";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.BadgeBaseInfoView";
    }
}
