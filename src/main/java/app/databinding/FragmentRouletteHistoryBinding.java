/*
 * Declares the typed view handles and a bindable RouletteHistoryViewModel for the roulette history
 * layout, and leaves setViewModel to a concrete subclass. Every static bind and inflate overload
 * routes to ViewDataBinding with R.layout.fragment_roulette_history, supplies DataBindingUtil's
 * default component when none is given, and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.roulette.RouletteHistoryViewModel;

public abstract class FragmentRouletteHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    protected RouletteHistoryViewModel viewModel;

    /**
     * A subclass passes the views in this order: the list, the swipe layout, then the toolbar.
     * _localFieldCount is the number of observable slots that subclass watches.
     */
    public FragmentRouletteHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list, SwipeRefreshLayout swipeLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyList = list;
        this.refreshLayout = swipeLayout;
        this.toolbar = toolbar;
    }

    public static FragmentRouletteHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRouletteHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from fragment_roulette_history for the
        // cast to hold.
        return (FragmentRouletteHistoryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_roulette_history);
    }

    @NonNull
    public static FragmentRouletteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentRouletteHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRouletteHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FragmentRouletteHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_roulette_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentRouletteHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root gets no layout
        // params from a parent.
        return (FragmentRouletteHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_roulette_history, null, false, component);
    }

    /**
     * getViewModel reads the viewModel field, so it returns only what an implementation stores
     * there.
     */
    public abstract void setViewModel(@Nullable RouletteHistoryViewModel viewModel);

    @Nullable
    public RouletteHistoryViewModel getViewModel() {
        return viewModel;
    }
}
