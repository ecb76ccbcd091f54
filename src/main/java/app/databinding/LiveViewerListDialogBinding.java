/*
 * Abstract data-binding class for the host's live viewer list dialog, exposing a tab strip and a
 * ViewPager2 and holding one bindable view model. The view model is set through an abstract setter
 * implemented by the generated subclass, and getViewModel returns whatever that setter stored. The
 * static overloads inflate or bind dialog_fragment_live_viewer_list_for_host through the library,
 * using the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.live.viewerList.LiveViewerListForHostViewModel;

public abstract class LiveViewerListDialogBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    public LiveViewerListForHostViewModel mViewModel;

    public LiveViewerListDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Implemented by the concrete subclass. How it stores the value and triggers a rebind is
     * decided there, not here.
     */
    public abstract void setViewModel(@Nullable LiveViewerListForHostViewModel viewModel);

    @Nullable
    public LiveViewerListForHostViewModel getViewModel() {
        // Does not create or look up a view model. It only returns the field.
        return mViewModel;
    }

    @NonNull
    public static LiveViewerListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveViewerListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiveViewerListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The library selects the concrete class for this layout id and inflates it. It attaches
        // to root only when attachToRoot is true.
        return ViewDataBinding.<LiveViewerListDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_viewer_list_for_host, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LiveViewerListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, so the returned root has no parent until the caller adds it.
        return ViewDataBinding.<LiveViewerListDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_viewer_list_for_host, null, false, component);
    }

    public static LiveViewerListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveViewerListDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when the view was inflated from
        // dialog_fragment_live_viewer_list_for_host.
        return (LiveViewerListDialogBinding)bind(component, view, R.layout.dialog_fragment_live_viewer_list_for_host);
    }
}
