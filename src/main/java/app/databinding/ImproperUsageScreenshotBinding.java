/*
 * Binds the input form of this layout to ImproperUsageScreenshotViewModel through four LiveData
 * values: inputText, loading, inputTextColor and inputEnabled, observed in slots 0 to 3. A change
 * to any of them, or a new view model, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes a snapshot of the bits and reads again only the LiveData those bits call
 * for. It then updates the input layout's filled and error states, the EditText text and color,
 * the progress bar and info text visibility, and the submit button. Text typed into the EditText
 * goes back into inputText through inputTextListener, which makes the text binding two-way.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.auth.accountStatus.ImproperUsageScreenshotViewModel;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;

public class ImproperUsageScreenshotBinding extends FragmentImproperUsageScreenshotBinding  {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // contentLayout, bottomLayout and submitButtonLayout are found by id and put in slots 6, 7
        // and 8; the other bound views sit in slots 0 to 5.
        sViewsWithIds.put(R.id.contentLayout, 6);
        sViewsWithIds.put(R.id.bottomLayout, 7);
        sViewsWithIds.put(R.id.submitButtonLayout, 8);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ThreeStatesConstraintLayout inputLayout;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final ProgressBar progressBar;

    public ImproperUsageScreenshotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root 0, inputLayout 1, inputEditText 2, submitButton 3, infoText 4,
        // progressBar 5, and the id-only views 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ImproperUsageScreenshotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed LiveData slots, one for each case in onFieldChange.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[7]
                , (ScrollView) bindings[6]
                , (MaterialButton) bindings[3]
                , (ConstraintLayout) bindings[8]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputLayout = (ThreeStatesConstraintLayout) bindings[1];
        this.inputLayout.setTag(null);
        this.inputEditText = (EditText) bindings[2];
        this.inputEditText.setTag(null);
        this.infoText = (AppCompatTextView) bindings[4];
        this.infoText.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Field initializers, including inputTextListener and the all-ones mDirtyFlags, have
        // already run after super returned, so invalidateAll here narrows the flags to the
        // full-rebind bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask below, so a full rebind writes every view and also
            // installs the text watcher.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setViewModel((ImproperUsageScreenshotViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ImproperUsageScreenshotViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in every read mask (0x39, 0x32, 0x34, 0x3a), so a new view model reads
            // all four LiveData again and registers them again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot matches the updateLiveDataRegistration index in executeBindings: 0 inputText,
        // 1 loading, 2 inputTextColor, 3 inputEnabled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelInputText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelInputTextColor((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewModelInputEnabled((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelInputText(MutableLiveData<String> ViewModelInputText, int fieldId) {
        // Only fieldId 0 sets bit 0x1; the handlers below follow the same rule with bits 0x2, 0x4
        // and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelInputTextColor(LiveData<Integer> ViewModelInputTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelInputEnabled(LiveData<Boolean> ViewModelInputEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a LiveData change arriving after this
            // point sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        ImproperUsageScreenshotViewModel viewModel = this.viewModel;
        String viewModelInputTextValue = null;
        boolean viewModelInputTextJavaLangStringLengthGreaterThan0 = false;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        boolean notViewModelLoadingGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewInfoTextAndroidGONEViewInfoTextAndroidVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewInfoTextAndroidGONEViewInfoTextAndroidVISIBLE1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInputTextColorGetValue = 0;
        LiveData<Boolean> viewModelInputEnabled = null;
        Boolean viewModelInputEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInputEnabledGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInputEnabledGetValueJavaLangBooleanFalse = false;
        boolean submitButtonEnabled;

        // 0x3f covers all six base bits; each block below reads its LiveData only when its own
        // bit, 0x10 or 0x20 is present.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x39 covers inputText, inputEnabled, the view model and full rebind; inputEnabled is
            // included because the error state computed later depends on the text length.
            if ((dirtyFlags & 0x39L) != 0) {
                MutableLiveData<String> viewModelInputText = null;

                    if (viewModel != null) {
                        // read viewModel.inputText
                        viewModelInputText = viewModel.getInputText();
                    }
                // Registering slot 0 moves observation to the current inputText LiveData, so a
                // replaced view model's old LiveData no longer drives rebinds.
                updateLiveDataRegistration(0, viewModelInputText);


                if (viewModelInputText != null) {
                    // read viewModel.inputText.getValue()
                    viewModelInputTextValue = viewModelInputText.getValue();
                }


                // read viewModel.inputText.getValue().length() > 0
                viewModelInputTextJavaLangStringLengthGreaterThan0 = (viewModelInputTextValue != null ? viewModelInputTextValue.length() : 0) > 0;
                // Branch bits record the text result: 0x200 for non-empty, 0x100 for empty or
                // null, since a null value counts as length 0.
                if ((dirtyFlags & 0x39L) != 0) {
                    if (viewModelInputTextJavaLangStringLengthGreaterThan0) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }


                // safeUnbox turns a null Boolean into false, so an unset loading value means not
                // loading.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if ((dirtyFlags & 0x32L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                notViewModelLoadingGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue;

                // progress bar: loading ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewInfoTextAndroidGONEViewInfoTextAndroidVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (0) : (8));
                // Worked case: loading true gives bits 0x800 and 0x40, progress bar 0 (VISIBLE)
                // and info text 8 (GONE); loading false or null gives the reverse.
                if ((dirtyFlags & 0x32L) != 0) {
                    if (notViewModelLoadingGetValue) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // info text: !loading ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewInfoTextAndroidGONEViewInfoTextAndroidVISIBLE1 = ((notViewModelLoadingGetValue) ? (0) : (8));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Integer> viewModelInputTextColor = null;

                    if (viewModel != null) {
                        // read viewModel.inputTextColor
                        viewModelInputTextColor = viewModel.getInputTextColor();
                    }
                updateLiveDataRegistration(2, viewModelInputTextColor);


                // A null color value leaves this at 0, which is then set as the text color.
                if (viewModelInputTextColor != null) {
                    // read viewModel.inputTextColor.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInputTextColorGetValue = ViewDataBinding.safeUnbox(viewModelInputTextColor.getValue());
                }
            }
            // 0x3a adds loading's bit 0x2 to inputEnabled's own bits, since the submit result
            // combines both values.
            if ((dirtyFlags & 0x3aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEnabled
                        viewModelInputEnabled = viewModel.getInputEnabled();
                    }
                updateLiveDataRegistration(3, viewModelInputEnabled);


                if (viewModelInputEnabled != null) {
                    // read viewModel.inputEnabled.getValue()
                    viewModelInputEnabledGetValue = viewModelInputEnabled.getValue();
                }
                // 0x2000 marks inputEnabled true and 0x1000 false; 0x2000 later decides whether
                // loading is read again.
                androidxDatabindingViewDataBindingSafeUnboxViewModelInputEnabledGetValue = ViewDataBinding.safeUnbox(viewModelInputEnabledGetValue);
                if ((dirtyFlags & 0x3aL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelInputEnabledGetValue) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        // Runs only when the text was found non-empty: it reads inputEnabled again, falling back
        // to the value read above if the LiveData is null, and the error flag becomes its
        // negation.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.inputEnabled
                    viewModelInputEnabled = viewModel.getInputEnabled();
                }
            updateLiveDataRegistration(3, viewModelInputEnabled);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inputEnabled.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelInputEnabledGetValue = ViewDataBinding.safeUnbox(viewModelInputEnabled != null ? viewModelInputEnabled.getValue() : viewModelInputEnabledGetValue);
            if ((dirtyFlags & 0x3aL) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelInputEnabledGetValue) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }


            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.inputEnabled.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelInputEnabledGetValueJavaLangBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewModelInputEnabledGetValue;
        }
        // the error state only applies to non-empty input
        if ((dirtyFlags & 0x39L) == 0 || !viewModelInputTextJavaLangStringLengthGreaterThan0) {
            // Together with the block above, this makes the error flag true only for non-empty
            // text while inputEnabled is false.
            androidxDatabindingViewDataBindingSafeUnboxViewModelInputEnabledGetValueJavaLangBooleanFalse = false;
        }
        // 0x2000 means inputEnabled is true, the only case where loading decides the submit state,
        // so loading is read again here.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
            updateLiveDataRegistration(1, viewModelLoading);


            androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : viewModelLoadingGetValue);
            if ((dirtyFlags & 0x32L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            notViewModelLoadingGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue;
            if ((dirtyFlags & 0x32L) != 0) {
                if (notViewModelLoadingGetValue) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        // submit is enabled when the input is valid and no request is in progress
        submitButtonEnabled = ((dirtyFlags & 0x3aL) != 0 && androidxDatabindingViewDataBindingSafeUnboxViewModelInputEnabledGetValue) ? notViewModelLoadingGetValue : false;

        // Worked case on the first pass: text "abc" with inputEnabled false sets 0x200 and 0x1000,
        // so error is true and submit is disabled; with inputEnabled true and loading false it
        // sets 0x2000, so error is false and submit is enabled.
        if ((dirtyFlags & 0x39L) != 0) {
                this.inputLayout.setStateError(androidxDatabindingViewDataBindingSafeUnboxViewModelInputEnabledGetValueJavaLangBooleanFalse);
        }

            // 0x31 leaves out inputEnabled, so the filled state and the text are written only when
            // the text bit, the view model bit or the full-rebind bit is set.
            if ((dirtyFlags & 0x31L) != 0) {
                    this.inputLayout.setStateFilled(viewModelInputTextJavaLangStringLengthGreaterThan0);
                    TextViewBindingAdapter.setText(this.inputEditText, viewModelInputTextValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    this.inputEditText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelInputTextColorGetValue);
            }
            // The watcher is installed on a full rebind only, not on ordinary value updates.
            if ((dirtyFlags & 0x20L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, inputTextListener);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // infoText and progressBar always receive opposite values, one VISIBLE and the
                    // other GONE.
                    this.infoText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewInfoTextAndroidGONEViewInfoTextAndroidVISIBLE1);
                    this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueViewInfoTextAndroidGONEViewInfoTextAndroidVISIBLE);
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                    this.submitButton.setEnabled(submitButtonEnabled);
            }
    }
    /**
     * Reads the EditText's current text and stores it in viewModel.inputText; with a null view
     * model or a null inputText the edit is dropped. Storing the value fires the slot 0 observer,
     * which schedules a rebind.
     */
    public InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText.getValue()
            //         is viewModel.inputText.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.inputText != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            // viewModel.inputText
            MutableLiveData<String> viewModelInputText = null;
            // viewModel
            ImproperUsageScreenshotViewModel viewModel = ImproperUsageScreenshotBinding.this.viewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputText = viewModel.getInputText();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {


                    viewModelInputText.setValue(callbackArg_0);
                }
            }
        }
    };
    // 0x1-0x8: observed LiveData of viewModel, 0x10: viewModel, 0x20: full rebind, higher bits: branch flags
    public long mDirtyFlags = 0xffffffffffffffffL;

}
