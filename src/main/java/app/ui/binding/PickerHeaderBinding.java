/*
 * Declares the view holder for a picker header layout: two images, a title and two frame
 * containers. All are final and set once through the constructor by a concrete subclass. The
 * static inflate and bind methods go through ViewDataBinding with R.layout.layout_scroller. Each short overload
 * supplies DataBindingUtil's default component and forwards to the deprecated form that takes the
 * component explicitly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

import gun0912.tedimagepicker.R;

public abstract class PickerHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final TextView titleView;

    /**
     * localFieldCount goes straight to ViewDataBinding. The views are stored in the order the
     * arguments arrive, which need not follow the layout's slot order.
     */
    public PickerHeaderBinding(Object bindingComponent,
                               View view,
                               int localFieldCount,
                               ImageView firstImage,
                               ImageView secondImage,
                               TextView titleView,
                               FrameLayout leftContainer,
                               FrameLayout rightContainer) {
        super(bindingComponent, view, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleView = titleView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
    }

    @NonNull
    public static PickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: inflateInternal receives a null root and attachToParent
        // false, so the view is created detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use {@link DataBindingUtil DataBindingUtil} to get the default binding component or pass null.
     *
     * @param inflater           The LayoutInflater used to inflate the View.
     * @param bindingComponent   Bindings used for the View.
     * @return Inflated binding.
     */
    @Deprecated
    @NonNull
    public static PickerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Both inflate paths end in inflateInternal with R.layout.layout_scroller, so the binding returned is
        // the one generated for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_scroller, null, false, bindingComponent);
    }

    @NonNull
    public static PickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToParent) {
        // Same as the two-argument form, but the caller passes the parent and chooses whether to
        // attach.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use {@link DataBindingUtil DataBindingUtil} to get the default binding component or pass null.
     *
     * @param inflater           The LayoutInflater used to inflate the View.
     * @param root               The root to be used for inflating the View.
     * @param attachToParent     Whether the inflated View should be attached to the root parameter.
     *                           Even if attachToRoot is false,
     *                           the layout_ prefixed attributes will be used to create the
     *                           LayoutParams to apply to the inflated View.
     * @param bindingComponent   Bindings used for the View.
     * @return Inflated binding.
     */
    @Deprecated
    @NonNull
    public static PickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root,
                                              boolean attachToParent,
                                              @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_scroller,
                                              root, attachToParent, bindingComponent);
    }

    public static PickerHeaderBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use {@link DataBindingUtil DataBindingUtil} to get the default binding component or pass null.
     *
     * @param view              The view to find a binding
     * @param bindingComponent  Bindings used for the View
     * @return a binding for the provided view.
     */
    @Deprecated
    public static PickerHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from R.layout.layout_scroller, the layout id that
        // ViewDataBinding.bind uses to resolve the concrete binding.
        return (PickerHeaderBinding) ViewDataBinding.bind(bindingComponent, view,
                                                          R.layout.layout_scroller);
    }
}
