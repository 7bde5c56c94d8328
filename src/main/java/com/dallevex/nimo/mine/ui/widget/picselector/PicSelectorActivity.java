/*
 * Lets the user pick images from the device's external image store, with counters shown against a
 * limit of nine, and returns the chosen ones to the caller. A CursorLoader queries every image,
 * newest first. loadPictures fills the pictures list that a four-column grid shows through
 * PicListAdapter, and on the first non-empty load it also groups the images by parent directory
 * into folders. Choosing a folder in FolderSelectorDialog swaps the grid's contents. Tapping an
 * item or the preview label opens PicViewPager over a copy of the chosen list, where images can
 * also be toggled. The selection lives in PicListAdapter.getSelectedPics() and is sent back as a
 * Parcelable list when txt_ok is tapped.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import com.dallevex.nimo.common.widget.picselector.FolderBean;
import com.dallevex.nimo.common.widget.picselector.FolderSelectorCallback;
import com.dallevex.nimo.common.widget.picselector.PictureBean;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dallevex.nimo.common.widget.picviewer.PicViewPager;
import com.dallevex.nimo.common.widget.picviewer.PictureViewer;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, folder callback and grid item listener; those callbacks use
 * picListAdapter, titleTextView and txtPreview, which are set in initViews.
 */
public class PicSelectorActivity extends BaseActivity implements View.OnClickListener, FolderSelectorCallback, PicListAdapter.OnItemClickListener {

    @BindView(R.id.rlt_root) RelativeLayout                             rlt_root;
    @BindView(R.id.rlv_pic) RecyclerView                                rlv_pic;
    @BindView(R.id.txt_album_selected) TextView                         txt_album_selected;
    @BindView(R.id.txt_ok) TextView                                     txt_ok;
    @BindView(R.id.vp_pic_viewer) PicViewPager                          vp_pic_viewer;
    private PicListAdapter                                              picListAdapter;
    private PicViewAdapter                                              picViewAdapter;
    private FolderSelectorDialog                                        folderSelectorDialog;

    /**
     * Index last chosen in the folder dialog and handed back to it on each opening; 0 means the
     * full image query, and any other index means that folder's pics were copied into pictures.
     */
    private int                                                         selectedFolder = 0;
    /**
     * Built once, from the first non-empty cursor: one entry per distinct parent directory, in the
     * order each directory was first met.
     */
    private List<FolderBean>                                            folders = new ArrayList<>();
    /**
     * Handed to PicListAdapter at construction; it is only cleared and refilled in place, never
     * reassigned.
     */
    private List<PictureBean>                                           pictures = new ArrayList<>();

    private static final int                                            LOADER_ID = 0;
    /**
     * Becomes true after the first non-empty load, so a restartLoader from onFolderSelected
     * refills pictures without rebuilding or duplicating folders.
     */
    private boolean                                                     folderScanned = false;
    /**
     * Found in the toolbar in initViews; it shows either the screen title or the pager position as
     * "n/total".
     */
    TextView                                                            titleTextView;
    TextView                                                            txtPreview;
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {

        // loadPictures reads each column by the name at a fixed index of this array, so reordering
        // the entries changes which value lands in which PictureBean argument.
        private final String[] projection = new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media._ID};

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            loadPictures(loader, data);
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // No selection arguments, so every row of the external images table is returned,
            // newest first by DATE_ADDED; the grid order and each folder's cover follow from that
            // order.
            return new CursorLoader(PicSelectorActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        }

