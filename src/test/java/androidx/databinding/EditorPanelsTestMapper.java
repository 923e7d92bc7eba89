package androidx.databinding;

import android.view.View;

import app.binding.FontSheetBindingImpl;
import app.binding.TextPropertiesBindingImpl;
import edit.collage.photoeditor.collagemaker.storycreator.R;

/**
 * Test-only: the text panel layouts of com.dorrelin.imageeditor, whose own module mapper is out of
 * the build until every binding it names compiles. Delete it when that mapper is registered.
 */
class EditorPanelsTestMapper extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.fragment_text_properties && "layout/fragment_text_properties_0".equals(tag)) {
      return new TextPropertiesBindingImpl(component, view);
    }
    if (layoutId == R.layout.text_pp_2 && "layout/text_pp_2_0".equals(tag)) {
      return new FontSheetBindingImpl(component, view);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
