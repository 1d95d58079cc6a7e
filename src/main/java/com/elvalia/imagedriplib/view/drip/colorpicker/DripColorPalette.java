/*
 * Builds a fixed list of 122 DripColor entries once, when the class initializes, and hands it out
 * through getColors on the singleton instance. The static block calls createColors, which
 * constructs each entry from an id string, a list of hex color strings, an int and, for two
 * entries, an explicit DripColorType, then packs them into one ArrayList in the order written. The
 * first 30 entries carry two or three different hex strings and pass 45; the other 92 repeat one
 * hex string twice and pass 0. DripColorItemProvider reads this same list to make one picker item
 * per entry.
 */
package com.elvalia.imagedriplib.view.drip.colorpicker;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/**
 * Holds no instance data; getColors reads the static list, so every instance, including the public
 * one, returns the same object.
 */
public final class DripColorPalette {
    /**
     * Created before colors is assigned because static initializers run in source order; the
     * constructor does nothing with colors, so that order causes no null read, and by the time
     * outside code can call getColors the static block has already filled the list.
     */
    public static final DripColorPalette instance=new DripColorPalette();
    /**
     * Set exactly once, in the static block at the end of the class. final fixes the reference,
     * not the contents: the ArrayList itself stays open to add, remove and set.
     */
    public static final ArrayList<DripColor> colors;

    /**
     * Returns the shared list itself, not a copy, so a change made by any caller is seen by every
     * later call, including each getColorItems in DripColorItemProvider, for as long as the class
     * stays loaded.
     */
    public final ArrayList<DripColor> getColors() {
        return colors;
    }

