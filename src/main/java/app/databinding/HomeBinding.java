/*
 * Drives the home screen's visibility, colors, error text and two click handlers from a
 * HomeViewModel and a HomeUiIntentListener. It observes three sources: the model's HomeUiState
 * flow as local field 0, its notification-badge LiveData as field 1 and its celeb LiveData as
 * field 2. A change in any of them, like a setter call, only ORs a bit into mDirtyFlags and asks
 * for a rebind. executeBindings takes and clears the bits, recomputes only the groups whose bits
 * are set and writes the results to the views. Clicks reach _internalCallbackOnClick, which reads
 * the model or listener at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.model.ExploreFanListingError;
import to.valreza.android.ui.home.ExploreListTab;
import to.valreza.android.ui.home.HomeViewModel;
import to.valreza.android.ui.model.explore.HomeUiIntentListener;
import to.valreza.android.ui.model.explore.HomeUiState;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

/**
 * Implements ClickListener.ClickHandler so that both listener objects built in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class HomeBinding extends HomeFragmentBinding implements ClickListener.ClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 16);
    sViewsWithIds.put(R.id.creatorCategoryContent, 17);
    sViewsWithIds.put(R.id.appBarLayout, 18);
    sViewsWithIds.put(R.id.toolBarNotificationButton, 19);
    sViewsWithIds.put(R.id.categoryTabLayout, 20);
    sViewsWithIds.put(R.id.categoryConfigButton, 21);
    sViewsWithIds.put(R.id.buttonComponentLayout, 22);
  }

  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView notificationBadge;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout creatorTabContent;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fanTabContent;
  @NonNull
  public final com.google.android.material.button.MaterialButton fanTabRetryButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView filterBadge;
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat emptyStateLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView fanTabErrorText;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout groupBySearch;
  // listeners
  @Nullable
  public final android.view.View.OnClickListener searchClickListener;
  @Nullable
  public final android.view.View.OnClickListener retryClickListener;

  public HomeBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 slots cover indexes 0 to 22, where 22 is the highest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves the observed-field slots 0 to 2 handled in onFieldChange; each cast ties an
    // array index to the parent's view parameters in order.
    super(bindingComponent, root, 3
        , (com.google.android.material.appbar.AppBarLayout) bindings[18]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
        , (com.google.android.material.button.MaterialButton) bindings[21]
        , (com.google.android.material.tabs.TabLayout) bindings[20]
        , (android.widget.FrameLayout) bindings[16]
        , (androidx.viewpager2.widget.ViewPager2) bindings[17]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        );
    // Views that carry bound values have their tags cleared once mapBindings has found them.
    this.creatorListSwipeLayout.setTag(null);
    this.fanList.setTag(null);
    this.fanListSwipeLayout.setTag(null);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.notificationBadge = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
    this.notificationBadge.setTag(null);
    this.creatorTabContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[12];
    this.creatorTabContent.setTag(null);
    this.fanTabContent = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
    this.fanTabContent.setTag(null);
    this.fanTabRetryButton = (com.google.android.material.button.MaterialButton) bindings[14];
    this.fanTabRetryButton.setTag(null);
    this.filterBadge = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
    this.filterBadge.setTag(null);
    this.emptyStateLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
    this.emptyStateLayout.setTag(null);
    this.fanTabErrorText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.fanTabErrorText.setTag(null);
    this.groupBySearch = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
    this.groupBySearch.setTag(null);
    this.tabLayout.setTag(null);
    this.toolBarSearchButton.setTag(null);
    this.toolbarTitleCreator.setTag(null);
    this.toolbarTitleFan.setTag(null);
    setRootTag(root);
    // listeners
    searchClickListener = new ClickListener(this, 1);
    // The source ids must match the cases in _internalCallbackOnClick: 1 goes to the search branch
    // and 2 to the branch that calls showFanFilterDialog.
    retryClickListener = new ClickListener(this, 2);
    // Comes after the listeners are created, so the first bind, which attaches them under bit
    // 0x20, never sees them null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 is the full-refresh bit and lies inside every mask in executeBindings (0x29, 0x2a,
      // 0x2c and 0x20), so the first pass sets every view and listener.
      mDirtyFlags = 0x20L;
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
    // 50 and 13 are the ids announced by setViewModel and setUiIntentListener; any other id
    // returns false.
    if (50 == variableId) {
      setViewModel((to.valreza.android.ui.home.HomeViewModel) variable);
    }
    else if (13 == variableId) {
      setUiIntentListener((to.valreza.android.ui.model.explore.HomeUiIntentListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable to.valreza.android.ui.home.HomeViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x8 is inside the 0x29, 0x2a and 0x2c masks, so a new model re-reads the state flow
      // and both LiveData and re-registers all three observers.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  @Override
  public void setUiIntentListener(@Nullable to.valreza.android.ui.model.explore.HomeUiIntentListener uiIntentListener) {
    this.uiIntentListener = uiIntentListener;
    synchronized(this) {
      // Bit 0x10 is in no mask in executeBindings, so a new listener changes no view; it still
      // takes effect because the click callback reads uiIntentListener when the click happens.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each local id matches the slot used at registration in executeBindings: 0 for the uiState
    // flow, 1 for the badge LiveData and 2 for the celeb LiveData.
    switch (localFieldId) {
      case 0 :
        return onUiStateChanged((StateFlow<HomeUiState>) object, fieldId);
      case 1 :
        return onNotificationBadgeChanged((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onCelebChanged((LiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  public final boolean onUiStateChanged(StateFlow<HomeUiState> UiState, int fieldId) {
    switch (fieldId) {
      // fieldId 0 means the whole value changed; it sets bit 0x1, which only the 0x29 group reads.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onNotificationBadgeChanged(LiveData<Boolean> NotificationBadge, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x2 feeds only the 0x2a group, the notification badge.
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onCelebChanged(LiveData<Boolean> Celeb, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Bit 0x4 feeds only the 0x2c group, the two views that depend on isCeleb.
          mDirtyFlags |= 0x4L;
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
      // The flags are copied and zeroed together under the lock, so a change that lands mid-pass
      // leaves a bit set for the next pass.
      mDirtyFlags = 0;
    }
    HomeViewModel viewModel = this.viewModel;
    ExploreFanListingError uiStateValueFanTabError = null;
    HomeUiState uiStateValue = null;
    String uiStateValueFanTabErrorText = null;
    boolean uiStateValueSelectedTabEqualsFAN = false;
    boolean uiStateValueSelectedTabEqualsCREATOR = false;
    int uiStateValueIsFilterDefaultViewGONEViewVISIBLE = 0;
    int fanTabTitleColor = 0;
    int creatorTabTitleColor = 0;
    int fanTabContentVisibility = 0;
    int notificationBadgeVisibility = 0;
    int subHeaderLayoutVisibility = 0;
    int groupBySearchVisibility = 0;
    boolean fanTabErrorIsNull = false;
    boolean fanTabErrorIsNotNull = false;
    int errorLayoutVisibility = 0;
    int emptyStateLayoutVisibility = 0;

    // 0x2f is the union of the three groups below. For example, a lone celeb change sets flags to
    // 0x4: it passes this test, fails 0x29 and 0x2a, and runs only the 0x2c group.
    if ((dirtyFlags & 0x2fL) != 0) {
      if ((dirtyFlags & 0x29L) != 0) {
        // read viewModel != null ? viewModel.uiState : null
        StateFlow<HomeUiState> uiState = (viewModel != null) ? (viewModel.getUiState()) : (null);
        // Registers the current flow as local field 0, replacing any earlier one, so emissions
        // reach onUiStateChanged; a null model leaves nothing registered.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState);
        // read uiState.getValue()
        uiStateValue = ((uiState != null) ? (uiState.getValue()) : (null));

        ExploreListTab uiStateValueSelectedTab = null;
        boolean uiStateValueIsFilterDefault = false;
        // With no state, the selected tab is null and so neither FAN nor CREATOR, the filter
        // counts as non-default so filterBadge becomes VISIBLE, and the error text stays null.
        if (uiStateValue != null) {
          uiStateValueSelectedTab = uiStateValue.getSelectedTab();
          // The error text needs a Context, taken from the root view, so it is resolved again on
          // every pass and never cached.
          uiStateValueFanTabErrorText = uiStateValue.getFanTabErrorText(getRoot().getContext());
          uiStateValueIsFilterDefault = uiStateValue.isFilterDefault();
        }
        if (uiStateValueIsFilterDefault) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
        // Enum constants are compared by identity, which is exact; the two booleans can never both
        // be true, but both are false when the tab is null.
        uiStateValueSelectedTabEqualsFAN = (uiStateValueSelectedTab) == (ExploreListTab.FAN);
        uiStateValueSelectedTabEqualsCREATOR = (uiStateValueSelectedTab) == (ExploreListTab.CREATOR);
        // read viewModel.uiState.getValue().isFilterDefault() ? View.GONE : View.VISIBLE
        uiStateValueIsFilterDefaultViewGONEViewVISIBLE = ((uiStateValueIsFilterDefault) ? (View.GONE) : (View.VISIBLE));

        if ((dirtyFlags & 0x29L) != 0) {
          // Only the FAN branch sets bits 0x800000 and 0x8000000, and the fan-tab error block
          // below requires them before it reads getFanTabError.
          if (uiStateValueSelectedTabEqualsFAN) {
            dirtyFlags |= 0x20000L;
            dirtyFlags |= 0x800000L;
            dirtyFlags |= 0x2000000L;
            dirtyFlags |= 0x8000000L;
          }
          else {
            dirtyFlags |= 0x10000L;
            dirtyFlags |= 0x400000L;
            dirtyFlags |= 0x1000000L;
            dirtyFlags |= 0x4000000L;
          }
        }
        if ((dirtyFlags & 0x29L) != 0) {
          if (uiStateValueSelectedTabEqualsCREATOR) {
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x400L;
          }
        }
        // The selected tab's title uses gray100 and the other tab's uses gray50; each color is
        // resolved against that title view's own context.
        fanTabTitleColor = ((uiStateValueSelectedTabEqualsFAN) ? (ViewDataBinding.getColorFromResource(toolbarTitleFan, R.color.gray100)) : (ViewDataBinding.getColorFromResource(toolbarTitleFan, R.color.gray50)));
        fanTabContentVisibility = ((uiStateValueSelectedTabEqualsFAN) ? (View.VISIBLE) : (View.GONE));
        creatorTabTitleColor = ((uiStateValueSelectedTabEqualsCREATOR) ? (ViewDataBinding.getColorFromResource(toolbarTitleCreator, R.color.gray100)) : (ViewDataBinding.getColorFromResource(toolbarTitleCreator, R.color.gray50)));
      }

      if ((dirtyFlags & 0x2aL) != 0) {
        LiveData<Boolean> viewModelIsNotificationBadgeVisible = (viewModel != null) ? (viewModel.getHasAlarms()) : (null);
        updateLiveDataRegistration(1, viewModelIsNotificationBadgeVisible);
        // safeUnbox turns a missing LiveData or a null value into false, so the badge stays GONE
        // until a true value arrives.
        boolean isNotificationBadgeVisible = ViewDataBinding.safeUnbox(((viewModelIsNotificationBadgeVisible != null) ? (viewModelIsNotificationBadgeVisible.getValue()) : (null)));
        if (isNotificationBadgeVisible) {
          dirtyFlags |= 0x80000L;
        }
        else {
          dirtyFlags |= 0x40000L;
        }
        notificationBadgeVisibility = ((isNotificationBadgeVisible) ? (View.VISIBLE) : (View.GONE));
      }

      if ((dirtyFlags & 0x2cL) != 0) {
        LiveData<Boolean> viewModelIsCeleb = (viewModel != null) ? (viewModel.isLoggedIn()) : (null);
        updateLiveDataRegistration(2, viewModelIsCeleb);
        // Same null handling: no model or no value counts as not celeb, which hides
        // tabLayout and shows groupBySearch.
        boolean isCeleb = ViewDataBinding.safeUnbox(((viewModelIsCeleb != null) ? (viewModelIsCeleb.getValue()) : (null)));
        if (isCeleb) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
        subHeaderLayoutVisibility = ((isCeleb) ? (View.VISIBLE) : (View.GONE));
        boolean isNotCeleb = !isCeleb;
        if ((dirtyFlags & 0x2cL) != 0) {
          if (isNotCeleb) {
            dirtyFlags |= 0x8000L;
          }
          else {
            dirtyFlags |= 0x4000L;
          }
        }
        groupBySearchVisibility = ((isNotCeleb) ? (View.VISIBLE) : (View.GONE));
      }
    }

    // Only this pass's FAN branch sets the bits in 0x8800000, so when the tab is anything else
    // uiStateValueFanTabError stays null and both error booleans stay false.
    if ((dirtyFlags & 0x8800000L) != 0) {
      if (uiStateValue != null) {
        uiStateValueFanTabError = uiStateValue.getFanTabError();
      }
      // For example, with FAN selected and getFanTabError() returning null, fanTabErrorIsNull is
      // true and fanTabErrorIsNotNull is false.
      fanTabErrorIsNull = ((dirtyFlags & 0x8000000L) != 0) && (uiStateValueFanTabError == null);
      fanTabErrorIsNotNull = ((dirtyFlags & 0x800000L) != 0) && (uiStateValueFanTabError != null);
    }

    if ((dirtyFlags & 0x29L) != 0) {
      // the error state only counts while the fan tab is selected
      if (!uiStateValueSelectedTabEqualsFAN) {
        fanTabErrorIsNotNull = false;
        fanTabErrorIsNull = false;
      }
      if (fanTabErrorIsNotNull) {
        dirtyFlags |= 0x200000L;
      }
      else {
        dirtyFlags |= 0x100000L;
      }
      if (fanTabErrorIsNull) {
        dirtyFlags |= 0x2000L;
      }
      else {
        dirtyFlags |= 0x1000L;
      }
      errorLayoutVisibility = ((fanTabErrorIsNull) ? (View.VISIBLE) : (View.GONE));
      emptyStateLayoutVisibility = ((fanTabErrorIsNotNull) ? (View.VISIBLE) : (View.GONE));
    }

    // Every view derived from uiState is written together under 0x29, so a change that touches
    // only the badge or only isCeleb leaves these views alone.
    if ((dirtyFlags & 0x29L) != 0) {
      this.creatorListSwipeLayout.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(uiStateValueSelectedTabEqualsCREATOR));
      this.fanList.setVisibility(errorLayoutVisibility);
      this.fanListSwipeLayout.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(uiStateValueSelectedTabEqualsFAN));
      this.creatorTabContent.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(uiStateValueSelectedTabEqualsCREATOR));
      this.fanTabContent.setVisibility(fanTabContentVisibility);
      this.filterBadge.setVisibility(uiStateValueIsFilterDefaultViewGONEViewVISIBLE);
      this.emptyStateLayout.setVisibility(emptyStateLayoutVisibility);
      // TextViewBindingAdapter.setText also receives null, which happens whenever no state is available.
      TextViewBindingAdapter.setText(this.fanTabErrorText, uiStateValueFanTabErrorText);
      this.toolbarTitleCreator.setTextColor(creatorTabTitleColor);
      this.toolbarTitleFan.setTextColor(fanTabTitleColor);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      // Written only under 0x2a, so only a badge change, a new model or a full refresh touches
      // this view.
      this.notificationBadge.setVisibility(notificationBadgeVisibility);
    }
    // Listeners are attached only on a full refresh, 0x20, because the listener objects never
    // change after construction.
    if ((dirtyFlags & 0x20L) != 0) {
      this.fanTabRetryButton.setOnClickListener(retryClickListener);
      this.toolBarSearchButton.setOnClickListener(searchClickListener);
    }
    if ((dirtyFlags & 0x2cL) != 0) {
      this.groupBySearch.setVisibility(groupBySearchVisibility);
      this.tabLayout.setVisibility(subHeaderLayoutVisibility);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The model and listener are read from the fields when the click happens, so a click always
    // reaches whatever was set last, and a null one simply drops the click.
    to.valreza.android.ui.home.HomeViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;
    to.valreza.android.ui.model.explore.HomeUiIntentListener uiIntentListener = this.uiIntentListener;
    boolean uiIntentListenerJavaLangObjectNull = false;

    switch(sourceId) {
      // Source 2 is retryClickListener, attached to fanTabRetryButton; it calls
      // showFanFilterDialog on the model.
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.showFanFilterDialog();
        }
        break;
      }
      // Source 1 is searchClickListener, attached to toolBarSearchButton; it is passed on to the intent
      // listener's onSearchButtonClick.
      case 1: {
        // uiIntentListener != null
        uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
        if (uiIntentListenerJavaLangObjectNull) {
          uiIntentListener.onSearchButtonClick();
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
