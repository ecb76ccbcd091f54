/*
 * Binds one remote chat media tile to a ChatMediaContentUi.Remote item. The item's getters supply
 * the image dimension ratio, the price text, the duration text and a context-built more label.
 * Five boolean flags decide whether the dimmed overlay, price, duration, play and more views are
 * VISIBLE or GONE. setRemoteMedia stores the item, marks a dirty bit and schedules a rebind, and
 * executeBindings then reads every value in one pass and writes all views together. With a null
 * item, every text is null and every flagged view is GONE.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.ui.model.chat.ChatMediaContentUi;

public class ItemChatContentMediaGridRemoteBindingImpl extends ItemChatContentMediaGridRemoteBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no lookup by id is needed. mapBindings fills all eight slots without an id table.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Owned by this class rather than the superclass. It receives the item's priceText on each bind.
   */
  @NonNull
  public final AppCompatTextView priceView;

  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation. The starting value of -1 sets all bits
   * until invalidateAll stores 0x2.
   */
  public long mDirtyFlags = -1L;

  public ItemChatContentMediaGridRemoteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses eight slots. Slot 0 is the root layout and slot 4 is priceView, and the remaining slots
    // are handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemChatContentMediaGridRemoteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        );
    // Clears the layout tags of each view once mapBindings has located it, the same as for
    // rootLayout and priceView below.
    this.dimmedLayout.setTag(null);
    this.mediaImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.priceView = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.priceView.setTag(null);
    this.mediaDurationView.setTag(null);
    this.mediaPlayButton.setTag(null);
    this.moreButton.setTag(null);
    this.priceLayout.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // Runs a first full bind. With no item yet, every flagged view becomes GONE and every text
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial -1, means a bind is still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 20 is accepted, and other ids return false. A cast failure here would
    // surface as a ClassCastException.
    if (20 == variableId) {
      setRemoteMedia((ChatMediaContentUi.Remote) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRemoteMedia(@Nullable to.valreza.android.ui.model.chat.ChatMediaContentUi.Remote item) {
    // Stores the item reference. The views only change on the next executeBindings.
    this.mRemoteMedia = item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 20 before scheduling the rebind.
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the item is read on each bind rather than observed. A change inside an
    // item shows only after another setRemoteMedia call or rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter running during the bind sets
    // new bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String remoteMediaDimensionRatioBindingText = null;
    java.lang.String remoteMediaBuildMoreTextGetRootContextRemoteMedia = null;
    int androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsDimmedLayoutVisibleViewVISIBLEViewGONE = 0;
    java.lang.String remoteMediaMediaDurationText = null;
    int androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsMediaDurationLayoutVisibleViewVISIBLEViewGONE = 0;
    int androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsPriceLayoutVisibleViewVISIBLEViewGONE = 0;
    boolean remoteMediaIsDimmedLayoutVisible = false;
    boolean remoteMediaIsPriceLayoutVisible = false;
    boolean remoteMediaIsMediaDurationLayoutVisible = false;
    to.valreza.android.ui.model.chat.ChatMediaContentUi.Remote remoteMedia = this.mRemoteMedia;
    int androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsMediaPlayLayoutVisibleViewVISIBLEViewGONE = 0;
    java.lang.String remoteMediaPriceText = null;
    int androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsMoreLayoutVisibleViewVISIBLEViewGONE = 0;
    boolean remoteMediaIsMediaPlayLayoutVisible = false;
    boolean remoteMediaIsMoreLayoutVisible = false;

    // Runs for either a new item or a full invalidation.
    if ((dirtyFlags & 0x3L) != 0) {

        // For a null item, all reads are skipped. Texts stay null and flags stay false, and the
        // conditionals below turn false into GONE.
        if (remoteMedia != null) {
            // read remoteMedia.dimensionRatioBindingText
            remoteMediaDimensionRatioBindingText = remoteMedia.getDimensionRatioBindingText();
            // read remoteMedia.mediaDurationText
            remoteMediaMediaDurationText = remoteMedia.getMediaDurationText();
            // read remoteMedia.isPriceLayoutVisible
            remoteMediaIsPriceLayoutVisible = remoteMedia.isPriceLayoutVisible();
            // read remoteMedia.isMediaDurationLayoutVisible
            remoteMediaIsMediaDurationLayoutVisible = remoteMedia.isMediaDurationLayoutVisible();
            // read remoteMedia.priceText
            remoteMediaPriceText = remoteMedia.getPriceText();
            // read remoteMedia.isDimmedLayoutVisible
            remoteMediaIsDimmedLayoutVisible = remoteMedia.isDimmedLayoutVisible();
            // read remoteMedia.isMoreLayoutVisible
            remoteMediaIsMoreLayoutVisible = remoteMedia.isMoreLayoutVisible();
            // read remoteMedia.buildMoreText(getRoot().getContext())
            remoteMediaBuildMoreTextGetRootContextRemoteMedia = remoteMedia.buildMoreText(getRoot().getContext());
            // read remoteMedia.isMediaPlayLayoutVisible
            remoteMediaIsMediaPlayLayoutVisible = remoteMedia.isMediaPlayLayoutVisible();
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(remoteMediaIsPriceLayoutVisible) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(remoteMediaIsMediaDurationLayoutVisible) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(remoteMediaIsDimmedLayoutVisible) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(remoteMediaIsMoreLayoutVisible) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(remoteMediaIsMediaPlayLayoutVisible) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }


        // read remoteMedia.isPriceLayoutVisible ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsPriceLayoutVisibleViewVISIBLEViewGONE = remoteMediaIsPriceLayoutVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        // read remoteMedia.isMediaDurationLayoutVisible ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsMediaDurationLayoutVisibleViewVISIBLEViewGONE = remoteMediaIsMediaDurationLayoutVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        // read remoteMedia.isDimmedLayoutVisible ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsDimmedLayoutVisibleViewVISIBLEViewGONE = remoteMediaIsDimmedLayoutVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        // read remoteMedia.isMoreLayoutVisible ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsMoreLayoutVisibleViewVISIBLEViewGONE = remoteMediaIsMoreLayoutVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        // read remoteMedia.isMediaPlayLayoutVisible ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsMediaPlayLayoutVisibleViewVISIBLEViewGONE = remoteMediaIsMediaPlayLayoutVisible ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Every view is written on each pass, even if only one value changed. For example, an item
    // with isPriceLayoutVisible true shows priceLayout and puts priceText in priceView. A false
    // isMediaPlayLayoutVisible hides the play button with GONE, which also frees its space in the
    // layout.
    if ((dirtyFlags & 0x3L) != 0) {
        this.dimmedLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsDimmedLayoutVisibleViewVISIBLEViewGONE);
        // Hands the ratio text to the app's setDimensionRatio adapter for mediaImage. A null ratio
        // from a null item is passed through unchanged.
        to.valreza.android.utils.BindingAdaptersKt.setDimensionRatio(this.mediaImage, remoteMediaDimensionRatioBindingText);
        // TextViewBindingAdapter.setText leaves the view untouched when the new text equals the
        // current one, which avoids extra layout passes.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, remoteMediaPriceText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediaDurationView, remoteMediaMediaDurationText);
        this.mediaDurationView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsMediaDurationLayoutVisibleViewVISIBLEViewGONE);
        this.mediaPlayButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsMediaPlayLayoutVisibleViewVISIBLEViewGONE);
        // The more label was built with the root view's context, so its resources come from the
        // screen that shows the tile.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreButton, remoteMediaBuildMoreTextGetRootContextRemoteMedia);
        this.moreButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsMoreLayoutVisibleViewVISIBLEViewGONE);
        this.priceLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRemoteMediaIsPriceLayoutVisibleViewVISIBLEViewGONE);
    }
  }
}
