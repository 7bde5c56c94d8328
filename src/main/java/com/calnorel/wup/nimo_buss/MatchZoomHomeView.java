/*
 * Holds two lists, match categories and match zoom column views, and moves them through a
 * JceOutputStream and JceInputStream pair and through Android Parcels. writeToParcel encodes the
 * object with writeTo into one byte array. CREATOR reverses this: it reads that array into a
 * JceInputStream, builds an empty instance and calls readFrom. readFrom depends on the static
 * template lists, which are built on its first call and then shared by every instance. writeTo and
 * readFrom must keep the same numbers, 0 for categories and 1 for columns, or a parcel round trip
 * no longer matches.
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

public class MatchZoomHomeView extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<MatchCategory> matchCategoryList = null;
    public ArrayList<MatchZoomColumnView> matchZoomColumnList = null;

    // template lists that tell the JCE reader which element type to decode
    static ArrayList<MatchCategory> cache_matchCategoryList;
    static ArrayList<MatchZoomColumnView> cache_matchZoomColumnList;

    /**
     * Both lists stay null after this constructor, so callers must handle null until readFrom or a
     * setter fills them in.
     */
    public MatchZoomHomeView() {
        setMatchCategoryList(null);
        setMatchZoomColumnList(this.matchZoomColumnList);
    }

    public MatchZoomHomeView(ArrayList<MatchCategory> matchCategoryList, ArrayList<MatchZoomColumnView> matchZoomColumnList){
        setMatchCategoryList(matchCategoryList);
        setMatchZoomColumnList(matchZoomColumnList);
    }
    public ArrayList<MatchCategory> getMatchCategoryList() {
        return matchCategoryList;
    }
    public void setMatchCategoryList(ArrayList<MatchCategory> matchCategoryList) {
        this.matchCategoryList = matchCategoryList;
    }
    public ArrayList<MatchZoomColumnView> getMatchZoomColumnList() {
        return matchZoomColumnList;
    }
    public void setMatchZoomColumnList(ArrayList<MatchZoomColumnView> matchZoomColumnList) {
        this.matchZoomColumnList = matchZoomColumnList;
    }
    @Override
    public boolean equals(Object other){
        if (this == other) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass is
        // never equal to a MatchZoomHomeView.
        if (other == null || getClass() != other.getClass()){
            return false;
        }
        MatchZoomHomeView mMatchZoomHomeView = (MatchZoomHomeView)other;
        // Both list fields must match for a true result, the same pair that hashCode combines.
        return (JceUtil.a(this.matchCategoryList, mMatchZoomHomeView.matchCategoryList) && JceUtil.a(this.matchZoomColumnList, mMatchZoomHomeView.matchZoomColumnList));
    }
    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal instances give equal hash
        // codes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.matchCategoryList), JceUtil.a(this.matchZoomColumnList)});
    }
    @Override
    public Object clone() {
        // Returns null instead of throwing when cloning is refused, so callers must check the
        // result before casting it.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }
    @Override
    public void writeTo(JceOutputStream stream)
    {
        // A null list writes nothing for its number, so an instance with null lists encodes to
        // only the non-null parts.
        if(this.matchCategoryList != null) {
            stream.a(this.matchCategoryList, 0);
        }
        if(this.matchZoomColumnList != null) {
            stream.a(this.matchZoomColumnList, 1);
        }
    }
    @Override
    public void readFrom(JceInputStream stream)
    {
        // Built once with a single MatchCategory so that the reader is given the element type;
        // every later readFrom, on any instance, reuses the same list.
        if(cache_matchCategoryList == null){
            cache_matchCategoryList = new ArrayList<>();
            MatchCategory m = new MatchCategory();
            cache_matchCategoryList.add(m);
        }
        // The decoded list replaces whatever list the field held before.
        this.setMatchCategoryList((ArrayList) stream.a(cache_matchCategoryList, 0, false));

        // Same one-time template set-up as above, here with one MatchZoomColumnView as the element
        // type.
        if(cache_matchZoomColumnList == null) {
            cache_matchZoomColumnList = new ArrayList<>();
            MatchZoomColumnView mMatchZoomColumnView = new MatchZoomColumnView();
            cache_matchZoomColumnList.add(mMatchZoomColumnView);
        }
        this.setMatchZoomColumnList((ArrayList) stream.a(cache_matchZoomColumnList, 1, false));
    }
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.matchCategoryList, "matchCategoryList");
        displayer.a(this.matchZoomColumnList, "matchZoomColumnList");
    }
    public String className(){
        return "NimoBuss.MatchZoomHomeView";
    }
    public String fullClassName(){
        return "com.calnorel.wup.nimo_buss.MatchZoomHomeView";
    }
    @Override
    public int describeContents(){
        return 0;
    }
    @Override
    public void writeToParcel(Parcel parcel,int flags){
        // Encodes through writeTo first, then stores the resulting bytes in the parcel as one
        // length-prefixed byte array.
        JceOutputStream jceoutputstream = new JceOutputStream();
        MatchZoomHomeView.this.writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.b());
    }
    public static final Parcelable.Creator<MatchZoomHomeView> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return decodeFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createViewArray(size);
        }

        // Pairs with writeToParcel: it reads back the single byte array that method wrote and
        // decodes it into a fresh instance through readFrom.
        public MatchZoomHomeView decodeFromParcel(Parcel in){
            byte[] bArray = in.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(bArray);
            MatchZoomHomeView req = new MatchZoomHomeView();
            req.readFrom(jceinputstream);
            return req;
        }

        // Backs newArray; every slot of the returned array starts as null.
        public MatchZoomHomeView[] createViewArray(int size) {
            return new MatchZoomHomeView[size];
        }
    };
}
