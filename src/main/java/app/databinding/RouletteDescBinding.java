/*
 * Connects the item_roulette_reward_list_roulette_desc layout, which has a title and a content
 * text view, to a RouletteRewardListItem.RouletteDesc through the data binding library. The item
 * goes in through setItem and comes back out through getItem. The inflate overloads and bind all
 * pass the same layout id to the library, and the ones without a component use DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem;

public abstract class RouletteDescBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView title;

  @Bindable
  public RouletteRewardListItem.RouletteDesc mItem;

  /**
   * content and title are both AppCompatTextView, so the order of the two arguments alone decides
   * which view becomes which field.
   */
  public RouletteDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView content, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  /**
   * Abstract, so a concrete binding decides how the item's values appear in the two text views;
   * null is accepted.
   */
  public abstract void setItem(@Nullable RouletteRewardListItem.RouletteDesc item);

  @Nullable
  public RouletteRewardListItem.RouletteDesc getItem() {
    return mItem;
  }

  @NonNull
  public static RouletteDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, by way of the component overload with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RouletteDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouletteDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument supplies instance binding adapters; inflateInternal both inflates the
    // layout and builds the binding for it.
    return ViewDataBinding.<RouletteDescBinding>inflateInternal(inflater, R.layout.item_roulette_reward_list_roulette_desc, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RouletteDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RouletteDescBinding>inflateInternal(inflater, R.layout.item_roulette_reward_list_roulette_desc, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static RouletteDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouletteDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only when view came from item_roulette_reward_list_roulette_desc.
    return (RouletteDescBinding)bind(component, view, R.layout.item_roulette_reward_list_roulette_desc);
  }
}
