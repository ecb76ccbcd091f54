/*
 * Binds the heart-charge dialog layout to a flow of ChargeDialogUiState values and to a
 * ChargeDialogIntentListener. Setters and flow emissions only set dirty bits under the instance
 * lock and request a rebind. executeBindings later takes a snapshot of those bits, reads the
 * current state once, and pushes visibilities and texts into the views. The close button gets
 * mCallback1 on the first pass, and a click reads the listener at that moment and calls quit on
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener;
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogUiState;

public class DialogFragmentChargeBindingImpl extends DialogFragmentChargeBinding implements ClickListener.ClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Assigns array slots to views that have only an id, such as titles, lists and icons. Slots 1 to
   * 8 are filled from the layout's binding tags, and slot 0 is the root.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final AppCompatTextView currentBannerPositionText;

  @Nullable
  public final android.view.View.OnClickListener mCallback1;

  // 0x1: uiState, 0x2: listener, 0x4: invalidateAll
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.titleLayout, 9);
    viewsWithIds.put(R.id.titlePurchaseHeart, 10);
    viewsWithIds.put(R.id.bodyLayout, 11);
    viewsWithIds.put(R.id.labelMyHearts, 12);
    viewsWithIds.put(R.id.iconMyHearts, 13);
    viewsWithIds.put(R.id.bannerList, 14);
    viewsWithIds.put(R.id.billingItemList, 15);
    viewsWithIds.put(R.id.iconInfo, 16);
  }

  public DialogFragmentChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 slots cover indices 0 to 16, and 16 is the highest index in viewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
  }

  public DialogFragmentChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot, index 0, which holds the observed uiState flow.
    super(bindingComponent, root, 1
        , (androidx.viewpager2.widget.ViewPager2) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (android.widget.ImageButton) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ProgressBar) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.closeButton.setTag(null);
    this.heartChargeInfo.setTag(null);
    this.loadingProgress.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bannerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
    this.bannerLayout.setTag(null);
    this.currentBannerPositionText = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.currentBannerPositionText.setTag(null);
    this.statusLayout.setTag(null);
    this.statusText.setTag(null);
    this.textMyHearts.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickListener(this, 1);
    // Sets bit 0x4, so the first pass attaches the click callback and fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x4L;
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
    if (45 == variableId) {
      // The casts are checked against the raw type, so a value of the wrong type for id 45 or id
      // 13 throws ClassCastException here.
      setUiState((StateFlow<ChargeDialogUiState>) variable);
    }
    else if (13 == variableId) {
      setListener((ChargeDialogIntentListener) variable);
    }
    else {
      // Unknown ids return false so the caller can tell the variable was not accepted.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setListener(@Nullable ChargeDialogIntentListener listener) {
    // Only the field and bit 0x2 change. No view reads the listener, so the next pass leaves the
    // views alone and later clicks pick up the new value.
    this.listener = listener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setEventHandler(@Nullable ChargeDialogIntentListener eventHandler) {
    // Kept for getEventHandler; no view or click reads it (clicks go to the listener).
    this.mEventHandler = eventHandler;
  }
  @Override
  public void setUiState(@Nullable StateFlow<ChargeDialogUiState> uiState) {
    // Moves the slot-0 observer from the previous flow to this one so that its emissions reach
    // onFieldChange. A null flow only drops the observer. Collection runs only while a lifecycle
    // owner is set on the binding.
    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
    this.mUiState = uiState;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0, the uiState flow, is the only registered field.
    switch (localFieldId) {
      case 0 :
        return onUiStateChanged((StateFlow<ChargeDialogUiState>) object, fieldId);
    }
    return false;
  }
  public final boolean onUiStateChanged(StateFlow<ChargeDialogUiState> uiState, int fieldId) {
    switch (fieldId) {
      // Each emission arrives as fieldId 0. It marks bit 0x1 and returns true so the base
      // schedules a rebind.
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
    // Copying and then clearing under the lock means a setter racing with this pass sets fresh
    // bits and gets its own pass, instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    StateFlow<ChargeDialogUiState> uiState = this.mUiState;
    // Mask 0x5 selects uiState changes and full invalidation. For example, after only setListener
    // the flags are 0x2, 0x2 & 0x5 is 0, and no view is touched.
    long dirtyFlagsOr0x5L = dirtyFlags & 0x5L;
    java.lang.String uiStateBuildCurrentBannerPositionTextContextObject = null;
    int heartChargeInfoVisibility = 0;
    java.lang.String uiStateHtmlContent;
    java.lang.String uiStateHeartBalanceText;
    int bannerLayoutVisibility;
    int currentBannerPositionTextVisibility;
    int statusLayoutVisibility;
    int loadingProgressVisibility;
    if (dirtyFlagsOr0x5L != 0) {
        ChargeDialogUiState uiStateValue = null;
        if (uiState != null) {
          // getValue reads the flow's current value, so several emissions before one pass collapse
          // into a single update with the latest state.
          uiStateValue = uiState.getValue();
        }

        boolean uiStateIsStatusLayoutVisible;
        boolean uiStateIsBannerLayoutVisible;
        boolean uiStateIsCurrentBannerPositionLayoutVisible;
        boolean uiStateIsLoading;
        if (uiStateValue != null) {
          uiStateIsStatusLayoutVisible = uiStateValue.isStatusLayoutVisible();
          uiStateHtmlContent = uiStateValue.buildStatusText(getRoot().getContext());
          uiStateBuildCurrentBannerPositionTextContextObject = uiStateValue.buildCurrentBannerPositionText(getRoot().getContext());
          uiStateIsBannerLayoutVisible = uiStateValue.isBannerLayoutVisible();
          uiStateHeartBalanceText = uiStateValue.getHeartBalanceText();
          uiStateIsCurrentBannerPositionLayoutVisible = uiStateValue.isCurrentBannerPositionLayoutVisible();
          uiStateIsLoading = uiStateValue.isLoading();
        }
        else {
          // A null flow or a null value hides every view driven by visibility and clears the
          // texts. heartChargeInfo keeps its default of 0, which is View.VISIBLE.
          uiStateHtmlContent = null;
          uiStateBuildCurrentBannerPositionTextContextObject = null;
          uiStateHeartBalanceText = null;
          uiStateIsLoading = false;
          uiStateIsStatusLayoutVisible = false;
          uiStateIsBannerLayoutVisible = false;
          uiStateIsCurrentBannerPositionLayoutVisible = false;
        }

        if (dirtyFlagsOr0x5L != 0) {
          if(uiStateIsStatusLayoutVisible) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(uiStateIsBannerLayoutVisible) {
              dirtyFlags |= 0x1000L;
          }
          else {
              dirtyFlags |= 0x800L;
          }
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(uiStateIsCurrentBannerPositionLayoutVisible) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }
        if((dirtyFlags & 0x5L) != 0) {
          if(uiStateIsLoading) {
              dirtyFlags |= 0x100L;
                  dirtyFlags |= 0x400L;
          }
          else {
              dirtyFlags |= 0x80L;
                  dirtyFlags |= 0x200L;
          }
        }

        statusLayoutVisibility = uiStateIsStatusLayoutVisible ? View.VISIBLE : View.GONE;
        bannerLayoutVisibility = uiStateIsBannerLayoutVisible ? View.VISIBLE : View.GONE;
        currentBannerPositionTextVisibility = uiStateIsCurrentBannerPositionLayoutVisible ? View.VISIBLE : View.GONE;
        loadingProgressVisibility = uiStateIsLoading ? View.VISIBLE : View.GONE;
        // heartChargeInfo is hidden only while loading. When isLoading is true, loadingProgress is
        // VISIBLE and heartChargeInfo is GONE; when false, it is the reverse.
        if (uiStateIsLoading) {
          heartChargeInfoVisibility = View.GONE;
        }
    }
    else {
      // These values exist only to satisfy definite assignment. The view writes below use the same
      // 0x5 mask, so these values are never applied.
      uiStateHtmlContent = null;
      uiStateHeartBalanceText = null;
      loadingProgressVisibility = 0;
      statusLayoutVisibility = 0;
      bannerLayoutVisibility = 0;
      currentBannerPositionTextVisibility = 0;
    }
    // Only full invalidation attaches the click callback, and that happens on the first pass after
    // construction.
    if ((dirtyFlags & 0x4L) != 0) {
        this.closeButton.setOnClickListener(mCallback1);
    }

    if ((dirtyFlags & 0x5L) != 0) {
        this.heartChargeInfo.setVisibility(heartChargeInfoVisibility);
        this.loadingProgress.setVisibility(loadingProgressVisibility);
        this.bannerLayout.setVisibility(bannerLayoutVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentBannerPositionText, uiStateBuildCurrentBannerPositionTextContextObject);
        this.currentBannerPositionText.setVisibility(currentBannerPositionTextVisibility);
        this.statusLayout.setVisibility(statusLayoutVisibility);
        // The status text goes through setTextFromHtml, unlike the plain setText used for the
        // banner position and the heart balance.
        to.valreza.android.utils.BindingAdaptersKt.setTextFromHtml(this.statusText, uiStateHtmlContent == null ? "" : uiStateHtmlContent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMyHearts, uiStateHeartBalanceText);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Reads the field at click time, so a listener set after binding is used. With no listener
    // set, the click does nothing.
    ChargeDialogIntentListener listener = this.listener;
    if (listener != null) {
      listener.quit();
    }
  }
}
