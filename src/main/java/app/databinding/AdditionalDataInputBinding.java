/*
 * Abstract data binding for the activity_additional_data_input layout. It holds that layout's
 * FragmentContainerView, and every static bind or inflate variant ends in ViewDataBinding's bind
 * or inflateInternal with that layout id. The variants without a component use DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class AdditionalDataInputBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView navHostFragment;

    /**
     * localFieldCount is forwarded unchanged and sets how many observable slots the concrete
     * subclass may register.
     */
    public AdditionalDataInputBinding(Object bindingComponent, View root, int localFieldCount
            , FragmentContainerView navHostFragment) {
        super(bindingComponent, root, localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    public static AdditionalDataInputBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdditionalDataInputBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // The cast fails with ClassCastException if the view's layout maps to a different binding
        // class.
        return (AdditionalDataInputBinding)bind(component, view, R.layout.activity_additional_data_input);
    }

    @NonNull
    public static AdditionalDataInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdditionalDataInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdditionalDataInputBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root; root may be null only when
        // attachToRoot is false.
        return (AdditionalDataInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_additional_data_input, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdditionalDataInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
        // parent itself.
        return (AdditionalDataInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_additional_data_input, null, false, component);
    }
}
