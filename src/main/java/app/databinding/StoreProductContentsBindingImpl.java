/*
 * Binds a store product screen's view model to its views, showing the error text and the loading
 * indicator only while the view model's errorFetching and loading LiveData hold true. Setting the
 * view model, invalidateAll and LiveData change callbacks each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates only the views whose bits are set. Bits used: 0x1 errorFetching changed, 0x2 loading
 * changed, 0x4 view model replaced, 0x8 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import to.valreza.android.R;
import to.valreza.android.ui.store.StoreProductContentsViewModel;

public class StoreProductContentsBindingImpl extends StoreProductContentsBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have IDs but no binding expressions, mapped to their slot in the bindings
        // array; slots 0 to 2 hold the root, error text and progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarTitle, 4);
        sViewsWithIds.put(R.id.productItemView, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final ProgressBar loadingIndicator;
    public long mDirtyFlags = -1L;

    public StoreProductContentsBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5, the highest used being 5 for productItemView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public StoreProductContentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for errorFetching and slot 1 for
        // loading, matching onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the view, so it no longer carries binding markers
        // once the binding owns it.
        this.rootLayout.setTag(null);
        this.errorView = (android.widget.TextView) bindings[1];
        this.errorView.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[2];
        this.loadingIndicator.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass sets both visibilities, even
        // before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already falls within both the 0xd and
                // 0xe masks used in executeBindings.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the variable ID this binding uses for the view model, the same ID sent to
        // notifyPropertyChanged; any other ID is rejected with false.
        if (50 == variableId) {
            setViewModel((StoreProductContentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable StoreProductContentsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 forces both LiveData fields to be re-read and re-registered from the new
            // view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The IDs match the updateLiveDataRegistration slots, so 0 is errorFetching and 1 is
        // loading; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onErrorFetchingChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onErrorFetchingChanged(LiveData<Boolean> ViewModel_ErrorFetching, int fieldId) {
        // Only field ID 0, the LiveData value itself, dirties the error view; other IDs return
        // false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(LiveData<Boolean> ViewModel_Loading, int fieldId) {
        // Same rule as onErrorFetchingChanged, but sets bit 0x2 so only the loading indicator is
        // refreshed.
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
            // Taking and zeroing the flags under the lock means a change arriving mid-bind sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelErrorFetchingViewVISIBLEViewGONE = 0;
        LiveData<Boolean> ViewModelErrorFetching = null;
        boolean ViewModelErrorFetchingValue = false;
        int ViewModelLoadingViewVISIBLEViewGONE = 0;
        LiveData<Boolean> ViewModelLoading = null;
        boolean ViewModelLoadingValue = false;

        StoreProductContentsViewModel ViewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8, so a new errorFetching value, a new view model or a full
            // refresh recomputes the error view.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.errorFetching
                        ViewModelErrorFetching = ViewModel.getRatingLoadingData();
                    }
                // Points slot 0 at whichever LiveData the current view model supplies, which may
                // be null when no view model is set.
                updateLiveDataRegistration(0, ViewModelErrorFetching);


                // read safeUnbox(ViewModel.errorFetching.getValue())
                ViewModelErrorFetchingValue = ViewDataBinding.safeUnbox(ViewModelErrorFetching != null ? ViewModelErrorFetching.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(ViewModelErrorFetchingValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(ViewModel.errorFetching.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelErrorFetchingViewVISIBLEViewGONE = ViewModelErrorFetchingValue ? View.VISIBLE : View.GONE;
            }
            // 0xe is 0x2, 0x4 and 0x8; a change to errorFetching alone (0x1) skips this block and
            // leaves loading untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.loading
                        ViewModelLoading = ViewModel.getLoadingData();
                    }
                // Keeps slot 1 observing the current loading LiveData, so its later changes arrive
                // through onLoadingChanged.
                updateLiveDataRegistration(1, ViewModelLoading);


                // read safeUnbox(ViewModel.loading.getValue())
                ViewModelLoadingValue = ViewDataBinding.safeUnbox(ViewModelLoading != null ? ViewModelLoading.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(ViewModelLoadingValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read safeUnbox(ViewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelLoadingViewVISIBLEViewGONE = ViewModelLoadingValue ? View.VISIBLE : View.GONE;
            }
        }
        // Example: flags 0x2 give 0x2 & 0xd = 0, so only loadingIndicator is updated and errorView
        // keeps its visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            errorView.setVisibility(ViewModelErrorFetchingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            loadingIndicator.setVisibility(ViewModelLoadingViewVISIBLEViewGONE);
        }
    }
}
