/*
 * Abstract data-binding class for chat_item_notice_deleted_msg. It exposes an included
 * ChatItemMyDeletedGroupBinding as msgLayout, a timeStamp TextView, and two bindable variables,
 * message and deleted. The setters are abstract and the getters only read the backing fields, so
 * writing a variable goes through a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind goes through ViewDataBinding's
 * static bind with the same id; the default component is used when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class ChatItemNoticeDeletedMsgBinding extends ViewDataBinding {
  @NonNull
  public final ChatItemMyDeletedGroupBinding msgLayout;

  @NonNull
  public final TextView timeStamp;

  /**
   * Read by getMessage; null until something assigns it.
   */
  @Bindable
  public String mMessage;

  /**
   * A boxed Boolean, so null is a third state alongside true and false.
   */
  @Bindable
  public Boolean mDeleted;

  public ChatItemNoticeDeletedMsgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChatItemMyDeletedGroupBinding msgLayout, TextView timeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgLayout = msgLayout;
    this.timeStamp = timeStamp;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setDeleted(@Nullable Boolean deleted);

  @Nullable
  public Boolean getDeleted() {
    return mDeleted;
  }

  @NonNull
  public static ChatItemNoticeDeletedMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the (inflater, component) overload, so the result has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatItemNoticeDeletedMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatItemNoticeDeletedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The class is abstract, so the object returned here is always an instance of a concrete
    // subclass.
    return ViewDataBinding.<ChatItemNoticeDeletedMsgBinding>inflateInternal(inflater, R.layout.chat_item_notice_deleted_msg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatItemNoticeDeletedMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatItemNoticeDeletedMsgBinding>inflateInternal(inflater, R.layout.chat_item_notice_deleted_msg, null, false, component);
  }

  public static ChatItemNoticeDeletedMsgBinding bind(@NonNull View view) {
    // Uses the default component, then defers to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatItemNoticeDeletedMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first, as ViewDataBinding's static bind expects, and the layout id
    // selects the binding for the view.
    return (ChatItemNoticeDeletedMsgBinding)bind(component, view, R.layout.chat_item_notice_deleted_msg);
  }
}
