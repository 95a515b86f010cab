// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates: registers the app's mapper.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new sk.alsato.sksapa.DataBinderMapperImpl());
    }
}
