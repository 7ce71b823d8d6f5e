package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name, as the data binding compiler
 * generates it: the app's mapper, which brings its libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.drametra.cn.DataBinderMapperImpl());
    }
}
