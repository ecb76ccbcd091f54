/*
 * Data binding for a user row in the search home list. It fills the title and description and
 * toggles a verified icon from a SearchHomeListUserItem, and it routes taps on the whole row to an
 * intent listener. Setters mark which variable changed in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears the flags and updates only the views those bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import to.valreza.android.R;
import to.valreza.android.ui.model.search.SearchHomeListUserItem;
import to.valreza.android.ui.model.search.SearchHomeListUserItemIntentListener;

public class ItemSearchHomeListUserBinding extends SearchHomeListUserBinding implements ClickListener.ClickHandler {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 listener changed, 0x2 item changed, 0x4 full rebind requested by invalidateAll; 0x8
   * and 0x10 record which branch of the verified-icon choice was taken.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Nullable
  public final android.view.View.OnClickListener callback;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.profileImage, 4);
    sViewsWithIds.put(R.id.guideline, 5);
  }

  public ItemSearchHomeListUserBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemSearchHomeListUserBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (Guideline) bindings[5]
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (AppCompatImageView) bindings[2]
        );
    this.description.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.title.setTag(null);
    this.verifiedIcon.setTag(null);
    setRootTag(root);
    // Source id 1 is passed back to onClick; the row has a single callback, so onClick never
    // branches on it.
    this.callback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are replaced with 0x4 rather than ORed. executeBindings treats that bit as a
        // request both to rebind the texts through mask 0x6 and to reinstall the click listener.
        mDirtyFlags = 4;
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
    // 13 and 20 match the ids the setters pass to notifyPropertyChanged; any other id returns
    // false, meaning it was not handled.
    if (13 == variableId) {
        setItemIntentListener((SearchHomeListUserItemIntentListener) variable);
    }
    else if (20 == variableId) {
        setItem((SearchHomeListUserItem) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemIntentListener(@Nullable SearchHomeListUserItemIntentListener ItemIntentListener) {
    this.itemIntentListener = ItemIntentListener;
    synchronized(this) {
        // Bit 0x1 lies outside both masks in executeBindings, so changing only the listener
        // touches no view; the new listener is read at the next tap.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setItem(@Nullable SearchHomeListUserItem Item) {
    this.item = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    SearchHomeListUserItem item = this.item;
    java.lang.String itemTitle = null;
    java.lang.String itemDescription = null;
    boolean itemIsVerifiedIconVisibleBoolean = false;
    java.lang.String titleValue = null;
    int itemIsVerifiedIconVisibleBooleanGoneViewVISIBLE = 0;

    // Mask 0x6 covers an item change or a full rebind. After setItem alone, dirtyFlags is 0x2: 0x2
    // & 0x6 is nonzero, so the texts and icon refresh, while 0x2 & 0x4 is zero, so the click
    // listener is left alone.
    if ((dirtyFlags & 0x6L) != 0) {



                // A null item leaves both texts null and the flag false, which results in the
                // verified icon being set to GONE.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.isVerifiedIconVisible
                    itemIsVerifiedIconVisibleBoolean = item.isVerifiedIconVisible();
                }
        if((dirtyFlags & 0x6L) != 0) {
            if(itemIsVerifiedIconVisibleBoolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read item.title
                titleValue = itemTitle;
                // read item.isVerifiedIconVisible ? View.VISIBLE : View.GONE
                itemIsVerifiedIconVisibleBooleanGoneViewVISIBLE = ((itemIsVerifiedIconVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.description, itemDescription);
        TextViewBindingAdapter.setText(this.title, titleValue);
        this.verifiedIcon.setVisibility(itemIsVerifiedIconVisibleBooleanGoneViewVISIBLE);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        this.rootLayout.setOnClickListener(this.callback);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // itemIntentListener != null
    boolean itemIntentListenerJavaLangObjectNull = false;
    // itemIntentListener
    SearchHomeListUserItemIntentListener itemIntentListener = null;
    // item
    SearchHomeListUserItem item = this.item;



        // Both values are read when the tap happens, so a listener set after binding is used even
        // before executeBindings runs. With no listener the tap is ignored, while a null item is
        // passed on as is.
        itemIntentListener = this.itemIntentListener;


        itemIntentListenerJavaLangObjectNull = (itemIntentListener) != (null);
        if (itemIntentListenerJavaLangObjectNull) {




            itemIntentListener.onClick(item);
        }
  }
}
