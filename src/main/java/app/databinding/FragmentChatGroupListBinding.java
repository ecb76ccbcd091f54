/*
 * Keeps direct references to every view in the fragment_chat_group_list layout, plus two bindable
 * variables: a StateFlow of GroupChatRoomListUiState and a GroupChatRoomListIntentListener. Instances
 * come only from the static inflate and bind factories, which pass the layout id and a binding
 * component on to ViewDataBinding. The setters are abstract, so a concrete subclass decides how a
 * new uiState or listener reaches the views. Callers set both variables after creation, and until
 * then the getters return null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListIntentListener;
import to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListUiState;

public abstract class FragmentChatGroupListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView allFansButtonArrow;

  @NonNull
  public final AppCompatTextView allFansButtonCount;

  @NonNull
  public final TextView allFansButtonDesc;

  @NonNull
  public final ConstraintLayout allFansButtonLayout;

  @NonNull
  public final TextView allFansButtonTitle;

  @NonNull
  public final ImageView freeButtonArrow;

  @NonNull
  public final AppCompatTextView freeButtonCount;

  @NonNull
  public final TextView freeButtonDesc;

  @NonNull
  public final ConstraintLayout freeButtonLayout;

  @NonNull
  public final TextView freeButtonTitle;

  @NonNull
  public final ImageView subsButtonArrow;

  @NonNull
  public final AppCompatTextView subsButtonCount;

  @NonNull
  public final TextView subsButtonDesc;

  @NonNull
  public final ConstraintLayout subsButtonLayout;

  @NonNull
  public final TextView subsButtonTitle;

  @NonNull
  public final ImageView subsExpireButtonArrow;

  @NonNull
  public final AppCompatImageView subsExpireButtonBadge;

  @NonNull
  public final AppCompatTextView subsExpireButtonCount;

  @NonNull
  public final TextView subsExpireButtonDesc;

  @NonNull
  public final ConstraintLayout subsExpireButtonLayout;

  @NonNull
  public final TextView subsExpireButtonTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView vipButtonArrow;

  @NonNull
  public final AppCompatTextView vipButtonCount;

  @NonNull
  public final TextView vipButtonDesc;

  @NonNull
  public final ConstraintLayout vipButtonLayout;

  @NonNull
  public final TextView vipButtonTitle;

  /**
   * This field is public, so code can assign it directly. Doing so skips setUiState and whatever
   * that implementation does with the new value, so go through the setter.
   */
  @Bindable
  protected StateFlow<GroupChatRoomListUiState> uiState;

  /**
   * As with uiState, writing this field directly skips setIntentListener.
   */
  @Bindable
  protected GroupChatRoomListIntentListener intentListener;

  /**
   * Takes the binding component, the root and the local field count for ViewDataBinding, then 27
   * views in alphabetical field order. Two arguments of the same view type can swap silently, so
   * keep the call site in this order.
   */
  public FragmentChatGroupListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView allFansButtonArrow, AppCompatTextView allFansButtonCount, TextView allFansButtonDesc,
      ConstraintLayout allFansButtonLayout, TextView allFansButtonTitle, ImageView freeButtonArrow,
      AppCompatTextView freeButtonCount, TextView freeButtonDesc, ConstraintLayout freeButtonLayout,
      TextView freeButtonTitle, ImageView subsButtonArrow, AppCompatTextView subsButtonCount,
      TextView subsButtonDesc, ConstraintLayout subsButtonLayout, TextView subsButtonTitle,
      ImageView subsExpireButtonArrow, AppCompatImageView subsExpireButtonBadge,
      AppCompatTextView subsExpireButtonCount, TextView subsExpireButtonDesc,
      ConstraintLayout subsExpireButtonLayout, TextView subsExpireButtonTitle, Toolbar toolbar,
      ImageView vipButtonArrow, AppCompatTextView vipButtonCount, TextView vipButtonDesc,
      ConstraintLayout vipButtonLayout, TextView vipButtonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allFansButtonArrow = allFansButtonArrow;
    this.allFansButtonCount = allFansButtonCount;
    this.allFansButtonDesc = allFansButtonDesc;
    this.allFansButtonLayout = allFansButtonLayout;
    this.allFansButtonTitle = allFansButtonTitle;
    this.freeButtonArrow = freeButtonArrow;
    this.freeButtonCount = freeButtonCount;
    this.freeButtonDesc = freeButtonDesc;
    this.freeButtonLayout = freeButtonLayout;
    this.freeButtonTitle = freeButtonTitle;
    this.subsButtonArrow = subsButtonArrow;
    this.subsButtonCount = subsButtonCount;
    this.subsButtonDesc = subsButtonDesc;
    this.subsButtonLayout = subsButtonLayout;
    this.subsButtonTitle = subsButtonTitle;
    this.subsExpireButtonArrow = subsExpireButtonArrow;
    this.subsExpireButtonBadge = subsExpireButtonBadge;
    this.subsExpireButtonCount = subsExpireButtonCount;
    this.subsExpireButtonDesc = subsExpireButtonDesc;
    this.subsExpireButtonLayout = subsExpireButtonLayout;
    this.subsExpireButtonTitle = subsExpireButtonTitle;
    this.toolbar = toolbar;
    this.vipButtonArrow = vipButtonArrow;
    this.vipButtonCount = vipButtonCount;
    this.vipButtonDesc = vipButtonDesc;
    this.vipButtonLayout = vipButtonLayout;
    this.vipButtonTitle = vipButtonTitle;
  }

  /**
   * Returns the value last stored in the field, or null if nothing has been set yet.
   */
  @Nullable
  public StateFlow<GroupChatRoomListUiState> getUiState() {
    return uiState;
  }

  public abstract void setUiState(@Nullable StateFlow<GroupChatRoomListUiState> uiState);

  @Nullable
  public GroupChatRoomListIntentListener getIntentListener() {
    return intentListener;
  }

  /**
   * Like setUiState, this is left to a concrete subclass and must accept null.
   */
  public abstract void setIntentListener(
      @Nullable GroupChatRoomListIntentListener intentListener);

  /**
   * Passes no parent, so the inflated root is not attached anywhere. The caller adds it to a
   * container or returns it as a fragment view.
   */
  @NonNull
  public static FragmentChatGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory that takes a root ends here. It inflates R.layout.fragment_chat_group_list
    // through inflateInternal, which returns the binding typed for this class.
    return ViewDataBinding.<FragmentChatGroupListBinding>inflateInternal(inflater, R.layout.fragment_chat_group_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-root path ends here, always with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentChatGroupListBinding>inflateInternal(inflater, R.layout.fragment_chat_group_list, null, false, component);
  }

  /**
   * Use this for a view that already shows this layout, for example one inflated without a
   * binding.
   */
  public static FragmentChatGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatGroupListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id given to bind being fragment_chat_group_list, the same id
    // that inflate uses.
    return (FragmentChatGroupListBinding)bind(component, view, R.layout.fragment_chat_group_list);
  }
}
