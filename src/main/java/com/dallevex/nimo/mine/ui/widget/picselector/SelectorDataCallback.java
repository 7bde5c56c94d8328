package com.dallevex.nimo.mine.ui.widget.picselector;

import com.dallevex.nimo.common.widget.picselector.PictureBean;

import java.util.ArrayList;

/**
 * Gets what the picture sheet produced: the pictures picked from the album, or the path of the
 * photo just taken with the camera.
 */
public interface SelectorDataCallback {

    void onPicturesSelected(ArrayList<PictureBean> pictures);

    void onPhotoTaken(String path);
}
