/*
 * Binds a selectable row (FrameLayout root, title TextView, icon ImageView) to four values kept in
 * the CounterBinding parent: text color, text, icon resource and an enabled flag. Each setter
 * stores its value, sets one dirty bit (0x1 color, 0x2 text, 0x4 icon, 0x8 enabled) and requests a
 * rebind. executeBindings then takes and clears the bits under the lock. It writes only the views
 * whose bit, or the all-dirty bit 0x10, is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.Nullable;

import gun0912.tedimagepicker.BR;

import gun0912.tedimagepicker.binding.DataBindingAdapter;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

public class SelectItemBinding extends CounterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;

    /**
     * Holds one bit per value plus 0x10 for everything. The constructor's invalidateAll replaces
     * the -1 start value with 0x10, so the first pass writes every view.
     */
    public long dirtyFlags = -1;

    public SelectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views into the array read by the other constructor, with the
        // root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root, 0);
        this.root = (FrameLayout) binds[0];
        // Each view's binding tag was needed only for mapBindings to find it, so it is cleared
        // once the view is captured.
        this.root.setTag(null);
        this.titleView = (TextView) binds[1];
        this.titleView.setTag(null);
        this.iconView = (ImageView) binds[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed because 0x10 alone matches every mask in executeBindings,
            // which makes any pending single bits redundant.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.textColor == variableId) {
            // The casts assume each value has the type its setter expects, or a ClassCastException
            // is thrown. A null for the enabled id fails while unboxing, since setEnabled takes a
            // primitive.
            setTextColor((Integer) variable);
        } else if (BR.text == variableId) {
            setText((String) variable);
        } else if (BR.iconRes == variableId) {
            setIconRes((Integer) variable);
        } else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means bits set by a concurrent setter go to
            // the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer textColor = this.textColor;
        String text = this.text;
        Integer iconRes = this.iconRes;
        boolean enabled = this.enabled;

        int textColorViewM2 = 0;
        boolean itemTextEnabledEnabledBoolean = false;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null color into 0.
            textColorViewM2 = safeUnbox(textColor);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The title and icon visibility get opposite inputs: with enabled true, the title gets
            // false and the icon gets true.
            itemTextEnabledEnabledBoolean = !enabled;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: after only setText, dirtyFlags is 0x2, which matches only mask 0x12, so
            // just the title text is rewritten.
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleView.setTextColor(textColorViewM2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.titleView.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(itemTextEnabledEnabledBoolean));
            this.iconView.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(enabled));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // One icon resource drives both the title's text icon and the image view whenever 0x4
            // or 0x10 is set.
            DataBindingAdapter.setBackgroundResource(this.titleView, iconRes);
            DataBindingAdapter.setImageViewResource(this.iconView, iconRes);
        }
    }

    @Override
    public void setTextColor(@Nullable Integer textColor) {
        // The value is stored before the bit is set, so a pass that sees the bit also reads the
        // new value.
        this.textColor = textColor;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textColor);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setIconRes(@Nullable Integer iconRes) {
        this.iconRes = iconRes;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconRes);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
}
