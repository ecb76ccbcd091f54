/*
 * Binds the web view notice dialog's loading indicator to the loading LiveData of a
 * WebViewNoticeDialogViewModel. Setting the view model, a change in that LiveData, or full
 * invalidation each set a dirty bit and request a rebind. executeBindings then re-registers the
 * observer on the current LiveData and shows or hides the indicator based on its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import to.valreza.android.R;
import to.valreza.android.ui.dialog.WebViewNoticeDialogViewModel;

public class WebViewNoticeDialogBinding extends DialogFragmentWebViewNoticeBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes =  null;

  /**
   * Only the web view container is mapped by id, in slot 2. Slot 0 is the root and slot 1 is the
   * indicator.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  // 0x1: viewModel loading state, 0x2: viewModel, 0x4: invalidateAll
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.webViewContainer, 2);
  }

  public WebViewNoticeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  public WebViewNoticeDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed slot, index 0, for the view model's loading LiveData.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.loadingIndicator = (android.widget.ProgressBar) bindings[1];
    this.loadingIndicator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags  = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 50 returns false. The cast throws ClassCastException for a value of
    // another type.
    if (50 == variableId) {
      setViewModel((WebViewNoticeDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WebViewNoticeDialogViewModel ViewModel) {
    // Bit 0x2 falls inside the 0x7 mask used by executeBindings. So the next pass moves the
    // observer to the new model's LiveData and reads its value again.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Each LiveData change arrives as fieldId 0. It marks bit 0x1 and returns true so the base
   * schedules a rebind.
   */
  public final boolean onViewModelLoadingChanged(LiveData<Boolean> viewModelLoading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    WebViewNoticeDialogViewModel viewModel = mViewModel;
    long dirtyFlagsOr0x7L = dirtyFlags & 0x7L;
    int viewModelLoadingViewProgressViewVISIBLEViewGONE = 0;
    if (dirtyFlagsOr0x7L != 0) {
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;

        if (viewModel != null) {
          viewModelLoading = viewModel.getLoading();
        }
        // Moves the slot-0 observer to the current LiveData and drops the old one. With no view
        // model this passes null and only unregisters. Updates arrive only while a lifecycle owner
        // is set on the binding.
        updateLiveDataRegistration(0, viewModelLoading);

        if (viewModelLoading != null) {
          viewModelLoadingGetValue = viewModelLoading.getValue();
        }

        // safeUnbox turns a null Boolean into false. So a missing view model, a missing LiveData
        // or an unset value all count as not loading.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);

        if (dirtyFlagsOr0x7L != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }
        // Visibility starts at 0, which is View.VISIBLE. For example, loading true keeps the
        // indicator shown, while false or null sets it to GONE.
        if (!androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
          viewModelLoadingViewProgressViewVISIBLEViewGONE = android.view.View.GONE;
        }
    }
    // Uses the same 0x7 mask as above, so the visibility is always computed before it is applied.
    if ((dirtyFlags & 0x7L) != 0) {
        this.loadingIndicator.setVisibility(viewModelLoadingViewProgressViewVISIBLEViewGONE);
    }
  }
}
