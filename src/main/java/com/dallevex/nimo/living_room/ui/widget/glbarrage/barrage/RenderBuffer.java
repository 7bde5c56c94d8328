/*
 * Bundles an offscreen FBO with the vertex and index buffers for one textured quad sized to the
 * given pixel width and height. create makes the FBO first and returns null if that fails. It then
 * uploads four vertices and six indices, which form two triangles. release frees all three objects
 * and nulls them, so it can run only once per created instance.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage;

import android.opengl.GLES20;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.tools.FBO;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.tools.VBO;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.utils.Coordinate;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class RenderBuffer {
    private FBO fbo;
    private VBO vertexBuffer = null, indexBuffer = null;
    private float[] matrix = new float[16];

    private RenderBuffer() {

    }

    protected static RenderBuffer create(int width, int height) {
        RenderBuffer renderBuffer = new RenderBuffer();
        renderBuffer.fbo = FBO.create(width, height, 1);
        // On failure nothing else has been allocated yet, so the caller only has to handle the
        // null.
        if (renderBuffer.fbo == null) {
            return null;
        }

        // 创建 vbo
        RenderVertex vertex = new RenderVertex(width, height);
        renderBuffer.vertexBuffer = new VBO(GLES20.GL_ARRAY_BUFFER, vertex.getByteSize(), vertex.floatBuffer, GLES20.GL_STATIC_DRAW);

        // Two triangles, 0-1-2 and 2-3-0, cover the quad.
        short[] indices = new short[]{0, 1, 2, 2, 3, 0};
        ByteBuffer indBuffer = ByteBuffer.allocateDirect(indices.length * 2);
        indBuffer.order(ByteOrder.nativeOrder());
        ShortBuffer shrortBuffer = indBuffer.asShortBuffer();
        shrortBuffer.put(indices);
        // put advanced the position to the end; rewinding lets the upload read from the first
        // index.
        shrortBuffer.position(0);
        renderBuffer.indexBuffer = new VBO(GLES20.GL_ELEMENT_ARRAY_BUFFER, indices.length * 2, shrortBuffer, GLES20.GL_STATIC_DRAW);

        return renderBuffer;
    }

    protected void release() {
        vertexBuffer.release();
        indexBuffer.release();
        fbo.release();
        vertexBuffer = null;
        indexBuffer = null;
        fbo = null;
    }

    private static class RenderVertex {
        private static final int FLOAT_BYTES = 4;
        /**
         * 5 floats per vertex, 20 bytes: 3 position components followed by 2 texture coordinates.
         */
        private static final int STRIDE = (2 + 2 + 1) * FLOAT_BYTES;
        /**
         * Byte offset where the texture coordinates start, after x, y and z.
         */
        private static final int OFFSET = 3 * FLOAT_BYTES;

        private float[] vertices;
        private FloatBuffer floatBuffer;
        public RenderVertex(int width, int height) {
            float glWidth = Coordinate.scaleToGl(width);
            float glHeight = Coordinate.scaleToGl(height);
            // Vertices run (0,0), (0,h), (w,h), (w,0) with z = 0. v is 1 at y = 0 and 0 at y = h,
            // so the texture is flipped vertically relative to the y axis.
            vertices = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, glHeight, 0.0f, 0.0f, 0.0f, glWidth, glHeight, 0.0f, 1.0f, 0.0f, glWidth, 0.0f, 0.0f, 1.0f, 1.0f};
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.length * FLOAT_BYTES);
            byteBuffer.order(ByteOrder.nativeOrder());
            floatBuffer = byteBuffer.asFloatBuffer();
            floatBuffer.put(vertices);
            floatBuffer.position(0);
        }

        public int getByteSize() {
            // 20 floats × 4 bytes = 80 bytes.
            return vertices.length * FLOAT_BYTES;
        }
    }
}
