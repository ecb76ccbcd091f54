/*
 * Binds the fan rank list screen to its view model and shows or hides one description TextView
 * from a Boolean LiveData. Setting the view model, a LiveData change or invalidateAll each OR a
 * bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock, re-reads the LiveData, re-registers its observer in slot 0 and applies the
 * visibility. Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 a full refresh, so
 * mask 0x7 matches any of them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class FanRankListBindingImpl extends FragmentMyPageFanRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry ids but no binding expressions get fixed slots in the bindings array:
        // the RecyclerView at index 2 and the ProgressBar at 3, which the constructor passes to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rankList, 2);
        sViewsWithIds.put(R.id.loadingProgress, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView mboundView1;

    public FanRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-slot array: index 0 is the root layout, 1 the
        // bound TextView, and 2 and 3 the id-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FanRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-field slots; only slot 0, the empty-description
        // LiveData, is used.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings computes the visibility even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 50 is the only id accepted; any other id returns false and leaves the
        // binding unchanged.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.fanRank.FanRankListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.fanRank.FanRankListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelIsRankListEmptyDescVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelIsRankListEmptyDescVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRankListEmptyDescVisible, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; any other fieldId is ignored.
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
        // Copying and zeroing the flags in one locked step means bits set by another thread after
        // this point wait for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsRankListEmptyDescVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsRankListEmptyDescVisibleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRankListEmptyDescVisible = null;
        to.valreza.android.ui.fanRank.FanRankListViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isRankListEmptyDescVisible
                    viewModelIsRankListEmptyDescVisible = viewModel.isRankListEmptyDescVisible();
                }
                // Re-registering on every pass moves the observer in slot 0 to whatever LiveData
                // the current view model returns, passing null when there is no view model.
                updateLiveDataRegistration(0, viewModelIsRankListEmptyDescVisible);


                if (viewModelIsRankListEmptyDescVisible != null) {
                    // read viewModel.isRankListEmptyDescVisible.getValue()
                    viewModelIsRankListEmptyDescVisibleGetValue = viewModelIsRankListEmptyDescVisible.getValue();
                }


                if((dirtyFlags & 0x7L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRankListEmptyDescVisibleGetValue)) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRankListEmptyDescVisible.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsRankListEmptyDescVisibleViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRankListEmptyDescVisibleGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the LiveData posts true, bit 0x1 is set, 0x1 & 0x7 is non-zero, safeUnbox
            // gives true and the text becomes VISIBLE; a null view model or null value yields
            // GONE.
            this.mboundView1.setVisibility(viewModelIsRankListEmptyDescVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
