/*
 * Supplies the built-in sticker categories as fixed in-code data rather than anything read at
 * runtime. getAssetCategories wraps the Companion's list in an Observable that emits it once and
 * completes, so callers can treat bundled categories like any other reactive source. Each category
 * refers to its collections only by ids taken from AssetCollectionDataSource, so the two sources
 * have to agree on those ids. provideCategoryName maps the same integer ids to short string names,
 * and its switch has to be kept in step with the id constants and the list.
 */
package com.elvalia.stickerlibdata.data.asset.category;

import io.reactivex.Observable;

import com.elvalia.stickerlibdata.R;
import java.util.ArrayList;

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
     * Category ids 1 through 8. Each is the first constructor argument of one AssetStickerCategory
     * below and also a case in provideCategoryName, so adding a category means touching both
     * places.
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
     * Single shared instance of the list builder. Companion has no fields, so one instance serves
     * every caller.
     */
    public static final Companion Companion = new Companion();

    public final Observable<List<AssetStickerCategory>> getAssetCategories() {
        // Observable.create defers the work: the list is built only when a subscriber arrives.
        // Each subscription builds fresh objects, so subscribers never share the inner collection
        // lists.
        return Observable.create(emitter -> {
            emitter.onNext(AssetCategoryDataSource.Companion.getAssetStickerCategories());
            // Completing right after the single onNext makes this a one-shot source. Operators
            // such as toList or concat wait for this signal before going on.
            emitter.onComplete();
        });
    }

    /**
     * The name of a bundled category (the analytics name of its tab).
     */
    public final String provideCategoryName(int categoryId) {
        // Ids outside 1..8, such as 0 or 9, fall to the default and yield an empty string rather
        // than an error, so callers should treat "" as an unknown category.
        switch (categoryId) {
            case CATEGORY_ID_EMOJI: return "emoji";
            case CATEGORY_ID_FUN: return "fun";
            case CATEGORY_ID_LOVE: return "love";
            case CATEGORY_ID_MISCELLANEOUS: return "miscellaneous";
            case CATEGORY_ID_RETRO: return "retro";
            case CATEGORY_ID_SNAP_ANIMALS: return "snap_animals";
            case CATEGORY_ID_SNAP_CROWNS: return "snap_crowns";
            case CATEGORY_ID_SNAP_EYES: return "snap_eyes";
            default: return "";
        }
    }

    public final static class Companion {

        /**
         * Returns the eight bundled categories in ascending id order. Arrays.asList gives a
         * fixed-size list, so add or remove on the result throws UnsupportedOperationException. In
         * every entry the second argument repeats the id's value (emoji is 1 and 1), the icon is a
         * bundled drawable, both strings are empty, and the shared
         * AssetCollectionDataSource.APP_TYPES is passed, so all categories carry the same app
         * types.
         */
        public final List<AssetStickerCategory> getAssetStickerCategories() {
            // Each CollectionMetadata carries only a collection id, with an empty string, false
            // and an empty list for its other fields. Emoji groups eight collections, snap animals
            // three, snap crowns two, and the rest one each. These per-category lists are copied
            // into ArrayList, so unlike the outer list they can be changed. The sixth constructor
            // argument is 7 for emoji, 5 for the three snap categories and 4 for the others.
            return Arrays.asList(
                    new AssetStickerCategory(CATEGORY_ID_EMOJI,
                            1,
                            R.drawable.emoji_icon_64x64,
                            "",
                            "",
                            7,
                            AssetCollectionDataSource.APP_TYPES,
                            new ArrayList<>(Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_FACE(), "", false, new ArrayList<String>()),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_ANIMALS_NATURE(), "", false, new ArrayList<String>()),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_FOOD_DRINK(), "", false, new ArrayList<String>()),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_ACTIVITY(), "", false, new ArrayList<String>()),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_TRAVEL_PLACES(), "", false, new ArrayList<String>()),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_OBJECTS(), "", false, new ArrayList<String>()),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_SYMBOLS(), "", false, new ArrayList<String>()),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_EMOJI_FLAG(), "", false, new ArrayList<String>())
                            ))),
                    new AssetStickerCategory(CATEGORY_ID_FUN,
                            2,
                            R.drawable.fun_icon_64x64,
                            "",
                            "",
                            4,
                            AssetCollectionDataSource.APP_TYPES,
                            new ArrayList<>(Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_FUN_MONSTER(), "", false, new ArrayList<String>())
                            ))),
                    new AssetStickerCategory(CATEGORY_ID_LOVE,
                            3,
                            R.drawable.love_struck_icon_64x64,
                            "",
                            "",
                            4,
                            AssetCollectionDataSource.APP_TYPES,
                            new ArrayList<>(Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_LOVE_HEARTS(), "", false, new ArrayList<String>())
                            ))),
                    new AssetStickerCategory(CATEGORY_ID_MISCELLANEOUS,
                            4,
                            R.drawable.miscellaneous_icon_64x64,
                            "",
                            "",
                            4,
                            AssetCollectionDataSource.APP_TYPES,
                            new ArrayList<>(Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_MISCELLANEOUS_UNICORNS(), "", false, new ArrayList<String>())
                            ))),
                    new AssetStickerCategory(CATEGORY_ID_RETRO,
                            5,
                            R.drawable.retro_effect_icon_64x64,
                            "",
                            "",
                            4,
                            AssetCollectionDataSource.APP_TYPES,
                            new ArrayList<>(Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_RETRO_COMICS(), "", false, new ArrayList<String>())
                            ))),
                    new AssetStickerCategory(CATEGORY_ID_SNAP_ANIMALS,
                            6,
                            R.drawable.snap_animal_icon_64x64,
                            "",
                            "",
                            5,
                            AssetCollectionDataSource.APP_TYPES,
                            new ArrayList<>(Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_ANIMALS_1(), "", false, new ArrayList<String>()),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_ANIMALS_2(), "", false, new ArrayList<String>()),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_ANIMALS_3(), "", false, new ArrayList<String>())
                            ))),
                    new AssetStickerCategory(CATEGORY_ID_SNAP_CROWNS,
                            7,
                            R.drawable.snap_crowns_icon_64x64,
                            "",
                            "",
                            5,
                            AssetCollectionDataSource.APP_TYPES,
                            new ArrayList<>(Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_CROWNS(), "", false, new ArrayList<String>()),
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_ACCESSORIES(), "", false, new ArrayList<String>())
                            ))),
                    new AssetStickerCategory(CATEGORY_ID_SNAP_EYES,
                            8,
                            R.drawable.snap_eyes_icon_64x64,
                            "",
                            "",
                            5,
                            AssetCollectionDataSource.APP_TYPES,
                            new ArrayList<>(Arrays.asList(
                                    new CollectionMetadata(AssetCollectionDataSource.Companion.getCOLLECTION_ID_SNAP_EYES(), "", false, new ArrayList<String>())
                            ))));
        }

        /**
         * No-argument constructor; the outer class creates the one shared instance through it.
         */
        public Companion() {
        }
    }
}
