/*
 * Declares the data-binding holder for the chatroom notice fragment layout, exposing its edit
 * text, switch and two text views plus a bindable view model. A generated subclass implements
 * setViewModel. Every static inflate and bind path ends in a ViewDataBinding helper tied to
 * fragment_chatroom_notice, and the overloads without a component pass DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;

import to.valreza.android.R;
import to.valreza.android.ui.setting.chatSetting.ChatroomNoticeViewModel;

public abstract class ChatroomNoticeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EditText chatNoticeEditText;

  @NonNull
  public final Switch chatNoticeSwitch;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageHintText;

  /**
   * The subclass's setViewModel writes this field and getViewModel reads it back; it stays null
   * until a model is set.
   */
  @Bindable
  public ChatroomNoticeViewModel mViewModel;

  /**
   * The last parameter is named textView2 but is stored as messageHintText, so callers pass the
   * hint view in that position.
   */
  public ChatroomNoticeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText chatNoticeEditText, Switch chatNoticeSwitch, TextView messageText,
      TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatNoticeEditText = chatNoticeEditText;
    this.chatNoticeSwitch = chatNoticeSwitch;
    this.messageText = messageText;
    this.messageHintText = textView2;
  }

  public abstract void setViewModel(@Nullable ChatroomNoticeViewModel viewModel);

  @Nullable
  public ChatroomNoticeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChatroomNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatroomNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates with a null parent and no attach, so it returns a detached
    // root that has no layout params from a container.
    return ViewDataBinding.<ChatroomNoticeFragmentBinding>inflateInternal(inflater, R.layout.fragment_chatroom_notice, null, false, component);
  }

  @NonNull
  public static ChatroomNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatroomNoticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be a real container.
    return ViewDataBinding.<ChatroomNoticeFragmentBinding>inflateInternal(inflater, R.layout.fragment_chatroom_notice, root, attachToRoot, component);
  }

  public static ChatroomNoticeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatroomNoticeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is cast
    // to this type.
    return (ChatroomNoticeFragmentBinding)bind(component, view, R.layout.fragment_chatroom_notice);
  }
}
