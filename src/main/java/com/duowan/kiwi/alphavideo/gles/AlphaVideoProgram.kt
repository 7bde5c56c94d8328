/*
 * Draws video frames that carry colour and alpha side by side into the current EGL surface. The
 * SurfaceTexture is created and detached in init. The first draw attaches it to a new external OES
 * texture. Each draw then latches the newest frame and uploads the texture and MVP matrices only
 * when they have changed. It renders one quad whose texture coordinates cover the left half. The
 * fragment shader takes colour from a point shifted sideways by mid.x and alpha from the red
 * channel at the unshifted point. Surface size, video size and scale type feed the MVP matrix,
 * which is only recomputed once all four sizes are non-zero.
 */
package com.duowan.kiwi.alphavideo.gles

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.util.Log
import com.duowan.kiwi.alphavideo.log.AlphaVideoLog
import java.util.Arrays

class AlphaVideoProgram(private val eglCore: EglCore){
    companion object {
        /**
         * mid is the transformed texture centre, and its x is added to vTexCoord to move the
         * colour lookup sideways. With an identity uTexMat, mid.x is 0.5, so a fragment at x 0.2
         * reads colour at 0.7 and alpha from red at 0.2.
         */
        private val vertexShaderSource = "attribute vec4 aPos;\n" +
                "attribute vec4 aTexCoord;\n" +
                "uniform mat4 uTexMat;\n" +
                "uniform mat4 uMVPMat;\n" +
                "varying highp vec2 vTexCoord;\n" +
                "varying highp vec2 vOffsetTexCoord;\n" +
                "void main() {\n" +
                "    highp vec4 mid = uTexMat * vec4(0.5, 0.5, 0.0, 1.0);\n" +
                "    vTexCoord = (uTexMat * aTexCoord).xy;\n" +
                "    vOffsetTexCoord = vec2(vTexCoord.x + mid.x, vTexCoord.y);\n" +
                "    gl_Position = uMVPMat * aPos;\n" +
                "}"

        private val fragmentShaderSource = "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "uniform samplerExternalOES uSampler;\n" +
                "varying highp vec2 vTexCoord;\n" +
                "varying highp vec2 vOffsetTexCoord;\n" +
                "void main() {\n" +
                "    gl_FragColor = texture2D(uSampler, vOffsetTexCoord);\n" +
                "    gl_FragColor.a = texture2D(uSampler, vTexCoord).r;\n" +
                "}"

        /**
         * 每个顶点 4 个 float: 前 2 个是 position, 后 2 个是 texCoord
         * stride = 4 * 4 = 16 字节, texCoord 偏移 = 2 * 4 = 8 字节
         */
        private val quadVertices = floatArrayOf(
                -1f, -1f, 0f, 0f,
                +1f, -1f, .5f, 0f,
                -1f, +1f, 0f, 1f,
                +1f, +1f, .5f, 1f
        )
    }

    private var programId: Int = 0 // 记录 program
    private var positionLocation: Int = 0 // 获取 aPos
    private var texCoordLocation: Int = 0 // 获取 aTexCoord
    private var textureMatrixLocation: Int = 0 // 获取 uTexMat 矩阵
    private var mvpMatrixLocation: Int = 0 // 获取 uMVPMat 矩阵


    var surfaceWidth = 0 // surface 的宽
        private set
    var surfaceHeight = 0 // surface 的高
        private set

    var videoWidth = 0 // 视频宽
        private set
    var videoHeight = 0 // 视频高
        private set
    var isClearOnDraw = false // 绘制后是否清屏
        private set

