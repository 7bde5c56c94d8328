/*
 * Sets the icon badge by writing a badgecount column into the launcher's badge table, which holds
 * rows keyed by package and activity class. applyBadgeCount queries the rows of the component's
 * package and updates each one to the new count. If no row matched the launch activity's class, it
 * inserts one. If the query returns no cursor, the count goes to DefaultBadger instead. A
 * SecurityException becomes a PushBadgeException, and the cursor is closed on every path.
 */
package com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.Badger;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.PushBadgeException;

import java.util.Arrays;
import java.util.List;

/**
 * 三星桌面角标：写入桌面的 badge 表（package + class 一行）；桌面不提供该表时改用通用广播
 */
public class SamsungHomeBadger implements Badger {

    private static final String CONTENT_URI = "content://com.sec.badge/apps?notify=true";
    private static final String[] CONTENT_PROJECTION = new String[]{"_id", "class"};

    public SamsungHomeBadger() {
    }

    @Override
    public void applyBadgeCount(Context context, ComponentName componentName, int badgeCount) throws PushBadgeException {
        // Both the query and the insert need the package and class names, so without a component
        // there is nothing to write.
        if (componentName == null) {
            throw new PushBadgeException("No launch component to badge");
        }
        Uri uri = Uri.parse(CONTENT_URI);
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // Rows are filtered by package only, so rows for other activity classes of the same
            // app also receive the new count in the loop below.
            cursor = contentResolver.query(uri, CONTENT_PROJECTION, "package=?",
                    new String[]{componentName.getPackageName()}, null);
            if (cursor == null) {
                // 新版三星桌面没有 badge 表，走通用广播
                new DefaultBadger().applyBadgeCount(context, componentName, badgeCount);
                return;
            }
            String entryActivityName = componentName.getClassName();
            boolean entryActivityExist = false;
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                ContentValues values = getContentValues(componentName, badgeCount, false);
                contentResolver.update(uri, values, "_id=?", new String[]{String.valueOf(id)});
                // The class column is looked up by name in the two-column projection; a match
                // means the launch activity already has its own row.
                if (entryActivityName.equals(cursor.getString(cursor.getColumnIndex("class")))) {
                    entryActivityExist = true;
                }
            }
            // An empty cursor, or rows that all belong to other classes, leads to one insert. A
            // later call for the same component then finds that row and updates it instead of
            // inserting again.
            if (!entryActivityExist) {
                contentResolver.insert(uri, getContentValues(componentName, badgeCount, true));
            }
        } catch (SecurityException e) {
            throw new PushBadgeException("Samsung badge not permitted", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * isInsert adds package and class, which only a new row needs; updates change badgecount alone
     * and find their row by _id.
     */
    private ContentValues getContentValues(ComponentName componentName, int badgeCount, boolean isInsert) {
        ContentValues values = new ContentValues();
        if (isInsert) {
            values.put("package", componentName.getPackageName());
            values.put("class", componentName.getClassName());
        }
        values.put("badgecount", badgeCount);
        return values;
    }

    @Override
    public List<String> getSupportedLauncherPackages() {
        return Arrays.asList(
                "com.sec.android.app.launcher",
                "com.sec.android.app.twlauncher"
        );
    }
}
