/*
 * Drives the subscriber list screen from a SubscriberListViewModel. Two tab labels take
 * expiredTitle and notExpiredTitle, and an empty-list text takes its visibility from isListEmpty
 * and its message from the tab held in selectedTab. The four LiveData values are observed through
 * slots 0 to 3, whose handlers set dirty bits 0x1, 0x2, 0x4 and 0x8. setViewModel sets 0x10 and
 * invalidateAll sets 0x20. executeBindings takes and clears the bits, then rereads and
 * re-registers only the LiveData whose own, view-model or full-refresh bit is set, and writes only
 * the views those values feed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.subscription.SubscriberListTab;
import to.valreza.android.ui.subscription.SubscriberListViewModel;

public class SubscriberListBinding extends ActivitySubscriberListBinding  {



    @Nullable
    public static final  ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final  SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id and stored at fixed indexes: toolbar at
        // 4, swipeLayout at 5, subscriberList at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.swipeLayout, 5);
        sViewsWithIds.put(R.id.subscriberList, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout root;
    public long mDirtyFlags = -1;
    public SubscriberListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array holds 7 entries: the root LinearLayout at 0, the three text views at
        // 1 to 3, and the id-only views at 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SubscriberListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four updateLiveDataRegistration
        // indexes used in executeBindings.
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
        this.emptyText.setTag(null);
        this.expiredTab.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.notExpiredTab.setTag(null);
        // After the view tags are cleared, setRootTag ties this binding to the root and
        // invalidateAll schedules the first complete bind.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 alone gives a full pass because every mask tested in executeBindings (0x31,
            // 0x32, 0x34, 0x38) includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so each cast
        // matches the LiveData type registered in that slot; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTab((androidx.lifecycle.LiveData<to.valreza.android.ui.subscription.SubscriberListTab>) object, fieldId);
            case 1 :
                return onChangeViewModelIsListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelExpiredTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNotExpiredTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedTab(androidx.lifecycle.LiveData<to.valreza.android.ui.subscription.SubscriberListTab> ViewModelSelectedTab, int fieldId) {
        // Only fieldId 0 counts as a change; returning true lets the base class schedule a rebind,
        // and bit 0x1 limits that pass to the work keyed on the selected tab.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsListEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsListEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelExpiredTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelExpiredTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelNotExpiredTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelNotExpiredTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted and routed to setViewModel; other ids return false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.subscription.SubscriberListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.subscription.SubscriberListViewModel ViewModel) {
        // Bit 0x10 is part of every mask, so a new view model, or null, makes every LiveData be
        // reread and re-registered against it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes arriving mid-pass set new bits and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsListEmptySafeUnbox = false;
        int viewModelIsListEmptyViewVISIBLEViewGONE = 0;
        SubscriberListViewModel viewModel = this.viewModel;
        String viewModelNotExpiredTitleGetValue = null;
        Boolean viewModelIsListEmptyGetValue = null;
        LiveData<SubscriberListTab> viewModelSelectedTab = null;
        String viewModelExpiredTitleGetValue = null;
        LiveData<Boolean> viewModelIsListEmpty = null;
        SubscriberListTab viewModelSelectedTabGetValue = null;
        LiveData<String> viewModelNotExpiredTitle = null;
        String emptyTextResourcesGetString = null;
        boolean viewModelSelectedTabGetValueEnumNotExpired = false;
        LiveData<String> viewModelExpiredTitle = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the selected tab's bit with the view-model and full-refresh bits.
            // Example: a tab change alone gives flags 0x1, so only this block and the message
            // write below run, leaving tab labels and visibility untouched.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedTab
                        viewModelSelectedTab = viewModel.getTab();
                    }
                    // Registering here moves the slot 0 observer to the current view model's
                    // LiveData; with a null view model null is passed and the slot's previous
                    // observer is dropped.
                    updateLiveDataRegistration(0, viewModelSelectedTab);


                    // A null LiveData or value leaves the tab null, which is unequal to
                    // NOT_EXPIRED, so subs_empty_expired_subscriber_list is chosen; only
                    // NOT_EXPIRED selects subs_empty_subscriber_list.
                    if (viewModelSelectedTab != null) {
                        // read viewModel.selectedTab.getValue()
                        viewModelSelectedTabGetValue = viewModelSelectedTab.getValue();
                    }


                    // read viewModel.selectedTab.getValue() == SubscriberListTab.NOT_EXPIRED
                    viewModelSelectedTabGetValueEnumNotExpired = (viewModelSelectedTabGetValue) == (SubscriberListTab.NOT_EXPIRED);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelSelectedTabGetValueEnumNotExpired) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read emptyText.getResources().getString(viewModel.selectedTab.getValue() == SubscriberListTab.NOT_EXPIRED ? R.string.subs_empty_subscriber_list : R.string.subs_empty_expired_subscriber_list)
                    emptyTextResourcesGetString = emptyText.getResources().getString(viewModelSelectedTabGetValueEnumNotExpired ? R.string.subs_empty_subscriber_list : R.string.subs_empty_expired_subscriber_list);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isListEmpty
                        viewModelIsListEmpty = viewModel.isListEmpty();
                    }
                    updateLiveDataRegistration(1, viewModelIsListEmpty);


                    // safeUnbox turns a null Boolean into false, so an unset isListEmpty hides the
                    // empty text with GONE; only true shows it.
                    if (viewModelIsListEmpty != null) {
                        // read viewModel.isListEmpty.getValue()
                        viewModelIsListEmptyGetValue = viewModelIsListEmpty.getValue();
                    }


                    // read safeUnbox(viewModel.isListEmpty.getValue())
                    viewModelIsListEmptySafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsListEmptyGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsListEmptySafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(viewModel.isListEmpty.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsListEmptyViewVISIBLEViewGONE = ((viewModelIsListEmptySafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The expired tab title is reread when bit 0x4, 0x10 or 0x20 is set; a null view model
            // or value leaves the text null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.expiredTitle
                        viewModelExpiredTitle = viewModel.getExpiredTabTitle();
                    }
                    updateLiveDataRegistration(2, viewModelExpiredTitle);


                    if (viewModelExpiredTitle != null) {
                        // read viewModel.expiredTitle.getValue()
                        viewModelExpiredTitleGetValue = viewModelExpiredTitle.getValue();
                    }
            }
            // Same for the not-expired title under bit 0x8, 0x10 or 0x20.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notExpiredTitle
                        viewModelNotExpiredTitle = viewModel.getNotExpiredTabTitle();
                    }
                    updateLiveDataRegistration(3, viewModelNotExpiredTitle);


                    if (viewModelNotExpiredTitle != null) {
                        // read viewModel.notExpiredTitle.getValue()
                        viewModelNotExpiredTitleGetValue = viewModelNotExpiredTitle.getValue();
                    }
            }
        }
        // Writes use the same masks as the reads, so each view changes only when a value it
        // depends on was recomputed. Example: flags 0x2 updates only emptyText's visibility.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, emptyTextResourcesGetString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.emptyText.setVisibility(viewModelIsListEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.expiredTab, viewModelExpiredTitleGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.notExpiredTab, viewModelNotExpiredTitleGetValue);
        }
    }
}
