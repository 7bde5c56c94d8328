package com.dallevex.nimo.livingroom.bean;

import android.text.TextUtils;

import java.io.File;

/**
 * Where a downloaded lottie gift effect lies: its data.json and its images folder.
 */
public class GiftAnimationEffectPath {

    public String json;

    public String imagesFolder;

    /**
     * True when the effect can be played: its json file is on disk. The images folder is
     * optional (effects drawn only with shapes have none).
     */
    public boolean isFileExist() {
        return !TextUtils.isEmpty(json) && new File(json).isFile();
    }

    @Override
    public String toString() {
        return "GiftAnimationEffectPath{json='" + json + '\'' + ", imagesFolder='" + imagesFolder + '\'' + '}';
    }
}
