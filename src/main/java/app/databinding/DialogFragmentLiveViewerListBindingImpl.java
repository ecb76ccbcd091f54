/*
 * Binds a viewer-list dialog layout to a LiveViewerListViewModel, driving a title text, a loading
 * spinner's visibility and an empty-list message's visibility. A change arrives through
 * setViewModel or through one of the two LiveData observers registered in executeBindings, and
 * each sets a bit in mDirtyFlags. executeBindings later takes and clears those bits and rereads
 * and writes only the views whose bits are set. Bit 0x1 marks isLoading, 0x2 isListEmpty, 0x4 a
 * new view model and 0x8 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;
import to.valreza.android.ui.live.viewerList.LiveViewerListViewModel;

public class DialogFragmentLiveViewerListBindingImpl extends DialogFragmentLiveViewerListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the ids of views with no bound expression to their slots in the bindings array; slots 0
   * to 3 hold the bound views, which are found by their tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.titleLayout, 4);
    sViewsWithIds.put(R.id.viewerList, 5);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8, which every
   * mask in executeBindings includes.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final ProgressBar viewerProgress;
  @NonNull
  public final AppCompatTextView emptyText;

  public DialogFragmentLiveViewerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public DialogFragmentLiveViewerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots this binding uses, matching registration slots 0 and
    // 1 in executeBindings.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[4]
        , (RecyclerView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tags the layout used to locate these views, which leaves the tags free for other
    // use.
    this.rootLayout.setTag(null);
    this.titleText = (AppCompatTextView) bindings[1];
    this.titleText.setTag(null);
    this.viewerProgress = (ProgressBar) bindings[2];
    this.viewerProgress.setTag(null);
    this.emptyText = (AppCompatTextView) bindings[3];
    this.emptyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which replaces any pending bits, since 0x8 alone already forces
        // every view to be rewritten.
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
    // Accepts only variable id 50; any other id returns false so the caller knows it was not
    // handled.
    if (50 == variableId) {
      setViewModel((LiveViewerListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable LiveViewerListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Tells listeners on this binding that variable 50 changed, then schedules executeBindings.
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: slot 0 is the isLoading
    // LiveData and slot 1 the isListEmpty one. Unknown slots return false and trigger no rebind.
    switch (localFieldId) {
      case 0 :
        return onLoadingChanged((LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onViewerListEmptyChanged((LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onLoadingChanged(LiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
    // Only fieldId 0 marks the binding dirty and returns true.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onViewerListEmptyChanged(LiveData<java.lang.Boolean> VmIsListEmpty, int fieldId) {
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
    // Takes and zeroes the flags under the lock, so a change that arrives while views are being
    // written sets fresh bits and leads to another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    int viewModelIsLoadingVmViewerProgressAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVmIntViewVISIBLEVmIntViewGONE = 0;
    int viewModelsIsListEmptyVm16ViewVISIBLE64ViewGONE = 0;
    LiveData<java.lang.Boolean> viewModelIsLoading = null;
    LiveData<java.lang.Boolean> viewModelIsListEmpty = null;
    LiveViewerListViewModel viewModel = this.mViewModel;
    java.lang.Boolean viewModelIsListEmptyVmBoolean = null;
    java.lang.Boolean viewModelIsLoadingVmBoolean = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsListEmpty = false;

    // Example: if only isListEmpty changed, dirtyFlags is 0x2. Both 0x2 & 0xd and 0x2 & 0xc are
    // zero, so the loading state and title are neither read nor written, and only the empty-text
    // visibility is recomputed.
    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.isLoading
            viewModelIsLoading = viewModel != null ? viewModel.isLoading() : null;
            // Re-registers slot 0 on whichever LiveData the current view model returns, or on none
            // when the view model is null, so later changes reach onLoadingChanged.
            updateLiveDataRegistration(0, viewModelIsLoading);


            if (viewModelIsLoading != null) {
                // read viewModel.isLoading.getValue()
                viewModelIsLoadingVmBoolean = viewModelIsLoading.getValue();
            }

            // safeUnbox maps a null Boolean to false, so a missing view model or an unset LiveData
            // hides the progress bar.
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = ViewDataBinding.safeUnbox(viewModelIsLoadingVmBoolean);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
            viewModelIsLoadingVmViewerProgressAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVmIntViewVISIBLEVmIntViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {


                // read viewModel.title
                viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.isListEmpty
            viewModelIsListEmpty = viewModel != null ? viewModel.isListEmpty() : null;
            updateLiveDataRegistration(1, viewModelIsListEmpty);


            if (viewModelIsListEmpty != null) {
                // read viewModel.isListEmpty.getValue()
                viewModelIsListEmptyVmBoolean = viewModelIsListEmpty.getValue();
            }

            // As with loading, a null value counts as not empty, so the empty text becomes GONE.
            androidxDatabindingViewDataBindingSafeUnboxViewModelIsListEmpty = ViewDataBinding.safeUnbox(viewModelIsListEmptyVmBoolean);
            if((dirtyFlags & 0xeL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsListEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.isListEmpty.getValue() ? View.VISIBLE : View.GONE
            viewModelsIsListEmptyVm16ViewVISIBLE64ViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsListEmpty) ? (View.VISIBLE) : (View.GONE));
        }
    }
    // Recomputes the title only under 0x4 or 0x8, since it is read straight from the view model
    // and has no observer of its own.
    if ((dirtyFlags & 0xcL) != 0) {

        TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        this.viewerProgress.setVisibility(viewModelIsLoadingVmViewerProgressAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingVmIntViewVISIBLEVmIntViewGONE);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        this.emptyText.setVisibility(viewModelsIsListEmptyVm16ViewVISIBLE64ViewGONE);
    }
}
}
