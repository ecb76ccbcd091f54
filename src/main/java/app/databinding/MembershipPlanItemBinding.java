/*
 * Data binding for a membership plan item whose only bound behaviour is the popular badge's
 * visibility, driven by a PaidPlan. The constructor maps the inflated tree into a 16-slot array,
 * passes most slots to the superclass, and starts fully invalidated. setPaidPlan or setVariable
 * mark the plan dirty and request a rebind; executeBindings later takes and clears the flags and
 * applies the visibility. Every read or write of mDirtyFlags happens under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.model.MembershipPlanListItem;
import to.valreza.android.ui.common.LayoutedTextView;

public class MembershipPlanItemBinding extends MembershipPlanPaidItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array passed to the constructor. Indices
        // run from 2 to 15; slots 0 and 1 hold views not listed here.
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.subscribersCount, 3);
        sViewsWithIds.put(R.id.planTitle, 4);
        sViewsWithIds.put(R.id.priceLayout, 5);
        sViewsWithIds.put(R.id.planPriceText, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.moreButton, 8);
        sViewsWithIds.put(R.id.benefitList, 9);
        sViewsWithIds.put(R.id.chatBenefitLayout, 10);
        sViewsWithIds.put(R.id.chatBenefitText, 11);
        sViewsWithIds.put(R.id.postPlanOnlyBenefitText, 12);
        sViewsWithIds.put(R.id.postAccessBenefitText, 13);
        sViewsWithIds.put(R.id.disabledLayout, 14);
        sViewsWithIds.put(R.id.optionsButton, 15);
    }

    // 0x1: paid plan changed, 0x2: everything invalidated
    public long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout root;

    public MembershipPlanItemBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // 16 is the slot count, one more than the highest index (15) in sViewsWithIds.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public MembershipPlanItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[10],
                (AppCompatTextView) bindings[11], (LayoutedTextView) bindings[7], (View) bindings[14],
                (AppCompatTextView) bindings[8], (MaterialButton) bindings[15], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[12], (LinearLayoutCompat) bindings[5], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        // Tags left on the root and badge by the inflated layout are cleared once mapped.
        // setRootTag then links this binding to the root view, and invalidateAll schedules the
        // first bind.
        this.root.setTag(null);
        this.popularBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setPaidPlan(@Nullable MembershipPlanListItem.PaidPlan item) {
        this.mPaidPlan = item;
        // The flag is set under the lock because executeBindings reads and clears it under the
        // same lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setPaidPlan arriving during
            // the bind sets a fresh bit and triggers another bind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MembershipPlanListItem.PaidPlan paidPlan = this.mPaidPlan;
        // Either bit 0x1 or bit 0x2 triggers the update. The initial value -1L has every bit set,
        // so the first call always applies the visibility.
        long changed = dirtyFlags & 0x3L;
        int visibility = View.VISIBLE;

        if (changed != 0L) {
            boolean popularBadgeVisible;
            // For example, a null plan, or one whose isPopularBadgeVisible returns false, leaves
            // the badge GONE; true keeps it VISIBLE.
            if (paidPlan != null) {
                popularBadgeVisible = paidPlan.isPopularBadgeVisible();
            } else {
                popularBadgeVisible = false;
            }
            if (changed != 0L) {
                dirtyFlags |= popularBadgeVisible ? 0x8L : 0x4L;
            }
            if (!popularBadgeVisible) {
                visibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            popularBadge.setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-ones starting value before the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 20 is handled; any other id returns false. A value of the wrong type fails the
        // cast with ClassCastException.
        if (20 == variableId) {
            setPaidPlan((MembershipPlanListItem.PaidPlan) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in, since 0x2 alone makes executeBindings
            // reapply the badge visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
