/*
 * Abstract binding for an album row layout that holds three bindable values: a title string, a
 * selected flag and an Album item. Subclasses set them through abstract setters, and plain getters
 * read them back. Inflating and binding go through ViewDataBinding with R.layout.layout_selected_album_drop_down, and each
 * short overload adds DataBindingUtil's default component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

import gun0912.tedimagepicker.R;

import app.media3.Album;

public abstract class ItemBinding extends ViewDataBinding {

    /**
     * Written only by the subclass setters. The getters return these fields directly, so a read
     * right after a setter sees the new value before executeBindings runs.
     */
    @Bindable
    public String title;
    @Bindable
    public boolean selected;
    @Bindable
    public Album item;

    /**
     * No views are captured here; each concrete subclass keeps its own view fields.
     */
    public ItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: null parent and attachToParent false.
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
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Both inflate paths end in inflateInternal with R.layout.layout_selected_album_drop_down.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_selected_album_drop_down, null, false, bindingComponent);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup root, boolean attachToParent) {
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
    public static ItemBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup root,
                                      boolean attachToParent,
                                      @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_selected_album_drop_down,
                                              root, attachToParent, bindingComponent);
    }

    public static ItemBinding bind(@NonNull View view) {
        // Wraps an existing view instead of inflating one.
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
    public static ItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from R.layout.layout_selected_album_drop_down.
        return (ItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_selected_album_drop_down);
    }

    /**
     * MediaItemBinding's implementation stores the value, sets dirty bit 0x1, notifies the
     * property change and requests a rebind.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public abstract void setSelected(boolean selected);

    public boolean isSelected() {
        return this.selected;
    }

    /**
     * MediaItemBinding accepts a null item: it then hides its container input (visibility from
     * false) and passes a count of 0 to TextFormatUtil.getMediaCountText.
     */
    public abstract void setItem(@Nullable Album item);

    @Nullable
    public Album getItem() {
        return this.item;
    }
}
