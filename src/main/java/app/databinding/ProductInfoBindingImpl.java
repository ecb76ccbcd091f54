/*
 * Keeps a store product screen's views in step with two boolean LiveData values from
 * StoreProductInfoViewModel: whether the product is accessible and whether it is loading. Setting
 * the view model, or a change in either LiveData, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, reads only the values whose bits are
 * set, and applies View visibility. Bit 0x1 is the accessibility LiveData, 0x2 the loading
 * LiveData, 0x4 a new view model and 0x8 a full invalidation. Every read and write of mDirtyFlags
 * goes through synchronized(this), so a flag change and a bind never interleave on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

/**
 * Concrete binding: its constructor maps the inflated layout once, hands each view to the
 * StoreProductInfoBinding constructor, and then schedules a first full bind.
 */
public class ProductInfoBindingImpl extends StoreProductInfoBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps layout view ids to slots 9 to 44 of the bindings array. Slots 0 to 8 hold the root
        // and the views located by their binding tags, so every slot index must stay below the 45
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbarTitle, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.coverImageLayout, 12);
        sViewsWithIds.put(R.id.coverImageViewPager, 13);
        sViewsWithIds.put(R.id.coverImageCertification, 14);
        sViewsWithIds.put(R.id.certifyIcon, 15);
        sViewsWithIds.put(R.id.certifyText, 16);
        sViewsWithIds.put(R.id.coverImagePagerIndicator, 17);
        sViewsWithIds.put(R.id.productTitleLayout, 18);
        sViewsWithIds.put(R.id.productTitle, 19);
        sViewsWithIds.put(R.id.productShareLink, 20);
        sViewsWithIds.put(R.id.productCreatorProfileImage, 21);
        sViewsWithIds.put(R.id.productCreatorName, 22);
        sViewsWithIds.put(R.id.ratedBadgeLayout, 23);
        sViewsWithIds.put(R.id.ratedStarLayout, 24);
        sViewsWithIds.put(R.id.ratedStarIcon, 25);
        sViewsWithIds.put(R.id.ratedStarText, 26);
        sViewsWithIds.put(R.id.productBadgeLayout, 27);
        sViewsWithIds.put(R.id.dividerInfo, 28);
        sViewsWithIds.put(R.id.productInfoModelLabel, 29);
        sViewsWithIds.put(R.id.productInfoModelList, 30);
        sViewsWithIds.put(R.id.productInfoCompoLabel, 31);
        sViewsWithIds.put(R.id.productInfoCompo, 32);
        sViewsWithIds.put(R.id.productInfoAccessMemLabel, 33);
        sViewsWithIds.put(R.id.productInfoMembershipList, 34);
        sViewsWithIds.put(R.id.productInfoMembershipFreeText, 35);
        sViewsWithIds.put(R.id.dividerRating, 36);
        sViewsWithIds.put(R.id.myRatingLabel, 37);
        sViewsWithIds.put(R.id.myRatingBar, 38);
        sViewsWithIds.put(R.id.productDescriptionLayout, 39);
        sViewsWithIds.put(R.id.dividerDescription, 40);
        sViewsWithIds.put(R.id.productDescriptionTitle, 41);
        sViewsWithIds.put(R.id.productDescriptionText, 42);
        sViewsWithIds.put(R.id.productButtonLayout, 43);
        sViewsWithIds.put(R.id.dividerButton, 44);
    }
    /**
     * Taken from slot 0 of the bindings array and cast to ConstraintLayout, so the layout's root
     * view must be that type.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public ProductInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 45-slot array, one slot per view index;
        // a new view id mapped above 44 would need that size raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    public ProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the accessibility LiveData at slot 0 and
        // the loading LiveData at slot 1, matching onFieldChange and updateLiveDataRegistration.
        // Each following argument is one array slot cast to the type the base constructor expects,
        // so their order must match that constructor exactly.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator) bindings[17]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[36]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.whinc.widget.ratingbar.RatingBar) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // These views carry binding tags in the layout; once mapBindings has found them, the tags
        // are cleared.
        this.authorName.setTag(null);
        this.goProductButton.setTag(null);
        this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productCreatorNameLayout.setTag(null);
        this.productInfoLayout.setTag(null);
        this.productPrice.setTag(null);
        this.productRatingLayout.setTag(null);
        this.purchaseButton.setTag(null);
        this.scrollView.setTag(null);
        // Records this binding on the root view. invalidateAll then makes the first
        // executeBindings apply every visibility, since no real change has happened yet.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 on its own already passes every mask (0xf,
                // 0xd, 0xe) that executeBindings checks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50, the same id notifyPropertyChanged uses in setViewModel, is
        // accepted. Any other id leaves state unchanged and returns false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.store.StoreProductInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.store.StoreProductInfoViewModel ViewModel) {
        // The field is written before bit 0x4 is set, so the bind that bit triggers reads the new
        // model. Both LiveData blocks test 0x4, so a new or null model re-registers both
        // observers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onVmIsAccessibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onVmLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onVmIsAccessibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsAccessible, int fieldId) {
        // Only fieldId 0, a change in the LiveData's value, marks bit 0x1. Returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVmLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmLoading, int fieldId) {
        // Same rule for the loading LiveData, using bit 0x2.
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
        // Flags are copied and cleared inside the lock. A change that lands during this pass sets
        // a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsAccessible = null;
        int vmIsAccessibleGetValueViewGONEViewVISIBLE = 0;
        int vmIsAccessibleGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLoading = null;
        int vmLoadingGetValueViewGONEViewVISIBLE = 0;
        java.lang.Boolean vmLoadingGetValue = null;
        java.lang.Boolean vmIsAccessibleGetValue = null;
        to.valreza.android.ui.store.StoreProductInfoViewModel viewModel = mViewModel;
        boolean vmIsAccessibleGetValueBoolean = false;
        boolean vmLoadingGetValueBoolean = false;

        // 0xf covers every input bit; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so accessibility is re-read when its LiveData changed, the model
            // changed or everything was invalidated. A pure loading change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isAccessible
                        vmIsAccessible = viewModel.getAccessibleLive();
                    }
                    // Registering on each pass moves the observer to the current model's LiveData.
                    // With a null model the slot gets null, and the value below falls back to
                    // false.
                    updateLiveDataRegistration(0, vmIsAccessible);

                    if (vmIsAccessible != null) {
                        // read viewModel.isAccessible.getValue()
                        vmIsAccessibleGetValue = vmIsAccessible.getValue();
                    }


                    // a missing value counts as false
                    vmIsAccessibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAccessibleGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmIsAccessibleGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isAccessible.getValue() ? View.GONE : View.VISIBLE
                    vmIsAccessibleGetValueViewGONEViewVISIBLE = ((vmIsAccessibleGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isAccessible.getValue() ? View.VISIBLE : View.GONE
                    vmIsAccessibleGetValueViewVISIBLEViewGONE = ((vmIsAccessibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is 0x2|0x4|0x8, so an accessibility-only change (0x1) leaves the loading
                // observer and scrollView untouched.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            vmLoading = viewModel.getLoadingLive();
                        }
                        updateLiveDataRegistration(1, vmLoading);

                        if (vmLoading != null) {
                            // read viewModel.loading.getValue()
                            vmLoadingGetValue = vmLoading.getValue();
                        }
                        // A null loading value counts as false, so with no model the scrollView
                        // stays VISIBLE.
                        vmLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingGetValue);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(vmLoadingGetValueBoolean) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read viewModel.loading.getValue() ? View.GONE : View.VISIBLE
                        vmLoadingGetValueViewGONEViewVISIBLE = ((vmLoadingGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Example: accessible true makes authorName, productInfoLayout, productPrice and
        // purchaseButton GONE and makes goProductButton, productCreatorNameLayout and
        // productRatingLayout VISIBLE. False, a null value or a null model swaps the two groups.
        if ((dirtyFlags & 0xdL) != 0) {

            this.authorName.setVisibility(vmIsAccessibleGetValueViewGONEViewVISIBLE);
            this.goProductButton.setVisibility(vmIsAccessibleGetValueViewVISIBLEViewGONE);
            this.productCreatorNameLayout.setVisibility(vmIsAccessibleGetValueViewVISIBLEViewGONE);
            this.productInfoLayout.setVisibility(vmIsAccessibleGetValueViewGONEViewVISIBLE);
            this.productPrice.setVisibility(vmIsAccessibleGetValueViewGONEViewVISIBLE);
            this.productRatingLayout.setVisibility(vmIsAccessibleGetValueViewVISIBLEViewGONE);
            this.purchaseButton.setVisibility(vmIsAccessibleGetValueViewGONEViewVISIBLE);
        }
        // Loading true hides the scrollView. For example, flags 0x2 with value true set it GONE
        // while the 0xd block above is skipped.
        if ((dirtyFlags & 0xeL) != 0) {

            this.scrollView.setVisibility(vmLoadingGetValueViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = -1L;
}
