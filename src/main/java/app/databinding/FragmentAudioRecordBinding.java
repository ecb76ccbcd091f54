/*
 * Binds the audio recorder layout to an AudioRecordViewModel whose uiState StateFlow holds an
 * AudioRecordUiState. A new view model sets dirty bit 0x2, an emission of the flow sets 0x1
 * through onUiStateChanged, and invalidateAll sets 0x4; each path ends in a rebind request.
 * executeBindings then snapshots and clears the bits, re-registers the flow on local field 0,
 * reads the current state, and turns its seven flags into visibility for the recorder buttons, two
 * layouts and the play loading indicator. Any dirty bit refreshes all eight views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;
import to.valreza.android.model.AudioRecordUiState;
import to.valreza.android.ui.audio.AudioRecordViewModel;

public class FragmentAudioRecordBinding extends ActivityAudioRecordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  public static final SparseIntArray sparseIntArray = new SparseIntArray();

  static {
    // Id-located views use slots 9 to 16. Slot 0 is the root and slots 1 to 8 hold the eight views
    // that executeBindings drives, found by layout tag, so mapBindings is sized 17.
    sparseIntArray.put(R.id.toolbarContainer, 9);
    sparseIntArray.put(R.id.audioRecordButtonClose, 10);
    sparseIntArray.put(R.id.audioRecordTitle, 11);
    sparseIntArray.put(R.id.audioRecordButtonDone, 12);
    sparseIntArray.put(R.id.audioRecordTimeIndicatorLayout, 13);
    sparseIntArray.put(R.id.audioRecordTimeIndicator, 14);
    sparseIntArray.put(R.id.audioRecordButtonsLayout, 15);
    sparseIntArray.put(R.id.buttonsRightLayout, 16);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public FragmentAudioRecordBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, sparseIntArray));
  }
  public FragmentAudioRecordBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves one observable slot for the uiState flow. Each cast must match
    // the view type at its slot; for example, slot 8 is the ProgressBar used as the play loading
    // indicator.
    super(bindingComponent, root, 1
        , (MaterialButton) bindings[10]
        , (AppCompatTextView) bindings[12]
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[7]
        , (ConstraintLayout) bindings[6]
        , (MaterialButton) bindings[5]
        , (MaterialButton) bindings[2]
        , (MaterialButton) bindings[3]
        , (ConstraintLayout) bindings[15]
        , (AppCompatTextView) bindings[14]
        , (ConstraintLayout) bindings[13]
        , (AppCompatTextView) bindings[11]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[16]
        , (ProgressBar) bindings[8]
        , (ConstraintLayout) bindings[9]
        );
    // The layout tag that located each of these views is cleared once they are mapped.
    this.audioRecordButtonPause.setTag(null);
    this.audioRecordButtonPlay.setTag(null);
    this.audioRecordButtonPlayLayout.setTag(null);
    this.audioRecordButtonRecord.setTag(null);
    this.audioRecordButtonRestart.setTag(null);
    this.audioRecordButtonStop.setTag(null);
    this.buttonsLeftLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.playerLoading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // requestRebind schedules executeBindings for later rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true from construction until the first executeBindings, and again after any setter
    // call or flow emission.
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this variable id is routed to setAudioRecordViewModel; other ids return false and
    // nothing is stored.
    if (50 == variableId) {
        setAudioRecordViewModel((AudioRecordViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setAudioRecordViewModel(@Nullable AudioRecordViewModel audioRecordViewModel) {
    // Stores the model before marking it dirty, so the next executeBindings reads the new model
    // and its flow.
    this.audioRecordViewModel = audioRecordViewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the uiState flow registered in executeBindings; no other local
            // field exists.
            return onUiStateChanged((StateFlow<AudioRecordUiState>) object, fieldId);
    }
    return false;
  }
  public final boolean onUiStateChanged(StateFlow<AudioRecordUiState> audioRecordViewModelUiState, int fieldId) {
    // Field id 0 marks bit 0x1 and returns true, which asks the base class to rebind; any other
    // field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits under one lock keeps an emission that lands mid-pass from
      // being lost, because it sets a new bit and requests another rebind.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Copies the field into a local, so one model is used for the whole pass even if the setter
    // runs concurrently.
    AudioRecordViewModel audioRecordViewModel = this.audioRecordViewModel;
    StateFlow<AudioRecordUiState> audioRecordViewModelUiState = null;
    AudioRecordUiState audioRecordViewModelUiStateGetValue = null;
    boolean audioRecordViewModelUiStateIsPlayButtonLoading = false;
    boolean audioRecordViewModelUiStateRestartButtonVisible = false;
    boolean audioRecordViewModelUiStateRecordButtonVisible = false;
    boolean audioRecordViewModelUiStatePlayButtonVisible = false;
    boolean audioRecordViewModelUiStatePauseButtonVisible = false;
    boolean audioRecordViewModelUiStateStopButtonVisible = false;
    boolean audioRecordViewModelUiStateLeftButtonsLayoutVisible = false;
    int uiStateIsPlayButtonLoadingViewGONEViewVISIBLE = 0;
    int uiStateIsPlayButtonLoadingViewVISIBLEViewGONE = 0;
    int uiStateRestartButtonVisibleViewVISIBLEViewGONE = 0;
    int uiStateRecordButtonVisibleViewVISIBLEViewGONE = 0;
    int uiStatePlayButtonVisibleViewVISIBLEViewGONE = 0;
    int uiStatePauseButtonVisibleViewVISIBLEViewGONE = 0;
    int uiStateStopButtonVisibleViewVISIBLEViewGONE = 0;
    int uiStateLeftButtonsLayoutVisibleViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        if (audioRecordViewModel != null) {
            // read audioRecordViewModel.uiState
            audioRecordViewModelUiState = audioRecordViewModel.getUiState();
        }
        // Runs on every pass, even when the flow is null, so a replaced or cleared view model
        // stops feeding updates from its old flow.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, audioRecordViewModelUiState);

        // getValue reads the current state without waiting for an emission, so the first pass
        // already reflects the flow's state.
        if (audioRecordViewModelUiState != null) {
            // read audioRecordViewModel.uiState.getValue()
            audioRecordViewModelUiStateGetValue = audioRecordViewModelUiState.getValue();
        }

        // A null view model, flow or state leaves every flag false. The play button then shows,
        // the loading indicator is hidden, and every other driven view is GONE, including
        // audioRecordButtonPlayLayout.
        if (audioRecordViewModelUiStateGetValue != null) {
            // read audioRecordViewModel.uiState.getValue().isPlayButtonLoading
            audioRecordViewModelUiStateIsPlayButtonLoading = audioRecordViewModelUiStateGetValue.isPlayButtonLoading();
            // read audioRecordViewModel.uiState.getValue().isRestartButtonVisible
            audioRecordViewModelUiStateRestartButtonVisible = audioRecordViewModelUiStateGetValue.isRestartButtonVisible();
            // read audioRecordViewModel.uiState.getValue().isRecordButtonVisible
            audioRecordViewModelUiStateRecordButtonVisible = audioRecordViewModelUiStateGetValue.isRecordButtonVisible();
            // read audioRecordViewModel.uiState.getValue().isPlayButtonVisible
            audioRecordViewModelUiStatePlayButtonVisible = audioRecordViewModelUiStateGetValue.isPlayButtonVisible();
            // read audioRecordViewModel.uiState.getValue().isPauseButtonVisible
            audioRecordViewModelUiStatePauseButtonVisible = audioRecordViewModelUiStateGetValue.isPauseButtonVisible();
            // read audioRecordViewModel.uiState.getValue().isStopButtonVisible
            audioRecordViewModelUiStateStopButtonVisible = audioRecordViewModelUiStateGetValue.isStopButtonVisible();
            // read audioRecordViewModel.uiState.getValue().isLeftButtonsLayoutVisible
            audioRecordViewModelUiStateLeftButtonsLayoutVisible = audioRecordViewModelUiStateGetValue.isLeftButtonsLayoutVisible();
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(audioRecordViewModelUiStateIsPlayButtonLoading) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(audioRecordViewModelUiStateRestartButtonVisible) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(audioRecordViewModelUiStateRecordButtonVisible) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(audioRecordViewModelUiStatePlayButtonVisible) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(audioRecordViewModelUiStatePauseButtonVisible) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(audioRecordViewModelUiStateStopButtonVisible) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(audioRecordViewModelUiStateLeftButtonsLayoutVisible) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }

        // the play button hides while it is loading and the loading indicator shows instead
        uiStateIsPlayButtonLoadingViewGONEViewVISIBLE = audioRecordViewModelUiStateIsPlayButtonLoading ? View.GONE : View.VISIBLE;
        // Example: isPlayButtonLoading true gives play button GONE and loading indicator VISIBLE,
        // and false gives the reverse; isPlayButtonVisible instead drives
        // audioRecordButtonPlayLayout.
        uiStateIsPlayButtonLoadingViewVISIBLEViewGONE = audioRecordViewModelUiStateIsPlayButtonLoading ? View.VISIBLE : View.GONE;
        uiStateRestartButtonVisibleViewVISIBLEViewGONE = audioRecordViewModelUiStateRestartButtonVisible ? View.VISIBLE : View.GONE;
        uiStateRecordButtonVisibleViewVISIBLEViewGONE = audioRecordViewModelUiStateRecordButtonVisible ? View.VISIBLE : View.GONE;
        uiStatePlayButtonVisibleViewVISIBLEViewGONE = audioRecordViewModelUiStatePlayButtonVisible ? View.VISIBLE : View.GONE;
        uiStatePauseButtonVisibleViewVISIBLEViewGONE = audioRecordViewModelUiStatePauseButtonVisible ? View.VISIBLE : View.GONE;
        uiStateStopButtonVisibleViewVISIBLEViewGONE = audioRecordViewModelUiStateStopButtonVisible ? View.VISIBLE : View.GONE;
        uiStateLeftButtonsLayoutVisibleViewVISIBLEViewGONE = audioRecordViewModelUiStateLeftButtonsLayoutVisible ? View.VISIBLE : View.GONE;
    }

    // Writes all eight visibilities whenever any bit was set, so a single emission also rewrites
    // views whose flags did not change.
    if ((dirtyFlags & 0x7L) != 0) {
        this.audioRecordButtonPause.setVisibility(uiStatePauseButtonVisibleViewVISIBLEViewGONE);
        // The play button's own visibility comes from the loading flag, not from
        // isPlayButtonVisible.
        this.audioRecordButtonPlay.setVisibility(uiStateIsPlayButtonLoadingViewGONEViewVISIBLE);
        this.audioRecordButtonPlayLayout.setVisibility(uiStatePlayButtonVisibleViewVISIBLEViewGONE);
        this.audioRecordButtonRecord.setVisibility(uiStateRecordButtonVisibleViewVISIBLEViewGONE);
        this.audioRecordButtonRestart.setVisibility(uiStateRestartButtonVisibleViewVISIBLEViewGONE);
        this.audioRecordButtonStop.setVisibility(uiStateStopButtonVisibleViewVISIBLEViewGONE);
        this.buttonsLeftLayout.setVisibility(uiStateLeftButtonsLayoutVisibleViewVISIBLEViewGONE);
        this.playerLoading.setVisibility(uiStateIsPlayButtonLoadingViewVISIBLEViewGONE);
    }
  }

  /**
   * All bits are set until invalidateAll in the constructor replaces them with 0x4.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
}
