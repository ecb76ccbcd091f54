/*
 * Gives typed access to the views of the fragment_post_list layout and to two bindable variables,
 * a StateFlow of PostListUiState and a PostListViewModel. Instances come only from the static inflate
 * and bind factories, which give that layout id to the ViewDataBinding runtime; it builds the
 * concrete subclass and passes every resolved view into the constructor. View fields never change
 * after that, while the variables start null and are replaced through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.feed.PostListViewModel;
import to.valreza.android.ui.model.post.wall.PostListUiState;
import to.valreza.android.utils.TopCropImageView;

public abstract class PostListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TopCropImageView collapsingToolbarBg;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView eventSticker;

  @NonNull
  public final MaterialButton eventStickerCloseButton;

  @NonNull
  public final ImageView liveButton;

  @NonNull
  public final MaterialButton liveCastButton;

  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final RecyclerView postList;

  /**
   * profileImage is a ComposeView, so its content is set through Compose, unlike the ImageView
   * fields such as liveButton.
   */
  @NonNull
  public final ComposeView profileImage;

  @NonNull
  public final MaterialButton subscribeButton;

  /**
   * swipeLayout is held alongside postList, but the binding does not connect them; refresh
   * listeners have to be registered by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * Holds the StateFlow wrapper itself, not a single PostListUiState; writing the public field directly
   * skips setUiState.
   */
  @Bindable
  protected kotlinx.coroutines.flow.StateFlow<PostListUiState> uiState;

  @Bindable
  protected PostListViewModel viewModel;

  /**
   * The leading three arguments go unchanged to ViewDataBinding, _localFieldCount giving the count
   * of observable fields it tracks; the others fill the view fields in order.
   */
  public PostListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton backButton, TopCropImageView collapsingToolbarBg,
      CollapsingToolbarLayout collapsingToolbarLayout, CoordinatorLayout coordinatorLayout,
      AppCompatImageView eventSticker, MaterialButton eventStickerCloseButton, ImageView liveButton,
      MaterialButton liveCastButton, MaterialButton moreButton, RecyclerView postList,
      ComposeView profileImage, MaterialButton subscribeButton, SwipeRefreshLayout swipeLayout,
      Toolbar toolbar, TextView toolbarTitle, MaterialButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.collapsingToolbarBg = collapsingToolbarBg;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.eventSticker = eventSticker;
    this.eventStickerCloseButton = eventStickerCloseButton;
    this.liveButton = liveButton;
    this.liveCastButton = liveCastButton;
    this.moreButton = moreButton;
    this.postList = postList;
    this.profileImage = profileImage;
    this.subscribeButton = subscribeButton;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.shareButton = shareButton;
  }

  public abstract void setUiState(
      @androidx.annotation.Nullable kotlinx.coroutines.flow.StateFlow<PostListUiState> uiState);

  /**
   * Returns the stored field, null until a value is set; getViewModel below works the same way.
   */
  @androidx.annotation.Nullable
  public kotlinx.coroutines.flow.StateFlow<PostListUiState> getUiState() {
    return uiState;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable PostListViewModel viewModel);

  @androidx.annotation.Nullable
  public PostListViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Routes through the default component to inflateInternal with a null root and no attach, so the
   * returned view is detached and lacks parent layout params.
   */
  @NonNull
  public static PostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root supplies layout params for the inflated root; attachToRoot decides whether it
   * is also added to root.
   */
  @NonNull
  public static PostListBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostListBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<PostListBinding>inflateInternal(inflater, R.layout.fragment_post_list, root, attachToRoot, component);
  }

  /**
   * Shortcut for the four-argument overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static PostListBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<PostListBinding>inflateInternal(inflater, R.layout.fragment_post_list, null, false, component);
  }

  /**
   * Wraps an existing view with the default component; the view must be the root of
   * fragment_post_list, because the cast depends on the type the base bind picks for that id.
   */
  public static PostListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostListBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    return (PostListBinding)bind(component, view, R.layout.fragment_post_list);
  }
}
