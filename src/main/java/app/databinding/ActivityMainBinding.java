/*
 * Base binding for the main activity layout. It holds non-null typed references to the bottom
 * navigation, the create-button area, the Compose host, the live-stream status banner and the
 * navigation host. It also holds one bindable variable, a flow of MainUiState, which subclasses
 * must set through setMainUiState and which getMainUiState returns. Every inflate and bind variant
 * goes to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_main layout
 * id, and casts the result to this type. The default DataBindingUtil component is used unless a
 * component is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.model.main.MainUiState;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ConstraintLayout bottomNavLayout;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayoutCompat createButton;

  @NonNull
  public final ConstraintLayout createLayout;

  @NonNull
  public final Guideline feedTabLabelGuideline;

  @NonNull
  public final MaterialButton liveStreamStateCloseButton;

  @NonNull
  public final AppCompatTextView liveStreamStateDescription;

  @NonNull
  public final ConstraintLayout liveStreamStateLayout;

  @NonNull
  public final Guideline liveStreamStateLayoutGuideline;

  @NonNull
  public final AppCompatTextView liveStreamStateLiveLabel;

  @NonNull
  public final AppCompatImageView liveStreamStateProfile;

  @NonNull
  public final FrameLayout liveStreamStateProfileBadge;

  @NonNull
  public final AppCompatImageView liveStreamStateProfileBorder;

  @NonNull
  public final ConstraintLayout liveStreamStateProfileLayout;

  @NonNull
  public final AppCompatTextView liveStreamStateTitle;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Returned by getMainUiState. It stays null until something assigns it.
   */
  @Bindable
  public kotlinx.coroutines.flow.StateFlow<MainUiState> mMainUiState;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, ConstraintLayout bottomNavLayout, ComposeView composeView,
      LinearLayoutCompat createButton, ConstraintLayout createLayout,
      Guideline feedTabLabelGuideline, MaterialButton liveStreamStateCloseButton,
      AppCompatTextView liveStreamStateDescription, ConstraintLayout liveStreamStateLayout,
      Guideline liveStreamStateLayoutGuideline, AppCompatTextView liveStreamStateLiveLabel,
      AppCompatImageView liveStreamStateProfile, FrameLayout liveStreamStateProfileBadge,
      AppCompatImageView liveStreamStateProfileBorder,
      ConstraintLayout liveStreamStateProfileLayout, AppCompatTextView liveStreamStateTitle,
      FragmentContainerView navHostFragment) {
    // _localFieldCount goes straight to ViewDataBinding. The view fields are assigned after that
    // call, so they are still null while the superclass constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.bottomNavLayout = bottomNavLayout;
    this.composeView = composeView;
    this.createButton = createButton;
    this.createLayout = createLayout;
    this.feedTabLabelGuideline = feedTabLabelGuideline;
    this.liveStreamStateCloseButton = liveStreamStateCloseButton;
    this.liveStreamStateDescription = liveStreamStateDescription;
    this.liveStreamStateLayout = liveStreamStateLayout;
    this.liveStreamStateLayoutGuideline = liveStreamStateLayoutGuideline;
    this.liveStreamStateLiveLabel = liveStreamStateLiveLabel;
    this.liveStreamStateProfile = liveStreamStateProfile;
    this.liveStreamStateProfileBadge = liveStreamStateProfileBadge;
    this.liveStreamStateProfileBorder = liveStreamStateProfileBorder;
    this.liveStreamStateProfileLayout = liveStreamStateProfileLayout;
    this.liveStreamStateTitle = liveStreamStateTitle;
    this.navHostFragment = navHostFragment;
  }

  public abstract void setMainUiState(@androidx.annotation.Nullable kotlinx.coroutines.flow.StateFlow<MainUiState> mainUiState);

  public @androidx.annotation.Nullable kotlinx.coroutines.flow.StateFlow<MainUiState> getMainUiState() {
    return mMainUiState;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The cast assumes activity_main yields this binding type. If it does not, the cast throws a
    // ClassCastException.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Same as the variant above, but always with no parent and without attaching.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the given view.
    return (ActivityMainBinding)ViewDataBinding.bind(component, view, R.layout.activity_main);
  }
}
