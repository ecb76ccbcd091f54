/*
 * Drives the verification-code input row from a single CodeVerificationSteps value. The button and
 * code field are enabled only in the REQUESTED step, and the whole row is hidden once the step is
 * VERIFIED. setCodeVerificationSteps marks a dirty bit and asks for a rebind. executeBindings
 * later takes and clears the bits under the lock, then pushes the derived states to the views. The
 * views themselves come from mapBindings in the constructor and are handed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.model.CodeVerificationSteps;

public class CodeVerificationBinding extends InputFieldVerificationCodeBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the timeLeft view id to slot 3 of the bindings array so mapBindings can find that view by
   * id. It becomes the TextView passed to the superclass.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.timeLeft, 3);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bit 0x1 means the steps value changed, and 0x2 means everything must be rebound. Starting at
   * -1 sets every bit, and invalidateAll replaces that with 2 at the end of construction.
   */
  public long mDirtyFlags = -1L;

  public CodeVerificationBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Uses four slots: 0 is the root layout, 1 the code field, 2 the button and 3 timeLeft.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public CodeVerificationBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[1]
        );
    // Clears the tags the views carried in the layout once mapBindings has located them.
    this.codeVerificationButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.verificationCodeField.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // Forces a first full bind. With the steps value still null, neither comparison matches, so
    // the row stays VISIBLE and both controls are disabled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 39 is accepted. Any other id returns false, telling the caller the variable
    // does not belong to this layout.
    if (39 == variableId) {
      setCodeVerificationSteps((to.valreza.android.model.CodeVerificationSteps) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCodeVerificationSteps(@Nullable CodeVerificationSteps step) {
    this.mCodeVerificationSteps = step;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Observers of property 39 are notified here. The views only change later, in executeBindings.
    notifyPropertyChanged(39);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because the steps value is read once per bind and never observed for changes.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock. A setter that runs during the bind
    // therefore sets fresh bits and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxCodeVerificationStepsVERIFIEDViewGONEViewVISIBLE = 0;
    boolean codeVerificationStepsREQUESTED = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxCodeVerificationStepsREQUESTED = false;
    to.valreza.android.model.CodeVerificationSteps codeVerificationSteps = this.mCodeVerificationSteps;
    boolean codeVerificationStepsVERIFIED = false;

    // Mask 0x3 covers both a steps change and a full invalidation. With step VERIFIED, REQUESTED
    // is false and VERIFIED true, so the button and field are disabled and the root becomes GONE.
    // With step REQUESTED, both controls are enabled and the root stays VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
        codeVerificationStepsREQUESTED = (codeVerificationSteps) == (to.valreza.android.model.CodeVerificationSteps.REQUESTED);
        codeVerificationStepsVERIFIED = (codeVerificationSteps) == (to.valreza.android.model.CodeVerificationSteps.VERIFIED);
        if((dirtyFlags & 0x3L) != 0) {
            if(codeVerificationStepsVERIFIED) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        androidxDatabindingViewDataBindingSafeUnboxCodeVerificationStepsREQUESTED = codeVerificationStepsREQUESTED;
        androidxDatabindingViewDataBindingSafeUnboxCodeVerificationStepsVERIFIEDViewGONEViewVISIBLE = codeVerificationStepsVERIFIED ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.codeVerificationButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxCodeVerificationStepsREQUESTED);
        this.rootLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCodeVerificationStepsVERIFIEDViewGONEViewVISIBLE);
        this.verificationCodeField.setEnabled(androidxDatabindingViewDataBindingSafeUnboxCodeVerificationStepsREQUESTED);
    }
  }
}
