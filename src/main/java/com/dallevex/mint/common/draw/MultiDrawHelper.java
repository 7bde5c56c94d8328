/*
 * Draws one texture into several rectangles at once. Each rect, given in the same pixel space as a
 * canvas rect, becomes a quad whose vertex positions span clip space and whose texture coordinates
 * cover the same relative area of the texture's normalized range. updateRects builds the vertex,
 * index and texture-coordinate buffers, and setSize rebuilds only the texture coordinates from the
 * stored rects when the size or range changes. Each draw reads the buffer fields into locals once,
 * so its checks and the GL call use the same references.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.math.MathUtils;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 负责多个子项的渲染组件。
 */
public class MultiDrawHelper {
    private static final String TAG = "MultiPkDrawHelper";

    /**
     * Two triangles per quad share these four corners through six indices; each corner is two
     * floats, so the stride is 8 bytes.
     */
    private static final int VERTICES_PER_RECT = 4;
    /** 每个顶点的坐标数 */
    private static final int COORDS_PER_VERTEX = 2;
    /** 每个顶点的字节跨度 */
    private static final int VERTEX_STRIDE = 8;
    /** 顶点数据 */
    private volatile FloatBuffer vertexBuffer;
    /** 纹理坐标数据 */
    private volatile FloatBuffer texCoordBuffer;
    /** 顶点索引数据 */
    private volatile ByteBuffer indexBuffer;
    /** 索引总数量 */
    private volatile int vertexCount;

    private boolean flipped;

    private RectF texRange = new RectF(0, 0, 1, 1);

    private final List<Rect> rects = new ArrayList<>();

    private int width = 0;

    private int height = 0;

    public MultiDrawHelper() {
    }

    /** 绘制纹理 */
    public void draw(FullFrameRect drawer, float[] matrix, int textureId) {
        int vCount = this.vertexCount;
        FloatBuffer vBuffer = this.vertexBuffer;
        FloatBuffer texBuffer = this.texCoordBuffer;
        ByteBuffer indexBuffer = this.indexBuffer;
        if(vBuffer != null && texBuffer != null &&
                indexBuffer != null && vCount != 0) {
            // The count is capped by the number of indices held in the buffer.
            drawer.drawTextureRegionToBuffer(textureId, vBuffer, Math.min(vCount, indexBuffer.capacity()),
                    COORDS_PER_VERTEX, VERTEX_STRIDE, texBuffer, matrix, indexBuffer);
        } else {
            MintLog.e(TAG, "draw, is not ready.");
        }
    }
    

    /** 绘制纹理，并且包含了纹理的长宽 */
    public void drawWithTextureSize(FullFrameRect drawer, float[] matrix, int textureId,
                                    int width, int height) {
        int vCount = this.vertexCount;
        FloatBuffer vBuffer = this.vertexBuffer;
        FloatBuffer texBuffer = this.texCoordBuffer;
        ByteBuffer indexBuffer = this.indexBuffer;
        if(vBuffer != null && texBuffer != null &&
                indexBuffer != null && vCount != 0) {
            drawer.drawRegionWithOffset(textureId, width, height, vBuffer, Math.min(vCount, indexBuffer.capacity()),
                    COORDS_PER_VERTEX, VERTEX_STRIDE, texBuffer, matrix, indexBuffer);
        } else {
            MintLog.e(TAG, "draw, is not ready.");
        }
    }

    public void setSize(int width, int height, Rect canvasRect, RectF normRect) {
        // A null normRect never equals texRange, so such a call always rebuilds but keeps the
        // previous range.
        if(this.width != width || this.height != height || !texRange.equals(normRect)) {
            this.width = width;
            this.height = height;
            // 纹理坐标范围
            if(normRect != null) {
                texRange.set(normRect.left, normRect.top, normRect.right, normRect.bottom);
            }
            // Uses the rects stored by the last updateRects, with the canvas rect passed now.
            updateTexCoords(rects, canvasRect);
        }
    }

