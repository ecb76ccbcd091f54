/*
 * Declares two bindable variables for an inactive setting row: a nullable Boolean checked flag and
 * a title string. Their setters are left to a concrete subclass, and the getters return the stored
 * fields. The static factories inflate or bind the layout_inactive_setting_row layout, and those
 * without a component argument forward to the overloads that take DataBindingUtil's default
 * component.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class InactiveSettingRowBinding extends ViewDataBinding {

    /**
     * Takes no view references, so this type exposes no child views by id; only the base class
     * holds the root.
     */
    public InactiveSettingRowBinding(
        final java.lang.Object _bindingComponent, final android.view.View _root, final int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * A boxed Boolean, so callers can pass null as well as true or false, and getChecked returns
     * null until setChecked runs.
     */
    @androidx.databinding.Bindable
    protected java.lang.Boolean checked;

    public abstract void setChecked(@androidx.annotation.Nullable java.lang.Boolean checked);

    @androidx.annotation.Nullable
    public java.lang.Boolean getChecked() {
        return checked;
    }

    @androidx.databinding.Bindable
    protected java.lang.String title;

    public abstract void setTitle(@androidx.annotation.Nullable java.lang.String title);

    @androidx.annotation.Nullable
    public java.lang.String getTitle() {
        return title;
    }

    @androidx.annotation.NonNull
    public static InactiveSettingRowBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static InactiveSettingRowBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static InactiveSettingRowBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        return (InactiveSettingRowBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.layout_inactive_setting_row, root, attachToRoot, bindingComponent);
    }


    @Deprecated
    @androidx.annotation.NonNull
    public static InactiveSettingRowBinding inflateView(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return (InactiveSettingRowBinding) ViewDataBinding.inflateInternal(inflater, to.valreza.android.R.layout.layout_inactive_setting_row, null, false, bindingComponent);
    }


    public static InactiveSettingRowBinding bindView(@androidx.annotation.NonNull android.view.View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static InactiveSettingRowBinding bindView(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable java.lang.Object bindingComponent) {
        // The view must come from layout_inactive_setting_row for the cast to this type to hold.
        return (InactiveSettingRowBinding)bind(bindingComponent, view, to.valreza.android.R.layout.layout_inactive_setting_row);
    }

}
