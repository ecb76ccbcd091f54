/*
 * Binds a row with a title and a bottom line. setText and setChecked store their values, mark
 * dirty bits and request a rebind. executeBindings writes the text into the title and shows the
 * bottom line only when checked is true. Bit 1 means the text changed, bit 2 means checked changed
 * and bit 4 means a full invalidation. Each view is written only when its own bit or bit 4 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleBottomLineBinding extends SettingRowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView title;
    @NonNull
    public final View bottomLine;
    public long mDirtyFlags = -1L;

    public TitleBottomLineBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // Three slots and no ID map, so root, title and bottomLine are all found by their layout
        // binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    public TitleBottomLineBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.bottomLine = (View) bindings[2];
        this.bottomLine.setTag(null);
        this.setRootTag(root);
        // Sets the flags to 4, which falls in both masks 5 and 6, so the first pass writes the
        // title and the line's visibility.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = this.text;
        Boolean checked = this.checked;
        int checkedViewVISIBLEViewGONE = 0;

        boolean checked_and2 = (dirtyFlags & 6L) != 0L;
        if (checked_and2) {
            // safeUnbox turns a null Boolean into false, so an unset checked value hides the line.
            boolean checkedBoolean = ViewDataBinding.safeUnbox(checked);
            if (checked_and2) {
                if (checkedBoolean) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (!checkedBoolean) {
                // 8 is View.GONE. For example, setChecked(false) gives flags 2: 2 & 6 != 0 sets
                // the line to GONE, while 2 & 5 == 0 leaves the title untouched.
                checkedViewVISIBLEViewGONE = 8;
            }
        }

        // Mask 5 is a text change (1) plus a full invalidation (4).
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.title, text);
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.bottomLine.setVisibility(checkedViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 43 routes to setText and id 34 to setChecked. A value of the wrong type throws
        // ClassCastException at the cast, and any other id returns false.
        if (43 == variableId) {
            this.setText((String) variable);
        } else {
            if (34 != variableId) {
                return false;
            }

            this.setChecked((Boolean) variable);
        }

        return true;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies with the same id that setVariable uses for text, then schedules the rebind that
        // applies bit 1.
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(34);
        super.requestRebind();
    }
}
