/*
 * Holds a fixed catalogue of bundled sticker collections and hands out an RxJava Observable for a
 * requested collection id. Each of the eighteen ArrayLists holds AssetSticker items, and each item
 * pairs an empty string with a drawable resource. COLLECTIONS_MAP wraps every list in an
 * AssetStickerCollection, built from the list's int id, the shared APP_TYPES list, a title string
 * resource and false, and keys it by that id. getStickerCollection passes the requested id into a
 * callback object that Observable.create runs for each subscriber. The nested Companion exposes
 * all the id fields through getters, and all this state is static, set once while the class
 * initialises.
 */
package com.elvalia.stickerlibdata.data.asset.collection;

import io.reactivex.Observable;


import com.elvalia.stickerlibdata.R;
import com.elvalia.stickerlibdata.data.AppType;
import app.data.result.Resource;
import java.util.Arrays;
import java.util.List;

import java.util.ArrayList;
import java.util.HashMap;

import com.elvalia.stickerlibdata.data.StickerCollection;
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker;
import com.elvalia.stickerlibdata.data.asset.model.AssetStickerCollection;

/**
 * Built-in sticker catalogue: int ids, one ArrayList of AssetSticker per collection, and
 * COLLECTIONS_MAP from id to AssetStickerCollection. Static fields are initialised in the order
 * they appear, and the order matters. The ids are not final, so they are not compile-time
 * constants and only get their values when their initialisers run. If COLLECTIONS_MAP were moved
 * above the ids, every key would be 0. If it were moved above a list, that list would still be
 * null when passed into its collection. Keep ids first, then lists, then the map.
 */
public final class AssetCollectionDataSource {
   /**
    * Created during class initialisation, before any id field is set. That is harmless because
    * Companion keeps no state and only reads the outer static fields when one of its getters is
    * called.
    */
   public static final Companion Companion = new Companion();

   /**
    * The app types a bundled collection or category is available to (the model's default).
    */
   public static final List<String> APP_TYPES = Arrays.asList(AppType.PHOTO.typeName, AppType.VIDEO.typeName);

