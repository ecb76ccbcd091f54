/*
 * Holds the views of the fragment_post_detail layout and one bindable PostDetailViewModel. The
 * layout contains a list, a reply input area with a removable reply-target banner, a
 * Compose-hosted view and a toolbar. Callers get instances through the bind and inflate factories,
 * which hand the layout id to ViewDataBinding. A concrete subclass then finds each view and passes
 * it to the constructor, so the final view fields are set once per binding. The view model is kept
 * apart from the views and is changed through the abstract setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.feed.PostDetailViewModel;

public abstract class FragmentPostDetailBinding extends ViewDataBinding {

  /**
   * Only setViewModel, not a direct write to this field, runs the concrete subclass's handling of
   * a new model. getViewModel simply returns whatever is stored here.
   */
  @Bindable
  protected PostDetailViewModel viewModel;
  @NonNull
  public final RecyclerView postDetailList;
  @NonNull
  public final Button releaseReplyTargetButton;
  @NonNull
  public final EditText replyEditText;
  @NonNull
  public final LinearLayout replyInputLayout;
  @NonNull
  public final LinearLayout replyLayout;
  @NonNull
  public final TextView replyTargetDesc;
  @NonNull
  public final ConstraintLayout replyTargetLayout;
  @NonNull
  public final Button submitReplyButton;
  @NonNull
  public final ComposeView subscriptionNudgeLayout;
  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view argument exactly as given, with no null check, even though the fields are
   * marked NonNull. _localFieldCount is forwarded to ViewDataBinding, which sizes its table of
   * observed fields from it.
   */
  public FragmentPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView postDetailList, Button releaseReplyTargetButton, EditText replyEditText,
      LinearLayout replyInputLayout, LinearLayout replyLayout, TextView replyTargetDesc,
      ConstraintLayout replyTargetLayout, Button submitReplyButton,
      ComposeView subscriptionNudgeLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postDetailList = postDetailList;
    this.releaseReplyTargetButton = releaseReplyTargetButton;
    this.replyEditText = replyEditText;
    this.replyInputLayout = replyInputLayout;
    this.replyLayout = replyLayout;
    this.replyTargetDesc = replyTargetDesc;
    this.replyTargetLayout = replyTargetLayout;
    this.submitReplyButton = submitReplyButton;
    this.subscriptionNudgeLayout = subscriptionNudgeLayout;
    this.toolbar = toolbar;
  }

  public static FragmentPostDetailBinding bind(@NonNull View view) {
    // DataBindingUtil's default component is null unless the app registered one, so this usually
    // binds with no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentPostDetailBinding#bind(View)}
   */
  @Deprecated
  public static FragmentPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The data-binding library uses the layout id to choose the generated binding for view. The
    // view should therefore be the root inflated from fragment_post_detail.
    return (FragmentPostDetailBinding) bind(component, view, R.layout.fragment_post_detail);
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and adds only the default component. Choosing
    // whether to attach is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentPostDetailBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. When it is false, root only
    // contributes layout parameters, and the returned binding's root stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_detail, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link FragmentPostDetailBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the caller must add the root view to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_detail, null, false, component);
  }

  @Nullable
  public PostDetailViewModel getViewModel() {
    return viewModel;
  }

  /**
   * A concrete subclass implements this and decides how a new model, or null, is stored and
   * applied to the views.
   */
  public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);
}
