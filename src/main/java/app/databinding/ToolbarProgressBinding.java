/*
 * Binds a toolbar with a progress bar and a web view container, driven by one LoadingViewModel
 * whose webViewLoading LiveData switches both views. setViewModel and the LiveData callback only
 * set dirty bits. executeBindings reads the value, re-registers the LiveData on slot 0, and shows
 * the progress bar while loading and the container otherwise. Every dirty bit lies inside the 0x7
 * mask, so any change recomputes both views together.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import to.valreza.android.R;

public class ToolbarProgressBinding extends FragmentPostcodeSearchWebViewBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The toolbar has an id but no expression, so it is found by id into slot 3; slots 0 to 2 are
    // the tagged views.
    sViewsWithIds.put(R.id.toolbar, 3);
  }
  // views
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat toolbarContainer;
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @SuppressWarnings("unchecked")
  public ToolbarProgressBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, for indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ToolbarProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the webViewLoading LiveData on slot 0. The toolbar from slot 3 and
    // webViewContainer from slot 1 go to the superclass; the root and the progress bar stay on
    // this class.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.toolbarContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.toolbarContainer.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[2];
    this.progressBar.setTag(null);
    // webViewContainer is a superclass field filled by the super call above, so its tag can only
    // be cleared after that call.
    this.webViewContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies in the 0x7 mask, so the first pass applies both visibilities.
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
      // Only id 50 is accepted and others return false; an object that is not a LoadingViewModel
      // fails the cast.
      if (50 == variableId) {
            setViewModel((to.valreza.android.ui.common.LoadingViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable to.valreza.android.ui.common.LoadingViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 makes the next pass re-read webViewLoading from the new model and move the slot
        // 0 registration to it.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onWebViewLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1; other ids report no change.
   */
  public final boolean onWebViewLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> WebViewLoading, int fieldId) {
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
        mDirtyFlags = 0;
    }
    to.valreza.android.ui.common.LoadingViewModel viewModel = this.viewModel;
    // Starts as false so that a null model or LiveData yields the not-loading state.
    java.lang.Boolean viewModelWebViewLoadingJavaLangBooleanFalse = false;
    int viewModelWebViewLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelWebViewLoadingAndroidXLifecycleLiveDataValueInvisibleVisible = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWebViewLoading = null;
    int viewModelWebViewLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelWebViewLoadingAndroidXLifecycleLiveDataValueInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisible = 0;

    if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.webViewLoading
                    viewModelWebViewLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(0, viewModelWebViewLoading);


                // getValue can return null before the LiveData holds a value; safeUnbox then gives
                // false.
                if (viewModelWebViewLoading != null) {
                    // read viewModel.webViewLoading.getValue()
                    viewModelWebViewLoadingJavaLangBooleanFalse = viewModelWebViewLoading.getValue();
                }
                // read safeUnbox(viewModel.webViewLoading.getValue())
                boolean viewModelWebViewLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelWebViewLoadingAndroidXLifecycleLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWebViewLoadingJavaLangBooleanFalse);
                // Bits 0x8 to 0x40 only record the branch taken in the local copy. Loading true
                // gives VISIBLE for the progress bar and INVISIBLE for the container; false or
                // null gives GONE and VISIBLE.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelWebViewLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelWebViewLoadingAndroidXLifecycleLiveDataValue) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read safeUnbox(viewModel.webViewLoading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelWebViewLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelWebViewLoadingAndroidXLifecycleLiveDataValueInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisible = ((viewModelWebViewLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelWebViewLoadingAndroidXLifecycleLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(viewModel.webViewLoading.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelWebViewLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelWebViewLoadingAndroidXLifecycleLiveDataValueInvisibleVisible = ((viewModelWebViewLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelWebViewLoadingAndroidXLifecycleLiveDataValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
    if ((dirtyFlags & 0x7L) != 0) {

        this.progressBar.setVisibility(viewModelWebViewLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelWebViewLoadingAndroidXLifecycleLiveDataValueInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisible);
        // INVISIBLE rather than GONE keeps the container's space in the layout while the progress
        // bar shows.
        this.webViewContainer.setVisibility(viewModelWebViewLoadingAndroidXDatabindingViewDataBindingSafeUnboxViewModelWebViewLoadingAndroidXLifecycleLiveDataValueInvisibleVisible);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.webViewLoading
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): webViewLoading ? View.VISIBLE : View.GONE
      flag 4 (0x10L): webViewLoading ? View.VISIBLE : View.GONE
      flag 5 (0x20L): webViewLoading ? View.INVISIBLE : View.VISIBLE
      flag 6 (0x40L): webViewLoading ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
