/*
 * Drives two visibilities from an AlarmListViewModel: the loading ProgressBar follows isLoading,
 * and noAlarmText follows showNoAlarmLayer. Each view is VISIBLE when its LiveData holds true and
 * GONE otherwise. setViewModel and the two LiveData callbacks set bits in mDirtyFlags, and a
 * rebind follows. executeBindings then takes and clears those bits under the lock, re-reads only
 * the affected LiveData, re-registers the observers, and applies the visibilities. Local field
 * slot 0 is isLoading and slot 1 is showNoAlarmLayer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.alarm.AlarmListViewModel;

public class AlarmListBindingImpl extends AlarmListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These ids fill slots 3 to 5. Slots 0 to 2, the root, noAlarmText and loading, have no id
    // entries and are read by index in the constructor.
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.backButton, 4);
    sViewsWithIds.put(R.id.alarmList, 5);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView noAlarmText;

  public AlarmListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the three untagged-by-id views plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public AlarmListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two observed LiveData. The superclass receives the
    // alarm list, back button, loading bar and toolbar, in that order.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.ProgressBar) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
    );
    // loading is a superclass field filled by the call above, so its tag can only be cleared after
    // super returns.
    this.loading.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.noAlarmText = (android.widget.TextView) bindings[1];
    this.noAlarmText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 falls inside both masks used below, 0xd (0x1|0x4|0x8) and 0xe (0x2|0x4|0x8). As a
      // result, invalidating recomputes both visibilities.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (50 == variableId) {
      setViewModel((to.valreza.android.ui.alarm.AlarmListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable to.valreza.android.ui.alarm.AlarmListViewModel ViewModel) {
    // 0x4 also lies in both 0xd and 0xe, so a new view model refreshes both views.
    // notifyPropertyChanged(50) reports the change under this variable's id.
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 are the LiveData registered by updateLiveDataRegistration in executeBindings.
    // Any other slot is ignored.
    switch (localFieldId) {
      case 0:
        return onIsLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1:
        return onShowNoAlarmLayerChanged(
            (androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  public final boolean onIsLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading,
      int fieldId) {
    // Only fieldId 0 marks the value as dirty. Returning true lets the base class schedule a
    // rebind; false means no change was recorded.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  public final boolean onShowNoAlarmLayerChanged(
      androidx.lifecycle.LiveData<java.lang.Boolean> ShowNoAlarmLayer, int fieldId) {
    // Same rule as onIsLoadingChanged, but it sets 0x2, so only the no-alarm text is refreshed.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and reset under the lock. A change that arrives during the rest of this
    // method sets fresh bits and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // viewModel
    AlarmListViewModel viewModel = mViewModel;
    // viewModel.isLoading
    LiveData<Boolean> viewModelIsLoading = null;
    // viewModel.isLoading.getValue()
    Boolean viewModelIsLoadingGetValue = null;
    // safeUnbox(viewModel.isLoading.getValue())
    boolean viewModelIsLoadingUnboxed = false;
    // viewModel.showNoAlarmLayer
    LiveData<Boolean> viewModelShowNoAlarmLayer = null;
    // viewModel.showNoAlarmLayer.getValue()
    Boolean viewModelShowNoAlarmLayerGetValue = null;
    // safeUnbox(viewModel.showNoAlarmLayer.getValue())
    boolean viewModelShowNoAlarmLayerUnboxed = false;

    int viewModelIsLoadingViewVISIBLEViewGONE = 0;
    int viewModelShowNoAlarmLayerViewVISIBLEViewGONE = 0;

    // 0xf covers flags 0 to 3. Flags 4 to 7 are only ever set on the local copy below.
    if ((dirtyFlags & 0xfL) != 0) {

      // Example: if only showNoAlarmLayer changed, dirtyFlags is 0x2. Since 0x2 & 0xd is 0, this
      // branch is skipped and the loading bar keeps its current visibility.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.isLoading
          viewModelIsLoading = viewModel.isLoading();
        }
        // Re-registering moves the observer to the current LiveData. It stops observing if the
        // view model or its isLoading is null.
        updateLiveDataRegistration(0, viewModelIsLoading);

        if (viewModelIsLoading != null) {
          viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
        }
        // safeUnbox turns a null value into false, so a missing view model or an unset LiveData
        // hides the loading bar.
        viewModelIsLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModelIsLoadingUnboxed) {
            // Flags 4 and 5 only record which branch was taken. Nothing later reads them.
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }
        viewModelIsLoadingViewVISIBLEViewGONE =
            (viewModelIsLoadingUnboxed) ? (View.VISIBLE) : (View.GONE);
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.showNoAlarmLayer
          viewModelShowNoAlarmLayer = viewModel.getShowNoAlarmLayer();
        }
        // Slot 1 follows the same registration rule for showNoAlarmLayer.
        updateLiveDataRegistration(1, viewModelShowNoAlarmLayer);

        if (viewModelShowNoAlarmLayer != null) {
          viewModelShowNoAlarmLayerGetValue = viewModelShowNoAlarmLayer.getValue();
        }
        // A null value unboxes to false, which leaves noAlarmText GONE.
        viewModelShowNoAlarmLayerUnboxed = ViewDataBinding.safeUnbox(viewModelShowNoAlarmLayerGetValue);
        if ((dirtyFlags & 0xeL) != 0) {
          if (viewModelShowNoAlarmLayerUnboxed) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        viewModelShowNoAlarmLayerViewVISIBLEViewGONE =
            (viewModelShowNoAlarmLayerUnboxed) ? (View.VISIBLE) : (View.GONE);
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 1

      loading.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
    }
    // Gated by the same 0xe mask as the computation, so the text is touched only when its value
    // was actually recomputed.
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1

      noAlarmText.setVisibility(viewModelShowNoAlarmLayerViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel.isLoading
      flag 1 (0x2L): viewModel.showNoAlarmLayer
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
      flag 5 (0x20L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
      flag 6 (0x40L): viewModel.showNoAlarmLayer.getValue() ? View.VISIBLE : View.GONE
      flag 7 (0x80L): viewModel.showNoAlarmLayer.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
