/*
 * Binds a chat media message layout whose bubble includes a media content layout, and forwards two
 * inputs, a media group and a caption, to that included binding. Each setter stores its value,
 * sets a dirty bit and requests a rebind. executeBindings clears the bits under the lock, forwards
 * only the changed values, then runs the included binding's own pass. Bits: 0x2 group, 0x4
 * caption, 0x8 full rebind, and 0x1 for a change reported by the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public class ChatMediaMessageBinding extends ItemChatContentGroupMediaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout linearRoot;

    public long mDirtyFlags = -1L;

    static {
        // The bindings array has six slots. The include at slot 1 is the FrameLayout passed as
        // chatBubble; it holds layout_chat_content_media, whose binding goes to slot 2. Views with
        // ids but no expressions take slots 3 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"layout_chat_content_media"},
                new int[]{2},
                new int[]{to.valreza.android.R.layout.layout_chat_content_media});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.groupMessageTargetComposeView, 4);
        sViewsWithIds.put(R.id.statusComposeView, 5);
    }

    public ChatMediaMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ChatMediaMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one locally observed field, slot 0, which onFieldChange maps to the included
        // content binding.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (app.databinding.ChatMediaContentBinding) bindings[2]
                , (androidx.compose.ui.platform.ComposeView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.compose.ui.platform.ComposeView) bindings[5]
        );
        this.chatBubble.setTag(null);
        setContainedBinding(this.content);
        this.linearRoot = (android.widget.LinearLayout) bindings[0];
        this.linearRoot.setTag(null);
        setRootTag(root);
        // Starts with a full rebind, so the first pass sends both the group and the caption.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        to.valreza.android.ui.model.chat.ChatUi.MediaMsg.Group viewModelToGroup = null;
        java.lang.CharSequence viewModelToCaption = null;

        // The mask 0xa covers a group change or a full rebind, and 0xc covers a caption change or
        // a full rebind. Example: after setCaption only 0x4 is set; 0x4 & 0xc is nonzero, so the
        // caption is sent, while 0x4 & 0xa is zero, so the media is not reset.
        if ((dirtyFlags & 0xaL) != 0) {
            viewModelToGroup = group;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            viewModelToCaption = caption;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.content.setMedia(viewModelToGroup);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.content.setText(viewModelToCaption);
        }
        // Runs the include's pending bindings at once, so the new media and text reach its views
        // in this same pass.
        executeBindingsOn(content);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has a dirty bit or the included content has pending
        // bindings.
        synchronized (this) {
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
        synchronized (this) {
            // 0x8 alone selects both groups, because each mask tested contains that bit.
            mDirtyFlags = 0x8L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps the ids the setters pass to notifyPropertyChanged to their typed setters. Any other
        // id returns false, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (20 == variableId) {
            setGroup((to.valreza.android.ui.model.chat.ChatUi.MediaMsg.Group) variable);
        } else if (28 == variableId) {
            setCaption((java.lang.CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGroup(@Nullable to.valreza.android.ui.model.chat.ChatUi.MediaMsg.Group Item) {
        this.group = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setCaption(@Nullable java.lang.CharSequence PurchaseTimeLeftTextBinding) {
        this.caption = PurchaseTimeLeftTextBinding;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContentChanged((app.databinding.ChatMediaContentBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onContentChanged(app.databinding.ChatMediaContentBinding Content, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and returns true to request a rebind; other ids return
            // false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