    /**
     * A negative value means not yet created. draw creates it lazily, and unbindResources sets it
     * back to -1 so the next draw builds it again.
     */
    private var textureId = -1 // 用 OpenGL 动态创建的 GL Texture id
    private var vertexBuffer = -1 // quadVertices 绘制的顶点数据最终寄存的 buffer 的句柄
    private val textureMatrix = FloatArray(16) // SurfaceTexture 当前帧的纹理变换矩阵
    /**
     * draw compares this copy with textureMatrix, so glUniformMatrix4fv runs only when the frame
     * transform changes. The cached value stays valid because a uniform keeps its value in the
     * program object.
     */
    private val lastTextureMatrix = FloatArray(16) // 上次上传的纹理变换矩阵
    private val mvpMatrix = FloatArray(16) // 进行 Model、View、Projection 变换
    /**
     * Starts true so the first draw uploads the identity set in init. updateMvpMatrix sets it
     * again after each recompute.
     */
    private var mvpMatrixDirty = true // 是否为脏数据

    var scaleType = ScaleType.TYPE_CENTER_INSIDE // 视频播放的缩放模式
        set(value) {
            if (value != field) {
                field = value
                updateMvpMatrix()
            }
        }

    //持有一个 SurfaceTexture 实例，后面用它来把 生的到的帧 和 OpenGL ES 的 OES 相关的东西都联立起来
    var surfaceTexture: SurfaceTexture? = null
        private set


    fun setClearOnDraw(clearOnDraw: Boolean) {
        isClearOnDraw = clearOnDraw
    }

    fun disableClearOnDraw() {
        isClearOnDraw = false
    }


    /**
     * 绘制当前帧
     */
    fun draw() {
        // The GL objects are made here, on the drawing thread, rather than in init. If creation
        // throws, the error is logged and nothing is drawn for this call.
        try {
            if(textureId < 0) {
                textureId = eglCore.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
                // The SurfaceTexture was detached in init, so it must be attached to this texture
                // before updateTexImage can latch frames.
                surfaceTexture?.attachToGLContext(textureId)
            }

            if(vertexBuffer < 0) {
                vertexBuffer = Gl2Utils.createVertexBuffer(quadVertices)
            }
        } catch (t: Exception) {
            AlphaVideoLog.error("AlphaVideoProgram", Log.getStackTraceString(t))
            return
        }

        // 取 mp4 中画面 | 更新 SurfaceTexture
        surfaceTexture?.run {
            try {
                updateTexImage() // 获取一帧画面
            } catch (t: Exception) {
                AlphaVideoLog.error("AlphaVideoProgram", Log.getStackTraceString(t))
                return
            }
            getTransformMatrix(textureMatrix) // 获取该帧画面的变换矩阵
        }

        GLES20.glDisable(GLES20.GL_BLEND) //禁用混合
        GLES20.glDisable(GLES20.GL_DEPTH_TEST) //禁用深度测试

        // Both sizes start at 0, so nothing is visible until setSurfaceSize has been called.
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight) //设置视口大小


        GLES20.glUseProgram(programId)

        if (!Arrays.equals(textureMatrix, lastTextureMatrix)) {
            //上传纹理变换矩阵
            GLES20.glUniformMatrix4fv(textureMatrixLocation, 1, false, textureMatrix, 0)
            System.arraycopy(textureMatrix, 0, lastTextureMatrix, 0, textureMatrix.size)
        }

