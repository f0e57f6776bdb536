package androidx.databinding;

// The app's part of the data-binding setup that the data-binding compiler would generate: DataBindingUtil
// asks this mapper, which hands on to the app's own mapper.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.valnodor.dynamiwrap.DataBinderMapperImpl());
    }
}
