/*
 * Declares the typed binding for the activity_alarm_list layout. It exposes the alarm list, the
 * back button, the loading ProgressBar and the toolbar layout, and it stores an
 * AlarmListViewModel. Every inflate and bind overload resolves to that layout, and the overloads
 * without a component fall back to DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.ui.alarm.AlarmListViewModel;

public abstract class AlarmListBinding extends ViewDataBinding {

    /**
     * Null until a view model is set; getViewModel only returns it.
     */
    @Bindable
    public AlarmListViewModel mViewModel;
    @NonNull
    public final RecyclerView alarmList;
    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final ProgressBar loading;
    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * The views are passed in already found, and _localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    public AlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView alarmList, MaterialButton backButton, ProgressBar loading,
            ConstraintLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmList = alarmList;
        this.backButton = backButton;
        this.loading = loading;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the concrete subclass, which must write mViewModel for getViewModel to see
     * the value.
     */
    public abstract void setViewModel(@Nullable AlarmListViewModel viewModel);

    @Nullable
    public AlarmListViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AlarmListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlarmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AlarmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlarmListBinding>inflateInternal(inflater, to.valreza.android.R.layout.activity_alarm_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AlarmListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<AlarmListBinding>inflateInternal(inflater, to.valreza.android.R.layout.activity_alarm_list, null, false, component);
    }

    /**
     * Binds an existing view, which must have been inflated from activity_alarm_list for the cast
     * to succeed.
     */
    public static AlarmListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmListBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlarmListBinding)bind(component, view, to.valreza.android.R.layout.activity_alarm_list);
    }
}
