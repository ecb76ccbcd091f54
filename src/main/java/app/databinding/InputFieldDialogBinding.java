/*
 * Binds a text-entry confirm dialog layout to an EditTextConfirmViewModel. It observes the model's
 * hasInput and hasError LiveData and uses them to set the filled and error states of
 * inputFieldLayout and the visibility of errorText. It also passes callbacks from textChangedCallback to
 * the model's onTextChanged. Calls to setConfirmHandler, LiveData updates and invalidateAll each
 * set a bit in dirtyFlags and request a rebind. executeBindings then takes those bits under the
 * object lock and updates only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.OnTextChanged;
import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.dialog.EditTextConfirmViewModel;

public class InputFieldDialogBinding extends DialogEditTextConfirmBinding implements OnTextChanged.Listener {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives each listed view id its slot in the bindings array, 4 to 8. Slots 0 to 3 are the
        // ones the constructor reads as rootLayout, inputFieldLayout, inputField and errorText,
        // which makes the 9 slots mapped below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogBody, 4);
        sViewsWithIds.put(R.id.textTitle, 5);
        sViewsWithIds.put(R.id.textBody, 6);
        sViewsWithIds.put(R.id.buttonCancel, 7);
        sViewsWithIds.put(R.id.buttonOK, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView errorText;
    // listeners
    @androidx.annotation.Nullable
    public final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged textChangedCallback;

    // Control read/write flags using Long Bitmap
    public long dirtyFlags = -1L;

    public InputFieldDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public InputFieldDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields. It matches the two LiveData registration
        // slots used in executeBindings: 0 for hasInput and 1 for hasError.
        super(bindingComponent, root, 2, (AppCompatButton) bindings[7],
            (AppCompatButton) bindings[8], (ConstraintLayout) bindings[4],
            (EditText) bindings[2], (ThreeStatesConstraintLayout) bindings[1],
            (TextView) bindings[6], (TextView) bindings[5]);
        this.inputField.setTag(null);
        this.inputFieldLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.errorText = (TextView) bindings[3];
        this.errorText.setTag(null);
        setRootTag(root);
        // listeners
        textChangedCallback = new OnTextChanged(this, 1);
        // Marks everything dirty so the first executeBindings pass sets every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, the full-rebind bit. Both masks in executeBindings (0xd and
                // 0xe) include it, so every binding is redone and textChangedCallback is handed over
                // again.
                dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted. Any other id returns false, telling the caller the variable is
        // not part of this layout.
        if (50 == variableId) {
            setConfirmHandler((EditTextConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmHandler(@androidx.annotation.Nullable EditTextConfirmViewModel ConfirmHandler) {
        this.confirmHandler = ConfirmHandler;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe, so a new handler makes executeBindings re-read
            // both LiveData values and re-register both observers.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for hasInput, 1 for
        // hasError. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onInputFilledChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onInputErrorChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onInputFilledChanged(LiveData<Boolean> InputFilled, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInputErrorChanged(LiveData<Boolean> InputError, int fieldId) {
        // Same rule as onInputFilledChanged, but it sets bit 0x2, so only the hasError-driven
        // views are rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void onTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // confirmHandler
        EditTextConfirmViewModel confirmHandler = this.confirmHandler;
        // confirmHandler != null
        boolean confirmHandlerJavaLangObjectNull = (confirmHandler) != (null);
        // With no handler the change is dropped. Only the CharSequence and the last int argument
        // reach onTextChanged.
        if (confirmHandlerJavaLangObjectNull) {
            confirmHandler.onTextChanged(callbackArg_0, callbackArg_3);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Changes that arrive while the views are
        // being updated then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // confirmHandler
        EditTextConfirmViewModel confirmHandler = this.confirmHandler;
        // unboxed confirmHandler.hasInput.getValue(), false when missing
        boolean hasInput = false;
        // unboxed confirmHandler.hasError.getValue(), false when missing
        boolean hasError = false;
        // hasError ? VISIBLE : GONE
        int errorTextVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xd covers 0x1 (hasInput changed), 0x4 (new handler) and 0x8 (full rebind).
            // Example: if only hasError changed, the flags are 0x2 and 0x2 & 0xd is 0. hasInput is
            // then not re-read, and the setStateFilled call at the end is skipped too.
            if ((dirtyFlags & 0xdL) != 0) {
                // confirmHandler.hasInput
                LiveData<Boolean> confirmHandlerHasInput = null;
                if (confirmHandler != null) {
                    confirmHandlerHasInput = confirmHandler.getHasInput();
                }
                // When there is no handler, registering null drops the observer on slot 0, so an
                // old handler's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, confirmHandlerHasInput);
                // A null LiveData and a null value both unbox to false, so the layout then shows
                // as not filled.
                hasInput = ViewDataBinding.safeUnbox(confirmHandlerHasInput != null ? confirmHandlerHasInput.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hasInput) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }

            // Mask 0xe covers 0x2 (hasError changed), 0x4 and 0x8, giving the error state the same
            // rule as the filled state above.
            if ((dirtyFlags & 0xeL) != 0) {
                // confirmHandler.hasError
                LiveData<Boolean> confirmHandlerHasError = null;
                if (confirmHandler != null) {
                    confirmHandlerHasError = confirmHandler.getHasError();
                }
                updateLiveDataRegistration(1, confirmHandlerHasError);
                hasError = ViewDataBinding.safeUnbox(confirmHandlerHasError != null ? confirmHandlerHasError.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (hasError) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // GONE rather than INVISIBLE, so hidden error text takes no layout space.
                errorTextVisibility = hasError ? View.VISIBLE : View.GONE;
            }
        }
        // textChangedCallback is handed to inputField only on a full rebind, because the callback never
        // changes after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, this.textChangedCallback, null, null);
        }
        // The view updates use the same masks as the reads above, so each view is written only
        // when one of its own inputs changed.
        if ((dirtyFlags & 0xeL) != 0) {
            this.inputFieldLayout.setStateError(hasError);
            this.errorText.setVisibility(errorTextVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.inputFieldLayout.setStateFilled(hasInput);
        }
    }
}
