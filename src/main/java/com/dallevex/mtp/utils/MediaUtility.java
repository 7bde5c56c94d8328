/*
 * Resolves a uri to a filesystem path. File uris give their path directly; ids from the media
 * documents provider are split into a kind and a row id that pick a MediaStore table; any other
 * content uri is queried as it stands. Both content cases read the DATA column of the first row.
 */
package com.dallevex.mtp.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finds the file behind a picked media uri.
 */
public final class MediaUtility {

    private static final String MEDIA_DOCUMENTS = "com.android.providers.media.documents";

    private MediaUtility() {
    }

    /**
     * The file path of a "file" uri, or of a media "content" uri (also one picked through the
     * documents UI); null when the uri names no file.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri) && MEDIA_DOCUMENTS.equals(uri.getAuthority())) {
            // "image:12" names row 12 of the image table
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            Uri table;
            // Only image, video and audio ids map to a table; any other kind gives null without a
            // query.
            if ("image".equals(parts[0])) {
                table = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(parts[0])) {
                table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(parts[0])) {
                table = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            // An id without a colon queries with an empty id.
            return queryData(context, table, MediaStore.MediaColumns._ID + "=?",
                    new String[]{parts.length > 1 ? parts[1] : ""});
        }
        return queryData(context, uri, null, null);
    }

    @SuppressWarnings("deprecation")
    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        String column = MediaStore.MediaColumns.DATA;
        // The cursor is closed by try-with-resources; a runtime failure of the query, such as a
        // refused permission, yields null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // A provider that lacks the DATA column gives null, not an exception.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
