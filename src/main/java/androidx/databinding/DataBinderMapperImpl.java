/*
 * Registers a single module mapper through addMapper; every binding look-up then goes through that
 * mapper.
 */
package androidx.databinding;

/**
 * The app's merged data-binding mapper, written by hand where the data-binding compiler would
 * generate it: DataBindingUtil consults it, and it hands on to the current generation's mapper and
 * that mapper's dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.torrebex.clean3v2.DataBinderMapperImpl());
    }
}
