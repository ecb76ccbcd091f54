/*
 * Binds an incoming media message row: a bubble with an included media content layout, an optional
 * profile layout and a status view. The setters for otherMedia and statusText mark bits in
 * mDirtyFlags and request a rebind. executeBindings passes the media and the text to the included
 * content binding and shows or hides the status view based on the message's chat info. The
 * included binding is watched as local field 0, and its pending work runs at the end of each pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class ChatOtherMediaBindingImpl extends ChatOtherMediaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: slot 2, the bubble frame, includes layout_chat_content_media, and
        // that layout's binding sits in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"layout_chat_content_media"},
            new int[] {5},
            new int[] {to.valreza.android.R.layout.layout_chat_content_media});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profileImageLayout, 4);
        sViewsWithIds.put(R.id.guideline, 6);
    }
    /**
     * Bits are 0x1 for a content change, 0x2 for otherMedia, 0x4 for statusText and 0x8 for a full
     * invalidate. The constructor's call to invalidateAll replaces the -1 start value with 0x8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public ChatOtherMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ChatOtherMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view in slot 4 may be missing from the inflated layout. The profile binding is built
        // only when that view exists and is null otherwise.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (ChatMediaContentBinding) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , bindings[4] != null ? ChatContentOtherProfileBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            );
        this.chatBubble.setTag(null);
        setContainedBinding(this.content);
        this.mainLine.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The bound views have their tags cleared once mapping is done, and the root gets the
        // binding tag.
        this.statusComposeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 matches both masks, 0xa and 0xc, so a full invalidate forwards the
                // media, the text and the status visibility.
                mDirtyFlags = 8L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 20 and 28 are accepted. Any other id returns false, and a value of the
        // wrong type fails its cast.
        if (20 == variableId) {
            setOtherMedia((to.valreza.android.ui.model.chat.ChatUi.MediaMsg.Other) variable);
        }
        else if (28 == variableId) {
            setStatusText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOtherMedia(@Nullable to.valreza.android.ui.model.chat.ChatUi.MediaMsg.Other Item) {
        this.otherMedia = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setStatusText(@Nullable java.lang.CharSequence PurchaseTimeLeftTextBinding) {
        this.statusText = PurchaseTimeLeftTextBinding;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // The included media layout follows the same lifecycle owner as this row.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ChatMediaContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContent(ChatMediaContentBinding Content, int fieldId) {
        // Only field id 0 from the included binding marks this binding dirty, through bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so values set while binding runs
            // are picked up on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts at 0, which is View.VISIBLE, and is only ever changed to GONE below.
        int otherMediaChatInfoTimeStampVisibleViewVISIBLEViewGONE = 0;
        to.valreza.android.ui.model.chat.ChatUi.MediaMsg.Other otherMedia = this.otherMedia;
        java.lang.CharSequence statusText = this.statusText;
        to.valreza.android.ui.model.chat.ChatInfo otherMediaChatInfo = null;
        boolean otherMediaChatInfoTimeStampVisible = false;

        if ((dirtyFlags & 0xaL) != 0) {
            // A null otherMedia or a null chatInfo leaves the visibility flag false, and that
            // hides the status view.
            if (otherMedia != null) {
                    // read otherMedia.chatInfo
                    otherMediaChatInfo = otherMedia.getChatInfo();
            }
            if (otherMediaChatInfo != null) {
                    // read otherMedia.chatInfo.timeStampVisible
                    otherMediaChatInfoTimeStampVisible = otherMediaChatInfo.isTimeStampVisible();
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(otherMediaChatInfoTimeStampVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // The status view is hidden unless the time stamp is visible.
            if (!otherMediaChatInfoTimeStampVisible) {
                otherMediaChatInfoTimeStampVisibleViewVISIBLEViewGONE = android.view.View.GONE;
            }
        }
        // Example: setOtherMedia with chat info whose isTimeStampVisible() is true gives a
        // snapshot of 0x2. 0x2 & 0xa is nonzero, so the media is forwarded and the status view is
        // set to VISIBLE. 0x2 & 0xc is zero, so the text is not sent again.
        if ((dirtyFlags & 0xaL) != 0) {
            this.content.setMedia(otherMedia);
            this.statusComposeView.setVisibility(otherMediaChatInfoTimeStampVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // statusText reaches the included layout through setText.
            this.content.setText(statusText);
        }
        // Flushes the included binding in this same pass.
        executeBindingsOn(content);
    }
}