   //////////////////////////////////////////////////////////////////////////
   //  Collection Ids
   //////////////////////////////////////////////////////////////////////////
   ///////////////////////////////////////////
   // 1. Emojis
   ///////////////////////////////////////////
   public static int COLLECTION_ID_EMOJI_FACE = 1;
   /**
    * Map key for EMOJI_ANIMALS_NATURE. COLLECTION_ID_FLAG below holds the same value, 2. The field
    * is public and not final, so it can be reassigned at run time. COLLECTIONS_MAP and the id
    * stored in each AssetStickerCollection keep the value read at class initialisation, while the
    * Companion getters return the current value. After a reassignment the two no longer agree.
    */
   public static int COLLECTION_ID_EMOJI_ANIMALS_NATURE = 2;
   /**
    * Map key for EMOJI_FOOD_DRINK. It equals COLLECTION_ID_GLASSES, 3.
    */
   public static int COLLECTION_ID_EMOJI_FOOD_DRINK = 3;
   /**
    * Map key for EMOJI_ACTIVITY. It equals COLLECTION_ID_HAT, 4.
    */
   public static int COLLECTION_ID_EMOJI_ACTIVITY = 4;
   /**
    * Map key for EMOJI_TRAVEL_PLACES. It equals COLLECTION_ID_LOVE, 5.
    */
   public static int COLLECTION_ID_EMOJI_TRAVEL_PLACES = 5;
   /**
    * Map key for EMOJI_OBJECTS. It equals COLLECTION_ID_LOVE_BIRD, 6.
    */
   public static int COLLECTION_ID_EMOJI_OBJECTS = 6;
   /**
    * Map key for EMOJI_SYMBOLS. It equals COLLECTION_ID_MONSTER, 7.
    */
   public static int COLLECTION_ID_EMOJI_SYMBOLS = 7;
   /**
    * Map key for EMOJI_FLAG and the last of the emoji ids. The sticker ids continue from 9, so
    * emoji and sticker ids do not overlap each other. This value, 8, equals COLLECTION_ID_SNAP.
    */
   public static int COLLECTION_ID_EMOJI_FLAG = 8;
   ///////////////////////////////////////////
   // 2. Stickers
   ///////////////////////////////////////////
   public static int COLLECTION_ID_FUN_MONSTER = 9;
   /**
    * Map key for LOVE_HEARTS. It equals COLLECTION_ID_SNAP_2, 10. A HashMap keeps one value per
    * key, so every id in the emoji and sticker blocks must stay distinct or one collection hides
    * another.
    */
   public static int COLLECTION_ID_LOVE_HEARTS = 10;
   /**
    * Map key for MISCELLANEOUS_UNICORNS. It equals COLLECTION_ID_CAT, 11.
    */
   public static int COLLECTION_ID_MISCELLANEOUS_UNICORNS = 11;
   /**
    * Map key for RETRO_COMICS. It equals COLLECTION_ID_RAINBOW, 12.
    */
   public static int COLLECTION_ID_RETRO_COMICS = 12;
   /**
    * Map key for SNAP_ANIMALS_1. It equals COLLECTION_ID_NEW, 13.
    */
   public static int COLLECTION_ID_SNAP_ANIMALS_1 = 13;
   /**
    * Map key for SNAP_ANIMALS_2. It equals COLLECTION_ID_CANDY, 14.
    */
   public static int COLLECTION_ID_SNAP_ANIMALS_2 = 14;
   /**
    * Map key for SNAP_ANIMALS_3. It equals COLLECTION_ID_COMIC, 15. The next sticker id is 17, not
    * 16.
    */
   public static int COLLECTION_ID_SNAP_ANIMALS_3 = 15;
   /**
    * The sticker block jumps from 15 to 17, so no collection in COLLECTIONS_MAP is keyed 16, and a
    * HashMap get(16) on it returns null. COLLECTION_ID_BEARD below is 16. This id, 17, is also the
    * value of COLLECTION_ID_WIG.
    */
   public static int COLLECTION_ID_SNAP_CROWNS = 17;
   /**
    * Map key for SNAP_EYES. It equals COLLECTION_ID_ACCESSORY, 18.
    */
   public static int COLLECTION_ID_SNAP_EYES = 18;
   /**
    * Map key for SNAP_ACCESSORIES and the highest id in use, 19. No id in the block below reaches
    * 19.
    */
   public static int COLLECTION_ID_SNAP_ACCESSORIES = 19;
   ///////////////////////////////////////////
   public static int COLLECTION_ID_FLAG = 2;
   /**
    * The ids from here down reuse numbers already taken by the emoji and sticker ids above.
    * COLLECTIONS_MAP is keyed only by the ids above, so a lookup with one of these ids finds
    * whatever collection owns the same number, or nothing. For example, COLLECTION_ID_FLAG and
    * COLLECTION_ID_EMOJI_ANIMALS_NATURE are both 2, so both resolve to the EMOJI_ANIMALS_NATURE
    * entry. Give an id here a value of its own before relying on it to select a separate
    * collection.
    */
   public static int COLLECTION_ID_GLASSES = 3;
   /**
    * Same value as COLLECTION_ID_EMOJI_FOOD_DRINK, 3. It has no entry of its own in
    * COLLECTIONS_MAP.
    */
   public static int COLLECTION_ID_HAT = 4;
   /**
    * Same value as COLLECTION_ID_EMOJI_ACTIVITY, 4.
    */
   public static int COLLECTION_ID_LOVE = 5;
   /**
    * Same value as COLLECTION_ID_EMOJI_TRAVEL_PLACES, 5.
    */
   public static int COLLECTION_ID_LOVE_BIRD = 6;
   /**
    * Same value as COLLECTION_ID_EMOJI_OBJECTS, 6.
    */
   public static int COLLECTION_ID_MONSTER = 7;
   /**
    * Same value as COLLECTION_ID_EMOJI_SYMBOLS, 7.
    */
   public static int COLLECTION_ID_SNAP = 8;
   /**
    * Same value as COLLECTION_ID_EMOJI_FLAG, 8.
    */
   public static int COLLECTION_ID_FLOWER = 9;
   /**
    * Same value as COLLECTION_ID_FUN_MONSTER, 9. From here on the overlaps are with sticker ids,
    * not emoji ids.
    */
   public static int COLLECTION_ID_SNAP_2 = 10;
   /**
    * Same value as COLLECTION_ID_LOVE_HEARTS, 10.
    */
   public static int COLLECTION_ID_CAT = 11;
   /**
    * Same value as COLLECTION_ID_MISCELLANEOUS_UNICORNS, 11.
    */
   public static int COLLECTION_ID_RAINBOW = 12;
   /**
    * Same value as COLLECTION_ID_RETRO_COMICS, 12.
    */
   public static int COLLECTION_ID_NEW = 13;
   /**
    * Same value as COLLECTION_ID_SNAP_ANIMALS_1, 13.
    */
   public static int COLLECTION_ID_CANDY = 14;
   /**
    * Same value as COLLECTION_ID_SNAP_ANIMALS_2, 14.
    */
   public static int COLLECTION_ID_COMIC = 15;
   /**
    * Same value as COLLECTION_ID_SNAP_ANIMALS_3, 15.
    */
   public static int COLLECTION_ID_BEARD = 16;
   /**
    * 16 is the only value in this block that no id above uses. COLLECTIONS_MAP therefore has no
    * entry for it, and a get on the map returns null.
    */
   public static int COLLECTION_ID_WIG = 17;
   /**
    * Same value as COLLECTION_ID_SNAP_CROWNS, 17. Reassigning this field does not move
    * COLLECTION_ID_SNAP_CROWNS or the map key, because each field holds its own int.
    */
   public static int COLLECTION_ID_ACCESSORY = 18;
   //////////////////////////////////////////////////////////////////////////
   //  Emojis
   //////////////////////////////////////////////////////////////////////////
   ///////////////////////////////////////////
   // EMOJI_FACE
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_FACE = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.emoji_001),
         new AssetSticker("", R.drawable.emoji_002),
         new AssetSticker("", R.drawable.emoji_003),
         new AssetSticker("", R.drawable.emoji_004),
         new AssetSticker("", R.drawable.emoji_005),
         new AssetSticker("", R.drawable.emoji_006),
         new AssetSticker("", R.drawable.emoji_007),
         new AssetSticker("", R.drawable.emoji_008),
         new AssetSticker("", R.drawable.emoji_009),
         new AssetSticker("", R.drawable.emoji_010),
         new AssetSticker("", R.drawable.emoji_011),
         new AssetSticker("", R.drawable.emoji_012),
         new AssetSticker("", R.drawable.emoji_013),
         new AssetSticker("", R.drawable.emoji_014),
         new AssetSticker("", R.drawable.emoji_015),
         new AssetSticker("", R.drawable.emoji_016),
         new AssetSticker("", R.drawable.emoji_017),
         new AssetSticker("", R.drawable.emoji_018),
         new AssetSticker("", R.drawable.emoji_019),
         new AssetSticker("", R.drawable.emoji_020),
         new AssetSticker("", R.drawable.emoji_021),
         new AssetSticker("", R.drawable.emoji_022),
         new AssetSticker("", R.drawable.emoji_023),
         new AssetSticker("", R.drawable.emoji_024),
         new AssetSticker("", R.drawable.emoji_025),
         new AssetSticker("", R.drawable.emoji_026),
         new AssetSticker("", R.drawable.emoji_027),
         new AssetSticker("", R.drawable.emoji_028),
         new AssetSticker("", R.drawable.emoji_029),
         new AssetSticker("", R.drawable.emoji_030),
         new AssetSticker("", R.drawable.emoji_031),
         new AssetSticker("", R.drawable.emoji_032),
         new AssetSticker("", R.drawable.emoji_033),
         new AssetSticker("", R.drawable.emoji_034),
         new AssetSticker("", R.drawable.emoji_035),
         new AssetSticker("", R.drawable.emoji_036),
         new AssetSticker("", R.drawable.emoji_037),
         new AssetSticker("", R.drawable.emoji_038),
         new AssetSticker("", R.drawable.emoji_039),
         new AssetSticker("", R.drawable.emoji_040),
         new AssetSticker("", R.drawable.emoji_041),
         new AssetSticker("", R.drawable.emoji_042),
         new AssetSticker("", R.drawable.emoji_043),
         new AssetSticker("", R.drawable.emoji_044),
         new AssetSticker("", R.drawable.emoji_045),
         new AssetSticker("", R.drawable.emoji_046),
         new AssetSticker("", R.drawable.emoji_047),
         new AssetSticker("", R.drawable.emoji_048),
         new AssetSticker("", R.drawable.emoji_049),
         new AssetSticker("", R.drawable.emoji_050),
         new AssetSticker("", R.drawable.emoji_051),
         new AssetSticker("", R.drawable.emoji_052),
         new AssetSticker("", R.drawable.emoji_053),
         new AssetSticker("", R.drawable.emoji_054),
         new AssetSticker("", R.drawable.emoji_055),
         new AssetSticker("", R.drawable.emoji_056),
         new AssetSticker("", R.drawable.emoji_057),
         new AssetSticker("", R.drawable.emoji_058),
         new AssetSticker("", R.drawable.emoji_059),
         new AssetSticker("", R.drawable.emoji_060),
         new AssetSticker("", R.drawable.emoji_061),
         new AssetSticker("", R.drawable.emoji_062),
         new AssetSticker("", R.drawable.emoji_063),
         new AssetSticker("", R.drawable.emoji_064),
         new AssetSticker("", R.drawable.emoji_065),
         new AssetSticker("", R.drawable.emoji_066),
         new AssetSticker("", R.drawable.emoji_067),
         new AssetSticker("", R.drawable.emoji_068),
         new AssetSticker("", R.drawable.emoji_069),
         new AssetSticker("", R.drawable.emoji_070),
         new AssetSticker("", R.drawable.emoji_071),
         new AssetSticker("", R.drawable.emoji_072),
         new AssetSticker("", R.drawable.emoji_073),
         new AssetSticker("", R.drawable.emoji_074),
         new AssetSticker("", R.drawable.emoji_075),
         new AssetSticker("", R.drawable.emoji_076),
         new AssetSticker("", R.drawable.emoji_077),
         new AssetSticker("", R.drawable.emoji_078),
         new AssetSticker("", R.drawable.emoji_079),
         new AssetSticker("", R.drawable.emoji_080),
         new AssetSticker("", R.drawable.emoji_081),
         new AssetSticker("", R.drawable.emoji_082),
         new AssetSticker("", R.drawable.emoji_083),
         new AssetSticker("", R.drawable.emoji_084),
         new AssetSticker("", R.drawable.emoji_085),
         new AssetSticker("", R.drawable.emoji_086),
         new AssetSticker("", R.drawable.emoji_087),
         new AssetSticker("", R.drawable.emoji_088),
         new AssetSticker("", R.drawable.emoji_089),
         new AssetSticker("", R.drawable.emoji_090),
         new AssetSticker("", R.drawable.emoji_091),
         new AssetSticker("", R.drawable.emoji_092),
         new AssetSticker("", R.drawable.emoji_093),
         new AssetSticker("", R.drawable.emoji_094),
         new AssetSticker("", R.drawable.emoji_095),
         new AssetSticker("", R.drawable.emoji_096),
         new AssetSticker("", R.drawable.emoji_097),
         new AssetSticker("", R.drawable.emoji_098),
         new AssetSticker("", R.drawable.emoji_099),
         new AssetSticker("", R.drawable.emoji_100),
         new AssetSticker("", R.drawable.emoji_101),
         new AssetSticker("", R.drawable.emoji_102),
         new AssetSticker("", R.drawable.emoji_103),
         new AssetSticker("", R.drawable.emoji_104),
         new AssetSticker("", R.drawable.emoji_105),
         new AssetSticker("", R.drawable.emoji_106),
         new AssetSticker("", R.drawable.emoji_107),
         new AssetSticker("", R.drawable.emoji_108),
         new AssetSticker("", R.drawable.emoji_109),
         new AssetSticker("", R.drawable.emoji_110),
         new AssetSticker("", R.drawable.emoji_111),
         new AssetSticker("", R.drawable.emoji_112),
         new AssetSticker("", R.drawable.emoji_113),
         new AssetSticker("", R.drawable.emoji_114),
         new AssetSticker("", R.drawable.emoji_115),
         new AssetSticker("", R.drawable.emoji_116),
         new AssetSticker("", R.drawable.emoji_117),
         new AssetSticker("", R.drawable.emoji_118),
         new AssetSticker("", R.drawable.emoji_119),
         new AssetSticker("", R.drawable.emoji_120),
         new AssetSticker("", R.drawable.emoji_121),
         new AssetSticker("", R.drawable.emoji_122),
         new AssetSticker("", R.drawable.emoji_123),
         new AssetSticker("", R.drawable.emoji_124),
         new AssetSticker("", R.drawable.emoji_125),
         new AssetSticker("", R.drawable.emoji_126),
         new AssetSticker("", R.drawable.emoji_127),
         new AssetSticker("", R.drawable.emoji_128),
         new AssetSticker("", R.drawable.emoji_129),
         new AssetSticker("", R.drawable.emoji_130),
         new AssetSticker("", R.drawable.emoji_131),
         new AssetSticker("", R.drawable.emoji_132),
         new AssetSticker("", R.drawable.emoji_134),
         new AssetSticker("", R.drawable.emoji_135),
         new AssetSticker("", R.drawable.emoji_136),
         new AssetSticker("", R.drawable.emoji_137),
         new AssetSticker("", R.drawable.emoji_138),
         new AssetSticker("", R.drawable.emoji_139),
         new AssetSticker("", R.drawable.emoji_140),
         new AssetSticker("", R.drawable.emoji_141),
         new AssetSticker("", R.drawable.emoji_142),
         new AssetSticker("", R.drawable.emoji_143),
         new AssetSticker("", R.drawable.emoji_144),
         new AssetSticker("", R.drawable.emoji_145),
         new AssetSticker("", R.drawable.emoji_146),
         new AssetSticker("", R.drawable.emoji_147),
         new AssetSticker("", R.drawable.emoji_148),
         new AssetSticker("", R.drawable.emoji_149),
         new AssetSticker("", R.drawable.emoji_150),
         new AssetSticker("", R.drawable.emoji_151),
         new AssetSticker("", R.drawable.emoji_152),
         new AssetSticker("", R.drawable.emoji_153),
         new AssetSticker("", R.drawable.emoji_154),
         new AssetSticker("", R.drawable.emoji_155),
         new AssetSticker("", R.drawable.emoji_156),
         new AssetSticker("", R.drawable.emoji_157),
         new AssetSticker("", R.drawable.emoji_158),
         new AssetSticker("", R.drawable.emoji_159),
         new AssetSticker("", R.drawable.emoji_160),
         new AssetSticker("", R.drawable.emoji_161),
         new AssetSticker("", R.drawable.emoji_162),
         new AssetSticker("", R.drawable.emoji_163),
         new AssetSticker("", R.drawable.emoji_164),
         new AssetSticker("", R.drawable.emoji_165),
         new AssetSticker("", R.drawable.emoji_166),
         new AssetSticker("", R.drawable.emoji_167),
         new AssetSticker("", R.drawable.emoji_237),
         new AssetSticker("", R.drawable.emoji_240),
         new AssetSticker("", R.drawable.emoji_241),
         new AssetSticker("", R.drawable.emoji_242),
         new AssetSticker("", R.drawable.emoji_243),
         new AssetSticker("", R.drawable.emoji_244),
         new AssetSticker("", R.drawable.emoji_245),
         new AssetSticker("", R.drawable.emoji_246),
         new AssetSticker("", R.drawable.emoji_247),
         new AssetSticker("", R.drawable.emoji_248),
         new AssetSticker("", R.drawable.emoji_249),
         new AssetSticker("", R.drawable.emoji_250),
         new AssetSticker("", R.drawable.emoji_253),
         new AssetSticker("", R.drawable.emoji_254),
         new AssetSticker("", R.drawable.emoji_255),
         new AssetSticker("", R.drawable.emoji_259),
         new AssetSticker("", R.drawable.emoji_260),
         new AssetSticker("", R.drawable.emoji_422),
         new AssetSticker("", R.drawable.emoji_666)
   }));
   ///////////////////////////////////////////
   // EMOJI_ANIMALS_NATURE
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_ANIMALS_NATURE = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.emoji_123),
         new AssetSticker("", R.drawable.emoji_124),
         new AssetSticker("", R.drawable.emoji_125),
         new AssetSticker("", R.drawable.emoji_126),
         new AssetSticker("", R.drawable.emoji_127),
         new AssetSticker("", R.drawable.emoji_128),
         new AssetSticker("", R.drawable.emoji_129),
         new AssetSticker("", R.drawable.emoji_130),
         new AssetSticker("", R.drawable.emoji_131),
         new AssetSticker("", R.drawable.emoji_132),
         new AssetSticker("", R.drawable.emoji_134),
         new AssetSticker("", R.drawable.emoji_135),
         new AssetSticker("", R.drawable.emoji_136),
         new AssetSticker("", R.drawable.emoji_137),
         new AssetSticker("", R.drawable.emoji_138),
         new AssetSticker("", R.drawable.emoji_139),
         new AssetSticker("", R.drawable.emoji_140),
         new AssetSticker("", R.drawable.emoji_141),
         new AssetSticker("", R.drawable.emoji_142),
         new AssetSticker("", R.drawable.emoji_143),
         new AssetSticker("", R.drawable.emoji_144),
         new AssetSticker("", R.drawable.emoji_145),
         new AssetSticker("", R.drawable.emoji_146),
         new AssetSticker("", R.drawable.emoji_147),
         new AssetSticker("", R.drawable.emoji_148),
         new AssetSticker("", R.drawable.emoji_149),
         new AssetSticker("", R.drawable.emoji_150),
         new AssetSticker("", R.drawable.emoji_151),
         new AssetSticker("", R.drawable.emoji_152),
         new AssetSticker("", R.drawable.emoji_153),
         new AssetSticker("", R.drawable.emoji_154),
         new AssetSticker("", R.drawable.emoji_155),
         new AssetSticker("", R.drawable.emoji_156),
         new AssetSticker("", R.drawable.emoji_157),
         new AssetSticker("", R.drawable.emoji_158),
         new AssetSticker("", R.drawable.emoji_159),
         new AssetSticker("", R.drawable.emoji_160),
         new AssetSticker("", R.drawable.emoji_161),
         new AssetSticker("", R.drawable.emoji_162),
         new AssetSticker("", R.drawable.emoji_163),
         new AssetSticker("", R.drawable.emoji_164),
         new AssetSticker("", R.drawable.emoji_165),
         new AssetSticker("", R.drawable.emoji_170),
         new AssetSticker("", R.drawable.emoji_171),
         new AssetSticker("", R.drawable.emoji_172),
         new AssetSticker("", R.drawable.emoji_175),
         new AssetSticker("", R.drawable.emoji_177),
         new AssetSticker("", R.drawable.emoji_178),
         new AssetSticker("", R.drawable.emoji_179),
         new AssetSticker("", R.drawable.emoji_180),
         new AssetSticker("", R.drawable.emoji_181),
         new AssetSticker("", R.drawable.emoji_182),
         new AssetSticker("", R.drawable.emoji_183),
         new AssetSticker("", R.drawable.emoji_184),
         new AssetSticker("", R.drawable.emoji_209),
         new AssetSticker("", R.drawable.emoji_212),
         new AssetSticker("", R.drawable.emoji_213),
         new AssetSticker("", R.drawable.emoji_214),
         new AssetSticker("", R.drawable.emoji_215),
         new AssetSticker("", R.drawable.emoji_216),
         new AssetSticker("", R.drawable.emoji_217),
         new AssetSticker("", R.drawable.emoji_218),
         new AssetSticker("", R.drawable.emoji_219),
         new AssetSticker("", R.drawable.emoji_220),
         new AssetSticker("", R.drawable.emoji_221),
         new AssetSticker("", R.drawable.emoji_222),
         new AssetSticker("", R.drawable.emoji_223),
         new AssetSticker("", R.drawable.emoji_224),
         new AssetSticker("", R.drawable.emoji_226),
         new AssetSticker("", R.drawable.emoji_227),
         new AssetSticker("", R.drawable.emoji_228),
         new AssetSticker("", R.drawable.emoji_229),
         new AssetSticker("", R.drawable.emoji_230),
         new AssetSticker("", R.drawable.emoji_231),
         new AssetSticker("", R.drawable.emoji_232),
         new AssetSticker("", R.drawable.emoji_233),
         new AssetSticker("", R.drawable.emoji_234),
         new AssetSticker("", R.drawable.emoji_261),
         new AssetSticker("", R.drawable.emoji_263),
         new AssetSticker("", R.drawable.emoji_264),
         new AssetSticker("", R.drawable.emoji_265),
         new AssetSticker("", R.drawable.emoji_266),
         new AssetSticker("", R.drawable.emoji_267),
         new AssetSticker("", R.drawable.emoji_268),
         new AssetSticker("", R.drawable.emoji_269),
         new AssetSticker("", R.drawable.emoji_270),
         new AssetSticker("", R.drawable.emoji_271),
         new AssetSticker("", R.drawable.emoji_272),
         new AssetSticker("", R.drawable.emoji_273),
         new AssetSticker("", R.drawable.emoji_274),
         new AssetSticker("", R.drawable.emoji_275),
         new AssetSticker("", R.drawable.emoji_357),
         new AssetSticker("", R.drawable.emoji_378),
         new AssetSticker("", R.drawable.emoji_379),
         new AssetSticker("", R.drawable.emoji_387),
         new AssetSticker("", R.drawable.emoji_388),
         new AssetSticker("", R.drawable.emoji_389),
         new AssetSticker("", R.drawable.emoji_391),
         new AssetSticker("", R.drawable.emoji_392),
         new AssetSticker("", R.drawable.emoji_395),
         new AssetSticker("", R.drawable.emoji_396),
         new AssetSticker("", R.drawable.emoji_397),
         new AssetSticker("", R.drawable.emoji_398),
         new AssetSticker("", R.drawable.emoji_399),
         new AssetSticker("", R.drawable.emoji_400),
         new AssetSticker("", R.drawable.emoji_401),
         new AssetSticker("", R.drawable.emoji_449),
         new AssetSticker("", R.drawable.emoji_450)
   }));
   ///////////////////////////////////////////
   // EMOJI_FOOD_DRINK
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_FOOD_DRINK = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.emoji_199),
         new AssetSticker("", R.drawable.emoji_200),
         new AssetSticker("", R.drawable.emoji_201),
         new AssetSticker("", R.drawable.emoji_202),
         new AssetSticker("", R.drawable.emoji_203),
         new AssetSticker("", R.drawable.emoji_204),
         new AssetSticker("", R.drawable.emoji_205),
         new AssetSticker("", R.drawable.emoji_210),
         new AssetSticker("", R.drawable.emoji_262),
         new AssetSticker("", R.drawable.emoji_276),
         new AssetSticker("", R.drawable.emoji_277),
         new AssetSticker("", R.drawable.emoji_278),
         new AssetSticker("", R.drawable.emoji_279),
         new AssetSticker("", R.drawable.emoji_280),
         new AssetSticker("", R.drawable.emoji_281),
         new AssetSticker("", R.drawable.emoji_282),
         new AssetSticker("", R.drawable.emoji_283),
         new AssetSticker("", R.drawable.emoji_284),
         new AssetSticker("", R.drawable.emoji_285),
         new AssetSticker("", R.drawable.emoji_286)
   }));
   ///////////////////////////////////////////
   // EMOJI_ACTIVITY
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_ACTIVITY = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.emoji_418),
         new AssetSticker("", R.drawable.emoji_419),
         new AssetSticker("", R.drawable.emoji_420),
         new AssetSticker("", R.drawable.emoji_421),
         new AssetSticker("", R.drawable.emoji_422),
         new AssetSticker("", R.drawable.emoji_423),
         new AssetSticker("", R.drawable.emoji_424),
         new AssetSticker("", R.drawable.emoji_425),
         new AssetSticker("", R.drawable.emoji_426),
         new AssetSticker("", R.drawable.emoji_427),
         new AssetSticker("", R.drawable.emoji_428),
         new AssetSticker("", R.drawable.emoji_647),
         new AssetSticker("", R.drawable.emoji_664),
         new AssetSticker("", R.drawable.emoji_733),
         new AssetSticker("", R.drawable.emoji_734),
         new AssetSticker("", R.drawable.emoji_739),
         new AssetSticker("", R.drawable.emoji_740),
         new AssetSticker("", R.drawable.emoji_741)
   }));
   ///////////////////////////////////////////
   // EMOJI_TRAVEL_PLACES
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_TRAVEL_PLACES = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.emoji_631),
         new AssetSticker("", R.drawable.emoji_633),
         new AssetSticker("", R.drawable.emoji_635),
         new AssetSticker("", R.drawable.emoji_638),
         new AssetSticker("", R.drawable.emoji_640),
         new AssetSticker("", R.drawable.emoji_641),
         new AssetSticker("", R.drawable.emoji_642),
         new AssetSticker("", R.drawable.emoji_645),
         new AssetSticker("", R.drawable.emoji_646),
         new AssetSticker("", R.drawable.emoji_737),
         new AssetSticker("", R.drawable.emoji_738),
         new AssetSticker("", R.drawable.emoji_742),
         new AssetSticker("", R.drawable.emoji_745)
   }));
   ///////////////////////////////////////////
   // EMOJI_OBJECTS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_OBJECTS = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.emoji_563),
         new AssetSticker("", R.drawable.emoji_564),
         new AssetSticker("", R.drawable.emoji_565),
         new AssetSticker("", R.drawable.emoji_566),
         new AssetSticker("", R.drawable.emoji_567),
         new AssetSticker("", R.drawable.emoji_650),
         new AssetSticker("", R.drawable.emoji_651),
         new AssetSticker("", R.drawable.emoji_652),
         new AssetSticker("", R.drawable.emoji_654),
         new AssetSticker("", R.drawable.emoji_656),
         new AssetSticker("", R.drawable.emoji_673),
         new AssetSticker("", R.drawable.emoji_675),
         new AssetSticker("", R.drawable.emoji_676),
         new AssetSticker("", R.drawable.emoji_699),
         new AssetSticker("", R.drawable.emoji_743),
         new AssetSticker("", R.drawable.emoji_746),
         new AssetSticker("", R.drawable.emoji_747),
         new AssetSticker("", R.drawable.emoji_748)
   }));
   ///////////////////////////////////////////
   // EMOJI_SYMBOLS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_SYMBOLS = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.emoji_256),
         new AssetSticker("", R.drawable.emoji_257),
         new AssetSticker("", R.drawable.emoji_258),
         new AssetSticker("", R.drawable.emoji_259),
         new AssetSticker("", R.drawable.emoji_280),
         new AssetSticker("", R.drawable.emoji_286),
         new AssetSticker("", R.drawable.emoji_447),
         new AssetSticker("", R.drawable.emoji_448),
         new AssetSticker("", R.drawable.emoji_474),
         new AssetSticker("", R.drawable.emoji_515),
         new AssetSticker("", R.drawable.emoji_516),
         new AssetSticker("", R.drawable.emoji_517),
         new AssetSticker("", R.drawable.emoji_531),
         new AssetSticker("", R.drawable.emoji_547),
         new AssetSticker("", R.drawable.emoji_550),
         new AssetSticker("", R.drawable.emoji_552),
         new AssetSticker("", R.drawable.emoji_558),
         new AssetSticker("", R.drawable.emoji_568),
         new AssetSticker("", R.drawable.emoji_594),
         new AssetSticker("", R.drawable.emoji_653),
         new AssetSticker("", R.drawable.emoji_655),
         new AssetSticker("", R.drawable.emoji_657),
         new AssetSticker("", R.drawable.emoji_658),
         new AssetSticker("", R.drawable.emoji_659),
         new AssetSticker("", R.drawable.emoji_660),
         new AssetSticker("", R.drawable.emoji_661),
         new AssetSticker("", R.drawable.emoji_663),
         new AssetSticker("", R.drawable.emoji_667),
         new AssetSticker("", R.drawable.emoji_668),
         new AssetSticker("", R.drawable.emoji_684),
         new AssetSticker("", R.drawable.emoji_699),
         new AssetSticker("", R.drawable.emoji_709),
         new AssetSticker("", R.drawable.emoji_711),
         new AssetSticker("", R.drawable.emoji_712),
         new AssetSticker("", R.drawable.emoji_713),
         new AssetSticker("", R.drawable.emoji_714),
         new AssetSticker("", R.drawable.emoji_715),
         new AssetSticker("", R.drawable.emoji_716),
         new AssetSticker("", R.drawable.emoji_717),
         new AssetSticker("", R.drawable.emoji_718),
         new AssetSticker("", R.drawable.emoji_719),
         new AssetSticker("", R.drawable.emoji_720),
         new AssetSticker("", R.drawable.emoji_721),
         new AssetSticker("", R.drawable.emoji_722),
         new AssetSticker("", R.drawable.emoji_723),
         new AssetSticker("", R.drawable.emoji_724),
         new AssetSticker("", R.drawable.emoji_725),
         new AssetSticker("", R.drawable.emoji_726),
         new AssetSticker("", R.drawable.emoji_727),
         new AssetSticker("", R.drawable.emoji_728),
         new AssetSticker("", R.drawable.emoji_729),
         new AssetSticker("", R.drawable.emoji_730),
         new AssetSticker("", R.drawable.emoji_733),
         new AssetSticker("", R.drawable.emoji_734),
         new AssetSticker("", R.drawable.emoji_736),
         new AssetSticker("", R.drawable.emoji_744),
         new AssetSticker("", R.drawable.emoji_750),
         new AssetSticker("", R.drawable.emoji_751),
         new AssetSticker("", R.drawable.emoji_752),
         new AssetSticker("", R.drawable.emoji_754),
         new AssetSticker("", R.drawable.emoji_755),
         new AssetSticker("", R.drawable.emoji_757),
         new AssetSticker("", R.drawable.emoji_758),
         new AssetSticker("", R.drawable.emoji_761),
         new AssetSticker("", R.drawable.emoji_762),
         new AssetSticker("", R.drawable.emoji_763),
         new AssetSticker("", R.drawable.emoji_764),
         new AssetSticker("", R.drawable.emoji_765),
         new AssetSticker("", R.drawable.emoji_766),
         new AssetSticker("", R.drawable.emoji_771),
         new AssetSticker("", R.drawable.emoji_772),
         new AssetSticker("", R.drawable.emoji_773),
         new AssetSticker("", R.drawable.emoji_777),
         new AssetSticker("", R.drawable.emoji_778),
         new AssetSticker("", R.drawable.emoji_781),
         new AssetSticker("", R.drawable.emoji_782),
         new AssetSticker("", R.drawable.emoji_783),
         new AssetSticker("", R.drawable.emoji_784),
         new AssetSticker("", R.drawable.emoji_785),
         new AssetSticker("", R.drawable.emoji_786),
         new AssetSticker("", R.drawable.emoji_787),
         new AssetSticker("", R.drawable.emoji_788),
         new AssetSticker("", R.drawable.emoji_789),
         new AssetSticker("", R.drawable.emoji_790),
         new AssetSticker("", R.drawable.emoji_790),
         new AssetSticker("", R.drawable.emoji_791),
         new AssetSticker("", R.drawable.emoji_792),
         new AssetSticker("", R.drawable.emoji_793),
         new AssetSticker("", R.drawable.emoji_794),
         new AssetSticker("", R.drawable.emoji_795),
         new AssetSticker("", R.drawable.emoji_796),
         new AssetSticker("", R.drawable.emoji_798),
         new AssetSticker("", R.drawable.emoji_800),
         new AssetSticker("", R.drawable.emoji_800),
         new AssetSticker("", R.drawable.emoji_801),
         new AssetSticker("", R.drawable.emoji_802),
         new AssetSticker("", R.drawable.emoji_806),
         new AssetSticker("", R.drawable.tag04),
         new AssetSticker("", R.drawable.tag13),
         new AssetSticker("", R.drawable.tag16),
         new AssetSticker("", R.drawable.tag19)
   }));
   ///////////////////////////////////////////
   // EMOJI_FLAG
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_FLAG = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.flag_01),
         new AssetSticker("", R.drawable.flag_02),
         new AssetSticker("", R.drawable.flag_03),
         new AssetSticker("", R.drawable.flag_04),
         new AssetSticker("", R.drawable.flag_05),
         new AssetSticker("", R.drawable.flag_06),
         new AssetSticker("", R.drawable.flag_07),
         new AssetSticker("", R.drawable.flag_08),
         new AssetSticker("", R.drawable.flag_09),
         new AssetSticker("", R.drawable.flag_10),
         new AssetSticker("", R.drawable.flag_11),
         new AssetSticker("", R.drawable.flag_12),
         new AssetSticker("", R.drawable.flag_13),
         new AssetSticker("", R.drawable.flag_14),
         new AssetSticker("", R.drawable.flag_15),
         new AssetSticker("", R.drawable.flag_16),
         new AssetSticker("", R.drawable.flag_17),
         new AssetSticker("", R.drawable.flag_18),
         new AssetSticker("", R.drawable.flag_19),
         new AssetSticker("", R.drawable.flag_20),
         new AssetSticker("", R.drawable.flag_21),
         new AssetSticker("", R.drawable.flag_22),
         new AssetSticker("", R.drawable.flag_23),
         new AssetSticker("", R.drawable.flag_24),
         new AssetSticker("", R.drawable.flag_25),
         new AssetSticker("", R.drawable.flag_26),
         new AssetSticker("", R.drawable.flag_27),
         new AssetSticker("", R.drawable.flag_28),
         new AssetSticker("", R.drawable.flag_29),
         new AssetSticker("", R.drawable.flag_30),
         new AssetSticker("", R.drawable.flag_31),
         new AssetSticker("", R.drawable.flag_32),
         new AssetSticker("", R.drawable.flag_33),
         new AssetSticker("", R.drawable.flag_34),
         new AssetSticker("", R.drawable.flag_35),
         new AssetSticker("", R.drawable.flag_36),
         new AssetSticker("", R.drawable.flag_37),
         new AssetSticker("", R.drawable.flag_38),
         new AssetSticker("", R.drawable.flag_39),
         new AssetSticker("", R.drawable.flag_40),
         new AssetSticker("", R.drawable.flag_41),
         new AssetSticker("", R.drawable.flag_42),
         new AssetSticker("", R.drawable.flag_43),
         new AssetSticker("", R.drawable.flag_44),
         new AssetSticker("", R.drawable.flag_45),
         new AssetSticker("", R.drawable.flag_46),
         new AssetSticker("", R.drawable.flag_47),
         new AssetSticker("", R.drawable.flag_48),
         new AssetSticker("", R.drawable.flag_49),
         new AssetSticker("", R.drawable.flag_50),
         new AssetSticker("", R.drawable.flag_52),
         new AssetSticker("", R.drawable.flag_53),
         new AssetSticker("", R.drawable.flag_54),
         new AssetSticker("", R.drawable.flag_55),
         new AssetSticker("", R.drawable.flag_56),
         new AssetSticker("", R.drawable.flag_57),
         new AssetSticker("", R.drawable.flag_58),
         new AssetSticker("", R.drawable.flag_59),
         new AssetSticker("", R.drawable.flag_60),
         new AssetSticker("", R.drawable.flag_61),
         new AssetSticker("", R.drawable.flag_62),
         new AssetSticker("", R.drawable.flag_63),
         new AssetSticker("", R.drawable.flag_64),
         new AssetSticker("", R.drawable.flag_65),
         new AssetSticker("", R.drawable.flag_66),
         new AssetSticker("", R.drawable.flag_67),
         new AssetSticker("", R.drawable.flag_68),
         new AssetSticker("", R.drawable.flag_69),
         new AssetSticker("", R.drawable.flag_70),
         new AssetSticker("", R.drawable.flag_71),
         new AssetSticker("", R.drawable.flag_72),
         new AssetSticker("", R.drawable.flag_73),
         new AssetSticker("", R.drawable.flag_74),
         new AssetSticker("", R.drawable.flag_75),
         new AssetSticker("", R.drawable.flag_76),
         new AssetSticker("", R.drawable.flag_77),
         new AssetSticker("", R.drawable.flag_78),
         new AssetSticker("", R.drawable.flag_79),
         new AssetSticker("", R.drawable.flag_80)
   }));
   //////////////////////////////////////////////////////////////////////////
   //  Stickers
   //////////////////////////////////////////////////////////////////////////
   ///////////////////////////////////////////
   // FUN_MONSTER
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> FUN_MONSTER = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.monster_01),
         new AssetSticker("", R.drawable.monster_02),
         new AssetSticker("", R.drawable.monster_03),
         new AssetSticker("", R.drawable.monster_04),
         new AssetSticker("", R.drawable.monster_05),
         new AssetSticker("", R.drawable.monster_07),
         new AssetSticker("", R.drawable.monster_09),
         new AssetSticker("", R.drawable.monster_11),
         new AssetSticker("", R.drawable.monster_12),
         new AssetSticker("", R.drawable.monster_13),
         new AssetSticker("", R.drawable.monster_14)
   }));
   ///////////////////////////////////////////
   // LOVE_HEARTS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> LOVE_HEARTS = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.love_01),
         new AssetSticker("", R.drawable.love_02),
         new AssetSticker("", R.drawable.love_03),
         new AssetSticker("", R.drawable.love_04),
         new AssetSticker("", R.drawable.love_05),
         new AssetSticker("", R.drawable.love_06),
         new AssetSticker("", R.drawable.love_07),
         new AssetSticker("", R.drawable.love_08),
         new AssetSticker("", R.drawable.love_09),
         new AssetSticker("", R.drawable.love_10),
         new AssetSticker("", R.drawable.love_11),
         new AssetSticker("", R.drawable.love_13),
         new AssetSticker("", R.drawable.love_14),
         new AssetSticker("", R.drawable.love_16),
         new AssetSticker("", R.drawable.love_17),
         new AssetSticker("", R.drawable.love_18),
         new AssetSticker("", R.drawable.love_19),
         new AssetSticker("", R.drawable.love_20),
         new AssetSticker("", R.drawable.love_21),
         new AssetSticker("", R.drawable.love_22),
         new AssetSticker("", R.drawable.love_23),
         new AssetSticker("", R.drawable.love_24),
         new AssetSticker("", R.drawable.love_25),
         new AssetSticker("", R.drawable.love_26),
         new AssetSticker("", R.drawable.love_27),
         new AssetSticker("", R.drawable.love_28),
         new AssetSticker("", R.drawable.love_29),
         new AssetSticker("", R.drawable.love_30),
         new AssetSticker("", R.drawable.love_31),
         new AssetSticker("", R.drawable.love_32),
         new AssetSticker("", R.drawable.love_33),
         new AssetSticker("", R.drawable.love_34),
         new AssetSticker("", R.drawable.love_35),
         new AssetSticker("", R.drawable.love_36),
         new AssetSticker("", R.drawable.love_37),
         new AssetSticker("", R.drawable.love_38),
         new AssetSticker("", R.drawable.love_39),
         new AssetSticker("", R.drawable.love_40),
         new AssetSticker("", R.drawable.love_41),
         new AssetSticker("", R.drawable.love_42),
         new AssetSticker("", R.drawable.love_43),
         new AssetSticker("", R.drawable.love_44),
         new AssetSticker("", R.drawable.love_45),
         new AssetSticker("", R.drawable.love_46),
         new AssetSticker("", R.drawable.love_47),
         new AssetSticker("", R.drawable.love_48),
         new AssetSticker("", R.drawable.love_49),
         new AssetSticker("", R.drawable.love_53),
         new AssetSticker("", R.drawable.love_54),
         new AssetSticker("", R.drawable.love_55),
         new AssetSticker("", R.drawable.love_bird_01),
         new AssetSticker("", R.drawable.love_bird_02),
         new AssetSticker("", R.drawable.love_bird_03),
         new AssetSticker("", R.drawable.love_bird_04),
         new AssetSticker("", R.drawable.love_bird_05),
         new AssetSticker("", R.drawable.love_bird_06),
         new AssetSticker("", R.drawable.love_bird_07),
         new AssetSticker("", R.drawable.love_bird_08)
   }));
   ///////////////////////////////////////////
   // MISCELLANEOUS_UNICORNS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> MISCELLANEOUS_UNICORNS = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.unicorn_001),
         new AssetSticker("", R.drawable.unicorn_002),
         new AssetSticker("", R.drawable.unicorn_003),
         new AssetSticker("", R.drawable.unicorn_004),
         new AssetSticker("", R.drawable.unicorn_005),
         new AssetSticker("", R.drawable.unicorn_006),
         new AssetSticker("", R.drawable.unicorn_008),
         new AssetSticker("", R.drawable.unicorn_012),
         new AssetSticker("", R.drawable.unicorn_015),
         new AssetSticker("", R.drawable.unicorn_016),
         new AssetSticker("", R.drawable.unicorn_017),
         new AssetSticker("", R.drawable.unicorn_018),
         new AssetSticker("", R.drawable.unicorn_019),
         new AssetSticker("", R.drawable.unicorn_020),
         new AssetSticker("", R.drawable.unicorn_021)
   }));
   ///////////////////////////////////////////
   // RETRO_COMICS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> RETRO_COMICS = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.comic_01),
         new AssetSticker("", R.drawable.comic_02),
         new AssetSticker("", R.drawable.comic_03),
         new AssetSticker("", R.drawable.comic_04),
         new AssetSticker("", R.drawable.comic_05),
         new AssetSticker("", R.drawable.comic_06),
         new AssetSticker("", R.drawable.comic_07),
         new AssetSticker("", R.drawable.comic_08),
         new AssetSticker("", R.drawable.comic_09),
         new AssetSticker("", R.drawable.comic_10),
         new AssetSticker("", R.drawable.comic_11),
         new AssetSticker("", R.drawable.comic_12),
         new AssetSticker("", R.drawable.comic_13),
         new AssetSticker("", R.drawable.comic_14),
         new AssetSticker("", R.drawable.comic_15),
         new AssetSticker("", R.drawable.comic_16),
         new AssetSticker("", R.drawable.comic_17),
         new AssetSticker("", R.drawable.comic_18),
         new AssetSticker("", R.drawable.comic_19),
         new AssetSticker("", R.drawable.comic_20),
         new AssetSticker("", R.drawable.comic_21),
         new AssetSticker("", R.drawable.comic_22),
         new AssetSticker("", R.drawable.comic_23),
         new AssetSticker("", R.drawable.comic_24),
         new AssetSticker("", R.drawable.comic_25),
         new AssetSticker("", R.drawable.comic_26),
         new AssetSticker("", R.drawable.comic_27),
         new AssetSticker("", R.drawable.comic_28)
   }));
   ///////////////////////////////////////////
   // SNAP_ANIMALS_1
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_ANIMALS_1 = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.snap_007),
         new AssetSticker("", R.drawable.snap_008),
         new AssetSticker("", R.drawable.snap_009),
         new AssetSticker("", R.drawable.snap_010),
         new AssetSticker("", R.drawable.snap_011),
         new AssetSticker("", R.drawable.snap_012),
         new AssetSticker("", R.drawable.snap_013),
         new AssetSticker("", R.drawable.snap_057),
         new AssetSticker("", R.drawable.snap_058),
         new AssetSticker("", R.drawable.snap_059),
         new AssetSticker("", R.drawable.snap_063),
         new AssetSticker("", R.drawable.snap_064),
         new AssetSticker("", R.drawable.snap_065),
         new AssetSticker("", R.drawable.snap_069),
         new AssetSticker("", R.drawable.snap_125),
         new AssetSticker("", R.drawable.snap_127),
         new AssetSticker("", R.drawable.snap_128),
         new AssetSticker("", R.drawable.snap_132),
         new AssetSticker("", R.drawable.snap_133),
         new AssetSticker("", R.drawable.snap_134),
         new AssetSticker("", R.drawable.snap_bunny_ear_left),
         new AssetSticker("", R.drawable.snap_bunny_ear_right),
         new AssetSticker("", R.drawable.snap_bunny_nose),
         new AssetSticker("", R.drawable.snap_cat_ear_left_01),
         new AssetSticker("", R.drawable.snap_cat_ear_right_01),
         new AssetSticker("", R.drawable.snap_cat_nose_01),
         new AssetSticker("", R.drawable.snap_cat_ear_left),
         new AssetSticker("", R.drawable.snap_cat_ear_right),
         new AssetSticker("", R.drawable.snap_cat_muzzle),
         new AssetSticker("", R.drawable.snap_dalmatian_ear_left),
         new AssetSticker("", R.drawable.snap_dalmatian_ear_right),
         new AssetSticker("", R.drawable.snap_dalmatian_nose),
         new AssetSticker("", R.drawable.snap_dash_ear_left),
         new AssetSticker("", R.drawable.snap_dash_ear_right),
         new AssetSticker("", R.drawable.snap_dash_ose),
         new AssetSticker("", R.drawable.snap_dog_ear_left),
         new AssetSticker("", R.drawable.snap_dog_ear_right),
         new AssetSticker("", R.drawable.snap_dog_muzzle),
         new AssetSticker("", R.drawable.snap_dog_tongue),
         new AssetSticker("", R.drawable.snap_fox_tongue),
         new AssetSticker("", R.drawable.snap_yorkie_tongue),
         new AssetSticker("", R.drawable.snap_rainbow_0),
         new AssetSticker("", R.drawable.snap_rainbow_1),
         new AssetSticker("", R.drawable.snap_rainbow_2),
         new AssetSticker("", R.drawable.snap_rainbow_3),
         new AssetSticker("", R.drawable.snap_rainbow_4),
         new AssetSticker("", R.drawable.snap_rainbow_5)
   }));
   ///////////////////////////////////////////
   // SNAP_ANIMALS_2
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_ANIMALS_2 = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.snap_017),
         new AssetSticker("", R.drawable.snap_018),
         new AssetSticker("", R.drawable.snap_019),
         new AssetSticker("", R.drawable.snap_023),
         new AssetSticker("", R.drawable.snap_024),
         new AssetSticker("", R.drawable.snap_025),
         new AssetSticker("", R.drawable.snap_028),
         new AssetSticker("", R.drawable.snap_029),
         new AssetSticker("", R.drawable.snap_030),
         new AssetSticker("", R.drawable.snap_041),
         new AssetSticker("", R.drawable.snap_042),
         new AssetSticker("", R.drawable.snap_043),
         new AssetSticker("", R.drawable.snap_050),
         new AssetSticker("", R.drawable.snap_051),
         new AssetSticker("", R.drawable.snap_052),
         new AssetSticker("", R.drawable.snap_099),
         new AssetSticker("", R.drawable.snap_100),
         new AssetSticker("", R.drawable.snap_101),
         new AssetSticker("", R.drawable.snap_105),
         new AssetSticker("", R.drawable.snap_106),
         new AssetSticker("", R.drawable.snap_107),
         new AssetSticker("", R.drawable.snap_108),
         new AssetSticker("", R.drawable.snap_109),
         new AssetSticker("", R.drawable.snap_110),
         new AssetSticker("", R.drawable.snap_113),
         new AssetSticker("", R.drawable.snap_114),
         new AssetSticker("", R.drawable.snap_115),
         new AssetSticker("", R.drawable.snap_116),
         new AssetSticker("", R.drawable.snap_117),
         new AssetSticker("", R.drawable.snap_120),
         new AssetSticker("", R.drawable.snap_hera_ear_left),
         new AssetSticker("", R.drawable.snap_hera_ear_right),
         new AssetSticker("", R.drawable.snap_hera_nose)
   }));
   ///////////////////////////////////////////
   // SNAP_ANIMALS_3
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_ANIMALS_3 = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.cat_001),
         new AssetSticker("", R.drawable.cat_002),
         new AssetSticker("", R.drawable.cat_003),
         new AssetSticker("", R.drawable.cat_004),
         new AssetSticker("", R.drawable.cat_005),
         new AssetSticker("", R.drawable.cat_006),
         new AssetSticker("", R.drawable.cat_007),
         new AssetSticker("", R.drawable.cat_008),
         new AssetSticker("", R.drawable.cat_010),
         new AssetSticker("", R.drawable.cat_011),
         new AssetSticker("", R.drawable.cat_017),
         new AssetSticker("", R.drawable.cat_018),
         new AssetSticker("", R.drawable.cat_019),
         new AssetSticker("", R.drawable.snap_001),
         new AssetSticker("", R.drawable.snap_002),
         new AssetSticker("", R.drawable.snap_003),
         new AssetSticker("", R.drawable.snap_090),
         new AssetSticker("", R.drawable.snap_091),
         new AssetSticker("", R.drawable.snap_092),
         new AssetSticker("", R.drawable.snap_096),
         new AssetSticker("", R.drawable.snap_097),
         new AssetSticker("", R.drawable.snap_098),
         new AssetSticker("", R.drawable.snap_135),
         new AssetSticker("", R.drawable.snap_151),
         new AssetSticker("", R.drawable.snap_152),
         new AssetSticker("", R.drawable.snap_dog_ear_left6),
         new AssetSticker("", R.drawable.snap_dog_ear_right6),
         new AssetSticker("", R.drawable.snap_dog_muzzle6)
   }));
   ///////////////////////////////////////////
   // SNAP_CROWNS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_CROWNS = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.snap_emerald_tiara),
         new AssetSticker("", R.drawable.snap_flower_002),
         new AssetSticker("", R.drawable.snap_flower_003),
         new AssetSticker("", R.drawable.snap_flower_004),
         new AssetSticker("", R.drawable.snap_flower_005),
         new AssetSticker("", R.drawable.snap_flower_006),
         new AssetSticker("", R.drawable.snap_flower_007),
         new AssetSticker("", R.drawable.snap_flower_008),
         new AssetSticker("", R.drawable.snap_flower_009),
         new AssetSticker("", R.drawable.snap_flower_010),
         new AssetSticker("", R.drawable.snap_flower_crown_0),
         new AssetSticker("", R.drawable.snap_flower_crown_1),
         new AssetSticker("", R.drawable.snap_flower_crown_2),
         new AssetSticker("", R.drawable.snap_flower_crown_4),
         new AssetSticker("", R.drawable.snap_flower_crown_5),
         new AssetSticker("", R.drawable.snap_flower_crown_6),
         new AssetSticker("", R.drawable.snap_flower_crown_7),
         new AssetSticker("", R.drawable.snap_flower_crown_8),
         new AssetSticker("", R.drawable.snap_flower_crown_9),
         new AssetSticker("", R.drawable.snap_flower_crown_10),
         new AssetSticker("", R.drawable.snap_flower_crown_11),
         new AssetSticker("", R.drawable.snap_flower_crown_18),
         new AssetSticker("", R.drawable.snap_flower_crown_19),
         new AssetSticker("", R.drawable.snap_flower_crown_20),
         new AssetSticker("", R.drawable.snap_flower_crown_21),
         new AssetSticker("", R.drawable.snap_flower_crown_22),
         new AssetSticker("", R.drawable.snap_flower_tiara),
         new AssetSticker("", R.drawable.snap_tiara_0),
         new AssetSticker("", R.drawable.snap_tiara_2)
   }));
   ///////////////////////////////////////////
   // SNAP_EYES
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_EYES = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.careyes_001),
         new AssetSticker("", R.drawable.careyes_002),
         new AssetSticker("", R.drawable.careyes_003),
         new AssetSticker("", R.drawable.careyes_006),
         new AssetSticker("", R.drawable.careyes_008),
         new AssetSticker("", R.drawable.careyes_013),
         new AssetSticker("", R.drawable.careyes_015),
         new AssetSticker("", R.drawable.careyes_019),
         new AssetSticker("", R.drawable.careyes_021),
         new AssetSticker("", R.drawable.snap_084),
         new AssetSticker("", R.drawable.snap_086),
         new AssetSticker("", R.drawable.snap_118),
         new AssetSticker("", R.drawable.snap_119),
         new AssetSticker("", R.drawable.snap_eye_left),
         new AssetSticker("", R.drawable.snap_eye_right),
         new AssetSticker("", R.drawable.snap_tears_1_left),
         new AssetSticker("", R.drawable.snap_tears_1_right),
         new AssetSticker("", R.drawable.snap_tears_2_left),
         new AssetSticker("", R.drawable.snap_tears_2_right)
   }));
   ///////////////////////////////////////////
   // SNAP_ACCESSORIES
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_ACCESSORIES = new ArrayList<>(Arrays.asList(new AssetSticker[]{
         new AssetSticker("", R.drawable.snap_031),
         new AssetSticker("", R.drawable.snap_032),
         new AssetSticker("", R.drawable.snap_033),
         new AssetSticker("", R.drawable.snap_034),
         new AssetSticker("", R.drawable.snap_035),
         new AssetSticker("", R.drawable.snap_036),
         new AssetSticker("", R.drawable.snap_037),
         new AssetSticker("", R.drawable.snap_038),
         new AssetSticker("", R.drawable.snap_039),
         new AssetSticker("", R.drawable.snap_040),
         new AssetSticker("", R.drawable.snap_055),
         new AssetSticker("", R.drawable.snap_056),
         new AssetSticker("", R.drawable.snap_071),
         new AssetSticker("", R.drawable.snap_072),
         new AssetSticker("", R.drawable.snap_073),
         new AssetSticker("", R.drawable.snap_075),
         new AssetSticker("", R.drawable.snap_076),
         new AssetSticker("", R.drawable.snap_077),
         new AssetSticker("", R.drawable.snap_078),
         new AssetSticker("", R.drawable.snap_079),
         new AssetSticker("", R.drawable.snap_080),
         new AssetSticker("", R.drawable.snap_081),
         new AssetSticker("", R.drawable.snap_083)
   }));
   //////////////////////////////////////////////////////////////////////////
   //  Collections
   //////////////////////////////////////////////////////////////////////////
   ////////////////////////////////////////////////
   //  Emojis
   ///////////////////////////////////////////////
   public static final HashMap<Integer, AssetStickerCollection> COLLECTIONS_MAP = kotlin.collections.MapsKt.hashMapOf(
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_EMOJI_FACE), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_FACE,
               EMOJI_FACE,
               APP_TYPES,
               R.string.collection_name_emoji_smiley,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_EMOJI_ANIMALS_NATURE), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_ANIMALS_NATURE,
               EMOJI_ANIMALS_NATURE,
               APP_TYPES,
               R.string.collection_name_emoji_animals,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_EMOJI_FOOD_DRINK), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_FOOD_DRINK,
               EMOJI_FOOD_DRINK,
               APP_TYPES,
               R.string.collection_name_emoji_food,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_EMOJI_ACTIVITY), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_ACTIVITY,
               EMOJI_ACTIVITY,
               APP_TYPES,
               R.string.collection_name_emoji_activity,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_EMOJI_TRAVEL_PLACES), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_TRAVEL_PLACES,
               EMOJI_TRAVEL_PLACES,
               APP_TYPES,
               R.string.collection_name_emoji_travel,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_EMOJI_OBJECTS), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_OBJECTS,
               EMOJI_OBJECTS,
               APP_TYPES,
               R.string.collection_name_emoji_objects,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_EMOJI_SYMBOLS), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_SYMBOLS,
               EMOJI_SYMBOLS,
               APP_TYPES,
               R.string.collection_name_emoji_symbols,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_EMOJI_FLAG), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_FLAG,
               EMOJI_FLAG,
               APP_TYPES,
               R.string.collection_name_emoji_flags,
               false
         )),
         ////////////////////////////////////////////////
         //  Stickers
         ///////////////////////////////////////////////
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_FUN_MONSTER), new AssetStickerCollection(
               COLLECTION_ID_FUN_MONSTER,
               FUN_MONSTER,
               APP_TYPES,
               R.string.collection_name_fun_monsters,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_LOVE_HEARTS), new AssetStickerCollection(
               COLLECTION_ID_LOVE_HEARTS,
               LOVE_HEARTS,
               APP_TYPES,
               R.string.collection_name_love_hearts,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_MISCELLANEOUS_UNICORNS), new AssetStickerCollection(
               COLLECTION_ID_MISCELLANEOUS_UNICORNS,
               MISCELLANEOUS_UNICORNS,
               APP_TYPES,
               R.string.collection_name_miscellaneous_unicorn,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_RETRO_COMICS), new AssetStickerCollection(
               COLLECTION_ID_RETRO_COMICS,
               RETRO_COMICS,
               APP_TYPES,
               R.string.collection_name_retro_comics,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_SNAP_ANIMALS_1), new AssetStickerCollection(
               COLLECTION_ID_SNAP_ANIMALS_1,
               SNAP_ANIMALS_1,
               APP_TYPES,
               R.string.collection_name_snap_animals_1,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_SNAP_ANIMALS_2), new AssetStickerCollection(
               COLLECTION_ID_SNAP_ANIMALS_2,
               SNAP_ANIMALS_2,
               APP_TYPES,
               R.string.collection_name_snap_animals_2,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_SNAP_ANIMALS_3), new AssetStickerCollection(
               COLLECTION_ID_SNAP_ANIMALS_3,
               SNAP_ANIMALS_3,
               APP_TYPES,
               R.string.collection_name_snap_animals_3,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_SNAP_CROWNS), new AssetStickerCollection(
               COLLECTION_ID_SNAP_CROWNS,
               SNAP_CROWNS,
               APP_TYPES,
               R.string.collection_name_snap_crowns,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_SNAP_EYES), new AssetStickerCollection(
               COLLECTION_ID_SNAP_EYES,
               SNAP_EYES,
               APP_TYPES,
               R.string.collection_name_snap_eyes,
               false
         )),
         new kotlin.Pair<>(Integer.valueOf(COLLECTION_ID_SNAP_ACCESSORIES), new AssetStickerCollection(
               COLLECTION_ID_SNAP_ACCESSORIES,
               SNAP_ACCESSORIES,
               APP_TYPES,
               R.string.collection_name_snap_accessories,
               false
         ))
   );

   /**
    * Observable of the sticker collection with the given id.
    */
   public final Observable<Resource<StickerCollection>> getStickerCollection(int collectionId) {
      // The id is passed to the callback as given. Nothing here checks it against COLLECTIONS_MAP,
      // so ids with no entry, such as 16 or 0, still reach the callback. Each call builds a new
      // callback object holding its own copy of the int.
      return Observable.create(new AssetCollectionDataSourceGetStickerCollectionClosure(collectionId));
   }

   /**
    * Static accessors for every id field, listed alphabetically rather than by value. Each getter
    * reads the outer field when it is called. They follow any run-time reassignment of the public
    * ids, which COLLECTIONS_MAP keys do not. Getters exist for ids that key COLLECTIONS_MAP and
    * for those that do not, so having a getter does not mean a collection exists.
    */
   public static final class Companion {
      /**
       * Public, so further instances can be made. Every instance reads the same static fields, so
       * they all return the same values.
       */
      public Companion() {
      }

      /**
       * Returns 18 unless the field was reassigned. COLLECTION_ID_SNAP_EYES is also 18.
       */
      public final int getCOLLECTION_ID_ACCESSORY() {
         // The value is read from the outer class's static field at the moment of the call, not
         // copied when Companion was built. Because the field is not final, it is not inlined as a
         // constant. With the initial value, COLLECTIONS_MAP.get(18) autoboxes 18 and returns the
         // AssetStickerCollection built over SNAP_EYES, 19 stickers titled by
         // R.string.collection_name_snap_eyes. The list named SNAP_ACCESSORIES sits under 19, so
         // the map does not pair this id with that list.
         return AssetCollectionDataSource.COLLECTION_ID_ACCESSORY;
      }

      /**
       * Returns 16 unless the field was reassigned. No entry in COLLECTIONS_MAP uses 16.
       */
      public final int getCOLLECTION_ID_BEARD() {
         // COLLECTIONS_MAP has no key 16, so COLLECTIONS_MAP.get(getCOLLECTION_ID_BEARD()) returns
         // null, and getOrDefault with a fallback returns the fallback. The int is still accepted
         // by getStickerCollection, and what happens to an id with no entry is up to the callback
         // it reaches. If this getter runs on a Companion created directly, before anything else
         // touched AssetCollectionDataSource, reading the outer static field starts the outer
         // class's initialisation. All eighteen lists and the map are then built before 16 is
         // returned.
         return AssetCollectionDataSource.COLLECTION_ID_BEARD;
      }

      /**
       * Returns 14 unless the field was reassigned. COLLECTION_ID_SNAP_ANIMALS_2 is also 14.
       */
      public final int getCOLLECTION_ID_CANDY() {
         // Reading a static int cannot fail and never yields null, so the result can be boxed
         // straight into a map key. With 14, COLLECTIONS_MAP.get(14) returns the SNAP_ANIMALS_2
         // collection, 33 stickers titled by R.string.collection_name_snap_animals_2. HashMap
         // matches keys with equals, so a freshly boxed Integer of 14 finds the entry whose key
         // came from Integer.valueOf(COLLECTION_ID_SNAP_ANIMALS_2). The two boxes need not be one
         // object, though in this small range Integer.valueOf returns its cached instance.
         return AssetCollectionDataSource.COLLECTION_ID_CANDY;
      }

      /**
       * Returns 11 unless the field was reassigned. COLLECTION_ID_MISCELLANEOUS_UNICORNS is also
       * 11.
       */
      public final int getCOLLECTION_ID_CAT() {
         // The getter adds nothing to the field read, so it returns whatever was last written to
         // COLLECTION_ID_CAT, including a value set after COLLECTIONS_MAP was built. Worked case
         // at start-up: 11 is returned, and COLLECTIONS_MAP.get(11) gives the
         // MISCELLANEOUS_UNICORNS collection, 15 stickers under
         // R.string.collection_name_miscellaneous_unicorn. If code first set COLLECTION_ID_CAT to
         // 16, this would return 16 and the same lookup would give null.
         return AssetCollectionDataSource.COLLECTION_ID_CAT;
      }

      /**
       * Returns 15 unless the field was reassigned. COLLECTION_ID_SNAP_ANIMALS_3 is also 15.
       */
      public final int getCOLLECTION_ID_COMIC() {
         // With 15, a map lookup lands on SNAP_ANIMALS_3, the 28-sticker list titled by
         // R.string.collection_name_snap_animals_3. The AssetStickerCollection found there was
         // constructed with 15 as its first argument, read from the same field that supplied its
         // key. That argument was an int copied at construction, so it does not follow later
         // writes to COLLECTION_ID_SNAP_ANIMALS_3 or to COLLECTION_ID_COMIC, while this getter
         // does.
         return AssetCollectionDataSource.COLLECTION_ID_COMIC;
      }

      /**
       * Returns the key of EMOJI_ACTIVITY in COLLECTIONS_MAP, 4, for as long as the field keeps
       * its initial value.
       */
      public final int getCOLLECTION_ID_EMOJI_ACTIVITY() {
         // COLLECTIONS_MAP.get(4) returns the collection over EMOJI_ACTIVITY, 18 stickers titled
         // by R.string.collection_name_emoji_activity and built with APP_TYPES and false like
         // every other entry. COLLECTION_ID_HAT reads the same 4, so == between this result and
         // getCOLLECTION_ID_HAT() is true. None of these fields can serve as a switch case label,
         // because they are not constant expressions, so ids have to be compared at run time with
         // == or equals.
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_ACTIVITY;
      }

      /**
       * Returns 2, which COLLECTION_ID_FLAG shares.
       */
      public final int getCOLLECTION_ID_EMOJI_ANIMALS_NATURE() {
         // The map entry under 2 wraps EMOJI_ANIMALS_NATURE, 108 stickers titled by
         // R.string.collection_name_emoji_animals. Its first 42 items are emoji_123 through
         // emoji_165, skipping emoji_133, which EMOJI_FACE also lists, so those drawables can be
         // reached through both the entry under 1 and the entry under 2. Passing this result to
         // getStickerCollection builds an Observable whose callback gets 2, and Observable.create
         // runs that callback again for each new subscriber.
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_ANIMALS_NATURE;
      }

      /**
       * Returns 1, the lowest id, used only by EMOJI_FACE.
       */
      public final int getCOLLECTION_ID_EMOJI_FACE() {
         // With 1 the map returns the largest collection, EMOJI_FACE, 185 stickers titled by
         // R.string.collection_name_emoji_smiley. No other id field holds 1. Zero, the default of
         // an int, is not a key, so passing an unset id of 0 finds no entry rather than this one.
         // Within each list the AssetSticker constructor calls differ only in their drawable
         // argument, since the string argument is the same empty literal throughout.
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_FACE;
      }

      /**
       * Returns 8, which COLLECTION_ID_SNAP shares.
       */
      public final int getCOLLECTION_ID_EMOJI_FLAG() {
         // The entry under 8 wraps EMOJI_FLAG, 79 stickers titled by
         // R.string.collection_name_emoji_flags, running from flag_01 to flag_80 without flag_51.
         // COLLECTION_ID_FLAG is 2, not 8, so a lookup with that field reaches the animals entry,
         // and this getter is the one that leads to the flag stickers. While the ids keep their
         // initial values, 8 is the last emoji id, so id <= getCOLLECTION_ID_EMOJI_FLAG() covers
         // exactly the eight emoji entries.
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_FLAG;
      }

      /**
       * Returns 3, which COLLECTION_ID_GLASSES shares.
       */
      public final int getCOLLECTION_ID_EMOJI_FOOD_DRINK() {
         // COLLECTIONS_MAP.get(3) returns the collection over EMOJI_FOOD_DRINK, 20 stickers titled
         // by R.string.collection_name_emoji_food. EMOJI_SYMBOLS, under 7, also lists emoji_280
         // and emoji_286, which appear here, so those two drawables belong to two collections at
         // once. This getter, like every getter here, takes no argument and touches no other
         // field, so the order in which the getters are called does not change their results.
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_FOOD_DRINK;
      }

      /**
       * Returns 6, which COLLECTION_ID_LOVE_BIRD shares.
       */
      public final int getCOLLECTION_ID_EMOJI_OBJECTS() {
         // The entry under 6 wraps EMOJI_OBJECTS, 18 stickers titled by
         // R.string.collection_name_emoji_objects, and its emoji_699 appears in EMOJI_SYMBOLS as
         // well. The list is a public static final ArrayList, and final fixes only the reference.
         // add and remove on EMOJI_OBJECTS still work at run time and change what that field
         // holds, while the id returned here stays the same.
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_OBJECTS;
      }

      /**
       * Returns 7, which COLLECTION_ID_MONSTER shares.
       */
      public final int getCOLLECTION_ID_EMOJI_SYMBOLS() {
         // The entry under 7 wraps EMOJI_SYMBOLS, 101 stickers titled by
         // R.string.collection_name_emoji_symbols. After its emoji drawables it ends with tag04,
         // tag13, tag16 and tag19, which no other list uses. The count of 101 covers every element
         // of the array literal as written. Arrays.asList followed by the ArrayList copy
         // constructor keeps each element and its order, so list positions follow the order of the
         // source lines.
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_SYMBOLS;
      }

      /**
       * Returns 5, which COLLECTION_ID_LOVE shares.
       */
      public final int getCOLLECTION_ID_EMOJI_TRAVEL_PLACES() {
         // The entry under 5 wraps EMOJI_TRAVEL_PLACES, 13 stickers titled by
         // R.string.collection_name_emoji_travel, the smallest of the emoji collections. Its first
         // nine drawables lie between emoji_631 and emoji_646 and its last four between emoji_737
         // and emoji_745. The value is read on each call, so a caller that copies it into its own
         // static final field keeps 5 even if the field is later changed, while calling the getter
         // each time keeps step with it.
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_TRAVEL_PLACES;
      }

      /**
       * Returns 2 unless the field was reassigned. In COLLECTIONS_MAP, 2 keys
       * EMOJI_ANIMALS_NATURE.
       */
      public final int getCOLLECTION_ID_FLAG() {
         // Given the initial 2, a lookup returns the animals collection EMOJI_ANIMALS_NATURE and
         // not EMOJI_FLAG, which lives under 8. So COLLECTIONS_MAP.get(getCOLLECTION_ID_FLAG()) ==
         // COLLECTIONS_MAP.get(getCOLLECTION_ID_EMOJI_ANIMALS_NATURE()) is true, because both
         // calls return the very same map value. Two Observables built by getStickerCollection
         // from these two getters are separate objects, but their callbacks receive the same int.
         return AssetCollectionDataSource.COLLECTION_ID_FLAG;
      }

      /**
       * Returns 9 unless the field was reassigned. In COLLECTIONS_MAP, 9 keys FUN_MONSTER.
       */
      public final int getCOLLECTION_ID_FLOWER() {
         // With 9, COLLECTIONS_MAP.get returns the FUN_MONSTER collection, 11 stickers titled by
         // R.string.collection_name_fun_monsters. The snap_flower_002 to snap_flower_010 drawables
         // are in SNAP_CROWNS under 17 instead. In the second block of id fields the values count
         // 2 to 18 in declaration order, so the n-th field of that block holds n + 1; FLOWER is
         // the eighth, which gives 9 and lands on FUN_MONSTER.
         return AssetCollectionDataSource.COLLECTION_ID_FLOWER;
      }

      /**
       * Returns 9, the first sticker id after the eight emoji ids.
       */
      public final int getCOLLECTION_ID_FUN_MONSTER() {
         // The entry under 9 wraps FUN_MONSTER, 11 stickers titled by
         // R.string.collection_name_fun_monsters, the smallest list in the map. Its drawables skip
         // monster_06, monster_08 and monster_10, so list positions and the numbers in the
         // drawable names part ways after the fifth item. Index 4 holds monster_05, but index 5
         // holds monster_07, and the last index, 10, holds monster_14.
         return AssetCollectionDataSource.COLLECTION_ID_FUN_MONSTER;
      }

      /**
       * Returns 3 unless the field was reassigned. In COLLECTIONS_MAP, 3 keys EMOJI_FOOD_DRINK.
       */
      public final int getCOLLECTION_ID_GLASSES() {
         // With 3 the lookup lands on EMOJI_FOOD_DRINK, 20 stickers titled by
         // R.string.collection_name_emoji_food. None of the eighteen lists uses a drawable whose
         // name contains glasses, so with the shown values no key leads from this id to such a
         // drawable. Setting COLLECTION_ID_GLASSES to an unused number such as 20 would make this
         // return 20 and the lookup return null. The food entry would stay reachable through
         // COLLECTION_ID_EMOJI_FOOD_DRINK.
         return AssetCollectionDataSource.COLLECTION_ID_GLASSES;
      }

      /**
       * Returns 4 unless the field was reassigned. In COLLECTIONS_MAP, 4 keys EMOJI_ACTIVITY.
       */
      public final int getCOLLECTION_ID_HAT() {
         // With 4 the lookup gives the EMOJI_ACTIVITY collection, 18 stickers from emoji_418 to
         // emoji_741 titled by R.string.collection_name_emoji_activity. emoji_422 is the fifth
         // item there, at index 4, and also the second-to-last item of EMOJI_FACE. The same
         // drawable therefore shows up whether the lookup goes through 1 or through the 4 returned
         // here.
         return AssetCollectionDataSource.COLLECTION_ID_HAT;
      }

      /**
       * Returns 5 unless the field was reassigned. In COLLECTIONS_MAP, 5 keys EMOJI_TRAVEL_PLACES.
       */
      public final int getCOLLECTION_ID_LOVE() {
         // With 5 the lookup gives EMOJI_TRAVEL_PLACES, 13 stickers titled by
         // R.string.collection_name_emoji_travel. The love_ drawables are in LOVE_HEARTS, keyed by
         // COLLECTION_ID_LOVE_HEARTS, which is 10, the value COLLECTION_ID_SNAP_2 also returns.
         // Among the getters, LOVE gives 5 while SNAP_2 and LOVE_HEARTS give 10. Only the latter
         // two reach the love_ drawables through COLLECTIONS_MAP.
         return AssetCollectionDataSource.COLLECTION_ID_LOVE;
      }

      /**
       * Returns 6 unless the field was reassigned. In COLLECTIONS_MAP, 6 keys EMOJI_OBJECTS.
       */
      public final int getCOLLECTION_ID_LOVE_BIRD() {
         // With 6 the lookup returns EMOJI_OBJECTS, 18 stickers titled by
         // R.string.collection_name_emoji_objects. The drawables love_bird_01 to love_bird_08 are
         // the last eight items of LOVE_HEARTS under 10, at indices 50 to 57 of that 58-item list.
         // Reaching them by id means looking up 10 and then skipping the first 50 entries.
         return AssetCollectionDataSource.COLLECTION_ID_LOVE_BIRD;
      }

      /**
       * Returns 10, which COLLECTION_ID_SNAP_2 shares.
       */
      public final int getCOLLECTION_ID_LOVE_HEARTS() {
         // The entry under 10 wraps LOVE_HEARTS, 58 stickers titled by
         // R.string.collection_name_love_hearts. It holds 50 love_ drawables, with love_12,
         // love_15 and love_50 to love_52 absent, followed by eight love_bird_ drawables. It is
         // the largest sticker collection, ahead of SNAP_ANIMALS_1 with 47. The number in a
         // drawable name is not its position: love_13 sits at index 11 because love_12 is absent.
         return AssetCollectionDataSource.COLLECTION_ID_LOVE_HEARTS;
      }

      /**
       * Returns 11, which COLLECTION_ID_CAT shares.
       */
      public final int getCOLLECTION_ID_MISCELLANEOUS_UNICORNS() {
         // The entry under 11 wraps MISCELLANEOUS_UNICORNS, 15 stickers titled by
         // R.string.collection_name_miscellaneous_unicorn. The drawables run from unicorn_001 to
         // unicorn_021, leaving out 007, 009 to 011, 013 and 014. So index 6 holds unicorn_008 and
         // the last index, 14, holds unicorn_021.
         return AssetCollectionDataSource.COLLECTION_ID_MISCELLANEOUS_UNICORNS;
      }

      /**
       * Returns 7 unless the field was reassigned. In COLLECTIONS_MAP, 7 keys EMOJI_SYMBOLS.
       */
      public final int getCOLLECTION_ID_MONSTER() {
         // With 7 the lookup gives EMOJI_SYMBOLS, 101 stickers titled by
         // R.string.collection_name_emoji_symbols, not the monster_ drawables. Those sit in
         // FUN_MONSTER under 9, the value COLLECTION_ID_FLOWER returns. So among the second-block
         // getters, FLOWER's number reaches the monster_ drawables and MONSTER's number reaches
         // the symbols list.
         return AssetCollectionDataSource.COLLECTION_ID_MONSTER;
      }

      /**
       * Returns 13 unless the field was reassigned. In COLLECTIONS_MAP, 13 keys SNAP_ANIMALS_1.
       */
      public final int getCOLLECTION_ID_NEW() {
         // With 13 the lookup gives SNAP_ANIMALS_1, 47 stickers titled by
         // R.string.collection_name_snap_animals_1. Its first 20 items are numbered snap_
         // drawables and its last 27 are named ones, from snap_bunny_ear_left to snap_rainbow_5.
         // Every map entry was built with the same APP_TYPES and false, so entries differ only in
         // id, list and title resource, and the number returned here selects this one by key
         // alone.
         return AssetCollectionDataSource.COLLECTION_ID_NEW;
      }

      /**
       * Returns 12 unless the field was reassigned. In COLLECTIONS_MAP, 12 keys RETRO_COMICS.
       */
      public final int getCOLLECTION_ID_RAINBOW() {
         // With 12 the lookup gives RETRO_COMICS, 28 stickers titled by
         // R.string.collection_name_retro_comics, running from comic_01 to comic_28 with none
         // skipped. The snap_rainbow_0 to snap_rainbow_5 drawables are the last six items of
         // SNAP_ANIMALS_1, keyed 13, one above this value. They are reached through
         // COLLECTION_ID_NEW or COLLECTION_ID_SNAP_ANIMALS_1, not through this getter.
         return AssetCollectionDataSource.COLLECTION_ID_RAINBOW;
      }

      /**
       * Returns 12, which COLLECTION_ID_RAINBOW shares.
       */
      public final int getCOLLECTION_ID_RETRO_COMICS() {
         // The entry under 12 wraps RETRO_COMICS, titled by R.string.collection_name_retro_comics.
         // Unlike FUN_MONSTER or LOVE_HEARTS, its drawable numbers have no gap, so index i holds
         // the comic_ drawable numbered i + 1; index 27, the last, holds comic_28.
         // getStickerCollection called with this result and with getCOLLECTION_ID_RAINBOW() builds
         // two callbacks that each hold 12.
         return AssetCollectionDataSource.COLLECTION_ID_RETRO_COMICS;
      }

      /**
       * Returns 8 unless the field was reassigned. In COLLECTIONS_MAP, 8 keys EMOJI_FLAG.
       */
      public final int getCOLLECTION_ID_SNAP() {
         // With 8 the lookup returns EMOJI_FLAG, 79 flag_ stickers titled by
         // R.string.collection_name_emoji_flags, and none of the snap_ drawables are in that list.
         // The snap_ drawables are spread over the collections keyed 13, 14, 15, 17, 18 and 19.
         // SNAP_ANIMALS_3, under 15, opens with thirteen cat_ drawables before its snap_ ones.
         return AssetCollectionDataSource.COLLECTION_ID_SNAP;
      }

      /**
       * Returns 10 unless the field was reassigned. In COLLECTIONS_MAP, 10 keys LOVE_HEARTS.
       */
      public final int getCOLLECTION_ID_SNAP_2() {
         // With 10 the lookup returns LOVE_HEARTS, 58 stickers titled by
         // R.string.collection_name_love_hearts. The collection whose title resource is
         // collection_name_snap_animals_2 sits under 14, the value of COLLECTION_ID_SNAP_ANIMALS_2
         // and COLLECTION_ID_CANDY. So this getter gives 10, getCOLLECTION_ID_SNAP_ANIMALS_2 gives
         // 14, and the two lists they reach share no drawable.
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_2;
      }

      /**
       * Returns 19, the highest id in COLLECTIONS_MAP and the only sticker id that no other field
       * shares.
       */
      public final int getCOLLECTION_ID_SNAP_ACCESSORIES() {
         // The entry under 19 wraps SNAP_ACCESSORIES, 23 stickers from snap_031 to snap_083,
         // titled by R.string.collection_name_snap_accessories. As the highest key, 19 bounds the
         // map: every key lies between 1 and 19, there are 18 of them, and the only gap is 16. A
         // loop over the ints 1 to 19 that calls get therefore yields 18 collections and one null.
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_ACCESSORIES;
      }

      /**
       * Returns 13, which COLLECTION_ID_NEW shares.
       */
      public final int getCOLLECTION_ID_SNAP_ANIMALS_1() {
         // The entry under 13 wraps SNAP_ANIMALS_1, 47 stickers titled by
         // R.string.collection_name_snap_animals_1, and LOVE_HEARTS is the only sticker collection
         // with more. Indices 0 to 19 hold numbered snap_ drawables and 20 to 40 hold named ear,
         // nose, muzzle and tongue drawables. Indices 41 to 46 hold snap_rainbow_0 to
         // snap_rainbow_5.
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_ANIMALS_1;
      }

      /**
       * Returns 14, which COLLECTION_ID_CANDY shares.
       */
      public final int getCOLLECTION_ID_SNAP_ANIMALS_2() {
         // The entry under 14 wraps SNAP_ANIMALS_2, 33 stickers titled by
         // R.string.collection_name_snap_animals_2. Indices 0 to 29 hold thirty numbered drawables
         // from snap_017 to snap_120, and indices 30 to 32 hold snap_hera_ear_left,
         // snap_hera_ear_right and snap_hera_nose. None of its drawables appear in SNAP_ANIMALS_1
         // or SNAP_ANIMALS_3, so the three snap animal lists do not overlap.
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_ANIMALS_2;
      }

      /**
       * Returns 15, which COLLECTION_ID_COMIC shares.
       */
      public final int getCOLLECTION_ID_SNAP_ANIMALS_3() {
         // The entry under 15 wraps SNAP_ANIMALS_3, 28 stickers titled by
         // R.string.collection_name_snap_animals_3. It begins with thirteen cat_ drawables and
         // ends with snap_dog_ear_left6, snap_dog_ear_right6 and snap_dog_muzzle6. Fifteen is the
         // last key before the skipped 16, so stepping up from this value by one meets a null
         // lookup before SNAP_CROWNS at 17.
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_ANIMALS_3;
      }

      /**
       * Returns 17, which COLLECTION_ID_WIG shares. 16 is skipped before it.
       */
      public final int getCOLLECTION_ID_SNAP_CROWNS() {
         // The entry under 17 wraps SNAP_CROWNS, 29 stickers titled by
         // R.string.collection_name_snap_crowns. It holds snap_emerald_tiara, nine snap_flower_
         // drawables, sixteen snap_flower_crown_ drawables, snap_flower_tiara, snap_tiara_0 and
         // snap_tiara_2. Subtracting the eight emoji ids does not give its place among the sticker
         // lists, because of the gap at 16: 17 - 8 = 9, yet SNAP_CROWNS is the eighth sticker list
         // declared.
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_CROWNS;
      }

      /**
       * Returns 18, which COLLECTION_ID_ACCESSORY shares.
       */
      public final int getCOLLECTION_ID_SNAP_EYES() {
         // The entry under 18 wraps SNAP_EYES, 19 stickers titled by
         // R.string.collection_name_snap_eyes. It holds nine careyes_ drawables, four numbered
         // snap_ drawables and six named ones ending with snap_tears_2_right. HashMap makes no
         // promise about iteration order, so walking COLLECTIONS_MAP.values() is not guaranteed to
         // meet this entry after the one under 17. Sorting by key gives the order 1 to 19.
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_EYES;
      }

      /**
       * Returns 17 unless the field was reassigned. In COLLECTIONS_MAP, 17 keys SNAP_CROWNS.
       */
      public final int getCOLLECTION_ID_WIG() {
         // With 17 the lookup returns SNAP_CROWNS, 29 stickers titled by
         // R.string.collection_name_snap_crowns. WIG is the second-to-last field of its block,
         // whose values are consecutive, so it holds 17, while BEARD, declared just before it,
         // holds 16 and finds nothing in the map. Setting BEARD to 17 would make the BEARD, WIG
         // and SNAP_CROWNS getters all return the same number.
         return AssetCollectionDataSource.COLLECTION_ID_WIG;
      }
   }
}
