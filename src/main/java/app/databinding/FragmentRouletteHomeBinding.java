/*
 * Holds typed references to the roulette home screen's views: the wheel, the spin, skip and reward
 * button groups, the history list and the winning panel. It also declares two bindable variables,
 * an intent listener and a StateFlow of RouletteHomeUiState. Concrete subclasses implement both
 * setters and decide how the variables reach the views; this class only stores references and
 * exposes the factories. All inflate overloads reach ViewDataBinding.inflateInternal with the
 * fragment_roulette_home layout id, and the bind overloads reach ViewDataBinding.bind, using
 * DataBindingUtil's default component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;
import to.valreza.android.ui.model.roulette.RouletteHomeIntentListener;
import to.valreza.android.ui.model.roulette.RouletteHomeUiState;
import to.valreza.android.ui.roulette.RouletteView;
import to.valreza.android.utils.BottomCropImageView;
import to.valreza.android.utils.TopFadedEdgeRecyclerView;

/**
 * Abstract, so instances are obtained only through the static inflate and bind factories or a
 * concrete subclass.
 */
public abstract class FragmentRouletteHomeBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final BottomCropImageView backgroundImage;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton heartButton;

  @NonNull
  public final MaterialButton historyButton;

  @NonNull
  public final TopFadedEdgeRecyclerView historyList;

  @NonNull
  public final ConstraintLayout loadingButtonLayout;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton rewardButton;

  @NonNull
  public final AppCompatImageView rewardButtonArrowIcon;

  @NonNull
  public final AppCompatImageView rewardButtonIcon;

  @NonNull
  public final ConstraintLayout rewardButtonLayout;

  @NonNull
  public final RouletteView roulette;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final LinearLayoutCompat sideButtonsLayout;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final ConstraintLayout skipButtonLayout;

  @NonNull
  public final AppCompatTextView skipButtonTitle;

  @NonNull
  public final MaterialButton spinButton;

  @NonNull
  public final AppCompatTextView spinButtonDesc;

  @NonNull
  public final ConstraintLayout spinButtonLayout;

  @NonNull
  public final AppCompatTextView spinButtonTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final Guideline toolbarGuideLine;

  @NonNull
  public final LinearLayoutCompat winningLayout;

  @NonNull
  public final AppCompatTextView winningLayoutDescription;

  @NonNull
  public final MaterialButton winningLayoutPlayButton;

  @NonNull
  public final AppCompatTextView winningLayoutPlayButtonDescription;

  @NonNull
  public final AppCompatTextView winningLayoutPlayButtonTitle;

  /**
   * Null until a setter assigns it; bindable so a change can be announced to registered listeners
   * by property id.
   */
  @Bindable
  protected RouletteHomeIntentListener intentListener;

  /**
   * Holds the flow object itself rather than one state value; null until a setter assigns it.
   */
  @Bindable
  protected StateFlow<RouletteHomeUiState> uiState;

  /**
   * Each view argument is stored unchanged, so callers must pass views in exactly this parameter
   * order. _localFieldCount tells the base class how many observable fields it can track.
   */
  public FragmentRouletteHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, BottomCropImageView backgroundImage,
      MaterialButton closeButton, MaterialButton heartButton, MaterialButton historyButton,
      TopFadedEdgeRecyclerView historyList, ConstraintLayout loadingButtonLayout,
      AppCompatImageView profileImage, ProgressBar progressBar, MaterialButton rewardButton,
      AppCompatImageView rewardButtonArrowIcon, AppCompatImageView rewardButtonIcon,
      ConstraintLayout rewardButtonLayout, RouletteView roulette, MaterialButton shareButton,
      LinearLayoutCompat sideButtonsLayout, MaterialButton skipButton,
      ConstraintLayout skipButtonLayout, AppCompatTextView skipButtonTitle,
      MaterialButton spinButton, AppCompatTextView spinButtonDesc,
      ConstraintLayout spinButtonLayout, AppCompatTextView spinButtonTitle,
      ConstraintLayout toolbar, Guideline toolbarGuideLine, LinearLayoutCompat winningLayout,
      AppCompatTextView winningLayoutDescription, MaterialButton winningLayoutPlayButton,
      AppCompatTextView winningLayoutPlayButtonDescription,
      AppCompatTextView winningLayoutPlayButtonTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.heartButton = heartButton;
    this.historyButton = historyButton;
    this.historyList = historyList;
    this.loadingButtonLayout = loadingButtonLayout;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.rewardButton = rewardButton;
    this.rewardButtonArrowIcon = rewardButtonArrowIcon;
    this.rewardButtonIcon = rewardButtonIcon;
    this.rewardButtonLayout = rewardButtonLayout;
    this.roulette = roulette;
    this.shareButton = shareButton;
    this.sideButtonsLayout = sideButtonsLayout;
    this.skipButton = skipButton;
    this.skipButtonLayout = skipButtonLayout;
    this.skipButtonTitle = skipButtonTitle;
    this.spinButton = spinButton;
    this.spinButtonDesc = spinButtonDesc;
    this.spinButtonLayout = spinButtonLayout;
    this.spinButtonTitle = spinButtonTitle;
    this.toolbar = toolbar;
    this.toolbarGuideLine = toolbarGuideLine;
    this.winningLayout = winningLayout;
    this.winningLayoutDescription = winningLayoutDescription;
    this.winningLayoutPlayButton = winningLayoutPlayButton;
    this.winningLayoutPlayButtonDescription = winningLayoutPlayButtonDescription;
    this.winningLayoutPlayButtonTitle = winningLayoutPlayButtonTitle;
  }

  /**
   * Abstract; the concrete subclass decides what setting the listener changes and whether it
   * schedules a rebind.
   */
  public abstract void setIntentListener(@Nullable RouletteHomeIntentListener intentListener);

  @Nullable
  public RouletteHomeIntentListener getIntentListener() {
    // Returns the stored listener or null, and never schedules a rebind itself.
    return intentListener;
  }

  /**
   * Accepts null, as the annotation allows; the getter reports whatever the subclass stored in the
   * field.
   */
  public abstract void setUiState(
      @Nullable StateFlow<RouletteHomeUiState> uiState);

  @Nullable
  public StateFlow<RouletteHomeUiState> getUiState() {
    // Returns the flow, not its current value, so callers read the state through the flow's
    // getValue.
    return uiState;
  }

  @NonNull
  public static FragmentRouletteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the overload with no parent, so the result is never attached
    // and gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRouletteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRouletteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_roulette_home, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentRouletteHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_roulette_home, null, false, component);
  }

  public static FragmentRouletteHomeBinding bind(@NonNull View view) {
    // Uses the default component and relies on the two-argument form's cast, so the view must come
    // from a fragment_roulette_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentRouletteHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if ViewDataBinding.bind produces a binding of this type for the view;
    // this method does not check which layout the view came from.
    return (FragmentRouletteHomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_roulette_home);
  }
}
