/*
 * Concrete data binding for the web auth layout; it shows the progress bar only while the view
 * model's Boolean LiveData flag is true. setViewModel and LiveData changes each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits,
 * re-registers the LiveData observer and updates the progress bar's visibility. The mapBindings
 * constructor first collects the views into an array, and the array constructor then hands them to
 * ActivityWebAuthBinding and to this class's fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import to.valreza.android.R;
import to.valreza.android.auth.BooleanFlagViewModel;

public class WebViewBinding extends ActivityWebAuthBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 2 of the bindings array is the web view container, found by id. The array
        // constructor reads slots 0 and 1 as the root layout and the progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webViewContainer, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views, one more than the highest slot index 2, and
        // passes it to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Specify that any outstanding binding operations should be processed.
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives while bindings
            // run then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BooleanFlagViewModel viewModel = this.mViewModel;
        int progressBarVisibility = 0;
        boolean viewModelFlagBoolean0 = false;
        // Mask 7 covers the three bits used here: 0x1 from a LiveData change, 0x2 from
        // setViewModel and 0x4 from invalidateAll.
        long dirtyFlagsOrViewModel = dirtyFlags & 7;
        LiveData<Boolean> viewModelFlag = null;

        if (dirtyFlagsOrViewModel != 0) {
            if (viewModel != null) {
                // read viewModel.flag
                viewModelFlag = viewModel.getFlag();
            }
            // Registers local field slot 0 on the current LiveData, or clears it when that is
            // null, so later changes reach case 0 of onFieldChange.
            updateLiveDataRegistration(0, viewModelFlag);

            // read safeUnbox(viewModel.flag.getValue())
            viewModelFlagBoolean0 = ViewDataBinding.safeUnbox(viewModelFlag != null ? viewModelFlag.getValue() : null);
            if((dirtyFlagsOrViewModel) != 0) {
                if(viewModelFlagBoolean0) {
                    dirtyFlags |= 0x10;
                } else {
                    dirtyFlags |= 0x8;
                }
            }


            // read safeUnbox(viewModel.flag.getValue()) ? View.VISIBLE : View.GONE
            progressBarVisibility = ((viewModelFlagBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 7) != 0) {

            // Skipped when none of the three bits is set, which leaves the visibility as it was.
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BooleanFlagViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed. notifyPropertyChanged(50) informs property
            // listeners before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings, and any other slot is
                // ignored.
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> viewModelFlag, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted and routed to setViewModel. Any other id leaves the
        // binding unchanged and returns false.
        if (50 == variableId) {
            setViewModel((BooleanFlagViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields and matches the single LiveData slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and requests a rebind, so the first
        // executeBindings evaluates the flag.
        invalidateAll();
    }

}