    public void updateRects(List<Rect> rects, Rect canvasRect) {
        // The stored list is cleared first, so null or empty input leaves no rects and vertexCount
        // 0, and draw then only logs.
        this.rects.clear();
        if(rects != null && !rects.isEmpty()) {
            // Six indices per rect; for example, three rects give 18.
            int indexCount = rects.size() * 6;
            byte[] indices = new byte[indexCount];
            float[] vertexCoords = buildVertexCoords(rects, canvasRect, -1, 1, -1, 1,
                    indices);
            MintLog.info(TAG, "updateVertexArray, vertexCoords=%s", Arrays.toString(vertexCoords));
            vertexBuffer = GlUtil.createFloatBuffer(vertexCoords);
            indexBuffer = GlUtil.createByteBuffer(indices);
            updateTexCoords(rects, canvasRect);
            vertexCount = indexCount;
            // Stores the caller's Rect objects, not copies.
            this.rects.addAll(rects);
        } else {
            vertexCount = 0;
            vertexBuffer = null;
            texCoordBuffer = null;
        }
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    private void updateTexCoords(List<Rect> rects, Rect canvasRect) {
        // The argument order is left, right, top, bottom, so texRange's top and bottom give the
        // vertical range.
        float[] texCoords = buildVertexCoords(rects, canvasRect, texRange.left, texRange.right,
                texRange.top, texRange.bottom, null);
        MintLog.info(TAG, "updateTexArray, texCoords=%s", Arrays.toString(texCoords));
        texCoordBuffer = GlUtil.createFloatBuffer(texCoords);
    }

    public List<Rect> getRects() {
        // The internal list itself, not a copy.
        return rects;
    }

    private float[] buildVertexCoords(List<Rect> rects, Rect canvasRect, float left, float right, float top, float bottom, byte[] indexArray) {
        float[] vertexCoords = new float[rects.size() * VERTICES_PER_RECT * COORDS_PER_VERTEX];
        int offset = 0;
        int index = 0;
        int count = 0;
        for(Rect rect : rects) {
            // Each edge becomes a 0..1 fraction of the canvas rect; rect (0,0,360,640) in canvas
            // (0,0,720,1280) gives l 0, r 0.5, t 0, b 0.5.
            float l = (rect.left - canvasRect.left) * 1.f / canvasRect.width();
            float r = (rect.right - canvasRect.left) * 1.f / canvasRect.width();
            float t = (rect.top - canvasRect.top) * 1.f / canvasRect.height();
            float b = (rect.bottom - canvasRect.top) * 1.f / canvasRect.height();
            // Maps the fractions into the target range, flipping the vertical ones so that
            // fraction 0 lands on bottom; with the vertex range -1..1 the example gives l -1, r 0,
            // t 1, b 0, the upper-left quadrant.
            l = l * (right - left) + left;
            r = r * (right - left) + left;
            // 纵向坐标从 bottom 向 top 翻转
            t = bottom - t * (bottom - top);
            b = bottom - b * (bottom - top);
            // Clamping trims any part of a rect lying outside the canvas rect.
            l = MathUtils.clamp(l, left, right);
            r = MathUtils.clamp(r, left, right);
            t = MathUtils.clamp(t, top, bottom);
            b = MathUtils.clamp(b, top, bottom);
            // Corner order is bottom-left, bottom-right, top-left, top-right, matching the index
            // pattern below.
            vertexCoords[offset++] = l;
            vertexCoords[offset++] = b;
            vertexCoords[offset++] = r;
            vertexCoords[offset++] = b;
            vertexCoords[offset++] = l;
            vertexCoords[offset++] = t;
            vertexCoords[offset++] = r;
            vertexCoords[offset++] = t;
            if(indexArray != null) {
                // Triangles (0,1,2) and (2,1,3) of this quad, offset by four vertices for each
                // earlier quad.
                indexArray[index++] = (byte) (count * VERTICES_PER_RECT);
                indexArray[index++] = (byte) (count * VERTICES_PER_RECT + 1);
                indexArray[index++] = (byte) (count * VERTICES_PER_RECT + 2);
                indexArray[index++] = (byte) (count * VERTICES_PER_RECT + 2);
                indexArray[index++] = (byte) (count * VERTICES_PER_RECT + 1);
                indexArray[index++] = (byte) (count * VERTICES_PER_RECT + 3);
            }
            count++;
        }
        return vertexCoords;
    }
}
