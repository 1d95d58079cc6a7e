// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for the app
// (not in the sources): the runtime's mapper, merging the app's root mapper com.elvalia.photolib.DataBinderMapperImpl
// and every mapper it collects. The root mapper is named by its package (MergedDataBinderMapper loads it when first
// asked for a layout). Besides it: the rate dialog's layout, which no module's mapper names, and the spiral module's
// mapper, which the root mapper does not collect.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.elvalia.photolib");
        addMapper(new DialogsBinderMapper());
        addMapper("com.elvalia.imagespirallib");
    }
}
