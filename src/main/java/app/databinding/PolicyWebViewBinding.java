/*
 * Declares the typed binding for the fragment_policy_web_view layout. It exposes the FrameLayout
 * that holds the web view and stores a PolicyViewModel, and its inflate and bind overloads all
 * resolve to that layout, using DataBindingUtil's default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.ui.setting.policy.PolicyViewModel;

public abstract class PolicyWebViewBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called; getViewModel returns it unchanged.
     */
    @Bindable
    public PolicyViewModel mViewModel;
    @NonNull
    public final FrameLayout webViewContainer;

    public PolicyWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout webViewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the container is exposed here; anything placed inside it is added at run time.
        this.webViewContainer = webViewContainer;
    }

    /**
     * The concrete subclass implements this and must store the value in mViewModel.
     */
    public abstract void setViewModel(@Nullable PolicyViewModel viewModel);

    @Nullable
    public PolicyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PolicyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PolicyWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PolicyWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PolicyWebViewBinding>inflateInternal(inflater, to.valreza.android.R.layout.fragment_policy_web_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PolicyWebViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PolicyWebViewBinding>inflateInternal(inflater, to.valreza.android.R.layout.fragment_policy_web_view, null, false, component);
    }

    /**
     * The view passed in must come from fragment_policy_web_view for the cast to hold.
     */
    public static PolicyWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PolicyWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (PolicyWebViewBinding)bind(component, view, to.valreza.android.R.layout.fragment_policy_web_view);
    }
}
