/*
 * Holds one schedule entry as a JceStruct: twenty public fields with plain getters and setters,
 * one of them a list of TeamView objects. writeTo hands every field to a JceOutputStream paired
 * with a number from 0 to 19. readFrom asks a JceInputStream for each field by the same number, so
 * the two methods must stay in step. Android parceling goes through that same path: writeToParcel
 * stores writeTo's bytes as one byte array, and CREATOR reads that array back into a fresh
 * instance through readFrom. equals, hashCode and display each walk all twenty fields in
 * declaration order.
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

public class ScheduleView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. The whole struct arrives as a
     * single byte array, which is given to a new JceInputStream, and a default-constructed
     * ScheduleView then overwrites its fields through readFrom. Nothing else is read, so the
     * Parcel must hold the array written by writeToParcel at this position.
     */
    public static final Creator<ScheduleView> CREATOR = new Creator<ScheduleView>() {
        public ScheduleView createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(data);
            ScheduleView _object = new ScheduleView();
            _object.readFrom(jis);
            return _object;
        }

        public ScheduleView[] newArray(int size) {
            return new ScheduleView[size];
        }
    };
    /**
     * These initializers are the defaults seen by the no-argument constructor and by CREATOR
     * before readFrom runs: numeric fields start at 0, string fields at the empty string, and
     * teamViewList at null.
     */
    public long scheduleId = 0;
    public int isReservation = 0;
    public long anchorId = 0;
    public String eventLogo = "";
    public String eventName = "";
    /**
     * Stays null unless a setter, the full constructor or readFrom assigns it; writeTo skips it
     * while null, and getTeamViewList can return null.
     */
    public ArrayList<TeamView> teamViewList = null;
    public long id = 0;
    public long eventId = 0;
    public long roomId = 0;
    public String name = "";
    public int gameType = 0;
    public int scheduleStatus = 0;
    public int teamSupportSwitch = 0;
    public int status = 0;
    public int lcid = 0;
    public String countryCode = "";
    public String videoId = "";
    public int dotType = 0;
    public long startDate = 0;
    public long endDate = 0;

    /**
     * Shared by every instance. readFrom builds it once, holding a single default TeamView, and
     * passes this same list object to the input stream on each read rather than a new one per
     * call.
     */
    static ArrayList<TeamView> cache_teamViewList;

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo instead of writing fields to the Parcel one by one, so the Parcel
     * carries exactly one byte array, which is the layout CREATOR reads. flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    /**
     * Passes each field's initializer value back through its setter. Every setter is a plain
     * assignment, so the result is the same as the initializers alone.
     */
    public ScheduleView() {
        this.setScheduleId(this.scheduleId);
        this.setIsReservation(this.isReservation);
        this.setAnchorId(this.anchorId);
        this.setEventLogo(this.eventLogo);
        this.setEventName(this.eventName);
        this.setTeamViewList(this.teamViewList);
        this.setId(this.id);
        this.setEventId(this.eventId);
        this.setRoomId(this.roomId);
        this.setName(this.name);
        this.setGameType(this.gameType);
        this.setScheduleStatus(this.scheduleStatus);
        this.setTeamSupportSwitch(this.teamSupportSwitch);
        this.setStatus(this.status);
        this.setLcid(this.lcid);
        this.setCountryCode(this.countryCode);
        this.setVideoId(this.videoId);
        this.setDotType(this.dotType);
        this.setStartDate(this.startDate);
        this.setEndDate(this.endDate);
    }

    /**
     * Stores each argument as given through its setter, with no null checks or copies. A null
     * string or list stays null, and the caller's teamViewList object itself becomes this
     * instance's list, so later changes the caller makes to it show up here.
     */
    public ScheduleView(long scheduleId, int isReservation, long anchorId, String eventLogo, String eventName, ArrayList<TeamView> teamViewList, long id, long eventId, long roomId, String name, int gameType, int scheduleStatus, int teamSupportSwitch, int status, int lcid, String countryCode, String videoId, int dotType, long startDate, long endDate) {
        this.setScheduleId(scheduleId);
        this.setIsReservation(isReservation);
        this.setAnchorId(anchorId);
        this.setEventLogo(eventLogo);
        this.setEventName(eventName);
        this.setTeamViewList(teamViewList);
        this.setId(id);
        this.setEventId(eventId);
        this.setRoomId(roomId);
        this.setName(name);
        this.setGameType(gameType);
        this.setScheduleStatus(scheduleStatus);
        this.setTeamSupportSwitch(teamSupportSwitch);
        this.setStatus(status);
        this.setLcid(lcid);
        this.setCountryCode(countryCode);
        this.setVideoId(videoId);
        this.setDotType(dotType);
        this.setStartDate(startDate);
        this.setEndDate(endDate);
    }

    /**
     * Returns the package-qualified Java name, while className below returns the shorter NimoBuss
     * form.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ScheduleView";
    }

    public String className() {
        return "NimoBuss.ScheduleView";
    }

    public long getScheduleId() {
        return this.scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getIsReservation() {
        return this.isReservation;
    }

    public void setIsReservation(int isReservation) {
        this.isReservation = isReservation;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getEventLogo() {
        return this.eventLogo;
    }

    public void setEventLogo(String eventLogo) {
        this.eventLogo = eventLogo;
    }

    public String getEventName() {
        return this.eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public ArrayList<TeamView> getTeamViewList() {
        return this.teamViewList;
    }

    public void setTeamViewList(ArrayList<TeamView> teamViewList) {
        this.teamViewList = teamViewList;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEventId() {
        return this.eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGameType() {
        return this.gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getScheduleStatus() {
        return this.scheduleStatus;
    }

    public void setScheduleStatus(int scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public int getTeamSupportSwitch() {
        return this.teamSupportSwitch;
    }

    public void setTeamSupportSwitch(int teamSupportSwitch) {
        this.teamSupportSwitch = teamSupportSwitch;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getDotType() {
        return this.dotType;
    }

    public void setDotType(int dotType) {
        this.dotType = dotType;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return this.endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Equal only to another object of exactly this class, because getClass is compared rather than
     * using instanceof. Each of the twenty fields, teamViewList included, is passed pairwise to
     * JceUtil.a, and a false result for any of them makes equal false.
     */
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ScheduleView scheduleView = (ScheduleView) obj;
        if (!JceUtil.a(this.scheduleId, scheduleView.scheduleId) || !JceUtil.a(this.isReservation, scheduleView.isReservation) || !JceUtil.a(this.anchorId, scheduleView.anchorId) || !JceUtil.a(this.eventLogo, scheduleView.eventLogo) || !JceUtil.a(this.eventName, scheduleView.eventName) || !JceUtil.a(this.teamViewList, scheduleView.teamViewList) || !JceUtil.a(this.id, scheduleView.id) || !JceUtil.a(this.eventId, scheduleView.eventId) || !JceUtil.a(this.roomId, scheduleView.roomId) || !JceUtil.a(this.name, scheduleView.name) || !JceUtil.a(this.gameType, scheduleView.gameType) || !JceUtil.a(this.scheduleStatus, scheduleView.scheduleStatus) || !JceUtil.a(this.teamSupportSwitch, scheduleView.teamSupportSwitch) || !JceUtil.a(this.status, scheduleView.status) || !JceUtil.a(this.lcid, scheduleView.lcid) || !JceUtil.a(this.countryCode, scheduleView.countryCode) || !JceUtil.a(this.videoId, scheduleView.videoId) || !JceUtil.a(this.dotType, scheduleView.dotType) || !JceUtil.a(this.startDate, scheduleView.startDate) || !JceUtil.a(this.endDate, scheduleView.endDate)) {
            equal = false;
        }
        return equal;
    }

    /**
     * Passes each of the twenty fields to JceUtil.a, boxes the int results into an Object array in
     * declaration order, and combines them with Arrays.hashCode. The hash therefore draws on the
     * same fields that equals compares.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.a(this.scheduleId)), Integer.valueOf(JceUtil.a(this.isReservation)), Integer.valueOf(JceUtil.a(this.anchorId)), Integer.valueOf(JceUtil.a(this.eventLogo)), Integer.valueOf(JceUtil.a(this.eventName)), Integer.valueOf(JceUtil.a(this.teamViewList)), Integer.valueOf(JceUtil.a(this.id)), Integer.valueOf(JceUtil.a(this.eventId)), Integer.valueOf(JceUtil.a(this.roomId)), Integer.valueOf(JceUtil.a(this.name)), Integer.valueOf(JceUtil.a(this.gameType)), Integer.valueOf(JceUtil.a(this.scheduleStatus)), Integer.valueOf(JceUtil.a(this.teamSupportSwitch)), Integer.valueOf(JceUtil.a(this.status)), Integer.valueOf(JceUtil.a(this.lcid)), Integer.valueOf(JceUtil.a(this.countryCode)), Integer.valueOf(JceUtil.a(this.videoId)), Integer.valueOf(JceUtil.a(this.dotType)), Integer.valueOf(JceUtil.a(this.startDate)), Integer.valueOf(JceUtil.a(this.endDate))});
    }

    /**
     * Returns whatever super.clone gives. If that call throws CloneNotSupportedException, the
     * exception is dropped and null is returned, so a caller may receive null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Hands the fields to the stream in declaration order, each with its fixed number from 0 to
     * 19. Numeric fields are always passed, but eventLogo, eventName, teamViewList, name,
     * countryCode and videoId are skipped when null. For example, an instance whose name is null
     * contributes nothing under 9. readFrom uses the same numbers, so a number changed here must
     * also change there.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.scheduleId, 0);
        _os.a(this.isReservation, 1);
        _os.a(this.anchorId, 2);
        if (this.eventLogo != null) {
            _os.c(this.eventLogo, 3);
        }
        if (this.eventName != null) {
            _os.c(this.eventName, 4);
        }
        if (this.teamViewList != null) {
            _os.a(this.teamViewList, 5);
        }
        _os.a(this.id, 6);
        _os.a(this.eventId, 7);
        _os.a(this.roomId, 8);
        if (this.name != null) {
            _os.c(this.name, 9);
        }
        _os.a(this.gameType, 10);
        _os.a(this.scheduleStatus, 11);
        _os.a(this.teamSupportSwitch, 12);
        _os.a(this.status, 13);
        _os.a(this.lcid, 14);
        if (this.countryCode != null) {
            _os.c(this.countryCode, 15);
        }
        if (this.videoId != null) {
            _os.c(this.videoId, 16);
        }
        _os.a(this.dotType, 17);
        _os.a(this.startDate, 18);
        _os.a(this.endDate, 19);
    }

    /**
     * Reads the fields back in the same order and with the same numbers as writeTo. Numeric reads
     * pass the field's current value, the number and false; string reads pass only the number and
     * false. Every result is stored through its setter.
     */
    public void readFrom(JceInputStream _is) {
        this.setScheduleId(_is.a(this.scheduleId, 0, false));
        this.setIsReservation(_is.a(this.isReservation, 1, false));
        this.setAnchorId(_is.a(this.anchorId, 2, false));
        this.setEventLogo(_is.a(3, false));
        this.setEventName(_is.a(4, false));
        // The shared list is created only on first use, with one default TeamView in it, and is
        // reused by every later call on any instance.
        if (cache_teamViewList == null) {
            cache_teamViewList = new ArrayList<>();
            TeamView var_teamViewList = new TeamView();
            cache_teamViewList.add(var_teamViewList);
        }
        // The stream's result is cast to a raw ArrayList before being stored as teamViewList.
        this.setTeamViewList((ArrayList) _is.a(cache_teamViewList, 5, false));
        this.setId(_is.a(this.id, 6, false));
        this.setEventId(_is.a(this.eventId, 7, false));
        this.setRoomId(_is.a(this.roomId, 8, false));
        this.setName(_is.a(9, false));
        this.setGameType(_is.a(this.gameType, 10, false));
        this.setScheduleStatus(_is.a(this.scheduleStatus, 11, false));
        this.setTeamSupportSwitch(_is.a(this.teamSupportSwitch, 12, false));
        this.setStatus(_is.a(this.status, 13, false));
        this.setLcid(_is.a(this.lcid, 14, false));
        this.setCountryCode(_is.a(15, false));
        this.setVideoId(_is.a(16, false));
        this.setDotType(_is.a(this.dotType, 17, false));
        this.setStartDate(_is.a(this.startDate, 18, false));
        this.setEndDate(_is.a(this.endDate, 19, false));
    }

    /**
     * Writes each field, labelled with its name, into _os through a JceDisplayer built with the
     * given level, in the same order as writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.scheduleId, "scheduleId");
        _ds.a(this.isReservation, "isReservation");
        _ds.a(this.anchorId, "anchorId");
        _ds.a(this.eventLogo, "eventLogo");
        _ds.a(this.eventName, "eventName");
        _ds.a(this.teamViewList, "teamViewList");
        _ds.a(this.id, "id");
        _ds.a(this.eventId, "eventId");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.name, "name");
        _ds.a(this.gameType, "gameType");
        _ds.a(this.scheduleStatus, "scheduleStatus");
        _ds.a(this.teamSupportSwitch, "teamSupportSwitch");
        _ds.a(this.status, "status");
        _ds.a(this.lcid, "lcid");
        _ds.a(this.countryCode, "countryCode");
        _ds.a(this.videoId, "videoId");
        _ds.a(this.dotType, "dotType");
        _ds.a(this.startDate, "startDate");
        _ds.a(this.endDate, "endDate");
    }
}
