/*
 * Gives typed access to the template category screen: a main page, a RecyclerView, a zero page
 * container, and the binding of the layout included inside that container. Static factories
 * inflate the layout or bind an existing view. The non-deprecated factories fill in
 * DataBindingUtil's default component before delegating. The protected constructor is the only
 * place the final fields are set, so a subclass must supply all four at construction.
 */
package com.ixrovel.story.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.shop.databinding.ZeroPageBinding;
import com.ixrovel.story.maker.R;

public abstract class FragmentTemplateCategoryBinding extends ViewDataBinding {
  public final LinearLayout mMainPage;

  public final RecyclerView mTempCategoryRecyclerView;

  public final LinearLayout mZeroPage;

  /**
   * This is the binding of the included zero_page layout, not a view; its root sits inside
   * mZeroPage.
   */
  public final ZeroPageBinding mZeroPageLayout;

  protected FragmentTemplateCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mMainPage, RecyclerView mTempCategoryRecyclerView,
      LinearLayout mZeroPage, ZeroPageBinding mZeroPageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mMainPage = mMainPage;
    this.mTempCategoryRecyclerView = mTempCategoryRecyclerView;
    this.mZeroPage = mZeroPage;
    this.mZeroPageLayout = mZeroPageLayout;
  }

  public static FragmentTemplateCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; in both cases root supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentTemplateCategoryBinding>inflateInternal(inflater, R.layout.fragment_template_category, root, attachToRoot, component);
  }

  public static FragmentTemplateCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateCategoryBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned unattached.
    return ViewDataBinding.<FragmentTemplateCategoryBinding>inflateInternal(inflater, R.layout.fragment_template_category, null, false, component);
  }

  public static FragmentTemplateCategoryBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemplateCategoryBinding bind(View view,
      Object component) {
    return (FragmentTemplateCategoryBinding)ViewDataBinding.bind(component, view, R.layout.fragment_template_category);
  }
}
