/*
 * Finds the text colors that the system's default notification template uses, so callers can
 * compare them with isSimilarColor. getNotificationColor caches the title color in a static field
 * and picks one of two probes. The internal probe renders a notification built with sentinel title
 * and body texts and reads the colors of the matching TextViews. The compat probe inflates the
 * notification's layout ID with the given context and reads the title view or the largest text.
 * Both probes also set the public textColor as a side effect, and compatMode records that the
 * compat probe has run.
 */
package com.dallevex.nimo.livingroom.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationColorUtil {

    private static final String TAG = "NotificationColorUtil";

    /**
     * Zero doubles as the "not yet resolved" marker, so a probe that yields fully transparent
     * black (0) counts as no result.
     */
    public static final int NO_COLOR = 0;

    private interface Filter {
        void visit(View view);
    }

    /**
     * Sentinel texts put into the probe notification so the title and body TextViews can be
     * recognized by their content when their IDs are unknown.
     */
    private static final String TITLE_TEXT = "NiMo_Title";
    private static final String BODY_TEXT = "NiMo_Text";

    /**
     * Cached result of getNotificationColor; it stays NO_COLOR until a probe succeeds, and after
     * that no probe runs again.
     */
    private static int titleColor;
    /**
     * Body text color, written by whichever probe finds a TextView showing BODY_TEXT; it keeps its
     * earlier value, initially 0, when none is found.
     */
    public static int textColor;

    private static String CHANNEL_ID;
    private static String CHANNEL_NAME;

    /**
     * Set when the compat probe runs and cleared when the internal probe finds a title color;
     * while set, later uncached calls skip the internal probe.
     */
    private static boolean compatMode = false;

    /**
     * Channel ID and name are loaded from resources on first use because both probes build a
     * notification on that channel. Any exception is swallowed and the cached value, possibly
     * NO_COLOR, is returned, so callers must handle 0.
     */
    public static int getNotificationColor(Context context) {

        try {
            if (CommonUtil.isNullOrEmpty(CHANNEL_ID)) {
                CHANNEL_ID = NiMoApplication.getContext().getResources().getString(R.string.notification_channel_id);
            }

            if (CommonUtil.isNullOrEmpty(CHANNEL_NAME)) {
                CHANNEL_NAME = NiMoApplication.getContext().getResources().getString(R.string.notification_channel_name);
            }

            if (titleColor == NO_COLOR) {
                // AppCompatActivity contexts and an earlier compat run both select the inflation
                // probe.
                if (context instanceof AppCompatActivity || compatMode) {
                    titleColor = getNotificationColorCompat(context);
                } else {
                    titleColor = getNotificationColorInternal(context);
                }
            }
        } catch (Exception e) {

        }
        return titleColor;
    }


    /**
     * 系统底层API
     */
    private static int getNotificationColorInternal(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(NiMoApplication.getContext(), CHANNEL_ID);
        NotificationManager notificationManager = (NotificationManager) NiMoApplication
                .getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        builder.setContentTitle(TITLE_TEXT);
        builder.setContentText(BODY_TEXT);
        Notification notification = builder.build();
        try {
            //调用系统标题颜色
            final ViewGroup mContentView = (ViewGroup) notification.contentView.apply(context,new FrameLayout(context));
            TextView mTitle =  mContentView.findViewById(android.R.id.title);
            // Without android.R.id.title, the tree is searched for the TextView showing
            // TITLE_TEXT; the filter writes titleColor directly, and the last match wins.
            if(mTitle == null){
                forEachView(mContentView, new Filter() {
                    @Override
                    public void visit(View view) {
                        if (view instanceof TextView) {
                            TextView textView = (TextView) view;
                            if (TITLE_TEXT.equals(textView.getText().toString()))
                                titleColor = textView.getCurrentTextColor();
                        }

                    }
                });
            }else{
                titleColor = mTitle.getCurrentTextColor();
            }

            // No match leaves titleColor at NO_COLOR, which hands over to the compat probe; a
            // match clears compatMode.
            if (titleColor == NO_COLOR){
                titleColor = getNotificationColorCompat(context);
            }else{
                compatMode = false;
            }

            forEachView(mContentView, new Filter() {
                @Override
                public void visit(View view) {
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        if (BODY_TEXT.equals(textView.getText().toString()))
                            textColor = textView.getCurrentTextColor();
                    }

                }
            });

            return titleColor;
        } catch (Exception e) {
            LogUtil.debug(TAG, "fail to getNotificationColorInternal:" + e.getMessage());
            return getNotificationColorCompat(context);
        }
    }

    private static int getNotificationColorCompat(Context context) {
        try {
            // Set before anything can fail, so even a failed compat probe steers later uncached
            // calls away from the internal probe.
            compatMode = true;

            //重新构建布局，遍历获取标题颜色
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(NiMoApplication
                    .getContext(), CHANNEL_ID);
            NotificationManager notificationManager = (NotificationManager) NiMoApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            Notification notification = builder.build();

            builder.setContentTitle(TITLE_TEXT);
            builder.setContentText(BODY_TEXT);

            // Only the layout ID is taken from the RemoteViews; inflating it with the caller's
            // context resolves the template's attributes against that context's theme.
            RemoteViews remoteViews = notification.contentView;
            int layoutID = remoteViews.getLayoutId();
            final ViewGroup mContentView = (ViewGroup) LayoutInflater.from(context).inflate(layoutID, null);
            TextView mTitle = mContentView.findViewById(android.R.id.title);

            forEachView(mContentView, new Filter() {
                @Override
                public void visit(View view) {
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        if (BODY_TEXT.equals(textView.getText().toString()))
                            textColor = textView.getCurrentTextColor();
                    }

                }
            });

            // Without a title ID, the color of the largest text stands in for the title color; for
            // example, sizes 12, 14 and 14 select the first 14.
            if (mTitle == null) {
                return getLargestTextColor(mContentView);
            } else {
                return mTitle.getCurrentTextColor();
            }

        } catch (Exception e) {
            LogUtil.debug(TAG, "fail to getNotificationColorCompat:" + e.getMessage());
            // Returning NO_COLOR leaves getNotificationColor uncached, so a later call tries
            // again.
            return NO_COLOR;
        }
    }

    /**
     * Pre-order depth-first walk: each view is visited before its children, and children are
     * visited in index order; a null view or filter does nothing.
     */
    private static void forEachView(View view, Filter filter) {
        if (view == null || filter == null) {
            return;
        }
        filter.visit(view);
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup parent = (ViewGroup) view;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            forEachView(child, filter);
        }
    }

    /**
     * 获取字号最大的文字颜色
     */
    private static int getLargestTextColor(View ad) {
        if (ad == null) {
            return NO_COLOR;
        }
        List<TextView> textViews = findTextViews(ad);
        int idx = indexOfLargestText(textViews);
        if (idx != Integer.MIN_VALUE) {
            return textViews.get(idx).getCurrentTextColor();
        }
        return NO_COLOR;
    }


    /**
     * Keeps the first index with the strictly largest size; an empty list returns
     * Integer.MIN_VALUE as "not found", which callers check before indexing.
     */
    private static int indexOfLargestText(List<TextView> textViews) {
        float maxTextSize = Integer.MIN_VALUE;
        int maxTextSizeIdx = Integer.MIN_VALUE;
        for (int i = 0; i < textViews.size(); ++i) {
            if (maxTextSize < textViews.get(i).getTextSize()) {
                maxTextSize = textViews.get(i).getTextSize();
                maxTextSizeIdx = i;
            }
        }
        return maxTextSizeIdx;
    }

    private static List<TextView> findTextViews(View ad) {
        final List<TextView> textViews = new ArrayList<>();
        forEachView(ad, new Filter() {
            @Override
            public void visit(View view) {
                if (view instanceof TextView) {
                    textViews.add((TextView) view);
                }
            }
        });
        return textViews;
    }


    // 比较两个颜色是否相近
    public static boolean isSimilarColor(int c1, int c2) {
        // Forcing alpha to 0xFF means only the RGB channels decide the result.
        c1 = c1 | 0xff000000;
        c2 = c2 | 0xff000000;
        int dRed = Color.red(c1)-Color.red(c2);
        int dGreen = Color.green(c1)-Color.green(c2);
        int dBlue = Color.blue(c1)-Color.blue(c2);
        // Distance below 180 counts as similar. For example, 0xFF808080 against 0xFFA0A0A0 differs
        // by 32 per channel, giving sqrt(3·32²) ≈ 55.4, so they are similar; white against black
        // gives about 441.7, so they are not.
        double dis = Math.sqrt(dRed*dRed + dGreen*dGreen + dBlue*dBlue);
        // RGB 欧氏距离阈值
        double gap = 180;
        return dis < gap;
    }

}
