/*
 * Abstract data-binding class for the item_chat_content_group_media layout. It holds final
 * references to the bubble frame, the included ChatMediaContentBinding, two ComposeViews and a
 * guideline, along with two bindable variables, group and caption, whose setters a concrete
 * subclass supplies. Every static factory either inflates the layout or binds an already inflated
 * view, passing the layout id to ViewDataBinding. The component argument defaults to
 * DataBindingUtil.getDefaultComponent() unless one of the deprecated overloads is given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatUi;

public abstract class ItemChatContentGroupMediaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatBubble;

  @NonNull
  public final ChatMediaContentBinding content;

  @NonNull
  public final ComposeView groupMessageTargetComposeView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ComposeView statusComposeView;

  /**
   * Only the subclass setter writes this; the getter below just returns whatever was last stored,
   * which is null until a value is set.
   */
  @Bindable
  protected ChatUi.MediaMsg.Group group;

  @Bindable
  protected CharSequence caption;

  public ItemChatContentGroupMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chatBubble, ChatMediaContentBinding content, ComposeView groupMessageTargetComposeView,
      Guideline guideline, ComposeView statusComposeView) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its per-field observer tracking
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBubble = chatBubble;
    this.content = content;
    this.groupMessageTargetComposeView = groupMessageTargetComposeView;
    this.guideline = guideline;
    this.statusComposeView = statusComposeView;
  }

  public abstract void setGroup(@Nullable ChatUi.MediaMsg.Group group);

  @Nullable
  public ChatUi.MediaMsg.Group getGroup() {
    return group;
  }

  public abstract void setCaption(@Nullable CharSequence caption);

  @Nullable
  public CharSequence getCaption() {
    return caption;
  }

  @NonNull
  public static ItemChatContentGroupMediaBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatContentGroupMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatContentGroupMediaBinding inflateLayoutWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because this layout id maps to a subclass of this type; attachToRoot
    // decides whether the inflated root joins root right away.
    return (ItemChatContentGroupMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_group_media, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChatContentGroupMediaBinding inflateLayoutWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller receives a detached root and must add it to a
    // hierarchy itself.
    return (ItemChatContentGroupMediaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_group_media, null, false, component);
  }

  public static ItemChatContentGroupMediaBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatContentGroupMediaBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (ItemChatContentGroupMediaBinding)ViewDataBinding.bind(component, view, R.layout.item_chat_content_group_media);
  }
}
