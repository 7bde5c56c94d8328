/*
 * A JCE struct holding two strings, event at tag 0 and content at tag 1. It has getters and
 * setters, equality and hashing through JceUtil, a text dump through JceDisplayer, and a
 * Parcelable form that wraps the writeTo encoding in one byte array.
 */
package com.duowan.DEV;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Body of a pushed mini-app message: the event name and its JSON content.
 */
public class MessageBody extends JceStruct implements Parcelable, Cloneable {
    /**
     * Both strings default to "" rather than null, so a newly built body writes both tags.
     */
    public String event = "";
    public String content = "";

    /**
     * Calls the setters with the current defaults, which leaves both fields "".
     */
    public MessageBody() {
        setEvent(this.event);
        setContent(this.content);
    }

    /**
     * Values are stored as given. A null event or content is kept, and writeTo later skips it.
     */
    public MessageBody(String event, String content) {
        setEvent(event);
        setContent(content);
    }

    public String getEvent() {
        return this.event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageBody that = (MessageBody) o;
        // Equality compares event and content one by one through JceUtil. An object of a different
        // class, including a subclass, is never equal.
        return JceUtil.a(this.event, that.event)
                && JceUtil.a(this.content, that.content);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.event), JceUtil.a(this.content)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string writes nothing for its tag.
        if (this.event != null) {
            _os.c(this.event, 0);
        }
        if (this.content != null) {
            _os.c(this.content, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 match those writeTo uses. The values read replace the current ones through
        // the setters.
        setEvent(_is.a(0, false));
        setContent(_is.a(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.event, "event");
        _ds.a(this.content, "content");
    }

    public String fullClassName() {
        return "com.duowan.DEV.MessageBody";
    }

    public String className() {
        return "DEV.MessageBody";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Uses the same scheme as writeTo: the parcel carries a single byte array, which
        // createFromParcel reads back into a new MessageBody.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<MessageBody> CREATOR = new Parcelable.Creator<MessageBody>() {
        @Override
        public MessageBody createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            MessageBody value = new MessageBody();
            value.readFrom(_is);
            return value;
        }

        @Override
        public MessageBody[] newArray(int size) {
            return new MessageBody[size];
        }
    };
}
