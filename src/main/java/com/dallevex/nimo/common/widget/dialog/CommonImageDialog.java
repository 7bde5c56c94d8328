/*
 * Shows one image as the content of a BaseCommonDialog. Callers set a network URL or a drawable
 * resource through the chained setters, and createContentView2 builds a full-width,
 * height-wrapping, center-cropped ImageView from whichever is set.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.image.manager.ImageLoadManager;

/**
 * 用于展示一张图片
 */
public class CommonImageDialog extends BaseCommonDialog {

    private int imageRes;
    private String imageUrl;
    private ImageView imageView;

    public CommonImageDialog(Activity mActivity) {
        super(mActivity);
    }

    @Override
    public View createContentView2(Activity mActivity, LayoutInflater mInflater) {

        imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A non-empty URL wins and is loaded through ImageLoadManager. Otherwise imageRes is used,
        // which is still 0 if setImageRes was never called.
        if (!CommonUtil.isNullOrEmpty(imageUrl)) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .url(imageUrl)
                    .into(imageView);
        } else {
            imageView.setImageResource(imageRes);
        }
        return imageView;
    }

    public int getImageRes() {
        return imageRes;
    }

    /**
     * Both setters only store the value. createContentView2 reads the fields when it builds the
     * view, so later calls don't change an image already shown. They return the base type so calls
     * can be chained.
     */
    public BaseCommonDialog setImageRes(int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public BaseCommonDialog setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
