package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by name: the app module's mapper, whose
 * collectDependencies() brings in the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new edit.collage.photoeditor.collagemaker.storycreator.DataBinderMapperImpl());
  }
}
