/*
 * Wraps one GL buffer. The constructor generates it, uploads size bytes of data with the usage
 * hint, and unbinds it again. bind must come before the attribute pointers or draw calls that read
 * it. release zeroes the id, so a second call does nothing.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.tools;

import android.opengl.GLES20;

import java.nio.Buffer;

/**
 * A GL buffer object (vertex or index data), filled once at creation.
 */
public class VBO {
    private final int target;
    private final int size;
    private int id;

    public VBO(int target, int size, Buffer data, int usage) {
        this.target = target;
        this.size = size;
        int[] ids = new int[1];
        GLES20.glGenBuffers(1, ids, 0);
        id = ids[0];
        GLES20.glBindBuffer(target, id);
        // size is in bytes. For example, 4 vertices of 4 floats each take 64 bytes.
        GLES20.glBufferData(target, size, data, usage);
        GLES20.glBindBuffer(target, 0);
    }

    public void bind() {
        GLES20.glBindBuffer(target, id);
    }

    public void unbind() {
        GLES20.glBindBuffer(target, 0);
    }

    public int getId() {
        return id;
    }

    public int getSize() {
        return size;
    }

    public void release() {
        if (id != 0) {
            GLES20.glDeleteBuffers(1, new int[]{id}, 0);
            id = 0;
        }
    }
}