        // Runs for each delivered cursor and rebuilds pictures from scratch; folders are filled
        // only while folderScanned is false. A null or empty cursor only clears pictures.
        public void loadPictures(Loader<Cursor> loader, Cursor data) {
            pictures.clear();
            if (data != null && data.getCount() > 0) {
                // The do-while reads the current row before advancing, so the cursor must first be
                // placed on row one; getCount() > 0 guarantees that row exists.
                data.moveToFirst();
                do {
                    // getColumnIndexOrThrow throws IllegalArgumentException if a projected column
                    // is missing from the cursor.
                    String pictureUrl = data.getString(data.getColumnIndexOrThrow(projection[0]));
                    String pictureName = data.getString(data.getColumnIndexOrThrow(projection[1]));
                    long pictureSize = data.getLong(data.getColumnIndexOrThrow(projection[2]));
                    String mimetype = data.getString(data.getColumnIndexOrThrow(projection[3]));
                    long id = data.getLong(data.getColumnIndexOrThrow(projection[4]));
                    // The item URI is the images content URI with the row _ID appended, e.g. id 42
                    // gives that URI ending in /42.
                    PictureBean pictureBean = new PictureBean(pictureUrl, pictureName, pictureSize, mimetype, id,
                            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
                    // Added before the folder checks, so a picture skipped below still shows in
                    // the full list but belongs to no folder.
                    pictures.add(pictureBean);

                    if (!folderScanned) {
                        File file = new File(pictureUrl);
                        // getParentFile() returns null for a path with no directory part, which
                        // the check below skips.
                        File folderFile = file.getParentFile();

                        // 暂时忽略部分异常与不合法的图片
                        if (folderFile == null || !file.exists() || file.length() < 10)
                            continue;

                        FolderBean folderBean = null;
                        // Linear match on the absolute directory path; each path is added only
                        // once, so at most one entry can match.
                        for (FolderBean item : folders) {
                            if (TextUtils.equals(item.path, folderFile.getAbsolutePath())) {
                                folderBean = item;
                            }
                        }
                        if (folderBean != null) {
                            folderBean.pics.add(pictureBean);
                        }
                        else {
                            folderBean = new FolderBean();
                            folderBean.name = folderFile.getName();
                            folderBean.path = folderFile.getAbsolutePath();
                            // The first picture met in a directory becomes its cover; with
                            // DATE_ADDED descending, that is its newest image.
                            folderBean.cover = pictureBean;
                            folderBean.pics = new ArrayList<>();
                            folderBean.pics.add(pictureBean);
                            folders.add(folderBean);
                        }
                    }
                } while (data.moveToNext());

                // The grid is refreshed once, after the whole cursor has been read, rather than
                // once per row.
                picListAdapter.notifyDataSetChanged();
                // The album label is set only when at least one folder was found.
                if (folders.size() > 0)
                    txt_album_selected.setText(getResources().getString(2131755623));
                folderScanned = true;
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {}
    };

    @Override
    protected void initViews() {
        if (toolbar != null) {
            titleTextView = toolbar.findViewById(R.id.title_text_view);
            titleTextView.setText(getString(2131755294));
            ImageView bckImageView = toolbar.findViewById(R.id.back_btn);
            txtPreview = toolbar.findViewById(R.id.txt_preview);
            // Counts start at zero; later values are written by onItemSelect and exitPreview.
            txtPreview.setText(getResources().getString(2131755627) + "(0)");
            bckImageView.setOnClickListener(this);
            txtPreview.setOnClickListener(this);
        }
        txt_album_selected.setOnClickListener(this);
        txt_ok.setOnClickListener(this);
        txt_ok.setText(getResources().getString(2131755696) + "(0/9)");

        // computeItemWidth reads this span count back from the layout manager, so the manager must
        // be set before that call.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        rlv_pic.setLayoutManager(layoutManager);
        rlv_pic.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Every side gets half the spacing, so two neighbouring cells end up one full spacing
            // apart and the outer edges get half; the right shift rounds down, e.g. 9 px gives 4
            // px per side.
            int spacing = (int)getResources().getDimension(2131165336);
            int halfSpacing = spacing >> 1;
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.left = halfSpacing;
                outRect.right = halfSpacing;
                outRect.top = halfSpacing;
                outRect.bottom = halfSpacing;
            }
        });
        picListAdapter = new PicListAdapter(this, pictures);
        picListAdapter.setOnItemClickListener(this);
        // Called after setLayoutManager, since computeItemWidth casts the grid's layout manager.
        picListAdapter.setThumbSize(computeItemWidth());
        rlv_pic.setAdapter(picListAdapter);

        folderSelectorDialog = FolderSelectorDialog.newInstance();
        folderSelectorDialog.setCallback(this);

        // initLoader reuses a live loader with this id if one exists and otherwise creates one
        // through onCreateLoader; results arrive in loaderCallbacks.
        LoaderManager.getInstance(this).initLoader(LOADER_ID, null, loaderCallbacks);

