/*
 * Declares the data-binding holder for the roulette reward dialog. It exposes the toolbar and
 * bottom containers, the close and confirm buttons and the reward list. With no bindable
 * variables, binding only gathers these views. The inflateView overloads inflate the dialog layout
 * through ViewDataBinding, and bindView attaches a binding to a view already holding this layout;
 * both use the default binding component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public abstract class RouletteRewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final RecyclerView rewardList;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * The views arrive already located. The constructor stores them and passes the root, component
   * and observed-field count to ViewDataBinding.
   */
  public RouletteRewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomLayout, MaterialButton closeButton, MaterialButton confirmButton,
      RecyclerView rewardList, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.rewardList = rewardList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RouletteRewardDialogBinding inflateView(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false, under the default
    // component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RouletteRewardDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RouletteRewardDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params for the
    // dialog's top view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_roulette_reward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RouletteRewardDialogBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_roulette_reward, null, false, component);
  }

  public static RouletteRewardDialogBinding bindView(@NonNull View view) {
    // Forwards with the default component held by DataBindingUtil at call time.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RouletteRewardDialogBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding.bind returns the binding class tied to this layout id.
    return (RouletteRewardDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_fragment_roulette_reward);
  }
}
