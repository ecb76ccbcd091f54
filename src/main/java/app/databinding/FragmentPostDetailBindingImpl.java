/*
 * Keeps the post detail screen's views in step with a PostDetailViewModel: the toolbar title, a
 * loading layout, the reply input's text, hint and enabled state, the reply target row and the
 * submit button. Each observed LiveData owns one bit in mDirtyFlags. A change marks its bit and
 * requestRebind schedules executeBindings, which rereads only the LiveData whose own bit, the
 * view-model bit or the all-bindings bit is set, and pushes those values into views. Text typed
 * into replyEditText flows the other way, through replyContentListener into the reply
 * MutableLiveData. mDirtyFlags is shared between the change callbacks and the binding pass, and is
 * only touched under the instance lock.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import to.valreza.android.R;

/**
 * Observes nine LiveData slots, numbered 0 to 8 in the order of the bits 0x1 to 0x100 listed at
 * the end of the class.
 */
public class FragmentPostDetailBindingImpl extends FragmentPostDetailBinding  {

    /**
     * No included layouts, so mapBindings gets no nested binding information.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Maps views that have ids but no binding expressions to slots 8 to 12 of the bindings
        // array; slots 0 to 7 hold the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.postDetailList, 9);
        sViewsWithIds.put(R.id.subscriptionNudgeLayout, 10);
        sViewsWithIds.put(R.id.releaseReplyTargetButton, 11);
        sViewsWithIds.put(R.id.replyInputLayout, 12);
    }

    /**
     * Root layout in slot 0, kept as a field so the constructor can clear its tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // writes the edited reply text back into the view model
    public androidx.databinding.InverseBindingListener replyContentListener = new androidx.databinding.InverseBindingListener() {
        // Runs after replyEditText's text changes. If the view model or its reply MutableLiveData
        // is null, the typed text is dropped, so nothing is stored until a view model is set.
        @Override
        public void onChange() {
            // current text of replyEditText
            java.lang.String replyEditTextGetTextString = TextViewBindingAdapter.getTextString(replyEditText);
            // viewModel
            to.valreza.android.ui.feed.PostDetailViewModel viewModel = FragmentPostDetailBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);

            if (viewModelJavaLangObjectNull) {
                // viewModel.getReplyInputMutable()
                androidx.lifecycle.MutableLiveData<java.lang.String> wViewModelGetReplyInputMutable = viewModel.getReplyInputMutable();
                // viewModel.getReplyInputMutable() != null
                boolean wViewModelGetReplyInputMutableJavaLangObjectNull = (wViewModelGetReplyInputMutable) != (null);

                if(wViewModelGetReplyInputMutableJavaLangObjectNull) {
                    // viewModel.getReplyInputMutable().setValue(callbackArg_0)
                    wViewModelGetReplyInputMutable.setValue(((java.lang.String) (replyEditTextGetTextString)));
                }
            }
        }
    };

    /**
     * Starts as -1 (every bit set) and is overwritten with 0x400 when the constructor calls
     * invalidateAll; the bit layout is in the block comment at the end of the class.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 1, the TextView that shows the toolbar title.
     */
    @NonNull
    public final android.widget.TextView mboundView1;
    /**
     * Slot 7, the layout whose visibility follows the loading flag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    /**
     * mapBindings walks the root's view tree and fills an array of 13 slots, placed by the views'
     * binding tags and by sViewsWithIds, then hands it to the second constructor.
     */
    public FragmentPostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentPostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed LiveData slots and matches the cases 0 to 8 in
        // onFieldChange. The casts must follow the order of the superclass constructor's
        // parameters, because a wrong slot index would hand a view to the wrong field or fail the
        // cast.
        super(bindingComponent, root, 9
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[6]
            , (androidx.compose.ui.platform.ComposeView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate this bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.replyEditText.setTag(null);
        this.replyLayout.setTag(null);
        this.replyTargetDesc.setTag(null);
        this.replyTargetLayout.setTag(null);
        this.submitReplyButton.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first binding pass, which fills every view and attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone is enough because every update mask in executeBindings includes it:
                // for example 0x601 & 0x400 is nonzero, so every group is re-read and the watcher
                // step, which tests only 0x400, runs.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is routed, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id returns false so the caller knows this layout has no
        // such variable.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.feed.PostDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.feed.PostDetailViewModel Vm) {
        // The field is written before the flag is set, so the pass that follows reads the new view
        // model. Bit 0x200 is part of every mask, so all nine LiveData are fetched again from it
        // and re-registered.
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells listeners of this binding that property 50 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. An
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onIsLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onToolbarTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onReplyHintChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onIsReplyContentBlankChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onReplyContentChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onReplyLayoutVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onTargetReplyExistChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onReplyEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onTargetReplyDescChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the bit only when fieldId is 0, the notification a LiveData observer sends when its
     * value changes, and returns true so the change counts. The handlers below repeat this pattern
     * with bits 0x2 to 0x100.
     */
    public final boolean onIsLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToolbarTitleChanged(androidx.lifecycle.LiveData<java.lang.String> VmToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReplyHintChanged(androidx.lifecycle.LiveData<java.lang.String> VmReplyHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsReplyContentBlankChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsReplyContentBlank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Text written by replyContentListener changes this same MutableLiveData in slot 4, so it
     * arrives here like any other change, and the next pass sets that text on replyEditText again.
     */
    public final boolean onReplyContentChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VmReplyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReplyLayoutVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsReplyLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTargetReplyExistChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsTargetReplyExist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReplyEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmReplyEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTargetReplyDescChanged(androidx.lifecycle.LiveData<java.lang.String> VmTargetReplyDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The pending bits are taken and cleared under the lock. A change that arrives while views
        // are being updated sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever a group is not re-read or the view model is null: flags
        // stay false, which turns visibilities into GONE and disables controls, and strings stay
        // null.
        boolean isReplyBlankGetValue = false;
        java.lang.String viewModelReplyHint1 = null;
        java.lang.String viewModelReplyContentGetValue = null;
        int viewModelIsReplyLayoutVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsLoadingGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTargetReplyDesc1 = null;
        int viewModelIsTargetReplyExistViewVISIBLEViewGONE = 0;
        boolean viewModelIsReplyEnabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReplyContent = null;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean isReplyBlank = false;
        boolean viewModelIsReplyLayoutVisibleGetValue = false;
        boolean viewModelIsTargetReplyExistGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsTargetReplyExist = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelReplyHint = null;
        java.lang.String viewModelToolbarTitle1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReplyEnabled = null;
        java.lang.String viewModelTargetReplyDescGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReplyContentBlank = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReplyLayoutVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        to.valreza.android.ui.feed.PostDetailViewModel viewModel = this.viewModel;
        boolean isReplyBlankIs = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelToolbarTitle = null;

        // 0x7ff covers bits 0x1 through 0x400; if none of them is set, no LiveData is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is 0x400 | 0x200 | 0x1, so loading is re-read when its value changed, when the
            // view model was replaced, or on a full refresh. The blocks that follow use the same
            // pattern with their own bit, from 0x602 up to 0x700.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.getActionInProgressLive();
                    }
                    // Registering slot 0 with the current LiveData moves the observer to it; when
                    // there is no view model, the null argument drops the observation.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoading.getValue());
                    }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.getToolbarTitleLive();
                    }
                    updateLiveDataRegistration(1, viewModelToolbarTitle);


                    if (viewModelToolbarTitle != null) {
                        // read viewModel.toolbarTitle.getValue()
                        viewModelToolbarTitle1 = viewModelToolbarTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.replyHint
                        viewModelReplyHint = viewModel.getReplyInputHintLive();
                    }
                    updateLiveDataRegistration(2, viewModelReplyHint);


                    if (viewModelReplyHint != null) {
                        // read viewModel.replyHint.getValue()
                        viewModelReplyHint1 = viewModelReplyHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isReplyContentBlank
                        viewModelIsReplyContentBlank = viewModel.getReplyBlankLive();
                    }
                    updateLiveDataRegistration(3, viewModelIsReplyContentBlank);


                    if (viewModelIsReplyContentBlank != null) {
                        // read viewModel.isReplyContentBlank.getValue()
                        isReplyBlankGetValue = ViewDataBinding.safeUnbox(viewModelIsReplyContentBlank.getValue());
                    }


                    // read !viewModel.isReplyContentBlank.getValue()
                    isReplyBlank = !isReplyBlankGetValue;


                    // read ViewDataBinding.safeUnbox(!viewModel.isReplyContentBlank.getValue())
                    isReplyBlankIs = ViewDataBinding.safeUnbox(isReplyBlank);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.replyContent
                        viewModelReplyContent = viewModel.getReplyInputMutable();
                    }
                    updateLiveDataRegistration(4, viewModelReplyContent);


                    if (viewModelReplyContent != null) {
                        // read viewModel.replyContent.getValue()
                        viewModelReplyContentGetValue = viewModelReplyContent.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isReplyLayoutVisible
                        viewModelIsReplyLayoutVisible = viewModel.getReplyLayoutVisibleLive();
                    }
                    updateLiveDataRegistration(5, viewModelIsReplyLayoutVisible);


                    if (viewModelIsReplyLayoutVisible != null) {
                        // read viewModel.isReplyLayoutVisible.getValue()
                        viewModelIsReplyLayoutVisibleGetValue = ViewDataBinding.safeUnbox(viewModelIsReplyLayoutVisible.getValue());
                    }
                if((dirtyFlags & 0x620L) != 0) {
                    if(viewModelIsReplyLayoutVisibleGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.isReplyLayoutVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsReplyLayoutVisibleViewVISIBLEViewGONE = ((viewModelIsReplyLayoutVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isTargetReplyExist
                        viewModelIsTargetReplyExist = viewModel.getReplyTargetExistLive();
                    }
                    updateLiveDataRegistration(6, viewModelIsTargetReplyExist);


                    if (viewModelIsTargetReplyExist != null) {
                        // read viewModel.isTargetReplyExist.getValue()
                        viewModelIsTargetReplyExistGetValue = ViewDataBinding.safeUnbox(viewModelIsTargetReplyExist.getValue());
                    }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelIsTargetReplyExistGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isTargetReplyExist.getValue() ? View.VISIBLE : View.GONE
                    viewModelIsTargetReplyExistViewVISIBLEViewGONE = ((viewModelIsTargetReplyExistGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.replyEnabled
                        viewModelIsReplyEnabled = viewModel.getReplyEnabledLive();
                    }
                    updateLiveDataRegistration(7, viewModelIsReplyEnabled);


                    if (viewModelIsReplyEnabled != null) {
                        // read viewModel.replyEnabled.getValue()
                        viewModelIsReplyEnabledGetValue = ViewDataBinding.safeUnbox(viewModelIsReplyEnabled.getValue());
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.targetReplyDesc
                        viewModelTargetReplyDesc1 = viewModel.getTargetReplyDescLive();
                    }
                    updateLiveDataRegistration(8, viewModelTargetReplyDesc1);


                    if (viewModelTargetReplyDesc1 != null) {
                        // read viewModel.targetReplyDesc.getValue()
                        viewModelTargetReplyDescGetValue = viewModelTargetReplyDesc1.getValue();
                    }
            }
        }
        // Each view is written only when its group's mask hit. For example, a change of bit 0x100
        // alone updates replyTargetDesc and nothing else.
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelToolbarTitle1);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.mboundView7.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // Same mask as the read above, so the text is pushed every time it was re-read,
            // including null when there is no view model.
            TextViewBindingAdapter.setText(this.replyEditText, viewModelReplyContentGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.replyEditText.setHint(viewModelReplyHint1);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.replyEditText.setEnabled(viewModelIsReplyEnabledGetValue);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Runs only on a full refresh, so the watcher is attached on the first pass and not on
            // every view-model swap. The listener reads this.viewModel at each change, so it follows a
            // new view model without being attached again.
            TextViewBindingAdapter.setTextWatcher(this.replyEditText, null, null, null, replyContentListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.replyLayout.setVisibility(viewModelIsReplyLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.replyTargetDesc, viewModelTargetReplyDescGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.replyTargetLayout.setVisibility(viewModelIsTargetReplyExistViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Enabled only when the reply is not blank, using the negated value computed above.
            this.submitReplyButton.setEnabled(isReplyBlankIs);
        }
    }
    /* dirty flags
        0x1L: viewModel.isLoading
        0x2L: viewModel.toolbarTitle
        0x4L: viewModel.replyHint
        0x8L: viewModel.isReplyContentBlank
        0x10L: viewModel.replyContent
        0x20L: viewModel.isReplyLayoutVisible
        0x40L: viewModel.isTargetReplyExist
        0x80L: viewModel.replyEnabled
        0x100L: viewModel.targetReplyDesc
        0x200L: viewModel
        0x400L: all bindings
        0x800L / 0x1000L: isLoading false / true
        0x2000L / 0x4000L: isTargetReplyExist false / true
        0x8000L / 0x10000L: isReplyLayoutVisible false / true
    */
}
