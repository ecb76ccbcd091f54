/*
 * Binds a PostListMembershipPlanListOwnerItem to the owner's membership plan row. The only value
 * it drives is popularBadge's visibility, taken from item.isPopularBadgeVisible(). setItem sets
 * bit 0 and invalidateAll sets bit 1 of mDirtyFlags, and executeBindings takes and clears those
 * bits, then updates the badge when either is set. The other views are passed to
 * MembershipPlanListOwnerBinding and are not updated here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.model.PostListMembershipPlanListOwnerItem;

public class PostListMembershipPlanListOwnerItemBinding extends MembershipPlanListOwnerBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps fourteen view ids to array slots 2 to 15; slots 0 and 1 have no entry here.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.optionsButton, 3);
        sViewsWithIds.put(R.id.subscribersCount, 4);
        sViewsWithIds.put(R.id.planTitle, 5);
        sViewsWithIds.put(R.id.priceLayout, 6);
        sViewsWithIds.put(R.id.planPriceText, 7);
        sViewsWithIds.put(R.id.description, 8);
        sViewsWithIds.put(R.id.moreButton, 9);
        sViewsWithIds.put(R.id.benefitList, 10);
        sViewsWithIds.put(R.id.chatBenefitLayout, 11);
        sViewsWithIds.put(R.id.chatBenefitText, 12);
        sViewsWithIds.put(R.id.postPlanOnlyBenefitText, 13);
        sViewsWithIds.put(R.id.postAccessBenefitText, 14);
        sViewsWithIds.put(R.id.disabledLayout, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The 16 slots cover indices 0 to 15, the highest index used in sViewsWithIds and in the cast
     * list below.
     */
    public PostListMembershipPlanListOwnerItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public PostListMembershipPlanListOwnerItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                                       @NonNull View root,
                                                       @NonNull Object[] bindings) {
        // A local field count of 0 means nothing observable is registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (to.valreza.android.ui.common.LayoutedTextView) bindings[8]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.popularBadge.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with bit 1, so the first pass sets the badge from
        // the current item, or hides it while no item is set.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it, so a pending bit 0 is dropped. Nothing is lost, because
     * mask 0x3 in executeBindings also matches bit 1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; executeBindings resets the field to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 20 is routed to setItem, and any other id returns false. A value of another
     * type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setItem((PostListMembershipPlanListOwnerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0 under the lock, calls notifyPropertyChanged(20), then requests a
     * rebind. The item is read only during a pass, so a later change inside the same object does
     * not reach the badge until setItem or invalidateAll runs again.
     */
    @Override
    public void setItem(@androidx.annotation.Nullable PostListMembershipPlanListOwnerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * No fields are observed, so no field change can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock. A setItem arriving during the pass then sets a
     * fresh bit and is handled by the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostListMembershipPlanListOwnerItem item = mItem;
        int itemIsPopularBadgeViewVISIBLEViewGONE = 0;

        // Mask 0x3 is bit 0 (new item) plus bit 1 (invalidateAll). A null item leaves the flag
        // false, so the badge gets GONE. An item whose isPopularBadgeVisible() returns true gives
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean itemIsPopularBadgeVisible = false;
                if (item != null) {
                    // read item.isPopularBadgeVisible
                    itemIsPopularBadgeVisible = item.isPopularBadgeVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsPopularBadgeVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isPopularBadgeVisible ? View.VISIBLE : View.GONE
                itemIsPopularBadgeViewVISIBLEViewGONE = (itemIsPopularBadgeVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Uses the same mask as the read above, so the badge is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            this.popularBadge.setVisibility(itemIsPopularBadgeViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.isPopularBadgeVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.isPopularBadgeVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
