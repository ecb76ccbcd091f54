/*
 * Binds the post like list screen to its view model and drives two views: the empty-state text
 * follows an is-list-empty LiveData, and the loading ProgressBar follows a loading LiveData. Each
 * LiveData has its own observer slot and dirty bit, 0x1 for loading and 0x2 for empty. A new view
 * model sets 0x4 and invalidateAll sets 0x8. executeBindings recomputes only the branch whose mask
 * overlaps the taken bits, so a change in one LiveData does not touch the other view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class PostLikeListBindingImpl extends FragmentPostLikeListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar and RecyclerView have ids but no expressions, so they sit at fixed indexes 3
        // and 4 of the five-slot bindings array; indexes 1 and 2 are the bound text and progress
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.likeList, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public PostLikeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PostLikeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed-field slots: slot 0 for loading and slot 1 for list-empty.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.emptyText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Bit 0x8 makes both branches of the first executeBindings run, since both masks 0xd and
        // 0xe include it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 50 is the only id handled; other ids return false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.feed.PostLikeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.feed.PostLikeListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which LiveData changed and matches the slot numbers passed to
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onViewModelIsListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the loading bit 0x1 and returns true.
     */
    public final boolean onViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2 so the next pass recomputes only the empty-text visibility.
     */
    public final boolean onViewModelIsListEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsListEmpty, int fieldId) {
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
        // The flags are copied and zeroed in one locked step, so changes that arrive during the
        // pass set fresh bits for a later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsListEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsListEmpty = null;
        to.valreza.android.ui.feed.PostLikeListViewModel viewModel = mViewModel;
        boolean viewModelIsListEmptyGetValue = false;
        java.lang.Boolean viewModelIsLoadingBox = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x8 | 0x4 | 0x1: a full refresh, a new view model or a loading change.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    viewModelIsLoadingBox = (viewModelIsLoadingGetValue);


                    if((dirtyFlags & 0xdL) != 0) {
                        if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingBox)) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingBox)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe is 0x8 | 0x4 | 0x2. Example: only the list-empty LiveData fires, so the
            // flags are 0x2; 0x2 & 0xd is 0 and loading is skipped, while 0x2 & 0xe is 2 and the
            // empty text is recomputed.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isListEmpty
                        viewModelIsListEmpty = viewModel.isListEmpty();
                    }
                    // Registering in slot 1 routes later value changes of this LiveData through
                    // onFieldChange to onViewModelIsListEmpty.
                    updateLiveDataRegistration(1, viewModelIsListEmpty);


                    // A missing LiveData or a null value leaves the flag false, so the empty text
                    // is GONE.
                    if (viewModelIsListEmpty != null) {
                        // read viewModel.isListEmpty.getValue()
                        viewModelIsListEmptyGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsListEmpty.getValue());
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsListEmptyGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.isListEmpty.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsListEmptyViewVISIBLEViewGONE = ((viewModelIsListEmptyGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.emptyText.setVisibility(viewModelIsListEmptyViewVISIBLEViewGONE);
        }
        // The progress visibility is applied only when the loading branch ran; otherwise its local
        // would still be 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
