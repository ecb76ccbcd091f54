/*
 * Gives typed access to the views of the fragment_notice_chat_room layout and to three bindable
 * variables: a NoticeChatRoomViewModel, a StateFlow of NoticeChatRoomUiState and a
 * NoticeChatRoomUiIntentListener. Callers get an instance only through the static inflate or bind
 * factories, which pass the fixed layout id to the ViewDataBinding runtime. The runtime builds the
 * concrete subclass and hands every resolved view to the constructor. View fields are fixed at
 * construction, while the three variables start null and change through the abstract setters,
 * which the concrete subclass implements; the getters just read the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import to.valreza.android.ui.chatroom.NoticeChatRoomViewModel;
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiIntentListener;
import to.valreza.android.ui.model.chat.chatRoom.notice.NoticeChatRoomUiState;
import to.valreza.android.ui.setting.SettingMenuView;

/**
 * Abstract because the instance is always a runtime-built subclass; ViewDataBinding keeps the root
 * view and binding component given to the constructor.
 */
public abstract class NoticeChatRoomBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so each must be resolved when the binding is
   * built and none can be replaced afterwards.
   */
  @NonNull
  public final MaterialButton aiChatBotResetButton;

  @NonNull
  public final DrawerLayout chatRoomDrawerLayout;

  @NonNull
  public final ProgressBar chatRoomLoading;

  @NonNull
  public final ConstraintLayout chatRoomMenuHeader;

  @NonNull
  public final RecyclerView chatRoomMenuList;

  @NonNull
  public final NavigationView chatRoomNavView;

  @NonNull
  public final ConstraintLayout chatRoomProfileContainer;

  @NonNull
  public final ConstraintLayout chatRoomRoot;

  @NonNull
  public final TextView chatRoomTitle;

  @NonNull
  public final ConstraintLayout chatRoomToolbar;

  @NonNull
  public final SettingMenuView chatSettingLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final MaterialButton goToBottomButton;

  @NonNull
  public final SettingMenuView inconvenienceReportLayout;

  /**
   * itemList, selectedEmoticonPane and sendInputGroup are ComposeView hosts, so their content
   * comes from Compose setContent calls rather than from adapters or child views declared in the
   * layout.
   */
  @NonNull
  public final ComposeView itemList;

  @NonNull
  public final RecyclerView mediaGrid;

  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final TextView mediaNoImage;

  @NonNull
  public final TextView mediaText;

  @NonNull
  public final MaterialButton newMessageButton;

  @NonNull
  public final Guideline newMessageButtonEndGuideline;

  @NonNull
  public final Guideline newMessageButtonStartGuideline;

  @NonNull
  public final TextView noticeTargetCount;

  @NonNull
  public final ImageView roundAlbum;

  @NonNull
  public final ConstraintLayout roundAlbumLayout;

  @NonNull
  public final ComposeView selectedEmoticonPane;

  @NonNull
  public final ComposeView sendInputGroup;

  @NonNull
  public final MaterialButton subsTargetPlanSelectionButton;

  @NonNull
  public final ImageView subsTargetPlanSelectionButtonArrow;

  @NonNull
  public final ConstraintLayout subsTargetPlanSelectionButtonLayout;

  @NonNull
  public final TextView subsTargetPlanSelectionButtonText;

  @NonNull
  public final TextView subsTargetPlanSelectionLabel;

  @NonNull
  public final ConstraintLayout subsTargetPlanSelectionLayout;

  @NonNull
  public final MaterialButton toolbarBackButton;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final MaterialButton toolbarHamburgerButton;

  /**
   * Writing this public field directly skips setViewModel, so whatever the concrete setter does on
   * a change does not run; use the setter.
   */
  @Bindable
  protected NoticeChatRoomViewModel viewModel;

  /**
   * Holds the StateFlow wrapper itself rather than one NoticeChatRoomUiState snapshot.
   */
  @Bindable
  protected kotlinx.coroutines.flow.StateFlow<NoticeChatRoomUiState> uiState;

  @Bindable
  protected NoticeChatRoomUiIntentListener uiIntentListener;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding, where
   * _localFieldCount sizes the set of observable fields the base class tracks. The remaining
   * arguments map one to one, in the same order, onto the view fields.
   */
  public NoticeChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton aiChatBotResetButton, DrawerLayout chatRoomDrawerLayout,
      ProgressBar chatRoomLoading, ConstraintLayout chatRoomMenuHeader,
      RecyclerView chatRoomMenuList, NavigationView chatRoomNavView,
      ConstraintLayout chatRoomProfileContainer, ConstraintLayout chatRoomRoot,
      TextView chatRoomTitle, ConstraintLayout chatRoomToolbar, SettingMenuView chatSettingLayout,
      ConstraintLayout contentView, MaterialButton goToBottomButton,
      SettingMenuView inconvenienceReportLayout, ComposeView itemList, RecyclerView mediaGrid,
      ConstraintLayout mediaLayout, TextView mediaNoImage, TextView mediaText,
      MaterialButton newMessageButton, Guideline newMessageButtonEndGuideline,
      Guideline newMessageButtonStartGuideline, TextView noticeTargetCount, ImageView roundAlbum,
      ConstraintLayout roundAlbumLayout, ComposeView selectedEmoticonPane,
      ComposeView sendInputGroup, MaterialButton subsTargetPlanSelectionButton,
      ImageView subsTargetPlanSelectionButtonArrow,
      ConstraintLayout subsTargetPlanSelectionButtonLayout,
      TextView subsTargetPlanSelectionButtonText, TextView subsTargetPlanSelectionLabel,
      ConstraintLayout subsTargetPlanSelectionLayout, MaterialButton toolbarBackButton,
      ConstraintLayout toolbarContainer, MaterialButton toolbarHamburgerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiChatBotResetButton = aiChatBotResetButton;
    this.chatRoomDrawerLayout = chatRoomDrawerLayout;
    this.chatRoomLoading = chatRoomLoading;
    this.chatRoomMenuHeader = chatRoomMenuHeader;
    this.chatRoomMenuList = chatRoomMenuList;
    this.chatRoomNavView = chatRoomNavView;
    this.chatRoomProfileContainer = chatRoomProfileContainer;
    this.chatRoomRoot = chatRoomRoot;
    this.chatRoomTitle = chatRoomTitle;
    this.chatRoomToolbar = chatRoomToolbar;
    this.chatSettingLayout = chatSettingLayout;
    this.contentView = contentView;
    this.goToBottomButton = goToBottomButton;
    this.inconvenienceReportLayout = inconvenienceReportLayout;
    this.itemList = itemList;
    this.mediaGrid = mediaGrid;
    this.mediaLayout = mediaLayout;
    this.mediaNoImage = mediaNoImage;
    this.mediaText = mediaText;
    this.newMessageButton = newMessageButton;
    this.newMessageButtonEndGuideline = newMessageButtonEndGuideline;
    this.newMessageButtonStartGuideline = newMessageButtonStartGuideline;
    this.noticeTargetCount = noticeTargetCount;
    this.roundAlbum = roundAlbum;
    this.roundAlbumLayout = roundAlbumLayout;
    this.selectedEmoticonPane = selectedEmoticonPane;
    this.sendInputGroup = sendInputGroup;
    this.subsTargetPlanSelectionButton = subsTargetPlanSelectionButton;
    this.subsTargetPlanSelectionButtonArrow = subsTargetPlanSelectionButtonArrow;
    this.subsTargetPlanSelectionButtonLayout = subsTargetPlanSelectionButtonLayout;
    this.subsTargetPlanSelectionButtonText = subsTargetPlanSelectionButtonText;
    this.subsTargetPlanSelectionLabel = subsTargetPlanSelectionLabel;
    this.subsTargetPlanSelectionLayout = subsTargetPlanSelectionLayout;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarContainer = toolbarContainer;
    this.toolbarHamburgerButton = toolbarHamburgerButton;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable NoticeChatRoomViewModel viewModel);

  /**
   * Reads the field directly, so it is null on a new binding until setViewModel or a direct write
   * stores a value; the same holds for the other two getters.
   */
  @androidx.annotation.Nullable
  public NoticeChatRoomViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setUiState(
      @androidx.annotation.Nullable kotlinx.coroutines.flow.StateFlow<NoticeChatRoomUiState> uiState);

  @androidx.annotation.Nullable
  public kotlinx.coroutines.flow.StateFlow<NoticeChatRoomUiState> getUiState() {
    return uiState;
  }

  public abstract void setUiIntentListener(
      @androidx.annotation.Nullable NoticeChatRoomUiIntentListener uiIntentListener);

  @androidx.annotation.Nullable
  public NoticeChatRoomUiIntentListener getUiIntentListener() {
    return uiIntentListener;
  }

  /**
   * Chains to the two-argument overload with the default component, ending in inflateInternal with
   * a null root and no attach, so the returned root view is detached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static NoticeChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root lets the inflater build layout params for the inflated root from root's type;
   * attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static NoticeChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in this one or the next, which differ only in the root and attach
   * values passed with the fixed layout id.
   */
  @NonNull
  @Deprecated
  public static NoticeChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<NoticeChatRoomBinding>inflateInternal(inflater, to.valreza.android.R.layout.fragment_notice_chat_room, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument overload with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static NoticeChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<NoticeChatRoomBinding>inflateInternal(inflater, to.valreza.android.R.layout.fragment_notice_chat_room, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component; the view must be the root
   * of fragment_notice_chat_room.
   */
  public static NoticeChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeChatRoomBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The base bind returns the binding type the runtime maps to this layout id, so the cast holds
    // only when the view really came from that layout.
    return (NoticeChatRoomBinding)bind(component, view, to.valreza.android.R.layout.fragment_notice_chat_room);
  }
}
