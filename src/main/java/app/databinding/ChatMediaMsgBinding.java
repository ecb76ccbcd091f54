/*
 * Binds a chat media message and a purchase-time-left text to the views of the media content
 * layout. The setters store their value, set a dirty bit and request a rebind. executeBindings
 * takes and clears the flags under the lock, then updates only the groups those bits cover.
 * Media-driven work reads visibility, price text and margin from the message's common part, while
 * the text variable only updates the purchase-time-left view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatUi;
import to.valreza.android.ui.model.chat.message.media.ChatUiMediaMsgCommon;

public class ChatMediaMsgBinding extends ChatMediaContentBinding {
    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // These four views take no expressions; the map places them in slots 8 to 11 so the
        // constructor can pass them to the superclass.
        viewsWithIds.put(R.id.mediaList, 8);
        viewsWithIds.put(R.id.setMediaPriceTitle, 9);
        viewsWithIds.put(R.id.setMediaPriceIcon, 10);
        viewsWithIds.put(R.id.originalPriceIcon, 11);
    }

    public long dirtyFlags;

    public ChatMediaMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the eight tagged views in slots 0 to 7 plus the four id-only views
        // mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    public ChatMediaMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[7], (TextView) bindings[5], (RecyclerView) bindings[8], (RoundableLayout) bindings[0], (TextView) bindings[6], (ImageView) bindings[11], (TextView) bindings[1], (TextView) bindings[4], (ImageView) bindings[10], (ConstraintLayout) bindings[3], (TextView) bindings[9], (ComposeView) bindings[2]);
        // Starting with every bit set marks all bindings pending until invalidateAll resets the
        // flags to bit 4.
        this.dirtyFlags = -1;
        this.actionButton.setTag(null);
        this.mediaCount.setTag(null);
        this.mediaViewConstraint.setTag(null);
        this.originalPrice.setTag(null);
        this.purchaseTimeLeftLayout.setTag(null);
        this.setMediaPrice.setTag(null);
        this.setMediaPriceLayout.setTag(null);
        this.textComposeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 forces a full refresh. It is included in both masks used by executeBindings, 5
            // and 6, so both the media block and the text block run.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 20 carries the media message and id 28 the text. Any other id is rejected with false
        // so the caller knows the value was not stored here.
        if (20 == variableId) {
            setMedia((ChatUi.MediaMsg) variable);
            return true;
        } else if (28 != variableId) {
            return false;
        } else {
            setText((CharSequence) variable);
            return true;
        }
    }

    @Override
    public void setMedia(@Nullable ChatUi.MediaMsg Item) {
        this.media = Item;
        synchronized (this) {
            // Bit 1 marks the media as changed. Together with bit 4 it forms mask 5, which gates
            // every media-derived update.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable CharSequence PurchaseTimeLeftTextBinding) {
        this.text = PurchaseTimeLeftTextBinding;
        synchronized (this) {
            // Bit 2 marks the text as changed. Together with bit 4 it forms mask 6, which gates
            // only the purchase-time-left text.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock means a setter running during this pass sets bits
        // that survive for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatUi.MediaMsg media = this.media;
        CharSequence text = this.text;
        String mediaCountText = null;
        String mediaOriginalPriceText;
        String mediaSetPriceText;
        float mediaViewConstraintMargin;
        int mediaTextViewVisibleViewVISIBLEViewGONE;
        int mediaSetPriceLayoutVisibleViewVISIBLEViewGONE;
        int mediaActionButtonVisibleViewVISIBLEViewGONE;
        int mediaPurchaseTimeLeftLayoutVisibleViewVISIBLEViewGONE;
        // Example: after setMedia only, flags are 1, so 1 & 5 is non-zero and this block runs,
        // while 1 & 6 is 0 and the text block is skipped.
        if ((dirtyFlags & 5) != 0) {
            ChatUiMediaMsgCommon mediaMsgCommon;
            // A null message leaves mediaCountText null and the common part null, so the view
            // falls into the hidden state below.
            if (media != null) {
                mediaCountText = media.buildMediaCountText(getRoot().getContext());
                mediaMsgCommon = media.getMediaMsgCommon();
            } else {
                mediaMsgCommon = null;
            }
            boolean mediaTextViewVisible;
            boolean mediaSetPriceLayoutVisible;
            boolean mediaMediaOnlyVisible;
            boolean mediaActionButtonVisible;
            boolean mediaPurchaseTimeLeftLayoutVisible;
            // Without a common part, every flag defaults to false and both price texts to null.
            // The views are then set to GONE and the margin uses the default layout margin.
            if (mediaMsgCommon != null) {
                mediaTextViewVisible = mediaMsgCommon.isTextViewVisible();
                mediaSetPriceLayoutVisible = mediaMsgCommon.isSetMediaPriceLayoutVisible();
                mediaMediaOnlyVisible = mediaMsgCommon.isMediaOnlyVisible();
                mediaActionButtonVisible = mediaMsgCommon.isActionButtonVisible();
                mediaOriginalPriceText = mediaMsgCommon.getOriginalPriceText();
                mediaSetPriceText = mediaMsgCommon.getSetMediaPriceText();
                mediaPurchaseTimeLeftLayoutVisible = mediaMsgCommon.isPurchaseTimeLeftLayoutVisible();
            } else {
                mediaOriginalPriceText = null;
                mediaSetPriceText = null;
                mediaPurchaseTimeLeftLayoutVisible = false;
                mediaTextViewVisible = false;
                mediaSetPriceLayoutVisible = false;
                mediaMediaOnlyVisible = false;
                mediaActionButtonVisible = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (mediaTextViewVisible) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (mediaSetPriceLayoutVisible) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (mediaMediaOnlyVisible) {
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (mediaActionButtonVisible) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (mediaPurchaseTimeLeftLayoutVisible) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so a false flag removes the view from layout
            // instead of only hiding it.
            if (mediaTextViewVisible) {
                mediaTextViewVisibleViewVISIBLEViewGONE = 0;
            } else {
                mediaTextViewVisibleViewVISIBLEViewGONE = 8;
            }
            if (mediaSetPriceLayoutVisible) {
                mediaSetPriceLayoutVisibleViewVISIBLEViewGONE = 0;
            } else {
                mediaSetPriceLayoutVisibleViewVISIBLEViewGONE = 8;
            }
            // Media-only messages get a zero margin around mediaViewConstraint; all others get
            // default_layout_margin, read in pixels from resources.
            if (mediaMediaOnlyVisible) {
                mediaViewConstraintMargin = this.mediaViewConstraint.getResources().getDimension(R.dimen.dimen_0dp);
            } else {
                mediaViewConstraintMargin = this.mediaViewConstraint.getResources().getDimension(R.dimen.default_layout_margin);
            }
            if (mediaActionButtonVisible) {
                mediaActionButtonVisibleViewVISIBLEViewGONE = 0;
            } else {
                mediaActionButtonVisibleViewVISIBLEViewGONE = 8;
            }
            if (mediaPurchaseTimeLeftLayoutVisible) {
                mediaPurchaseTimeLeftLayoutVisibleViewVISIBLEViewGONE = 0;
            } else {
                mediaPurchaseTimeLeftLayoutVisibleViewVISIBLEViewGONE = 8;
            }
        } else {
            // These defaults only satisfy definite assignment. The setters below use the same mask
            // 5 as the branch above, so these values are never applied.
            mediaViewConstraintMargin = 0.0f;
            mediaOriginalPriceText = null;
            mediaPurchaseTimeLeftLayoutVisibleViewVISIBLEViewGONE = 0;
            mediaSetPriceLayoutVisibleViewVISIBLEViewGONE = 0;
            mediaActionButtonVisibleViewVISIBLEViewGONE = 0;
            mediaTextViewVisibleViewVISIBLEViewGONE = 0;
            mediaSetPriceText = null;
        }
        if ((dirtyFlags & 5) != 0) {
            this.actionButton.setVisibility(mediaActionButtonVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mediaCount, mediaCountText);
            // The margin is passed as a float in pixels, as returned by getDimension.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mediaViewConstraint, mediaViewConstraintMargin);
            TextViewBindingAdapter.setText(this.originalPrice, mediaOriginalPriceText);
            this.purchaseTimeLeftLayout.setVisibility(mediaPurchaseTimeLeftLayoutVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.setMediaPrice, mediaSetPriceText);
            this.setMediaPriceLayout.setVisibility(mediaSetPriceLayoutVisibleViewVISIBLEViewGONE);
            this.textComposeView.setVisibility(mediaTextViewVisibleViewVISIBLEViewGONE);
        }
        // Example: after setText only, flags are 2, so 2 & 5 is 0 and the media views are left
        // alone, while 2 & 6 is non-zero and the text is written.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.purchaseTimeLeftLayout, text);
        }
    }
}
