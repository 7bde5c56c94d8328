/*
 * Sets canvas regions on MultiDrawHelper with updateRects and captures, through a FullFrameRect
 * subclass, the buffers its draw call passes on. The tests check the clip-space quad vertices, the
 * texture coordinates and the six indices of two triangles. They also check that a region
 * extending past the canvas is cut at the canvas edge, and that an emptied region list draws
 * nothing.
 */
package com.dallevex.mint.common.draw;

import android.app.Application;
import android.graphics.Rect;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * Regions of a canvas are drawn as quads in clip space (y flipped), sampling the same region of
 * the texture; with no regions nothing is drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiDrawHelperTest {

    /** Takes what the helper would hand to GL. */
    private static class CapturingRect extends FullFrameRect {
        /**
         * Counts the draw calls; the other fields keep the arguments of the most recent call.
         */
        int calls;
        int indexCount;
        float[] vertices;
        float[] texCoords;
        byte[] indices;

        CapturingRect() {
            // No GL program is needed, because the only method the helper calls here is overridden
            // and never touches GL.
            super(null);
        }

        @Override
        public void drawTextureRegionToBuffer(int textureId, FloatBuffer vertexBuffer, int indexCount,
                                              int coordsPerVertex, int vertexStride,
                                              FloatBuffer texBuffer, float[] texMatrix,
                                              ByteBuffer indexBuffer) {
            calls++;
            this.indexCount = indexCount;
            // Copies are sized to each buffer's capacity. Reading through duplicate() leaves the
            // helper's own buffer positions unmoved.
            vertices = new float[vertexBuffer.capacity()];
            vertexBuffer.duplicate().get(vertices);
            texCoords = new float[texBuffer.capacity()];
            texBuffer.duplicate().get(texCoords);
            indices = new byte[indexBuffer.capacity()];
            indexBuffer.duplicate().get(indices);
        }
    }

    @Test
    public void topLeftQuarterOfCanvasBecomesTopLeftQuadOfClipSpace() {
        MultiDrawHelper helper = new MultiDrawHelper();
        // Worked example: in a 720 by 1280 canvas, x from 0 to 360 maps to 0/720*2-1 = -1 through
        // 360/720*2-1 = 0. The y coordinate is flipped, so top 0 maps to 1 and bottom 640 maps to
        // 1-640/1280*2 = 0.
        helper.updateRects(Collections.singletonList(new Rect(0, 0, 360, 640)),
                new Rect(0, 0, 720, 1280));
        CapturingRect drawer = new CapturingRect();

        helper.draw(drawer, GlUtil.IDENTITY_MATRIX, 7);

        assertEquals(1, drawer.calls);
        assertEquals(6, drawer.indexCount);
        // The two triangles 0,1,2 and 2,1,3 share the edge from vertex 1 to vertex 2 and together
        // cover the quad.
        assertArrayEquals(new byte[]{0, 1, 2, 2, 1, 3}, drawer.indices);
        // (l,b), (r,b), (l,t), (r,t): x -1..0, y 0..1 (the canvas top is clip-space top).
        assertArrayEquals(new float[]{-1, 0, 0, 0, -1, 1, 0, 1}, drawer.vertices, 1e-6f);
        // The texture is sampled over the same quarter, with v flipped the same way.
        assertArrayEquals(new float[]{0, 0.5f, 0.5f, 0.5f, 0, 1, 0.5f, 1}, drawer.texCoords, 1e-6f);
    }

    @Test
    public void partOfRegionOutsideCanvasIsCutOff() {
        MultiDrawHelper helper = new MultiDrawHelper();
        // The region from (360, 640) to (1080, 1920) is clipped to (720, 1280), which gives x from
        // 0 to 1 and y from 0 down to -1 in clip space.
        helper.updateRects(Collections.singletonList(new Rect(360, 640, 1080, 1920)),
                new Rect(0, 0, 720, 1280));
        CapturingRect drawer = new CapturingRect();

        helper.draw(drawer, GlUtil.IDENTITY_MATRIX, 7);

        assertArrayEquals(new float[]{0, -1, 1, -1, 0, 0, 1, 0}, drawer.vertices, 1e-6f);
    }

    @Test
    public void noRegionsDrawsNothing() {
        MultiDrawHelper helper = new MultiDrawHelper();
        helper.updateRects(Collections.singletonList(new Rect(0, 0, 360, 640)),
                new Rect(0, 0, 720, 1280));
        // The empty list replaces the earlier region, so draw has nothing left to draw.
        helper.updateRects(Collections.<Rect>emptyList(), new Rect(0, 0, 720, 1280));
        CapturingRect drawer = new CapturingRect();

        helper.draw(drawer, GlUtil.IDENTITY_MATRIX, 7);

        assertEquals(0, drawer.calls);
    }
}
