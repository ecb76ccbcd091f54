/*
 * Abstract binding for layout R.layout.item_gallery_media, a picker cell holding an image and a container view plus
 * six bindable values: position, title, selected flag, Media model, visibility and SelectType.
 * Getters read the public fields directly. Every setter is abstract, so the concrete binding can
 * record which value changed and schedule a rebind, which a bare field write would not do. The
 * static factories inflate or bind R.layout.item_gallery_media through ViewDataBinding and cast the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

import gun0912.tedimagepicker.builder.type.SelectType;

import app.media3.Media;

public abstract class PickerItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;

    /**
     * These fields are public, so a direct write skips the setter: no dirty bit is set and the
     * views keep their old values until a later pass reads the field.
     */
    @androidx.databinding.Bindable
    public int position;

    @androidx.databinding.Bindable
    public String title;

    @androidx.databinding.Bindable
    public boolean selected;

    @androidx.databinding.Bindable
    public Media model;

    /**
     * In PickerItemContentBinding this flag drives the container's visibility, not the image's.
     */
    @androidx.databinding.Bindable
    public boolean visible;

    @androidx.databinding.Bindable
    public SelectType selectType;

    @NonNull
    public final FrameLayout container;

    public PickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;

        this.container = container;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * An implementation has to flag the value as changed and request a rebind;
     * PickerItemContentBinding ORs bit 0x8 for position.
     */
    public abstract void setPosition(int newValue);

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public abstract void setTitle(@Nullable String newValue);

    public boolean isSelected() {
        return this.selected;
    }

    public abstract void setSelected(boolean newValue);

    @Nullable
    public Media getModel() {
        return this.model;
    }

    public abstract void setModel(@Nullable Media newValue);

    public boolean isVisible() {
        return this.visible;
    }

    public abstract void setVisible(boolean newValue);

    @Nullable
    public SelectType getSelectType() {
        return this.selectType;
    }

    public abstract void setSelectType(@Nullable SelectType newValue);

    @NonNull
    public static PickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PickerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates R.layout.item_gallery_media with no parent and does not attach it.
        return (PickerItemBinding)ViewDataBinding.inflateInternal(inflater, gun0912.tedimagepicker.R.layout.item_gallery_media, null, false, component);
    }

    @NonNull
    public static PickerItemBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attaches
        ) {
        return inflateInto(inflater, root, attaches, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PickerItemBinding inflateInto(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attaches, @Nullable Object component) {
        return (PickerItemBinding)ViewDataBinding.inflateInternal(inflater, gun0912.tedimagepicker.R.layout.item_gallery_media, root, attaches, component);
    }
    public static PickerItemBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PickerItemBinding bindView(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a view tree inflated from R.layout.item_gallery_media.
        return (PickerItemBinding)bind(component, view, gun0912.tedimagepicker.R.layout.item_gallery_media);
    }
}
