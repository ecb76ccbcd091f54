/*
 * Binds a scroll-view layout with a switch to a WatermarkConfigViewModel. The switch's checked
 * state follows the model's isWatermarkEnabled LiveData, and its enabled state is the inverse of
 * isLoading. Setters and LiveData callbacks only set bits in mDirtyFlags under the instance lock
 * and ask for a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose inputs changed. The constructor must run invalidateAll so that the first pass reads
 * every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.setting.watermark.WatermarkConfigViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class WatermarkConfigBinding extends FragmentWatermarkConfigBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views the layout holds without bindings to their slots in the bindings
     * array, so mapBindings also collects the title at slot 2 and the barrier at slot 3.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.isWatermarkEnabledTitle, 2);
        sViewsWithIds.put(R.id.barrier, 3);
    }
    @NonNull
    public final ScrollView mboundView0;

    public WatermarkConfigBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: 0 for the root scroll view, 1 for the switch, 2 for the title and 3
        // for the barrier, matching the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WatermarkConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields: local id 0 for isLoading and 1 for
        // isWatermarkEnabled, the same ids used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (Barrier) bindings[3]
            , (SwitchCompat) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the layout tags on the bound views once mapBindings has collected them.
        this.isWatermarkEnabledSwitch.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which both masks in executeBindings include, so the next pass
                // recomputes both the checked and the enabled state. Because this assigns rather
                // than ORs, the all-ones start value is dropped here.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows it was not consumed. An object of the wrong type for id 50 throws
        // ClassCastException.
        if (50 == variableId) {
            setViewModel((WatermarkConfigViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WatermarkConfigViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks, 0xd and 0xe, so a new model makes the next pass re-read
            // and re-observe both LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        // Reports the change under the same id that setVariable accepts.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // An unknown local id falls through to false, and nothing is marked dirty.
                return onIsLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onIsWatermarkEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onIsLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> oldIsLoading, int fieldId) {
        // Only field id 0 marks the value as changed; other ids return false without setting a
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsWatermarkEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> oldIsWatermarkEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> isLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoading = false;
        boolean isAndroidxDatabindingViewDataBindingSafeUnboxIsWatermarkEnabledIsWatermarkEnabledGetValueBoolean0BooleanFalse = false;
        WatermarkConfigViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> isWatermarkEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd is isLoading (0x1), viewModel (0x4) and invalidateAll (0x8). A change only
            // to isWatermarkEnabled (0x2) gives 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    isLoading = viewModel.isLoading();
                }
                // Re-points the observer at the current LiveData, or drops it when the model is
                // null, so a replaced model stops driving this view.
                updateLiveDataRegistration(0, isLoading);

                // read !safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxIsLoading = ViewDataBinding.safeUnbox(
                        !ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null));
            }
            // Mask 0xe covers isWatermarkEnabled, viewModel and invalidateAll. For example, flags
            // 0x1 give 0x1 & 0xe = 0, so the checked state is left alone.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isWatermarkEnabled
                    isWatermarkEnabled = viewModel.isWatermarkEnabled();
                }
                updateLiveDataRegistration(1, isWatermarkEnabled);

                // read safeUnbox(viewModel.isWatermarkEnabled.getValue())
                isAndroidxDatabindingViewDataBindingSafeUnboxIsWatermarkEnabledIsWatermarkEnabledGetValueBoolean0BooleanFalse = ViewDataBinding.safeUnbox(
                        isWatermarkEnabled != null ? isWatermarkEnabled.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null model or null LiveData value unboxes to false, so the switch is shown
            // unchecked.
            CompoundButtonBindingAdapter.setChecked(this.isWatermarkEnabledSwitch, isAndroidxDatabindingViewDataBindingSafeUnboxIsWatermarkEnabledIsWatermarkEnabledGetValueBoolean0BooleanFalse);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Enabled is the negation of isLoading, so true while loading disables the switch. A
            // null model or null value unboxes to false and leaves the switch enabled.
            this.isWatermarkEnabledSwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsLoading);
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x8. All
     * reads and writes happen under the instance lock.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isWatermarkEnabled
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
