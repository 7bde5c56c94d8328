/*
 * Queries the device's external image store through a CursorLoader and turns each row into a
 * PictureBean. On an IO thread it then drops missing or tiny files and groups the rest by parent
 * directory into the activity's folders list. Progress is posted to the grid every 50 accepted
 * pictures, and the final result reaches the main thread through FolderRefreshConsumer. All state
 * lives on the shared PicSelectorActivity: pictures, folders, folderIndex and the picturesScanned
 * flag.
 */
package com.dallevex.nimo.common.widget.picselector;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.dallevex.nimo.R;
import com.dallevex.nimo.provider.AppProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class PicLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    final PicSelectorActivity activity;

    final private String[] projection;

    PicLoaderCallbacks(PicSelectorActivity activity) {
        this.activity = activity;
        // Column order matters: handleCursor reads columns by position in this array (0 path, 1
        // name, 2 size, 3 MIME type, 4 row id).
        this.projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Images.Media._ID};
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleCursor((Loader<Cursor>) loader, (Cursor) data);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Newest images come first, so the first picture seen for a directory, which becomes its
        // cover, is that directory's newest image.
        return new CursorLoader(this.activity,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                this.projection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    final void refreshList() {
        // A folderIndex of 0, or one past the end of folders, shows the full pictures list and
        // resets the album label; any other index shows that folder's pictures.
        if (this.activity.folderIndex != 0 && this.activity.folders != null && this.activity.folders.size() > this.activity.folderIndex) {
            this.activity.picListAdapter.setPictures(this.activity.folders.get(this.activity.folderIndex).pics);
        } else {
            this.activity.picListAdapter.setPictures(this.activity.pictures);
            if (this.activity.folders.size() > 0) {
                this.activity.txt_album_selected.setText(this.activity.getResources().getString(R.string.common_chat_upload_photo_all));
            }
        }
    }

    final void buildFolders(List<PictureBean> pictures) {
        int refreshCount = 0;
        this.activity.pictures.clear();
        for (PictureBean pictureBean : pictures) {
            // Each picture is checked through its content uri; entries that are not a file or are
            // under 10 bytes are skipped entirely.
            DocumentFile documentFile = DocumentFile.fromSingleUri(AppProvider.getContext(), pictureBean.uri);
            if (documentFile == null || !documentFile.isFile() || documentFile.length() < 10) {
                continue;
            }
            this.activity.pictures.add(pictureBean);
            refreshCount++;
            // 每扫描 50 张刷新一次列表
            if (refreshCount >= 50) {
                this.activity.rlv_pic.post(new PictureListRefresher(this));
                refreshCount = 0;
            }

            // Folders are built only on the first full scan; later reloads, such as choosing index
            // 0 again, only rebuild pictures.
            if (this.activity.picturesScanned) {
                continue;
            }

            File file = new File(pictureBean.path);
            File parentDir = file.getParentFile();
            // The grouping key is the parent directory's absolute path, so two photos in the same
            // directory land in one FolderBean whose cover is the first of them.
            if (parentDir != null && file.exists() && file.length() >= 10) {
                FolderBean target = null;
                for (FolderBean folderBean : this.activity.folders) {
                    if (TextUtils.equals(folderBean.path, parentDir.getAbsolutePath())) {
                        target = folderBean;
                    }
                }

                if (target != null) {
                    target.pics.add(pictureBean);
                } else {
                    target = new FolderBean();
                    target.name = parentDir.getName();
                    target.path = parentDir.getAbsolutePath();
                    target.cover = pictureBean;
                    target.pics = new ArrayList<>();
                    target.pics.add(pictureBean);
                    this.activity.folders.add(target);
                }
            }
        }

        this.activity.picturesScanned = true;
    }

    public void handleCursor(Loader<Cursor> loader, Cursor cursor) {
        List<PictureBean> pics = new ArrayList<>();

        this.activity.pictures.clear();

        // An empty or null cursor schedules nothing, so pictures stays cleared and no refresh
        // reaches the grid.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(this.projection[0]));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(this.projection[1]));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(this.projection[2]));
                String mimetype = cursor.getString(cursor.getColumnIndexOrThrow(this.projection[3]));
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(this.projection[4]));
                // The content uri is rebuilt from the row id rather than from the file path.
                Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                PictureBean pictureBean = new PictureBean(path, name, size, mimetype, id, uri);
                pics.add(pictureBean);
            } while (cursor.moveToNext());

            // buildFolders runs on the IO scheduler through PictureProcessor, and its results are
            // applied on the main thread.
            Observable.just(pics).map(new PictureProcessor(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FolderRefreshConsumer(this), new LoadErrorConsumer(this));
        }
    }
}
