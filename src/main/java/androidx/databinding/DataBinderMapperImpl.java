package androidx.databinding;

/**
 * DataBindingUtil creates this class by name; it merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.binding.AppBinderMapper());
  }
}