        if (mvpMatrixDirty) {
            GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, mvpMatrix, 0)
            mvpMatrixDirty = false
        }

        // 绑定顶点缓冲
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer)

        // The stride is 16 bytes (four floats per vertex). Position reads the first two floats at
        // offset 0, and texCoord reads the last two at offset 8.
        GLES20.glEnableVertexAttribArray(positionLocation)
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 16, 0) // 关键方法 | 相关模型,直接看 quadVertices 的注释

        GLES20.glEnableVertexAttribArray(texCoordLocation)
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 16, 8) // 关键方法 | 相关模型,直接看 quadVertices 的注释

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0) // 激活纹理单元0
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId) //扩展类型

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4) // 开始绘制 顶点 | 从 0 位置开始采样4个顶点 | 索引 0 到 3 的顶点将被用于绘制三角形


        GLES20.glDisableVertexAttribArray(positionLocation)
        GLES20.glDisableVertexAttribArray(texCoordLocation)

        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)

        GLES20.glUseProgram(0)

        // The clear runs after the quad, so while isClearOnDraw is set the drawn frame is replaced
        // by transparent black.
        if (isClearOnDraw) {
            GLES20.glClearColor(0f, 0f, 0f, 0f)
            GLES20.glClear(/* mask = */ GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        }
    }

    /**
     * Sets isClearOnDraw, so later draws also come out blank until disableClearOnDraw or
     * setClearOnDraw(false) is called.
     */
    fun clearFrame() {
        isClearOnDraw = true
        GLES20.glClear(/* mask = */ GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        GLES20.glClearColor(0f, 0f, 0f, 0f)
    }

    /**
     * After this, both ids are -1, so a later draw recreates the texture and buffer and reattaches
     * the SurfaceTexture. An exception is logged and skips the steps after it.
     */
    fun unbindResources() {
        try {
            surfaceTexture?.run {
                detachFromGLContext() // 从 GL 上下文分离
            }
            eglCore.deleteTextures()
            textureId = -1
            GLES20.glUseProgram(0)
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
            GLES20.glDeleteBuffers(1, intArrayOf(vertexBuffer), 0)
            vertexBuffer = -1
        } catch (t: Exception) {
            AlphaVideoLog.error("unbindResource", Log.getStackTraceString(t))
        }
    }

    fun release() {
        eglCore.release()
        //释放 SurfaceTexture
        surfaceTexture?.release()
        surfaceTexture = null
        unbindResources()
        //删除 program
        GLES20.glDeleteProgram(programId)
        programId = 0
    }

    fun setSurfaceSize(width: Int, height: Int) {
        if (surfaceWidth != width || surfaceHeight != height) {
            surfaceWidth = width
            surfaceHeight = height
            updateMvpMatrix()
        }
    }

    fun setVideoSize(width: Int, height: Int) {
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width
            videoHeight = height
            updateMvpMatrix()
        }
    }

    /**
     * While any size is 0, it returns without touching mvpMatrix or the dirty flag. Otherwise the
     * matrix is rebuilt from identity and scaled for scaleType, and the next draw uploads it.
     */
    private fun updateMvpMatrix() {
        if (surfaceWidth == 0 || surfaceHeight == 0 || videoWidth == 0 || videoHeight == 0) {
            return
        }
        mvpMatrixDirty = true
        Matrix.setIdentityM(mvpMatrix, 0)
        Gl2Utils.computeScaleMatrix(mvpMatrix, scaleType, videoWidth, videoHeight, surfaceWidth, surfaceHeight)
        Log.i("TestFuck", "calcScaleType surfaceWidth:$surfaceWidth , surfaceHeight:$surfaceHeight , videoWidth:$videoWidth , videoHeight:$videoHeight\n mvpMat:${mvpMatrix.contentToString()}\n scaleType:${scaleType.name}")
    }


    /**
     * The constructor makes GL calls, so a context must be current on the constructing thread.
     * mvpMatrix starts as identity so draw works before any sizes are known.
     */
    init {
        Matrix.setIdentityM(mvpMatrix, 0)

        //创建 OpenGL 程序
        programId = Gl2Utils.createProgram(vertexShaderSource, fragmentShaderSource)

        positionLocation = GLES20.glGetAttribLocation(programId, "aPos")
        texCoordLocation = GLES20.glGetAttribLocation(programId, "aTexCoord")
        textureMatrixLocation = GLES20.glGetUniformLocation(programId, "uTexMat")
        mvpMatrixLocation = GLES20.glGetUniformLocation(programId, "uMVPMat")


        // SurfaceTexture(0) binds to texture name 0 on creation. Detaching it at once leaves it
        // free to attach to the texture that draw creates.
        surfaceTexture = SurfaceTexture(0)
        surfaceTexture?.detachFromGLContext()
    }
}
