/*
 * Concrete binding for the picker list layout that shows the second list only in multi-select mode
 * and feeds it the Uri list. Setters mark 0x1 for the select type or 0x2 for the Uris, and
 * invalidateAll marks 0x4. executeBindings applies visibility when a bit in 0x5 is set and the Uri
 * list when a bit in 0x6 is set.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import gun0912.tedimagepicker.BR;
import gun0912.tedimagepicker.R;
import gun0912.tedimagepicker.builder.type.SelectType;

import gun0912.tedimagepicker.binding.DataBindingAdapter;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

import java.util.List;

public class PickerListLayoutBinding extends PickerListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 2 and 3. Slot 1 has no id here, so mapBindings finds that view by
        // its binding tag.
        sViewsWithIds.put(R.id.view_selected_media, 2);
        sViewsWithIds.put(R.id.rv_media, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public PickerListLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, secondList at 1, container at 2 and firstList at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PickerListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root, 0,
              (RecyclerView) binds[3],
              (RecyclerView) binds[1],
              (FrameLayout) binds[2]);
        rootLayout = (LinearLayout) binds[0];
        rootLayout.setTag(null);
        // Only the tagged views, root and secondList, have their binding tag cleared; the others
        // were found by id.
        secondList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed, because 0x4 matches both masks in executeBindings and so covers
            // any pending bits.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.selectType == variableId) {
            setSelectType((SelectType) variable);
        } else if (BR.uris == variableId) {
            // Unchecked cast: the list's element type is not checked here, and a wrong outer type
            // throws ClassCastException.
            setUris((List<Uri>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectType selectType = this.selectType;
        List<Uri> uris = this.uris;

        List<Uri> presentUris = null;
        boolean selectTypeIsMulti = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null select type compares unequal to MULTI, so the visibility input is false.
            selectTypeIsMulti = selectType == SelectType.MULTI;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after only setUris, the flags are 0x2, which matches 0x6 but not 0x5, so
            // the list is rebound and visibility is left alone.
            presentUris = uris;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            secondList.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(selectTypeIsMulti));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The third argument to replaceAll is always true here.
            DataBindingAdapter.replaceAll(secondList, presentUris, true);
        }
    }

    @Override
    public void setUris(@Nullable List<Uri> uris) {
        this.uris = uris;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.uris);
        super.requestRebind();
    }

    @Override
    public void setSelectType(@Nullable SelectType selectType) {
        this.selectType = selectType;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectType);
        super.requestRebind();
    }
}
