/*
 * Declares the data-binding contract for the item_chat_content_other_media_v2 layout. It holds
 * final typed references to the bubble, guideline, main line and status ComposeView, plus two
 * nested bindings for the media content and the sender profile. Two @Bindable values hold the
 * other party's media message and a status text. All inflate and bind overloads go through
 * ViewDataBinding with that layout id, falling back to the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatUi;

public abstract class ChatOtherMediaBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout chatBubble;

  @NonNull
  public final ChatMediaContentBinding content;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout mainLine;

  /**
   * A nested binding for the included profile layout; its views are reached through it.
   */
  @NonNull
  public final ChatContentOtherProfileBinding profileImageLayout;

  @NonNull
  public final ComposeView statusComposeView;

  /**
   * Public and null until something stores a value; getOtherMedia returns it as is.
   */
  @Bindable
  protected ChatUi.MediaMsg.Other otherMedia;

  @Bindable
  protected CharSequence statusText;

  /**
   * The views are assigned only here and are final, so a rebind never swaps them.
   */
  public ChatOtherMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout chatBubble, ChatMediaContentBinding content, Guideline guideline,
      ConstraintLayout mainLine, ChatContentOtherProfileBinding profileImageLayout,
      ComposeView statusComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatBubble = chatBubble;
    this.content = content;
    this.guideline = guideline;
    this.mainLine = mainLine;
    this.profileImageLayout = profileImageLayout;
    this.statusComposeView = statusComposeView;
  }

  @NonNull
  public static ChatOtherMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatOtherMediaBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatOtherMediaBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_other_media_v2, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ChatOtherMediaBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates without a parent, so the root is never attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_other_media_v2, null, false, component);
  }

  public static ChatOtherMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatOtherMediaBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (ChatOtherMediaBinding)ViewDataBinding.bind(component, view, R.layout.item_chat_content_other_media_v2);
  }

  @androidx.annotation.Nullable
  public ChatUi.MediaMsg.Other getOtherMedia() {
    return otherMedia;
  }

  @androidx.annotation.Nullable
  public CharSequence getStatusText() {
    return statusText;
  }

  /**
   * Both setters are abstract, so how a new message or status text reaches the views is up to the
   * concrete subclass.
   */
  public abstract void setOtherMedia(@androidx.annotation.Nullable ChatUi.MediaMsg.Other otherMedia);

  public abstract void setStatusText(@androidx.annotation.Nullable CharSequence statusText);
}
