/*
 * Gives typed access to the fragment_feed layout: one final field per view, plus two bindable
 * variables, a FeedViewModel and a FeedUiIntentListener, whose setters a concrete subclass
 * implements. Callers get an instance from the static factories. These either inflate the layout
 * or attach to a view that is already inflated, and they all go through ViewDataBinding, using the
 * default component unless the caller passes one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.feed.FeedViewModel;
import to.valreza.android.ui.model.post.feed.FeedUiIntentListener;

public abstract class FragmentFeedBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView allFeedList;

    @NonNull
    public final SwipeRefreshLayout allFeedSwipeLayout;

    @NonNull
    public final TextView allFeedTab;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton newPostNotice;

    @NonNull
    public final RecyclerView subscribedFeedList;

    @NonNull
    public final SwipeRefreshLayout subscribedFeedSwipeLayout;

    @NonNull
    public final MaterialButton settingButton;

    @NonNull
    public final TextView subscriptionFeedTab;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final MaterialButton toolBarNotificationButton;

    @NonNull
    public final MaterialButton toolBarSearchButton;

    @NonNull
    public final MaterialButton toolbarLiveCastButton;

    @NonNull
    public final Button writePostButton;

    /**
     * Read back by getUiIntentListener; it stays null until something assigns it, and the nullable
     * setter allows it to be cleared again.
     */
    @Bindable
    protected FeedUiIntentListener uiIntentListener;

    @Bindable
    protected FeedViewModel viewModel;

    public FragmentFeedBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView allFeedList, SwipeRefreshLayout allFeedSwipeLayout, TextView allFeedTab, AppBarLayout appBarLayout, MaterialButton newPostNotice, RecyclerView subscribedFeedList, SwipeRefreshLayout subscribedFeedSwipeLayout, MaterialButton settingButton, TextView subscriptionFeedTab, Toolbar toolBar, MaterialButton toolBarNotificationButton, MaterialButton toolBarSearchButton, MaterialButton toolbarLiveCastButton, Button writePostButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allFeedList = allFeedList;
        this.allFeedSwipeLayout = allFeedSwipeLayout;
        this.allFeedTab = allFeedTab;
        this.appBarLayout = appBarLayout;
        this.newPostNotice = newPostNotice;
        this.subscribedFeedList = subscribedFeedList;
        this.subscribedFeedSwipeLayout = subscribedFeedSwipeLayout;
        this.settingButton = settingButton;
        this.subscriptionFeedTab = subscriptionFeedTab;
        this.toolBar = toolBar;
        this.toolBarNotificationButton = toolBarNotificationButton;
        this.toolBarSearchButton = toolBarSearchButton;
        this.toolbarLiveCastButton = toolbarLiveCastButton;
        this.writePostButton = writePostButton;
    }

    /**
     * Left abstract for the concrete binding to implement; the annotation allows null to be
     * passed.
     */
    public abstract void setUiIntentListener(@Nullable FeedUiIntentListener uiIntentListener);

    public abstract void setViewModel(@Nullable FeedViewModel viewModel);

    @Nullable
    public FeedUiIntentListener getUiIntentListener() {
        return uiIntentListener;
    }

    @Nullable
    public FeedViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Binds a fragment_feed view that is already inflated, using the library's default binding
     * component; this is the same as calling bindWithComponent with that component.
     */
    public static FragmentFeedBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFeedBinding bindWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast assumes the binding that ViewDataBinding returns for this layout is a
        // FragmentFeedBinding subtype; any other class throws ClassCastException here.
        return (FragmentFeedBinding) ViewDataBinding.bind(component, view, R.layout.fragment_feed);
    }

    @NonNull
    public static FragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // root supplies the layout params and, when attachToRoot is true, is the parent the
        // inflated view is added to.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                                  @Nullable Object component) {
        return (FragmentFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFeedBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // Same as inflateWithRootAndComponent with a null parent and attachToRoot false.
        return (FragmentFeedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed, null, false, component);
    }
}
