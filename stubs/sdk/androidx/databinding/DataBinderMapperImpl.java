// Stands in for the class the androidx data-binding compiler generates in every app
// (androidx.databinding.DataBinderMapperImpl): the runtime's DataBindingUtil creates it and, through it,
// reaches the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lanlalia.lanlalia.DataBinderMapperImpl());
    }
}
