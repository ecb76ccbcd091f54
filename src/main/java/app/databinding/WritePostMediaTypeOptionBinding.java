/*
 * Abstract data-binding class for the write-post media type option dialog, exposing a container
 * and two option texts, one for images and one for videos. It declares no bindable variables, so
 * the base class gets the subclass's local field count without any setter here. The static
 * overloads inflate or bind dialog_fragment_write_post_media_type_option through the library,
 * using the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class WritePostMediaTypeOptionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView mediaTypeImageBtn;
    @NonNull
    public final TextView mediaTypeVideoBtn;

    public WritePostMediaTypeOptionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout container, TextView mediaTypeImageBtn,
            TextView mediaTypeVideoBtn) {
        // The count comes from the concrete subclass and is forwarded unchanged to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.mediaTypeImageBtn = mediaTypeImageBtn;
        this.mediaTypeVideoBtn = mediaTypeVideoBtn;
    }

    @NonNull
    public static WritePostMediaTypeOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the component overload with the default component, giving a detached view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WritePostMediaTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the inflated view to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WritePostMediaTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal returns the concrete binding for this layout, typed as this abstract
        // class.
        return ViewDataBinding.<WritePostMediaTypeOptionBinding>inflateInternal(inflater, R.layout.dialog_fragment_write_post_media_type_option, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WritePostMediaTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false mean the caller gets an unattached view and must add it to a
        // hierarchy.
        return ViewDataBinding.<WritePostMediaTypeOptionBinding>inflateInternal(inflater, R.layout.dialog_fragment_write_post_media_type_option, null, false, component);
    }

    public static WritePostMediaTypeOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WritePostMediaTypeOptionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view passed in must have been inflated from
        // dialog_fragment_write_post_media_type_option for the cast to hold.
        return (WritePostMediaTypeOptionBinding)bind(component, view, R.layout.dialog_fragment_write_post_media_type_option);
    }
}
