/*
 * Keeps the reservation part of the post editor in step with a PostEditorViewModel. It shows or
 * hides the reserved-post text and its layout depending on whether the current reservation config
 * is of the Reserved kind, and it fills the text from the view model's reserved-at string. Two
 * LiveData sources are observed under local field ids 0 and 1. Their change callbacks,
 * setViewModel and invalidateAll only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes those bits, re-reads only the sources whose bits are set, and pushes the values into
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import to.valreza.android.R;
import to.valreza.android.model.PostReservationConfig;

public class FragmentPostEditorReservationConfigBindingImpl extends FragmentPostEditorReservationConfigBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with ids go to fixed slots 3 to 10 of the array that mapBindings fills. Slots 0 to 2
   * hold the root and the two views with expressions, which are found by their binding tags
   * instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.immediatePostButton, 4);
    sViewsWithIds.put(R.id.immediatePostTitle, 5);
    sViewsWithIds.put(R.id.immediatePostIcon, 6);
    sViewsWithIds.put(R.id.reservedPostButton, 7);
    sViewsWithIds.put(R.id.reservedPostLayout, 8);
    sViewsWithIds.put(R.id.reservedPostTitle, 9);
    sViewsWithIds.put(R.id.reservedPostIcon, 10);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView reservedPostText;

  @NonNull
  public final LinearLayoutCompat reservedPostLayout2;

  /**
   * Bit 0x1 means the reservation config LiveData changed, 0x2 means the reserved-at text changed,
   * 0x4 means a new view model was set, and 0x8 means everything must be rebound. The initial -1
   * is replaced by 0x8 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  public FragmentPostEditorReservationConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  public FragmentPostEditorReservationConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of local observable fields, matching the LiveData registrations with ids
    // 0 and 1 in executeBindings.
    super(bindingComponent, root, 2 , (com.google.android.material.button.MaterialButton) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (com.google.android.material.button.MaterialButton) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.appcompat.widget.LinearLayoutCompat) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (androidx.appcompat.widget.Toolbar) bindings[3]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this view.
    this.rootLayout.setTag(null);
    this.reservedPostText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.reservedPostText.setTag(null);
    this.reservedPostLayout2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
    this.reservedPostLayout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 11 is the same id that setViewModel reports through notifyPropertyChanged; for any other
    // id the method returns false so the caller knows it was not handled.
    if (11 == variableId) {
      setViewModel((to.valreza.android.ui.feed.editor.PostEditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable to.valreza.android.ui.feed.editor.PostEditorViewModel EditorVm) {
    this.viewModel = EditorVm;
    synchronized(this) {
      // Setting 0x4 makes both branches of executeBindings run, because 0x4 is inside both masks
      // 0xd and 0xe.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onReservationConfigChanged((androidx.lifecycle.LiveData<to.valreza.android.model.PostReservationConfig>) object, fieldId);
      case 1 :
        return onReservedAtTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Reached through onFieldChange case 0. LiveData observers report updates with field id 0, so
   * only those set 0x1.
   */
  public final boolean onReservationConfigChanged(LiveData<PostReservationConfig> EditorVmPostReservationConfigBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onReservedAtTextChanged(LiveData<java.lang.String> EditorVmPostReservedAtTextBinding, int fieldId) {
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
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a change that arrives while the views
    // are being updated sets fresh bits, and the next pass handles it instead of losing it.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int viewModelPostEditorReservationConfigUiVGONEViewVISIBLE = 0;
    to.valreza.android.ui.feed.editor.PostEditorViewModel viewModel = this.viewModel;
    boolean viewModel_PostReservationConfig = false;
    java.lang.String viewModelReservedAtText = null;
    to.valreza.android.model.PostReservationConfig viewModel_PostReservationConfigResult = null;
    androidx.lifecycle.LiveData<to.valreza.android.model.PostReservationConfig> viewModel_PostReservationConfig1 = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelReservedAtText1 = null;


    if ((dirtyFlags & 0xfL) != 0) {
      // Mask 0xd covers 0x1, 0x4 and 0x8, so the config is re-read when it changed, when the view
      // model was replaced, or when everything was invalidated. Example: if only the reserved-at
      // text changed, dirtyFlags is 0x2 and 0x2 & 0xd is 0, so visibility is left as it was.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.postReservationConfig
          viewModel_PostReservationConfig1 = viewModel.getReservationConfigLive();
        }
        // Registering even a null LiveData replaces the earlier observation under id 0, so a null
        // view model stops updates from the old config.
        updateLiveDataRegistration(0, viewModel_PostReservationConfig1);


        // With a null view model or a null value, the result stays null, the instanceof check is
        // false, and both views become GONE.
        if (viewModel_PostReservationConfig1 != null) {
          // read viewModel.postReservationConfig.value
          viewModel_PostReservationConfigResult = viewModel_PostReservationConfig1.getValue();
        }


        // read viewModel.postReservationConfig.value instanceof PostReservationConfig.Reserved
        viewModel_PostReservationConfig = (viewModel_PostReservationConfigResult) instanceof to.valreza.android.model.PostReservationConfig.Reserved;
        if((dirtyFlags & 0xdL) != 0) {
          if(viewModel_PostReservationConfig) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }


        // reserved posts show the reservation info, others hide it
        viewModelPostEditorReservationConfigUiVGONEViewVISIBLE = ((viewModel_PostReservationConfig) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      // Mask 0xe covers 0x2, 0x4 and 0x8, so the text is reloaded when the text LiveData fired,
      // the view model changed or everything was invalidated. A change to the config alone (0x1)
      // skips this branch.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.postReservedAtText
          viewModelReservedAtText1 = viewModel.getReservedAtText();
        }
        updateLiveDataRegistration(1, viewModelReservedAtText1);


        if (viewModelReservedAtText1 != null) {
          // read viewModel.postReservedAtText.value
          viewModelReservedAtText = viewModelReservedAtText1.getValue();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // The value may be null when the view model or its LiveData is missing, and it is handed to
      // TextViewBindingAdapter.setText as it is.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reservedPostText, viewModelReservedAtText);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Both views always receive the same value, so the text and its layout are shown or hidden
      // together.
      this.reservedPostText.setVisibility(viewModelPostEditorReservationConfigUiVGONEViewVISIBLE);
      this.reservedPostLayout2.setVisibility(viewModelPostEditorReservationConfigUiVGONEViewVISIBLE);
    }
  }
}
