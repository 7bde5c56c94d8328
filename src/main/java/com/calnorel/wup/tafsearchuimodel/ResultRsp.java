/*
 * Holds a search result made of lists of anchors, games, rooms, activities, recommended and
 * also-watch rooms, and videos, plus flags, a total and an EventScheduleRsp. writeTo sends the
 * thirteen fields with numbers 0 to 12, skipping null lists and structs. readFrom reads them back
 * in the same order, using static one-element template lists that every instance shares.
 * writeToParcel and CREATOR carry the whole struct through an Android Parcel as one byte array by
 * running those two methods.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimosailactivity.ActivityVo;

import java.util.ArrayList;
import java.util.Arrays;

public class ResultRsp extends JceStruct implements Parcelable, Cloneable
{

    /**
     * Templates passed to the input stream in readFrom. Within this class only readFrom assigns
     * them, creating each on the first read and reusing it afterwards for all instances. Each list
     * template holds exactly one freshly built element of its element type.
     */
    static ArrayList<SearchNimoUser> cache_anchors;
    static ArrayList<GameRsp> cache_games;
    static ArrayList<RoomRsp> cache_rooms;
    static ArrayList<ActivityVo> cache_activities;
    static ArrayList<RoomRsp> cache_recommends;
    static ArrayList<RoomRsp> cache_alsoWatchRooms;
    static EventScheduleRsp cache_eventScheduleRsp;
    static ArrayList<LiveVideoView> cache_videos;

    /**
     * All list and struct fields start as null and total and moreVideos start at 0. The three
     * boolean more-flags start as true, so a stream that never sets them leaves them true.
     */
    public ResultRsp()
    {
        anchors = null;
        games = null;
        rooms = null;
        moreGames = true;
        moreAnchors = true;
        moreRooms = true;
        total = 0;
        activities = null;
        recommends = null;
        alsoWatchRooms = null;
        eventScheduleRsp = null;
        videos = null;
        moreVideos = 0;
        setAnchors(anchors);
        setGames(games);
        setRooms(rooms);
        setMoreGames(moreGames);
        setMoreAnchors(moreAnchors);
        setMoreRooms(moreRooms);
        setTotal(total);
        setActivities(activities);
        setRecommends(recommends);
        setAlsoWatchRooms(alsoWatchRooms);
        setEventScheduleRsp(eventScheduleRsp);
        setVideos(videos);
        setMoreVideos(moreVideos);
    }

    /**
     * Resets every field to the same defaults as the no-argument constructor, then stores each
     * argument through its setter, nulls included.
     */
    public ResultRsp(ArrayList<SearchNimoUser> anchors, ArrayList<GameRsp> games, ArrayList<RoomRsp> rooms, boolean moreGames, boolean moreAnchors, boolean moreRooms, int total, ArrayList<ActivityVo> activities, ArrayList<RoomRsp> recommends, ArrayList<RoomRsp> alsoWatchRooms, EventScheduleRsp eventScheduleRsp, ArrayList<LiveVideoView> videos, int moreVideos){
        this.anchors = null;
        this.games = null;
        this.rooms = null;
        this.moreGames = true;
        this.moreAnchors = true;
        this.moreRooms = true;
        this.total = 0;
        this.activities = null;
        this.recommends = null;
        this.alsoWatchRooms = null;
        this.eventScheduleRsp = null;
        this.videos = null;
        this.moreVideos = 0;
        setAnchors(anchors);
        setGames(games);
        setRooms(rooms);
        setMoreGames(moreGames);
        setMoreAnchors(moreAnchors);
        setMoreRooms(moreRooms);
        setTotal(total);
        setActivities(activities);
        setRecommends(recommends);
        setAlsoWatchRooms(alsoWatchRooms);
        setEventScheduleRsp(eventScheduleRsp);
        setVideos(videos);
        setMoreVideos(moreVideos);
    }

    public ArrayList<SearchNimoUser> getAnchors() {
        return anchors;
    }

    public void setAnchors(ArrayList<SearchNimoUser> anchors) {
        this.anchors = anchors;
    }

    public ArrayList<GameRsp> getGames() {
        return games;
    }

    public void setGames(ArrayList<GameRsp> games) {
        this.games = games;
    }

    public ArrayList<RoomRsp> getRooms() {
        return rooms;
    }

    public void setRooms(ArrayList<RoomRsp> rooms) {
        this.rooms = rooms;
    }

    /**
     * moreGames, moreAnchors and moreRooms are booleans, while moreVideos is an int that defaults
     * to 0.
     */
    public boolean getMoreGames() {
        return moreGames;
    }

    public void setMoreGames(boolean moreGames) {
        this.moreGames = moreGames;
    }

    public boolean getMoreAnchors() {
        return moreAnchors;
    }

    public void setMoreAnchors(boolean moreAnchors) {
        this.moreAnchors = moreAnchors;
    }

    public boolean getMoreRooms() {
        return moreRooms;
    }

    public void setMoreRooms(boolean moreRooms) {
        this.moreRooms = moreRooms;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<ActivityVo> getActivities() {
        return activities;
    }

    public void setActivities(ArrayList<ActivityVo> activities) {
        this.activities = activities;
    }

    public ArrayList<RoomRsp> getRecommends() {
        return recommends;
    }

    public void setRecommends(ArrayList<RoomRsp> recommends) {
        this.recommends = recommends;
    }

    public ArrayList<RoomRsp> getAlsoWatchRooms() {
        return alsoWatchRooms;
    }

    public void setAlsoWatchRooms(ArrayList<RoomRsp> alsoWatchRooms) {
        this.alsoWatchRooms = alsoWatchRooms;
    }

    public EventScheduleRsp getEventScheduleRsp() {
        return eventScheduleRsp;
    }

    public void setEventScheduleRsp(EventScheduleRsp eventScheduleRsp) {
        this.eventScheduleRsp = eventScheduleRsp;
    }

    public ArrayList<LiveVideoView> getVideos() {
        return videos;
    }

    public void setVideos(ArrayList<LiveVideoView> videos) {
        this.videos = videos;
    }

    public int getMoreVideos() {
        return moreVideos;
    }

    public void setMoreVideos(int moreVideos) {
        this.moreVideos = moreVideos;
    }

    /**
     * Compares the thirteen fields in declaration order, using getClass so subclasses never match.
     * It returns false on the first pair for which JceUtil.a returns false.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        ResultRsp other = (ResultRsp)obj;
        if(!JceUtil.a(anchors, other.anchors) || !JceUtil.a(games, other.games) || !JceUtil.a(rooms, other.rooms) || !JceUtil.a(moreGames, other.moreGames) || !JceUtil.a(moreAnchors, other.moreAnchors) || !JceUtil.a(moreRooms, other.moreRooms) || !JceUtil.a(total, other.total) || !JceUtil.a(activities, other.activities) || !JceUtil.a(recommends, other.recommends) || !JceUtil.a(alsoWatchRooms, other.alsoWatchRooms) || !JceUtil.a(eventScheduleRsp, other.eventScheduleRsp) || !JceUtil.a(videos, other.videos) || !JceUtil.a(moreVideos, other.moreVideos))
            return false;
        return true;
    }

    /**
     * Arrays.hashCode over thirteen per-field ints gives 31^13 plus the sum of each value times 31
     * raised to (12 minus its index), with int overflow wrapping. Any field added to equals must
     * also be added here.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] {
                JceUtil.a(anchors), JceUtil.a(games), JceUtil.a(rooms), JceUtil.a(moreGames), JceUtil.a(moreAnchors), JceUtil.a(moreRooms), JceUtil.a(total), JceUtil.a(activities), JceUtil.a(recommends), JceUtil.a(alsoWatchRooms),
                JceUtil.a(eventScheduleRsp), JceUtil.a(videos), JceUtil.a(moreVideos)
        });
    }

    /**
     * Produces null instead of an exception if super.clone throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object obj;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            obj = null;
        }
        return obj;
    }

    /**
     * Every list field and eventScheduleRsp is passed only when non-null, so a null field adds
     * nothing for its number. The four flags and total are always passed.
     */
    public void writeTo(JceOutputStream stream)
    {
        if(anchors != null)
        {
            stream.a(anchors, 0);
        }
        if(games != null)
        {
            stream.a(games, 1);
        }
        if(rooms != null)
        {
            stream.a(rooms, 2);
        }
        // Numbers 3 to 6 and 12 carry primitives and are written unconditionally, even when they
        // hold their defaults.
        stream.a(moreGames, 3);
        stream.a(moreAnchors, 4);
        stream.a(moreRooms, 5);
        stream.a(total, 6);
        if(activities != null)
        {
            stream.a(activities, 7);
        }
        if(recommends != null)
        {
            stream.a(recommends, 8);
        }
        if(alsoWatchRooms != null)
        {
            stream.a(alsoWatchRooms, 9);
        }
        if(eventScheduleRsp != null)
        {
            stream.a(eventScheduleRsp, 10);
        }
        if(videos != null)
        {
            stream.a(videos, 11);
        }
        stream.a(moreVideos, 12);
    }

    /**
     * Lists each field by name in declaration order through a JceDisplayer over builder,
     * forwarding i to its constructor.
     */
    public void display(StringBuilder builder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(builder, i);
        displayer.a(anchors, "anchors");
        displayer.a(games, "games");
        displayer.a(rooms, "rooms");
        displayer.a(moreGames, "moreGames");
        displayer.a(moreAnchors, "moreAnchors");
        displayer.a(moreRooms, "moreRooms");
        displayer.a(total, "total");
        displayer.a(activities, "activities");
        displayer.a(recommends, "recommends");
        displayer.a(alsoWatchRooms, "alsoWatchRooms");
        displayer.a(eventScheduleRsp, "eventScheduleRsp");
        displayer.a(videos, "videos");
        displayer.a(moreVideos, "moreVideos");
    }

    /**
     * Follows the same 0 to 12 number order as writeTo. Each list read is preceded by a check that
     * builds its template list if absent, and each result is stored through its setter.
     */
    public void readFrom(JceInputStream stream)
    {
        // The template list is given a single SearchNimoUser so that it carries an element
        // instance, not just an empty list. The other list templates below follow the same pattern
        // with their own element types.
        if(cache_anchors == null)
        {
            cache_anchors = new ArrayList();
            SearchNimoUser user = new SearchNimoUser();
            cache_anchors.add(user);
        }
        setAnchors((ArrayList)stream.a(cache_anchors, 0, false));
        if(cache_games == null)
        {
            cache_games = new ArrayList();
            GameRsp game = new GameRsp();
            cache_games.add(game);
        }
        setGames((ArrayList)stream.a(cache_games, 1, false));
        if(cache_rooms == null)
        {
            cache_rooms = new ArrayList();
            RoomRsp room = new RoomRsp();
            cache_rooms.add(room);
        }
        setRooms((ArrayList)stream.a(cache_rooms, 2, false));
        setMoreGames(stream.a(moreGames, 3, false));
        setMoreAnchors(stream.a(moreAnchors, 4, false));
        setMoreRooms(stream.a(moreRooms, 5, false));
        setTotal(stream.a(total, 6, false));
        if(cache_activities == null)
        {
            cache_activities = new ArrayList();
            ActivityVo activity = new ActivityVo();
            cache_activities.add(activity);
        }
        setActivities((ArrayList)stream.a(cache_activities, 7, false));
        if(cache_recommends == null)
        {
            cache_recommends = new ArrayList();
            RoomRsp recommend = new RoomRsp();
            cache_recommends.add(recommend);
        }
        setRecommends((ArrayList)stream.a(cache_recommends, 8, false));
        if(cache_alsoWatchRooms == null)
        {
            cache_alsoWatchRooms = new ArrayList();
            RoomRsp alsoWatchRoom = new RoomRsp();
            cache_alsoWatchRooms.add(alsoWatchRoom);
        }
        setAlsoWatchRooms((ArrayList)stream.a(cache_alsoWatchRooms, 9, false));
        if(cache_eventScheduleRsp == null)
        {
            cache_eventScheduleRsp = new EventScheduleRsp();
        }
        // The single nested struct goes through stream.b, whereas the lists and primitives use
        // stream.a.
        setEventScheduleRsp((EventScheduleRsp)stream.b(cache_eventScheduleRsp, 10, false));
        if(cache_videos == null)
        {
            cache_videos = new ArrayList();
            LiveVideoView video = new LiveVideoView();
            cache_videos.add(video);
        }
        setVideos((ArrayList)stream.a(cache_videos, 11, false));
        // moreVideos is read as an int with number 12, the last field written by writeTo.
        setMoreVideos(stream.a(moreVideos, 12, false));
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores the flags argument i. Everything is carried as the one byte array that writeTo
     * fills.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.b());
    }

    /**
     * Rebuilds a ResultRsp by loading the parcel's byte array into a new JceInputStream and
     * calling readFrom on a default instance, so fields absent from the bytes start from the
     * no-argument constructor's defaults. newArray returns a ResultRsp array of the given size.
     */
    public static final Creator<ResultRsp> CREATOR = new Creator() {

        @Override
        public Object  createFromParcel(  Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.a(bytes);
            ResultRsp rsp = new ResultRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        @Override
        public Object[]  newArray( int  size )
        {
            return allocateArray( size );
        }


        public ResultRsp[]  allocateArray( int  size )
        {
            return new ResultRsp[ size ];
        }

    };


    /**
     * Public fields readable and writable directly as well as through the accessors; the list
     * fields may be null, and writeTo then skips them.
     */
    public ArrayList<SearchNimoUser> anchors;
    public ArrayList<GameRsp> games;
    public ArrayList<RoomRsp> rooms;
    public boolean moreGames;
    public boolean moreAnchors;
    public boolean moreRooms;
    public int total;
    public ArrayList<ActivityVo> activities;
    public ArrayList<RoomRsp> recommends;
    public ArrayList<RoomRsp> alsoWatchRooms;
    public EventScheduleRsp eventScheduleRsp;
    public ArrayList<LiveVideoView> videos;
    public int moreVideos;

    /**
     * Returns a fixed name that differs from the Java package path returned by fullClassName.
     */
    public String className()
    {
        return "NimoAnalysis.ResultRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.tafsearchuimodel.ResultRsp";
    }

}
