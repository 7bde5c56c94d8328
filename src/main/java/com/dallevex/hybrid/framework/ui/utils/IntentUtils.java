package com.dallevex.hybrid.framework.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Intents that open cross-platform host screens.
 */
public final class IntentUtils {

    /**
     * The extra naming the kind of page ("react-native", ...) a host screen opens.
     */
    public static final String EXTRA_PLATFORM = "cross_platform_type";

    private IntentUtils() {
    }

    @NonNull
    public static Intent createCrossPlatformActivityIntent(@NonNull Context context,
                                                           @NonNull Class<? extends Activity> hostActivity,
                                                           @NonNull String platform) {
        Intent intent = new Intent(context, hostActivity);
        intent.putExtra(EXTRA_PLATFORM, platform);
        return intent;
    }
}
