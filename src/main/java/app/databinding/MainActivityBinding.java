/*
 * Binds the main activity layout to a single observed UI state flow, whose only effect is to show
 * or hide the inherited createLayout view. The constructor resolves every child view once into an
 * 18-slot array and hands them to the superclass. setMainUiState and flow emissions set dirty bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings later consumes those bits, reads the flow's
 * current value and applies View.VISIBLE or View.GONE. All reads and writes of mDirtyFlags happen
 * under the instance lock, because change notifications and the rebind pass can run on different
 * threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class MainActivityBinding extends ActivityMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a layout id to its slot in the bindings array, for example composeView
        // to slot 17. Slots 0 and 1 are not listed here, and the constructor reads slot 0 as
        // rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
        sViewsWithIds.put(R.id.liveStreamStateLayout, 3);
        sViewsWithIds.put(R.id.liveStreamStateProfileLayout, 4);
        sViewsWithIds.put(R.id.liveStreamStateProfileBorder, 5);
        sViewsWithIds.put(R.id.liveStreamStateProfile, 6);
        sViewsWithIds.put(R.id.liveStreamStateProfileBadge, 7);
        sViewsWithIds.put(R.id.liveStreamStateLiveLabel, 8);
        sViewsWithIds.put(R.id.liveStreamStateLayoutGuideline, 9);
        sViewsWithIds.put(R.id.liveStreamStateTitle, 10);
        sViewsWithIds.put(R.id.liveStreamStateDescription, 11);
        sViewsWithIds.put(R.id.liveStreamStateCloseButton, 12);
        sViewsWithIds.put(R.id.bottomNavLayout, 13);
        sViewsWithIds.put(R.id.bottom_nav, 14);
        sViewsWithIds.put(R.id.createButton, 15);
        sViewsWithIds.put(R.id.feedTabLabelGuideline, 16);
        sViewsWithIds.put(R.id.composeView, 17);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MainActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 18 slots because the highest slot index used is 17, so a new id mapped to
        // slot 18 would also need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public MainActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single flow registered as
        // local field 0. Views are passed in the superclass parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            );
        // Once mapping is done the binding tags on these views are no longer needed, so they are
        // cleared.
        this.createLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root is tagged with this binding so later lookups from the root view return this
        // instance.
        setRootTag(root);
        // Forces the first executeBindings pass, so createLayout gets a visibility even before any
        // state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed. Bit 0x2 alone passes the 0x3 mask in
                // executeBindings, so every expression is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 45 is the same id that setMainUiState sends to notifyPropertyChanged. A value of the
        // wrong type fails the cast with ClassCastException. Any other id returns false so the
        // caller knows the variable was not handled here.
        if (45 == variableId) {
            setMainUiState((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.main.MainUiState>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainUiState(@Nullable kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.main.MainUiState> MainUiState) {
        // Moves the flow observation for local field 0 to the new flow before the field is
        // replaced, so emissions from the old flow stop marking this binding dirty.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, MainUiState);
        this.mMainUiState = MainUiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. Other ids fall through and return false, which means
                // no rebind is triggered.
                return onChangeUiState((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.main.MainUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUiState(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.main.MainUiState> UiState, int fieldId) {
        // Field id 0 signals that the observed value as a whole changed, so bit 0x1 is set and
        // true tells the base class to schedule a rebind. Any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change that arrives while
            // binding is in progress sets fresh bits and triggers another pass, instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.main.MainUiState> mainUiState = this.mMainUiState;
        int androidxDatabindingViewDataBindingSafeUnboxMainUiStateIsCreateLayoutVisibleViewVISIBLEViewGONE = 0;
        boolean mainUiStateIsCreateLayoutVisible = false;
        to.valreza.android.ui.model.main.MainUiState mainUiStateGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null flow, or a flow whose value is null, leaves the flag false, so
                // createLayout becomes GONE.
                if (mainUiState != null) {
                    // read mainUiState.getValue()
                    mainUiStateGetValue = mainUiState.getValue();
                }


                if (mainUiStateGetValue != null) {
                    // read mainUiState.getValue().isCreateLayoutVisible()
                    mainUiStateIsCreateLayoutVisible = mainUiStateGetValue.isCreateLayoutVisible();
                }
            // Bits 0x8 and 0x4 record which branch the condition took. They are set only on the
            // local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(mainUiStateIsCreateLayoutVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read mainUiState.getValue().isCreateLayoutVisible() ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxMainUiStateIsCreateLayoutVisibleViewVISIBLEViewGONE = ((mainUiStateIsCreateLayoutVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Visibility is written only when bit 0x1 or 0x2 was set. For example, after invalidateAll
        // the flags are 0x2, 0x2 & 0x3 = 2, so the view is updated.
        if ((dirtyFlags & 0x3L) != 0) {

            this.createLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMainUiStateIsCreateLayoutVisibleViewVISIBLEViewGONE);
        }
    }
    // 0x1: UiState changed, 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
