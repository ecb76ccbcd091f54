/*
 * Declares the binding for fragment_setting_profile_fan, a profile form with three editable
 * fields: nickname, username and bio. Each field is shown as a title, a
 * ThreeStatesConstraintLayout holding an EditText, and an alert text. The form also has a profile
 * image with an add button, a clear button for the nickname, and a swipe-to-refresh container.
 * Static factories inflate or bind the layout and hand back these views as final fields. A
 * concrete subclass carries the view model handling.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.setting.editProfile.SettingProfileFanViewModel;

public abstract class SettingProfileFanBinding extends ViewDataBinding {

        @NonNull
        public final MaterialButton addProfileImageButton;

        @NonNull
        public final AppCompatImageView atSignIcon;

        /**
         * Each of the three fields has a matching set of members: Title, EditLayout, EditText and
         * AlertLayout. The AlertLayout member is an AppCompatTextView.
         */
        @NonNull
        public final AppCompatTextView bioAlertLayout;

        @NonNull
        public final ThreeStatesConstraintLayout bioEditLayout;

        @NonNull
        public final EditText bioEditText;

        @NonNull
        public final AppCompatTextView bioTitle;

        @NonNull
        public final AppCompatImageView editableIcon;

        @NonNull
        public final AppCompatTextView nicknameAlertLayout;

        @NonNull
        public final MaterialButton nicknameClearButton;

        @NonNull
        public final ThreeStatesConstraintLayout nicknameEditLayout;

        @NonNull
        public final EditText nicknameEditText;

        @NonNull
        public final AppCompatTextView nicknameTitle;

        @NonNull
        public final AppCompatImageView profileImage;

        /**
         * The only refresh container in the binding. Its listener and refreshing state are set
         * from outside these fields.
         */
        @NonNull
        public final SwipeRefreshLayout swipeLayout;

        @NonNull
        public final AppCompatTextView usernameAlertLayout;

        @NonNull
        public final ThreeStatesConstraintLayout usernameEditLayout;

        @NonNull
        public final EditText usernameEditText;

        @NonNull
        public final AppCompatTextView usernameTitle;


    @Bindable
    protected SettingProfileFanViewModel viewModel;

    /**
     * The three EditText, three title and three alert parameters share types. Passing them in the
     * wrong order still compiles but wires the wrong views, so keep the order aligned with the
     * field list. ViewDataBinding uses the local field count to size its observer slots.
     */
    public SettingProfileFanBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton addProfileImageButton, AppCompatImageView atSignIcon, AppCompatTextView bioAlertLayout, ThreeStatesConstraintLayout bioEditLayout, EditText bioEditText, AppCompatTextView bioTitle, AppCompatImageView editableIcon, AppCompatTextView nicknameAlertLayout, MaterialButton nicknameClearButton, ThreeStatesConstraintLayout nicknameEditLayout, EditText nicknameEditText, AppCompatTextView nicknameTitle, AppCompatImageView profileImage, SwipeRefreshLayout swipeLayout, AppCompatTextView usernameAlertLayout, ThreeStatesConstraintLayout usernameEditLayout, EditText usernameEditText, AppCompatTextView usernameTitle) {
        super(_bindingComponent, _root, _localFieldCount);
    this.addProfileImageButton = addProfileImageButton;
    this.atSignIcon = atSignIcon;
    this.bioAlertLayout = bioAlertLayout;
    this.bioEditLayout = bioEditLayout;
    this.bioEditText = bioEditText;
    this.bioTitle = bioTitle;
    this.editableIcon = editableIcon;
    this.nicknameAlertLayout = nicknameAlertLayout;
    this.nicknameClearButton = nicknameClearButton;
    this.nicknameEditLayout = nicknameEditLayout;
    this.nicknameEditText = nicknameEditText;
    this.nicknameTitle = nicknameTitle;
    this.profileImage = profileImage;
    this.swipeLayout = swipeLayout;
    this.usernameAlertLayout = usernameAlertLayout;
    this.usernameEditLayout = usernameEditLayout;
    this.usernameEditText = usernameEditText;
    this.usernameTitle = usernameTitle;
  }

  /**
   * Abstract, so the concrete binding decides how a new model marks dirty bits and requests a
   * rebind.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable SettingProfileFanViewModel viewModel);

  @androidx.annotation.Nullable
  public SettingProfileFanViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SettingProfileFanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingProfileFanBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Passing a null root with attach set to false leaves the layout params unset until the caller
    // adds the view to a container.
    return ViewDataBinding.<SettingProfileFanBinding>inflateInternal(inflater, R.layout.fragment_setting_profile_fan, null, false, component);
  }

  @NonNull
  public static SettingProfileFanBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingProfileFanBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // A non-null root supplies layout params. The view is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<SettingProfileFanBinding>inflateInternal(inflater, R.layout.fragment_setting_profile_fan, root, attachToRoot, component);
  }

  public static SettingProfileFanBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view with an explicit binding component passed as Object.
   * @deprecated Use {@link #bind(android.view.View)}
   */
  @Deprecated
  public static SettingProfileFanBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    // Works only on a view inflated from fragment_setting_profile_fan. The cast holds because that
    // layout id selects this binding's subclass.
    return (SettingProfileFanBinding)bind(component, view, R.layout.fragment_setting_profile_fan);
  }
}
