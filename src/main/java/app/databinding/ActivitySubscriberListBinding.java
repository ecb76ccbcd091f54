/*
 * Declares the data binding for a subscriber list screen: typed fields for the two tabs, the empty
 * text, the list, the swipe layout and the toolbar, plus a bindable view model. The class is
 * abstract and setViewModel has no body here, so the binding produced through inflateInternal or
 * bind must supply it. The static factories differ only in whether a parent and a binding
 * component are given. The short forms pass the default component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import to.valreza.android.R;
import to.valreza.android.ui.subscription.SubscriberListViewModel;

/**
 * A view data binding class for the layout resource: {@code R.layout.activity_subscriber_list}.
 */
public abstract class ActivitySubscriberListBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView expiredTab;

    @NonNull
    public final TextView notExpiredTab;

    @NonNull
    public final RecyclerView subscriberList;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Public and marked Bindable; getViewModel returns this field, and nothing in this class
     * assigns it.
     */
    @Bindable
    protected SubscriberListViewModel viewModel;

    /**
     * localFieldCount tells the base class how many observable fields this binding tracks; the
     * view references are stored exactly as given, without null checks.
     */
    public ActivitySubscriberListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView emptyText, TextView expiredTab, TextView notExpiredTab,
            RecyclerView subscriberList, SwipeRefreshLayout swipeLayout, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.expiredTab = expiredTab;
        this.notExpiredTab = notExpiredTab;
        this.subscriberList = subscriberList;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable SubscriberListViewModel viewModel);

    @Nullable
    public SubscriberListViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivitySubscriberListBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriberListBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySubscriberListBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding inflated for this layout id is an instance of this class;
        // with a null root and attachToRoot false, the layout root comes back unattached.
        return (ActivitySubscriberListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscriber_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySubscriberListBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivitySubscriberListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscriber_list, null, false, component);
    }

    public static ActivitySubscriberListBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySubscriberListBinding bindViewWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Binds a view that is already inflated against this layout id and casts the result to
        // this class.
        return (ActivitySubscriberListBinding) bind(component, view, R.layout.activity_subscriber_list);
    }

}
