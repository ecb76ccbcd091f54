/*
 * Declares the data-binding class for activity_relationship_list and exposes the list, its
 * empty-state text, a progress bar, a title and a toolbar. All inflate and bind overloads resolve
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind with activity_relationship_list. They
 * fill in DataBindingUtil.getDefaultComponent() when no component is given. Being abstract, the
 * class is instantiated only through the concrete binding the library maps to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;

public abstract class RelationshipListBinding extends ViewDataBinding {
   @NonNull
   public final TextView listEmptyText;

   @NonNull
   public final ProgressBar loadingProgress;

   @NonNull
   public final RecyclerView relationshipActivityList;

   @NonNull
   public final TextView relationshipActivityTitle;

   @NonNull
   public final Toolbar toolbar;

   /**
    * The toolbar field is filled from the relationshipActivityToolBar argument, so field and
    * parameter names differ. The argument order must match the concrete binding's call, since
    * three of the views share nothing but position.
    */
   public RelationshipListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView listEmptyText, ProgressBar loadingProgress, RecyclerView relationshipActivityList,
      TextView relationshipActivityTitle, Toolbar relationshipActivityToolBar) {
     super(_bindingComponent, _root, _localFieldCount);
     this.listEmptyText = listEmptyText;
     this.loadingProgress = loadingProgress;
     this.relationshipActivityList = relationshipActivityList;
     this.relationshipActivityTitle = relationshipActivityTitle;
     this.toolbar = relationshipActivityToolBar;
  }

  @NonNull
  public static RelationshipListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelationshipListBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_relationship_list, null, false, component);
  }

  @NonNull
  public static RelationshipListBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the same path as the no-parent overload but forwards root and attachToRoot, so the
    // library inflater does any attaching itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RelationshipListBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_relationship_list, root, attachToRoot, component);
  }

  public static RelationshipListBinding bind(@NonNull View view) {
    // Builds the binding for an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelationshipListBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    // The layout ID tells the library which binding type to build for view.
    return (RelationshipListBinding) ViewDataBinding.bind(component, view, R.layout.activity_relationship_list);
  }
}
