/*
 * Binds the feed screen's views to a FeedViewModel and a FeedUiIntentListener. It drives the
 * visibility of the two feed lists, the tab selected flags, the new-post notice, the notification
 * badge and the live-cast and write-post buttons, and it wires the search button click. Setters
 * and LiveData change callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later copies and clears those bits, re-reads only the LiveData whose bits are
 * set, and pushes the results into the views. Each of the six LiveData is registered under a fixed
 * local field index from 0 to 5, and onFieldChange routes a change on that index to the handler
 * that sets the matching bit, so the index, the handler and the bit must stay in step. Every read
 * and write of mDirtyFlags is made while holding the binding's own monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import callback.ClickListener;
import to.valreza.android.R;
import to.valreza.android.ui.feed.FeedTab;
import to.valreza.android.ui.feed.FeedViewModel;
import to.valreza.android.ui.model.post.feed.FeedUiIntentListener;
import to.valreza.android.utils.BindingAdaptersKt;

/**
 * Concrete binding built on the FragmentFeedBinding parent, which holds the named views; it also
 * supplies _internalCallbackOnClick as the handler behind mCallback1, the search button listener.
 */
public class FeedFragmentBinding extends FragmentFeedBinding implements ClickListener.ClickHandler {

    /**
     * Null because this layout binds no included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slot in the bindings array.
     * The slot numbers 11 to 15 must match the casts in the three-argument constructor; for
     * example, slot 12 is read back as the Toolbar and slot 14 as the all-feed RecyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 11);
        sViewsWithIds.put(R.id.toolBar, 12);
        sViewsWithIds.put(R.id.toolBarNotificationButton, 13);
        sViewsWithIds.put(R.id.allFeedList, 14);
        sViewsWithIds.put(R.id.subscribedFeedList, 15);
        sViewsWithIds.put(R.id.settingButton, 16);
    }
    // views
    @NonNull
    public final CoordinatorLayout mboundView0;
    /**
     * Image view whose visibility follows viewModel.notificationBadgeVisible (bit 0x10). It is not
     * passed to the parent constructor, so this class keeps the only reference.
     */
    @NonNull
    public final AppCompatImageView mboundView3;
    /**
     * Layout shown or hidden by viewModel.feedTabVisible (bit 0x8); like mboundView3, it is held
     * only here.
     */
    @NonNull
    public final ConstraintLayout mboundView4;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Collects the 17 views (slots 0 to 16) under root, using sViewsWithIds for the id-only ones,
     * and hands the array to the main constructor.
     */
    public FeedFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FeedFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one slot for each observed LiveData at indices 0 to 5.
        // The argument order must match the parent's constructor parameters, because each array
        // slot is cast to the type the parent expects.
        super(bindingComponent, root, 6
            , (RecyclerView) bindings[14]
            , (SwipeRefreshLayout) bindings[7]
            , (TextView) bindings[5]
            , (AppBarLayout) bindings[11]
            , (MaterialButton) bindings[9]
            , (RecyclerView) bindings[15]
            , (SwipeRefreshLayout) bindings[8]
            , (MaterialButton) bindings[16]
            , (TextView) bindings[6]
            , (Toolbar) bindings[12]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[1]
            , (Button) bindings[10]
            );
        // Tags are cleared only after the views have been mapped into the bindings array, so the
        // mapping step can still see them.
        this.allFeedSwipeLayout.setTag(null);
        this.allFeedTab.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.newPostNotice.setTag(null);
        this.subscribedFeedSwipeLayout.setTag(null);
        this.subscriptionFeedTab.setTag(null);
        this.toolBarSearchButton.setTag(null);
        this.toolbarLiveCastButton.setTag(null);
        this.writePostButton.setTag(null);
        // Tags root with this binding so the binding can later be found from its root view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // mCallback1 is created before invalidateAll, so the first pass, which sees the
        // full-rebind bit 0x100, attaches a non-null listener to the search button. invalidateAll
        // also replaces the all-ones field initializer of mDirtyFlags with just 0x100.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the setters and change handlers. Any nonzero bit counts as
        // pending, including 0x80 from setUiIntentListener alone, even though executeBindings
        // updates no view for that bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 is part of every mask tested in executeBindings
                // (0x141, 0x142, 0x144, 0x148, 0x150, 0x160 and the bare 0x100 check), so this one
                // bit forces every value to be recomputed and the click listener to be attached
                // again.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two variable ids this layout declares are accepted. Any other id leaves the
        // binding untouched and returns false, so the caller can tell that the variable does not
        // belong here.
        if (50 == variableId) {
            setViewModel((FeedViewModel) variable);
        }
        else if (13 == variableId) {
            setUiIntentListener((FeedUiIntentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeedViewModel ViewModel) {
        // Only the dirty bit is guarded by the lock; the field itself is written outside it. Bit
        // 0x40 is part of every LiveData mask, so a new view model, or null, makes the next pass
        // re-read and re-register all six LiveData.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // The property change is announced first, then requestRebind schedules executeBindings
        // instead of running it inline.
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setUiIntentListener(@Nullable FeedUiIntentListener IntentListener) {
        // No mask in executeBindings tests bit 0x80. The listener is read from uiIntentListener
        // only at click time, so a new listener takes effect on the next click without any view
        // being touched.
        this.uiIntentListener = IntentListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration in executeBindings: 0 is
        // selectedTab through to 5, which is liveCastButtonVisible. An index outside 0 to 5
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onSelectedTabChange((LiveData<FeedTab>) object, fieldId);
            case 1 :
                return onFloatingWritePostVisibleChange((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onNewPostNoticeVisibleChange((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onFeedTabVisibleChange((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onNotificationBadgeVisibleChange((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onLiveCastVisibleChange((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectedTabChange(LiveData<FeedTab> SelectedTab, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed. Only then is the bit set and true
        // returned, which reports that a rebind is needed; the five handlers below follow the same
        // rule with bits 0x2 to 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFloatingWritePostVisibleChange(LiveData<Boolean> FloatingWritePostVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNewPostNoticeVisibleChange(LiveData<Boolean> NewPostNoticeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFeedTabVisibleChange(LiveData<Boolean> FeedTabVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNotificationBadgeVisibleChange(LiveData<Boolean> NotificationBadgeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLiveCastVisibleChange(LiveData<Boolean> LiveCastVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A change that arrives while the
            // views are being updated then sets fresh bits and schedules another pass instead of
            // being lost, and all work below uses the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0 (which equals View.VISIBLE), false or null. Each one is written to a
        // view only under the same mask that computed it, so a default is never pushed for a
        // property that did not change.
        int allTabSwipeRefresContainerVisibility = 0;
        boolean viewIsAllTab = false;
        int subscribedTabSwipeRefresContainerVisibility = 0;
        boolean viewIsSubscriptionTab = false;
        FeedViewModel viewModel = this.viewModel;
        LiveData<FeedTab> selectedTabLiveData = null;
        FeedTab selectedTab = null;
        LiveData<Boolean> floatingWritePostVisibleLiveData = null;
        Boolean floatingWritePostVisible = null;
        boolean viewIsFloatingWritePostVisible = false;
        int writePostButtonVisibleFloatingWritePostVi = 0;
        LiveData<Boolean> newPostNoticeVisibleLiveData = null;
        Boolean newPostNoticeVisible = null;
        boolean viewIsNewPostNoticeVisible = false;
        int newPostNoticeNewPostNoticeVisibleNewPostN = 0;
        LiveData<Boolean> feedTabVisibleLiveData = null;
        Boolean feedTabVisible = null;
        boolean viewIsFeedTabVisible = false;
        int contentLayoutFeedTabVisibleContentLayoutGo1 = 0;
        LiveData<Boolean> notificationBadgeVisibleLiveData = null;
        Boolean notificationBadgeVisible = null;
        boolean viewIsNotificationBadgeVisible = false;
        int notificationBadgeVisibility = 0;
        LiveData<Boolean> liveCastVisibleLiveData = null;
        Boolean liveCastVisible = null;
        boolean viewIsLiveCastVisible = false;
        int toolbarLiveCastButtonLiveCastVisibleToolb = 0;

        // 0x17f is bits 0 to 6 plus 0x100, that is, every LiveData bit, the view-model bit and
        // full rebind. When only 0x80 (the listener) is set, nothing is recomputed.
        if ((dirtyFlags & 0x17fL) != 0) {
            // 0x141 is selectedTab (0x1), viewModel (0x40) and full rebind (0x100), so the tab is
            // re-read on its own change, when the view model is swapped, or after invalidateAll.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTab
                        selectedTabLiveData = viewModel.getSelectedTab();
                    }
                    // Runs even when the view model is null, so the registration at index 0 always
                    // follows the current view model. Later changes of this LiveData come back
                    // through onFieldChange case 0, which sets 0x1.
                    updateLiveDataRegistration(0, selectedTabLiveData);


                    if (selectedTabLiveData != null) {
                        // read viewModel.selectedTab.getValue()
                        selectedTab = selectedTabLiveData.getValue();
                    }


                    // A null tab, whether from no view model or no value yet, makes both flags
                    // false, so both swipe layouts are GONE and neither tab is selected. With
                    // FeedTab.ALL, allFeedSwipeLayout is VISIBLE and subscribedFeedSwipeLayout is
                    // GONE.
                    viewIsAllTab = selectedTab == FeedTab.ALL;
                    viewIsSubscriptionTab = selectedTab == FeedTab.SUBSCRIPTION;
                    if ((dirtyFlags & 0x141L) != 0) {
                        if (viewIsAllTab) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x141L) != 0) {
                        if (viewIsSubscriptionTab) {
                            dirtyFlags |= 0x400000L;
                        }
                        else {
                            dirtyFlags |= 0x200000L;
                        }
                    }


                    // read viewModel.selectedTab.getValue() == FeedTab.ALL ? View.VISIBLE : View.GONE
                    allTabSwipeRefresContainerVisibility = ((viewIsAllTab) ? (View.VISIBLE) : (View.GONE));
                    // read viewModel.selectedTab.getValue() == FeedTab.SUBSCRIPTION ? View.VISIBLE : View.GONE
                    subscribedTabSwipeRefresContainerVisibility = ((viewIsSubscriptionTab) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x142 is floatingWritePostVisible (0x2), viewModel and full rebind. The remaining
            // blocks repeat the same steps (read, register at their own index, unbox, map to a
            // visibility) for 0x4 at index 2, 0x8 at index 3, 0x10 at index 4 and 0x20 at index 5.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.floatingWritePostVisible
                        floatingWritePostVisibleLiveData = viewModel.isFloatingWritPostButtonVisible();
                    }
                    updateLiveDataRegistration(1, floatingWritePostVisibleLiveData);


                    if (floatingWritePostVisibleLiveData != null) {
                        // read viewModel.floatingWritePostVisible.getValue()
                        floatingWritePostVisible = floatingWritePostVisibleLiveData.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                    // hides the write-post button instead of throwing on unboxing.
                    viewIsFloatingWritePostVisible = ViewDataBinding.safeUnbox(floatingWritePostVisible);
                if((dirtyFlags & 0x142L) != 0) {
                    if(viewIsFloatingWritePostVisible) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    writePostButtonVisibleFloatingWritePostVi = ((viewIsFloatingWritePostVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPostNoticeVisible
                        newPostNoticeVisibleLiveData = viewModel.isNewPostNoticeVisible();
                    }
                    updateLiveDataRegistration(2, newPostNoticeVisibleLiveData);


                    if (newPostNoticeVisibleLiveData != null) {
                        // read viewModel.newPostNoticeVisible.getValue()
                        newPostNoticeVisible = newPostNoticeVisibleLiveData.getValue();
                    }


                    viewIsNewPostNoticeVisible = ViewDataBinding.safeUnbox(newPostNoticeVisible);
                if((dirtyFlags & 0x144L) != 0) {
                    if(viewIsNewPostNoticeVisible) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    newPostNoticeNewPostNoticeVisibleNewPostN = ((viewIsNewPostNoticeVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedTabVisible
                        feedTabVisibleLiveData = viewModel.isFeedTabVisible();
                    }
                    updateLiveDataRegistration(3, feedTabVisibleLiveData);


                    if (feedTabVisibleLiveData != null) {
                        // read viewModel.feedTabVisible.getValue()
                        feedTabVisible = feedTabVisibleLiveData.getValue();
                    }


                    viewIsFeedTabVisible = ViewDataBinding.safeUnbox(feedTabVisible);
                if((dirtyFlags & 0x148L) != 0) {
                    if(viewIsFeedTabVisible) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    contentLayoutFeedTabVisibleContentLayoutGo1 = ((viewIsFeedTabVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notificationBadgeVisible
                        notificationBadgeVisibleLiveData = viewModel.getAlarmEnabled();
                    }
                    updateLiveDataRegistration(4, notificationBadgeVisibleLiveData);


                    if (notificationBadgeVisibleLiveData != null) {
                        // read viewModel.notificationBadgeVisible.getValue()
                        notificationBadgeVisible = notificationBadgeVisibleLiveData.getValue();
                    }


                    viewIsNotificationBadgeVisible = ViewDataBinding.safeUnbox(notificationBadgeVisible);
                if((dirtyFlags & 0x150L) != 0) {
                    if(viewIsNotificationBadgeVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    notificationBadgeVisibility = ((viewIsNotificationBadgeVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    // The live-cast visibility is read from getLiveCastButtonVisible and
                    // registered at index 5, which onFieldChange maps to bit 0x20.
                    if (viewModel != null) {
                        // read viewModel.liveCastButtonVisible
                        liveCastVisibleLiveData = viewModel.isLiveCastButtonVisible();
                    }
                    updateLiveDataRegistration(5, liveCastVisibleLiveData);


                    if (liveCastVisibleLiveData != null) {
                        // read viewModel.liveCastButtonVisible.getValue()
                        liveCastVisible = liveCastVisibleLiveData.getValue();
                    }


                    viewIsLiveCastVisible = ViewDataBinding.safeUnbox(liveCastVisible);
                if((dirtyFlags & 0x160L) != 0) {
                    if(viewIsLiveCastVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    toolbarLiveCastButtonLiveCastVisibleToolb = ((viewIsLiveCastVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // Both swipe layouts and both tab flags share mask 0x141 because all four come from the
        // one selectedTab value.
        if ((dirtyFlags & 0x141L) != 0) {
            this.allFeedSwipeLayout.setVisibility(allTabSwipeRefresContainerVisibility);
            BindingAdaptersKt.setSelectedFlag(this.allFeedTab, viewIsAllTab);
            this.subscribedFeedSwipeLayout.setVisibility(subscribedTabSwipeRefresContainerVisibility);
            BindingAdaptersKt.setSelectedFlag(this.subscriptionFeedTab, viewIsSubscriptionTab);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.mboundView3.setVisibility(notificationBadgeVisibility);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            this.mboundView4.setVisibility(contentLayoutFeedTabVisibleContentLayoutGo1);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.newPostNotice.setVisibility(newPostNoticeNewPostNoticeVisibleNewPostN);
        }
        // The listener object never changes, so it is attached only on a full rebind (0x100), such
        // as the constructor's invalidateAll, and not on every view model or LiveData change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.toolBarSearchButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            this.toolbarLiveCastButton.setVisibility(toolbarLiveCastButtonLiveCastVisibleToolb);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            this.writePostButton.setVisibility(writePostButtonVisibleFloatingWritePostVi);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The listener is read once into a local so the null check and the call see the same
        // value. sourceId is not checked because mCallback1 is the only callback.
        FeedUiIntentListener uiIntentListener = this.uiIntentListener;

        boolean uiIntentListenerJavaLangObjectNull = false;

        uiIntentListenerJavaLangObjectNull = (uiIntentListener) != (null);
        // With a null listener, a click on the search button does nothing.
        if (uiIntentListenerJavaLangObjectNull) {


            uiIntentListener.onSearchButtonClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTab
        flag 1 (0x2L): viewModel.floatingWritePostVisible
        flag 2 (0x4L): viewModel.newPostNoticeVisible
        flag 3 (0x8L): viewModel.feedTabVisible
        flag 4 (0x10L): viewModel.notificationBadgeVisible
        flag 5 (0x20L): viewModel.liveCastButtonVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): uiIntentListener
        flag 8 (0x100L): full rebind
    flag mapping end*/
}
