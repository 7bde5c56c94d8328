/*
 * A JCE struct pairing a MessageHeader at tag 0 with a MessageBody at tag 1. writeTo and readFrom
 * use the same tags. The Parcelable form wraps that same encoding in a single byte array, so a
 * parcel round trip runs writeTo and then readFrom on a fresh Message. equals and hashCode compare
 * both fields through JceUtil.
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
 * A message pushed to mini apps (push ids 1040000 and 1040002).
 */
public class Message extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared prototypes handed to the input stream when the header and body are read. They are
     * created on the first read and then reused by every Message.
     */
    static MessageHeader cache_header;
    static MessageBody cache_body;

    public MessageHeader header = null;
    public MessageBody body = null;

    /**
     * Both fields start null; these setter calls only re-assign those nulls.
     */
    public Message() {
        setHeader(this.header);
        setBody(this.body);
    }

    public Message(MessageHeader header, MessageBody body) {
        setHeader(header);
        setBody(body);
    }

    public MessageHeader getHeader() {
        return this.header;
    }

    public void setHeader(MessageHeader header) {
        this.header = header;
    }

    public MessageBody getBody() {
        return this.body;
    }

    public void setBody(MessageBody body) {
        this.body = body;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Message that = (Message) o;
        // Two messages are equal only when both header and body match under JceUtil. The getClass
        // check keeps a subclass instance unequal to a Message.
        return JceUtil.a(this.header, that.header)
                && JceUtil.a(this.body, that.body);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.header), JceUtil.a(this.body)});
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
        // A null header or body writes nothing for its tag.
        if (this.header != null) {
            _os.a(this.header, 0);
        }
        if (this.body != null) {
            _os.a(this.body, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_header == null) {
            cache_header = new MessageHeader();
        }
        // The result replaces whatever header this Message held before, including the null set by
        // the no-arg constructor.
        setHeader((MessageHeader) _is.b(cache_header, 0, false));
        if (cache_body == null) {
            cache_body = new MessageBody();
        }
        setBody((MessageBody) _is.b(cache_body, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.header, "header");
        _ds.a(this.body, "body");
    }

    public String fullClassName() {
        return "com.duowan.DEV.Message";
    }

    public String className() {
        return "DEV.Message";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds one byte array built by writeTo. createFromParcel hands it back to a
        // JceInputStream and calls readFrom on a new Message.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.a(parcel.createByteArray());
            Message value = new Message();
            value.readFrom(_is);
            return value;
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
