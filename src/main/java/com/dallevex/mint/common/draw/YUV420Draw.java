/*
 * Holds one planar YUV frame and draws it through a YUV texture program, either as one quad or
 * split over several rects. setFrameData copies the bytes and plane layout into a direct buffer
 * under a lock. uploadData, which needs a current GL context, turns the three planes into
 * one-byte-per-texel textures and creates them again when the frame size changes. The draw stays
 * empty until that upload has run. onGeometryChanged trims the stride padding off the right edge
 * of the texture coordinates.
 */
package com.dallevex.mint.common.draw;

import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.util.Log;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.mint.common.gles.GlUtil;
import com.dallevex.mint.common.gles.Texture2dProgram;
import com.dallevex.mint.common.gpuImage.OpenGlUtils;
import com.dallevex.mint.common.gpuImage.util.GlHelper;
import com.dallevex.mint.common.logutils.MintLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

public class YUV420Draw extends IDraw {
    private static String TAG = "YUV420Draw";

    // yuv三个平面的纹理
    protected int yTextureId = OpenGlUtils.NO_TEXTURE;
    protected int uTextureId = OpenGlUtils.NO_TEXTURE;
    protected int vTextureId = OpenGlUtils.NO_TEXTURE;
    /**
     * This field is set only by setRects; when it holds more than one rect, the frame is drawn
     * through it instead of through texCoordBuffer.
     */
    protected MultiDrawHelper multiDrawHelper;
    private ByteBuffer dataBuffer = null;

    /**
     * The lock is shared by setFrameData and uploadData so that an upload never reads a
     * half-written frame or plane layout.
     */
    private final Object lock = new Object();

    private FullFrameRect frameRect;

    /**
     * This flag is set when width or height differs from the last frame. It makes uploadData
     * recreate the textures and use glTexImage2D instead of glTexSubImage2D.
     */
    private boolean sizeChanged = false;

    // 帧宽度
    protected int width = 0;
    // 帧高度
    protected int height = 0;

    /**
     * The stride of each plane is used as its texture width, so padded rows upload unchanged.
     */
    private int yStride = 0;
    private int uStride = 0;
    private int vStride = 0;

    private int yOffset = 0;
    private int uOffset = 0;
    private int vOffset = 0;

    protected FloatBuffer texCoordBuffer;

    protected float[] texMatrix = GlUtil.IDENTITY_MATRIX;

    public YUV420Draw(){
        this(0, 0, 0, null, null);
    }

    public YUV420Draw(long id, int canvasWidth, int canvasHeight, Rect viewport, RectF normalCrop) {
        super(id, canvasWidth, canvasHeight, viewport, normalCrop);
    }

    public YUV420Draw(IDraw other) {
        super(other);
    }

    @Override
    public void copyFrom(IDraw other) {
        super.copyFrom(other);
        if (other instanceof YUV420Draw) {
            setRects(((YUV420Draw) other).getRects());
        }
    }

    public List<Rect> getRects() {
        return multiDrawHelper != null ? multiDrawHelper.getRects() : null;
    }


