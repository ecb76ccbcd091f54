/*
 * Keeps three StateFlows from AccountDeleteSurveyViewModel in step with the survey views.
 * isNextButtonEnabled drives whether nextButton is enabled, getIsLoadedFlow drives whether
 * textArea is visible, and getAnswerText flows both ways with textArea's text. A new model
 * (setViewModel) or a flow emission (reported through onFieldChange) sets a bit in dirtyFlags and
 * leads to a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views those bits cover. User edits return through answerTextCallback, which writes the
 * text into the answerText flow.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.component.TextArea;
import to.valreza.android.component.TextAreaKt;
import to.valreza.android.ui.setting.accountDelete.AccountDeleteSurveyViewModel;

public class AccountDeleteSurveyBinding extends FragmentAccountDeleteSurveyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Places views that have ids but no expressions in the bindings array: questionList at index 3
    // and buttonLayout at 4. These indexes must match the casts in the three-argument constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.questionList, 3);
    sViewsWithIds.put(R.id.buttonLayout, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Holds bindings[1]. executeBindings writes its visibility and text, and answerTextCallback
   * reads its text back.
   */
  @NonNull
  public final TextArea textArea;

  // Inverse Binding Event Handlers

  public InverseBindingListener answerTextCallback = new InverseBindingListener(){      @Override
      public void onChange() {
        // Runs when the text area reports an edit and pushes the current text into
        // viewModel.getAnswerText(). If the model or its flow is null, the edit is dropped and
        // nothing is thrown.
        String answerTextInverseGetter = TextAreaKt.getTextValue(textArea);
        // ViewModel
        AccountDeleteSurveyViewModel viewModelRef = mViewModel;
        // Reading the field into a local once means the null check and the later call both see the
        // same model, even if setViewModel runs in between.
        boolean isExists = viewModelRef != null;
        if (isExists) {
          // Nested null check
          // BackingData
          MutableStateFlow<String> answerTextFlow = viewModelRef.getAnswerText();
          boolean isExists2 = answerTextFlow != null;
          if (isExists2) {
            // InverseSetter
            answerTextFlow.setValue(answerTextInverseGetter);
          }
        }
      }
  };

  // dirty flag
  public  long dirtyFlags = -1L;

  /**
   * mapBindings resolves 5 views from root into indexes 0 to 4. That count must cover every index
   * the other constructor reads.
   */
  public AccountDeleteSurveyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public AccountDeleteSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 3 reserves slots 0, 1 and 2 for the flows registered in
    // executeBindings. The superclass receives buttonLayout, nextButton and questionList from
    // indexes 4, 2 and 3.
    super(bindingComponent, root, 3
          , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
          , (com.google.android.material.button.MaterialButton) bindings[2]
          , (androidx.recyclerview.widget.RecyclerView) bindings[3]
          );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textArea = (to.valreza.android.component.TextArea) bindings[1];
    this.textArea.setTag(null);
    this.nextButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Assigns 0x10 rather than ORing it in. 0x10 is part of every mask in executeBindings (0x19,
   * 0x1a, 0x1c), so one pass refreshes all views and also attaches answerTextCallback, which only
   * this bit does. Until the constructor calls this method, dirtyFlags is -1, so
   * hasPendingBindings already reports true.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 50 is accepted. Any other id leaves the binding untouched and returns
      // false.
      if (50 == variableId) {
        setViewModel((to.valreza.android.ui.setting.accountDelete.AccountDeleteSurveyViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AccountDeleteSurveyViewModel viewModel) {
    // Bit 0x8 is in all three masks, so a new model re-reads every flow and re-registers all three
    // slots. With a null model every flow is null and safeUnbox gives false, so nextButton is
    // disabled, textArea gets 8 and its text is bound to null.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateStateFlowRegistration: 0 for the next-button flow, 1
    // for the answer text and 2 for the loaded flow. Unknown ids return false, so no rebind
    // follows.
    switch (localFieldId) {
      case 0 :
        return onChangeNextButtonEnabled((StateFlow<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeAnswerText((kotlinx.coroutines.flow.MutableStateFlow<String>) object, fieldId);
      case 2 :
        return onChangeExtraTextVisible((StateFlow<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 is handled. It sets 0x1 so the next pass recomputes nextButton. Returning true
   * tells the base class to schedule that pass.
   */
  public final boolean onChangeNextButtonEnabled(StateFlow<java.lang.Boolean> isNextButtonEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeExtraTextVisible(StateFlow<java.lang.Boolean> isExtraTextInputVisible, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x2 so the next pass reads the flow again and passes its value to bindText. This also
   * happens right after answerTextCallback stores the user's own edit.
   */
  public final boolean onChangeAnswerText(kotlinx.coroutines.flow.MutableStateFlow<String>answerText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshots the shared flags and zeroes them under the lock. Changes that arrive during the
    // pass then set fresh bits for another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    StateFlow<java.lang.Boolean> isNextButtonEnabled = null;
    StateFlow<java.lang.Boolean> isExtraTextInputVisible = null;
    kotlinx.coroutines.flow.MutableStateFlow<String> answerText = null;
    java.lang.Boolean isNextButtonEnabledJavaLangBooleanFalse = null;
    boolean ivExtraTextVisible = false;
    int viewModelExtraTextVis = 0;
    java.lang.String answerTextReadTrim = null;
    boolean javaLangBooleanValueOfIsNextButtonEnabledGet = false;
    to.valreza.android.ui.setting.accountDelete.AccountDeleteSurveyViewModel viewModel = this.mViewModel;
    java.lang.Boolean viewModelRef = null;

    // 0x1f covers bits 0 to 4, and with none of them set nothing is read from the model. For
    // example, if onChangeAnswerText alone fired, the flags are 0x2, so only the 0x1a block runs
    // and only bindText is called.
    if ((dirtyFlags & 0x1fL) != 0) {



          if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                  // read viewModel.isNextButtonEnabled
                  isNextButtonEnabled = viewModel.isNextButtonEnabled();
                }
                // This runs even when the flow is null, which clears whatever slot 0 observed
                // before. A non-null flow is observed, so its emissions come back to onFieldChange
                // with id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, isNextButtonEnabled);


                // A missing model or flow leaves the Boolean null, and safeUnbox turns null into
                // false. The button therefore stays disabled until the flow holds true.
                if (isNextButtonEnabled != null) {
                  // read viewModel.isNextButtonEnabled.get()
                  isNextButtonEnabledJavaLangBooleanFalse = isNextButtonEnabled.getValue();
                }


                // read javaLangBooleanValueOf(viewModel.isNextButtonEnabled.get())
                javaLangBooleanValueOfIsNextButtonEnabledGet = ViewDataBinding.safeUnbox(isNextButtonEnabledJavaLangBooleanFalse);
          }
          if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                  // read viewModel.answerText
                  answerText = viewModel.getAnswerText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, answerText);


                if (answerText != null) {
                  // read viewModel.answerText.get()
                  answerTextReadTrim = answerText.getValue();
                }
          }
          if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                  // read viewModel.isLoadedFlow
                  isExtraTextInputVisible = viewModel.isLoaded();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isExtraTextInputVisible);


                // The value is unboxed with null read as false, then mapped to View.VISIBLE
                // when true and View.GONE otherwise. So a loaded flow holding null or false
                // hides the text area.
                if (isExtraTextInputVisible != null) {
                  // read viewModel.isLoadedFlow.get()
                  viewModelRef = isExtraTextInputVisible.getValue();
                }


                // read javaLangBooleanValueOf(viewModel.isLoadedFlow.get())
                ivExtraTextVisible = ViewDataBinding.safeUnbox(viewModelRef);
            if((dirtyFlags & 0x1cL) != 0) {
                if(ivExtraTextVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read (javaLangBooleanValueOf(viewModel.isLoadedFlow.get())) ? (0) : (8)
            viewModelExtraTextVis = ivExtraTextVisible ? View.VISIBLE : View.GONE;
          }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        this.textArea.setVisibility(viewModelExtraTextVis);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        to.valreza.android.component.TextAreaKt.bindText(this.textArea, answerTextReadTrim);
    }
    // The listener is attached only on a full invalidation (bit 0x10). It is set once per
    // invalidateAll, not on every model or text change.
    if ((dirtyFlags & 0x10L) != 0) {

        to.valreza.android.component.TextAreaKt.bindTextAttrChanged(this.textArea, answerTextCallback);
    }
    // Whether nextButton is enabled follows bits 0x1, 0x8 and 0x10. A pass triggered only by the
    // answer text leaves the button as it was.
    if ((dirtyFlags & 0x19L) != 0) {

        this.nextButton.setEnabled(javaLangBooleanValueOfIsNextButtonEnabledGet);
    }
  }
  //flag mapping
  //flag 0 (0x1L): viewModel.isNextButtonEnabled
  //flag 1 (0x2L): viewModel.answerText
  //flag 2 (0x4L): viewModel.isLoadedFlow
  //flag 3 (0x8L): viewModel
  //flag 4 (0x10L): null
  //flag 5 (0x20L): viewModel.isLoadedFlow.get() ? 0 : 8
  //flag 6 (0x40L): viewModel.isLoadedFlow.get() ? 0 : 8
  //flag mapping end

}
