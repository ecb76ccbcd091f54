/*
 * Binds the views of the item_chat_content_my_buy_media layout through the data binding library.
 * It keeps the included buy-media content binding, the chat bubble, its barrier and a guideline as
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * ID, and bind looks up the binding for an already inflated root. Because the class is abstract,
 * those calls return an instance of a concrete subclass that fills the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public abstract class ItemChatContentMyBuyMediaBinding extends ViewDataBinding {
  @NonNull
  public final ItemChatContentBuyMediaContentBinding buyMediaContentLayout;

  @NonNull
  public final ConstraintLayout chatBubble;

  @NonNull
  public final Barrier chatBubbleBarrier;

  @NonNull
  public final Guideline guideline;

  /**
   * Only stores the views it is given; _localFieldCount is passed straight to the base class.
   */
  public ItemChatContentMyBuyMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemChatContentBuyMediaContentBinding buyMediaContentLayout, ConstraintLayout chatBubble,
      Barrier chatBubbleBarrier, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyMediaContentLayout = buyMediaContentLayout;
    this.chatBubble = chatBubble;
    this.chatBubbleBarrier = chatBubbleBarrier;
    this.guideline = guideline;
  }

  @NonNull
  public static ItemChatContentMyBuyMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, so any binding adapters registered there
    // apply to this layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatContentMyBuyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatContentMyBuyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the returned binding's root is already a child of root.
    return ViewDataBinding.<ItemChatContentMyBuyMediaBinding>inflateInternal(inflater, R.layout.item_chat_content_my_buy_media, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChatContentMyBuyMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ItemChatContentMyBuyMediaBinding>inflateInternal(inflater, R.layout.item_chat_content_my_buy_media, null, false, component);
  }

  public static ItemChatContentMyBuyMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatContentMyBuyMediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base result, which the library chooses from the layout ID given here.
    return (ItemChatContentMyBuyMediaBinding)bind(component, view, R.layout.item_chat_content_my_buy_media);
  }
}
