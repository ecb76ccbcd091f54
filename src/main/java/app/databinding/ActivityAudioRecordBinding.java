/*
 * Gives typed access to the controls of the audio recording screen, plus one bindable
 * AudioRecordViewModel. The controls are the record, pause, stop, play, restart, close and done
 * controls, the elapsed time text, the player loading indicator and the layouts that group them.
 * Instances come only from the static factories. These either inflate activity_audio_record or
 * attach to a view tree already built from it, and each plain factory fills in the default binding
 * component before delegating to its deprecated twin. The abstract setter is how the activity
 * hands its view model to the binding, and each concrete subclass decides how that refreshes the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.audio.AudioRecordViewModel;

public abstract class ActivityAudioRecordBinding extends ViewDataBinding {

    /**
     * Each view field is final and filled once by the constructor from the inflated layout, so the
     * references never change while the binding exists.
     */
    @NonNull
    public final MaterialButton audioRecordButtonClose;

    /**
     * The other record controls are MaterialButton instances, but the done control is an
     * AppCompatTextView, so button-specific APIs cannot be called on it.
     */
    @NonNull
    public final AppCompatTextView audioRecordButtonDone;

    @NonNull
    public final MaterialButton audioRecordButtonPause;

    @NonNull
    public final MaterialButton audioRecordButtonPlay;

    /**
     * The play button has its own ConstraintLayout wrapper, exposed separately from
     * audioRecordButtonsLayout, so the two containers can be handled independently.
     */
    @NonNull
    public final ConstraintLayout audioRecordButtonPlayLayout;

    @NonNull
    public final MaterialButton audioRecordButtonRecord;

    @NonNull
    public final MaterialButton audioRecordButtonRestart;

    @NonNull
    public final MaterialButton audioRecordButtonStop;

    @NonNull
    public final ConstraintLayout audioRecordButtonsLayout;

    @NonNull
    public final AppCompatTextView audioRecordTimeIndicator;

    @NonNull
    public final ConstraintLayout audioRecordTimeIndicatorLayout;

    @NonNull
    public final AppCompatTextView audioRecordTitle;

    @NonNull
    public final ConstraintLayout buttonsLeftLayout;

    @NonNull
    public final ConstraintLayout buttonsRightLayout;

    /**
     * playerLoading is the only progress indicator in this layout.
     */
    @NonNull
    public final ProgressBar playerLoading;

    @NonNull
    public final ConstraintLayout toolbarContainer;

    @Bindable
    protected AudioRecordViewModel audioRecordViewModel;

    /**
     * Passes the binding component, root and local field count up to ViewDataBinding. It then
     * stores each view in the field of the same name, so the argument order must match the
     * parameter list.
     */
    public ActivityAudioRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton audioRecordButtonClose, AppCompatTextView audioRecordButtonDone, MaterialButton audioRecordButtonPause, MaterialButton audioRecordButtonPlay, ConstraintLayout audioRecordButtonPlayLayout, MaterialButton audioRecordButtonRecord, MaterialButton audioRecordButtonRestart, MaterialButton audioRecordButtonStop, ConstraintLayout audioRecordButtonsLayout, AppCompatTextView audioRecordTimeIndicator, ConstraintLayout audioRecordTimeIndicatorLayout, AppCompatTextView audioRecordTitle, ConstraintLayout buttonsLeftLayout, ConstraintLayout buttonsRightLayout, ProgressBar playerLoading, ConstraintLayout toolbarContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioRecordButtonClose = audioRecordButtonClose;
        this.audioRecordButtonDone = audioRecordButtonDone;
        this.audioRecordButtonPause = audioRecordButtonPause;
        this.audioRecordButtonPlay = audioRecordButtonPlay;
        this.audioRecordButtonPlayLayout = audioRecordButtonPlayLayout;
        this.audioRecordButtonRecord = audioRecordButtonRecord;
        this.audioRecordButtonRestart = audioRecordButtonRestart;
        this.audioRecordButtonStop = audioRecordButtonStop;
        this.audioRecordButtonsLayout = audioRecordButtonsLayout;
        this.audioRecordTimeIndicator = audioRecordTimeIndicator;
        this.audioRecordTimeIndicatorLayout = audioRecordTimeIndicatorLayout;
        this.audioRecordTitle = audioRecordTitle;
        this.buttonsLeftLayout = buttonsLeftLayout;
        this.buttonsRightLayout = buttonsRightLayout;
        this.playerLoading = playerLoading;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * Inflates without a parent and without attaching, which leaves the caller to place the root
     * view.
     */
    @NonNull
    public static ActivityAudioRecordBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAudioRecordBinding inflateLayout(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ActivityAudioRecordBinding>inflateInternal(inflater, R.layout.activity_audio_record, null, false, component);
    }

    /**
     * parent supplies layout params for the root. The root is added to parent only when
     * attachToParent is true.
     */
    @NonNull
    public static ActivityAudioRecordBinding inflateLayoutInto(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        return inflateLayoutIntoWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAudioRecordBinding inflateLayoutIntoWithComponent(
            @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ActivityAudioRecordBinding>inflateInternal(inflater, R.layout.activity_audio_record, parent, attachToParent, component);
    }

    /**
     * Wraps an existing view tree inflated from activity_audio_record instead of inflating a new
     * one.
     */
    public static ActivityAudioRecordBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAudioRecordBinding bindViewWithComponent(@NonNull View view,
            @androidx.annotation.Nullable Object component) {
        return (ActivityAudioRecordBinding)bind(component, view, R.layout.activity_audio_record);
    }

    /**
     * Returns null if no view model has been set yet.
     */
    @androidx.annotation.Nullable
    public AudioRecordViewModel getAudioRecordViewModel() {
        return audioRecordViewModel;
    }

    public abstract void setAudioRecordViewModel(
            @androidx.annotation.Nullable AudioRecordViewModel audioRecordViewModel);
}
