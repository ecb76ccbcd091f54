/*
 * Binds an authentic store item to a store list row. The setters store the item or the click
 * listener, mark a dirty bit and request a rebind; executeBindings later turns the item's title,
 * badge texts, certification, sales target and product type into text and visibility on the row's
 * views. Bit 0x1 means the item changed, 0x2 the listener changed, and 0x4 means a full refresh.
 * Views are rewritten only when 0x1 or 0x4 is set, and the root click listener is attached only on
 * a full refresh. handleClick reads the listener and item at click time.
 */
package app.databinding;

import android.view.View;

import to.valreza.android.R;
import to.valreza.android.model.StoreListItem;
import to.valreza.android.model.StoreProductSalesTarget;
import to.valreza.android.model.StoreProductType;
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener;

public class StoreListItemBindingImpl extends StoreListItemBinding implements callback.ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 11 to 21 of the bindings array. Slots 0 to 10 hold the root and
        // the ten views this class writes to, which are cleared of their tags in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.productCoverLayout, 11);
        sViewsWithIds.put(R.id.previewLayout, 12);
        sViewsWithIds.put(R.id.certifyIcon, 13);
        sViewsWithIds.put(R.id.certifyText, 14);
        sViewsWithIds.put(R.id.coverLayout, 15);
        sViewsWithIds.put(R.id.productPrice, 16);
        sViewsWithIds.put(R.id.productMembershipOnlyBadgeIcon, 17);
        sViewsWithIds.put(R.id.productMembershipOnlyBadgeLabel, 18);
        sViewsWithIds.put(R.id.productLimitedStockIcon, 19);
        sViewsWithIds.put(R.id.productLimitedPeriodIcon, 20);
        sViewsWithIds.put(R.id.productLimitedPeriodLabel, 21);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created once in the constructor with source id 1, and it routes every click back to
     * handleClick.
     */
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickCallback;

    public StoreListItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the root view and fills a 22-slot array, indices 0 to 21, using the id
        // table above. The second constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public StoreListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched, which
        // matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // Clears each mapped view's tag once the view has been located; setRootTag then marks the
        // root with this binding.
        this.cover.setTag(null);
        this.coverText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.needCertificationLayout.setTag(null);
        this.previewImage.setTag(null);
        this.productLimitedPeriodLayout.setTag(null);
        this.productLimitedStockLabel.setTag(null);
        this.productLimitedStockLayout.setTag(null);
        this.productMembershipOnlyBadgeLayout.setTag(null);
        this.productTitle.setTag(null);
        this.productTypeBadge.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new callback.ClickListener(this, 1);
        // invalidateAll sets bit 0x4, so the first executeBindings both fills the views and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copying both fields to locals gives one click a consistent pair even if a setter runs
        // meanwhile. A null listener drops the click, while a null item is still passed on to the
        // listener.
        PostListStoreAdapterIntentListener listener = this.mListener;
        StoreListItem.AuthenticStoreItem storeItem = this.mStoreItem;
        if (listener != null) {
            listener.onItemClicked(storeItem);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing discards any pending 0x1 or 0x2 bits, but 0x4
                // already makes executeBindings rewrite every view and attach the callback.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value of the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 20 is the store item and 13 is the listener, the same ids the setters pass
        // to notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (20 == variableId) {
            setStoreItem((to.valreza.android.model.StoreListItem.AuthenticStoreItem) variable);
        }
        else if (13 == variableId) {
            setListener((to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreItem(@androidx.annotation.Nullable to.valreza.android.model.StoreListItem.AuthenticStoreItem StoreItem) {
        this.mStoreItem = StoreItem;
        synchronized(this) {
            // Bit 0x1 alone is enough for executeBindings to recompute every item-derived value
            // under mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setListener(@androidx.annotation.Nullable to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 falls outside both masks in executeBindings, so a listener change rebinds no
            // view; the new listener is read on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter that runs during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int storeItemUnavailableTextVisibility = 0;
        int storeItemCertifiedVisibility = 0;
        int storeItemNotCertifiedVisibility = 0;
        java.lang.String storeItemTitle = null;
        java.lang.String storeItemLimitedStockBadgeText = null;
        java.lang.String storeItemUnavailableText = null;
        int storeItemLimitedStockBadgeTextVisibility = 0;
        int storeItemSalesTargetSubscriberVisibility = 0;
        int storeItemLimitedPeriodBadgeVisibilityVisibility = 0;
        int storeItemTypeRealProductVisibility = 0;
        StoreProductSalesTarget storeItemSalesTarget = null;
        StoreProductType storeItemType = null;
        boolean storeItemSalesTargetSubscriber = false;
        boolean storeItemHasLimitedStockBadgeText = false;
        boolean storeItemHasUnavailableText = false;
        boolean storeItemTypeRealProduct = false;
        boolean storeItemLimitedPeriodBadgeVisibility = false;
        boolean storeItemCertified = false;
        // With a null item every read below is skipped, leaving the texts null, the booleans false
        // and the enums null. As a result the certified image is GONE, the uncertified layout is
        // VISIBLE, and the unavailable, stock, period, membership and real-product layouts are
        // GONE.
        StoreListItem.AuthenticStoreItem storeItem = this.mStoreItem;

        if ((dirtyFlags & 0x5L) != 0) {



                // Both text getters get the root view's context. A null result from either one
                // turns its layout GONE further down.
                if (storeItem != null) {
                    // read storeItem.salesTarget
                    storeItemSalesTarget = storeItem.getSalesTarget();
                    // read storeItem.title
                    storeItemTitle = storeItem.getTitle();
                    // read storeItem.getLimitedStockBadgeText(vcontext)
                    storeItemLimitedStockBadgeText = storeItem.getLimitedStockBadgeText(getRoot().getContext());
                    // read storeItem.certified
                    storeItemCertified = storeItem.isCertified();
                    // read storeItem.getUnavailableText(vcontext)
                    storeItemUnavailableText = storeItem.getUnavailableText(getRoot().getContext());
                    // read storeItem.type
                    storeItemType = storeItem.getType();
                    // read storeItem.limitedPeriodBadgeVisibility
                    storeItemLimitedPeriodBadgeVisibility = storeItem.getLimitedPeriodBadgeVisibility();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(storeItemCertified) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(storeItemLimitedPeriodBadgeVisibility) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read storeItem.salesTarget == SUBSCRIBER
                storeItemSalesTargetSubscriber = (storeItemSalesTarget) == (StoreProductSalesTarget.SUBSCRIBER);
                // read (storeItem.getLimitedStockBadgeText(vcontext)) != (null)
                storeItemHasLimitedStockBadgeText = (storeItemLimitedStockBadgeText) != (null);
                // read storeItem.certified ? View.VISIBLE : View.GONE
                storeItemCertifiedVisibility = ((storeItemCertified) ? (View.VISIBLE) : (View.GONE));
                // read storeItem.certified ? View.GONE : View.VISIBLE
                storeItemNotCertifiedVisibility = ((storeItemCertified) ? (View.GONE) : (View.VISIBLE));
                // read (storeItem.getUnavailableText(vcontext)) != (null)
                storeItemHasUnavailableText = (storeItemUnavailableText) != (null);
                // read storeItem.type == REAL_PRODUCT
                storeItemTypeRealProduct = (storeItemType) == (StoreProductType.REAL_PRODUCT);
                // read storeItem.limitedPeriodBadgeVisibility ? View.VISIBLE : View.GONE
                storeItemLimitedPeriodBadgeVisibilityVisibility = ((storeItemLimitedPeriodBadgeVisibility) ? (View.VISIBLE) : (View.GONE));
            if((dirtyFlags & 0x5L) != 0) {
                if(storeItemSalesTargetSubscriber) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(storeItemHasLimitedStockBadgeText) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(storeItemHasUnavailableText) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(storeItemTypeRealProduct) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read storeItem.salesTarget == SUBSCRIBER ? View.VISIBLE : View.GONE
                storeItemSalesTargetSubscriberVisibility = ((storeItemSalesTargetSubscriber) ? (View.VISIBLE) : (View.GONE));
                // read (storeItem.getUnavailableText(vcontext)) != (null) ? View.VISIBLE : View.GONE
                storeItemUnavailableTextVisibility = ((storeItemHasUnavailableText) ? (View.VISIBLE) : (View.GONE));
                // read storeItem.type == REAL_PRODUCT ? View.VISIBLE : View.GONE
                storeItemTypeRealProductVisibility = ((storeItemTypeRealProduct) ? (View.VISIBLE) : (View.GONE));
                // read (storeItem.getLimitedStockBadgeText(vcontext)) != (null) ? View.VISIBLE : View.GONE
                storeItemLimitedStockBadgeTextVisibility = ((storeItemHasLimitedStockBadgeText) ? (View.VISIBLE) : (View.GONE));
        }
        // For a certified SUBSCRIBER item of type REAL_PRODUCT, with no badge texts and no period
        // badge, the certified image, membership badge and real-product layout become VISIBLE. The
        // uncertified, unavailable, stock and period layouts become GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.cover.setVisibility(storeItemUnavailableTextVisibility);
            // setText also receives null texts, when the item is null or when a getter returned
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coverText, storeItemUnavailableText);
            this.needCertificationLayout.setVisibility(storeItemNotCertifiedVisibility);
            this.previewImage.setVisibility(storeItemCertifiedVisibility);
            this.productLimitedPeriodLayout.setVisibility(storeItemLimitedPeriodBadgeVisibilityVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productLimitedStockLabel, storeItemLimitedStockBadgeText);
            this.productLimitedStockLayout.setVisibility(storeItemLimitedStockBadgeTextVisibility);
            this.productMembershipOnlyBadgeLayout.setVisibility(storeItemSalesTargetSubscriberVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productTitle, storeItemTitle);
            this.productTypeBadge.setVisibility(storeItemTypeRealProductVisibility);
        }
        // Only a full refresh attaches the callback; because clickCallback is final, an item
        // change has no reason to set it again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
