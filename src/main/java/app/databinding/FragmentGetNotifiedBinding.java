/*
 * Binds a notification alert layout: it finds five views by slot, hands them to its parent
 * binding, and keeps a dirty-flag word so the framework knows when a rebind is pending. The ui
 * event handler is stored through setVariable or setUiEventHandler. executeBindings writes nothing
 * to the views and only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.common.NoticeViewModel;

public class FragmentGetNotifiedBinding extends NotificationOffAlertDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root, so the four ids fill slots 1
   * to 4 and mapBindings is sized 5.
   */
  @Nullable
  public static final SparseIntArray sparseIntArray = new SparseIntArray();

  static {
    sparseIntArray.put(R.id.layerBody, 1);
    sparseIntArray.put(R.id.layerButton, 2);
    sparseIntArray.put(R.id.iconGetNotified, 3);
    sparseIntArray.put(R.id.buttonClose, 4);
  }

  public FragmentGetNotifiedBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
  }
  public FragmentGetNotifiedBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because nothing observable is registered. Each cast must match
    // the view at that slot; for example, slot 4, mapped from buttonClose, is cast to ImageView.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the whole word, so after an invalidate exactly one bit is set and
        // hasPendingBindings reports true until executeBindings runs.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this one variable id is handled; any other id returns false, so the caller can tell the
    // variable does not belong to this layout.
    if (49 == variableId) {
        setUiEventHandler((NoticeViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setUiEventHandler(@Nullable NoticeViewModel UiEventHandler) {
    this.uiEventHandler = UiEventHandler;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  /**
   * All bits are set until the constructor's invalidateAll overwrites them with 0x2.
   */
  public long dirtyFlags = 0xffffffffffffffffL;
}
