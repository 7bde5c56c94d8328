/*
 * Pairs two nested structs, a MatchRecommendView at tag 0 and an AnchorAssociateRecommendRsp at
 * tag 1, and converts the pair to and from the Jce stream format. Either field may be null: the
 * constructors accept null, and writeTo skips a null field. readFrom uses two static template
 * objects; each is created on the first read and then shared by all instances. The Parcel path
 * stores the writeTo bytes and rebuilds through readFrom, so changing a tag affects both paths.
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

public class OfflineAnchorAssociateRecommendWithEventRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Static templates for the two nested reads. Each is created lazily in readFrom just before
     * its tag is read and is reused by every later call on any instance.
     */
    static AnchorAssociateRecommendRsp cache_anchorAssociateRecommendRsp;
    static MatchRecommendView cache_matchRecommendView;
    /**
     * Rebuilds instances from the byte array stored by writeToParcel by running readFrom on a new
     * instance.
     */
    public static final Parcelable.Creator<OfflineAnchorAssociateRecommendWithEventRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return createArray(i);
        }

        public OfflineAnchorAssociateRecommendWithEventRsp parseFromParcel(Parcel parcel) {
            // createByteArray reads back what writeToParcel stored with writeByteArray; the two
            // must stay paired.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            OfflineAnchorAssociateRecommendWithEventRsp offlineAnchorAssociateRecommendWithEventRsp = new OfflineAnchorAssociateRecommendWithEventRsp();
            offlineAnchorAssociateRecommendWithEventRsp.readFrom(jceInputStream);
            return offlineAnchorAssociateRecommendWithEventRsp;
        }

        public OfflineAnchorAssociateRecommendWithEventRsp[] createArray(int i) {
            return new OfflineAnchorAssociateRecommendWithEventRsp[i];
        }
    };
    public MatchRecommendView matchRecommendView;
    public AnchorAssociateRecommendRsp anchorAssociateRecommendRsp;

    /**
     * Both nested structs start null, and the setter calls store null again.
     */
    public OfflineAnchorAssociateRecommendWithEventRsp() {
        this.matchRecommendView = null;
        this.anchorAssociateRecommendRsp = null;
        setMatchRecommendView(null);
        setAnchorAssociateRecommendRsp(this.anchorAssociateRecommendRsp);
    }

    /**
     * Arguments are stored by reference through the setters, so the caller's objects are shared
     * with this instance.
     */
    public OfflineAnchorAssociateRecommendWithEventRsp(MatchRecommendView matchRecommendView, AnchorAssociateRecommendRsp anchorAssociateRecommendRsp){
        this.matchRecommendView = null;
        this.anchorAssociateRecommendRsp = null;
        setMatchRecommendView(matchRecommendView);
        setAnchorAssociateRecommendRsp(anchorAssociateRecommendRsp);
    }

    public void setMatchRecommendView(MatchRecommendView matchRecommendView) {
        this.matchRecommendView = matchRecommendView;
    }

    public MatchRecommendView getMatchRecommendView() {
        return this.matchRecommendView;
    }

    public void setAnchorAssociateRecommendRsp(AnchorAssociateRecommendRsp anchorAssociateRecommendRsp) {
        this.anchorAssociateRecommendRsp = anchorAssociateRecommendRsp;
    }

    public AnchorAssociateRecommendRsp getAnchorAssociateRecommendRsp() {
        return this.anchorAssociateRecommendRsp;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means a subclass instance never equals this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfflineAnchorAssociateRecommendWithEventRsp offlineAnchorAssociateRecommendWithEventRsp = (OfflineAnchorAssociateRecommendWithEventRsp) obj;
        return JceUtil.a(this.matchRecommendView, offlineAnchorAssociateRecommendWithEventRsp.matchRecommendView) && JceUtil.a(this.anchorAssociateRecommendRsp, offlineAnchorAssociateRecommendWithEventRsp.anchorAssociateRecommendRsp);
    }

    public int hashCode() {
        // Arrays.hashCode on two values x and y gives (31 + x) * 31 + y, so per-field results 2
        // and 3 give 1026; swapping the order would give 1054.
        return Arrays.hashCode(new int[]{JceUtil.a(this.matchRecommendView), JceUtil.a(this.anchorAssociateRecommendRsp)});
    }

    @Override
    public Object clone() {
        try {
            // Returns whatever super.clone produces, or null if CloneNotSupportedException is
            // thrown.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each nested struct is passed only when non-null, so an instance with both fields null
        // contributes neither tag 0 nor tag 1.
        MatchRecommendView matchRecommendView = this.matchRecommendView;
        if (matchRecommendView != null) {
            jceOutputStream.a(matchRecommendView, 0);
        }
        AnchorAssociateRecommendRsp anchorAssociateRecommendRsp = this.anchorAssociateRecommendRsp;
        if (anchorAssociateRecommendRsp != null) {
            jceOutputStream.a(anchorAssociateRecommendRsp, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created before the tag 0 read that uses it. The cast on the result
        // throws ClassCastException if the returned object is not a MatchRecommendView.
        if (cache_matchRecommendView == null) {
            cache_matchRecommendView = new MatchRecommendView();
        }
        setMatchRecommendView((MatchRecommendView) jceInputStream.b(cache_matchRecommendView, 0, false));
        // Same lazy setup for tag 1. The cast here likewise requires an
        // AnchorAssociateRecommendRsp.
        if (cache_anchorAssociateRecommendRsp == null) {
            cache_anchorAssociateRecommendRsp = new AnchorAssociateRecommendRsp();
        }
        setAnchorAssociateRecommendRsp((AnchorAssociateRecommendRsp) jceInputStream.b(cache_anchorAssociateRecommendRsp, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Both fields go to a JceDisplayer over sb in tag order, labelled by name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.matchRecommendView, "matchRecommendView");
        jceDisplayer.a(this.anchorAssociateRecommendRsp, "anchorAssociateRecommendRsp");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Jce-encodes through writeTo and stores the result as one byte array; flags i is unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * Dotted struct name, separate from the Java name returned by fullClassName.
     */
    public String className() {
        return "NimoBuss.OfflineAnchorAssociateRecommendWithEventRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.OfflineAnchorAssociateRecommendWithEventRsp";
    }
}
