/*
 * Abstract binding for layout R.layout.layout_done_button with no view fields and four bindable values: an enabled
 * flag, a text, and boxed Integer values for an icon resource and a text color. Getters read the
 * public fields directly, while the setters are abstract so the concrete binding can flag each
 * change and schedule a rebind. The static factories inflate or bind R.layout.layout_done_button through
 * ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

public abstract class CounterBinding extends ViewDataBinding {

    @androidx.databinding.Bindable
    public boolean enabled;

    @androidx.databinding.Bindable
    public String text;

    /**
     * Boxed Integer rather than int, so null can be stored here and passed to setIconRes; the same
     * holds for textColor.
     */
    @androidx.databinding.Bindable
    public Integer iconRes;

    @androidx.databinding.Bindable
    public Integer textColor;

    /**
     * This base keeps no view references; it only forwards the component, root and local field
     * count to ViewDataBinding.
     */
    public CounterBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public abstract void setEnabled(boolean newValue);

    @Nullable
    public String getText() {
        return this.text;
    }

    public abstract void setText(@Nullable String newValue);

    @Nullable
    public Integer getIconRes() {
        return this.iconRes;
    }

    public abstract void setIconRes(@Nullable Integer newValue);

    @Nullable
    public Integer getTextColor() {
        return this.textColor;
    }

    public abstract void setTextColor(@Nullable Integer newValue);

    @NonNull
    public static CounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CounterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates R.layout.layout_done_button with no parent and does not attach it; the caller adds getRoot() to
        // a hierarchy.
        return (CounterBinding)ViewDataBinding.inflateInternal(inflater, gun0912.tedimagepicker.R.layout.layout_done_button, null, false, component);
    }

    @NonNull
    public static CounterBinding inflateInto(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attaches
        ) {
        return inflateInto(inflater, root, attaches, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CounterBinding inflateInto(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attaches, @Nullable Object component) {
        return (CounterBinding)ViewDataBinding.inflateInternal(inflater, gun0912.tedimagepicker.R.layout.layout_done_button, root, attaches, component);
    }
    public static CounterBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CounterBinding bindView(@NonNull View view, @Nullable Object component) {
        // view is expected to be the root of a view tree inflated from R.layout.layout_done_button.
        return (CounterBinding)bind(component, view, gun0912.tedimagepicker.R.layout.layout_done_button);
    }
}
