/*
 * Declares the data binding contract for the item_option_bottom_dialog_list layout: three fixed
 * view references and two bindable variables, an enabled flag and an OptionBottomDialogListItem.
 * The class is abstract. The static factories go through ViewDataBinding with the layout ID and
 * cast the result to this type, and values for the variables are assigned through the abstract
 * setters. The non-deprecated overloads only add DataBindingUtil's default binding component and
 * delegate to the deprecated ones, which take an explicit component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.model.dialog.OptionBottomDialogListItem;

public abstract class OptionBottomDialogListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView buttonIcon;

    @NonNull
    public final AppCompatTextView buttonTitle;

    /**
     * A boxed Boolean, so it stays null until setEnabled assigns it; getEnabled returns that null
     * unchanged.
     */
    @Bindable
    public Boolean mEnabled;

    @Bindable
    public OptionBottomDialogListItem mItem;

    @NonNull
    public final Guideline startGuideline;

    /**
     * The first three arguments go unchanged to ViewDataBinding; _localFieldCount tells it how
     * many observable local fields this binding tracks.
     */
    public OptionBottomDialogListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView buttonIcon, AppCompatTextView buttonTitle,
            Guideline startGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonIcon = buttonIcon;
        this.buttonTitle = buttonTitle;
        this.startGuideline = startGuideline;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setItem(@Nullable OptionBottomDialogListItem item);

    public static OptionBottomDialogListItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OptionBottomDialogListItemBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OptionBottomDialogListItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OptionBottomDialogListItemBinding bind(@NonNull final View view,
            @Nullable final Object component) {
        // The cast requires the binding created for item_option_bottom_dialog_list to be this
        // type; any other binding throws ClassCastException.
        return (OptionBottomDialogListItemBinding)ViewDataBinding.bind(component, view, R.layout.item_option_bottom_dialog_list);
    }

    @Deprecated
    @NonNull
    public static OptionBottomDialogListItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // Passes a null parent and false, so the root is neither attached nor given layout
        // parameters from a container.
        return (OptionBottomDialogListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_option_bottom_dialog_list, null, false, component);
    }

    @NonNull
    @Deprecated
    public static OptionBottomDialogListItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToParent,
            @Nullable final Object component) {
        return (OptionBottomDialogListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_option_bottom_dialog_list, root, attachToParent, component);
    }

    @Nullable
    public Boolean getEnabled() {
        return mEnabled;
    }

    @Nullable
    public OptionBottomDialogListItem getItem() {
        return mItem;
    }
}
