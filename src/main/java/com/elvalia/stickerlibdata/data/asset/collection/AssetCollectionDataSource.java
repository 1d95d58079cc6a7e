package com.elvalia.stickerlibdata.data.asset.collection;

import g.a.n_2;

import h.f_2;
import h.i.h_2;
import h.i.u;

import j.a.b.e_2;
import j.a.b.n.b_2;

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

   public static final ArrayList<AssetSticker> EMOJI_FACE = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.emoji_001, 1, null),
         new AssetSticker(null, e_2.emoji_002, 1, null),
         new AssetSticker(null, e_2.emoji_003, 1, null),
         new AssetSticker(null, e_2.emoji_004, 1, null),
         new AssetSticker(null, e_2.emoji_005, 1, null),
         new AssetSticker(null, e_2.emoji_006, 1, null),
         new AssetSticker(null, e_2.emoji_007, 1, null),
         new AssetSticker(null, e_2.emoji_008, 1, null),
         new AssetSticker(null, e_2.emoji_009, 1, null),
         new AssetSticker(null, e_2.emoji_010, 1, null),
         new AssetSticker(null, e_2.emoji_011, 1, null),
         new AssetSticker(null, e_2.emoji_012, 1, null),
         new AssetSticker(null, e_2.emoji_013, 1, null),
         new AssetSticker(null, e_2.emoji_014, 1, null),
         new AssetSticker(null, e_2.emoji_015, 1, null),
         new AssetSticker(null, e_2.emoji_016, 1, null),
         new AssetSticker(null, e_2.emoji_017, 1, null),
         new AssetSticker(null, e_2.emoji_018, 1, null),
         new AssetSticker(null, e_2.emoji_019, 1, null),
         new AssetSticker(null, e_2.emoji_020, 1, null),
         new AssetSticker(null, e_2.emoji_021, 1, null),
         new AssetSticker(null, e_2.emoji_022, 1, null),
         new AssetSticker(null, e_2.emoji_023, 1, null),
         new AssetSticker(null, e_2.emoji_024, 1, null),
         new AssetSticker(null, e_2.emoji_025, 1, null),
         new AssetSticker(null, e_2.emoji_026, 1, null),
         new AssetSticker(null, e_2.emoji_027, 1, null),
         new AssetSticker(null, e_2.emoji_028, 1, null),
         new AssetSticker(null, e_2.emoji_029, 1, null),
         new AssetSticker(null, e_2.emoji_030, 1, null),
         new AssetSticker(null, e_2.emoji_031, 1, null),
         new AssetSticker(null, e_2.emoji_032, 1, null),
         new AssetSticker(null, e_2.emoji_033, 1, null),
         new AssetSticker(null, e_2.emoji_034, 1, null),
         new AssetSticker(null, e_2.emoji_035, 1, null),
         new AssetSticker(null, e_2.emoji_036, 1, null),
         new AssetSticker(null, e_2.emoji_037, 1, null),
         new AssetSticker(null, e_2.emoji_038, 1, null),
         new AssetSticker(null, e_2.emoji_039, 1, null),
         new AssetSticker(null, e_2.emoji_040, 1, null),
         new AssetSticker(null, e_2.emoji_041, 1, null),
         new AssetSticker(null, e_2.emoji_042, 1, null),
         new AssetSticker(null, e_2.emoji_043, 1, null),
         new AssetSticker(null, e_2.emoji_044, 1, null),
         new AssetSticker(null, e_2.emoji_045, 1, null),
         new AssetSticker(null, e_2.emoji_046, 1, null),
         new AssetSticker(null, e_2.emoji_047, 1, null),
         new AssetSticker(null, e_2.emoji_048, 1, null),
         new AssetSticker(null, e_2.emoji_049, 1, null),
         new AssetSticker(null, e_2.emoji_050, 1, null),
         new AssetSticker(null, e_2.emoji_051, 1, null),
         new AssetSticker(null, e_2.emoji_052, 1, null),
         new AssetSticker(null, e_2.emoji_053, 1, null),
         new AssetSticker(null, e_2.emoji_054, 1, null),
         new AssetSticker(null, e_2.emoji_055, 1, null),
         new AssetSticker(null, e_2.emoji_056, 1, null),
         new AssetSticker(null, e_2.emoji_057, 1, null),
         new AssetSticker(null, e_2.emoji_058, 1, null),
         new AssetSticker(null, e_2.emoji_059, 1, null),
         new AssetSticker(null, e_2.emoji_060, 1, null),
         new AssetSticker(null, e_2.emoji_061, 1, null),
         new AssetSticker(null, e_2.emoji_062, 1, null),
         new AssetSticker(null, e_2.emoji_063, 1, null),
         new AssetSticker(null, e_2.emoji_064, 1, null),
         new AssetSticker(null, e_2.emoji_065, 1, null),
         new AssetSticker(null, e_2.emoji_066, 1, null),
         new AssetSticker(null, e_2.emoji_067, 1, null),
         new AssetSticker(null, e_2.emoji_068, 1, null),
         new AssetSticker(null, e_2.emoji_069, 1, null),
         new AssetSticker(null, e_2.emoji_070, 1, null),
         new AssetSticker(null, e_2.emoji_071, 1, null),
         new AssetSticker(null, e_2.emoji_072, 1, null),
         new AssetSticker(null, e_2.emoji_073, 1, null),
         new AssetSticker(null, e_2.emoji_074, 1, null),
         new AssetSticker(null, e_2.emoji_075, 1, null),
         new AssetSticker(null, e_2.emoji_076, 1, null),
         new AssetSticker(null, e_2.emoji_077, 1, null),
         new AssetSticker(null, e_2.emoji_078, 1, null),
         new AssetSticker(null, e_2.emoji_079, 1, null),
         new AssetSticker(null, e_2.emoji_080, 1, null),
         new AssetSticker(null, e_2.emoji_081, 1, null),
         new AssetSticker(null, e_2.emoji_082, 1, null),
         new AssetSticker(null, e_2.emoji_083, 1, null),
         new AssetSticker(null, e_2.emoji_084, 1, null),
         new AssetSticker(null, e_2.emoji_085, 1, null),
         new AssetSticker(null, e_2.emoji_086, 1, null),
         new AssetSticker(null, e_2.emoji_087, 1, null),
         new AssetSticker(null, e_2.emoji_088, 1, null),
         new AssetSticker(null, e_2.emoji_089, 1, null),
         new AssetSticker(null, e_2.emoji_090, 1, null),
         new AssetSticker(null, e_2.emoji_091, 1, null),
         new AssetSticker(null, e_2.emoji_092, 1, null),
         new AssetSticker(null, e_2.emoji_093, 1, null),
         new AssetSticker(null, e_2.emoji_094, 1, null),
         new AssetSticker(null, e_2.emoji_095, 1, null),
         new AssetSticker(null, e_2.emoji_096, 1, null),
         new AssetSticker(null, e_2.emoji_097, 1, null),
         new AssetSticker(null, e_2.emoji_098, 1, null),
         new AssetSticker(null, e_2.emoji_099, 1, null),
         new AssetSticker(null, e_2.emoji_100, 1, null),
         new AssetSticker(null, e_2.emoji_101, 1, null),
         new AssetSticker(null, e_2.emoji_102, 1, null),
         new AssetSticker(null, e_2.emoji_103, 1, null),
         new AssetSticker(null, e_2.emoji_104, 1, null),
         new AssetSticker(null, e_2.emoji_105, 1, null),
         new AssetSticker(null, e_2.emoji_106, 1, null),
         new AssetSticker(null, e_2.emoji_107, 1, null),
         new AssetSticker(null, e_2.emoji_108, 1, null),
         new AssetSticker(null, e_2.emoji_109, 1, null),
         new AssetSticker(null, e_2.emoji_110, 1, null),
         new AssetSticker(null, e_2.emoji_111, 1, null),
         new AssetSticker(null, e_2.emoji_112, 1, null),
         new AssetSticker(null, e_2.emoji_113, 1, null),
         new AssetSticker(null, e_2.emoji_114, 1, null),
         new AssetSticker(null, e_2.emoji_115, 1, null),
         new AssetSticker(null, e_2.emoji_116, 1, null),
         new AssetSticker(null, e_2.emoji_117, 1, null),
         new AssetSticker(null, e_2.emoji_118, 1, null),
         new AssetSticker(null, e_2.emoji_119, 1, null),
         new AssetSticker(null, e_2.emoji_120, 1, null),
         new AssetSticker(null, e_2.emoji_121, 1, null),
         new AssetSticker(null, e_2.emoji_122, 1, null),
         new AssetSticker(null, e_2.emoji_123, 1, null),
         new AssetSticker(null, e_2.emoji_124, 1, null),
         new AssetSticker(null, e_2.emoji_125, 1, null),
         new AssetSticker(null, e_2.emoji_126, 1, null),
         new AssetSticker(null, e_2.emoji_127, 1, null),
         new AssetSticker(null, e_2.emoji_128, 1, null),
         new AssetSticker(null, e_2.emoji_129, 1, null),
         new AssetSticker(null, e_2.emoji_130, 1, null),
         new AssetSticker(null, e_2.emoji_131, 1, null),
         new AssetSticker(null, e_2.emoji_132, 1, null),
         new AssetSticker(null, e_2.emoji_134, 1, null),
         new AssetSticker(null, e_2.emoji_135, 1, null),
         new AssetSticker(null, e_2.emoji_136, 1, null),
         new AssetSticker(null, e_2.emoji_137, 1, null),
         new AssetSticker(null, e_2.emoji_138, 1, null),
         new AssetSticker(null, e_2.emoji_139, 1, null),
         new AssetSticker(null, e_2.emoji_140, 1, null),
         new AssetSticker(null, e_2.emoji_141, 1, null),
         new AssetSticker(null, e_2.emoji_142, 1, null),
         new AssetSticker(null, e_2.emoji_143, 1, null),
         new AssetSticker(null, e_2.emoji_144, 1, null),
         new AssetSticker(null, e_2.emoji_145, 1, null),
         new AssetSticker(null, e_2.emoji_146, 1, null),
         new AssetSticker(null, e_2.emoji_147, 1, null),
         new AssetSticker(null, e_2.emoji_148, 1, null),
         new AssetSticker(null, e_2.emoji_149, 1, null),
         new AssetSticker(null, e_2.emoji_150, 1, null),
         new AssetSticker(null, e_2.emoji_151, 1, null),
         new AssetSticker(null, e_2.emoji_152, 1, null),
         new AssetSticker(null, e_2.emoji_153, 1, null),
         new AssetSticker(null, e_2.emoji_154, 1, null),
         new AssetSticker(null, e_2.emoji_155, 1, null),
         new AssetSticker(null, e_2.emoji_156, 1, null),
         new AssetSticker(null, e_2.emoji_157, 1, null),
         new AssetSticker(null, e_2.emoji_158, 1, null),
         new AssetSticker(null, e_2.emoji_159, 1, null),
         new AssetSticker(null, e_2.emoji_160, 1, null),
         new AssetSticker(null, e_2.emoji_161, 1, null),
         new AssetSticker(null, e_2.emoji_162, 1, null),
         new AssetSticker(null, e_2.emoji_163, 1, null),
         new AssetSticker(null, e_2.emoji_164, 1, null),
         new AssetSticker(null, e_2.emoji_165, 1, null),
         new AssetSticker(null, e_2.emoji_166, 1, null),
         new AssetSticker(null, e_2.emoji_167, 1, null),
         new AssetSticker(null, e_2.emoji_237, 1, null),
         new AssetSticker(null, e_2.emoji_240, 1, null),
         new AssetSticker(null, e_2.emoji_241, 1, null),
         new AssetSticker(null, e_2.emoji_242, 1, null),
         new AssetSticker(null, e_2.emoji_243, 1, null),
         new AssetSticker(null, e_2.emoji_244, 1, null),
         new AssetSticker(null, e_2.emoji_245, 1, null),
         new AssetSticker(null, e_2.emoji_246, 1, null),
         new AssetSticker(null, e_2.emoji_247, 1, null),
         new AssetSticker(null, e_2.emoji_248, 1, null),
         new AssetSticker(null, e_2.emoji_249, 1, null),
         new AssetSticker(null, e_2.emoji_250, 1, null),
         new AssetSticker(null, e_2.emoji_253, 1, null),
         new AssetSticker(null, e_2.emoji_254, 1, null),
         new AssetSticker(null, e_2.emoji_255, 1, null),
         new AssetSticker(null, e_2.emoji_259, 1, null),
         new AssetSticker(null, e_2.emoji_260, 1, null),
         new AssetSticker(null, e_2.emoji_422, 1, null),
         new AssetSticker(null, e_2.emoji_666, 1, null)
   });
   ///////////////////////////////////////////
   // EMOJI_ANIMALS_NATURE
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_ANIMALS_NATURE = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.emoji_123, 1, null),
         new AssetSticker(null, e_2.emoji_124, 1, null),
         new AssetSticker(null, e_2.emoji_125, 1, null),
         new AssetSticker(null, e_2.emoji_126, 1, null),
         new AssetSticker(null, e_2.emoji_127, 1, null),
         new AssetSticker(null, e_2.emoji_128, 1, null),
         new AssetSticker(null, e_2.emoji_129, 1, null),
         new AssetSticker(null, e_2.emoji_130, 1, null),
         new AssetSticker(null, e_2.emoji_131, 1, null),
         new AssetSticker(null, e_2.emoji_132, 1, null),
         new AssetSticker(null, e_2.emoji_134, 1, null),
         new AssetSticker(null, e_2.emoji_135, 1, null),
         new AssetSticker(null, e_2.emoji_136, 1, null),
         new AssetSticker(null, e_2.emoji_137, 1, null),
         new AssetSticker(null, e_2.emoji_138, 1, null),
         new AssetSticker(null, e_2.emoji_139, 1, null),
         new AssetSticker(null, e_2.emoji_140, 1, null),
         new AssetSticker(null, e_2.emoji_141, 1, null),
         new AssetSticker(null, e_2.emoji_142, 1, null),
         new AssetSticker(null, e_2.emoji_143, 1, null),
         new AssetSticker(null, e_2.emoji_144, 1, null),
         new AssetSticker(null, e_2.emoji_145, 1, null),
         new AssetSticker(null, e_2.emoji_146, 1, null),
         new AssetSticker(null, e_2.emoji_147, 1, null),
         new AssetSticker(null, e_2.emoji_148, 1, null),
         new AssetSticker(null, e_2.emoji_149, 1, null),
         new AssetSticker(null, e_2.emoji_150, 1, null),
         new AssetSticker(null, e_2.emoji_151, 1, null),
         new AssetSticker(null, e_2.emoji_152, 1, null),
         new AssetSticker(null, e_2.emoji_153, 1, null),
         new AssetSticker(null, e_2.emoji_154, 1, null),
         new AssetSticker(null, e_2.emoji_155, 1, null),
         new AssetSticker(null, e_2.emoji_156, 1, null),
         new AssetSticker(null, e_2.emoji_157, 1, null),
         new AssetSticker(null, e_2.emoji_158, 1, null),
         new AssetSticker(null, e_2.emoji_159, 1, null),
         new AssetSticker(null, e_2.emoji_160, 1, null),
         new AssetSticker(null, e_2.emoji_161, 1, null),
         new AssetSticker(null, e_2.emoji_162, 1, null),
         new AssetSticker(null, e_2.emoji_163, 1, null),
         new AssetSticker(null, e_2.emoji_164, 1, null),
         new AssetSticker(null, e_2.emoji_165, 1, null),
         new AssetSticker(null, e_2.emoji_170, 1, null),
         new AssetSticker(null, e_2.emoji_171, 1, null),
         new AssetSticker(null, e_2.emoji_172, 1, null),
         new AssetSticker(null, e_2.emoji_175, 1, null),
         new AssetSticker(null, e_2.emoji_177, 1, null),
         new AssetSticker(null, e_2.emoji_178, 1, null),
         new AssetSticker(null, e_2.emoji_179, 1, null),
         new AssetSticker(null, e_2.emoji_180, 1, null),
         new AssetSticker(null, e_2.emoji_181, 1, null),
         new AssetSticker(null, e_2.emoji_182, 1, null),
         new AssetSticker(null, e_2.emoji_183, 1, null),
         new AssetSticker(null, e_2.emoji_184, 1, null),
         new AssetSticker(null, e_2.emoji_209, 1, null),
         new AssetSticker(null, e_2.emoji_212, 1, null),
         new AssetSticker(null, e_2.emoji_213, 1, null),
         new AssetSticker(null, e_2.emoji_214, 1, null),
         new AssetSticker(null, e_2.emoji_215, 1, null),
         new AssetSticker(null, e_2.emoji_216, 1, null),
         new AssetSticker(null, e_2.emoji_217, 1, null),
         new AssetSticker(null, e_2.emoji_218, 1, null),
         new AssetSticker(null, e_2.emoji_219, 1, null),
         new AssetSticker(null, e_2.emoji_220, 1, null),
         new AssetSticker(null, e_2.emoji_221, 1, null),
         new AssetSticker(null, e_2.emoji_222, 1, null),
         new AssetSticker(null, e_2.emoji_223, 1, null),
         new AssetSticker(null, e_2.emoji_224, 1, null),
         new AssetSticker(null, e_2.emoji_226, 1, null),
         new AssetSticker(null, e_2.emoji_227, 1, null),
         new AssetSticker(null, e_2.emoji_228, 1, null),
         new AssetSticker(null, e_2.emoji_229, 1, null),
         new AssetSticker(null, e_2.emoji_230, 1, null),
         new AssetSticker(null, e_2.emoji_231, 1, null),
         new AssetSticker(null, e_2.emoji_232, 1, null),
         new AssetSticker(null, e_2.emoji_233, 1, null),
         new AssetSticker(null, e_2.emoji_234, 1, null),
         new AssetSticker(null, e_2.emoji_261, 1, null),
         new AssetSticker(null, e_2.emoji_263, 1, null),
         new AssetSticker(null, e_2.emoji_264, 1, null),
         new AssetSticker(null, e_2.emoji_265, 1, null),
         new AssetSticker(null, e_2.emoji_266, 1, null),
         new AssetSticker(null, e_2.emoji_267, 1, null),
         new AssetSticker(null, e_2.emoji_268, 1, null),
         new AssetSticker(null, e_2.emoji_269, 1, null),
         new AssetSticker(null, e_2.emoji_270, 1, null),
         new AssetSticker(null, e_2.emoji_271, 1, null),
         new AssetSticker(null, e_2.emoji_272, 1, null),
         new AssetSticker(null, e_2.emoji_273, 1, null),
         new AssetSticker(null, e_2.emoji_274, 1, null),
         new AssetSticker(null, e_2.emoji_275, 1, null),
         new AssetSticker(null, e_2.emoji_357, 1, null),
         new AssetSticker(null, e_2.emoji_378, 1, null),
         new AssetSticker(null, e_2.emoji_379, 1, null),
         new AssetSticker(null, e_2.emoji_387, 1, null),
         new AssetSticker(null, e_2.emoji_388, 1, null),
         new AssetSticker(null, e_2.emoji_389, 1, null),
         new AssetSticker(null, e_2.emoji_391, 1, null),
         new AssetSticker(null, e_2.emoji_392, 1, null),
         new AssetSticker(null, e_2.emoji_395, 1, null),
         new AssetSticker(null, e_2.emoji_396, 1, null),
         new AssetSticker(null, e_2.emoji_397, 1, null),
         new AssetSticker(null, e_2.emoji_398, 1, null),
         new AssetSticker(null, e_2.emoji_399, 1, null),
         new AssetSticker(null, e_2.emoji_400, 1, null),
         new AssetSticker(null, e_2.emoji_401, 1, null),
         new AssetSticker(null, e_2.emoji_449, 1, null),
         new AssetSticker(null, e_2.emoji_450, 1, null)
   });
   ///////////////////////////////////////////
   // EMOJI_FOOD_DRINK
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_FOOD_DRINK = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.emoji_199, 1, null),
         new AssetSticker(null, e_2.emoji_200, 1, null),
         new AssetSticker(null, e_2.emoji_201, 1, null),
         new AssetSticker(null, e_2.emoji_202, 1, null),
         new AssetSticker(null, e_2.emoji_203, 1, null),
         new AssetSticker(null, e_2.emoji_204, 1, null),
         new AssetSticker(null, e_2.emoji_205, 1, null),
         new AssetSticker(null, e_2.emoji_210, 1, null),
         new AssetSticker(null, e_2.emoji_262, 1, null),
         new AssetSticker(null, e_2.emoji_276, 1, null),
         new AssetSticker(null, e_2.emoji_277, 1, null),
         new AssetSticker(null, e_2.emoji_278, 1, null),
         new AssetSticker(null, e_2.emoji_279, 1, null),
         new AssetSticker(null, e_2.emoji_280, 1, null),
         new AssetSticker(null, e_2.emoji_281, 1, null),
         new AssetSticker(null, e_2.emoji_282, 1, null),
         new AssetSticker(null, e_2.emoji_283, 1, null),
         new AssetSticker(null, e_2.emoji_284, 1, null),
         new AssetSticker(null, e_2.emoji_285, 1, null),
         new AssetSticker(null, e_2.emoji_286, 1, null)
   });
   ///////////////////////////////////////////
   // EMOJI_ACTIVITY
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_ACTIVITY = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.emoji_418, 1, null),
         new AssetSticker(null, e_2.emoji_419, 1, null),
         new AssetSticker(null, e_2.emoji_420, 1, null),
         new AssetSticker(null, e_2.emoji_421, 1, null),
         new AssetSticker(null, e_2.emoji_422, 1, null),
         new AssetSticker(null, e_2.emoji_423, 1, null),
         new AssetSticker(null, e_2.emoji_424, 1, null),
         new AssetSticker(null, e_2.emoji_425, 1, null),
         new AssetSticker(null, e_2.emoji_426, 1, null),
         new AssetSticker(null, e_2.emoji_427, 1, null),
         new AssetSticker(null, e_2.emoji_428, 1, null),
         new AssetSticker(null, e_2.emoji_647, 1, null),
         new AssetSticker(null, e_2.emoji_664, 1, null),
         new AssetSticker(null, e_2.emoji_733, 1, null),
         new AssetSticker(null, e_2.emoji_734, 1, null),
         new AssetSticker(null, e_2.emoji_739, 1, null),
         new AssetSticker(null, e_2.emoji_740, 1, null),
         new AssetSticker(null, e_2.emoji_741, 1, null)
   });
   ///////////////////////////////////////////
   // EMOJI_TRAVEL_PLACES
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_TRAVEL_PLACES = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.emoji_631, 1, null),
         new AssetSticker(null, e_2.emoji_633, 1, null),
         new AssetSticker(null, e_2.emoji_635, 1, null),
         new AssetSticker(null, e_2.emoji_638, 1, null),
         new AssetSticker(null, e_2.emoji_640, 1, null),
         new AssetSticker(null, e_2.emoji_641, 1, null),
         new AssetSticker(null, e_2.emoji_642, 1, null),
         new AssetSticker(null, e_2.emoji_645, 1, null),
         new AssetSticker(null, e_2.emoji_646, 1, null),
         new AssetSticker(null, e_2.emoji_737, 1, null),
         new AssetSticker(null, e_2.emoji_738, 1, null),
         new AssetSticker(null, e_2.emoji_742, 1, null),
         new AssetSticker(null, e_2.emoji_745, 1, null)
   });
   ///////////////////////////////////////////
   // EMOJI_OBJECTS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_OBJECTS = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.emoji_563, 1, null),
         new AssetSticker(null, e_2.emoji_564, 1, null),
         new AssetSticker(null, e_2.emoji_565, 1, null),
         new AssetSticker(null, e_2.emoji_566, 1, null),
         new AssetSticker(null, e_2.emoji_567, 1, null),
         new AssetSticker(null, e_2.emoji_650, 1, null),
         new AssetSticker(null, e_2.emoji_651, 1, null),
         new AssetSticker(null, e_2.emoji_652, 1, null),
         new AssetSticker(null, e_2.emoji_654, 1, null),
         new AssetSticker(null, e_2.emoji_656, 1, null),
         new AssetSticker(null, e_2.emoji_673, 1, null),
         new AssetSticker(null, e_2.emoji_675, 1, null),
         new AssetSticker(null, e_2.emoji_676, 1, null),
         new AssetSticker(null, e_2.emoji_699, 1, null),
         new AssetSticker(null, e_2.emoji_743, 1, null),
         new AssetSticker(null, e_2.emoji_746, 1, null),
         new AssetSticker(null, e_2.emoji_747, 1, null),
         new AssetSticker(null, e_2.emoji_748, 1, null)
   });
   ///////////////////////////////////////////
   // EMOJI_SYMBOLS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_SYMBOLS = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.emoji_256, 1, null),
         new AssetSticker(null, e_2.emoji_257, 1, null),
         new AssetSticker(null, e_2.emoji_258, 1, null),
         new AssetSticker(null, e_2.emoji_259, 1, null),
         new AssetSticker(null, e_2.emoji_280, 1, null),
         new AssetSticker(null, e_2.emoji_286, 1, null),
         new AssetSticker(null, e_2.emoji_447, 1, null),
         new AssetSticker(null, e_2.emoji_448, 1, null),
         new AssetSticker(null, e_2.emoji_474, 1, null),
         new AssetSticker(null, e_2.emoji_515, 1, null),
         new AssetSticker(null, e_2.emoji_516, 1, null),
         new AssetSticker(null, e_2.emoji_517, 1, null),
         new AssetSticker(null, e_2.emoji_531, 1, null),
         new AssetSticker(null, e_2.emoji_547, 1, null),
         new AssetSticker(null, e_2.emoji_550, 1, null),
         new AssetSticker(null, e_2.emoji_552, 1, null),
         new AssetSticker(null, e_2.emoji_558, 1, null),
         new AssetSticker(null, e_2.emoji_568, 1, null),
         new AssetSticker(null, e_2.emoji_594, 1, null),
         new AssetSticker(null, e_2.emoji_653, 1, null),
         new AssetSticker(null, e_2.emoji_655, 1, null),
         new AssetSticker(null, e_2.emoji_657, 1, null),
         new AssetSticker(null, e_2.emoji_658, 1, null),
         new AssetSticker(null, e_2.emoji_659, 1, null),
         new AssetSticker(null, e_2.emoji_660, 1, null),
         new AssetSticker(null, e_2.emoji_661, 1, null),
         new AssetSticker(null, e_2.emoji_663, 1, null),
         new AssetSticker(null, e_2.emoji_667, 1, null),
         new AssetSticker(null, e_2.emoji_668, 1, null),
         new AssetSticker(null, e_2.emoji_684, 1, null),
         new AssetSticker(null, e_2.emoji_699, 1, null),
         new AssetSticker(null, e_2.emoji_709, 1, null),
         new AssetSticker(null, e_2.emoji_711, 1, null),
         new AssetSticker(null, e_2.emoji_712, 1, null),
         new AssetSticker(null, e_2.emoji_713, 1, null),
         new AssetSticker(null, e_2.emoji_714, 1, null),
         new AssetSticker(null, e_2.emoji_715, 1, null),
         new AssetSticker(null, e_2.emoji_716, 1, null),
         new AssetSticker(null, e_2.emoji_717, 1, null),
         new AssetSticker(null, e_2.emoji_718, 1, null),
         new AssetSticker(null, e_2.emoji_719, 1, null),
         new AssetSticker(null, e_2.emoji_720, 1, null),
         new AssetSticker(null, e_2.emoji_721, 1, null),
         new AssetSticker(null, e_2.emoji_722, 1, null),
         new AssetSticker(null, e_2.emoji_723, 1, null),
         new AssetSticker(null, e_2.emoji_724, 1, null),
         new AssetSticker(null, e_2.emoji_725, 1, null),
         new AssetSticker(null, e_2.emoji_726, 1, null),
         new AssetSticker(null, e_2.emoji_727, 1, null),
         new AssetSticker(null, e_2.emoji_728, 1, null),
         new AssetSticker(null, e_2.emoji_729, 1, null),
         new AssetSticker(null, e_2.emoji_730, 1, null),
         new AssetSticker(null, e_2.emoji_733, 1, null),
         new AssetSticker(null, e_2.emoji_734, 1, null),
         new AssetSticker(null, e_2.emoji_736, 1, null),
         new AssetSticker(null, e_2.emoji_744, 1, null),
         new AssetSticker(null, e_2.emoji_750, 1, null),
         new AssetSticker(null, e_2.emoji_751, 1, null),
         new AssetSticker(null, e_2.emoji_752, 1, null),
         new AssetSticker(null, e_2.emoji_754, 1, null),
         new AssetSticker(null, e_2.emoji_755, 1, null),
         new AssetSticker(null, e_2.emoji_757, 1, null),
         new AssetSticker(null, e_2.emoji_758, 1, null),
         new AssetSticker(null, e_2.emoji_761, 1, null),
         new AssetSticker(null, e_2.emoji_762, 1, null),
         new AssetSticker(null, e_2.emoji_763, 1, null),
         new AssetSticker(null, e_2.emoji_764, 1, null),
         new AssetSticker(null, e_2.emoji_765, 1, null),
         new AssetSticker(null, e_2.emoji_766, 1, null),
         new AssetSticker(null, e_2.emoji_771, 1, null),
         new AssetSticker(null, e_2.emoji_772, 1, null),
         new AssetSticker(null, e_2.emoji_773, 1, null),
         new AssetSticker(null, e_2.emoji_777, 1, null),
         new AssetSticker(null, e_2.emoji_778, 1, null),
         new AssetSticker(null, e_2.emoji_781, 1, null),
         new AssetSticker(null, e_2.emoji_782, 1, null),
         new AssetSticker(null, e_2.emoji_783, 1, null),
         new AssetSticker(null, e_2.emoji_784, 1, null),
         new AssetSticker(null, e_2.emoji_785, 1, null),
         new AssetSticker(null, e_2.emoji_786, 1, null),
         new AssetSticker(null, e_2.emoji_787, 1, null),
         new AssetSticker(null, e_2.emoji_788, 1, null),
         new AssetSticker(null, e_2.emoji_789, 1, null),
         new AssetSticker(null, e_2.emoji_790, 1, null),
         new AssetSticker(null, e_2.emoji_790, 1, null),
         new AssetSticker(null, e_2.emoji_791, 1, null),
         new AssetSticker(null, e_2.emoji_792, 1, null),
         new AssetSticker(null, e_2.emoji_793, 1, null),
         new AssetSticker(null, e_2.emoji_794, 1, null),
         new AssetSticker(null, e_2.emoji_795, 1, null),
         new AssetSticker(null, e_2.emoji_796, 1, null),
         new AssetSticker(null, e_2.emoji_798, 1, null),
         new AssetSticker(null, e_2.emoji_800, 1, null),
         new AssetSticker(null, e_2.emoji_800, 1, null),
         new AssetSticker(null, e_2.emoji_801, 1, null),
         new AssetSticker(null, e_2.emoji_802, 1, null),
         new AssetSticker(null, e_2.emoji_806, 1, null),
         new AssetSticker(null, e_2.tag04, 1, null),
         new AssetSticker(null, e_2.tag13, 1, null),
         new AssetSticker(null, e_2.tag16, 1, null),
         new AssetSticker(null, e_2.tag19, 1, null)
   });
   ///////////////////////////////////////////
   // EMOJI_FLAG
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> EMOJI_FLAG = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.flag_01, 1, null),
         new AssetSticker(null, e_2.flag_02, 1, null),
         new AssetSticker(null, e_2.flag_03, 1, null),
         new AssetSticker(null, e_2.flag_04, 1, null),
         new AssetSticker(null, e_2.flag_05, 1, null),
         new AssetSticker(null, e_2.flag_06, 1, null),
         new AssetSticker(null, e_2.flag_07, 1, null),
         new AssetSticker(null, e_2.flag_08, 1, null),
         new AssetSticker(null, e_2.flag_09, 1, null),
         new AssetSticker(null, e_2.flag_10, 1, null),
         new AssetSticker(null, e_2.flag_11, 1, null),
         new AssetSticker(null, e_2.flag_12, 1, null),
         new AssetSticker(null, e_2.flag_13, 1, null),
         new AssetSticker(null, e_2.flag_14, 1, null),
         new AssetSticker(null, e_2.flag_15, 1, null),
         new AssetSticker(null, e_2.flag_16, 1, null),
         new AssetSticker(null, e_2.flag_17, 1, null),
         new AssetSticker(null, e_2.flag_18, 1, null),
         new AssetSticker(null, e_2.flag_19, 1, null),
         new AssetSticker(null, e_2.flag_20, 1, null),
         new AssetSticker(null, e_2.flag_21, 1, null),
         new AssetSticker(null, e_2.flag_22, 1, null),
         new AssetSticker(null, e_2.flag_23, 1, null),
         new AssetSticker(null, e_2.flag_24, 1, null),
         new AssetSticker(null, e_2.flag_25, 1, null),
         new AssetSticker(null, e_2.flag_26, 1, null),
         new AssetSticker(null, e_2.flag_27, 1, null),
         new AssetSticker(null, e_2.flag_28, 1, null),
         new AssetSticker(null, e_2.flag_29, 1, null),
         new AssetSticker(null, e_2.flag_30, 1, null),
         new AssetSticker(null, e_2.flag_31, 1, null),
         new AssetSticker(null, e_2.flag_32, 1, null),
         new AssetSticker(null, e_2.flag_33, 1, null),
         new AssetSticker(null, e_2.flag_34, 1, null),
         new AssetSticker(null, e_2.flag_35, 1, null),
         new AssetSticker(null, e_2.flag_36, 1, null),
         new AssetSticker(null, e_2.flag_37, 1, null),
         new AssetSticker(null, e_2.flag_38, 1, null),
         new AssetSticker(null, e_2.flag_39, 1, null),
         new AssetSticker(null, e_2.flag_40, 1, null),
         new AssetSticker(null, e_2.flag_41, 1, null),
         new AssetSticker(null, e_2.flag_42, 1, null),
         new AssetSticker(null, e_2.flag_43, 1, null),
         new AssetSticker(null, e_2.flag_44, 1, null),
         new AssetSticker(null, e_2.flag_45, 1, null),
         new AssetSticker(null, e_2.flag_46, 1, null),
         new AssetSticker(null, e_2.flag_47, 1, null),
         new AssetSticker(null, e_2.flag_48, 1, null),
         new AssetSticker(null, e_2.flag_49, 1, null),
         new AssetSticker(null, e_2.flag_50, 1, null),
         new AssetSticker(null, e_2.flag_52, 1, null),
         new AssetSticker(null, e_2.flag_53, 1, null),
         new AssetSticker(null, e_2.flag_54, 1, null),
         new AssetSticker(null, e_2.flag_55, 1, null),
         new AssetSticker(null, e_2.flag_56, 1, null),
         new AssetSticker(null, e_2.flag_57, 1, null),
         new AssetSticker(null, e_2.flag_58, 1, null),
         new AssetSticker(null, e_2.flag_59, 1, null),
         new AssetSticker(null, e_2.flag_60, 1, null),
         new AssetSticker(null, e_2.flag_61, 1, null),
         new AssetSticker(null, e_2.flag_62, 1, null),
         new AssetSticker(null, e_2.flag_63, 1, null),
         new AssetSticker(null, e_2.flag_64, 1, null),
         new AssetSticker(null, e_2.flag_65, 1, null),
         new AssetSticker(null, e_2.flag_66, 1, null),
         new AssetSticker(null, e_2.flag_67, 1, null),
         new AssetSticker(null, e_2.flag_68, 1, null),
         new AssetSticker(null, e_2.flag_69, 1, null),
         new AssetSticker(null, e_2.flag_70, 1, null),
         new AssetSticker(null, e_2.flag_71, 1, null),
         new AssetSticker(null, e_2.flag_72, 1, null),
         new AssetSticker(null, e_2.flag_73, 1, null),
         new AssetSticker(null, e_2.flag_74, 1, null),
         new AssetSticker(null, e_2.flag_75, 1, null),
         new AssetSticker(null, e_2.flag_76, 1, null),
         new AssetSticker(null, e_2.flag_77, 1, null),
         new AssetSticker(null, e_2.flag_78, 1, null),
         new AssetSticker(null, e_2.flag_79, 1, null),
         new AssetSticker(null, e_2.flag_80, 1, null)
   });
   //////////////////////////////////////////////////////////////////////////
   //  Stickers
   //////////////////////////////////////////////////////////////////////////
   ///////////////////////////////////////////
   // FUN_MONSTER
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> FUN_MONSTER = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.monster_01, 1, null),
         new AssetSticker(null, e_2.monster_02, 1, null),
         new AssetSticker(null, e_2.monster_03, 1, null),
         new AssetSticker(null, e_2.monster_04, 1, null),
         new AssetSticker(null, e_2.monster_05, 1, null),
         new AssetSticker(null, e_2.monster_07, 1, null),
         new AssetSticker(null, e_2.monster_09, 1, null),
         new AssetSticker(null, e_2.monster_11, 1, null),
         new AssetSticker(null, e_2.monster_12, 1, null),
         new AssetSticker(null, e_2.monster_13, 1, null),
         new AssetSticker(null, e_2.monster_14, 1, null)
   });
   ///////////////////////////////////////////
   // LOVE_HEARTS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> LOVE_HEARTS = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.love_01, 1, null),
         new AssetSticker(null, e_2.love_02, 1, null),
         new AssetSticker(null, e_2.love_03, 1, null),
         new AssetSticker(null, e_2.love_04, 1, null),
         new AssetSticker(null, e_2.love_05, 1, null),
         new AssetSticker(null, e_2.love_06, 1, null),
         new AssetSticker(null, e_2.love_07, 1, null),
         new AssetSticker(null, e_2.love_08, 1, null),
         new AssetSticker(null, e_2.love_09, 1, null),
         new AssetSticker(null, e_2.love_10, 1, null),
         new AssetSticker(null, e_2.love_11, 1, null),
         new AssetSticker(null, e_2.love_13, 1, null),
         new AssetSticker(null, e_2.love_14, 1, null),
         new AssetSticker(null, e_2.love_16, 1, null),
         new AssetSticker(null, e_2.love_17, 1, null),
         new AssetSticker(null, e_2.love_18, 1, null),
         new AssetSticker(null, e_2.love_19, 1, null),
         new AssetSticker(null, e_2.love_20, 1, null),
         new AssetSticker(null, e_2.love_21, 1, null),
         new AssetSticker(null, e_2.love_22, 1, null),
         new AssetSticker(null, e_2.love_23, 1, null),
         new AssetSticker(null, e_2.love_24, 1, null),
         new AssetSticker(null, e_2.love_25, 1, null),
         new AssetSticker(null, e_2.love_26, 1, null),
         new AssetSticker(null, e_2.love_27, 1, null),
         new AssetSticker(null, e_2.love_28, 1, null),
         new AssetSticker(null, e_2.love_29, 1, null),
         new AssetSticker(null, e_2.love_30, 1, null),
         new AssetSticker(null, e_2.love_31, 1, null),
         new AssetSticker(null, e_2.love_32, 1, null),
         new AssetSticker(null, e_2.love_33, 1, null),
         new AssetSticker(null, e_2.love_34, 1, null),
         new AssetSticker(null, e_2.love_35, 1, null),
         new AssetSticker(null, e_2.love_36, 1, null),
         new AssetSticker(null, e_2.love_37, 1, null),
         new AssetSticker(null, e_2.love_38, 1, null),
         new AssetSticker(null, e_2.love_39, 1, null),
         new AssetSticker(null, e_2.love_40, 1, null),
         new AssetSticker(null, e_2.love_41, 1, null),
         new AssetSticker(null, e_2.love_42, 1, null),
         new AssetSticker(null, e_2.love_43, 1, null),
         new AssetSticker(null, e_2.love_44, 1, null),
         new AssetSticker(null, e_2.love_45, 1, null),
         new AssetSticker(null, e_2.love_46, 1, null),
         new AssetSticker(null, e_2.love_47, 1, null),
         new AssetSticker(null, e_2.love_48, 1, null),
         new AssetSticker(null, e_2.love_49, 1, null),
         new AssetSticker(null, e_2.love_53, 1, null),
         new AssetSticker(null, e_2.love_54, 1, null),
         new AssetSticker(null, e_2.love_55, 1, null),
         new AssetSticker(null, e_2.love_bird_01, 1, null),
         new AssetSticker(null, e_2.love_bird_02, 1, null),
         new AssetSticker(null, e_2.love_bird_03, 1, null),
         new AssetSticker(null, e_2.love_bird_04, 1, null),
         new AssetSticker(null, e_2.love_bird_05, 1, null),
         new AssetSticker(null, e_2.love_bird_06, 1, null),
         new AssetSticker(null, e_2.love_bird_07, 1, null),
         new AssetSticker(null, e_2.love_bird_08, 1, null)
   });
   ///////////////////////////////////////////
   // MISCELLANEOUS_UNICORNS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> MISCELLANEOUS_UNICORNS = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.unicorn_001, 1, null),
         new AssetSticker(null, e_2.unicorn_002, 1, null),
         new AssetSticker(null, e_2.unicorn_003, 1, null),
         new AssetSticker(null, e_2.unicorn_004, 1, null),
         new AssetSticker(null, e_2.unicorn_005, 1, null),
         new AssetSticker(null, e_2.unicorn_006, 1, null),
         new AssetSticker(null, e_2.unicorn_008, 1, null),
         new AssetSticker(null, e_2.unicorn_012, 1, null),
         new AssetSticker(null, e_2.unicorn_015, 1, null),
         new AssetSticker(null, e_2.unicorn_016, 1, null),
         new AssetSticker(null, e_2.unicorn_017, 1, null),
         new AssetSticker(null, e_2.unicorn_018, 1, null),
         new AssetSticker(null, e_2.unicorn_019, 1, null),
         new AssetSticker(null, e_2.unicorn_020, 1, null),
         new AssetSticker(null, e_2.unicorn_021, 1, null)
   });
   ///////////////////////////////////////////
   // RETRO_COMICS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> RETRO_COMICS = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.comic_01, 1, null),
         new AssetSticker(null, e_2.comic_02, 1, null),
         new AssetSticker(null, e_2.comic_03, 1, null),
         new AssetSticker(null, e_2.comic_04, 1, null),
         new AssetSticker(null, e_2.comic_05, 1, null),
         new AssetSticker(null, e_2.comic_06, 1, null),
         new AssetSticker(null, e_2.comic_07, 1, null),
         new AssetSticker(null, e_2.comic_08, 1, null),
         new AssetSticker(null, e_2.comic_09, 1, null),
         new AssetSticker(null, e_2.comic_10, 1, null),
         new AssetSticker(null, e_2.comic_11, 1, null),
         new AssetSticker(null, e_2.comic_12, 1, null),
         new AssetSticker(null, e_2.comic_13, 1, null),
         new AssetSticker(null, e_2.comic_14, 1, null),
         new AssetSticker(null, e_2.comic_15, 1, null),
         new AssetSticker(null, e_2.comic_16, 1, null),
         new AssetSticker(null, e_2.comic_17, 1, null),
         new AssetSticker(null, e_2.comic_18, 1, null),
         new AssetSticker(null, e_2.comic_19, 1, null),
         new AssetSticker(null, e_2.comic_20, 1, null),
         new AssetSticker(null, e_2.comic_21, 1, null),
         new AssetSticker(null, e_2.comic_22, 1, null),
         new AssetSticker(null, e_2.comic_23, 1, null),
         new AssetSticker(null, e_2.comic_24, 1, null),
         new AssetSticker(null, e_2.comic_25, 1, null),
         new AssetSticker(null, e_2.comic_26, 1, null),
         new AssetSticker(null, e_2.comic_27, 1, null),
         new AssetSticker(null, e_2.comic_28, 1, null)
   });
   ///////////////////////////////////////////
   // SNAP_ANIMALS_1
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_ANIMALS_1 = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.snap_007, 1, null),
         new AssetSticker(null, e_2.snap_008, 1, null),
         new AssetSticker(null, e_2.snap_009, 1, null),
         new AssetSticker(null, e_2.snap_010, 1, null),
         new AssetSticker(null, e_2.snap_011, 1, null),
         new AssetSticker(null, e_2.snap_012, 1, null),
         new AssetSticker(null, e_2.snap_013, 1, null),
         new AssetSticker(null, e_2.snap_057, 1, null),
         new AssetSticker(null, e_2.snap_058, 1, null),
         new AssetSticker(null, e_2.snap_059, 1, null),
         new AssetSticker(null, e_2.snap_063, 1, null),
         new AssetSticker(null, e_2.snap_064, 1, null),
         new AssetSticker(null, e_2.snap_065, 1, null),
         new AssetSticker(null, e_2.snap_069, 1, null),
         new AssetSticker(null, e_2.snap_125, 1, null),
         new AssetSticker(null, e_2.snap_127, 1, null),
         new AssetSticker(null, e_2.snap_128, 1, null),
         new AssetSticker(null, e_2.snap_132, 1, null),
         new AssetSticker(null, e_2.snap_133, 1, null),
         new AssetSticker(null, e_2.snap_134, 1, null),
         new AssetSticker(null, e_2.snap_bunny_ear_left, 1, null),
         new AssetSticker(null, e_2.snap_bunny_ear_right, 1, null),
         new AssetSticker(null, e_2.snap_bunny_nose, 1, null),
         new AssetSticker(null, e_2.snap_cat_ear_left_01, 1, null),
         new AssetSticker(null, e_2.snap_cat_ear_right_01, 1, null),
         new AssetSticker(null, e_2.snap_cat_nose_01, 1, null),
         new AssetSticker(null, e_2.snap_cat_ear_left, 1, null),
         new AssetSticker(null, e_2.snap_cat_ear_right, 1, null),
         new AssetSticker(null, e_2.snap_cat_muzzle, 1, null),
         new AssetSticker(null, e_2.snap_dalmatian_ear_left, 1, null),
         new AssetSticker(null, e_2.snap_dalmatian_ear_right, 1, null),
         new AssetSticker(null, e_2.snap_dalmatian_nose, 1, null),
         new AssetSticker(null, e_2.snap_dash_ear_left, 1, null),
         new AssetSticker(null, e_2.snap_dash_ear_right, 1, null),
         new AssetSticker(null, e_2.snap_dash_ose, 1, null),
         new AssetSticker(null, e_2.snap_dog_ear_left, 1, null),
         new AssetSticker(null, e_2.snap_dog_ear_right, 1, null),
         new AssetSticker(null, e_2.snap_dog_muzzle, 1, null),
         new AssetSticker(null, e_2.snap_dog_tongue, 1, null),
         new AssetSticker(null, e_2.snap_fox_tongue, 1, null),
         new AssetSticker(null, e_2.snap_yorkie_tongue, 1, null),
         new AssetSticker(null, e_2.snap_rainbow_0, 1, null),
         new AssetSticker(null, e_2.snap_rainbow_1, 1, null),
         new AssetSticker(null, e_2.snap_rainbow_2, 1, null),
         new AssetSticker(null, e_2.snap_rainbow_3, 1, null),
         new AssetSticker(null, e_2.snap_rainbow_4, 1, null),
         new AssetSticker(null, e_2.snap_rainbow_5, 1, null)
   });
   ///////////////////////////////////////////
   // SNAP_ANIMALS_2
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_ANIMALS_2 = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.snap_017, 1, null),
         new AssetSticker(null, e_2.snap_018, 1, null),
         new AssetSticker(null, e_2.snap_019, 1, null),
         new AssetSticker(null, e_2.snap_023, 1, null),
         new AssetSticker(null, e_2.snap_024, 1, null),
         new AssetSticker(null, e_2.snap_025, 1, null),
         new AssetSticker(null, e_2.snap_028, 1, null),
         new AssetSticker(null, e_2.snap_029, 1, null),
         new AssetSticker(null, e_2.snap_030, 1, null),
         new AssetSticker(null, e_2.snap_041, 1, null),
         new AssetSticker(null, e_2.snap_042, 1, null),
         new AssetSticker(null, e_2.snap_043, 1, null),
         new AssetSticker(null, e_2.snap_050, 1, null),
         new AssetSticker(null, e_2.snap_051, 1, null),
         new AssetSticker(null, e_2.snap_052, 1, null),
         new AssetSticker(null, e_2.snap_099, 1, null),
         new AssetSticker(null, e_2.snap_100, 1, null),
         new AssetSticker(null, e_2.snap_101, 1, null),
         new AssetSticker(null, e_2.snap_105, 1, null),
         new AssetSticker(null, e_2.snap_106, 1, null),
         new AssetSticker(null, e_2.snap_107, 1, null),
         new AssetSticker(null, e_2.snap_108, 1, null),
         new AssetSticker(null, e_2.snap_109, 1, null),
         new AssetSticker(null, e_2.snap_110, 1, null),
         new AssetSticker(null, e_2.snap_113, 1, null),
         new AssetSticker(null, e_2.snap_114, 1, null),
         new AssetSticker(null, e_2.snap_115, 1, null),
         new AssetSticker(null, e_2.snap_116, 1, null),
         new AssetSticker(null, e_2.snap_117, 1, null),
         new AssetSticker(null, e_2.snap_120, 1, null),
         new AssetSticker(null, e_2.snap_hera_ear_left, 1, null),
         new AssetSticker(null, e_2.snap_hera_ear_right, 1, null),
         new AssetSticker(null, e_2.snap_hera_nose, 1, null)
   });
   ///////////////////////////////////////////
   // SNAP_ANIMALS_3
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_ANIMALS_3 = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.cat_001, 1, null),
         new AssetSticker(null, e_2.cat_002, 1, null),
         new AssetSticker(null, e_2.cat_003, 1, null),
         new AssetSticker(null, e_2.cat_004, 1, null),
         new AssetSticker(null, e_2.cat_005, 1, null),
         new AssetSticker(null, e_2.cat_006, 1, null),
         new AssetSticker(null, e_2.cat_007, 1, null),
         new AssetSticker(null, e_2.cat_008, 1, null),
         new AssetSticker(null, e_2.cat_010, 1, null),
         new AssetSticker(null, e_2.cat_011, 1, null),
         new AssetSticker(null, e_2.cat_017, 1, null),
         new AssetSticker(null, e_2.cat_018, 1, null),
         new AssetSticker(null, e_2.cat_019, 1, null),
         new AssetSticker(null, e_2.snap_001, 1, null),
         new AssetSticker(null, e_2.snap_002, 1, null),
         new AssetSticker(null, e_2.snap_003, 1, null),
         new AssetSticker(null, e_2.snap_090, 1, null),
         new AssetSticker(null, e_2.snap_091, 1, null),
         new AssetSticker(null, e_2.snap_092, 1, null),
         new AssetSticker(null, e_2.snap_096, 1, null),
         new AssetSticker(null, e_2.snap_097, 1, null),
         new AssetSticker(null, e_2.snap_098, 1, null),
         new AssetSticker(null, e_2.snap_135, 1, null),
         new AssetSticker(null, e_2.snap_151, 1, null),
         new AssetSticker(null, e_2.snap_152, 1, null),
         new AssetSticker(null, e_2.snap_dog_ear_left6, 1, null),
         new AssetSticker(null, e_2.snap_dog_ear_right6, 1, null),
         new AssetSticker(null, e_2.snap_dog_muzzle6, 1, null)
   });
   ///////////////////////////////////////////
   // SNAP_CROWNS
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_CROWNS = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.snap_emerald_tiara, 1, null),
         new AssetSticker(null, e_2.snap_flower_002, 1, null),
         new AssetSticker(null, e_2.snap_flower_003, 1, null),
         new AssetSticker(null, e_2.snap_flower_004, 1, null),
         new AssetSticker(null, e_2.snap_flower_005, 1, null),
         new AssetSticker(null, e_2.snap_flower_006, 1, null),
         new AssetSticker(null, e_2.snap_flower_007, 1, null),
         new AssetSticker(null, e_2.snap_flower_008, 1, null),
         new AssetSticker(null, e_2.snap_flower_009, 1, null),
         new AssetSticker(null, e_2.snap_flower_010, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_0, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_1, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_2, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_4, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_5, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_6, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_7, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_8, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_9, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_10, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_11, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_18, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_19, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_20, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_21, 1, null),
         new AssetSticker(null, e_2.snap_flower_crown_22, 1, null),
         new AssetSticker(null, e_2.snap_flower_tiara, 1, null),
         new AssetSticker(null, e_2.snap_tiara_0, 1, null),
         new AssetSticker(null, e_2.snap_tiara_2, 1, null)
   });
   ///////////////////////////////////////////
   // SNAP_EYES
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_EYES = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.careyes_001, 1, null),
         new AssetSticker(null, e_2.careyes_002, 1, null),
         new AssetSticker(null, e_2.careyes_003, 1, null),
         new AssetSticker(null, e_2.careyes_006, 1, null),
         new AssetSticker(null, e_2.careyes_008, 1, null),
         new AssetSticker(null, e_2.careyes_013, 1, null),
         new AssetSticker(null, e_2.careyes_015, 1, null),
         new AssetSticker(null, e_2.careyes_019, 1, null),
         new AssetSticker(null, e_2.careyes_021, 1, null),
         new AssetSticker(null, e_2.snap_084, 1, null),
         new AssetSticker(null, e_2.snap_086, 1, null),
         new AssetSticker(null, e_2.snap_118, 1, null),
         new AssetSticker(null, e_2.snap_119, 1, null),
         new AssetSticker(null, e_2.snap_eye_left, 1, null),
         new AssetSticker(null, e_2.snap_eye_right, 1, null),
         new AssetSticker(null, e_2.snap_tears_1_left, 1, null),
         new AssetSticker(null, e_2.snap_tears_1_right, 1, null),
         new AssetSticker(null, e_2.snap_tears_2_left, 1, null),
         new AssetSticker(null, e_2.snap_tears_2_right, 1, null)
   });
   ///////////////////////////////////////////
   // SNAP_ACCESSORIES
   ///////////////////////////////////////////

   public static final ArrayList<AssetSticker> SNAP_ACCESSORIES = h_2.a(new AssetSticker[]{
         new AssetSticker(null, e_2.snap_031, 1, null),
         new AssetSticker(null, e_2.snap_032, 1, null),
         new AssetSticker(null, e_2.snap_033, 1, null),
         new AssetSticker(null, e_2.snap_034, 1, null),
         new AssetSticker(null, e_2.snap_035, 1, null),
         new AssetSticker(null, e_2.snap_036, 1, null),
         new AssetSticker(null, e_2.snap_037, 1, null),
         new AssetSticker(null, e_2.snap_038, 1, null),
         new AssetSticker(null, e_2.snap_039, 1, null),
         new AssetSticker(null, e_2.snap_040, 1, null),
         new AssetSticker(null, e_2.snap_055, 1, null),
         new AssetSticker(null, e_2.snap_056, 1, null),
         new AssetSticker(null, e_2.snap_071, 1, null),
         new AssetSticker(null, e_2.snap_072, 1, null),
         new AssetSticker(null, e_2.snap_073, 1, null),
         new AssetSticker(null, e_2.snap_075, 1, null),
         new AssetSticker(null, e_2.snap_076, 1, null),
         new AssetSticker(null, e_2.snap_077, 1, null),
         new AssetSticker(null, e_2.snap_078, 1, null),
         new AssetSticker(null, e_2.snap_079, 1, null),
         new AssetSticker(null, e_2.snap_080, 1, null),
         new AssetSticker(null, e_2.snap_081, 1, null),
         new AssetSticker(null, e_2.snap_083, 1, null)
   });
   //////////////////////////////////////////////////////////////////////////
   //  Collections
   //////////////////////////////////////////////////////////////////////////
   ////////////////////////////////////////////////
   //  Emojis
   ///////////////////////////////////////////////
   public static final HashMap<Integer, AssetStickerCollection> COLLECTIONS_MAP = u.a(
         f_2.a(Integer.valueOf(COLLECTION_ID_EMOJI_FACE), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_FACE,
               EMOJI_FACE,
               null,
               j.a.b.h_2.collection_name_emoji_smiley,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_EMOJI_ANIMALS_NATURE), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_ANIMALS_NATURE,
               EMOJI_ANIMALS_NATURE,
               null,
               j.a.b.h_2.collection_name_emoji_animals,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_EMOJI_FOOD_DRINK), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_FOOD_DRINK,
               EMOJI_FOOD_DRINK,
               null,
               j.a.b.h_2.collection_name_emoji_food,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_EMOJI_ACTIVITY), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_ACTIVITY,
               EMOJI_ACTIVITY,
               null,
               j.a.b.h_2.collection_name_emoji_activity,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_EMOJI_TRAVEL_PLACES), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_TRAVEL_PLACES,
               EMOJI_TRAVEL_PLACES,
               null,
               j.a.b.h_2.collection_name_emoji_travel,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_EMOJI_OBJECTS), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_OBJECTS,
               EMOJI_OBJECTS,
               null,
               j.a.b.h_2.collection_name_emoji_objects,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_EMOJI_SYMBOLS), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_SYMBOLS,
               EMOJI_SYMBOLS,
               null,
               j.a.b.h_2.collection_name_emoji_symbols,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_EMOJI_FLAG), new AssetStickerCollection(
               COLLECTION_ID_EMOJI_FLAG,
               EMOJI_FLAG,
               null,
               j.a.b.h_2.collection_name_emoji_flags,
               false, 20, null
         )),
         ////////////////////////////////////////////////
         //  Stickers
         ///////////////////////////////////////////////
         f_2.a(Integer.valueOf(COLLECTION_ID_FUN_MONSTER), new AssetStickerCollection(
               COLLECTION_ID_FUN_MONSTER,
               FUN_MONSTER,
               null,
               j.a.b.h_2.collection_name_fun_monsters,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_LOVE_HEARTS), new AssetStickerCollection(
               COLLECTION_ID_LOVE_HEARTS,
               LOVE_HEARTS,
               null,
               j.a.b.h_2.collection_name_love_hearts,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_MISCELLANEOUS_UNICORNS), new AssetStickerCollection(
               COLLECTION_ID_MISCELLANEOUS_UNICORNS,
               MISCELLANEOUS_UNICORNS,
               null,
               j.a.b.h_2.collection_name_miscellaneous_unicorn,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_RETRO_COMICS), new AssetStickerCollection(
               COLLECTION_ID_RETRO_COMICS,
               RETRO_COMICS,
               null,
               j.a.b.h_2.collection_name_retro_comics,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_SNAP_ANIMALS_1), new AssetStickerCollection(
               COLLECTION_ID_SNAP_ANIMALS_1,
               SNAP_ANIMALS_1,
               null,
               j.a.b.h_2.collection_name_snap_animals_1,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_SNAP_ANIMALS_2), new AssetStickerCollection(
               COLLECTION_ID_SNAP_ANIMALS_2,
               SNAP_ANIMALS_2,
               null,
               j.a.b.h_2.collection_name_snap_animals_2,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_SNAP_ANIMALS_3), new AssetStickerCollection(
               COLLECTION_ID_SNAP_ANIMALS_3,
               SNAP_ANIMALS_3,
               null,
               j.a.b.h_2.collection_name_snap_animals_3,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_SNAP_CROWNS), new AssetStickerCollection(
               COLLECTION_ID_SNAP_CROWNS,
               SNAP_CROWNS,
               null,
               j.a.b.h_2.collection_name_snap_crowns,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_SNAP_EYES), new AssetStickerCollection(
               COLLECTION_ID_SNAP_EYES,
               SNAP_EYES,
               null,
               j.a.b.h_2.collection_name_snap_eyes,
               false, 20, null
         )),
         f_2.a(Integer.valueOf(COLLECTION_ID_SNAP_ACCESSORIES), new AssetStickerCollection(
               COLLECTION_ID_SNAP_ACCESSORIES,
               SNAP_ACCESSORIES,
               null,
               j.a.b.h_2.collection_name_snap_accessories,
               false, 20, null
         ))
   );

   /**
    * Observable of the sticker collection with the given id.
    */
   public final n_2<b_2<StickerCollection>> getStickerCollection(int collectionId) {
      // The id is passed to the callback as given. Nothing here checks it against COLLECTIONS_MAP,
      // so ids with no entry, such as 16 or 0, still reach the callback. Each call builds a new
      // callback object holding its own copy of the int.
      return n_2.a(new AssetCollectionDataSource$getStickerCollection$1(collectionId));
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
         return AssetCollectionDataSource.COLLECTION_ID_ACCESSORY;
      }

      /**
       * Returns 16 unless the field was reassigned. No entry in COLLECTIONS_MAP uses 16.
       */
      public final int getCOLLECTION_ID_BEARD() {
         return AssetCollectionDataSource.COLLECTION_ID_BEARD;
      }

      /**
       * Returns 14 unless the field was reassigned. COLLECTION_ID_SNAP_ANIMALS_2 is also 14.
       */
      public final int getCOLLECTION_ID_CANDY() {
         return AssetCollectionDataSource.COLLECTION_ID_CANDY;
      }

      /**
       * Returns 11 unless the field was reassigned. COLLECTION_ID_MISCELLANEOUS_UNICORNS is also
       * 11.
       */
      public final int getCOLLECTION_ID_CAT() {
         return AssetCollectionDataSource.COLLECTION_ID_CAT;
      }

      /**
       * Returns 15 unless the field was reassigned. COLLECTION_ID_SNAP_ANIMALS_3 is also 15.
       */
      public final int getCOLLECTION_ID_COMIC() {
         return AssetCollectionDataSource.COLLECTION_ID_COMIC;
      }

      /**
       * Returns the key of EMOJI_ACTIVITY in COLLECTIONS_MAP, 4, for as long as the field keeps
       * its initial value.
       */
      public final int getCOLLECTION_ID_EMOJI_ACTIVITY() {
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_ACTIVITY;
      }

      /**
       * Returns 2, which COLLECTION_ID_FLAG shares.
       */
      public final int getCOLLECTION_ID_EMOJI_ANIMALS_NATURE() {
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_ANIMALS_NATURE;
      }

      /**
       * Returns 1, the lowest id, used only by EMOJI_FACE.
       */
      public final int getCOLLECTION_ID_EMOJI_FACE() {
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_FACE;
      }

      /**
       * Returns 8, which COLLECTION_ID_SNAP shares.
       */
      public final int getCOLLECTION_ID_EMOJI_FLAG() {
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_FLAG;
      }

      /**
       * Returns 3, which COLLECTION_ID_GLASSES shares.
       */
      public final int getCOLLECTION_ID_EMOJI_FOOD_DRINK() {
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_FOOD_DRINK;
      }

      /**
       * Returns 6, which COLLECTION_ID_LOVE_BIRD shares.
       */
      public final int getCOLLECTION_ID_EMOJI_OBJECTS() {
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_OBJECTS;
      }

      /**
       * Returns 7, which COLLECTION_ID_MONSTER shares.
       */
      public final int getCOLLECTION_ID_EMOJI_SYMBOLS() {
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_SYMBOLS;
      }

      /**
       * Returns 5, which COLLECTION_ID_LOVE shares.
       */
      public final int getCOLLECTION_ID_EMOJI_TRAVEL_PLACES() {
         return AssetCollectionDataSource.COLLECTION_ID_EMOJI_TRAVEL_PLACES;
      }

      /**
       * Returns 2 unless the field was reassigned. In COLLECTIONS_MAP, 2 keys
       * EMOJI_ANIMALS_NATURE.
       */
      public final int getCOLLECTION_ID_FLAG() {
         return AssetCollectionDataSource.COLLECTION_ID_FLAG;
      }

      /**
       * Returns 9 unless the field was reassigned. In COLLECTIONS_MAP, 9 keys FUN_MONSTER.
       */
      public final int getCOLLECTION_ID_FLOWER() {
         return AssetCollectionDataSource.COLLECTION_ID_FLOWER;
      }

      /**
       * Returns 9, the first sticker id after the eight emoji ids.
       */
      public final int getCOLLECTION_ID_FUN_MONSTER() {
         return AssetCollectionDataSource.COLLECTION_ID_FUN_MONSTER;
      }

      /**
       * Returns 3 unless the field was reassigned. In COLLECTIONS_MAP, 3 keys EMOJI_FOOD_DRINK.
       */
      public final int getCOLLECTION_ID_GLASSES() {
         return AssetCollectionDataSource.COLLECTION_ID_GLASSES;
      }

      /**
       * Returns 4 unless the field was reassigned. In COLLECTIONS_MAP, 4 keys EMOJI_ACTIVITY.
       */
      public final int getCOLLECTION_ID_HAT() {
         return AssetCollectionDataSource.COLLECTION_ID_HAT;
      }

      /**
       * Returns 5 unless the field was reassigned. In COLLECTIONS_MAP, 5 keys EMOJI_TRAVEL_PLACES.
       */
      public final int getCOLLECTION_ID_LOVE() {
         return AssetCollectionDataSource.COLLECTION_ID_LOVE;
      }

      /**
       * Returns 6 unless the field was reassigned. In COLLECTIONS_MAP, 6 keys EMOJI_OBJECTS.
       */
      public final int getCOLLECTION_ID_LOVE_BIRD() {
         return AssetCollectionDataSource.COLLECTION_ID_LOVE_BIRD;
      }

      /**
       * Returns 10, which COLLECTION_ID_SNAP_2 shares.
       */
      public final int getCOLLECTION_ID_LOVE_HEARTS() {
         return AssetCollectionDataSource.COLLECTION_ID_LOVE_HEARTS;
      }

      /**
       * Returns 11, which COLLECTION_ID_CAT shares.
       */
      public final int getCOLLECTION_ID_MISCELLANEOUS_UNICORNS() {
         return AssetCollectionDataSource.COLLECTION_ID_MISCELLANEOUS_UNICORNS;
      }

      /**
       * Returns 7 unless the field was reassigned. In COLLECTIONS_MAP, 7 keys EMOJI_SYMBOLS.
       */
      public final int getCOLLECTION_ID_MONSTER() {
         return AssetCollectionDataSource.COLLECTION_ID_MONSTER;
      }

      /**
       * Returns 13 unless the field was reassigned. In COLLECTIONS_MAP, 13 keys SNAP_ANIMALS_1.
       */
      public final int getCOLLECTION_ID_NEW() {
         return AssetCollectionDataSource.COLLECTION_ID_NEW;
      }

      /**
       * Returns 12 unless the field was reassigned. In COLLECTIONS_MAP, 12 keys RETRO_COMICS.
       */
      public final int getCOLLECTION_ID_RAINBOW() {
         return AssetCollectionDataSource.COLLECTION_ID_RAINBOW;
      }

      /**
       * Returns 12, which COLLECTION_ID_RAINBOW shares.
       */
      public final int getCOLLECTION_ID_RETRO_COMICS() {
         return AssetCollectionDataSource.COLLECTION_ID_RETRO_COMICS;
      }

      /**
       * Returns 8 unless the field was reassigned. In COLLECTIONS_MAP, 8 keys EMOJI_FLAG.
       */
      public final int getCOLLECTION_ID_SNAP() {
         return AssetCollectionDataSource.COLLECTION_ID_SNAP;
      }

      /**
       * Returns 10 unless the field was reassigned. In COLLECTIONS_MAP, 10 keys LOVE_HEARTS.
       */
      public final int getCOLLECTION_ID_SNAP_2() {
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_2;
      }

      /**
       * Returns 19, the highest id in COLLECTIONS_MAP and the only sticker id that no other field
       * shares.
       */
      public final int getCOLLECTION_ID_SNAP_ACCESSORIES() {
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_ACCESSORIES;
      }

      /**
       * Returns 13, which COLLECTION_ID_NEW shares.
       */
      public final int getCOLLECTION_ID_SNAP_ANIMALS_1() {
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_ANIMALS_1;
      }

      /**
       * Returns 14, which COLLECTION_ID_CANDY shares.
       */
      public final int getCOLLECTION_ID_SNAP_ANIMALS_2() {
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_ANIMALS_2;
      }

      /**
       * Returns 15, which COLLECTION_ID_COMIC shares.
       */
      public final int getCOLLECTION_ID_SNAP_ANIMALS_3() {
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_ANIMALS_3;
      }

      /**
       * Returns 17, which COLLECTION_ID_WIG shares. 16 is skipped before it.
       */
      public final int getCOLLECTION_ID_SNAP_CROWNS() {
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_CROWNS;
      }

      /**
       * Returns 18, which COLLECTION_ID_ACCESSORY shares.
       */
      public final int getCOLLECTION_ID_SNAP_EYES() {
         return AssetCollectionDataSource.COLLECTION_ID_SNAP_EYES;
      }

      /**
       * Returns 17 unless the field was reassigned. In COLLECTIONS_MAP, 17 keys SNAP_CROWNS.
       */
      public final int getCOLLECTION_ID_WIG() {
         return AssetCollectionDataSource.COLLECTION_ID_WIG;
      }
   }
}