    /**
     * The program is created lazily on first use and freed in release().
     */
    protected FullFrameRect getFrameRect() {
        if (frameRect == null) {
            frameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_YUV));
        }
        return frameRect;
    }

    public boolean isDataValid() {
        return true;
    }

    @Override
    public void draw(FullFrameRect extDraw, FullFrameRect normalDraw, float[] mvpmatrix) {
        // Drawing needs a known frame size and all three textures from uploadData.
        if (width != 0 && height != 0 && !isEmpty()) {
            if (!isDataValid()) {
                Log.w(TAG, "draw: is not validData");
                return;
            }
            // The multi path uses the default texture matrix; the single path uses texMatrix with
            // the cropped coordinates. Neither path sets glViewport, so the current viewport
            // applies.
            if (isMultiDraw()) {
                multiDrawHelper.drawWithTextureSize(getFrameRect(), GlHelper.DEFAULT_TEX_MATRIX, yTextureId, uTextureId, vTextureId);
            } else {
                getFrameRect().drawFrameWithOffset(yTextureId, uTextureId, vTextureId, texMatrix, texCoordBuffer);
            }
        } else {
            Log.w(TAG, "draw: data is not ready");
        }
    }

    @Override
    public void release() {
        deleteTextures();
        if (frameRect != null) {
            frameRect.release(true);
            frameRect = null;
        }
    }

    private void deleteTextures() {
        // Each id is reset after deletion, so isEmpty turns true and uploadData creates the
        // texture again.
        if (yTextureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{yTextureId}, 0);
            yTextureId = OpenGlUtils.NO_TEXTURE;
        }
        if (uTextureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{uTextureId}, 0);
            uTextureId = OpenGlUtils.NO_TEXTURE;
        }
        if (vTextureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{vTextureId}, 0);
            vTextureId = OpenGlUtils.NO_TEXTURE;
        }
    }

    public void uploadData() {
        synchronized (lock) {
            if (dataBuffer == null) {
                return;
            }
            // On a new frame size the old textures are dropped, so the checks below create them at
            // the new stride and height.
            if (sizeChanged) {
                deleteTextures();
            }
            if (yTextureId == OpenGlUtils.NO_TEXTURE) {
                yTextureId = OpenGlUtils.createTexture(yStride, height);
            }
            if (uTextureId == OpenGlUtils.NO_TEXTURE) {
                // Chroma planes are half the frame height, and each takes its width from its own
                // stride.
                uTextureId = OpenGlUtils.createTexture(uStride, height / 2);
            }
            if (vTextureId == OpenGlUtils.NO_TEXTURE) {
                vTextureId = OpenGlUtils.createTexture(vStride, height / 2);
            }

            // Setting the buffer position selects each plane. For example, with a Y stride of 768,
            // a U and V stride of 384 and a height of 480, the textures are 768x480, 384x240 and
            // 384x240.
            uploadPlane(yStride, height, ((Buffer) dataBuffer).position(yOffset), yTextureId);
            uploadPlane(uStride, height / 2, ((Buffer) dataBuffer).position(uOffset), uTextureId);
            uploadPlane(vStride, height / 2, ((Buffer) dataBuffer).position(vOffset), vTextureId);
        }
    }

    private void uploadPlane(int strid, int height, Buffer buffer, int textureId) {
        // After a resize the storage is reallocated; otherwise the existing texture of the same
        // size is overwritten in place.
        if (sizeChanged) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, strid, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, buffer);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, strid, height, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, buffer);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
    }

    /**
     * @param width   帧数据宽度
     * @param height  帧数据高度
     * @param count   个数
     * @param strides 步长
     * @param offsets 偏移
     * @param data    数据
     */
    public void setFrameData(int width, int height, int count, int[] strides, int[] offsets, byte[] data) {
        // Fewer than three planes cannot describe Y, U and V, so the frame is dropped; strides and
        // offsets must hold at least three entries.
        if (count < 3) {
            return;
        }
        synchronized (lock) {
            // Only width and height count as a size change; a new stride with the same size keeps
            // the existing textures.
            boolean lastSizeChanged = this.width != width || this.height != height;
            this.sizeChanged = lastSizeChanged;
            this.height = height;
            this.width = width;
            this.yStride = strides[0];
            this.uStride = strides[1];
            this.vStride = strides[2];
            this.yOffset = offsets[0];
            this.uOffset = offsets[1];
            this.vOffset = offsets[2];

            if (lastSizeChanged) {
                MintLog.info(TAG, "width=" + this.width + ",yStrides=" + yStride);
                onGeometryChanged();
            }
            // The direct buffer is reused while the byte count stays the same, and the whole array
            // is copied from position 0.
            if (dataBuffer == null || dataBuffer.capacity() != data.length) {
                dataBuffer = ByteBuffer.allocateDirect(data.length);
                dataBuffer.order(ByteOrder.nativeOrder());
            }
            ((Buffer) dataBuffer).position(0);
            dataBuffer.put(data, 0, data.length);
        }
    }

    @Override
    protected void onGeometryChanged() {
        // 重新计算宽度比例
        boolean lastSizeChanged = yStride != width;
        RectF cropRect;
        if (normRect == null) {
            cropRect = new RectF(0, 0, 1, 1);
        } else {
            cropRect = new RectF(normRect);
        }
        // When the stride exceeds the width, the right edge shrinks by width/stride. For example,
        // a width of 720, a stride of 768 and right = 1 give 0.9375.
        if (lastSizeChanged) {
            cropRect.right = cropRect.right * width / yStride;
        }
        // 切割对应 shader 里的坐标
        if (isMultiDraw()) {
            // The helper gets the padded texture size plus the crop, while the single path bakes
            // the crop into texCoordBuffer.
            multiDrawHelper.setSize(yStride, height, viewport, cropRect);
        } else {
            texCoordBuffer = GlHelper.createTexCoordBuffer(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        }
    }

    @Override
    public boolean isEmpty() {
        return (yTextureId == OpenGlUtils.NO_TEXTURE
                || uTextureId == OpenGlUtils.NO_TEXTURE
                || vTextureId == OpenGlUtils.NO_TEXTURE);
    }



    protected boolean isMultiDraw() {
        return multiDrawHelper != null && multiDrawHelper.getRects().size() > 1;
    }

    public void setRects(List<Rect> put) {
        // The helper is created on the first call. Geometry is recomputed only once a frame size
        // is known; otherwise the first setFrameData does it.
        if (multiDrawHelper == null) {
            multiDrawHelper = new MultiDrawHelper();
        }
        multiDrawHelper.updateRects(put, viewport);
        if (width != 0 && height != 0) {
            onGeometryChanged();
        }
    }
}
