/*
 * Declares the data-binding base for the post media slider layout. It holds the ViewPager2 and the
 * bindable view model and leaves setVm abstract. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_post_media_slider layout. The overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent(), while the ones that take a
 * component are deprecated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import to.valreza.android.R;
import to.valreza.android.ui.feed.PostMediaSliderViewModel;

public abstract class ActivityPostMediaSliderBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 postMediaViewPager;
    @Bindable
    public PostMediaSliderViewModel mVm;

    /**
     * localFieldCount is passed straight to ViewDataBinding as the number of observable slots this
     * binding tracks.
     */
    public ActivityPostMediaSliderBinding(Object component, View root, int localFieldCount, ViewPager2 postMediaViewPager) {
        super(component, root, localFieldCount);
        this.postMediaViewPager = postMediaViewPager;
    }

    public abstract void setVm(@Nullable PostMediaSliderViewModel vm);

    @Nullable
    public PostMediaSliderViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityPostMediaSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostMediaSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_media_slider, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPostMediaSliderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_media_slider, null, false, component);
    }

    @NonNull
    public static ActivityPostMediaSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the deprecated component overload with the default component, which
        // returns an unattached root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostMediaSliderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already inflated from this layout and casts the generic result to this
        // type.
        return (ActivityPostMediaSliderBinding) ViewDataBinding.bind(component, view, R.layout.activity_post_media_slider);
    }

    public static ActivityPostMediaSliderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
