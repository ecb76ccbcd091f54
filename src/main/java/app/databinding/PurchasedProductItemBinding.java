/*
 * Binds one purchased-product list row. It copies a PurchasedProductListItem's title, author name
 * and limited-stock text into the row's text views, shows or hides three badges, and passes clicks
 * on the whole row to a PurchasedProductListAdapterIntentListener. Each setter records which input
 * changed as a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * that mask under the object's lock and refreshes only the views whose inputs changed. The click
 * listener is attached once and reads the item and listener fields when the click happens, so
 * replacing the item needs no new listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.threeten.bp.Instant;

import to.valreza.android.R;
import to.valreza.android.model.Profile;
import to.valreza.android.model.PurchasedProductListItem;
import to.valreza.android.model.StoreProductType;
import to.valreza.android.ui.model.myPage.purchasedProduct.PurchasedProductListAdapterIntentListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PurchasedProductItemBinding extends ItemPurchasedProductListBinding implements callback.ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot in the array that mapBindings fills. Slots 7 to 10 hold the four
        // image views passed to the superclass constructor.
        sViewsWithIds.put(R.id.productThumbnail, 7);
        sViewsWithIds.put(R.id.authorThumbnail, 8);
        sViewsWithIds.put(R.id.badgeLimitedStockIcon, 9);
        sViewsWithIds.put(R.id.badgeLimitedPeriodIcon, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView authorName;
    @NonNull
    public final ConstraintLayout realProductBadge;
    @NonNull
    public final ConstraintLayout limitedStockBadge;
    @NonNull
    public final AppCompatTextView limitedStockCountText;
    @NonNull
    public final ConstraintLayout limitedPeriodBadge;
    // listeners
    @androidx.annotation.Nullable
    public final View.OnClickListener mCallback1;

    public PurchasedProductItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 11 must exceed the highest slot read below, which is 10, or a cast from
        // bindings would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public PurchasedProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images go up in slot order 8, 10, 9, 7: author, limited-period, limited-stock, then
        // product thumbnail, per sViewsWithIds. Reordering these arguments changes which
        // superclass field receives which view.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[7]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.title = (AppCompatTextView) bindings[1];
        this.title.setTag(null);
        this.authorName = (AppCompatTextView) bindings[2];
        this.authorName.setTag(null);
        this.realProductBadge = (ConstraintLayout) bindings[3];
        this.realProductBadge.setTag(null);
        this.limitedStockBadge = (ConstraintLayout) bindings[4];
        this.limitedStockBadge.setTag(null);
        this.limitedStockCountText = (AppCompatTextView) bindings[5];
        this.limitedStockCountText.setTag(null);
        this.limitedPeriodBadge = (ConstraintLayout) bindings[6];
        this.limitedPeriodBadge.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickListener(this, 1);
        // Marks the binding for a full first pass, so the click listener gets attached. The item
        // and listener bits are added later, when their setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone is enough, because the content check in
                // executeBindings uses the mask 0x5 (0x1 | 0x4), so one invalidate refreshes the
                // listener and all the text and badges.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the setters and executeBindings, so a bit set by
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 20 selects setItem and 13 selects setIntentListener, the same ids those setters pass to
        // notifyPropertyChanged. Any other id returns false so the caller knows this layout has no
        // such variable.
        if (20 == variableId) {
            setItem((PurchasedProductListItem) variable);
        }
        else if (13 == variableId) {
            setIntentListener((PurchasedProductListAdapterIntentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntentListener(@androidx.annotation.Nullable PurchasedProductListAdapterIntentListener IntentListener) {
        this.intentListener = IntentListener;
        synchronized(this) {
            // Bit 0x2 marks the listener as changed. executeBindings tests only 0x4 and 0x5, so no
            // view is rebound for it; the click handler reads the field at click time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItem(@androidx.annotation.Nullable PurchasedProductListItem Item) {
        this.item = Item;
        synchronized(this) {
            // 0x1 falls inside the 0x5 mask, so the next pass reads every item property again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field exists and every
        // change report returns false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step. A setter that runs during binding
            // sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PurchasedProductListItem item = this.item;
        // These defaults mean a null item gives null texts and leaves all three badges GONE.
        boolean ItemSaleEndOnItem1Null = false;
        String AuthorSafeNameString = null;
        boolean ItemProductTypeItem1REAL_PRODUCT = false;
        String LimitedStockCountTextString = null;
        boolean LimitedStockCountTextStringNull = false;
        Instant ItemSaleEndOn = null;
        Profile Author = null;
        String Title = null;
        StoreProductType ProductType = null;

        // Item properties are read only when the item bit or the full-invalidate bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            if (item != null) {
                // read item.saleEndOn
                ItemSaleEndOn = item.getSaleEndOn();
                // read item.title
                Title = item.getTitle();
                // read item.author
                Author = item.getAuthor();
                // read item.productType
                ProductType = item.getProductType();
                // read item.getLimitedStockCountText(getRoot().getContext())
                LimitedStockCountTextString = item.getLimitedStockCountText(getRoot().getContext());
            }
            // Example: saleEndOn set, a product type other than REAL_PRODUCT and null stock text
            // give true, false, false. The limited-period badge shows and the other two are
            // hidden.
            ItemSaleEndOnItem1Null = (ItemSaleEndOn) != (null);
            ItemProductTypeItem1REAL_PRODUCT = ((ProductType) == (StoreProductType.REAL_PRODUCT));
            LimitedStockCountTextStringNull = (LimitedStockCountTextString) != (null);
            // The branch bits 0x8 to 0x100 are set only on the local copy and are not read later
            // in this method. The flag mapping below names each one.
            if((dirtyFlags & 0x5L) != 0) {
                if(ItemSaleEndOnItem1Null) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(ItemProductTypeItem1REAL_PRODUCT) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(LimitedStockCountTextStringNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // The author name needs a Context, taken from the root view. A null author leaves
                // the name null.
                if (Author != null) {
                    // read item.author.safeName(getRoot().getContext())
                    AuthorSafeNameString = Author.getSafeName(getRoot().getContext());
                }
        }
        // This runs only on full invalidation, that is the first pass after construction or any
        // later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Each text value goes to TextViewBindingAdapter.setText together with its view. Null values are passed as
            // they are.
            TextViewBindingAdapter.setText(this.title, Title);
            TextViewBindingAdapter.setText(this.authorName, AuthorSafeNameString);
            // GONE, rather than INVISIBLE, makes a hidden badge take no space in the layout.
            this.realProductBadge.setVisibility(((ItemProductTypeItem1REAL_PRODUCT) ? (View.VISIBLE) : (View.GONE)));
            this.limitedStockBadge.setVisibility(((LimitedStockCountTextStringNull) ? (View.VISIBLE) : (View.GONE)));
            TextViewBindingAdapter.setText(this.limitedStockCountText, LimitedStockCountTextString);
            this.limitedPeriodBadge.setVisibility(((ItemSaleEndOnItem1Null) ? (View.VISIBLE) : (View.GONE)));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both fields are copied at click time, so the listener receives whatever item is bound
        // then, which may be null. With no listener, the click does nothing.
        PurchasedProductListAdapterIntentListener intentListener = this.intentListener;
        PurchasedProductListItem item = this.item;
        boolean intentListenerJavaLangObjectNull = (intentListener) != (null);
        if (intentListenerJavaLangObjectNull) {
            intentListener.onItemClicked(item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): intentListener
        flag 2 (0x4L): null
        flag 3 (0x8L): item.getProductType() != REAL_PRODUCT
        flag 4 (0x10L): item.getProductType() == REAL_PRODUCT
        flag 5 (0x20L): item.getSaleEndOn() == null
        flag 6 (0x40L): item.getSaleEndOn() != null
        flag 7 (0x80L): item.getLimitedStockCountText(getRoot().getContext()) == null
        flag 8 (0x100L): item.getLimitedStockCountText(getRoot().getContext()) != null
    flag mapping end*/
}
