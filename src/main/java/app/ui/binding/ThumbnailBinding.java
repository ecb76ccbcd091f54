/*
 * Abstract binding for layout R.layout.item_selected_media that holds two ImageViews, imageView and preview, and one
 * bindable Uri. getUri reads the field directly, while setUri is abstract so the concrete binding
 * can flag the change and schedule a rebind. The static factories inflate or bind R.layout.item_selected_media
 * through ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

public abstract class ThumbnailBinding extends ViewDataBinding {

    @NonNull
    public final ImageView preview;

    @NonNull
    public final ImageView imageView;

    /**
     * Public field; writing it directly skips setUri, so the shown image does not change until a
     * later pass runs.
     */
    @androidx.databinding.Bindable
    public Uri uri;

    /**
     * The parameter order is imageView, then preview. ThumbnailItemBinding passes slot 2 and then
     * slot 1, so swapping the arguments would put the image into the other view.
     */
    public ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, ImageView preview) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.preview = preview;
    }

    @Nullable
    public Uri getUri() {
        return this.uri;
    }

    /**
     * An implementation has to flag the new Uri and request a rebind; ThumbnailItemBinding ORs bit
     * 0x1.
     */
    public abstract void setUri(@Nullable Uri newValue);

    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates R.layout.item_selected_media with no parent and does not attach it.
        return (ThumbnailBinding)ViewDataBinding.inflateInternal(inflater, gun0912.tedimagepicker.R.layout.item_selected_media, null, false, component);
    }

    @NonNull
    public static ThumbnailBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attaches
        ) {
        return inflateInto(inflater, root, attaches, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ThumbnailBinding inflateInto(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attaches, @Nullable Object component) {
        return (ThumbnailBinding)ViewDataBinding.inflateInternal(inflater, gun0912.tedimagepicker.R.layout.item_selected_media, root, attaches, component);
    }
    public static ThumbnailBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ThumbnailBinding bindView(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a view tree inflated from R.layout.item_selected_media.
        return (ThumbnailBinding)bind(component, view, gun0912.tedimagepicker.R.layout.item_selected_media);
    }
}
