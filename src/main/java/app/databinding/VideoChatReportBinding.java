/*
 * Binds the video chat report dialog and enables its report button only while the view model's
 * isReportItemSelected LiveData holds true. setViewModel stores the model, sets a bit and asks for
 * a rebind. executeBindings reads the LiveData and registers it as local field 0, so later value
 * changes arrive through onFieldChange, then updates the button. dirtyFlags is shared under the
 * object's lock by these paths.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import to.valreza.android.R;
import to.valreza.android.ui.videochat.VideoChatReportViewModel;

public class VideoChatReportBinding extends DialogFragmentVideoChatReportBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray viewsWithIds;
    // one bit per bound variable; -1 means everything needs to be rebound
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    static {
        viewsWithIds = new SparseIntArray();
        // Views found only by id take slots 2 to 5. Slot 1 is the report button and slot 0 the
        // root, both found by their tags.
        viewsWithIds.put(R.id.bodyPane, 2);
        viewsWithIds.put(R.id.buttonItemViolent, 3);
        viewsWithIds.put(R.id.buttonItemSexual, 4);
        viewsWithIds.put(R.id.buttonClose, 5);
    }

    public VideoChatReportBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 6 is the total slot count, indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, includes, viewsWithIds));
    }

    public VideoChatReportBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Local field count 1 reserves field 0 for the LiveData. The superclass gets slots 2, 5,
        // 4, 3 and 1 in its parameter order, with slot 1 becoming buttonReport.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[2],
                (ImageView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        // buttonReport is set by the superclass constructor, so it can be used here straight after
        // super.
        this.buttonReport.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all bit and is covered by the 0x7 mask.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 49 is the same id setViewModel announces with notifyPropertyChanged.
        if (49 == variableId) {
            setViewModel((VideoChatReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable VideoChatReportViewModel ViewModel) {
        // A null model is allowed: the pass then reads no LiveData and the button ends up
        // disabled.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Returns true, so a rebind is scheduled, only for field id 0.
     */
    public final boolean onReportItemSelectedChanged(LiveData<Boolean> ViewModelReportItemSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onReportItemSelectedChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsReportItemSelected = null;
        to.valreza.android.ui.videochat.VideoChatReportViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelIsReportItemSelectedJavaLangObjectNull = null;
        boolean viewModelIsReportItemSelectedBoxingSafeUnboxViewModelIsReportItemSelectedJavaLangObjectNull = false;

        // Bit 0x1 for a value change, 0x2 for a new model or 0x4 for all re-reads the full chain.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.isReportItemSelected
                viewModelIsReportItemSelected = viewModel.isReportItemSelected();
            }
            // This runs even when the LiveData is null, so the LiveData of a previous view model
            // stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelIsReportItemSelected);

            if (viewModelIsReportItemSelected != null) {
                // read viewModel.isReportItemSelected.getValue()
                viewModelIsReportItemSelectedJavaLangObjectNull = viewModelIsReportItemSelected.getValue();
            }

            // read boxingSafeUnbox(viewModel.isReportItemSelected.getValue())
            viewModelIsReportItemSelectedBoxingSafeUnboxViewModelIsReportItemSelectedJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelIsReportItemSelectedJavaLangObjectNull);
        }
        // Example: a null value unboxes to false and disables the button; true enables it.
        if ((dirtyFlags & 0x7L) != 0) {
            this.buttonReport.setEnabled(viewModelIsReportItemSelectedBoxingSafeUnboxViewModelIsReportItemSelectedJavaLangObjectNull);
        }
    }
}
