/*
 * Binds a title string and a flag that toggles a bottom divider onto a ConstraintLayout holding a
 * text view and a plain View. setTitle and setChecked each store their value, set their own dirty
 * bit and request a rebind. executeBindings takes the bits and updates only the view whose input
 * changed, except that the rebind-all bit 0x4 refreshes both. The three views come from
 * mapBindings in slots 0 to 2, and no id map is supplied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SectionTitleBinding extends InactiveSettingRowBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because each bound view is reached by its slot, so no view needs a lookup by id.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View bottomLine;

    // Invalidate flag: 0x1 title changed, 0x2 bottom line flag changed, 0x4 rebind everything
    public long dirtyFlags = -1L;

    public SectionTitleBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, for the root, the title text and the bottom line at indices 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SectionTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.bottomLine = (android.view.View) bindings[2];
        this.bottomLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks that executeBindings tests (0x5 and 0x6), so this bit
                // alone refreshes both the title and the line.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 43 and 34 match the ones each setter passes to notifyPropertyChanged. A value of the
        // wrong type throws ClassCastException at the cast.
        if (43 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (34 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setChecked(@androidx.annotation.Nullable java.lang.Boolean ShowBottomLine) {
        this.checked = ShowBottomLine;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.Boolean checked = this.checked;
        boolean checked_ = false;
        int bottomLineViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null Boolean into false, so an unset flag hides the line instead of
        // throwing.
        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(checked)
                checked_ = androidx.databinding.ViewDataBinding.safeUnbox(checked);
            if ((dirtyFlags & 0x6L) != 0) {
                if(checked_) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(checked) ? View.VISIBLE : View.GONE
                bottomLineViewVISIBLEViewGONE = ((checked_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, after only setTitle the flags are 0x1, which passes 0x5 but fails 0x6, so
        // only titleText is written. After only setChecked, 0x2 passes 0x6 alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.bottomLine.setVisibility(bottomLineViewVISIBLEViewGONE);
        }
    }
}
