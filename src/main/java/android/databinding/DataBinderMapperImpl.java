package android.databinding;

/**
 * The mapper that DataBindingUtil creates: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alnonia.masterzuo.DataBinderMapperImpl());
    }
}
