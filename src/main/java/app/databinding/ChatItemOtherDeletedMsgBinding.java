/*
 * Declares the view and variable slots for a chat row showing another user's deleted message: an
 * included message layout, a profile image and a time stamp. It also holds three bindable values
 * for avatar visibility, message text and user name. Subclasses implement the setters and map them
 * onto the views. The static inflate and bind methods create an instance from the
 * chat_item_other_deleted_msg layout, and the overloads without a component fall back to the
 * default component from DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public abstract class ChatItemOtherDeletedMsgBinding extends ViewDataBinding {
  @NonNull
  public final ChatItemOtherDeletedBinding messageLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView timeStamp;

  @Bindable
  public Boolean mShowAvatar;

  @Bindable
  public String mMessageText;

  @Bindable
  public String mUserName;

  public ChatItemOtherDeletedMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatItemOtherDeletedBinding messageLayout, ImageView profileImage,
      TextView timeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageLayout = messageLayout;
    this.profileImage = profileImage;
    this.timeStamp = timeStamp;
  }

  /**
   * Abstract, so the write and any view update are left to the concrete subclass; the matching
   * getter returns the field, which is null until assigned.
   */
  public abstract void setShowAvatar(@androidx.annotation.Nullable Boolean showAvatar);

  @androidx.annotation.Nullable
  public Boolean getShowAvatar() {
    return mShowAvatar;
  }

  public abstract void setMessageText(@androidx.annotation.Nullable String messageText);

  @androidx.annotation.Nullable
  public String getMessageText() {
    return mMessageText;
  }

  public abstract void setUserName(@androidx.annotation.Nullable String userName);

  @androidx.annotation.Nullable
  public String getUserName() {
    return mUserName;
  }

  @NonNull
  public static ChatItemOtherDeletedMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatItemOtherDeletedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so no container's layout params are applied
    // to the root.
    return (ChatItemOtherDeletedMsgBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.chat_item_other_deleted_msg, null, false, bindingComponent);
  }

  @NonNull
  public static ChatItemOtherDeletedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatItemOtherDeletedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
    return (ChatItemOtherDeletedMsgBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.chat_item_other_deleted_msg, root, attachToRoot, bindingComponent);
  }

  public static ChatItemOtherDeletedMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemOtherDeletedMsgBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object bindingComponent) {
    return (ChatItemOtherDeletedMsgBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.chat_item_other_deleted_msg);
  }
}
