/*
 * Binds a chat audio message row whose bubble holds an included audio content layout, and passes
 * the row's variables on to that included binding. Each setter stores a value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of the bits and
 * forwards only the changed values to content, then runs content's own pending work in the same
 * pass. The content binding is watched as local field 0, so its changes mark this binding dirty,
 * and the lifecycle owner and invalidation are passed down to it too.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class ChatAudioContentBinding extends ChatMyAudioBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in all: slot 1, the bubble frame, includes layout_chat_content_audio,
        // and that layout's binding lands in slot 2 and becomes content.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"layout_chat_content_audio"},
            new int[] {2},
            new int[] {to.valreza.android.R.layout.layout_chat_content_audio});
        // Slots 3 to 5 are found by these view ids. mapBindings fills all six slots of the array
        // that the second constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.chatBubbleBarrier, 4);
        sViewsWithIds.put(R.id.statusComposeView, 5);
    }
    /**
     * Bits are 0x1 for a content change, 0x2 for audioMsg, 0x4 for statusText, 0x8 for
     * playUiState, 0x10 for uploadUiState and 0x20 for a full invalidate. The constructor's call
     * to invalidateAll replaces the -1 start value with 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    public ChatAudioContentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ChatAudioContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included content binding that
        // setContainedBinding registers below.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (ChatContentAudioBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            );
        this.chatBubble.setTag(null);
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every view field is assigned before the first bind is requested.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings flushes it.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x20 alone matches every mask in executeBindings,
                // so the next pass forwards all four values.
                mDirtyFlags = 32L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable does not belong here. A
        // value of the wrong type throws ClassCastException from the cast.
        if (20 == variableId) {
            setAudioMsg((to.valreza.android.ui.model.chat.ChatUi.AudioMsg.My) variable);
        }
        else if (28 == variableId) {
            setStatusText((java.lang.CharSequence) variable);
        }
        else if (26 == variableId) {
            setPlayUiState((to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState) variable);
        }
        else if (47 == variableId) {
            setUploadUiState((to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAudioMsg(@Nullable to.valreza.android.ui.model.chat.ChatUi.AudioMsg.My Item) {
        this.audioMsg = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setPlayUiState(@Nullable to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState PlayUiState) {
        this.playUiState = PlayUiState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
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
    public void setUploadUiState(@Nullable to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState UploadUiState) {
        this.uploadUiState = UploadUiState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout on the same lifecycle owner as this one.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ChatContentAudioBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContent(ChatContentAudioBinding Content, int fieldId) {
        // Any change that content reports under field id 0 sets bit 0x1 and counts as handled.
        // Other field ids are ignored.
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
            // The flags are copied and cleared under the lock, so a setter called during binding
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        to.valreza.android.ui.model.chat.ChatUi.AudioMsg.My audioMsg = this.audioMsg;
        java.lang.CharSequence statusText = this.statusText;
        to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState playUiState = this.playUiState;
        to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState uploadUiState = this.uploadUiState;

        // Forward only the variables whose dirty bits are set to the included content layout.
        if ((dirtyFlags & 0x22L) != 0) {
            this.content.setAudioMsg(audioMsg);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.content.setPlayUiState(playUiState);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.content.setUploadUiState(uploadUiState);
        }
        // Example: after only setStatusText the snapshot is 0x4. 0x4 & 0x24 is nonzero, so the
        // caption is updated. 0x22, 0x28 and 0x30 each give zero, so the other three values are
        // not sent again. statusText reaches the included layout as its caption.
        if ((dirtyFlags & 0x24L) != 0) {
            this.content.setCaption(statusText);
        }
        // Runs the included binding's pending work now instead of waiting for its own scheduled
        // pass.
        executeBindingsOn(content);
    }
}
