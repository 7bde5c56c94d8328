/*
 * Holds a list of LiveVideoView entries, a PageControlView, a byte array and two ints, and moves
 * them between JCE streams and Android parcels. writeTo and readFrom use tags 0 to 4 in field
 * order. writeToParcel stores the bytes from writeTo as one byte array in the parcel, and CREATOR
 * rebuilds an instance by passing that array through readFrom. The static cache_ objects are
 * created on the first readFrom and then shared by every instance.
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

public class LiveVideoListView extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static prototypes handed to the stream reads in readFrom. Each is created on the first
     * readFrom and then reused by every instance and every later call, so it never belongs to one
     * object.
     */
    static ArrayList<LiveVideoView> cache_liveVideoViewList;
    static byte[] cache_pageContext;
    static PageControlView cache_pageControlView;
    /**
     * Counterpart of writeToParcel: the parcel must hold exactly one byte array written by
     * writeTo. That array is loaded into a fresh JceInputStream and decoded by readFrom into a new
     * instance.
     */
    public static final Parcelable.Creator<LiveVideoListView> CREATOR = new Parcelable.Creator<LiveVideoListView>() {
        @Override
        public LiveVideoListView createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(readByteArray);
            LiveVideoListView liveVideoListView = new LiveVideoListView();
            liveVideoListView.readFrom(jceInputStream);
            return liveVideoListView;
        }

        @Override
        public LiveVideoListView[] newArray(int i) {
            return new LiveVideoListView[i];
        }
    };
    public ArrayList<LiveVideoView> liveVideoViewList = null;
    public PageControlView pageControlView = null;
    public byte[] pageContext = null;
    public int iHasMore = 0;
    public int tabId = 0;

    /**
     * Runs each setter on the field's own initializer value, so a new instance keeps null for the
     * list, the PageControlView and the array, and 0 for both ints.
     */
    public LiveVideoListView() {
        setLiveVideoViewList(this.liveVideoViewList);
        setPageControlView(this.pageControlView);
        setPageContext(this.pageContext);
        setIHasMore(this.iHasMore);
        setTabId(this.tabId);
    }

    public LiveVideoListView(ArrayList<LiveVideoView> liveVideoViewList, PageControlView pageControlView, byte[] pageContext, int iHasMore, int tabId) {
        setLiveVideoViewList(liveVideoViewList);
        setPageControlView(pageControlView);
        setPageContext(pageContext);
        setIHasMore(iHasMore);
        setTabId(tabId);
    }

    public String className() {
        return "NimoBuss.LiveVideoListView";
    }

    /**
     * Delegates to the inherited clone. A CloneNotSupportedException is swallowed and becomes a
     * null return, so callers have to handle null.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.liveVideoViewList, "liveVideoViewList");
        jceDisplayer.a(this.pageControlView, "pageControlView");
        jceDisplayer.a(this.pageContext, "pageContext");
        jceDisplayer.a(this.iHasMore, "iHasMore");
        jceDisplayer.a(this.tabId, "tabId");
    }

    /**
     * Only an object of exactly the same runtime class can match. The five fields are then
     * compared pairwise through JceUtil in tag order, and the && chain stops at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveVideoListView liveVideoListView = (LiveVideoListView) obj;
        return JceUtil.a(this.liveVideoViewList, liveVideoListView.liveVideoViewList) && JceUtil.a(this.pageControlView, liveVideoListView.pageControlView) && JceUtil.a(this.pageContext, liveVideoListView.pageContext) && JceUtil.a(this.iHasMore, liveVideoListView.iHasMore) && JceUtil.a(this.tabId, liveVideoListView.tabId);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveVideoListView";
    }

    public ArrayList<LiveVideoView> getLiveVideoViewList() {
        return this.liveVideoViewList;
    }

    public byte[] getPageContext() {
        return this.pageContext;
    }

    public PageControlView getPageControlView() {
        return this.pageControlView;
    }

    public int getTabId() {
        return this.tabId;
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    /**
     * Packs one JceUtil value per field into an int array and hashes it with Arrays.hashCode, so
     * the result depends on field order. It covers the same five fields as equals.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.liveVideoViewList), JceUtil.a(this.pageControlView),
                JceUtil.a(this.pageContext), JceUtil.a(this.iHasMore), JceUtil.a(this.tabId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Built only on the first call: a one-element list holding a new LiveVideoView, passed
        // with tag 0 and then kept for all later reads.
        if (cache_liveVideoViewList == null) {
            cache_liveVideoViewList = new ArrayList<>();
            cache_liveVideoViewList.add(new LiveVideoView());
        }
        setLiveVideoViewList((ArrayList) jceInputStream.a(cache_liveVideoViewList, 0, false));
        if (cache_pageControlView == null) {
            cache_pageControlView = new PageControlView();
        }
        setPageControlView((PageControlView) jceInputStream.b(cache_pageControlView, 1, false));
        // The byte-array prototype is a single zero byte, passed with tag 2. Like the other
        // caches, it is created once and shared.
        if (cache_pageContext == null) {
            cache_pageContext = new byte[1];
            cache_pageContext[0] = 0;
        }
        setPageContext(jceInputStream.a(cache_pageContext, 2, false));
        // The int reads pass the field's current value along with the tag, while the three object
        // reads pass the static prototypes.
        setIHasMore(jceInputStream.a(this.iHasMore, 3, false));
        setTabId(jceInputStream.a(this.tabId, 4, false));
    }

    public void setLiveVideoViewList(ArrayList<LiveVideoView> liveVideoViewList) {
        this.liveVideoViewList = liveVideoViewList;
    }

    public void setPageContext(byte[] pageContext) {
        this.pageContext = pageContext;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public void setPageControlView(PageControlView pageControlView) {
        this.pageControlView = pageControlView;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Serializes through writeTo into a new JceOutputStream and stores the result as a single byte
     * array. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null object fields are skipped, while both ints are always written. For example, with
        // pageContext null and the rest set, only tags 0, 1, 3 and 4 are written.
        if (this.liveVideoViewList != null) {
            jceOutputStream.a(this.liveVideoViewList, 0);
        }
        PageControlView pageControlView = this.pageControlView;
        if (pageControlView != null) {
            jceOutputStream.a(pageControlView, 1);
        }
        if (this.pageContext != null) {
            jceOutputStream.a(this.pageContext, 2);
        }
        jceOutputStream.a(this.iHasMore, 3);
        jceOutputStream.a(this.tabId, 4);
    }
}
