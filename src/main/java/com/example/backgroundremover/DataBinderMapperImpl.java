/*
 * Data-binding lookup for a single layout. getDataBinder maps the resource id of
 * activity_bg_eraser to the internal key 1, then checks the root view's tag before creating
 * BgEraserBindingImpl. Any other layout id yields null, and collectDependencies adds the base
 * adapters mapper.
 */
package com.example.backgroundremover;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BgEraserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's one layout, activity_bg_eraser, and its root-view tag to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBGERASER = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_bg_eraser, LAYOUT_ACTIVITYBGERASER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for an unknown id, which is why 0 is never used as a key and the
    // test is > 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/activity_bg_eraser_0".equals(tag)) {
        return new BgEraserBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_bg_eraser is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper never provides a binding spread over several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/activity_bg_eraser_0".equals(tag) ? edit.collage.photoeditor.collagemaker.storycreator.R.layout.activity_bg_eraser : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 (_all) has a name here.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
