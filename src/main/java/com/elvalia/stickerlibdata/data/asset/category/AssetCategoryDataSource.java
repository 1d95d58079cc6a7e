package com.elvalia.stickerlibdata.data.asset.category;

import g.a.n_2;

import j.a.b.e_2;

import java.util.Arrays;
import java.util.List;

import com.elvalia.stickerlibdata.data.asset.collection.AssetCollectionDataSource;
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCategory;
import com.elvalia.stickerlibdata.data.common.model.CollectionMetadata;

/**
 * AssetCategoryDataSource is the data source class for categories in the app assets.
 * It exposes them through an Rx Observable.
 *
 */
public final class AssetCategoryDataSource {

    /**
     * Category ids run from 1 to 8 and match the second constructor argument of each entry below;
     * keep both in step when adding a category.
     */
    public final static int CATEGORY_ID_EMOJI = 1;
    public final static int CATEGORY_ID_FUN = 2;
    public final static int CATEGORY_ID_LOVE = 3;
    public final static int CATEGORY_ID_MISCELLANEOUS = 4;
    public final static int CATEGORY_ID_RETRO = 5;
    public final static int CATEGORY_ID_SNAP_ANIMALS = 6;
    public final static int CATEGORY_ID_SNAP_CROWNS = 7;
    public final static int CATEGORY_ID_SNAP_EYES = 8;
    /**
     * Holds the static list so other classes can read the categories without an instance or a
     * subscription.
     */
    public static final Companion Companion = new Companion();

    /**
     * Emits the whole fixed list once and then completes, so a subscriber gets exactly one value.
     */
    public final n_2<List<AssetStickerCategory>> getAssetCategories() {
        return n_2.a(emitter -> {
            // The list is built fresh on every subscription, so subscribers never share one
            // instance.
            emitter.b(AssetCategoryDataSource.Companion.getAssetStickerCategories());
            // Completing right after the single emission keeps subscribers that wait for
            // completion from hanging.
            emitter.b();
        });
    }

    /**
     * Builds the categories bundled with the app; each one points at asset collections by id, not
     * by holding their stickers.
     */
    public final static class Companion {

        /**
         * The Emoji category is the only one with eight collections, span value 0 and 120 in the
         * later numeric slot; every other category has 4 or 5 and 88. Each CollectionMetadata
         * passes 14, and all nullable slots are null because bundled assets have no remote names
         * or URLs.
         */
        public final List<AssetStickerCategory> getAssetStickerCategories() {
            return Arrays.asList(
                    new AssetStickerCategory(CATEGORY_ID_EMOJI,
                            1,
                            e_2.emoji_icon_64x64,
                            null,
                            null,
                            0,
                            null,
                            Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_FACE(), null, false, null, 14, null),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_ANIMALS_NATURE(), null, false, null, 14, null),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_FOOD_DRINK(), null, false, null, 14, null),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_ACTIVITY(), null, false, null, 14, null),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_TRAVEL_PLACES(), null, false, null, 14, null),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_OBJECTS(), null, false, null, 14, null),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_SYMBOLS(), null, false, null, 14, null),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_FLAG(), null, false, null, 14, null)
                            ),
                            120,
                            null),
                    new AssetStickerCategory(CATEGORY_ID_FUN,
                            2,
                            e_2.fun_icon_64x64,
                            null,
                            null,
                            4,
                            null,
                            Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_FUN_MONSTER(), null, false, null, 14, null)
                            ),
                            88,
                            null),
                    new AssetStickerCategory(CATEGORY_ID_LOVE,
                            3,
                            e_2.love_struck_icon_64x64,
                            null,
                            null,
                            4,
                            null,
                            Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_LOVE_HEARTS(), null, false, null, 14, null)
                            ),
                            88,
                            null),
                    new AssetStickerCategory(CATEGORY_ID_MISCELLANEOUS,
                            4,
                            e_2.miscellaneous_icon_64x64,
                            null,
                            null,
                            4,
                            null,
                            Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_MISCELLANEOUS_UNICORNS(), null, false, null, 14, null)
                            ),
                            88,
                            null),
                    new AssetStickerCategory(CATEGORY_ID_RETRO,
                            5,
                            e_2.retro_effect_icon_64x64,
                            null,
                            null,
                            4,
                            null,
                            Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_RETRO_COMICS(), null, false, null, 14, null)
                            ),
                            88,
                            null),
                    new AssetStickerCategory(CATEGORY_ID_SNAP_ANIMALS,
                            6,
                            e_2.snap_animal_icon_64x64,
                            null,
                            null,
                            5,
                            null,
                            Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_ANIMALS_1(), null, false, null, 14, null),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_ANIMALS_2(), null, false, null, 14, null),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_ANIMALS_3(), null, false, null, 14, null)
                            ),
                            88,
                            null),
                    new AssetStickerCategory(CATEGORY_ID_SNAP_CROWNS,
                            7,
                            e_2.snap_crowns_icon_64x64,
                            null,
                            null,
                            5,
                            null,
                            Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_CROWNS(), null, false, null, 14, null),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_ACCESSORIES(), null, false, null, 14, null)
                            ),
                            88,
                            null),
                    new AssetStickerCategory(CATEGORY_ID_SNAP_EYES,
                            8,
                            e_2.snap_eyes_icon_64x64,
                            null,
                            null,
                            5,
                            null,
                            Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_EYES(), null, false, null, 14, null)
                            ),
                            88,
                            null));
        }

        /**
         * Public so the static Companion field can be created in the outer class.
         */
        public Companion() {
        }
    }
}
