package androidx.databinding;

/**
 * DataBindingUtil creates this class by name; it merges the app's mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.binding.AppBinderMapper());
    addMapper("app.binding.MapBinderMapper");
  }
}
