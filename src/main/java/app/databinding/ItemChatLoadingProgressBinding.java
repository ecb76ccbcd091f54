/*
 * Data binding for the item_chat_loading_progress layout. It has no bindable variables and no view
 * fields, so a binding only wraps the inflated root. The static bind and inflate overloads pass
 * the layout id to ViewDataBinding. The overloads without a component fill in DataBindingUtil's
 * default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class ItemChatLoadingProgressBinding extends ViewDataBinding {

  /**
   * The arguments are only forwarded, because the class stores no views of its own.
   */
  public ItemChatLoadingProgressBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemChatLoadingProgressBinding bind(@NonNull View view) {
    // DataBindingUtil's default component is null unless the app set one, and it is passed on
    // unchanged.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ItemChatLoadingProgressBinding#bind(View)}
   */
  @Deprecated
  public static ItemChatLoadingProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to pick the matching generated binding for view.
    return (ItemChatLoadingProgressBinding) bind(component, view, R.layout.item_chat_loading_progress);
  }

  @NonNull
  public static ItemChatLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands parent and attach choice straight through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ItemChatLoadingProgressBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemChatLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_loading_progress, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link ItemChatLoadingProgressBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemChatLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has no parent, so the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_loading_progress, null, false, component);
  }
}
