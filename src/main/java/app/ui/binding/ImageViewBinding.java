/*
 * Abstract binding for layout R.layout.item_gallery_camera that holds its one ImageView. Every static inflate,
 * inflateInto and bindView overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout and casts the result, so the concrete subclass registered for the layout does the view
 * lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

public abstract class ImageViewBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the view the subclass passes in.
     */
    @NonNull
    public final ImageView imageView;

    public ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
    }

    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument overload supplies DataBindingUtil's default component, so both forms
        // build the same kind of binding.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attach false gives a detached view tree; the caller must add
        // getRoot() to a hierarchy itself.
        return (ImageViewBinding)ViewDataBinding.inflateInternal(inflater, gun0912.tedimagepicker.R.layout.item_gallery_camera, null, false, component);
    }

    @NonNull
    public static ImageViewBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attaches
        ) {
        return inflateInto(inflater, root, attaches, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ImageViewBinding inflateInto(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attaches, @Nullable Object component) {
        return (ImageViewBinding)ViewDataBinding.inflateInternal(inflater, gun0912.tedimagepicker.R.layout.item_gallery_camera, root, attaches, component);
    }
    public static ImageViewBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageViewBinding bindView(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a view tree inflated from R.layout.item_gallery_camera.
        return (ImageViewBinding)bind(component, view, gun0912.tedimagepicker.R.layout.item_gallery_camera);
    }
}
