/*
 * Describes one room entry as a Jce struct that is also Parcelable: an id, an anchorId, an avatar
 * URL, four lists of RoomScreenshotsView and a templateType. writeTo and readFrom bind the fields
 * to tags 0 to 7. The URL and the four lists are passed on only when non-null, while the two ids
 * and templateType are passed on every time. readFrom lazily fills four static sample lists shared
 * by every instance and passes them with tags 3 to 6. Parcels carry one byte array built after
 * writeTo and are read back through readFrom on a default object.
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

public class PkLiveRoomView extends JceStruct implements Parcelable, Cloneable{
    /**
     * These fields have no initializers; both constructors assign 0, an empty URL, null lists and
     * 0 before any setter runs.
     */
    public long id;
    public long anchorId;
    public String anchorAvatarUrl;
    public ArrayList<RoomScreenshotsView> roomScreenshots;
    public ArrayList<RoomScreenshotsView> showScreenshots;
    public ArrayList<RoomScreenshotsView> anchorScreenshots;
    public ArrayList<RoomScreenshotsView> voiceScreenshots;
    public int templateType;
    /**
     * These lists are static, so one sample list per tag is shared by all instances. Each is
     * created on the first readFrom that finds it null and is kept afterwards.
     */
    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;
    static ArrayList<RoomScreenshotsView> cache_showScreenshots;
    static ArrayList<RoomScreenshotsView> cache_anchorScreenshots;
    static ArrayList<RoomScreenshotsView> cache_voiceScreenshots;

    /**
     * The lists start out null rather than empty, so writeTo on a default object passes on none of
     * tags 3 to 6.
     */
    public PkLiveRoomView() {
        this.id = 0L;
        this.anchorId = 0L;
        this.anchorAvatarUrl = "";
        this.roomScreenshots = null;
        this.showScreenshots = null;
        this.anchorScreenshots = null;
        this.voiceScreenshots = null;
        this.templateType = 0;
        this.setId(this.id);
        this.setAnchorId(this.anchorId);
        this.setAnchorAvatarUrl(this.anchorAvatarUrl);
        this.setRoomScreenshots(this.roomScreenshots);
        this.setShowScreenshots(this.showScreenshots);
        this.setAnchorScreenshots(this.anchorScreenshots);
        this.setVoiceScreenshots(this.voiceScreenshots);
        this.setTemplateType(this.templateType);
    }

    /**
     * The setters store the given list references as they are, so later changes the caller makes
     * to those lists show up in this object and in what writeTo emits.
     */
    public PkLiveRoomView(long id, long anchorId, String anchorAvatarUrl, ArrayList<RoomScreenshotsView> roomScreenshots, ArrayList<RoomScreenshotsView> showScreenshots, ArrayList<RoomScreenshotsView> anchorScreenshots, ArrayList<RoomScreenshotsView> voiceScreenshots, int templateType) {
        this.id = 0L;
        this.anchorId = 0L;
        this.anchorAvatarUrl = "";
        this.roomScreenshots = null;
        this.showScreenshots = null;
        this.anchorScreenshots = null;
        this.voiceScreenshots = null;
        this.templateType = 0;
        this.setId(id);
        this.setAnchorId(anchorId);
        this.setAnchorAvatarUrl(anchorAvatarUrl);
        this.setRoomScreenshots(roomScreenshots);
        this.setShowScreenshots(showScreenshots);
        this.setAnchorScreenshots(anchorScreenshots);
        this.setVoiceScreenshots(voiceScreenshots);
        this.setTemplateType(templateType);
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
        return this.roomScreenshots;
    }

    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public ArrayList<RoomScreenshotsView> getShowScreenshots() {
        return this.showScreenshots;
    }

    public void setShowScreenshots(ArrayList<RoomScreenshotsView> showScreenshots) {
        this.showScreenshots = showScreenshots;
    }

    public ArrayList<RoomScreenshotsView> getAnchorScreenshots() {
        return this.anchorScreenshots;
    }

    public void setAnchorScreenshots(ArrayList<RoomScreenshotsView> anchorScreenshots) {
        this.anchorScreenshots = anchorScreenshots;
    }

    public ArrayList<RoomScreenshotsView> getVoiceScreenshots() {
        return this.voiceScreenshots;
    }

    public void setVoiceScreenshots(ArrayList<RoomScreenshotsView> voiceScreenshots) {
        this.voiceScreenshots = voiceScreenshots;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String className() {
        return "NimoBuss.PkLiveRoomView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PkLiveRoomView";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Requires an exact class match, then compares the eight fields in declaration order; the
     * first unequal one ends the check with false.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            PkLiveRoomView other = (PkLiveRoomView)o;
            return !JceUtil.a(this.id, other.id)?false:(!JceUtil.a(this.anchorId, other.anchorId)?false:(!JceUtil.a(this.anchorAvatarUrl, other.anchorAvatarUrl)?false:(!JceUtil.a(this.roomScreenshots, other.roomScreenshots)?false:(!JceUtil.a(this.showScreenshots, other.showScreenshots)?false:(!JceUtil.a(this.anchorScreenshots, other.anchorScreenshots)?false:(!JceUtil.a(this.voiceScreenshots, other.voiceScreenshots)?false:(!JceUtil.a(this.templateType, other.templateType)?false:true)))))));
        } else {
            return false;
        }
    }

    /**
     * Folds the same eight fields as equals, in the same order, into an int array, so equal
     * objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.id), JceUtil.a(this.anchorId), JceUtil.a(this.anchorAvatarUrl), JceUtil.a(this.roomScreenshots), JceUtil.a(this.showScreenshots), JceUtil.a(this.anchorScreenshots), JceUtil.a(this.voiceScreenshots), JceUtil.a(this.templateType)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    /**
     * Tags follow declaration order from 0 to 7, and null fields leave gaps. A default object,
     * whose lists are null, passes on only tags 0, 1, 2 and 7.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.id, 0);
        _os.a(this.anchorId, 1);
        if(this.anchorAvatarUrl != null) {
            _os.c(this.anchorAvatarUrl, 2);
        }

        if(this.roomScreenshots != null) {
            _os.a(this.roomScreenshots, 3);
        }

        if(this.showScreenshots != null) {
            _os.a(this.showScreenshots, 4);
        }

        if(this.anchorScreenshots != null) {
            _os.a(this.anchorScreenshots, 5);
        }

        if(this.voiceScreenshots != null) {
            _os.a(this.voiceScreenshots, 6);
        }

        _os.a(this.templateType, 7);
    }

    /**
     * Fields are read in tag order. The ids and templateType pass their current values, the URL
     * tag passes none, and each list tag passes its shared sample list.
     */
    public void readFrom(JceInputStream _is) {
        this.setId(_is.a(this.id, 0, false));
        this.setAnchorId(_is.a(this.anchorId, 1, false));
        this.setAnchorAvatarUrl(_is.a(2, false));
        // each cache list holds one sample element that tells the reader the element type
        if(cache_roomScreenshots == null) {
            cache_roomScreenshots = new ArrayList();
            RoomScreenshotsView view = new RoomScreenshotsView();
            cache_roomScreenshots.add(view);
        }

        // The raw cast checks only that the result is an ArrayList; nothing here checks the
        // element type.
        this.setRoomScreenshots((ArrayList)_is.a(cache_roomScreenshots, 3, false));
        // The same lazy setup repeats for tags 4, 5 and 6, each with its own static list so the
        // samples never mix.
        if(cache_showScreenshots == null) {
            cache_showScreenshots = new ArrayList();
            RoomScreenshotsView view = new RoomScreenshotsView();
            cache_showScreenshots.add(view);
        }

        this.setShowScreenshots((ArrayList)_is.a(cache_showScreenshots, 4, false));
        if(cache_anchorScreenshots == null) {
            cache_anchorScreenshots = new ArrayList();
            RoomScreenshotsView view = new RoomScreenshotsView();
            cache_anchorScreenshots.add(view);
        }

        this.setAnchorScreenshots((ArrayList)_is.a(cache_anchorScreenshots, 5, false));
        if(cache_voiceScreenshots == null) {
            cache_voiceScreenshots = new ArrayList();
            RoomScreenshotsView view = new RoomScreenshotsView();
            cache_voiceScreenshots.add(view);
        }

        this.setVoiceScreenshots((ArrayList)_is.a(cache_voiceScreenshots, 6, false));
        this.setTemplateType(_is.a(this.templateType, 7, false));
    }

    /**
     * Prints the fields in the same order as the tags, so the output follows writeTo field by
     * field.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.id, "id");
        _ds.a(this.anchorId, "anchorId");
        _ds.a(this.anchorAvatarUrl, "anchorAvatarUrl");
        _ds.a(this.roomScreenshots, "roomScreenshots");
        _ds.a(this.showScreenshots, "showScreenshots");
        _ds.a(this.anchorScreenshots, "anchorScreenshots");
        _ds.a(this.voiceScreenshots, "voiceScreenshots");
        _ds.a(this.templateType, "templateType");
    }

    /**
     * The parcel holds only the byte array built after writeTo, so any field that writeTo skips is
     * absent from the parcel too.
     */
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        p.writeByteArray(jos.b());
    }

    public static final Creator<PkLiveRoomView> CREATOR = new Creator() {
        public Object createFromParcel(Parcel p) {
            return parseFromParcel(p);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Builds a default object first, so fields whose tags are missing from the bytes start
        // from the constructor's values before readFrom runs.
        public PkLiveRoomView parseFromParcel(Parcel p) {
            byte[] ba = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(ba);
            PkLiveRoomView result = new PkLiveRoomView();
            result.readFrom(jis);
            return result;
        }

        public PkLiveRoomView[] createArray(int size) {
            return new PkLiveRoomView[size];
        }
    };
}
