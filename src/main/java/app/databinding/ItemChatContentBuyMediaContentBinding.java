/*
 * Gives typed access to the seven views of the item_chat_content_buy_media_content layout through
 * the data-binding library. These are several images, price and status texts, and a preview
 * container. The class declares no bindable variable, so it only carries view references and lets
 * callers set the views themselves. Instances come from the static bind and inflate overloads. All
 * of these hand the layout id to ViewDataBinding, and the overloads without a component supply
 * DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class ItemChatContentBuyMediaContentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconHeart;
  @NonNull
  public final ConstraintLayout mediaPreview;
  @NonNull
  public final TextView mediaPrice;
  @NonNull
  public final ImageView mediaThumbnail;
  @NonNull
  public final ImageView playButton;
  @NonNull
  public final TextView playStatusText;
  @NonNull
  public final TextView text;

  /**
   * A concrete subclass finds the views and passes them in. They are stored without checks, and
   * each final field refers to the same view for the binding's whole life.
   */
  public ItemChatContentBuyMediaContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconHeart, ConstraintLayout mediaPreview, TextView mediaPrice,
      ImageView mediaThumbnail, ImageView playButton, TextView playStatusText, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconHeart = iconHeart;
    this.mediaPreview = mediaPreview;
    this.mediaPrice = mediaPrice;
    this.mediaThumbnail = mediaThumbnail;
    this.playButton = playButton;
    this.playStatusText = playStatusText;
    this.text = text;
  }

  public static ItemChatContentBuyMediaContentBinding bind(@NonNull View view) {
    // Delegates with the default component, usually null, to the deprecated overload that does the
    // lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ItemChatContentBuyMediaContentBinding#bind(View)}
   */
  @Deprecated
  public static ItemChatContentBuyMediaContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library matches view against this layout id to build the binding. The view should be the
    // root of item_chat_content_buy_media_content.
    return (ItemChatContentBuyMediaContentBinding) bind(component, view, R.layout.item_chat_content_buy_media_content);
  }

  @NonNull
  public static ItemChatContentBuyMediaContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, via the deprecated component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatContentBuyMediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link ItemChatContentBuyMediaContentBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ItemChatContentBuyMediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout becomes a child of root. When it is false,
    // root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_buy_media_content, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link ItemChatContentBuyMediaContentBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ItemChatContentBuyMediaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root into a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_chat_content_buy_media_content, null, false, component);
  }
}
