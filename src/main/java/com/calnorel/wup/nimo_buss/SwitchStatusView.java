/*
 * Holds ten fields named as push switches: nine ints and a list of Long anchor ids. It converts
 * them to and from Jce streams and Android Parcels. writeTo numbers the fields 0 to 9 in
 * declaration order, with the id list at 3, and readFrom reads the same numbers in the same order.
 * Adding or moving a field therefore means changing both methods together. The list is decoded
 * against a static template list that is built on first use and shared by all instances. equals,
 * hashCode and display each walk all ten fields in that same order.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SwitchStatusView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Template list for reading number 3. It is static, so the first readFrom on any instance
     * builds it and every later read reuses it.
     */
    static ArrayList<Long> cache_turnOffAnchorIds;
    public int recommendPushSwitch = 0;
    public int interactivePushSwitch = 0;
    public int liveOnPushSwitch = 0;
    /**
     * Null by default. While it is null, writeTo leaves number 3 out of the stream entirely.
     */
    public ArrayList<Long> turnOffAnchorIds = null;
    public int recommendVideoPushSwitch = 0;
    public int videoLikePushSwitch = 0;
    public int videoCommentPushSwitch = 0;
    public int chatPushSwitch = 0;
    public int followedMsgPushSwitch = 0;
    public int atMsgPushSwitch = 0;

    /**
     * Each setter receives the field's own initial value, so a default view has all nine switches
     * at 0 and a null id list.
     */
    public SwitchStatusView() {
        this.setRecommendPushSwitch(this.recommendPushSwitch);
        this.setInteractivePushSwitch(this.interactivePushSwitch);
        this.setLiveOnPushSwitch(this.liveOnPushSwitch);
        this.setTurnOffAnchorIds(this.turnOffAnchorIds);
        this.setRecommendVideoPushSwitch(this.recommendVideoPushSwitch);
        this.setVideoLikePushSwitch(this.videoLikePushSwitch);
        this.setVideoCommentPushSwitch(this.videoCommentPushSwitch);
        this.setChatPushSwitch(this.chatPushSwitch);
        this.setFollowedMsgPushSwitch(this.followedMsgPushSwitch);
        this.setAtMsgPushSwitch(this.atMsgPushSwitch);
    }

    public SwitchStatusView(int recommendPushSwitch, int interactivePushSwitch, int liveOnPushSwitch, ArrayList<Long> turnOffAnchorIds, int recommendVideoPushSwitch, int videoLikePushSwitch, int videoCommentPushSwitch, int chatPushSwitch, int followedMsgPushSwitch, int atMsgPushSwitch) {
        this.setRecommendPushSwitch(recommendPushSwitch);
        this.setInteractivePushSwitch(interactivePushSwitch);
        this.setLiveOnPushSwitch(liveOnPushSwitch);
        this.setTurnOffAnchorIds(turnOffAnchorIds);
        this.setRecommendVideoPushSwitch(recommendVideoPushSwitch);
        this.setVideoLikePushSwitch(videoLikePushSwitch);
        this.setVideoCommentPushSwitch(videoCommentPushSwitch);
        this.setChatPushSwitch(chatPushSwitch);
        this.setFollowedMsgPushSwitch(followedMsgPushSwitch);
        this.setAtMsgPushSwitch(atMsgPushSwitch);
    }

    public int getRecommendPushSwitch() {
        return this.recommendPushSwitch;
    }

    public void setRecommendPushSwitch(int recommendPushSwitch) {
        this.recommendPushSwitch = recommendPushSwitch;
    }

    public int getInteractivePushSwitch() {
        return this.interactivePushSwitch;
    }

    public void setInteractivePushSwitch(int interactivePushSwitch) {
        this.interactivePushSwitch = interactivePushSwitch;
    }

    public int getLiveOnPushSwitch() {
        return this.liveOnPushSwitch;
    }

    public void setLiveOnPushSwitch(int liveOnPushSwitch) {
        this.liveOnPushSwitch = liveOnPushSwitch;
    }

    public ArrayList<Long> getTurnOffAnchorIds() {
        return this.turnOffAnchorIds;
    }

    /**
     * Stores the given list itself, not a copy, so later changes through the caller's reference
     * show up here and in writeTo.
     */
    public void setTurnOffAnchorIds(ArrayList<Long> turnOffAnchorIds) {
        this.turnOffAnchorIds = turnOffAnchorIds;
    }

    public int getRecommendVideoPushSwitch() {
        return this.recommendVideoPushSwitch;
    }

    public void setRecommendVideoPushSwitch(int recommendVideoPushSwitch) {
        this.recommendVideoPushSwitch = recommendVideoPushSwitch;
    }

    public int getVideoLikePushSwitch() {
        return this.videoLikePushSwitch;
    }

    public void setVideoLikePushSwitch(int videoLikePushSwitch) {
        this.videoLikePushSwitch = videoLikePushSwitch;
    }

    public int getVideoCommentPushSwitch() {
        return this.videoCommentPushSwitch;
    }

    public void setVideoCommentPushSwitch(int videoCommentPushSwitch) {
        this.videoCommentPushSwitch = videoCommentPushSwitch;
    }

    public int getChatPushSwitch() {
        return this.chatPushSwitch;
    }

    public void setChatPushSwitch(int chatPushSwitch) {
        this.chatPushSwitch = chatPushSwitch;
    }

    public int getFollowedMsgPushSwitch() {
        return this.followedMsgPushSwitch;
    }

    public void setFollowedMsgPushSwitch(int followedMsgPushSwitch) {
        this.followedMsgPushSwitch = followedMsgPushSwitch;
    }

    public int getAtMsgPushSwitch() {
        return this.atMsgPushSwitch;
    }

    public void setAtMsgPushSwitch(int atMsgPushSwitch) {
        this.atMsgPushSwitch = atMsgPushSwitch;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SwitchStatusView t = (SwitchStatusView)o;
            // All ten fields must match for equality, the list included. The getClass check above
            // keeps subclass instances unequal.
            return JceUtil.a(this.recommendPushSwitch, t.recommendPushSwitch) && JceUtil.a(this.interactivePushSwitch, t.interactivePushSwitch) && JceUtil.a(this.liveOnPushSwitch, t.liveOnPushSwitch) && JceUtil.a(this.turnOffAnchorIds, t.turnOffAnchorIds) && JceUtil.a(this.recommendVideoPushSwitch, t.recommendVideoPushSwitch) && JceUtil.a(this.videoLikePushSwitch, t.videoLikePushSwitch) && JceUtil.a(this.videoCommentPushSwitch, t.videoCommentPushSwitch) && JceUtil.a(this.chatPushSwitch, t.chatPushSwitch) && JceUtil.a(this.followedMsgPushSwitch, t.followedMsgPushSwitch) && JceUtil.a(this.atMsgPushSwitch, t.atMsgPushSwitch);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same ten fields that equals compares, in the same order, so equal views
        // always produce equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.recommendPushSwitch), JceUtil.a(this.interactivePushSwitch), JceUtil.a(this.liveOnPushSwitch), JceUtil.a(this.turnOffAnchorIds), JceUtil.a(this.recommendVideoPushSwitch), JceUtil.a(this.videoLikePushSwitch), JceUtil.a(this.videoCommentPushSwitch), JceUtil.a(this.chatPushSwitch), JceUtil.a(this.followedMsgPushSwitch), JceUtil.a(this.atMsgPushSwitch)});
    }

    /**
     * A CloneNotSupportedException from super.clone is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(this.recommendPushSwitch, 0);
        _os.a(this.interactivePushSwitch, 1);
        _os.a(this.liveOnPushSwitch, 2);
        // Only the list is guarded. The int fields are written unconditionally, so numbers 0 to 2
        // and 4 to 9 appear in every encoding.
        if (this.turnOffAnchorIds != null) {
            _os.a(this.turnOffAnchorIds, 3);
        }

        _os.a(this.recommendVideoPushSwitch, 4);
        _os.a(this.videoLikePushSwitch, 5);
        _os.a(this.videoCommentPushSwitch, 6);
        _os.a(this.chatPushSwitch, 7);
        _os.a(this.followedMsgPushSwitch, 8);
        _os.a(this.atMsgPushSwitch, 9);
    }

    /**
     * Reads in ascending number order, matching writeTo. Each int read gets the field's current
     * value as its first argument, and on an instance built by CREATOR that value is 0.
     */
    public void readFrom(JceInputStream _is) {
        this.setRecommendPushSwitch(_is.a(this.recommendPushSwitch, 0, false));
        this.setInteractivePushSwitch(_is.a(this.interactivePushSwitch, 1, false));
        this.setLiveOnPushSwitch(_is.a(this.liveOnPushSwitch, 2, false));
        // The null check runs on every read, but the list is built only once. The one-element list
        // then stays in place for all later reads.
        if (cache_turnOffAnchorIds == null) {
            cache_turnOffAnchorIds = new ArrayList();
            // sample element telling the stream the list's element type
            Long sampleElement = Long.valueOf(0L);
            cache_turnOffAnchorIds.add(sampleElement);
        }

        // This runs after the template check, so number 3 is never read against a null template.
        // The result is cast back to ArrayList without a type check.
        this.setTurnOffAnchorIds((ArrayList)_is.a(cache_turnOffAnchorIds, 3, false));
        this.setRecommendVideoPushSwitch(_is.a(this.recommendVideoPushSwitch, 4, false));
        this.setVideoLikePushSwitch(_is.a(this.videoLikePushSwitch, 5, false));
        this.setVideoCommentPushSwitch(_is.a(this.videoCommentPushSwitch, 6, false));
        this.setChatPushSwitch(_is.a(this.chatPushSwitch, 7, false));
        this.setFollowedMsgPushSwitch(_is.a(this.followedMsgPushSwitch, 8, false));
        this.setAtMsgPushSwitch(_is.a(this.atMsgPushSwitch, 9, false));
    }

    /**
     * Passes every field with its own name label to a JceDisplayer built over the given
     * StringBuilder and level, in the same order as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.recommendPushSwitch, "recommendPushSwitch");
        _ds.a(this.interactivePushSwitch, "interactivePushSwitch");
        _ds.a(this.liveOnPushSwitch, "liveOnPushSwitch");
        _ds.a(this.turnOffAnchorIds, "turnOffAnchorIds");
        _ds.a(this.recommendVideoPushSwitch, "recommendVideoPushSwitch");
        _ds.a(this.videoLikePushSwitch, "videoLikePushSwitch");
        _ds.a(this.videoCommentPushSwitch, "videoCommentPushSwitch");
        _ds.a(this.chatPushSwitch, "chatPushSwitch");
        _ds.a(this.followedMsgPushSwitch, "followedMsgPushSwitch");
        _ds.a(this.atMsgPushSwitch, "atMsgPushSwitch");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are unused. The view travels as one byte array produced by writeTo, which CREATOR
     * turns back into a default instance and fills through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    /**
     * Raw Creator, so createFromParcel and newArray return Object and Object[] and only delegate
     * to the typed deserialize and createArray.
     */
    public static final Creator<SwitchStatusView> CREATOR = new Creator() {
        public SwitchStatusView deserialize(Parcel parcel) {
            byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buf);
            SwitchStatusView result = new SwitchStatusView();
            result.readFrom(_is);
            return result;
        }

        public SwitchStatusView[] createArray(int size) {
            return new SwitchStatusView[size];
        }

        public Object createFromParcel(Parcel parcel) {
            return this.deserialize(parcel);
        }

        public Object[] newArray(int size) {
            return this.createArray(size);
        }
    };


    /**
     * Returns the dotted struct name. fullClassName below returns the package-qualified Java name,
     * which matches this class's declared package.
     */
    public String className() {
        return "NimoBuss.SwitchStatusView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.SwitchStatusView";
    }
}
