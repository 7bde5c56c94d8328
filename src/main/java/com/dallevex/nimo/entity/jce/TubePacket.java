/*
 * A binary frame of four 4-byte ints (uri, appid, reserved, payload length) followed by the
 * payload bytes. getByteBuffer writes that layout and readFrom parses it back.
 */
package com.dallevex.nimo.entity.jce;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public class TubePacket {

    public int uri;
    public int appid;
    public int reserved;
    public byte data[];

    public TubePacket() {

    }

    /**
     * The 16 is the four-int header; a 5-byte payload gives 21, and a null payload gives 16.
     */
    public int lenght() {
        int i = 0;
        if(data!=null) {
            i = data.length;
        }
        return 16+ i;
    }

    /**
     * Uses ByteBuffer's default big-endian order; after the puts the position sits at the end, so
     * flip or rewind the buffer before reading it.
     */
    public ByteBuffer getByteBuffer() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(lenght());
        byteBuffer.putInt(uri);
        byteBuffer.putInt(appid);
        byteBuffer.putInt(reserved);
        byteBuffer.putInt(lenght() - 16);
        if (data != null) {
            byteBuffer.put(data);
        }
        return byteBuffer;
    }
    
    public void readFrom(ByteBuffer in) {
    	uri = in.getInt();
    	appid = in.getInt();
    	reserved = in.getInt();
    	int len = in.getInt();
    	// Rejecting a negative length or one past the bytes remaining stops a bad header from
    	// allocating or reading beyond the buffer.
    	if (len < 0 || len > in.remaining()) {
    		throw new BufferUnderflowException();
    	}
    	data = new byte[len];
    	in.get(data);
    }
}
