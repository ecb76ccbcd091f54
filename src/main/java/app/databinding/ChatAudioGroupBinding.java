/*
 * Binds an audio message group cell by storing four variables (group, text, play state and upload
 * state) and forwarding them to the ChatContentAudioBinding nested in the chat bubble. Each setter
 * sets its own bit in mDirtyFlags (0x2 group, 0x4 text, 0x8 play state, 0x10 upload state) and
 * requests a rebind; 0x20 means a full refresh. executeBindings pushes only the values whose bit
 * or 0x20 is set, then runs the nested binding immediately. Invalidation, pending checks and the
 * lifecycle owner are all passed down, keeping parent and child in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import to.valreza.android.R;

public class ChatAudioGroupBinding extends ItemChatContentGroupAudioBinding {
  @androidx.annotation.Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @androidx.annotation.Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six slots in total; slot 1, the bubble FrameLayout, includes layout_chat_content_audio,
    // whose binding is stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, new String[] {"layout_chat_content_audio"},
        new int[] {2}, new int[] {R.layout.layout_chat_content_audio});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 3);
    sViewsWithIds.put(R.id.groupMessageTargetComposeView, 4);
    sViewsWithIds.put(R.id.statusComposeView, 5);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public ChatAudioGroupBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    );
  }
  public ChatAudioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The 1 reserves one observed slot, slot 0, which carries changes from the nested content
    // binding into onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[1]
        , (ChatContentAudioBinding) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[5]
        );
    this.chatBubble.setTag(null);
    // Makes this binding the parent of content, so a change pending inside content requests a
    // rebind through this binding.
    setContainedBinding(this.content);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x20 is in every forwarding mask, so the next pass pushes all four values; content is
      // invalidated too because its flags are kept separately.
      mDirtyFlags = 0x20L;
    }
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
    // Pending work in content counts as pending here, since only this binding's executeBindings
    // drives content's pass.
    if (content.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, letting the caller detect a variable this layout does not declare.
    if (20 == variableId) {
      setGroup((to.valreza.android.ui.model.chat.ChatUi.AudioMsg.Group) variable);
    }
    else if (28 == variableId) {
      setText((java.lang.CharSequence) variable);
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
  public void setGroup(@androidx.annotation.Nullable to.valreza.android.ui.model.chat.ChatUi.AudioMsg.Group Group) {
    this.group = Group;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }
  @Override
  public void setText(@androidx.annotation.Nullable java.lang.CharSequence Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public void setPlayUiState(@androidx.annotation.Nullable to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState PlayUiState) {
    this.playUiState = PlayUiState;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
  @Override
  public void setUploadUiState(@androidx.annotation.Nullable to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState UploadUiState) {
    this.uploadUiState = UploadUiState;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded because content is a separate binding and holds its own lifecycle owner.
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
    if (fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 is in no forwarding mask; it only keeps a pass pending, so that the
        // unconditional executeBindingsOn(content) runs.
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
      // Snapshot and clear under the lock so setter calls during this pass queue another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    to.valreza.android.ui.model.chat.ChatUi.AudioMsg.Group group = this.group;
    java.lang.CharSequence text = this.text;
    to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState playUiState = this.playUiState;
    to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState uploadUiState = this.uploadUiState;

    // Example: after only setText, dirtyFlags is 0x4, so only mask 0x24 matches and just the
    // caption is forwarded.
    if ((dirtyFlags & 0x22L) != 0) {
        // read content.audioMsg = group
        this.content.setAudioMsg(group);
    }
    if ((dirtyFlags & 0x28L) != 0) {
        // read content.playUiState = playUiState
        this.content.setPlayUiState(playUiState);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // read content.uploadUiState = uploadUiState
        this.content.setUploadUiState(uploadUiState);
    }
    if ((dirtyFlags & 0x24L) != 0) {
        // read content.caption = text
        this.content.setCaption(text);
    }
    // Runs content's pending bindings now, after its inputs were set above, so parent and child
    // update in the same pass.
    executeBindingsOn(content);
  }
}
