/*
 * Binds the creator birthday reminder item in the feed. It shows the item's reminder text and
 * sends taps on the whole item and on the close button to a FeedUiIntentListener. Setting item
 * marks bit 0x2, and the next executeBindings recomputes the text. Setting listener marks bit 0x1
 * but causes no view work, because the click handler reads the listener field only when a tap
 * arrives. Both click listeners are attached once, on the full-invalidate pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import callback.ClickListener;
import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FeedCreatorBirthdayReminderBinding extends ItemFeedListCreatorBirthdayReminderBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the image in slot 3 is found by view id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.creatorBirthdayReminderImage, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView birthdayReminderText;
    // listener
    @Nullable
    public final View.OnClickListener mCallback2;
    // listener
    @Nullable
    public final View.OnClickListener mCallback1;

    public FeedCreatorBirthdayReminderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FeedCreatorBirthdayReminderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.birthdayReminderText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.birthdayReminderText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so they exist when the first pass attaches them.
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both masks, so the first pass attaches the click listeners and
                // sets the text.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable ids 13 and 20. Any other id returns false.
        if (13 == variableId) {
            setListener((to.valreza.android.ui.model.post.feed.FeedUiIntentListener) variable);
        }
        else if (20 == variableId) {
            setItem((to.valreza.android.data.model.feed.FeedListCreatorBirthdayReminderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable to.valreza.android.ui.model.post.feed.FeedUiIntentListener IntentListener) {
        this.mListener = IntentListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable to.valreza.android.data.model.feed.FeedListCreatorBirthdayReminderItem Item) {
        this.mItem = Item;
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
        to.valreza.android.data.model.feed.FeedListCreatorBirthdayReminderItem item = this.mItem;
        java.lang.String ItemGetBirthdayReminderTextMboundView0Context = null;

        // Example: after setItem alone the snapshot is 0x2. 0x2 & 0x6 is nonzero, so the text is
        // recomputed. 0x2 & 0x4 is zero, so the click listeners are left as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item the text stays null, and null is still passed on below.
            if (item != null) {
                    // read item.getBirthdayReminderText(mboundView0.context)
                    ItemGetBirthdayReminderTextMboundView0Context = item.getBirthdayReminderText(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full invalidate, and the listeners stay attached through later
            // passes.
            this.closeButton.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The text is handed to TextViewBindingAdapter.setText together with the text view.
            TextViewBindingAdapter.setText(this.birthdayReminderText, ItemGetBirthdayReminderTextMboundView0Context);
        }
    }

    // sourceId 1 comes from the whole item, sourceId 2 from the close button.
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The listener is read at tap time, so one set after binding is used without a
                // rebind. With no listener set, the tap is ignored.
                to.valreza.android.ui.model.post.feed.FeedUiIntentListener listener = this.mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClickFeedListCreatorBirthdayReminder();
                }
                break;
            }
            case 2: {
                // The close tap follows the same rule: the listener is read now, and nothing
                // happens if it is null.
                to.valreza.android.ui.model.post.feed.FeedUiIntentListener listener1 = this.mListener;
                boolean listener1JavaLangObjectNull = (listener1) != (null);
                if (listener1JavaLangObjectNull) {
                    listener1.onClickFeedListCreatorBirthdayReminderClose();
                }
                break;
            }
        }
    }
}
