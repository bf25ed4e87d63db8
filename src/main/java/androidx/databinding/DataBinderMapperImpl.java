package androidx.databinding;

/**
 * Written by hand in place of the data-binding compiler's output: the merged mapper that
 * DataBindingUtil creates, holding the app's mapper (which adds its library dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gardetec.ytb.DataBinderMapperImpl());
  }
}
