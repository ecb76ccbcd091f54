/*
 * Concrete binding for a chat row showing the user's own media message, whose bubble holds an
 * included media-content binding. The message and time text are not drawn here. executeBindings
 * passes them to the included binding's setMedia and setText, then runs that binding's pending
 * work. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the included binding,
 * so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public class ChatMessageBinding extends ItemChatContentMyMediaBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The include inside slot 1, the bubble, is layout_chat_content_media, and its
        // binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_content_media"},
            new int[] {2},
            new int[] {R.layout.layout_chat_content_media});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.statusComposeView, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // dirty bits: 0x1L content, 0x2L message, 0x4L timeText, 0x8L rebind all
    public long mDirtyFlags = -1;
    public ChatMessageBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ChatMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which onFieldChange maps to the included binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (ChatMediaContentBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[4]
            );
        this.chatBubble.setTag(null);
        // Makes the included binding rebind as part of this binding's pass rather than on its own
        // schedule.
        setContainedBinding(this.content);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind also redraws the media
        // content.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the message id and 28 the time text id, the same ids the setters notify with.
        // Other ids return false.
        if (20 == variableId) {
            setMessage((to.valreza.android.ui.model.chat.ChatUi.MediaMsg.My) variable);
        }
        else if (28 == variableId) {
            setTimeText((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@androidx.annotation.Nullable to.valreza.android.ui.model.chat.ChatUi.MediaMsg.My Item) {
        this.message = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTimeText(@androidx.annotation.Nullable java.lang.CharSequence PurchaseTimeLeftTextBinding) {
        this.timeText = PurchaseTimeLeftTextBinding;
        synchronized(this) {
            // 0x4 lies only in the 0xc mask, so a new time text alone does not call setMedia
            // again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onContentChanged((ChatMediaContentBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onContentChanged(ChatMediaContentBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside both masks in executeBindings, so a content change leads
                    // only to executeBindingsOn(content) on the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that any LiveData the included binding observes follows the same
        // lifecycle.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        to.valreza.android.ui.model.chat.ChatUi.MediaMsg.My message = this.message;
        java.lang.CharSequence timeText = this.timeText;

        // 0xa is 0x2 (message) plus 0x8 (rebind all), and 0xc is 0x4 (time text) plus 0x8.
        // Example: after setMessage the flags are 0x2, so only setMedia runs before the included
        // binding executes.
        if ((dirtyFlags & 0xaL) != 0) {
                this.content.setMedia(message);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.content.setText(timeText);
        }
        // Runs even when no flag matched, so changes pending in the included binding are applied
        // in this same pass.
        executeBindingsOn(content);
    }
}
