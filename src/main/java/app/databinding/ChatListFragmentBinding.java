/*
 * Holds the two views of the chat list fragment layout: a ConstraintLayout root and a ComposeView
 * that can host Jetpack Compose content inside this view-based screen. It declares no bindable
 * variable, so it only inflates the layout or attaches to it. Every inflate and bind overload ends
 * in the data binding library with the same layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class ChatListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ComposeView composeView;

  /**
   * Only stores the two views handed over by the subclass.
   */
  public ChatListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.composeView = composeView;
  }

  @NonNull
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, so the caller must add the returned root to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, the container supplies layout parameters without the
    // view being added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChatListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat_list, null, false, component);
  }

  public static ChatListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library call returns the base binding type.
    return (ChatListFragmentBinding)bind(component, view, R.layout.fragment_chat_list);
  }
}
