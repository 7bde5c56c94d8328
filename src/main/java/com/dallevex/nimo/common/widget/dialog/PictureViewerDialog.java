/*
 * Shows a full-screen, swipeable pager of images from a URL list and lets the user save or share
 * the picture on screen. newInstance packs the start URL, a cache URL and the list into arguments;
 * onCreate reads them back, and onCreateView opens the pager at the start URL. A page-change
 * listener keeps currentIndex in step, and the download and share buttons read the list at that
 * index. Saving needs write-storage permission: without it the URL is parked in
 * pendingDownloadUrl, and the request's result comes back through the generated listener to
 * savePendingPicture, showPermissionDenied, showPermissionRationale or onPermissionDenied. The
 * save reloads the image as a bitmap and writes it to the media store on an IO thread.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImPicConfig;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.picviewer.PicViewPager;
import com.dallevex.nimo.common.widget.picviewer.PictureViewer;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.utils.AndroidQUtilsKt;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PictureViewerDialog extends BaseDialogFragment {
    public static final String TAG3 = "PictureViewerDialog";

    private PicViewPager viewPager;
    /**
     * Starts empty and only gains items in onCreate, so it is never null; the pager count and
     * every index lookup use it.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private String sourceUrl;
    private String cacheUrl;
    /**
     * Position of the page on screen; stays 0 when the start URL is not in the list, and follows
     * onPageSelected afterwards.
     */
    private int currentIndex;
    /**
     * URL chosen while permission was missing, saved later by savePendingPicture once the grant
     * arrives.
     */
    private String pendingDownloadUrl;

    /**
     * The three keys must match those read in onCreate; a null list is stored as is and leaves
     * picList empty.
     */
    public static PictureViewerDialog newInstance(String url,String cacheUrl, ArrayList<String> picList) {
        PictureViewerDialog wishListAddFragment = new PictureViewerDialog();
        Bundle bundle = new Bundle();
        bundle.putString("sourceUrl", url);
        bundle.putString("cacheUrl", cacheUrl);
        bundle.putStringArrayList("picList", picList);
        wishListAddFragment.setArguments(bundle);
        return wishListAddFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the fragment builds its dialog, for the viewer theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.Dialog_PicViewer);
        Bundle bundle = getArguments();
        if (null != bundle) {
            sourceUrl = bundle.getString("sourceUrl");
            cacheUrl = bundle.getString("cacheUrl");
            ArrayList<String> list = bundle.getStringArrayList("picList");
            if (null != list) {
                // addAll keeps picList non-null even when the arguments hold no list.
                picList.addAll(list);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.picture_viewer_dialog, null, false);
        viewPager = view.findViewById(R.id.vp_pic_viewer);
        viewPager.setAdapter(new PicPagerAdapter());
        // indexOf matches by equals, so sourceUrl must be exactly one of the entries; for example,
        // list [a, b, c] with sourceUrl b opens page 1, while a URL not in the list gives -1 and
        // the pager stays on page 0.
        int index = picList.indexOf(sourceUrl);
        if (index >= 0) {
            viewPager.setCurrentItem(index);
            currentIndex = index;
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Download and share read this value, so it must track the visible page; without
                // it they would act on the start picture.
                currentIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        findViewSafely(R.id.btn_download).setOnClickListener(this::downloadPicture);
        findViewSafely(R.id.btn_share).setOnClickListener(this::sharePicture);
    }

    private void downloadPicture(View view) {
        // The bounds check guards an empty list: with no pictures, size 0 is not above index 0 and
        // nothing happens.
        if (picList.size() > currentIndex) {
            String url = picList.get(currentIndex);
            if (!TextUtils.isEmpty(url)) {
                // With permission already held, the save starts at once; otherwise the URL is
                // parked, and the generated listener calls savePendingPicture on grant.
                if (PermissionUtils.hasPermissions(NiMoApplication.getContext(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    savePicture(picList.get(currentIndex));
                } else {
                    pendingDownloadUrl = picList.get(currentIndex);
                    PermissionCompat.handleDialogFragmentPermissions(PictureViewerDialog.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }
        }
    }

    private void sharePicture(View view) {
        if (picList.size() > currentIndex) {
            String url = picList.get(currentIndex);
            if (!TextUtils.isEmpty(url)) {

                // The same URL serves as both the image path and the share link.
                showShareDialog(picList.get(currentIndex),picList.get(currentIndex));
            }
        }
    }

    @Override
    public void onStart() {
        // Any exception from super.onStart or the style reset is printed and swallowed, so onStart
        // itself never throws.
        try {
            super.onStart();
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds each page on demand as an image view bound to the list entry at that position; the
     * view itself is the page key.
     */
    class PicPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public int getCount() {
            return picList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the very view it added to the
            // container.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with the addView in createPage, so the container drops pages the pager no
            // longer keeps.
            container.removeView((View) object);
        }

        public View createPage(ViewGroup container, int position) {
            ImageView photoView = new PictureViewer(container.getContext());
            ((PictureViewer) photoView).setAdjustViewBounds(true);
            String url = picList.get(position);
            if (null != url) {
                // The suffix check is case-sensitive: names ending .gif or .webp take the animated
                // path, and anything else, including upper-case .GIF, loads as a still bitmap.
                if (url.endsWith(".gif") || url.endsWith(".webp")) {
                    loadGifImage(url, photoView);
                } else {
                    loadImage(url, photoView);
                }
            }else{
                // A null entry gets the placeholder instead of a load request.
                photoView.setImageResource(R.drawable.place_holder_watch_list);
            }
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping any picture closes the whole viewer; allowing state loss keeps a tap
                    // that arrives after state was saved from throwing.
                    dismissAllowingStateLoss();
                }
            });
            // Added at full size, so the picture fills the page.
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        /**
         * Loads the URL as an animated drawable, caching the source data on disk.
         */
        public void loadGifImage(String url, ImageView imageView) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .url(url)
                    .placeHolder(R.drawable.place_holder_watch_list)
                    .asDrawable(new RequestConfig.DrawableListener() {
                        @Override
                        public void onSuccess(FrameEngineSequenceDrawable frameEngineSequenceDrawable) {
                            if (null != frameEngineSequenceDrawable) {
                                imageView.setImageDrawable(frameEngineSequenceDrawable);
                            }
                        }

                        @Override
                        public void onFail(String errMsg, Drawable errorDrawable) {
                            // A failed animated load retries as a still bitmap, which in turn
                            // shows the failure icon if it also fails.
                            loadImage(url, imageView);
                        }
                    });
        }

        public void loadImage(String url, ImageView imageView) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .imageRequestUrlReplace(new ImPicConfig().buildReplacer(0, 0))
                    .url(url)
                    .placeHolder(R.drawable.place_holder_watch_list)
                    .asBitmap(new RequestConfig.BitmapListener() {
                        @Override
                        public void onSuccess(Object resource) {
                            Bitmap bitmap = (Bitmap) resource;
                            // A null or recycled bitmap is skipped, leaving the placeholder in
                            // place, since drawing a recycled bitmap fails.
                            if (null != bitmap && !bitmap.isRecycled()) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onFail(String errMsg, Drawable errorDrawable) {
                            imageView.setImageResource(R.drawable.icon_im_load_pic_faild);
                        }
                    });
        }
    }

    void savePendingPicture() {
        // Does nothing when no URL was parked, for example when the grant did not follow a tap on
        // download.
        if (!TextUtils.isEmpty(pendingDownloadUrl)) {
            savePicture(pendingDownloadUrl);
        }
    }


    void showPermissionRationale() {
        // Skips the dialog when the host activity is gone, since a dialog cannot be shown on a
        // destroyed activity.
        if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
            new CommonTextDialog(getActivity())
                    .setMessage(ResourceUtils.getString5(R.string.common_chat_photopermission).concat("\n").concat(ResourceUtils.getString5(R.string.power_readstorage_require)))
                    .setPositiveText((CharSequence) ResourceUtils.getString5(R.string.power_popup_use))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog baseCommonDialog, View view) {
                            baseCommonDialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog baseCommonDialog, View view) {
                            // Accepting the rationale asks for the permission again, so the flow
                            // returns through the generated listener.
                            PermissionCompat.handleDialogFragmentPermissions(PictureViewerDialog.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
                            baseCommonDialog.dismiss();
                        }
                    })
                    .setCanceledOnTouchOutside(false)
                    .show();
        }

    }

    void showPermissionDenied() {
        // A denial only informs the user: the parked URL remains and nothing is saved.
        ToastUtil.showShortText3(ResourceUtils.getString5(R.string.common_chat_photopermission).concat(ResourceUtils.getString5(R.string.power_readstorage_require)));


    }

    private void savePicture(String url) {

        // Fetches the image again through the loader as a bitmap; the page's view is not read.
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .url(url)
                .asBitmap(new RequestConfig.BitmapListener() {
                    @Override
                    public void onSuccess(Object result) {
                        saveBitmap((Bitmap) result);
                    }

                    private void saveBitmap(Bitmap bitmap) {
                        if (bitmap != null) {
                            // Writes on an IO thread; saveToGallery catches its own exceptions
                            // because this subscription supplies no error consumer.
                            Disposable subscriber = Observable.just(bitmap)
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Consumer<Bitmap>() {
                                        @Override
                                        public void accept(Bitmap bitmap) throws Exception {
                                            saveToGallery(bitmap);
                                        }

                                        private void saveToGallery(Bitmap bitmap) throws Exception {

                                            try {
                                                // The pattern gives an eight-digit date, an
                                                // underscore and a six-digit time, so two saves
                                                // within the same second get the same file name.
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                                                String fileName = sdf.format(new Date());
                                                // getContext returns null once the fragment is
                                                // detached, for example if the viewer closed during
                                                // the load; the user then gets the failure toast.
                                                if (getContext() != null) {
                                                    AndroidQUtilsKt.saveImageToMediaStore(getContext(), bitmap, fileName);
                                                    ToastUtil.showShortText3(ResourceUtils.getString5(R.string.photo_save_success));
                                                } else {
                                                    ToastUtil.showShortText3(ResourceUtils.getString5(R.string.photo_save_failed));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                ToastUtil.showShortText3(ResourceUtils.getString5(R.string.photo_save_failed));
                                            }
                                        }
                                    });
                            addDisposable(subscriber);
                        }else{
                            // A null result from the loader counts as a failed save.
                            ToastUtil.showShortText3(ResourceUtils.getString5(R.string.photo_save_failed));
                        }
                    }

                    @Override
                    public void onFail(String errMsg, Drawable errorDrawable) {
                        ToastUtil.showShortText3(ResourceUtils.getString5(R.string.photo_save_failed));
                    }
                });
    }

    private void showShareDialog(String imagePath, String shareLink) {
        // Requires a live BaseActivity, because the share sheet is added through its fragment
        // helpers. Any share dialog already shown under TAG is dismissed first, so only one is
        // on screen.
        if (!CommonViewUtil.isActivityDestroyed(getActivity()) && getActivity() instanceof BaseActivity) {
            BaseActivity ac = (BaseActivity) getActivity();
            if (ac.hasFragmentWithTag(ShareDialogFragment.TAG)) {
                ShareDialogFragment dialogFragment = (ShareDialogFragment) ac.findFragmentByTag(ShareDialogFragment.TAG);
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }
            ShareDialogFragment dialog = ShareDialogFragment.newInstance(true);
            dialog.setLandscape(false);
            dialog.setImagePath(imagePath);
            dialog.setShareLink(shareLink);
            dialog.setShareType(19);
            dialog.setSourceType("3");
            ac.addFragmentWithoutId(dialog, ShareDialogFragment.TAG);
        }
    }

    /**
     * The generated listener calls this on never-ask-again; the empty body means that case ends
     * with no message.
     */
    void onPermissionDenied() {
    }
}
