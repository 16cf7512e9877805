package androidx.databinding;

/** The mapper DataBindingUtil starts from: the app's mapper and, through it, the libraries'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prinelin.dialer.DataBinderMapperImpl());
  }
}
