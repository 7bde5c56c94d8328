/*
 * Holds one team's id, name, logo and score as a JceStruct and moves it between two encodings.
 * writeTo and readFrom pair each field with a fixed number from 0 to 3. writeToParcel and CREATOR
 * carry that same encoded byte form inside an Android Parcel. equals, hashCode and display walk
 * the same four fields in the same order. The fields are public as well as reachable through
 * getters and setters, so both paths change the same state.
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

// 战队信息
public class TeamView extends JceStruct implements Parcelable, Cloneable
{
    /**
     * Returns whatever super.clone() gives, or null if it throws CloneNotSupportedException, so a
     * caller casting the result should check for null.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            //cast not happen
        }
        return o;
    }
    
    public TeamView()
    {
        // Field initializers run before this body, so teamName and teamLogo are already "" and
        // score is 0 here; these calls just store the same defaults again.
        setTeamId(0);
        setTeamName(teamName);
        setTeamLogo(teamLogo);
        setScore(score);
    }
    
    /**
     * Each argument is stored as given; a null name or logo is kept, and writeTo will then leave
     * that field out.
     */
    public TeamView(int teamId, String teamName, String teamLogo, int score)
    {
        setTeamId(teamId);
        setTeamName(teamName);
        setTeamLogo(teamLogo);
        setScore(score);
    }
    
    // 战队ID
    public int teamId = 0;
    public int getTeamId()
    {
        return teamId;
    }
    public void setTeamId(int teamId)
    {
        this.teamId = teamId;
    }
    
    // 所属战队
    public String teamName = "";
    public String getTeamName()
    {
        return teamName;
    }
    public void setTeamName(String teamName)
    {
        this.teamName = teamName;
    }
    
    // Logo
    public String teamLogo = "";
    public String getTeamLogo()
    {
        return teamLogo;
    }
    public void setTeamLogo(String teamLogo)
    {
        this.teamLogo = teamLogo;
    }
    
    // 荣誉值
    public int score = 0;
    public int getScore()
    {
        return score;
    }
    public void setScore(int score)
    {
        this.score = score;
    }
    
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // Comparing exact classes means a subclass instance is never equal to a TeamView, even
        // with equal fields.
        if (getClass() != o.getClass())
            return false;
        
        TeamView other = (TeamView) o;
        return (JceUtil.a(teamId, other.teamId))
                && (JceUtil.a(teamName, other.teamName))
                && (JceUtil.a(teamLogo, other.teamLogo))
                && (JceUtil.a(score, other.score));
    }
    
    public int hashCode()
    {
        // Uses the same four fields that equals compares, in the same order, each reduced to an
        // int and combined by Arrays.hashCode.
        int[] array = new int[] { JceUtil.a(teamId), JceUtil.a(teamName),
                JceUtil.a(teamLogo), JceUtil.a(score) };
        return Arrays.hashCode(array);
    }
    
    @Override
    public void writeTo(JceOutputStream _os)
    {
        // teamId and score are written on every call. The two strings are written only when
        // non-null, under numbers 1 and 2, which readFrom must use for the same fields.
        _os.a(teamId, 0);
        if (null != teamName)
        {
            _os.c(teamName, 1);
        }
        
        if (null != teamLogo)
        {
            _os.c(teamLogo, 2);
        }
        
        _os.a(score, 3);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        // The numbers must match writeTo: 0 teamId, 1 teamName, 2 teamLogo, 3 score. The current
        // teamId and score are passed in beside their numbers.
        setTeamId(_is.a(teamId, 0, false));
        setTeamName(_is.a(1, false));
        setTeamLogo(_is.a(2, false));
        setScore(_is.a(score, 3, false));
    }
    
    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(teamId, "teamId");
        _ds.a(teamName, "teamName");
        _ds.a(teamLogo, "teamLogo");
        _ds.a(score, "score");
    }
    
    public String className()
    {
        // Returns the dotted name NimoBuss.TeamView, which differs from the Java name returned by
        // fullClassName.
        return "NimoBuss.TeamView";
    }
    
    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.TeamView";
    }
    
    public static final Parcelable.Creator<TeamView> CREATOR = new Parcelable.Creator()
            {
        @Override
        public TeamView createFromParcel(Parcel _in)
        {
            // Reverses writeToParcel: the single byte array written there is loaded into a
            // JceInputStream and read into a freshly constructed TeamView through readFrom.
            byte[] _b = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_b);
            TeamView _o = new TeamView();
            _o.readFrom(_is);
            return _o;
        }
        
        @Override
        public TeamView[] newArray(int size)
        {
            return new TeamView[size];
        }
            };
            
    @Override
    public void writeToParcel(Parcel _out, int flags)
    {
        // Encodes the struct with writeTo and writes the resulting bytes as one byte array, the
        // only thing CREATOR reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] b = os.b();
        _out.writeByteArray(b);
    }
    
    @Override
    public int describeContents()
    {
        // 0 tells Parcelable that no special objects such as file descriptors are in the parcel.
        return 0;
    }
}
