/*
 * Carries a user, an anchor id and a chat text between Java objects, a JCE byte stream and Android
 * parcels. writeTo sends the user with number 0, the anchor id with 1 and the text with 2, and
 * readFrom reads them back with the same numbers, so the two methods must change together.
 * writeToParcel stores the writeTo bytes as one array, and CREATOR restores an instance from that
 * array through readFrom.
 */
package com.calnorel.wup.messageaudit;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class ChatContentAuditReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Built lazily by the first readFrom and then reused by every later read of the user.
     */
    static UserId cache_tUser;
    /**
     * The parcel payload is one byte array; createFromParcel hands it to a new stream and fills a
     * default-constructed request through readFrom.
     */
    public static final Parcelable.Creator<ChatContentAuditReq> CREATOR = new Parcelable.Creator() {
        public Object[] newArray(int i) {
            return createReqArray(i);
        }

        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        public ChatContentAuditReq parseFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            ChatContentAuditReq req = new ChatContentAuditReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public ChatContentAuditReq[] createReqArray(int i) {
            return new ChatContentAuditReq[i];
        }
    };
    public UserId tUser = null;
    public long lAnchorId = 0;
    public String sContent = "";

    /**
     * Routes the initial values through the setters: no user, anchor id 0 and an empty text.
     */
    public ChatContentAuditReq() {
        setTUser(this.tUser);
        setLAnchorId(this.lAnchorId);
        setSContent(this.sContent);
    }

    public ChatContentAuditReq(UserId tUser, long lAnchorId, String sContent) {
        setTUser(tUser);
        setLAnchorId(lAnchorId);
        setSContent(sContent);
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChatContentAuditReq req = (ChatContentAuditReq) o;
        // All three fields take part in equality through JceUtil, matching the three values
        // combined in hashCode.
        if (!JceUtil.a(this.tUser, req.tUser) || !JceUtil.a(this.lAnchorId, req.lAnchorId) || !JceUtil.a(this.sContent, req.sContent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUser), JceUtil.a(this.lAnchorId), JceUtil.a(this.sContent)});
    }

    /**
     * super.clone() is returned as is, and null is returned when CloneNotSupportedException is
     * thrown.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // The user and the text are written only when non-null, while the anchor id is always
        // written.
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        jceOutputStream.a(this.lAnchorId, 1);
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.c(content, 2);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) jceInputStream.b(cache_tUser, 0, false));
        setLAnchorId(jceInputStream.a(this.lAnchorId, 1, false));
        // The text is read with number 2 and no default argument, unlike the anchor id, which
        // passes its current value.
        setSContent(jceInputStream.a(2, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tUser, "tUser");
        jceDisplayer.a(this.lAnchorId, "lAnchorId");
        jceDisplayer.a(this.sContent, "sContent");
    }

    public String fullClassName() {
        return "com.calnorel.wup.messageaudit.ChatContentAuditReq";
    }

    public String className() {
        return "Nimo.ChatContentAuditReq";
    }

    /**
     * Stores the writeTo output as the only parcel content, so the parcel and stream forms never
     * differ.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public int describeContents() {
        return 0;
    }
}
