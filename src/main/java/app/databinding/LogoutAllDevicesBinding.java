/*
 * Abstract binding base for fragment_setting_logout_all_devices, exposing its six views as final
 * fields plus a bindable LogoutAllDevicesViewModel. Subclasses implement setViewModel, and
 * getViewModel returns the field that backs it. Every static inflate and bind helper routes
 * through ViewDataBinding.inflateInternal or the base bind with that layout id. DataBindingUtil's
 * default component is substituted when none is supplied.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.ui.setting.logoutAllDevices.LogoutAllDevicesViewModel;

public abstract class LogoutAllDevicesBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentView;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat descView;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final MaterialButton logoutButton;

    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final ImageView showInput;

    /**
     * The base never assigns this field, so it stays null until a subclass's setViewModel stores a
     * value.
     */
    @Bindable
    protected LogoutAllDevicesViewModel viewModel;

    /**
     * Views arrive already looked up by the subclass constructor. This constructor only stores
     * them and passes localFieldCount to ViewDataBinding.
     */
    public LogoutAllDevicesBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.LinearLayoutCompat contentView, androidx.appcompat.widget.LinearLayoutCompat descView, EditText inputField, MaterialButton logoutButton, ScrollView rootView, ImageView showInput) {
        super(bindingComponent, root, localFieldCount);
        this.contentView = contentView;
        this.descView = descView;
        this.inputField = inputField;
        this.logoutButton = logoutButton;
        this.rootView = rootView;
        this.showInput = showInput;
    }

    /**
     * Declared abstract, so the concrete binding decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable LogoutAllDevicesViewModel newViewModel) ;

    @NonNull
    public static LogoutAllDevicesBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; the four-argument overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.Nullable
    public LogoutAllDevicesViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LogoutAllDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LogoutAllDevicesBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.fragment_setting_logout_all_devices, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LogoutAllDevicesBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With no parent and attachToRoot false, the root view comes back detached, and the caller
        // must attach it.
        return ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.fragment_setting_logout_all_devices, null, false, component);
    }

    public static LogoutAllDevicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LogoutAllDevicesBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
        // Wraps a view that is already inflated; the cast relies on that view coming from this
        // layout.
        return (LogoutAllDevicesBinding)bind(component, view, to.valreza.android.R.layout.fragment_setting_logout_all_devices);
    }
}
