/*
 * Binds a membership plan list item to a PostListMembershipPlanListUserItem. The constructor finds
 * 22 views, and setItem marks a dirty bit and requests a rebind. executeBindings then reads the
 * item's popular-badge flag and shows or hides the badge. No field of the item is observed, so a
 * change inside the item shows up only after setItem is called again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

/**
 * The parent class declares the view fields and the item field that this subclass assigns and
 * reads; this class adds the flag tracking and the badge binding.
 */
public class MembershipPlanListItemBinding extends PostMembershipPlanItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to a slot from 2 to 21 in the bindings array; those slots are cast to
     * view types in the parent constructor call.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.planTitle, 2);
        sViewsWithIds.put(R.id.optionsButton, 3);
        sViewsWithIds.put(R.id.priceLayout, 4);
        sViewsWithIds.put(R.id.planPriceText, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.buttonsLayout, 7);
        sViewsWithIds.put(R.id.moreButton, 8);
        sViewsWithIds.put(R.id.translateButton, 9);
        sViewsWithIds.put(R.id.translating, 10);
        sViewsWithIds.put(R.id.translated, 11);
        sViewsWithIds.put(R.id.descriptionTranslated, 12);
        sViewsWithIds.put(R.id.benefitList, 13);
        sViewsWithIds.put(R.id.chatBenefitLayout, 14);
        sViewsWithIds.put(R.id.chatBenefitText, 15);
        sViewsWithIds.put(R.id.postAccessBenefitText, 16);
        sViewsWithIds.put(R.id.subscribeButton, 17);
        sViewsWithIds.put(R.id.subscribeAgainButton, 18);
        sViewsWithIds.put(R.id.scheduledRenewalDate, 19);
        sViewsWithIds.put(R.id.subscribedButton, 20);
        sViewsWithIds.put(R.id.disabledLayout, 21);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MembershipPlanListItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 22 slots: slot 0 is the root, slot 1 is the popular badge, found without an
        // entry in sViewsWithIds, and slots 2 to 21 come from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public MembershipPlanListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding tracks no observable fields, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (to.valreza.android.ui.common.LayoutedTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (android.view.View) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (com.google.android.material.button.MaterialButton) bindings[18]
                , (com.google.android.material.button.MaterialButton) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout used to locate the root and the badge, so no binding marker
        // is left on them.
        this.mboundView0.setTag(null);
        this.popularBadge.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit, so the
        // badge is bound once before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit and falls inside the 0x3 mask that executeBindings
            // checks.
            mDirtyFlags = 0x2L;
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
        // Returns false for any id other than the item variable, so callers can tell the variable
        // was not applied.
        boolean variableSet = true;
        // 20 is the variable id of item
        if (20 == variableId) {
            setItem((to.valreza.android.model.PostListMembershipPlanListUserItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable to.valreza.android.model.PostListMembershipPlanListUserItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x1 marks a new item; together with 0x2 it makes up the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the item changed, then schedules executeBindings
        // rather than binding right away.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every field change returns false and never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setItem call during the pass sets a
        // fresh bit and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIsPopularBadgeVisibleViewVISIBLEViewGONE = 0;
        boolean itemIsPopularBadgeVisible = false;
        to.valreza.android.model.PostListMembershipPlanListUserItem item = this.item;

        // The outer and inner checks use the same mask, so either a new item or a full refresh
        // leads to one read of the badge flag.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the flag keeps its default false, so the badge ends up GONE.
                // Example: a full refresh before setItem gives flags 0x2, the item is null, and
                // the badge is hidden.
                if (item != null) {
                    // read item.isPopularBadgeVisible
                    itemIsPopularBadgeVisible = item.isPopularBadgeVisible();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemIsPopularBadgeVisible) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }


                // read item.isPopularBadgeVisible ? View.VISIBLE : View.GONE
                itemIsPopularBadgeVisibleViewVISIBLEViewGONE = ((itemIsPopularBadgeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Applied only under the same 0x3 mask, so a pass with no item change leaves the badge
            // as it was.
            this.popularBadge.setVisibility(itemIsPopularBadgeVisibleViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isPopularBadgeVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.isPopularBadgeVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
