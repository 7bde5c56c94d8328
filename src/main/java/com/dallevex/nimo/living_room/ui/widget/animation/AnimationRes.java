/*
 * Holds local file paths for one animation's resources (plain video, alpha video with its config,
 * static image, Lottie and frame) and checks whether they can be used. Every path starts as an
 * empty string. Each is...Available method treats an empty path as missing before asking FileUtil
 * about the file.
 */
package com.dallevex.nimo.living_room.ui.widget.animation;

import android.text.TextUtils;

import com.dallevex.nimo.utils.FileUtil;

public class AnimationRes {

    private String videoPath;
    private String alphaVideoPath;
    private String alphaConfigPath;

    private String staticImagePath;
    private String lottieJsonPath;
    private String lottieImagePath;

    private String frameJsonPath;
    private String frameImagePath;

    /**
     * Paths start as empty strings, not null, so the equals checks below hold until a setter
     * stores something else.
     */
    public AnimationRes() {
        videoPath = "";
        alphaVideoPath = "";
        alphaConfigPath = "";
        staticImagePath = "";
        lottieJsonPath = "";
        lottieImagePath = "";
        frameJsonPath = "";
        frameImagePath = "";
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getAlphaVideoPath() {
        return alphaVideoPath;
    }

    public void setAlphaVideoPath(String alphaVideoPath) {
        this.alphaVideoPath = alphaVideoPath;
    }

    public String getAlphaConfigPath() {
        return alphaConfigPath;
    }

    public void setAlphaConfigPath(String alphaConfigPath) {
        this.alphaConfigPath = alphaConfigPath;
    }

    public String getLottieJsonPath() {
        return lottieJsonPath;
    }

    public void setLottieJsonPath(String jsonPath) {
        this.lottieJsonPath = jsonPath;
    }

    public String getLottieImagePath() {
        return lottieImagePath;
    }

    public void setLottieImagePath(String imagePath) {
        this.lottieImagePath = imagePath;
    }

    public String getFrameJsonPath() {
        return frameJsonPath;
    }

    public void setFrameJsonPath(String frameJsonPath) {
        this.frameJsonPath = frameJsonPath;
    }

    public String getFrameImagePath() {
        return frameImagePath;
    }

    public void setFrameImagePath(String frameImagePath) {
        this.frameImagePath = frameImagePath;
    }

    public String getStaticImagePath() {
        return staticImagePath;
    }

    public void setStaticImagePath(String staticImagePath) {
        this.staticImagePath = staticImagePath;
    }

    /**
     * 检测本地视频信息是否可用
     */
    public boolean isVideoAvailable() {
        // An empty path means unset; otherwise the file must pass FileUtil.isFileAvailable.
        return !"".equals(videoPath) && FileUtil.isFileAvailable(videoPath);
    }

    /**
     * 检测本地透明视频与配置是否可用
     */
    public boolean isAlphaVideoAvailable() {
        // Both halves are required: the video is checked as a file and the config through
        // FileUtil.isResourceAvailable.
        return (!"".equals(alphaVideoPath) && FileUtil.isFileAvailable(alphaVideoPath)) &&
                (!"".equals(alphaConfigPath) && FileUtil.isResourceAvailable(alphaConfigPath));
    }

    /**
     * 检测本地Frame动画资源是否可用
     */
    public boolean isFrameAvailable() {
        // TextUtils.isEmpty also treats null as unset, unlike the equals checks in the other
        // methods.
        return (!TextUtils.isEmpty(frameJsonPath) && FileUtil.isFileAvailable(frameJsonPath)) &&
                (!TextUtils.isEmpty(frameImagePath) && FileUtil.isResourceAvailable(frameImagePath));
    }

    /**
     * 检测本地|静态图是否可用
     */
    public boolean isStaticImageAvailable() {
        // Applies the same rule as isVideoAvailable to the static image path.
        return !"".equals(staticImagePath) && FileUtil.isFileAvailable(staticImagePath);
    }

}