        vp_pic_viewer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // picViewAdapter is created lazily in showPreview, so page events before the first
                // preview are ignored; page 0 of 5 shows "1/5".
                if(picViewAdapter != null){
                    titleTextView.setText((position + 1) + "/" + picViewAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // An empty anonymous presenter; all of this screen's logic stays in the activity.
        return new AbsBasePresenter() {
        };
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
    protected boolean shouldInitToolbar() {
        return false;
    }

    protected boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    protected void initData() {

    }

    protected void onViewReady() {

    }

    @Override
    public void onBackPressed() {
        if (vp_pic_viewer.getVisibility() == View.VISIBLE) {
            exitPreview();
        }
        else if (folderSelectorDialog.isVisible()) {
            hideFragment("FolderSelectorDialog");
            txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232728, 0);
            txt_ok.setBackgroundResource(2131231432);
            txt_ok.setClickable(true);
        }
        else {
            super.onBackPressed();
        }
    }

    // Thumbnail size: half the width of one grid cell
    private int computeItemWidth() {
        GridLayoutManager layoutManager = (GridLayoutManager)rlv_pic.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        // Screen width minus the gaps between columns. E.g. 1080 px, a spacing of 8 px and 4 spans
        // give 1080 - 8*3 = 1056; then 1056 / 4 = 264 by integer division, and * 0.5f gives 132.
        int width = (int)(getResources().getDisplayMetrics().widthPixels - getResources().getDimension(2131165336) * (spanCount - 1));
        return (int)(width / spanCount * 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch ((v.getId())) {
            case R.id.back_btn:
                if (vp_pic_viewer.getVisibility() == View.VISIBLE) {
                    exitPreview();
                }
                else {
                    // Outside preview, the back arrow closes the screen with RESULT_CANCELED and
                    // no data.
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case R.id.txt_album_selected:
                // Leaves preview first, so the folder panel is toggled from the grid view.
                if (vp_pic_viewer.getVisibility() == View.VISIBLE) {
                    exitPreview();
                }
                if (folderSelectorDialog != null) {
                    if (folderSelectorDialog.isVisible()) {
                        hideFragment("FolderSelectorDialog");
                        txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232728, 0);
                        txt_ok.setBackgroundResource(2131231432);
                        txt_ok.setClickable(true);
                    }
                    else {
                        // The dialog gets the current index and the folder list on each opening,
                        // since folders is filled later by the loader.
                        folderSelectorDialog.setSelectedIndex(selectedFolder);
                        folderSelectorDialog.setFolders(folders);
                        showFragment(R.id.flt_folder, folderSelectorDialog, "FolderSelectorDialog");
                        txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232653, 0);
                        txt_ok.setBackgroundResource(2131231441);
                        // txt_ok stays disabled while the panel is open; the hide branches and
                        // onFolderSelected restore it.
                        txt_ok.setClickable(false);
                    }
                }
                break;
            case R.id.txt_ok:
                // Nothing happens when no picture is selected.
                if (picListAdapter != null && picListAdapter.getSelectedPics().size() > 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Copied into an ArrayList<Parcelable>, which compiles because PictureBean is
                    // Parcelable; the caller reads it from the "args" bundle together with
                    // actionType 0.
                    bundle.putParcelableArrayList("pictureBeans", new ArrayList<Parcelable>(picListAdapter.getSelectedPics()));
                    bundle.putInt("actionType", 0);
                    intent.putExtra("args", bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.txt_preview:
                if (picListAdapter != null && picListAdapter.getSelectedPics().size() > 0) {
                    // A preview of the selection starts at its first item.
                    showPreview(0, picListAdapter.getSelectedPics());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empties the pager, hides it and rewrites both counters and the grid. Toggles made on pager
     * pages change the selection without going through onItemSelect, so these views must catch up
     * here.
     */
    private void exitPreview() {
        picViewAdapter.setPictures(null);
        picViewAdapter.notifyDataSetChanged();
        vp_pic_viewer.setVisibility(View.GONE);
        txtPreview.setText(getResources().getString(2131755627) + "(" + picListAdapter.getSelectedPics().size() + ")");
        txtPreview.setVisibility(View.VISIBLE);
        txt_ok.setText(getResources().getString(2131755696) + "(" +
                picListAdapter.getSelectedPics().size() + "/9)");
        picListAdapter.notifyDataSetChanged();
        titleTextView.setText(getString(2131755294));
    }

    /**
     * Pager pages over a private copy of a picture list; because setPictures copies, deselecting
     * inside a preview of the selection changes the selected list but not the pages shown.
     */
    class PicViewAdapter extends PagerAdapter {
        private Context             context;
        private ArrayList<PictureBean> pictures;

        public PicViewAdapter(Context context) {
            this.context = context;
            this.pictures = new ArrayList<>();
        }

        /**
         * Copies the elements instead of keeping the given list; null just leaves the copy empty.
         */
        public void setPictures(List<PictureBean> pictures) {
            this.pictures.clear();
            if (pictures != null)
                this.pictures.addAll(pictures);
        }

        @Override
        public int getCount() {
            return pictures != null ? pictures.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every page as stale, so notifyDataSetChanged destroys and
            // re-creates all pages; exitPreview relies on this to clear the pager.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page object is the inflated view itself, which is what isViewFromObject compares
            // against.
            container.removeView((View)object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(context).inflate(R.layout.pic_viewer_item, container, false);
            PictureViewer imageView = view.findViewById(R.id.imv_pic_viewer);
            ImageView imvSelector = view.findViewById(R.id.imv_selector);
            // Padding shrinks the checked drawable inside the selector; the unchecked drawable
            // uses zero padding.
            final int padding = (int)getResources().getDimension(2131165337);
            final PictureBean picture = pictures.get(position);
            if (picture != null) {
                Glide.with(context).load(picture.path).priority(Priority.HIGH).into(imageView);
                // The selector's first state mirrors whether the picture is already in the shared
                // selection.
                if (picListAdapter.getSelectedPics().contains(picture)) {
                    imvSelector.setImageDrawable(getResources().getDrawable(2131232658));
                    imvSelector.setPadding(padding, padding, padding, padding);
                }
                else {
                    imvSelector.setImageDrawable(getResources().getDrawable(2131231109));
                    imvSelector.setPadding(0, 0, 0, 0);
                }
                imvSelector.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // picture.id (a number as a string) is appended as the row id to the images content URI to
                        // read the pixel size.
                        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(picture.id));
                        Point point = SelectorTools.getImageSize(context.getContentResolver(), uri);
                        // Reject images larger than 3024x5209 pixels or 6 MB
                        if (point.x > 3024 || point.y > 5209 || picture.size > 6 * 1024 * 1024) {
                            // The message is formatted with the same three limits, the size passed
                            // through SelectorTools.formatFileSize.
                            ToastUtil.show(String.format(getResources().getString(2131755628), String.valueOf(3024), String.valueOf(5209), String.valueOf(SelectorTools.formatFileSize(6 * 1024 * 1024))));
                            return;
                        }

                        // Removing a picture is always allowed; only adding checks size < 9, so
                        // this page never takes the count past 9.
                        if (picListAdapter.getSelectedPics().contains(picture)) {
                            picListAdapter.getSelectedPics().remove(picture);
                            imvSelector.setImageDrawable(getResources().getDrawable(2131231109));
                            imvSelector.setPadding(0, 0, 0, 0);
                        }
                        else {
                            if (picListAdapter.getSelectedPics().size() < 9) {
                                picListAdapter.getSelectedPics().add(picture);
                                imvSelector.setImageDrawable(getResources().getDrawable(2131232658));
                                imvSelector.setPadding(padding, padding, padding, padding);
                            }
                            else {
                                ToastUtil.show(getResources().getString(2131755626));
                            }
                        }
                        // Only txt_ok is refreshed here; txtPreview and the grid catch up in
                        // exitPreview.
                        txt_ok.setText(getResources().getString(2131755696) + "(" +
                                picListAdapter.getSelectedPics().size() + "/9)");
                    }
                });
            }
            container.addView(view);
            return view;
        }
    }

    /**
     * One adapter is reused across previews and set on the pager again after setPictures; e.g.
     * position 2 of 10 pictures gives the title "3/10".
     */
    private void showPreview(int position, List<PictureBean> pictures) {
        if (picViewAdapter == null)
            picViewAdapter = new PicViewAdapter(this);
        titleTextView.setText((position + 1) + "/" + pictures.size());
        txtPreview.setVisibility(View.GONE);
        picViewAdapter.setPictures(pictures);
        vp_pic_viewer.setAdapter(picViewAdapter);
        vp_pic_viewer.setCurrentItem(position);
        vp_pic_viewer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFolderSelected(int index, FolderBean item) {
        selectedFolder = index;
        if (index == 0) {
            LoaderManager.getInstance(this).restartLoader(LOADER_ID, null, loaderCallbacks);
            txt_album_selected.setText(getResources().getString(2131755623));
        }
        else {
            pictures.clear();
            pictures.addAll(item.pics);
            picListAdapter.notifyDataSetChanged();
            txt_album_selected.setText(item.name);
        }
        txt_album_selected.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232728, 0);
        txt_ok.setBackgroundResource(2131231432);
        txt_ok.setClickable(true);
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public void onItemSelect(int position, PictureBean picture) {
        txt_ok.setText(getResources().getString(2131755696) + "(" + picListAdapter.getSelectedPics().size() + "/9)");
        if(txtPreview !=null){
            txtPreview.setText(getResources().getString(2131755627) + "(" + picListAdapter.getSelectedPics().size() + ")");
        }
    }

    @Override
    public void onItemPreview(int position, PictureBean picture) {
        // Previews the whole grid list from the tapped position; showPreview copies the list, so a
        // later folder switch does not alter an open preview.
        showPreview(position, pictures);
    }

    @Override
    protected void onNetStateChanged(int status) {

    }

    /**
     * Hides the fragment added under tag; it stays added, so isVisible() answers false until it is
     * shown again.
     */
    public void hideFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            // commitAllowingStateLoss lets the hide go through even after state has been saved;
            // the change may then be lost if the activity is restored.
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Shows the fragment in the container: adds it under tag the first time, shows it again after
     * hideFragment.
     */
    private void showFragment(int containerId, Fragment fragment, String tag) {
        // isAdded separates the first showing from a later one, so the dialog is never added twice
        // under the same tag.
        if (fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
        }
    }
}
