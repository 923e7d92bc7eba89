/*
 * Gives typed access to the project_item_frgament layout: an image view, a RecyclerView and a zero
 * page container. Static factories inflate that layout or bind a view already inflated from it.
 * The non-deprecated factories supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding with the project_item_frgament layout id. The
 * fields are final and are filled once by the protected constructor of a concrete subclass.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.story.maker.R;

public abstract class ProjectItemFrgamentBinding extends ViewDataBinding {
  public final AppCompatImageView mAddProject;

  public final RecyclerView mProjectRecyclerView;

  public final LinearLayout mZeroPage;

  protected ProjectItemFrgamentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView mAddProject, RecyclerView mProjectRecyclerView, LinearLayout mZeroPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAddProject = mAddProject;
    this.mProjectRecyclerView = mProjectRecyclerView;
    this.mZeroPage = mZeroPage;
  }

  public static ProjectItemFrgamentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectItemFrgamentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ProjectItemFrgamentBinding>inflateInternal(inflater, R.layout.project_item_frgament, root, attachToRoot, component);
  }

  public static ProjectItemFrgamentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectItemFrgamentBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<ProjectItemFrgamentBinding>inflateInternal(inflater, R.layout.project_item_frgament, null, false, component);
  }

  public static ProjectItemFrgamentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProjectItemFrgamentBinding bind(View view, Object component) {
    // Passes this layout's id so that the binding created for the view is the one for
    // project_item_frgament.
    return (ProjectItemFrgamentBinding)ViewDataBinding.bind(component, view, R.layout.project_item_frgament);
  }
}
