package androidx.databinding;

/** DataBindingUtil instantiates this class; it is normally generated for the app module. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
