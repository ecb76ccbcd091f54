/*
 * Shows a ProgressBar while the PolicyViewModel's isWebViewLoading LiveData holds true, and makes
 * the web view container INVISIBLE during that time. When the value is false or missing, these
 * switch to GONE and VISIBLE. setViewModel and the LiveData callback set dirty bits and request a
 * rebind. executeBindings takes and clears those bits, re-reads the LiveData, refreshes its
 * observer registration, and sets both visibilities together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

public class PolicyWebViewBindingImpl extends PolicyWebViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by id. All three views come from bindings slots 0 to
     * 2 in the constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    public PolicyWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PolicyWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is for the single isWebViewLoading LiveData. The superclass
        // takes slot 1 as webViewContainer.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // webViewContainer is a superclass field, so its tag can only be cleared after super
        // returns.
        this.webViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within the 0x7 mask, so the first executeBindings sets both
                // visibilities.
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
        // Only variable id 50 is accepted. Any other id returns false, and the view model stays
        // unchanged.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.setting.policy.PolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.setting.policy.PolicyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also lies within 0x7, so a new view model causes isWebViewLoading to be re-read
            // and both views to be updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 exists, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onIsWebViewLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onIsWebViewLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> IsWebViewLoading, int fieldId) {
        // Only fieldId 0 marks the value as dirty. Returning true lets the base class schedule a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock keeps any change that arrives mid-bind
            // for a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.isWebViewLoading != null
        boolean viewModelIsWebViewLoadingJavaLangObjectNull = false;
        // viewModel.isWebViewLoading.getValue()
        java.lang.Boolean viewModelIsWebViewLoadingGetValue = null;
        // viewModel.isWebViewLoading.getValue() ? true : false
        boolean viewModelIsWebViewLoadingGetValueViewModelIsWebViewLoadingGetValueJavaLangObjectBooleanTrueBooleanFalse = false;
        // viewModel.isWebViewLoading.getValue() != null
        boolean viewModelIsWebViewLoadingGetValueJavaLangObjectNull = false;
        // viewModel
        to.valreza.android.ui.setting.policy.PolicyViewModel viewModel = mViewModel;
        // viewModel.isWebViewLoading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsWebViewLoading = null;



        int viewModelIsWebViewLoadingViewViewVISIBLEViewGONE = 0;
        int viewModelIsWebViewLoadingViewViewINVISIBLEViewVISIBLE = 0;

        // Any of flags 0 to 2 recomputes everything, because both views depend on the same single
        // value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isWebViewLoading
                    viewModelIsWebViewLoading = viewModel.getLoading();
                }
                // Keeps slot 0 observing the current LiveData, or stops observing when the view
                // model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelIsWebViewLoading);


                // Each null check gates the next read. If the LiveData or its value is null, the
                // local boolean stays false.
                viewModelIsWebViewLoadingJavaLangObjectNull = (viewModelIsWebViewLoading) != (null);
                if (viewModelIsWebViewLoadingJavaLangObjectNull) {


                    viewModelIsWebViewLoadingGetValue = viewModelIsWebViewLoading.getValue();


                    viewModelIsWebViewLoadingGetValueJavaLangObjectNull = (viewModelIsWebViewLoadingGetValue) != (null);
                    if (viewModelIsWebViewLoadingGetValueJavaLangObjectNull) {


                        // Unboxing happens only after the non-null check just above, so a null
                        // value cannot throw here.
                        viewModelIsWebViewLoadingGetValueViewModelIsWebViewLoadingGetValueJavaLangObjectBooleanTrueBooleanFalse = viewModelIsWebViewLoadingGetValue;
                    }
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Flags 3 to 6 only record which branch was chosen. Nothing below reads them.
                if(viewModelIsWebViewLoadingGetValueViewModelIsWebViewLoadingGetValueJavaLangObjectBooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: true gives progressBar VISIBLE and the container INVISIBLE. False or
                // null gives GONE and VISIBLE. The container uses INVISIBLE rather than GONE, so
                // it keeps its layout space while hidden.
                viewModelIsWebViewLoadingViewViewVISIBLEViewGONE = ((viewModelIsWebViewLoadingGetValueViewModelIsWebViewLoadingGetValueJavaLangObjectBooleanTrueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                viewModelIsWebViewLoadingViewViewINVISIBLEViewVISIBLE = ((viewModelIsWebViewLoadingGetValueViewModelIsWebViewLoadingGetValueJavaLangObjectBooleanTrueBooleanFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            this.progressBar.setVisibility(viewModelIsWebViewLoadingViewViewVISIBLEViewGONE);
            // Both visibilities are set in the same pass, so the two views always reflect one
            // reading of the value.
            this.webViewContainer.setVisibility(viewModelIsWebViewLoadingViewViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isWebViewLoading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flags 3-6 (0x8L - 0x40L): branches of the visibility expressions on viewModel.isWebViewLoading.getValue()
    flag mapping end*/
}
