/*
 * Concrete data binding for an audio chat message, built on ChatContentOtherAudioBinding. Four
 * setters store an item, a time-left text, a play state and an upload state; each ORs its own bit
 * into dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock, pushes only the changed values into the included content binding and then runs that
 * binding's own pending work. The included binding is also observed as local field 0, so a change
 * it reports marks the 0x1 bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatUi;
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState;
import to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState;

public class ItemChatAudioMsgBinding extends ChatContentOtherAudioBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: the view in slot 2 includes layout_chat_content_audio, and that
        // layout's binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, new String[] {"layout_chat_content_audio"},
                new int[] {4},
                new int[] {R.layout.layout_chat_content_audio});
        // Views that have ids but no expressions are mapped to slots 3, 5 and 6 so that
        // mapBindings still collects them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileImageLayout, 3);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.statusComposeView, 6);
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ConstraintLayout rootLayout;

    // Bits: 0x1 content, 0x2 item, 0x4 time-left text, 0x8 play state, 0x10 upload state, 0x20 all
    public long dirtyFlags = -1;
    public ItemChatAudioMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a seven-entry array, and the other constructor
        // casts each slot into a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemChatAudioMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included content binding. Slot 3 can
        // be absent from the layout, and in that case the profile binding is null.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ChatContentAudioBinding) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (bindings[3] != null) ? ChatContentOtherProfileBinding.bind((View) bindings[3]) : null
                , (androidx.compose.ui.platform.ComposeView) bindings[6]
        );

        // Clears the tag that the data-binding layout puts on the view so that mapBindings can
        // locate it.
        this.chatBubble.setTag(null);
        setContainedBinding(this.content);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);


        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes all four variables into
        // content, including null ones.
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable ChatUi.AudioMsg.Other item) {
        this.item = item;
        synchronized(this) {
            // The OR keeps bits set by other setters that have not run through executeBindings
            // yet; for example, setItem followed by setPlayUiState leaves 0x2|0x8 = 0xA.
            dirtyFlags |= 0x2L;
        }
        // This id is the same one that setVariable routes to setItem, so both paths notify the
        // same property.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTimeLeftText(@Nullable CharSequence timeLeftText) {
        this.timeLeftText = timeLeftText;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPlayUiState(@Nullable ChatUiAudioMsgPlayUiState playUiState) {
        this.playUiState = playUiState;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setUploadUiState(@Nullable ChatUiUploadUiState uploadUiState) {
        this.uploadUiState = uploadUiState;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setter that runs during this pass
        // sets a fresh bit for a later pass instead of having it cleared unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChatUi.AudioMsg.Other itemAudioMsg = item;
        CharSequence timeLeftText = this.timeLeftText;
        ChatUiAudioMsgPlayUiState playUiState = this.playUiState;
        ChatUiUploadUiState uploadUiState = this.uploadUiState;

        // Each test pairs a variable's bit with 0x20, so a full invalidate pushes everything. With
        // flags 0xA: 0xA & 0x22 = 0x2 pushes the item, 0xA & 0x28 = 0x8 pushes the play state, and
        // the 0x30 and 0x24 tests give zero, so upload state and caption stay as they were.
        if ((dirtyFlags & 0x22L) != 0) {
            this.content.setAudioMsg(itemAudioMsg);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.content.setPlayUiState(playUiState);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.content.setUploadUiState(uploadUiState);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The time-left text is delivered through content's caption variable.
            this.content.setCaption(timeLeftText);
        }
        // Runs content's pending bindings now, so the values just set take effect in this same
        // pass.
        executeBindingsOn(content);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: any single-variable bits are superseded by 0x20, which
            // every branch in executeBindings already tests for.
            dirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so its views are also refreshed on the next
        // pass.
        content.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // zero.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setItem((ChatUi.AudioMsg.Other) variable);
        }
        else if (28 == variableId) {
            setTimeLeftText((CharSequence) variable);
        }
        else if (26 == variableId) {
            setPlayUiState((ChatUiAudioMsgPlayUiState) variable);
        }
        else if (47 == variableId) {
            setUploadUiState((ChatUiUploadUiState) variable);
        }
        else {
            // An id that is not one of the four leaves every field unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same owner as this one.
        content.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Only fieldId 0 counts as a change and sets 0x1; any other id returns false and leaves the
     * flags alone.
     */
    public final boolean onContentChanged(ChatContentAudioBinding ChatContentOtherAudioBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0 :
                // Local field 0 is the content binding, for which the local field count of 1
                // reserved a slot.
                return onContentChanged((ChatContentAudioBinding) object, fieldId);
        }
        return false;
    }
}