    // Entries passing null with mask 8 use DripColor's default color type.
    private static ArrayList<DripColor> createColors() {
        // First entry, index 0 in the result, and one of only two that use the four-argument
        // constructor, here to set DripColorType.START. Entries cl_93 to cl_122 fill indexes 0 to
        // 29, so for them the index is the id number minus 93: cl_93 is 0, cl_100 is 7.
        DripColor dripColor = new DripColor("cl_93", CollectionsKt.arrayListOf(new String[]{"#FFAFBD", "#FFC3A0"}), 45, DripColorType.START);
        // The mask 8 is binary 1000, so only bit 3 is set, which picks the fourth parameter, the
        // type, for its default; the id, the color list and the int are used as passed. The
        // trailing null fills the marker argument that Kotlin's default-arguments constructor
        // takes. A mask with other bits set would replace those arguments with their defaults and
        // ignore the values written here.
        DripColor dripColor2 = new DripColor("cl_94", CollectionsKt.arrayListOf(new String[]{"#2193B0", "#6DD5ED"}), 45, null, 8, null);
        DripColor dripColor3 = new DripColor("cl_95", CollectionsKt.arrayListOf(new String[]{"#CC2B5E", "#753A88"}), 45, null, 8, null);
        DripColor dripColor4 = new DripColor("cl_96", CollectionsKt.arrayListOf(new String[]{"#EE9CA7", "#FFDDE1"}), 45, null, 8, null);
        DripColor dripColor5 = new DripColor("cl_97", CollectionsKt.arrayListOf(new String[]{"#42275A", "#734B6D"}), 45, null, 8, null);
        DripColor dripColor6 = new DripColor("cl_98", CollectionsKt.arrayListOf(new String[]{"#BDC3C7", "#2C3E50"}), 45, null, 8, null);
        DripColor dripColor7 = new DripColor("cl_99", CollectionsKt.arrayListOf(new String[]{"#DE6262", "#FFB88C"}), 45, null, 8, null);
        DripColor dripColor8 = new DripColor("cl_100", CollectionsKt.arrayListOf(new String[]{"#EB3349", "#F45C43"}), 45, null, 8, null);
        DripColor dripColor9 = new DripColor("cl_101", CollectionsKt.arrayListOf(new String[]{"#DD5E89", "#F7BB97"}), 45, null, 8, null);
        DripColor dripColor10 = new DripColor("cl_102", CollectionsKt.arrayListOf(new String[]{"#56AB2F", "#A8E063"}), 45, null, 8, null);
        DripColor dripColor11 = new DripColor("cl_103", CollectionsKt.arrayListOf(new String[]{"#614385", "#516395"}), 45, null, 8, null);
        DripColor dripColor12 = new DripColor("cl_104", CollectionsKt.arrayListOf(new String[]{"#EECDA3", "#EF629F"}), 45, null, 8, null);
        DripColor dripColor13 = new DripColor("cl_105", CollectionsKt.arrayListOf(new String[]{"#02AAB0", "#00CDAC"}), 45, null, 8, null);
        // Each hex string in all 122 entries has the form '#' plus six hex digits, two for each of
        // the red, green and blue channels.
        DripColor dripColor14 = new DripColor("cl_106", CollectionsKt.arrayListOf(new String[]{"#000428", "#004E92"}), 45, null, 8, null);
        DripColor dripColor15 = new DripColor("cl_107", CollectionsKt.arrayListOf(new String[]{"#DDD6F3", "#FAACA8"}), 45, null, 8, null);
        DripColor dripColor16 = new DripColor("cl_108", CollectionsKt.arrayListOf(new String[]{"#7B4397", "#DC2430"}), 45, null, 8, null);
        DripColor dripColor17 = new DripColor("cl_109", CollectionsKt.arrayListOf(new String[]{"#43CEA2", "#185A9D"}), 45, null, 8, null);
        DripColor dripColor18 = new DripColor("cl_110", CollectionsKt.arrayListOf(new String[]{"#BA5370", "#F4E2D8"}), 45, null, 8, null);
        DripColor dripColor19 = new DripColor("cl_111", CollectionsKt.arrayListOf(new String[]{"#FF512F", "#DD2476"}), 45, null, 8, null);
        DripColor dripColor20 = new DripColor("cl_112", CollectionsKt.arrayListOf(new String[]{"#4568DC", "#B06AB3"}), 45, null, 8, null);
        DripColor dripColor21 = new DripColor("cl_113", CollectionsKt.arrayListOf(new String[]{"#EC6F66", "#F3A183"}), 45, null, 8, null);
        DripColor dripColor22 = new DripColor("cl_114", CollectionsKt.arrayListOf(new String[]{"#FFD89B", "#19547B"}), 45, null, 8, null);
        // cl_115, at index 22, is the only entry with three strings, so list length varies between
        // entries: 2 everywhere else, 3 here. Code that reads a DripColor's list cannot count on
        // exactly two.
        DripColor dripColor23 = new DripColor("cl_115", CollectionsKt.arrayListOf(new String[]{"#3A1C71", "#D76D77", "#FFAF7B"}), 45, null, 8, null);
        DripColor dripColor24 = new DripColor("cl_116", CollectionsKt.arrayListOf(new String[]{"#FF5F6D", "#FFC371"}), 45, null, 8, null);
        DripColor dripColor25 = new DripColor("cl_117", CollectionsKt.arrayListOf(new String[]{"#36D1DC", "#5B86E5"}), 45, null, 8, null);
        DripColor dripColor26 = new DripColor("cl_118", CollectionsKt.arrayListOf(new String[]{"#C33764", "#1D2671"}), 45, null, 8, null);
        DripColor dripColor27 = new DripColor("cl_119", CollectionsKt.arrayListOf(new String[]{"#141E30", "#243B55"}), 45, null, 8, null);
        DripColor dripColor28 = new DripColor("cl_120", CollectionsKt.arrayListOf(new String[]{"#ED4264", "#FFEDBC"}), 45, null, 8, null);
        DripColor dripColor29 = new DripColor("cl_121", CollectionsKt.arrayListOf(new String[]{"#FF9966", "#FF5E62"}), 45, null, 8, null);
        // cl_122, index 29, is the last entry with distinct strings and 45; every entry after it
        // passes 0 and repeats a single string.
        DripColor dripColor30 = new DripColor("cl_122", CollectionsKt.arrayListOf(new String[]{"#AA076B", "#61045F"}), 45, null, 8, null);
        // Begins the cl_1 to cl_92 run at indexes 30 to 121, where the index is the id number plus
        // 29: cl_1 is 30, cl_92 is 121. Each of these lists holds the same hex string twice, so
        // every entry in the palette still carries at least two strings.
        DripColor dripColor31 = new DripColor("cl_1", CollectionsKt.arrayListOf(new String[]{"#FFC0CB", "#FFC0CB"}), 0, null, 8, null);
        DripColor dripColor32 = new DripColor("cl_2", CollectionsKt.arrayListOf(new String[]{"#FF69B4", "#FF69B4"}), 0, null, 8, null);
        DripColor dripColor33 = new DripColor("cl_3", CollectionsKt.arrayListOf(new String[]{"#FF1493", "#FF1493"}), 0, null, 8, null);
        DripColor dripColor34 = new DripColor("cl_4", CollectionsKt.arrayListOf(new String[]{"#DB7093", "#DB7093"}), 0, null, 8, null);
        DripColor dripColor35 = new DripColor("cl_5", CollectionsKt.arrayListOf(new String[]{"#C71585", "#C71585"}), 0, null, 8, null);
        DripColor dripColor36 = new DripColor("cl_6", CollectionsKt.arrayListOf(new String[]{"#E6E6FA", "#E6E6FA"}), 0, null, 8, null);
        DripColor dripColor37 = new DripColor("cl_7", CollectionsKt.arrayListOf(new String[]{"#DDA0DD", "#DDA0DD"}), 0, null, 8, null);
        DripColor dripColor38 = new DripColor("cl_8", CollectionsKt.arrayListOf(new String[]{"#FF00FF", "#FF00FF"}), 0, null, 8, null);
        // cl_9, index 38 (9 + 29). The two id ranges, 93 to 122 above and 1 to 92 here, do not
        // overlap, so all 122 ids are distinct; a new id outside 1 to 122 keeps them distinct.
        DripColor dripColor39 = new DripColor("cl_9", CollectionsKt.arrayListOf(new String[]{"#9932CC", "#9932CC"}), 0, null, 8, null);
        DripColor dripColor40 = new DripColor("cl_10", CollectionsKt.arrayListOf(new String[]{"#8A2BE2", "#8A2BE2"}), 0, null, 8, null);
        DripColor dripColor41 = new DripColor("cl_11", CollectionsKt.arrayListOf(new String[]{"#8B008B", "#8B008B"}), 0, null, 8, null);
        DripColor dripColor42 = new DripColor("cl_12", CollectionsKt.arrayListOf(new String[]{"#7B68EE", "#7B68EE"}), 0, null, 8, null);
        DripColor dripColor43 = new DripColor("cl_13", CollectionsKt.arrayListOf(new String[]{"#6A5ACD", "#6A5ACD"}), 0, null, 8, null);
        DripColor dripColor44 = new DripColor("cl_14", CollectionsKt.arrayListOf(new String[]{"#483D8B", "#483D8B"}), 0, null, 8, null);
        DripColor dripColor45 = new DripColor("cl_15", CollectionsKt.arrayListOf(new String[]{"#4B0082", "#4B0082"}), 0, null, 8, null);
        DripColor dripColor46 = new DripColor("cl_16", CollectionsKt.arrayListOf(new String[]{"#FFA07A", "#FFA07A"}), 0, null, 8, null);
        DripColor dripColor47 = new DripColor("cl_17", CollectionsKt.arrayListOf(new String[]{"#FA8072", "#FA8072"}), 0, null, 8, null);
        DripColor dripColor48 = new DripColor("cl_18", CollectionsKt.arrayListOf(new String[]{"#CD5C5C", "#CD5C5C"}), 0, null, 8, null);
        DripColor dripColor49 = new DripColor("cl_19", CollectionsKt.arrayListOf(new String[]{"#DC143C", "#DC143C"}), 0, null, 8, null);
        DripColor dripColor50 = new DripColor("cl_20", CollectionsKt.arrayListOf(new String[]{"#FF0000", "#FF0000"}), 0, null, 8, null);
        DripColor dripColor51 = new DripColor("cl_21", CollectionsKt.arrayListOf(new String[]{"#B22222", "#B22222"}), 0, null, 8, null);
        DripColor dripColor52 = new DripColor("cl_22", CollectionsKt.arrayListOf(new String[]{"#8B0000", "#8B0000"}), 0, null, 8, null);
        DripColor dripColor53 = new DripColor("cl_23", CollectionsKt.arrayListOf(new String[]{"#FFA500", "#FFA500"}), 0, null, 8, null);
        DripColor dripColor54 = new DripColor("cl_24", CollectionsKt.arrayListOf(new String[]{"#FF8C00", "#FF8C00"}), 0, null, 8, null);
        DripColor dripColor55 = new DripColor("cl_25", CollectionsKt.arrayListOf(new String[]{"#FF7F50", "#FF7F50"}), 0, null, 8, null);
        DripColor dripColor56 = new DripColor("cl_26", CollectionsKt.arrayListOf(new String[]{"#FF6347", "#FF6347"}), 0, null, 8, null);
        DripColor dripColor57 = new DripColor("cl_27", CollectionsKt.arrayListOf(new String[]{"#FF4500", "#FF4500"}), 0, null, 8, null);
        DripColor dripColor58 = new DripColor("cl_28", CollectionsKt.arrayListOf(new String[]{"#FFD700", "#FFD700"}), 0, null, 8, null);
        // cl_29, index 58 (29 + 29); from cl_1 onward every entry adds exactly one position, with
        // no gaps in either the ids or the indexes.
        DripColor dripColor59 = new DripColor("cl_29", CollectionsKt.arrayListOf(new String[]{"#FFFF00", "#FFFF00"}), 0, null, 8, null);
        DripColor dripColor60 = new DripColor("cl_30", CollectionsKt.arrayListOf(new String[]{"#FFFFE0", "#FFFFE0"}), 0, null, 8, null);
        DripColor dripColor61 = new DripColor("cl_31", CollectionsKt.arrayListOf(new String[]{"#FFFACD", "#FFFACD"}), 0, null, 8, null);
        DripColor dripColor62 = new DripColor("cl_32", CollectionsKt.arrayListOf(new String[]{"#FFEFD5", "#FFEFD5"}), 0, null, 8, null);
        DripColor dripColor63 = new DripColor("cl_33", CollectionsKt.arrayListOf(new String[]{"#FFDAB9", "#FFDAB9"}), 0, null, 8, null);
        DripColor dripColor64 = new DripColor("cl_34", CollectionsKt.arrayListOf(new String[]{"#EEE8AA", "#EEE8AA"}), 0, null, 8, null);
        DripColor dripColor65 = new DripColor("cl_35", CollectionsKt.arrayListOf(new String[]{"#BDB76B", "#BDB76B"}), 0, null, 8, null);
        DripColor dripColor66 = new DripColor("cl_36", CollectionsKt.arrayListOf(new String[]{"#ADFF2F", "#ADFF2F"}), 0, null, 8, null);
        DripColor dripColor67 = new DripColor("cl_37", CollectionsKt.arrayListOf(new String[]{"#7FFF00", "#7FFF00"}), 0, null, 8, null);
        DripColor dripColor68 = new DripColor("cl_38", CollectionsKt.arrayListOf(new String[]{"#00FF00", "#00FF00"}), 0, null, 8, null);
        DripColor dripColor69 = new DripColor("cl_39", CollectionsKt.arrayListOf(new String[]{"#32CD32", "#32CD32"}), 0, null, 8, null);
        DripColor dripColor70 = new DripColor("cl_40", CollectionsKt.arrayListOf(new String[]{"#98FB98", "#98FB98"}), 0, null, 8, null);
        DripColor dripColor71 = new DripColor("cl_41", CollectionsKt.arrayListOf(new String[]{"#00FA9A", "#00FA9A"}), 0, null, 8, null);
        DripColor dripColor72 = new DripColor("cl_42", CollectionsKt.arrayListOf(new String[]{"#00FF7F", "#00FF7F"}), 0, null, 8, null);
        DripColor dripColor73 = new DripColor("cl_43", CollectionsKt.arrayListOf(new String[]{"#3CB371", "#3CB371"}), 0, null, 8, null);
        DripColor dripColor74 = new DripColor("cl_44", CollectionsKt.arrayListOf(new String[]{"#2E8B57", "#2E8B57"}), 0, null, 8, null);
        // Position and id number differ: index 45 holds cl_16, while cl_45 is here at index 74, so
        // a lookup by position and a lookup by id return different entries.
        DripColor dripColor75 = new DripColor("cl_45", CollectionsKt.arrayListOf(new String[]{"#228B22", "#228B22"}), 0, null, 8, null);
        DripColor dripColor76 = new DripColor("cl_46", CollectionsKt.arrayListOf(new String[]{"#006400", "#006400"}), 0, null, 8, null);
        DripColor dripColor77 = new DripColor("cl_47", CollectionsKt.arrayListOf(new String[]{"#9ACD32", "#9ACD32"}), 0, null, 8, null);
        DripColor dripColor78 = new DripColor("cl_48", CollectionsKt.arrayListOf(new String[]{"#6B8E23", "#6B8E23"}), 0, null, 8, null);
        DripColor dripColor79 = new DripColor("cl_49", CollectionsKt.arrayListOf(new String[]{"#556B2F", "#556B2F"}), 0, null, 8, null);
        DripColor dripColor80 = new DripColor("cl_50", CollectionsKt.arrayListOf(new String[]{"#66CDAA", "#66CDAA"}), 0, null, 8, null);
        DripColor dripColor81 = new DripColor("cl_51", CollectionsKt.arrayListOf(new String[]{"#008B8B", "#008B8B"}), 0, null, 8, null);
        DripColor dripColor82 = new DripColor("cl_52", CollectionsKt.arrayListOf(new String[]{"#008080", "#008080"}), 0, null, 8, null);
        DripColor dripColor83 = new DripColor("cl_53", CollectionsKt.arrayListOf(new String[]{"#00FFFF", "#00FFFF"}), 0, null, 8, null);
        DripColor dripColor84 = new DripColor("cl_54", CollectionsKt.arrayListOf(new String[]{"#E0FFFF", "#E0FFFF"}), 0, null, 8, null);
        DripColor dripColor85 = new DripColor("cl_55", CollectionsKt.arrayListOf(new String[]{"#7FFFD4", "#7FFFD4"}), 0, null, 8, null);
        DripColor dripColor86 = new DripColor("cl_56", CollectionsKt.arrayListOf(new String[]{"#40E0D0", "#40E0D0"}), 0, null, 8, null);
        DripColor dripColor87 = new DripColor("cl_57", CollectionsKt.arrayListOf(new String[]{"#00CED1", "#00CED1"}), 0, null, 8, null);
        DripColor dripColor88 = new DripColor("cl_58", CollectionsKt.arrayListOf(new String[]{"#5F9EA0", "#5F9EA0"}), 0, null, 8, null);
        DripColor dripColor89 = new DripColor("cl_59", CollectionsKt.arrayListOf(new String[]{"#4682B4", "#4682B4"}), 0, null, 8, null);
        DripColor dripColor90 = new DripColor("cl_60", CollectionsKt.arrayListOf(new String[]{"#B0C4DE", "#B0C4DE"}), 0, null, 8, null);
        DripColor dripColor91 = new DripColor("cl_61", CollectionsKt.arrayListOf(new String[]{"#ADD8E6", "#ADD8E6"}), 0, null, 8, null);
        DripColor dripColor92 = new DripColor("cl_62", CollectionsKt.arrayListOf(new String[]{"#87CEFA", "#87CEFA"}), 0, null, 8, null);
        DripColor dripColor93 = new DripColor("cl_63", CollectionsKt.arrayListOf(new String[]{"#6495ED", "#6495ED"}), 0, null, 8, null);
        DripColor dripColor94 = new DripColor("cl_64", CollectionsKt.arrayListOf(new String[]{"#00BFFF", "#00BFFF"}), 0, null, 8, null);
        DripColor dripColor95 = new DripColor("cl_65", CollectionsKt.arrayListOf(new String[]{"#1E90FF", "#1E90FF"}), 0, null, 8, null);
        DripColor dripColor96 = new DripColor("cl_66", CollectionsKt.arrayListOf(new String[]{"#4169E1", "#4169E1"}), 0, null, 8, null);
        DripColor dripColor97 = new DripColor("cl_67", CollectionsKt.arrayListOf(new String[]{"#0000FF", "#0000FF"}), 0, null, 8, null);
        DripColor dripColor98 = new DripColor("cl_68", CollectionsKt.arrayListOf(new String[]{"#0000CD", "#0000CD"}), 0, null, 8, null);
        // cl_69, index 98. DripColorItemProvider keeps list order, so this entry becomes its 99th
        // ColorPickerItem.
        DripColor dripColor99 = new DripColor("cl_69", CollectionsKt.arrayListOf(new String[]{"#000080", "#000080"}), 0, null, 8, null);
        DripColor dripColor100 = new DripColor("cl_70", CollectionsKt.arrayListOf(new String[]{"#191970", "#191970"}), 0, null, 8, null);
        DripColor dripColor101 = new DripColor("cl_71", CollectionsKt.arrayListOf(new String[]{"#FFF8DC", "#FFF8DC"}), 0, null, 8, null);
        DripColor dripColor102 = new DripColor("cl_72", CollectionsKt.arrayListOf(new String[]{"#FFEBCD", "#FFEBCD"}), 0, null, 8, null);
        DripColor dripColor103 = new DripColor("cl_73", CollectionsKt.arrayListOf(new String[]{"#FFDEAD", "#FFDEAD"}), 0, null, 8, null);
        DripColor dripColor104 = new DripColor("cl_74", CollectionsKt.arrayListOf(new String[]{"#DEB887", "#DEB887"}), 0, null, 8, null);
        DripColor dripColor105 = new DripColor("cl_75", CollectionsKt.arrayListOf(new String[]{"#BC8F8F", "#BC8F8F"}), 0, null, 8, null);
        DripColor dripColor106 = new DripColor("cl_76", CollectionsKt.arrayListOf(new String[]{"#F4A460", "#F4A460"}), 0, null, 8, null);
        DripColor dripColor107 = new DripColor("cl_77", CollectionsKt.arrayListOf(new String[]{"#DAA520", "#DAA520"}), 0, null, 8, null);
        DripColor dripColor108 = new DripColor("cl_78", CollectionsKt.arrayListOf(new String[]{"#CD853F", "#CD853F"}), 0, null, 8, null);
        DripColor dripColor109 = new DripColor("cl_79", CollectionsKt.arrayListOf(new String[]{"#D2691E", "#D2691E"}), 0, null, 8, null);
        DripColor dripColor110 = new DripColor("cl_80", CollectionsKt.arrayListOf(new String[]{"#808000", "#808000"}), 0, null, 8, null);
        DripColor dripColor111 = new DripColor("cl_81", CollectionsKt.arrayListOf(new String[]{"#8B4513", "#8B4513"}), 0, null, 8, null);
        DripColor dripColor112 = new DripColor("cl_82", CollectionsKt.arrayListOf(new String[]{"#A0522D", "#A0522D"}), 0, null, 8, null);
        DripColor dripColor113 = new DripColor("cl_83", CollectionsKt.arrayListOf(new String[]{"#A52A2A", "#A52A2A"}), 0, null, 8, null);
        DripColor dripColor114 = new DripColor("cl_84", CollectionsKt.arrayListOf(new String[]{"#800000", "#800000"}), 0, null, 8, null);
        // cl_85, index 114; cl_85 to cl_92 close the list and take its last eight positions, 114
        // to 121.
        DripColor dripColor115 = new DripColor("cl_85", CollectionsKt.arrayListOf(new String[]{"#FFFFFF", "#FFFFFF"}), 0, null, 8, null);
        DripColor dripColor116 = new DripColor("cl_86", CollectionsKt.arrayListOf(new String[]{"#DCDCDC", "#DCDCDC"}), 0, null, 8, null);
        DripColor dripColor117 = new DripColor("cl_87", CollectionsKt.arrayListOf(new String[]{"#D3D3D3", "#D3D3D3"}), 0, null, 8, null);
        DripColor dripColor118 = new DripColor("cl_88", CollectionsKt.arrayListOf(new String[]{"#C0C0C0", "#C0C0C0"}), 0, null, 8, null);
        DripColor dripColor119 = new DripColor("cl_89", CollectionsKt.arrayListOf(new String[]{"#A9A9A9", "#A9A9A9"}), 0, null, 8, null);
        DripColor dripColor120 = new DripColor("cl_90", CollectionsKt.arrayListOf(new String[]{"#808080", "#808080"}), 0, null, 8, null);
        // cl_91, index 120, is the last entry left to the default type; only the next and final
        // entry sets one explicitly.
        DripColor dripColor121 = new DripColor("cl_91", CollectionsKt.arrayListOf(new String[]{"#696969", "#696969"}), 0, null, 8, null);
        // Final entry, cl_92 at index 121, and with index 0 one of only two that pass a type, here
        // DripColorType.END, through the four-argument constructor. In the current order START
        // goes with the first entry and END with the last; appending after this one or inserting
        // before cl_93 moves them off the ends of the list.
        DripColor dripColor122 = new DripColor("cl_92", CollectionsKt.arrayListOf(new String[]{"#000000", "#000000"}), 0, DripColorType.END);
        // Lists the locals in the order they were built, so dripColor through dripColor122 become
        // indexes 0 to 121; a local left out here would be constructed and then dropped.
        // arrayListOf returns a new ArrayList on each call, but this private method is called only
        // from the static block, so just one list is ever built.
        return CollectionsKt.arrayListOf(new DripColor[]{dripColor, dripColor2, dripColor3, dripColor4, dripColor5, dripColor6, dripColor7, dripColor8, dripColor9, dripColor10, dripColor11, dripColor12, dripColor13, dripColor14, dripColor15, dripColor16, dripColor17, dripColor18, dripColor19, dripColor20, dripColor21, dripColor22, dripColor23, dripColor24, dripColor25, dripColor26, dripColor27, dripColor28, dripColor29, dripColor30, dripColor31, dripColor32, dripColor33, dripColor34, dripColor35, dripColor36, dripColor37, dripColor38, dripColor39, dripColor40, dripColor41, dripColor42, dripColor43, dripColor44, dripColor45, dripColor46, dripColor47, dripColor48, dripColor49, dripColor50, dripColor51, dripColor52, dripColor53, dripColor54, dripColor55, dripColor56, dripColor57, dripColor58, dripColor59, dripColor60, dripColor61, dripColor62, dripColor63, dripColor64, dripColor65, dripColor66, dripColor67, dripColor68, dripColor69, dripColor70, dripColor71, dripColor72, dripColor73, dripColor74, dripColor75, dripColor76, dripColor77, dripColor78, dripColor79, dripColor80, dripColor81, dripColor82, dripColor83, dripColor84, dripColor85, dripColor86, dripColor87, dripColor88, dripColor89, dripColor90, dripColor91, dripColor92, dripColor93, dripColor94, dripColor95, dripColor96, dripColor97, dripColor98, dripColor99, dripColor100, dripColor101, dripColor102, dripColor103, dripColor104, dripColor105, dripColor106, dripColor107, dripColor108, dripColor109, dripColor110, dripColor111, dripColor112, dripColor113, dripColor114, dripColor115, dripColor116, dripColor117, dripColor118, dripColor119, dripColor120, dripColor121, dripColor122});
    }

    static {
        // Runs once, on first use of the class, after instance has been created. If building any
        // entry threw, class initialization would fail and every later use of DripColorPalette,
        // including DripColorItemProvider's call to getColors, would fail as well.
        colors = createColors();
    }
}
