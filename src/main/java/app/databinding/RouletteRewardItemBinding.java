/*
 * Binds one roulette reward entry's RewardDesc onto a row of text views and labels. The
 * constructor receives nine views collected by mapBindings, hands seven of them to the parent
 * binding and keeps the root and the sold-out label itself, then marks everything dirty.
 * setRewardDesc or setVariable stores the item, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the object lock, reads every value from
 * the item once, turns booleans into visibilities and writes text, colour and visibility to the
 * views. The dirtyFlags field is the only state shared between the setter side and the binding
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RouletteRewardItemBinding extends RouletteRewardDescBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and fills its slots only
     * from the layout and from sViewsWithIds.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps titleLayout by id to slot 8, so mapBindings places that view in bindings[8], the
        // last of the nine slots requested by the first constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 8);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView soldOutLabel;

    // Invalidate flag: 0x1 rewardDesc changed, 0x2 rebind everything
    public long dirtyFlags = -1L;

    /**
     * Asks mapBindings for nine slots, indices 0 to 8, which matches the highest index, 8, read in
     * the other constructor.
     */
    public RouletteRewardItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RouletteRewardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 5, 7, 6, 1, 3 and 8 go to the parent in that order. Slot 0 (the root) and slot
        // 2 (the sold-out label) are kept as fields of this class.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            );
        // Each bound view's tag is cleared once mapping has used it. The root is instead tagged
        // with this binding by setRootTag.
        this.chance.setTag(null);
        this.desc.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.soldOutLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.soldOutLabel.setTag(null);
        this.policy.setTag(null);
        this.policyLayout.setTag(null);
        this.rewardType.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Runs last so the first pass writes every view. The field initialiser had already set all
        // bits, and this call narrows them to the rebind-all bit 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. 0x2 alone already satisfies the 0x3
                // mask that executeBindings tests, so no other bit is needed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 the field starts with. A fresh
            // binding therefore reports pending until its first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the same id that setRewardDesc passes to notifyPropertyChanged. A value of another
        // type throws ClassCastException at the cast, and any other id returns false without
        // changing state.
        if (20 == variableId) {
            setRewardDesc((RouletteRewardListItem.RewardDesc) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardDesc(@androidx.annotation.Nullable RouletteRewardListItem.RewardDesc Item) {
        // The item is stored outside the lock. Setting bit 0x1 afterwards guarantees that a later
        // pass will read this value even if a pass is already running.
        this.rewardDesc = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        // requestRebind schedules the pass instead of running executeBindings at once, so several
        // setter calls made before it runs lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered with this binding, so every field change report is
        // ignored and false is returned.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during the pass
        // sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every value below comes from the same item, even if the setter
        // runs meanwhile.
        RouletteRewardListItem.RewardDesc rewardDesc = this.rewardDesc;
        java.lang.String rewardDescRewardChance = null;
        int rewardDescRewardTitleTextColor = 0;
        java.lang.String rewardDescTitle = null;
        boolean rewardDescHideRewardRatio = false;
        int rewardDescHideRewardRatioViewGONEViewVISIBLE = 0;
        java.lang.String rewardDescDescription = null;
        boolean rewardDescPolicyVisibility = false;
        int rewardDescPolicyVisibilityViewVISIBLEViewGONE = 0;
        boolean rewardDescDescriptionVisibility = false;
        int rewardDescDescriptionVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String rewardDescRewardTypeJavaLangObjectNull = null;
        java.lang.String rewardDescPolicy = null;
        int rewardDescRewardTypeJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean rewardDescIsSoldout = false;
        int rewardDescIsSoldoutViewVISIBLEViewGONE = 0;

        // The item bit 0x1 and the rebind-all bit 0x2 both lead to the same full recompute; no
        // individual property is tracked.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips all reads, leaving null strings, colour 0 and false flags. In
                // that case chance stays shown, because a false hideRewardRatio maps to VISIBLE,
                // while description, policy layout, sold-out label and reward type are all GONE.
                if (rewardDesc != null) {
                    // read rewardDesc.getRewardChance(getRoot().getContext())
                    rewardDescRewardChance = rewardDesc.getRewardChance(getRoot().getContext());
                    // read rewardDesc.getRewardTitleTextColor(getRoot().getContext())
                    rewardDescRewardTitleTextColor = rewardDesc.getRewardTitleTextColor(getRoot().getContext());
                    // read rewardDesc.title
                    rewardDescTitle = rewardDesc.getTitle();
                    // read rewardDesc.hideRewardRatio
                    rewardDescHideRewardRatio = rewardDesc.getHideRewardRatio();
                    // read rewardDesc.description
                    rewardDescDescription = rewardDesc.getDescription();
                    // read rewardDesc.policyVisibility
                    rewardDescPolicyVisibility = rewardDesc.getPolicyVisibility();
                    // read rewardDesc.descriptionVisibility
                    rewardDescDescriptionVisibility = rewardDesc.getDescriptionVisibility();
                    // read rewardDesc.getRewardType(getRoot().getContext())
                    rewardDescRewardTypeJavaLangObjectNull = rewardDesc.getRewardType(getRoot().getContext());
                    // read rewardDesc.policy
                    rewardDescPolicy = rewardDesc.getPolicy();
                    // read rewardDesc.isSoldout
                    rewardDescIsSoldout = rewardDesc.isSoldout();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // hideRewardRatio works the other way round from the other flags: true hides the
                // chance view, whereas true on policyVisibility, descriptionVisibility or
                // isSoldout shows its view.
                if(rewardDescHideRewardRatio) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(rewardDescPolicyVisibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(rewardDescDescriptionVisibility) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(rewardDescIsSoldout) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read rewardDesc.hideRewardRatio ? View.GONE : View.VISIBLE
                rewardDescHideRewardRatioViewGONEViewVISIBLE = ((rewardDescHideRewardRatio) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read rewardDesc.policyVisibility ? View.VISIBLE : View.GONE
                rewardDescPolicyVisibilityViewVISIBLEViewGONE = ((rewardDescPolicyVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read rewardDesc.descriptionVisibility ? View.VISIBLE : View.GONE
                rewardDescDescriptionVisibilityViewVISIBLEViewGONE = ((rewardDescDescriptionVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read rewardDesc.getRewardType(getRoot().getContext()) != null
                boolean rewardDescRewardTypeJavaLangObjectNullJavaLangObjectNull = (rewardDescRewardTypeJavaLangObjectNull) != (null);
                // read rewardDesc.isSoldout ? View.VISIBLE : View.GONE
                rewardDescIsSoldoutViewVISIBLEViewGONE = ((rewardDescIsSoldout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                // Reward type visibility depends only on whether getRewardType returned a string.
                // A null result passes null as the text and sets GONE; any non-null string sets
                // VISIBLE.
                if(rewardDescRewardTypeJavaLangObjectNullJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read rewardDesc.getRewardType(getRoot().getContext()) != null ? View.VISIBLE : View.GONE
                rewardDescRewardTypeJavaLangObjectNullViewVISIBLEViewGONE = ((rewardDescRewardTypeJavaLangObjectNullJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is written under one mask, so each pass rewrites every text, colour and
            // visibility even when only one value changed.
            TextViewBindingAdapter.setText(this.chance, rewardDescRewardChance);
            this.chance.setVisibility(rewardDescHideRewardRatioViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.desc, rewardDescDescription);
            this.desc.setVisibility(rewardDescDescriptionVisibilityViewVISIBLEViewGONE);
            // Only the visibility of soldOutLabel is bound; its text is never set here.
            this.soldOutLabel.setVisibility(rewardDescIsSoldoutViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.policy, rewardDescPolicy);
            // The policy's visibility is set on policyLayout, the container, while its text goes
            // to policy. The description, by contrast, has its visibility set on the desc view
            // itself.
            this.policyLayout.setVisibility(rewardDescPolicyVisibilityViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.rewardType, rewardDescRewardTypeJavaLangObjectNull);
            this.rewardType.setVisibility(rewardDescRewardTypeJavaLangObjectNullViewVISIBLEViewGONE);
            // The colour is applied before the title text. With a null item the colour is 0, which
            // as an ARGB int is fully transparent.
            this.title.setTextColor(rewardDescRewardTitleTextColor);
            TextViewBindingAdapter.setText(this.title, rewardDescTitle);
        }
    }
}
