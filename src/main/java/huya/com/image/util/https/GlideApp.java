/*
 * Forwards each static call to the same-named static method of Glide with the same arguments,
 * adding no state or logic of its own. The only extra step is in the with overloads, which narrow
 * Glide's request manager to GlideRequests so callers get this module's typed request API.
 */
package huya.com.image.util.https;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that delegate to the matching static methods of {@link Glide},
 * returning {@link GlideRequests} where Glide returns a request manager.
 */
public final class GlideApp {

    /**
     * Private so the class is used only through its static methods and never instantiated.
     */
    private GlideApp() { }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @Nullable
    public static File getPhotoCacheDir(
            @NonNull Context context,
            @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @Deprecated
    public static void init(@NonNull Glide glide) {
        Glide.init(glide);
    }

    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    public static void enableHardwareBitmaps() {
        Glide.enableHardwareBitmaps();
    }

    public static void tearDown() {
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds only if Glide's request manager for this context is a GlideRequests; any
        // other type fails here with a ClassCastException at run time.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Same narrowing as the other overloads; Glide picks the lifecycle scope from the view's
        // host, so the request follows that host rather than the application.
        return (GlideRequests) Glide.with(view);
    }
}
