/*
 * Binds the subscription list screen to SubscriptionListViewModel. setViewModel stores the model
 * and requests a rebind, and executeBindings reads five LiveData values to set the empty-list
 * message, the two tab titles, the toolbar title and the visibility of toolbar2. Each LiveData is
 * registered in its own local field slot, 0 to 4, so a change arrives in onFieldChange and sets
 * the matching dirty bit: 1, 2, 4, 8 or 16. Bit 32 marks a new view model and bit 64 a full
 * invalidation. Every mask includes both of these bits, so either one recomputes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import to.valreza.android.R;
import to.valreza.android.ui.subscription.SubscriptionListTab;
import to.valreza.android.ui.subscription.SubscriptionListViewModel;

public class SubscriptionListBindingImpl extends SubscriptionListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayoutCompat toolbar2;

    @NonNull
    public final TextView title;
    // Bits marking which bound values must be rebound in executeBindings().
    public long mDirtyFlags = -1L;

    public SubscriptionListBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Uses nine view slots. The toolbar, swipe layout and list are found by ID through
        // sViewsWithIds, and the rest by layout binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, sIncludes, sViewsWithIds));
    }

    public SubscriptionListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // 5 is the number of LiveData observer slots, matching the five updateLiveDataRegistration
        // calls. The views in slots 2, 3, 5, 6, 7 and 8 are handed to the parent binding.
        super(component, root, 5, (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2],
                (RecyclerView) bindings[8], (SwipeRefreshLayout) bindings[7], (Toolbar) bindings[6]);

        emptyText.setTag(null);
        expiredTab.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        title = (TextView) bindings[1];
        title.setTag(null);

        toolbar2 = (LinearLayoutCompat) bindings[4];
        toolbar2.setTag(null);
        notExpiredTab.setTag(null);
        setRootTag(root);
        // Overwrites the initial all-ones flags with 64, which every mask below includes, so the
        // first pass binds all views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SubscriptionListViewModel vm = this.viewModel;
        String emptyTextGetResourcesGetStringVmSelectedTabGetValueNotExpiredR$stringSubs_empty_subscriber_listR$stringSubs_empty_expired_subscriber_list = null;
        String vmExpiredTabTitleGetValue = null;
        String vmNotExpiredTabTitleGetValue = null;
        String vmToolbarTitleGetValue = null;
        int vmIsSubscriptionManagementWebOnlyInfoVisibleBooleanViewVISIBLEViewGONE = 0;

        // 0x61 combines bit 1 (selected tab), bit 32 (new view model) and bit 64 (full
        // invalidation).
        long vmSelectedTab_and97 = dirtyFlags & 0x61L;
        if (vmSelectedTab_and97 != 0L) {
            LiveData<SubscriptionListTab> vmSelectedTab = null;
            if (vm != null) {
                vmSelectedTab = vm.getTab();
            }

            boolean notExpired = false;
            // Ties the current selected-tab LiveData to local field 0, so its later changes reach
            // onFieldChange case 0 and set bit 1.
            this.updateLiveDataRegistration(0, vmSelectedTab);
            SubscriptionListTab vmSelectedTabGetValue = null;
            if (vmSelectedTab != null) {
                vmSelectedTabGetValue = vmSelectedTab.getValue();
            }

            // A null model, a null LiveData or an unset value all count as not NOT_EXPIRED. For
            // example, with the value EXPIRED, notExpired is false and the empty text uses
            // subs_empty_expired_subscriber_list.
            notExpired = vmSelectedTabGetValue == SubscriptionListTab.NOT_EXPIRED;
            if (vmSelectedTab_and97 != 0L) {
                if (notExpired) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            emptyTextGetResourcesGetStringVmSelectedTabGetValueNotExpiredR$stringSubs_empty_subscriber_listR$stringSubs_empty_expired_subscriber_list = this.emptyText.getResources().getString(notExpired ? R.string.subs_empty_subscriber_list : R.string.subs_empty_expired_subscriber_list);
        }

        long vmIsSubscriptionManagementWebOnlyInfoVisible_and98 = dirtyFlags & 0x62L;
        if (vmIsSubscriptionManagementWebOnlyInfoVisible_and98 != 0L) {
            LiveData<Boolean> vmIsSubscriptionManagementWebOnlyInfoVisible = null;
            if (vm != null) {
                vmIsSubscriptionManagementWebOnlyInfoVisible = vm.getWebOnlyInfoVisible();
            }

            this.updateLiveDataRegistration(1, vmIsSubscriptionManagementWebOnlyInfoVisible);
            boolean vmIsSubscriptionManagementWebOnlyInfoVisibleBoolean = false;
            if (vmIsSubscriptionManagementWebOnlyInfoVisible != null) {
                // safeUnbox maps a null Boolean to false, so with no value the toolbar2 container
                // is set to GONE.
                vmIsSubscriptionManagementWebOnlyInfoVisibleBoolean = ViewDataBinding.safeUnbox(vmIsSubscriptionManagementWebOnlyInfoVisible.getValue());
            }

            if (vmIsSubscriptionManagementWebOnlyInfoVisible_and98 != 0L) {
                if (vmIsSubscriptionManagementWebOnlyInfoVisibleBoolean) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            vmIsSubscriptionManagementWebOnlyInfoVisibleBooleanViewVISIBLEViewGONE = vmIsSubscriptionManagementWebOnlyInfoVisibleBoolean ? View.VISIBLE : View.GONE;
        }

        // 0x64 covers the toolbar title (4), a new model (32) and a full invalidation (64). 0x68
        // and 0x70 do the same for the expired (8) and not-expired (16) tab titles.
        if ((dirtyFlags & 0x64L) != 0L) {
            LiveData<String> vmToolbarTitle = null;
            if (vm != null) {
                vmToolbarTitle = vm.getToolbarTitle();
            }

            this.updateLiveDataRegistration(2, vmToolbarTitle);
            if (vmToolbarTitle != null) {
                vmToolbarTitleGetValue = vmToolbarTitle.getValue();
            }
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            LiveData<String> vmExpiredTabTitle = null;
            if (vm != null) {
                vmExpiredTabTitle = vm.getExpiredTabTitle();
            }

            this.updateLiveDataRegistration(3, vmExpiredTabTitle);
            if (vmExpiredTabTitle != null) {
                vmExpiredTabTitleGetValue = vmExpiredTabTitle.getValue();
            }
        }

        if ((dirtyFlags & 0x70L) != 0L) {
            LiveData<String> vmNotExpiredTabTitle = null;
            if (vm != null) {
                vmNotExpiredTabTitle = vm.getNotExpiredTabTitle();
            }

            this.updateLiveDataRegistration(4, vmNotExpiredTabTitle);
            if (vmNotExpiredTabTitle != null) {
                vmNotExpiredTabTitleGetValue = vmNotExpiredTabTitle.getValue();
            }
        }

        // Every value is computed before any view is written, and each write uses the same mask as
        // its computation. A view is therefore written only when its value was recomputed in this
        // pass; otherwise it keeps its current content.
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.emptyText, emptyTextGetResourcesGetStringVmSelectedTabGetValueNotExpiredR$stringSubs_empty_subscriber_listR$stringSubs_empty_expired_subscriber_list);
        }

        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.expiredTab, vmExpiredTabTitleGetValue);
        }

        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.title, vmToolbarTitleGetValue);
        }

        if ((dirtyFlags & 0x62L) != 0L) {
            this.toolbar2.setVisibility(vmIsSubscriptionManagementWebOnlyInfoVisibleBooleanViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(this.notExpiredTab, vmNotExpiredTabTitleGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops other pending bits, but since 64 is in every mask,
            // all values are still recomputed.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slot numbers passed to updateLiveDataRegistration. A slot outside 0
        // to 4 returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeVmSelectedTab((androidx.lifecycle.LiveData<SubscriptionListTab>) object, fieldId);
            case 1:
                return this.onChangeVmIsSubscriptionManagementWebOnlyInfoVisible((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 2:
                return this.onChangeVmToolbarTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3:
                return this.onChangeVmExpiredTabTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4:
                return this.onChangeVmNotExpiredTabTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeVmSelectedTab(LiveData<SubscriptionListTab> vmSelectedTab, int fieldId) {
        // Only a fieldId of 0 sets the bit and returns true; any other field id is ignored. The
        // four handlers below follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmIsSubscriptionManagementWebOnlyInfoVisible(LiveData<Boolean> vmIsSubscriptionManagementWebOnlyInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmToolbarTitle(LiveData<String> vmToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmExpiredTabTitle(LiveData<String> vmExpiredTabTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeVmNotExpiredTabTitle(LiveData<String> vmNotExpiredTabTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is accepted, for the view model; any other id returns false.
        if (50 == variableId) {
            this.setViewModel((SubscriptionListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SubscriptionListViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 32 is in every mask, so a new model makes the next pass re-read and re-register
            // all five LiveData values.
            this.mDirtyFlags |= 32L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 6, 7 and 8 match the toolbar, swipe layout and list casts passed to the parent
        // constructor.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.swipeLayout, 7);
        sViewsWithIds.put(R.id.subscriptionList, 8);
    }
}
