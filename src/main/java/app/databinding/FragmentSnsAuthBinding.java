/*
 * Holds the done button, list and title views of the fragment_sns_auth layout, and offers static
 * ways to get a binding for it. A binding comes either from inflating that layout or from binding
 * a view that is already inflated. The shortcuts without a component pass the default binding
 * component to their With-component counterparts. Those hand the layout id to the data binding
 * library and cast its result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class FragmentSnsAuthBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton doneButton;
    @NonNull
    public final RecyclerView snsList;
    @NonNull
    public final TextView titleLayout;

    /**
     * Stores the views resolved by a subclass. _localFieldCount goes straight to ViewDataBinding
     * as the number of observed fields.
     */
    public FragmentSnsAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton doneButton, RecyclerView snsList, TextView titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doneButton = doneButton;
        this.snsList = snsList;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static FragmentSnsAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSnsAuthBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSnsAuthBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding for fragment_sns_auth; the cast assumes that binding
        // extends this class.
        return (FragmentSnsAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sns_auth, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSnsAuthBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSnsAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sns_auth, null, false, component);
    }

    public static FragmentSnsAuthBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSnsAuthBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_sns_auth instead of inflating a new one.
        return (FragmentSnsAuthBinding) ViewDataBinding.bind(component, view, R.layout.fragment_sns_auth);
    }
}
