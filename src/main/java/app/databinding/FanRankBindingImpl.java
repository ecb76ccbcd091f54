/*
 * Keeps the fan-rank screen's two tab and pager pairs in step with the view model's selected tab.
 * Setting the view model, or a change signalled on its selectedTab flow, sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock, reads
 * the current tab, re-registers the flow observer, and shows either the User pair or the MisaTo
 * pair. The constructor marks everything dirty, so the first pass always runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import gun0912.tedimagepicker.binding.DataBindingconversionKt;

import to.valreza.android.R;
import to.valreza.android.ui.fanRank.FanRankViewModel;
import to.valreza.android.ui.fanRank.RankWithMisaToSelectedTab;

public class FanRankBindingImpl extends ProfileFanRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slots 0 to 4 are not listed; they hold the
        // root and the four views whose visibility is bound, and the constructor clears their tags
        // after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_fan_rank_toolbar, 5);
        sViewsWithIds.put(R.id.cvTopPagerTab, 6);
        sViewsWithIds.put(R.id.profile_background, 7);
        sViewsWithIds.put(R.id.profile_image, 8);
        sViewsWithIds.put(R.id.profile_displayname_text, 9);
        sViewsWithIds.put(R.id.profile_username_text, 10);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Starts at -1, so every bit is set until invalidateAll narrows it to 0x4. Bit 0x1 means
     * selectedTab changed, 0x2 means the view model was replaced, and 0x4 means a full refresh; it
     * is read and written only under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FanRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index used in sViewsWithIds and
        // in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FanRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: one observed field, selectedTab, tracked as local field 0.
        // The cast order must match the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabLayout.setTag(null);
        this.misaToTabLayout.setTag(null);
        this.viewPager.setTag(null);
        this.misaToViewPager.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even if no view model is ever set; with a null model
        // the tab is null, so all four views get toVisibility(false).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits; 0x4 alone is enough, because
                // the 0x7 mask in executeBindings covers it.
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
        // 50 is the variable id of the view model
        if (50 == variableId) {
            // A variable of another type throws ClassCastException here rather than returning
            // false.
            setFanRankViewModel((to.valreza.android.ui.fanRank.FanRankViewModel) variable);
        }
        else {
            // false tells the caller that this layout has no variable with that ID.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFanRankViewModel(@Nullable to.valreza.android.ui.fanRank.FanRankViewModel FanRankViewModel) {
        this.fanRankViewModel = FanRankViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        // This only schedules the update; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selectedTab flow registered in executeBindings; any other ID is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTab((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.fanRank.RankWithMisaToSelectedTab>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedTab(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.fanRank.RankWithMisaToSelectedTab> ViewModelSelectedTab, int fieldId) {
        // Only fieldId 0 counts as a change; returning true is what makes the caller schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared under the lock, so a change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.selectedTab != null
        boolean viewModelSelectedTabJavaLangObjectNull = false;
        // viewModel.selectedTab.value == RankWithMisaToSelectedTab.MisaTo
        boolean viewModelSelectedTabSelectedTabTypeViewModelSelectedTabSelectedTabParent = false;
        // viewModel.selectedTab.value
        RankWithMisaToSelectedTab viewModelSelectedTabSelectedTabType = null;
        // viewModel
        FanRankViewModel viewModel = fanRankViewModel;
        // viewModel.selectedTab
        kotlinx.coroutines.flow.StateFlow<RankWithMisaToSelectedTab> viewModelSelectedTab = null;
        // viewModel.selectedTab.value == RankWithMisaToSelectedTab.User
        boolean viewModelSelectedTabSelectedTabTypeViewModelSelectedTabSelectedTabParent1 = false;

        // 0x7 covers every dirty source, so any change recomputes both booleans.
        if ((dirtyFlags & 0x7L) != 0) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSelectedTab = viewModel.getSelectedTab();
            }
            // Runs even when viewModelSelectedTab is null, so local field 0 is re-pointed at the
            // current flow, or at nothing, whenever the model changes.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSelectedTab);

            viewModelSelectedTabJavaLangObjectNull = (viewModelSelectedTab) != (null);
            if (viewModelSelectedTabJavaLangObjectNull) {
                viewModelSelectedTabSelectedTabType = viewModelSelectedTab.getValue();
            }

            // Example: a value of MisaTo gives true here and false on the next line, so only the
            // MisaTo pair is passed true; a null value gives false for both.
            viewModelSelectedTabSelectedTabTypeViewModelSelectedTabSelectedTabParent = (viewModelSelectedTabSelectedTabType) == (RankWithMisaToSelectedTab.MisaTo);
            viewModelSelectedTabSelectedTabTypeViewModelSelectedTabSelectedTabParent1 = (viewModelSelectedTabSelectedTabType) == (RankWithMisaToSelectedTab.User);

            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedTabSelectedTabTypeViewModelSelectedTabSelectedTabParent) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSelectedTabSelectedTabTypeViewModelSelectedTabSelectedTabParent1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The User pair follows the User comparison and the MisaTo pair follows the MisaTo
            // one; all four are set in one block, so both views of a pair always agree after a
            // pass.
            this.tabLayout.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(viewModelSelectedTabSelectedTabTypeViewModelSelectedTabSelectedTabParent1));
            this.misaToTabLayout.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(viewModelSelectedTabSelectedTabTypeViewModelSelectedTabSelectedTabParent));
            this.viewPager.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(viewModelSelectedTabSelectedTabTypeViewModelSelectedTabSelectedTabParent1));
            this.misaToViewPager.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(viewModelSelectedTabSelectedTabTypeViewModelSelectedTabSelectedTabParent));
        }
    }
}
