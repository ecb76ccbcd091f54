/*
 * Abstract data binding for item_store_inauthentic that exposes a button, a description text view
 * and one bindable variable, intentListener. A subclass supplies setIntentListener, and the getter
 * here returns the last stored listener, or null before one is set. The static factories inflate
 * the layout or bind an existing view through ViewDataBinding and cast the result to this type.
 * They use the default binding component unless one of the deprecated overloads is given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener;

public abstract class ItemStoreInauthenticBinding extends ViewDataBinding {
  @NonNull
  public final Button goToWebStoreButton;

  @NonNull
  public final TextView storeDesc;

  /**
   * Null until a value is stored; getIntentListener returns this field as it stands.
   */
  @Bindable
  protected PostListStoreAdapterIntentListener intentListener;

  public ItemStoreInauthenticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button goToWebStoreButton, TextView storeDesc) {
    // _localFieldCount goes to ViewDataBinding unchanged, and the two views are stored as final
    // fields after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.goToWebStoreButton = goToWebStoreButton;
    this.storeDesc = storeDesc;
  }

  /**
   * Declared abstract, so the subclass for this layout decides how a new listener reaches the
   * views.
   */
  public abstract void setIntentListener(@Nullable PostListStoreAdapterIntentListener intentListener);

  @Nullable
  public PostListStoreAdapterIntentListener getIntentListener() {
    return intentListener;
  }

  @NonNull
  public static ItemStoreInauthenticBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStoreInauthenticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root together with attachToRoot lets the caller decide whether the new view joins
    // root immediately.
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStoreInauthenticBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemStoreInauthenticBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_inauthentic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStoreInauthenticBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the overload above with a null root, so the view comes back detached.
    return (ItemStoreInauthenticBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_store_inauthentic, null, false, component);
  }

  public static ItemStoreInauthenticBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStoreInauthenticBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from item_store_inauthentic; the cast relies on that layout id
    // mapping to a subclass of this type.
    return (ItemStoreInauthenticBinding)ViewDataBinding.bind(component, view, R.layout.item_store_inauthentic);
  }
}
