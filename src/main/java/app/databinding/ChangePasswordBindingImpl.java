/*
 * Keeps the change-password screen's three input rows in step with a ChangePasswordViewModel and
 * forwards typing back to it. Five LiveData sources from the view model are observed under local
 * field ids 0–4, and each change sets one bit in dirtyFlags; setViewModel sets 0x20 and
 * invalidateAll sets 0x40. executeBindings later takes and clears those bits under the instance
 * lock, rereads only the LiveData whose mask is hit, and pushes error and filled states into the
 * layouts. Text typed into the three EditTexts reaches onTextChanged through OnTextChanged
 * instances numbered 1–3, which call the matching view-model handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.OnTextChanged;
import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.setting.changePassword.ChangePasswordViewModel;

// 비밀번호 변경 화면 데이터 바인딩 구현체입니다.
public class ChangePasswordBindingImpl extends ChangePasswordFragmentBinding implements OnTextChanged.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        // Views that carry an id but no binding expression go to slots 9–12 of the bindings array.
        // Slots 0–8 are found through layout tags, which is why the array has 13 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.contentView, 9);
        viewsWithIds.put(R.id.noticeIcon, 10);
        viewsWithIds.put(R.id.noticeText, 11);
        viewsWithIds.put(R.id.dummy, 12);
    }

    /**
     * Bits of pending work: 0x1–0x10 are the five observed LiveData (local ids 0–4), 0x20 is the
     * view model and 0x40 is a full rebind. The -1 initializer is replaced by invalidateAll at the
     * end of the constructor, so the first pass starts from 0x40 alone.
     */
    public long dirtyFlags = -1L;
    /**
     * These text watchers are created once in the constructor with callback ids 1 (current), 3
     * (confirm) and 2 (new), and are attached only on a full rebind.
     */
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged currentPasswordListener;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged confirmPasswordListener;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged newPasswordListener;

    @NonNull
    public final TextView currentPasswordErrorText;

    /**
     * Inflation entry point: finds the 13 views and hands them to the array constructor below.
     */
    public ChangePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // The bits are copied and cleared under the same lock the setters use, so a change that
        // arrives during this pass sets a fresh bit and triggers another pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ChangePasswordViewModel viewModel = this.viewModel;

        int newPasswordErrorVisibility = 0;
        boolean isNewPasswordErrorResolved = false;
        boolean newPasswordError = false;
        int currentPasswordErrorVisibility = 0;
        boolean currentPasswordError = false;
        String currentPasswordErrorMessage = null;
        boolean newPasswordConfirmFilled = false;
        boolean curPasswordFilled = false;
        boolean newPasswordFilled = false;

        // 0x7f covers every input bit. Each nested mask is one source bit plus 0x20|0x40, so a new
        // view model or a full rebind rereads everything. Example: if only the current-password
        // error changed, dirtyFlags is 0x2. Then 0x2 & 0x62 is nonzero, while 0x61, 0x64, 0x68 and
        // 0x70 all give zero, so only that LiveData is reread.
        if ((dirtyFlags & 0x7fL) != 0L) {

            if ((dirtyFlags & 0x61L) != 0L) {

                LiveData<Boolean> isNewPasswordErrorResolvedLiveData = viewModel != null ? viewModel.isNewPasswordErrorResolved() : null;
                // Moves the observer at local id 0 to whichever LiveData the current view model
                // returns and drops the old one; null just unregisters.
                updateLiveDataRegistration(0, isNewPasswordErrorResolvedLiveData);
                // safeUnbox turns a null value into false, so a missing view model or value reads
                // as unresolved.
                isNewPasswordErrorResolved = ViewDataBinding.safeUnbox(isNewPasswordErrorResolvedLiveData != null ? isNewPasswordErrorResolvedLiveData.getValue() : null);
                if ((dirtyFlags & 0x61L) != 0L) {
                    if (isNewPasswordErrorResolved) {
                        dirtyFlags |= 0x4000L | 0x40000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x20000L;
                    }
                }
                newPasswordError = !isNewPasswordErrorResolved;
                // When the error is resolved, the message is hidden (View.GONE). When it is
                // unresolved, the message is shown (View.VISIBLE) and both new-password rows
                // get their error state.
                newPasswordErrorVisibility = isNewPasswordErrorResolved ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0L) {

                LiveData<String> currentPasswordErrorLiveData = viewModel != null ? viewModel.getCurPasswordError() : null;
                updateLiveDataRegistration(1, currentPasswordErrorLiveData);
                currentPasswordErrorMessage = currentPasswordErrorLiveData != null ? currentPasswordErrorLiveData.getValue() : null;

                // Any non-null message counts as an error. Null hides the text and clears the
                // row's error state.
                boolean hasCurrentPasswordError = currentPasswordErrorMessage != null;
                if ((dirtyFlags & 0x62L) != 0L) {
                    if (hasCurrentPasswordError) {
                        dirtyFlags |= 0x100L | 0x10000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x8000L;
                    }
                }
                currentPasswordError = hasCurrentPasswordError;
                currentPasswordErrorVisibility = hasCurrentPasswordError ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0L) {

                LiveData<Boolean> isNewPasswordFilledLiveData = viewModel != null ? viewModel.getNewPasswordFilled() : null;
                updateLiveDataRegistration(2, isNewPasswordFilledLiveData);
                // A null LiveData or null value reads as not filled. The same holds for the two
                // filled flags below.
                newPasswordFilled = ViewDataBinding.safeUnbox(isNewPasswordFilledLiveData != null ? isNewPasswordFilledLiveData.getValue() : null);
                if ((dirtyFlags & 0x64L) != 0L) {
                    if (newPasswordFilled) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            if ((dirtyFlags & 0x68L) != 0L) {

                // This drives only the filled state of the current-password row; that row's error
                // state comes from the message read under 0x62.
                LiveData<Boolean> isCurrentPasswordFilledLiveData = viewModel != null ? viewModel.getCurPasswordFilled() : null;
                updateLiveDataRegistration(3, isCurrentPasswordFilledLiveData);
                curPasswordFilled = ViewDataBinding.safeUnbox(isCurrentPasswordFilledLiveData != null ? isCurrentPasswordFilledLiveData.getValue() : null);
                if ((dirtyFlags & 0x68L) != 0L) {
                    if (curPasswordFilled) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0L) {

                LiveData<Boolean> isConfirmPasswordFilledLiveData = viewModel != null ? viewModel.getNewPasswordConfirmFilled() : null;
                updateLiveDataRegistration(4, isConfirmPasswordFilledLiveData);
                newPasswordConfirmFilled = ViewDataBinding.safeUnbox(isConfirmPasswordFilledLiveData != null ? isConfirmPasswordFilledLiveData.getValue() : null);
                if ((dirtyFlags & 0x70L) != 0L) {
                    if (newPasswordConfirmFilled) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // Only a full rebind (0x40) attaches the watchers. A new view model does not reattach
        // them, because onTextChanged looks the view model up on each keystroke.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.currentPasswordEditText, null, this.currentPasswordListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordConfirmEditText, null, this.confirmPasswordListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.newPasswordEditText, null, this.newPasswordListener, null, null);
        }
        // View updates run after all values are read, and each uses the same mask as its read. A
        // view is therefore touched only when its source or the view model changed.
        if ((dirtyFlags & 0x62L) != 0L) {
            this.currentPasswordLayout.setStateError(currentPasswordError);
            TextViewBindingAdapter.setText(this.currentPasswordErrorText, currentPasswordErrorMessage);
            this.currentPasswordErrorText.setVisibility(currentPasswordErrorVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.currentPasswordLayout.setStateFilled(curPasswordFilled);
        }
        // One LiveData drives the error state of both the new and confirm rows, plus a single
        // shared message view.
        if ((dirtyFlags & 0x61L) != 0L) {
            this.newPasswordConfirmLayout.setStateError(newPasswordError);
            this.newPasswordErrorText.setVisibility(newPasswordErrorVisibility);
            this.newPasswordLayout.setStateError(newPasswordError);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.newPasswordConfirmLayout.setStateFilled(newPasswordConfirmFilled);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.newPasswordLayout.setStateFilled(newPasswordFilled);
        }
    }

    /**
     * Reports whether any bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    /**
     * Overwrites the bits rather than ORing them in: 0x40 alone already hits every mask in
     * executeBindings, so older bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Stores the view model, then marks 0x20 so the next pass re-registers all five LiveData
     * against it. 50 is the same variable id that setVariable accepts.
     */
    @Override
    public void setViewModel(@Nullable ChangePasswordViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Slots 0–8 come from tagged views and slots 9–12 from viewsWithIds. The casts must match the
     * layout, or construction fails with ClassCastException. setTag(null) removes the tags that
     * mapBindings used to locate the bound views.
     */
    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (LinearLayoutCompat) bindings[9], (EditText) bindings[2], (ThreeStatesConstraintLayout) bindings[1], (TextView) bindings[12], (EditText) bindings[7], (ThreeStatesConstraintLayout) bindings[6], (EditText) bindings[5], (TextView) bindings[8], (ThreeStatesConstraintLayout) bindings[4], (ImageView) bindings[10], (TextView) bindings[11], (LinearLayoutCompat) bindings[0]);
        this.currentPasswordEditText.setTag(null);
        this.currentPasswordLayout.setTag(null);

        this.currentPasswordErrorText = (TextView) bindings[3];
        this.currentPasswordErrorText.setTag(null);

        this.newPasswordConfirmEditText.setTag(null);
        this.newPasswordConfirmLayout.setTag(null);
        this.newPasswordEditText.setTag(null);
        this.newPasswordErrorText.setTag(null);
        this.newPasswordLayout.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);

        // The listeners are built before invalidateAll, so they exist when the first pass attaches
        // them. Their numbers are the ids that onTextChanged switches on.
        this.currentPasswordListener = new OnTextChanged(this, 1);
        this.newPasswordListener = new OnTextChanged(this, 2);
        this.confirmPasswordListener = new OnTextChanged(this, 3);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange when the LiveData at local id 0 emits. Only property id 0
     * marks bit 0x1; any other id is ignored and reported as unhandled, as in the four handlers
     * below.
     */
    public final boolean onNewPasswordErrorResolvedChanged(LiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    public final boolean onCurrentPasswordErrorChanged(LiveData<String> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    public final boolean onNewPasswordFilledChanged(LiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    public final boolean onCurrentPasswordFilledChanged(LiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }

    public final boolean onConfirmPasswordFilledChanged(LiveData<Boolean> value, int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Routes an observed change by local field id (the slot passed to updateLiveDataRegistration)
     * to the handler that owns that dirty bit. bindingId becomes each handler's second argument,
     * and unknown local ids return false.
     */
    @Override
    public boolean onFieldChange(int fieldId, Object value, int bindingId) {
        switch (fieldId) {
            case 0:
                return onNewPasswordErrorResolvedChanged((LiveData<Boolean>) value, bindingId);
            case 1:
                return onCurrentPasswordErrorChanged((LiveData<String>) value, bindingId);
            case 2:
                return onNewPasswordFilledChanged((LiveData<Boolean>) value, bindingId);
            case 3:
                return onCurrentPasswordFilledChanged((LiveData<Boolean>) value, bindingId);
            case 4:
                return onConfirmPasswordFilledChanged((LiveData<Boolean>) value, bindingId);
        }
        return false;
    }

    /**
     * Only variable id 50 is accepted, and its value is cast to ChangePasswordViewModel; a value
     * of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        if (50 != variableId) {
            handled = false;
            return handled;
        }
        setViewModel((ChangePasswordViewModel) value);
        return handled;
    }

    /**
     * Forwards the typed text and the count of characters just changed to the view model. The view
     * model is read at call time, so edits made while it is null are dropped. Example: typing one
     * character into the new-password field arrives as callbackId 2 with count 1.
     */
    @Override
    public final void onTextChanged(int callbackId, CharSequence value, int before, int start, int count) {
        switch (callbackId) {
            case 1: {

                ChangePasswordViewModel viewModel = this.viewModel;
                boolean callbackNotNull = viewModel != null;
                if (callbackNotNull) {
                    viewModel.onCurPasswordChanged(value, count);
                }
                break;
            }
            case 2: {

                ChangePasswordViewModel viewModel = this.viewModel;
                boolean callbackNotNull = viewModel != null;
                if (callbackNotNull) {
                    viewModel.onNewPasswordChanged(value, count);
                }
                break;
            }
            case 3: {

                ChangePasswordViewModel viewModel = this.viewModel;
                boolean callbackNotNull = viewModel != null;
                if (callbackNotNull) {
                    viewModel.onNewPasswordConfirmChanged(value, count);
                }
                break;
            }
        }
    }
}
