package androidx.databinding;

/**
 * Test-only merged mapper for DataBindingUtil, while the app's own one (src/main/java, same name) is out of the build
 * until every module mapper it collects compiles: it registers the modules whose screens the tests start. Delete this
 * file when src/main/java/androidx/databinding/DataBinderMapperImpl.java comes into the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.backgroundremover.DataBinderMapperImpl());
    addMapper(new com.ixrovel.shop.DataBinderMapperImpl());
    addMapper(new PanelsTestMapper());
  }
}
