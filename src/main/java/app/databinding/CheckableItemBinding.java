/*
 * Binds a checkable row layout to three values: a reason string, an enabled flag and a checked
 * flag. The row has a title, a radio button and a bottom divider. Each setter stores its value,
 * sets one dirty bit, announces the property id and asks for a rebind. executeBindings then takes
 * the bits it has gathered and updates only the views whose inputs changed. dirtyFlags is shared
 * under the object's lock by the setters and the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckableItemBinding extends SettingComplainReportRowBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds = null;
    // one bit per bound variable; -1 means everything needs to be rebound
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View bottomLine;

    public CheckableItemBinding(
            @androidx.annotation.Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills 4 slots, used below as 0 root layout, 1 title, 2 radio button, 3
        // bottom line.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 4, includes, viewsWithIds));
    }

    public CheckableItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count is 0 because no bound value is an observable object, so onFieldChange
        // is never fed. The radio button is handed to the superclass, which exposes it as
        // radioButton.
        super(bindingComponent, root, 0,
                (AppCompatRadioButton) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each view's tag is cleared once mapBindings has used it to place the view in its slot.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.bottomLine = (View) bindings[3];
        this.bottomLine.setTag(null);
        this.radioButton.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the all bit: the masks 0x9, 0xa and 0xc used in executeBindings each include
            // it.
            dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in the setters. Any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (43 == variableId) {
            setReason((String) variable);
        } else if (34 == variableId) {
            setEnabled((Boolean) variable);
        } else if (9 == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReason(@androidx.annotation.Nullable String Title) {
        // Bit 0x1 affects only the title text.
        this.mReason = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@androidx.annotation.Nullable Boolean ShowBottomLine) {
        // Bit 0x2 drives only the bottom line's visibility; no view is enabled or disabled by it.
        this.mEnabled = ShowBottomLine;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setChecked(@androidx.annotation.Nullable Boolean Checked) {
        // Bit 0x4 affects only the radio button.
        this.mChecked = Checked;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter that runs during the pass
        // sets a fresh bit and gets another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String reasonJava_lang_String = this.mReason;
        java.lang.Boolean enabledJava_lang_Boolean = this.mEnabled;
        int enabledViewVISIBLEViewGONE = 0;
        java.lang.Boolean checkedJava_lang_Boolean = this.mChecked;
        boolean checkedboxingSafeUnboxcheckedJava_lang_Boolean = false;

        // 0xa is the enabled bit plus the all bit. safeUnbox turns a null enabled into false.
        if ((dirtyFlags & 0xaL) != 0) {
            // read boxingSafeUnbox(enabled)
            boolean enabledboxingSafeUnboxenabledJava_lang_Boolean = ViewDataBinding.safeUnbox(enabledJava_lang_Boolean);

            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= enabledboxingSafeUnboxenabledJava_lang_Boolean ? 0x20L : 0x10L;
            }

            // read enabled ? View.VISIBLE : View.GONE
            enabledViewVISIBLEViewGONE = enabledboxingSafeUnboxenabledJava_lang_Boolean
                                    ? View.VISIBLE
                                    : View.GONE;
        }
        // 0xc is the checked bit plus the all bit; a null checked becomes false.
        if ((dirtyFlags & 0xcL) != 0) {
            // read boxingSafeUnbox(checked)
            checkedboxingSafeUnboxcheckedJava_lang_Boolean = ViewDataBinding.safeUnbox(checkedJava_lang_Boolean);
        }
        // Example: only setReason called, so flags are 0x1; this is the only branch that runs, and
        // the title gets the string as is, null included.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, reasonJava_lang_String);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: enabled is null, which unboxes to false, so the line is set to View.GONE.
            this.bottomLine.setVisibility(enabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, checkedboxingSafeUnboxcheckedJava_lang_Boolean);
        }
    }
}
