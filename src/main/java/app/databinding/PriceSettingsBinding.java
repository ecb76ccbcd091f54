/*
 * Binds a price-settings screen to a PaidAccessConfigViewModel in both directions: text typed into
 * the price field goes to the view model, and two LiveData values set the filled and error states
 * of the field's surrounding layout. A LiveData change, a new view model or a full invalidation
 * sets a bit in mDirtyFlags (0x1 priceStateFilled, 0x2 priceStateError, 0x4 view model, 0x8
 * everything). executeBindings consumes those bits and redoes only the affected work. The text
 * watcher is attached only on a full invalidation, and the price callback reads the view model at
 * call time, so swapping view models needs no new watcher.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.OnTextChanged;

import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.dialog.PaidAccessConfigViewModel;
import to.valreza.android.ui.dialog.PriceFieldErrorState;

/**
 * Implements OnTextChanged.Listener so the shared mPriceChangeCallback can route text changes
 * back into onTextChanged.
 */
public class PriceSettingsBinding extends PostAccessPaidConfigDialogBinding implements OnTextChanged.Listener {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Lists id-only views and their slots in the bindings array; slots 0 to 2 are the root,
   * priceEditLayout and priceEdit, which are found by their tags instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.doneButton, 4);
    sViewsWithIds.put(R.id.scrollableRoot, 5);
    sViewsWithIds.put(R.id.contents, 6);
    sViewsWithIds.put(R.id.priceLayout, 7);
    sViewsWithIds.put(R.id.priceLabel, 8);
    sViewsWithIds.put(R.id.priceHeartIcon, 9);
    sViewsWithIds.put(R.id.priceEditErrorHint, 10);
    sViewsWithIds.put(R.id.membershipOptionLayout, 11);
    sViewsWithIds.put(R.id.membershipOptionLabel, 12);
    sViewsWithIds.put(R.id.membershipOptionSwitch, 13);
    sViewsWithIds.put(R.id.membershipOptionLayoutDivider, 14);
    sViewsWithIds.put(R.id.membershipList, 15);
  }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  // listeners
  @Nullable
  public final TextViewBindingAdapter.OnTextChanged mPriceChangeCallback;

  public PriceSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public PriceSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable slots, used by the priceStateFilled and priceStateError
    // registrations.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[15]
        , (TextView) bindings[12]
        , (ConstraintLayout) bindings[11]
        , (View) bindings[14]
        , (SwitchCompat) bindings[13]
        , (EditText) bindings[2]
        , (TextView) bindings[10]
        , (ThreeStatesConstraintLayout) bindings[1]
        , (ImageView) bindings[9]
        , (TextView) bindings[8]
        , (ConstraintLayout) bindings[7]
        , (ScrollView) bindings[5]
        , (Toolbar) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The superclass assigns priceEdit and priceEditLayout from slots 2 and 1; this only clears
    // their tags.
    this.priceEdit.setTag(null);
    this.priceEditLayout.setTag(null);
    setRootTag(root);
    // listeners
    mPriceChangeCallback = new OnTextChanged(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, leaving only 0x8, which every mask below includes, so the next
        // pass rewrites all views and reattaches the text watcher.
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
    // Accepts only variable id 50; other ids return false.
    if (50 == variableId) {
      setViewModel((PaidAccessConfigViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PaidAccessConfigViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the priceStateFilled LiveData and slot 1 the priceStateError one, as registered in
    // executeBindings; other slots return false.
    switch (localFieldId) {
      case 0 :
        return onPriceFilledChanged((LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onPriceStateErrorChanged((LiveData<PriceFieldErrorState>) object, fieldId);
    }
    return false;
  }
  public final boolean onPriceFilledChanged(LiveData<java.lang.Boolean> VmPriceStateFilled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onPriceStateErrorChanged(LiveData<PriceFieldErrorState> VmPriceStateError, int fieldId) {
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
    // Copies and clears the flags under the lock, so a change during this pass sets new bits for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelPriceStateFilledAndroidxDatabindingViewDataBindingSafeUnboxViewModelPriceStateFilled = false;
    boolean viewModelPriceStateErrorVmNullIsNull = false;
    PaidAccessConfigViewModel viewModel = this.mViewModel;
    PriceFieldErrorState viewModelPriceStateErrorValue = null;
    boolean viewModelPriceStateErrorVmNull = false;
    LiveData<PriceFieldErrorState> viewModelPriceStateError = null;
    LiveData<java.lang.Boolean> viewModelPriceStateFilled = null;
    java.lang.Boolean viewModelPriceStateFilledValue = null;

    if ((dirtyFlags & 0xfL) != 0) {


        if ((dirtyFlags & 0xdL) != 0) {
            // read viewModel.priceStateFilled
            viewModelPriceStateFilled = viewModel != null ? viewModel.getPriceStateFilled() : null;
            // Points slot 0 at the current view model's priceStateFilled LiveData, or at nothing
            // when the view model is null, so later changes reach onPriceFilledChanged.
            updateLiveDataRegistration(0, viewModelPriceStateFilled);


            if (viewModelPriceStateFilled != null) {
                // read viewModel.priceStateFilled.getValue()
                viewModelPriceStateFilledValue = viewModelPriceStateFilled.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceStateFilled.getValue())
            viewModelPriceStateFilledAndroidxDatabindingViewDataBindingSafeUnboxViewModelPriceStateFilled = ViewDataBinding.safeUnbox(viewModelPriceStateFilledValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelPriceStateFilledAndroidxDatabindingViewDataBindingSafeUnboxViewModelPriceStateFilled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {


                // read viewModel.priceStateError
                viewModelPriceStateError = viewModel != null ? viewModel.getPriceStateError() : null;
                // Points slot 1 at the current priceStateError LiveData, or at nothing without a
                // view model, so its changes reach onPriceStateErrorChanged.
                updateLiveDataRegistration(1, viewModelPriceStateError);


                if (viewModelPriceStateError != null) {
                    // read viewModel.priceStateError.getValue()
                    viewModelPriceStateErrorValue = viewModelPriceStateError.getValue();
                }


                // read (viewModel.priceStateError.getValue()) == (null)
                viewModelPriceStateErrorVmNull = (viewModelPriceStateErrorValue) == (null);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelPriceStateErrorVmNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read !((viewModel.priceStateError.getValue()) == (null))
                viewModelPriceStateErrorVmNullIsNull = !viewModelPriceStateErrorVmNull;
        }
    }
    // Only a full invalidation, such as the one from the constructor, installs the watcher; a new
    // view model or a LiveData change leaves the existing watcher in place.
    if ((dirtyFlags & 0x8L) != 0) {

        TextViewBindingAdapter.setTextWatcher(this.priceEdit, null, mPriceChangeCallback, null, null);
    }
    // Example: if priceStateError holds null or the view model is null, the null test is true and
    // setStateError receives false; any non-null PriceFieldErrorState gives true.
    if ((dirtyFlags & 0xeL) != 0) {

        // read !((viewModel.priceStateError.getValue()) == (null))
        this.priceEditLayout.setStateError(viewModelPriceStateErrorVmNullIsNull);
    }
    // A null or unset priceStateFilled unboxes to false, so the field shows as not filled.
    if ((dirtyFlags & 0xdL) != 0) {

        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.priceStateFilled.getValue())
        this.priceEditLayout.setStateFilled(viewModelPriceStateFilledAndroidxDatabindingViewDataBindingSafeUnboxViewModelPriceStateFilled);
    }
}
  // callback impls
  @Override
  public final void onTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
    // localize variables for thread safety
    // viewModel
    PaidAccessConfigViewModel viewModel = this.mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Reads the view model into a local once, so a concurrent setViewModel cannot change it
    // between the null test and the call; with no view model the typed text is dropped.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        // Passes the current text and the last integer argument of the callback to setPrice.
        viewModel.setPrice(callbackArg_0, callbackArg_3);
    }
  }
}
