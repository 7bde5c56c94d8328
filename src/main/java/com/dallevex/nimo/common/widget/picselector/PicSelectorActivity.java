/*
 * Lets the user pick up to maxCount images from the gallery and returns them as the activity
 * result. initWithExtras reads the caller's limits and prior selection. initViews builds the
 * four-column grid, the folder dialog and the pager, then starts loader 0, whose
 * PicLoaderCallbacks fills the pictures and folders lists shared with this class. The selection
 * lives in PicListAdapter; the full-screen pager preview reads and changes that same selection.
 * The toolbar and confirm counters are rewritten after each change.
 */
package com.dallevex.nimo.common.widget.picselector;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.picviewer.PicViewPager;
import com.dallevex.nimo.common.widget.picviewer.PictureViewer;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicSelectorActivity extends BaseActivityKt implements View.OnClickListener, FolderSelectorCallback, PicListAdapter.OnItemClickListener {
    /**
     * Extra keys read in initWithExtras; PICTURE_BEANS_KEY is also the key of the selection
     * returned on confirm.
     */
    public static final String SAME_IMAGE_KEY = "canSelectSameImg";
    public static final String MAX_COUNT_KEY = "max_count";
    public static final String SIZE_LIMIT_KEY = "size_limit";
    public static final String PICTURE_BEANS_KEY = "pictureBeans";
    private static final int RESULT_CANCELED = 0;

    @BindView(R.id.rlt_root)
    RelativeLayout rlt_root;

    @BindView(R.id.rlv_pic)
    RecyclerView rlv_pic;

    @BindView(R.id.txt_album_selected)
    TextView txt_album_selected;

    @BindView(R.id.txt_ok)
    TextView txt_ok;

    @BindView(R.id.vp_pic_viewer)
    PicViewPager vp_pic_viewer;

    /**
     * Index into folders picked in the folder dialog; 0 means the full pictures list.
     */
    int folderIndex = 0;
    /**
     * Filled by PicLoaderCallbacks.buildFolders on an IO thread, one entry per parent directory.
     */
    List<FolderBean> folders = new ArrayList<>();

    /**
     * Backing list of the grid, cleared and refilled by each load and replaced by a folder's
     * pictures when one is chosen.
     */
    List<PictureBean> pictures = new ArrayList<>();

    /**
     * 已经选中的图片
     */
    private List<PictureBean> selectedPictures = new ArrayList<>();
    /**
     * Pictures selected by the caller, keyed by uri string and handed to the adapter so earlier
     * choices show as selected.
     */
    private Map<String, PictureBean> pictureByUri = new HashMap<>();

    FolderSelectorDialog folderDialog;

    /**
     * Set after the first full scan so later loads don't rebuild folders.
     */
    boolean picturesScanned = false;

    /**
     * 最大可选择数量，默认为9
     */
    private int maxCount = 9;

    /**
     * 选择时是否需要尺寸限制，默认为true
     */
    private boolean sizeLimitEnabled = true;

    /**
     * 相同图片是否允许多次选择，默认为true
     */
    private boolean allowSameImage = true;

    /**
     * Used for both initLoader and restartLoader with loader id 0.
     */
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new PicLoaderCallbacks(this);
    private PicViewAdapter picViewAdapter;
    TextView titleView;
    TextView previewView;
    PicListAdapter picListAdapter;

    @Override
    protected void initWithExtras(Bundle args) {
        super.initWithExtras(args);
        if (args != null) {
            try {
                if (args.containsKey(MAX_COUNT_KEY)) {
                    int maxCount = args.getInt(MAX_COUNT_KEY);
                    // A zero or negative count falls back to the default of 9.
                    if (maxCount <= 0) {
                        maxCount = 9;
                    }
                    this.maxCount = maxCount;
                }

                if (args.containsKey(SIZE_LIMIT_KEY)) {
                    sizeLimitEnabled = args.getBoolean(SIZE_LIMIT_KEY);
                }

                // Defaults to true when the caller omits the key.
                allowSameImage = args.getBoolean(SAME_IMAGE_KEY, true);

                // May be null when the caller sent no selection; it replaces the empty default
                // list as is.
                List<PictureBean> selectedPictures = args.getParcelableArrayList(PICTURE_BEANS_KEY);
                this.selectedPictures = selectedPictures;

                if (pictureByUri != null && selectedPictures != null && selectedPictures.size() > 0) {
                    for (PictureBean picture : this.selectedPictures) {
                        if (picture.uri != null) {
                            pictureByUri.put(picture.uri.toString(), picture);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initViews() {
        // Toolbar views exist only when a toolbar was inflated, so titleView and previewView stay
        // null otherwise.
        if (toolbar != null) {
            titleView = toolbar.findViewById(R.id.title_text_view);
            titleView.setText(getString(R.string.appeal_select_image));
            ImageView backBtn = toolbar.findViewById(R.id.back_btn);
            previewView = toolbar.findViewById(R.id.txt_preview);
            previewView.setText(getResources().getString(R.string.common_chat_upload_photo_preview) + "(0)");
            backBtn.setOnClickListener(this);
            previewView.setOnClickListener(this);
        }

        txt_album_selected.setOnClickListener(this);
        txt_ok.setOnClickListener(this);

        rlv_pic.setLayoutManager(new GridLayoutManager(this, 4));
        rlv_pic.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Each item gets half of dp1 on every side, so neighbours end up a full dp1 apart;
            // with dp1 at 3px, halfSpacing is 1 and the gap is 2px.
            int spacing = (int) getResources().getDimension(R.dimen.dp1);
            int halfSpacing = spacing >> 1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = halfSpacing;
                outRect.right = halfSpacing;
                outRect.top = halfSpacing;
                outRect.bottom = halfSpacing;
            }
        });

        picListAdapter = new PicListAdapter(this, pictures);
        picListAdapter.setMaxSelectable(maxCount);
        picListAdapter.setAllowOversize(!sizeLimitEnabled);
        picListAdapter.setOnItemClickListener(this);
        // getItemWidth casts the layout manager to GridLayoutManager, so setLayoutManager must run
        // before this call.
        picListAdapter.setImageSize(getItemWidth());

        // Marks the caller's earlier selection in the adapter before it is attached to the grid.
        picListAdapter.restoreSelection(this.selectedPictures, this.pictureByUri, allowSameImage);

        rlv_pic.setAdapter(picListAdapter);

        folderDialog = FolderSelectorDialog.newInstance();
        folderDialog.setCallback(this);

        // Initial counter; for example, 2 restored pictures with the default limit read
        // confirm(2/9).
        int selectedNum = picListAdapter != null && picListAdapter.getSelectedPictures() != null && picListAdapter.getSelectedPictures().size() > 0 ? picListAdapter.getSelectedPictures().size() : 0;
        txt_ok.setText(getResources().getString(R.string.confirm) + "(" + selectedNum + "/" + maxCount + ")");

        // Starts the media query; results arrive in PicLoaderCallbacks.onLoadFinished.
        LoaderManager.getInstance(this).initLoader(0, null, loaderCallbacks);
        vp_pic_viewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title in position/total form, for example page index 2 of 5 shows 3/5.
                if (picViewAdapter != null) {
                    titleView.setText((position + 1) + "/" + picViewAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_selector;
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar_pic_selector;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_pic_selector;
    }

    @Override
    protected View getLoadingTargetView() {
        return rlt_root;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes the pager first, then the folder dialog, and only then leaves the activity.
        if (vp_pic_viewer.getVisibility() == View.VISIBLE) {
            hidePictureViewer();
        } else {
            if (folderDialog.isVisible()) {
                dismissFragment("FolderSelectorDialog");
                // Closing the dialog restores the up arrow and re-enables confirm, matching the
                // album button's close branch.
                txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_arrow, 0);
                txt_ok.setBackgroundResource(R.drawable.btn_im_radius_4);
                txt_ok.setClickable(true);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Half the width of one grid cell. For a 1080px screen, four spans and a 3px dp1, the gaps
     * total 9px, (1080-9)/4 truncates to 267, and half of that gives 133.
     */
    private int getItemWidth() {
        final RecyclerView.LayoutManager layoutManager = rlv_pic.getLayoutManager();
        int spanCount = ((GridLayoutManager)layoutManager).getSpanCount();
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        final float totalGap = getResources().getDimension(R.dimen.dp1) * (spanCount - 1);
        return (int)(((int)((displayMetrics.widthPixels - totalGap) / spanCount)) * 0.5f);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.back_btn:
                if (vp_pic_viewer.getVisibility() == View.VISIBLE) {
                    hidePictureViewer();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case R.id.txt_ok:
                // Confirm does nothing while the selection is empty. Otherwise a copy of the
                // selection is returned in a Bundle under the args extra, with actionType 0.
                if (picListAdapter != null && picListAdapter.getSelectedPictures().size() > 0) {
                    intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList(PICTURE_BEANS_KEY, new ArrayList<>(picListAdapter.getSelectedPictures()));
                    bundle.putInt("actionType", 0);
                    intent.putExtra("args", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.txt_album_selected:
                // Opening the folder list closes the pager first.
                if (vp_pic_viewer.getVisibility() == View.VISIBLE) {
                    hidePictureViewer();
                }

                if (folderDialog != null) {
                    // The dialog toggles; while it is shown the confirm button is disabled and
                    // greyed, and the arrow points down.
                    if (folderDialog.isVisible()) {
                        dismissFragment("FolderSelectorDialog");
                        txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_arrow, 0);
                        txt_ok.setBackgroundResource(R.drawable.btn_im_radius_4);
                        txt_ok.setClickable(true);
                    } else {
                        // Index and folders are passed before each show so the dialog reflects
                        // folders built since it was last opened.
                        folderDialog.setSelectedPosition(folderIndex);
                        folderDialog.setFolders(folders);
                        addFragment(R.id.flt_folder, folderDialog, "FolderSelectorDialog");
                        txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_down_arrow, 0);
                        txt_ok.setBackgroundResource(R.drawable.btn_unable_im_radius_4);
                        txt_ok.setClickable(false);
                    }
                }
                break;
            case R.id.txt_preview:
                // Preview shows only the selected pictures, starting from the first.
                if (picListAdapter != null && picListAdapter.getSelectedPictures().size() > 0) {
                    showPictureViewer(0, picListAdapter.getSelectedPictures());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only reached while the pager is visible, so showPictureViewer has already created
     * picViewAdapter. Counters and the grid are refreshed because the selection may have changed
     * inside the pager.
     */
    private void hidePictureViewer() {
        // Clearing the data and notifying removes every page, since getItemPosition returns
        // POSITION_NONE.
        picViewAdapter.setData(null);
        picViewAdapter.notifyDataSetChanged();
        vp_pic_viewer.setVisibility(View.GONE);
        previewView.setText(getResources().getString(R.string.common_chat_upload_photo_preview) + "(" + picListAdapter.getSelectedPictures().size() +")");
        previewView.setVisibility(View.VISIBLE);
        txt_ok.setText(getResources().getString(R.string.confirm) + "(" + picListAdapter.getSelectedPictures().size() + "/" + maxCount + ")");
        picListAdapter.notifyDataSetChanged();
        titleView.setText(getString(R.string.appeal_select_image));
    }

    private void showPictureViewer(int position, List<PictureBean> pictures) {
        if (picViewAdapter == null) {
            picViewAdapter = new PicViewAdapter(PicSelectorActivity.this);
        }
        titleView.setText((position + 1) + "/" + pictures.size());
        previewView.setVisibility(View.GONE);
        picViewAdapter.setData(pictures);
        // The adapter is reattached on each show so the pager builds its pages from the new list
        // before jumping to position.
        vp_pic_viewer.setAdapter(picViewAdapter);
        vp_pic_viewer.setCurrentItem(position);
        vp_pic_viewer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFolderSelected(int index, FolderBean folder) {
        folderIndex = index;
        // Index 0 re-runs the query, which refills pictures through the loader callbacks; other
        // indexes copy that folder's pictures into the grid list at once.
        if (index == 0) {
            LoaderManager.getInstance(this).restartLoader( 0, null, loaderCallbacks);
            txt_album_selected.setText(getResources().getString(R.string.common_chat_upload_photo_all));
        } else {
            pictures.clear();
            pictures.addAll(folder.pics);
            picListAdapter.setPictures(pictures);
            txt_album_selected.setText(folder.name);
        }
        // Each choice restores the up arrow and re-enables confirm.
        txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_up_arrow, 0);
        txt_ok.setBackgroundResource(R.drawable.btn_im_radius_4);
        txt_ok.setClickable(true);
    }

    @Override
    public void onItemToggled(int index, PictureBean pictureBean) {
        // Counters follow the adapter's selection after every toggle in the grid; previewView is
        // null when no toolbar exists.
        txt_ok.setText(getResources().getString(R.string.confirm) + "(" + picListAdapter.getSelectedPictures().size() + "/" + maxCount + ")");
        if (previewView != null) {
            previewView.setText(getResources().getString(R.string.common_chat_upload_photo_preview) + "(" + picListAdapter.getSelectedPictures().size() +")");
        }
    }

    @Override
    public void onItemPreview(int index, PictureBean pictureBean) {
        // Grid preview pages through the whole current list, not just the selection, starting at
        // the tapped item.
        showPictureViewer(index, this.pictures);
    }

    /**
     * Pager adapter for the full-screen preview; it keeps its own copy of the list and lets the
     * user toggle selection on each page.
     */
    class PicViewAdapter extends PagerAdapter {
        private ArrayList<PictureBean> pictures;
        private Context context;

        public PicViewAdapter(Context context) {
            this.context = context;
            pictures = new ArrayList<>();
        }

        /**
         * Copies the given list; null leaves the pager empty.
         */
        public void setData(List<PictureBean> data) {
            pictures.clear();
            if (data != null) {
                pictures.addAll(data);
            }
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged rebuild all pages, which
            // hidePictureViewer relies on to clear the pager.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.pic_viewer_item, container, false);
            PictureViewer pictureViewer = view.findViewById(R.id.imv_pic_viewer);
            ImageView selector = view.findViewById(R.id.imv_selector);
            // Selected pages show the checkmark inset by dp10; unselected ones use the plain
            // background with no padding.
            final int padding = (int)getResources().getDimension(R.dimen.dp10);
            PictureBean pic = pictures.get(position);
            // A null picture gets only the blank inflated layout.
            if (pic != null && picListAdapter != null) {
                Glide.with(context).load(pic.uri)
                        .priority(Priority.HIGH)
                        .into(pictureViewer);
                if (picListAdapter.isSelected(pic)) {
                    selector.setImageDrawable(getResources().getDrawable(R.drawable.icon_folder_selected));
                    selector.setPadding(padding, padding, padding, padding);
                } else {
                    selector.setImageDrawable(getResources().getDrawable(R.drawable.bg_item_unselector));
                    selector.setPadding(0, 0, 0, 0);
                }
                selector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pixel size is read at tap time from a uri rebuilt from the picture's
                        // id.
                        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(pic.id));
                        Point size = SelectorTools.getImageSize(context.getContentResolver(), uri);
                        // 超过 3024x5209（开启尺寸限制时）或 6MB 的图片不可选
                        boolean isOversizeImage = size.x > 3024 || size.y > 5209 ? true:false;
                        // The dimension limit applies only with sizeLimitEnabled, while the 6 MiB
                        // (6291456 byte) file limit always applies. A 4000x3000 photo is refused
                        // only when limits are on; a 7 MB file is always refused.
                        if ((isOversizeImage && sizeLimitEnabled) || pic.size > 6L * 1024 * 1024) {
                            ToastUtil.show(String.format(getResources().getString(R.string.common_chat_upload_photo_sizelimitaiton), String.valueOf(3024), String.valueOf(5209), String.valueOf(SelectorTools.formatFileSize(6L * 1024 * 1024))));
                            return;
                        }

                        if (picListAdapter == null) {
                            return;
                        }

                        // Selected pictures are removed; others are added straight to the
                        // adapter's selection list while fewer than maxCount are chosen.
                        if (picListAdapter.isSelected(pic)) {
                            picListAdapter.deselectPicture(pic);
                            selector.setImageDrawable(getResources().getDrawable(R.drawable.bg_item_unselector));
                            selector.setPadding(0, 0, 0, 0);
                        } else {
                            if (picListAdapter.getSelectedPictures().size() < maxCount) {
                                picListAdapter.getSelectedPictures().add(pic);
                                selector.setImageDrawable(getResources().getDrawable(R.drawable.icon_folder_selected));
                                selector.setPadding(padding, padding, padding, padding);
                            } else {
                                // At the cap, the default limit of 9 shows a fixed message, and
                                // any other limit shows a message formatted with maxCount.
                                if (maxCount == 9) {
                                    ToastUtil.show(getResources().getString(R.string.common_chat_upload_photo_maximum));
                                } else {
                                    String tempStr = ResourceUtils.getString5(R.string.user_profile_newpost_tips3);
                                    try {
                                        ToastUtil.show(String.format(tempStr, maxCount));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        // Only the confirm counter is updated here; the preview count is rewritten
                        // in hidePictureViewer.
                        txt_ok.setText(getResources().getString(R.string.confirm) + "(" + picListAdapter.getSelectedPictures().size() + "/" + maxCount + ")");
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return pictures != null ? pictures.size() : 0;
        }
    }
}
