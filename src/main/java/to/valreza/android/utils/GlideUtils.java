/*
 * Static shortcuts over the Glide singleton. They provide accessors for the Glide instance and its
 * cache directories, hooks that set up or reset the singleton, and getFrom methods. The getFrom
 * methods fetch a request manager for an activity, fragment, view or context and cast it to
 * GlideRequests. Each of those casts throws ClassCastException unless Glide is set up to hand out
 * GlideRequests managers.
 */
package to.valreza.android.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

public final class GlideUtils {
    /**
     * The SuppressLint annotation silences lint's VisibleForTests check for the Glide call inside
     * this method, and the same applies to the other annotated members below.
     */
    @SuppressLint("VisibleForTests")
    @androidx.annotation.VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    @androidx.annotation.Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    @androidx.annotation.Nullable
    public static File getDiskCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // Glide returns null here when the app has no cache directory, so callers must handle a
        // null result.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @SuppressLint("VisibleForTests")
    @androidx.annotation.VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @androidx.annotation.VisibleForTesting
    public static void setGlide(Glide glide) {
        // This deprecated path installs a ready-made Glide instance as the singleton instead of
        // building one from a GlideBuilder.
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @androidx.annotation.VisibleForTesting
    public static void resetGlideSingleton() {
        Glide.tearDown();
    }

    @NonNull
    public static GlideRequests getFromActivity(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests getFromFragment(@NonNull Fragment fragment) {
        // Takes the platform android.app.Fragment, which is why it is deprecated.
        // getFromSupportFragment covers androidx fragments.
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests getFromContext(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests getFromView(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests getFromSupportFragment(@NonNull androidx.fragment.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests getFromFragmentActivity(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
