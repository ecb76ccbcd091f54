/*
 * Abstract binding for the picker's list layout: two RecyclerViews and a FrameLayout container,
 * plus two bindable values, a select type and a list of Uris, that subclasses set through abstract
 * setters. The static inflate and bind methods reach ViewDataBinding with R.layout.layout_ted_image_picker_content. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated forms.
 */
package app.ui.binding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import gun0912.tedimagepicker.R;
import gun0912.tedimagepicker.builder.type.SelectType;

import java.util.List;

public abstract class PickerListBinding extends ViewDataBinding {

    /**
     * The getters return these fields directly, so they reflect a setter call before any rebind
     * runs.
     */
    @Bindable
    public SelectType selectType;
    @Bindable
    public List<Uri> uris;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final FrameLayout container;

    /**
     * The three views are stored as given; PickerListLayoutBinding passes them from binds[3],
     * binds[1] and binds[2].
     */
    public PickerListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView firstList,
                             RecyclerView secondList, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
        this.container = container;
    }

    @NonNull
    public static PickerListBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static PickerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Every inflate path ends in inflateInternal with R.layout.layout_ted_image_picker_content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ted_image_picker_content, null, false, bindingComponent);
    }

    @NonNull
    public static PickerListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToParent) {
        // Default-component variant of the four-argument inflate below.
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
    public static PickerListBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root,
                                            boolean attachToParent,
                                            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_ted_image_picker_content,
                                              root, attachToParent, bindingComponent);
    }

    public static PickerListBinding bind(@NonNull View view) {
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
    public static PickerListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from R.layout.layout_ted_image_picker_content.
        return (PickerListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.layout_ted_image_picker_content);
    }

    /**
     * PickerListLayoutBinding's implementation stores the list, sets dirty bit 0x2 and requests a
     * rebind. It hands the same list on to BindingAdapters.bindUris.
     */
    public abstract void setUris(@Nullable List<Uri> uris);

    @Nullable
    public List<Uri> getUris() {
        return this.uris;
    }

    /**
     * In PickerListLayoutBinding, only SelectType.MULTI makes the second list's visibility input
     * true.
     */
    public abstract void setSelectType(@Nullable SelectType selectType);

    @Nullable
    public SelectType getSelectType() {
        return this.selectType;
    }
}
