// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler generates for the app
// (not in the sources): the runtime's mapper, merging the app's root mapper com.elvalia.photolib.DataBinderMapperImpl
// and every mapper it collects. The root mapper is named by its package (MergedDataBinderMapper loads it when first
// asked for a layout), so the runtime also builds while the root mapper waits on the modules' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.elvalia.photolib");
        // The mirror module's mapper, which the root mapper also collects, binds its layouts while the root waits.
        addMapper("com.elvalia.imagemirrorlib");
        addMapper("com.elvalia.portraitlib");
        addMapper("com.elvalia.texteditorlib");
        addMapper(new EditorHostBinderMapper());
        addMapper("com.elvalia.rewardedandplusuilib");
        addMapper("com.elvalia.segmentationuilib");
        addMapper("com.elvalia.popartlib");
        addMapper("net.elvalia.stickerkeyboardlib");
        addMapper("com.elvalia.imagestickerlib");
        addMapper(new DripBinderMapper());
        addMapper("com.elvalia.dialogslib");
        addMapper(new DialogsBinderMapper());
        addMapper("com.elvalia.collagelib");
        addMapper("net.elvalia.marketlibrary");
        addMapper("com.elvalia.homepagelib");
        addMapper("com.elvalia.duotonelib");
        addMapper("com.elvalia.magiclib");
        addMapper("com.elvalia.imagesharelib");
        addMapper("com.elvalia.doubleexposurelib");
        addMapper("com.elvalia.imageposterlib");
        addMapper("com.elvalia.imagetransformlib");
        addMapper("com.elvalia.imagefxlib");
        addMapper("com.elvalia.imagesketchlib");
        addMapper("com.elvalia.imagespirallib");
    }
}
