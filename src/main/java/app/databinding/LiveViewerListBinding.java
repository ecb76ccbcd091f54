/*
 * Shows a progress bar while the host-tab viewer list view model reports loading, and a text view
 * while it reports the list empty; each is driven by a LiveData<Boolean>. The two LiveData are
 * observed in local field slots 0 and 1, and their changes raise bit 0x1 or 0x2 through
 * onFieldChange. setViewModel raises 0x4 and invalidateAll raises 0x8. executeBindings then
 * applies mask 0xd to the progress bar and 0xe to the text, so each view updates only for its own
 * LiveData, a new view model or a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import to.valreza.android.R;

public class LiveViewerListBinding extends FragmentLiveViewerListForHostTabBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the list has an id-to-slot entry, at slot 3. Slots 0 to 2 are the root, the
        // progress bar and the text view.
        sViewsWithIds.put(R.id.viewerList, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public LiveViewerListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LiveViewerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed local fields: slot 0 for isLoading and slot 1 for isEmpty.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> viewModelIsEmpty = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        to.valreza.android.ui.live.viewerList.LiveViewerListForHostTabViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsEmptyGetValue = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        LiveData<java.lang.Boolean> viewModelIsLoading = null;
        boolean viewModelIsEmptyViewModelIsLoadingGetValue = false;
        boolean viewModelIsEmptyGetValueViewModelIsLoadingGetValue = false;

        // 0xf covers bits 0x1 through 0x8, meaning any change that can affect either view.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the loading LiveData emitted, the view model changed, or a
            // full invalidation happened.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Re-registers slot 0 on each pass that reaches this point, so a new view
                    // model's LiveData takes over the observation. When there is no view model,
                    // the slot is given null.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                // A null LiveData and a null value both become false after safeUnbox. Example:
                // value null gives false and then View.GONE, so the progress bar stays hidden
                // until loading is true.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue())
                viewModelIsEmptyViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);

                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelIsEmptyViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsEmptyViewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8. Example: an isEmpty emission leaves 0x2, which passes 0xe
            // but not 0xd, so only the text view is updated.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmpty()
                        viewModelIsEmpty = viewModel.isEmpty();
                    }
                    // Does for isEmpty in slot 1 what the slot 0 registration above does for
                    // isLoading.
                    updateLiveDataRegistration(1, viewModelIsEmpty);


                if (viewModelIsEmpty != null) {
                    // read viewModel.isEmpty().getValue()
                    viewModelIsEmptyGetValue = viewModelIsEmpty.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty().getValue())
                viewModelIsEmptyGetValueViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyGetValue);

                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModelIsEmptyGetValueViewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty().getValue()) ? View.VISIBLE : View.GONE
                viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptyGetValueViewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The guard matters because the local default 0 equals View.VISIBLE. Without it, a pass
        // that skipped this computation would force the view visible instead of leaving it
        // unchanged.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView2.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel.isEmpty()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isLoading().getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isEmpty().getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isEmpty().getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 opens both masks, so the first pass computes both visibilities.
                // Assigning drops other pending bits, which 0x8 already covers.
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
        // Id 50 is the only variable this layout accepts; other ids return false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.live.viewerList.LiveViewerListForHostTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.live.viewerList.LiveViewerListForHostTabViewModel ViewModel) {
        // Leaves the LiveData registrations untouched. They move on the next executeBindings,
        // where bit 0x4 reaches both views.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of the updateLiveDataRegistration calls: 0 is
        // isLoading and 1 is isEmpty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsLoading(LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 raises the bit, and returning true lets the base class request the
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsEmpty(LiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
