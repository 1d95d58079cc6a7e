/*
 * Builds fixed mirror-layout descriptions as MirrorPreset values and maps an integer selector to
 * one of them. Each factory method constructs a MirrorPreset from three parts: an Orientation, an
 * ordered list of MirrorStage entries keyed by MirrorWay.WAY_A or MirrorWay.WAY_B, and per-stage
 * MirrorSegment lists. Segments name rotate or tilt only when setting them to true. Some factories
 * also attach an icon from MirrorDrawables; the others leave mirrorIcon at the MirrorPreset
 * constructor default. presetForIndex is the dispatcher: it routes -1 and 1 through 48 to a
 * factory and sends every other value to horizontalPairPresetDefault. The class keeps no fields,
 * and every call builds new ArrayLists, so mutating one returned preset's lists cannot leak into a
 * later call's result.
 */
package mirror.preset

import com.elvalia.imagemirrorlib.data.MirrorWay
import com.elvalia.imagemirrorlib.data.Orientation
import app.ids2.DrawableResources as MirrorDrawables

/**
 * Holds no state, so any instance returns equal presets, and calls may happen in any order. The
 * factories share three traits: a stage count of zero, two, three or four; an orientation; and
 * which stages or segments carry rotate and tilt. Method names are not a reliable guide to that
 * structure. For example, horizontalPairPreset4 puts rotate on WAY_A while
 * horizontalPairPreset4Alt puts it on WAY_B, yet horizontalPairPreset6 and
 * horizontalPairPresetAlt6 are the other way round. Read the stage list before reusing one.
 */
class MirrorPresets {

    /**
     * Two horizontal stages, WAY_A then WAY_B, with one segment each. Only the WAY_A segment sets
     * rotate, and the icon is mirror_3d_4. Selected by presetForIndex(34). Its partner
     * horizontalPairPreset4Alt (index 33) moves rotate to the WAY_B segment and keeps the same
     * icon.
     */
    fun horizontalPairPreset4(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_4
    )

    /**
     * Same two-stage horizontal shape as the other pair presets, but rotate sits on the WAY_B
     * segment rather than WAY_A. Icon mirror_3d_6, reached through index 35.
     */
    fun horizontalPairPreset6(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_6
    )

    /**
     * Mirror of horizontalPairPreset6: rotate moves to the WAY_A segment while the icon stays
     * mirror_3d_6. Reached through index 36.
     */
    fun horizontalPairPresetAlt6(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_6
    )

    /**
     * Four horizontal stages ordered WAY_A, WAY_A, WAY_B, WAY_B, each holding one segment. Rotate
     * is set on both WAY_A segments and on neither WAY_B segment. Icon mirror_3d_15, index 37. The
     * other three mirror_3d_15 presets keep the same four stages and only change which stages are
     * WAY_A and which rotate.
     */
    fun horizontalQuadPreset15(): MirrorPreset =
        MirrorPreset(
            orientation = Orientation.HORIZONTAL,
            stages = arrayListOf(
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                )
            ),
            mirrorIcon = MirrorDrawables.mirror_3d_15
        )

    /**
     * Alternates WAY_A and WAY_B across four stages. Rotate is set only on the two WAY_B stages
     * (the second and fourth). Icon mirror_3d_15, index 38.
     */
    fun horizontalQuadPreset15Alt(): MirrorPreset =
        MirrorPreset(
            orientation = Orientation.HORIZONTAL,
            stages = arrayListOf(
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                )
            ),
            mirrorIcon = MirrorDrawables.mirror_3d_15
        )

    /**
     * Alternating WAY_A/WAY_B order like horizontalQuadPreset15Alt, but rotate moves to the WAY_A
     * stages (the first and third). Icon mirror_3d_15, index 39.
     */
    fun horizontalQuadPreset15Alt2(): MirrorPreset =
        MirrorPreset(
            orientation = Orientation.HORIZONTAL,
            stages = arrayListOf(
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                )
            ),
            mirrorIcon = MirrorDrawables.mirror_3d_15
        )

    /**
     * Two horizontal stages with rotate on the WAY_A segment only, icon mirror_3d_14, index 22.
     * Index 21 (horizontalPairPreset14Alt) uses the same icon with rotate on WAY_B instead.
     */
    fun horizontalPairPreset14(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_14
    )

    /**
     * Grouped order WAY_A, WAY_A, WAY_B, WAY_B, as in horizontalQuadPreset15. Here rotate is set
     * only on the two WAY_B stages. Icon mirror_3d_15, index 40.
     */
    fun horizontalQuadPreset15Alt3(): MirrorPreset =
        MirrorPreset(
            orientation = Orientation.HORIZONTAL,
            stages = arrayListOf(
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                )
            ),
            mirrorIcon = MirrorDrawables.mirror_3d_15
        )

    /**
     * Four horizontal stages: two rotated WAY_A stages followed by two plain WAY_B stages. Icon
     * mirror_3d_16, index 41. This is the same stage layout as horizontalQuadPreset15 and
     * horizontalQuadPreset9, which differ only in icon.
     */
    fun horizontalQuadPreset16(): MirrorPreset =
        MirrorPreset(
            orientation = Orientation.HORIZONTAL,
            stages = arrayListOf(
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                )
            ),
            mirrorIcon = MirrorDrawables.mirror_3d_16
        )

    /**
     * Alternating WAY_A/WAY_B stages with rotate on the second and fourth (WAY_B) stages. Icon
     * mirror_3d_16, index 42.
     */
    fun horizontalQuadPreset16Alt(): MirrorPreset =
        MirrorPreset(
            orientation = Orientation.HORIZONTAL,
            stages = arrayListOf(
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                )
            ),
            mirrorIcon = MirrorDrawables.mirror_3d_16
        )

    /**
     * Builds the same stage list as horizontalQuadPreset16: two rotated WAY_A stages, then two
     * plain WAY_B stages, with icon mirror_3d_16. Indices 41 and 43 therefore return structurally
     * equal presets.
     */
    fun horizontalQuadPreset16Alt2(): MirrorPreset =
        MirrorPreset(
            orientation = Orientation.HORIZONTAL,
            stages = arrayListOf(
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                )
            ),
            mirrorIcon = MirrorDrawables.mirror_3d_16
        )

    /**
     * Alternating WAY_A/WAY_B stages with rotate on the first and third (WAY_A) stages. Icon
     * mirror_3d_16, index 44.
     */
    fun horizontalQuadPreset16Alt3(): MirrorPreset =
        MirrorPreset(
            orientation = Orientation.HORIZONTAL,
            stages = arrayListOf(
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                )
            ),
            mirrorIcon = MirrorDrawables.mirror_3d_16
        )

    /**
     * Two horizontal stages with rotate on the WAY_B segment, icon mirror_3d_7, index 45. Unlike
     * the 21–36 range, its neighbouring index 46 uses a different icon, mirror_3d_8.
     */
    fun horizontalPairPreset7(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_7
    )

    /**
     * Two horizontal stages with rotate on the WAY_A segment, icon mirror_3d_8, index 46. Its
     * stage list matches horizontalPairPreset4; only the icon differs.
     */
    fun horizontalPairPreset8(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_8
    )

    /**
     * Grouped four-stage layout with both WAY_A stages rotated and both WAY_B stages plain. Icon
     * mirror_3d_9, index 47.
     */
    fun horizontalQuadPreset9(): MirrorPreset =
        MirrorPreset(
            orientation = Orientation.HORIZONTAL,
            stages = arrayListOf(
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                )
            ),
            mirrorIcon = MirrorDrawables.mirror_3d_9
        )

    /**
     * Same grouped WAY_A, WAY_A, WAY_B, WAY_B order as horizontalQuadPreset9, with rotate moved
     * onto the two WAY_B stages. Icon mirror_3d_9, index 48.
     */
    fun horizontalQuadPreset9Alt(): MirrorPreset =
        MirrorPreset(
            orientation = Orientation.HORIZONTAL,
            stages = arrayListOf(
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_A,
                    segments = arrayListOf(
                        MirrorSegment()
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                ),
                MirrorStage(
                    wayKey = MirrorWay.WAY_B,
                    segments = arrayListOf(
                        MirrorSegment(
                            rotate = true
                        )
                    )
                )
            ),
            mirrorIcon = MirrorDrawables.mirror_3d_9
        )

    /**
     * Pair with rotate on the WAY_B segment and icon mirror_3d_10. Index 23 returns it and index
     * 24 returns the WAY_A-rotated counterpart.
     */
    fun horizontalPairPreset10(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_10
    )

    /**
     * Pair with rotate on the WAY_A segment, sharing icon mirror_3d_10 with
     * horizontalPairPreset10. Selected by index 24.
     */
    fun horizontalPairPreset10Alt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_10
    )

    /**
     * Pair with rotate on the WAY_B segment and icon mirror_3d_13, selected by index 25.
     */
    fun horizontalPairPreset13(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_13
    )

    /**
     * Counterpart of horizontalPairPreset13 with rotate moved to the WAY_A segment and the same
     * icon. Selected by index 26.
     */
    fun horizontalPairPreset13Alt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_13
    )

    /**
     * Pair with rotate on the WAY_B segment and icon mirror_3d_11, selected by index 27.
     */
    fun horizontalPairPreset11(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_11
    )

    /**
     * Counterpart of horizontalPairPreset11 with rotate on the WAY_A segment and the same icon.
     * Selected by index 28.
     */
    fun horizontalPairPreset11Alt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_11
    )

    /**
     * Pair with rotate on the WAY_B segment and icon mirror_3d_1, selected by index 29.
     * Structurally it equals horizontalPairPresetDefault plus an icon.
     */
    fun horizontalPairPreset1(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_1
    )

    /**
     * The only factory with zero stages, and it passes no mirrorIcon. presetForIndex returns it
     * solely for -1. Any code reading the result must cope with an empty stages list, for example
     * by not taking the first stage unconditionally.
     */
    fun emptyHorizontalPreset(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf()
    )

    // Unknown indices fall back to the default preset.
    fun presetForIndex(mirrorCount: Int): MirrorPreset = when (mirrorCount) {
        -1 -> emptyHorizontalPreset()
        // Index 1 and the else branch both call horizontalPairPresetDefault. So presetForIndex(0),
        // presetForIndex(-2) and presetForIndex(49) all return the same two-stage preset as
        // presetForIndex(1). -1 is the only negative value with its own case.
        1 -> horizontalPairPresetDefault()
        2 -> horizontalPairPresetAlt()
        3 -> horizontalPairPlainPreset()
        4 -> horizontalPairEdgePreset()
        // Indices 5 through 8 and 14 through 20 are the only cases that return VERTICAL presets.
        // Every other index, including -1 and the fallback, yields HORIZONTAL.
        5 -> verticalPairEdgePreset()
        6 -> verticalPairEdgePresetAlt()
        7 -> verticalPairEdgePresetAlt2()
        8 -> verticalPairPlainPreset()
        // Indices 9 through 13 return three-stage presets, and 37 through 44, 47 and 48 return
        // four stages. Every other case in 1..48 returns two stages, and -1 returns none.
        9 -> horizontalTriplePlainPreset()
        10 -> horizontalTriplePreset()
        11 -> horizontalTriplePresetAlt()
        12 -> horizontalTripleEdgePreset()
        13 -> horizontalTripleEdgePresetAlt()
        // Cases 14 through 17 are the only presets whose two stages use both WAY_A and WAY_B with
        // two segments each. Cases 18 through 20 use WAY_A for both stages.
        14 -> verticalPairPreset()
        15 -> verticalPairPresetAlt()
        16 -> verticalPairPresetAlt2()
        17 -> verticalPairPresetAlt3()
        18 -> verticalPairPresetAlt4()
        19 -> verticalPairPresetAlt5()
        20 -> verticalPairPresetAlt6()
        // Cases 1 through 20 and -1 return presets built without a mirrorIcon argument, while
        // every case from 21 to 48 passes one. From 21 to 36 the indices come in odd/even pairs
        // sharing an icon. The odd index puts rotate on the WAY_B segment and the following even
        // one puts it on WAY_A; for example, 25 and 26 both use mirror_3d_13.
        21 -> horizontalPairPreset14Alt()
        22 -> horizontalPairPreset14()
        23 -> horizontalPairPreset10()
        24 -> horizontalPairPreset10Alt()
        25 -> horizontalPairPreset13()
        26 -> horizontalPairPreset13Alt()
        27 -> horizontalPairPreset11()
        28 -> horizontalPairPreset11Alt()
        29 -> horizontalPairPreset1()
        30 -> horizontalPairPreset1Alt()
        31 -> horizontalPairPreset3()
        32 -> horizontalPairPreset3Alt()
        33 -> horizontalPairPreset4Alt()
        34 -> horizontalPairPreset4()
        35 -> horizontalPairPreset6()
        36 -> horizontalPairPresetAlt6()
        // Cases 37 to 40 share icon mirror_3d_15 and cases 41 to 44 share mirror_3d_16. Within
        // each group of four, only the WAY_A/WAY_B order and the rotated stages change.
        37 -> horizontalQuadPreset15()
        38 -> horizontalQuadPreset15Alt()
        39 -> horizontalQuadPreset15Alt2()
        40 -> horizontalQuadPreset15Alt3()
        41 -> horizontalQuadPreset16()
        42 -> horizontalQuadPreset16Alt()
        43 -> horizontalQuadPreset16Alt2()
        44 -> horizontalQuadPreset16Alt3()
        45 -> horizontalPairPreset7()
        46 -> horizontalPairPreset8()
        47 -> horizontalQuadPreset9()
        48 -> horizontalQuadPreset9Alt()

        else -> horizontalPairPresetDefault()

    }

    /**
     * Fallback for every index without its own case, and the result for index 1. Two horizontal
     * stages, WAY_A plain and WAY_B rotated, built without a mirrorIcon argument.
     */
    fun horizontalPairPresetDefault(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        )
    )

    /**
     * Three horizontal stages ordered WAY_A, WAY_B, WAY_A. Only the middle WAY_B segment rotates,
     * and no icon is passed. Index 10.
     */
    fun horizontalTriplePreset(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        )
    )

    /**
     * Same three stages as horizontalTriplePreset, but reordered to WAY_A, WAY_A, WAY_B, so the
     * rotated segment moves to the last position. Index 11.
     */
    fun horizontalTriplePresetAlt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        )
    )

    /**
     * WAY_A, WAY_B, WAY_A order like horizontalTriplePreset, with the middle segment setting both
     * tilt and rotate. Index 12.
     */
    fun horizontalTripleEdgePreset(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        tilt = true,
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        )
    )

    /**
     * Inverts horizontalTripleEdgePreset: both outer WAY_A segments set tilt and rotate, and the
     * middle WAY_B segment is plain. Index 13.
     */
    fun horizontalTripleEdgePresetAlt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        tilt = true,
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        tilt = true,
                        rotate = true
                    )
                )
            )
        )
    )

    /**
     * Vertical layout in which each of the two stages holds two segments, and the second segment
     * of each stage rotates. The WAY_B stage sets tilt on both its segments while WAY_A sets none.
     * Index 14.
     */
    fun verticalPairPreset(): MirrorPreset = MirrorPreset(
        orientation = Orientation.VERTICAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(),
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        tilt = true
                    ),
                    MirrorSegment(
                        tilt = true,
                        rotate = true
                    )
                )
            )
        )
    )

    /**
     * Same as verticalPairPreset except that within each stage the rotated segment is listed
     * first. The WAY_B segments still both carry tilt. Index 15.
     */
    fun verticalPairPresetAlt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.VERTICAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    ),
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        tilt = true,
                        rotate = true
                    ),
                    MirrorSegment(
                        tilt = true
                    )
                )
            )
        )
    )

    /**
     * Swaps which stage is tilted compared with verticalPairPreset: WAY_A now carries tilt on both
     * segments, and the second segment of each stage rotates. Index 16.
     */
    fun verticalPairPresetAlt2(): MirrorPreset = MirrorPreset(
        orientation = Orientation.VERTICAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        tilt = true
                    ),
                    MirrorSegment(
                        tilt = true,
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(),
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        )
    )

    /**
     * Tilt stays on both WAY_A segments as in verticalPairPresetAlt2, but the rotated segment
     * comes first in each stage. Index 17.
     */
    fun verticalPairPresetAlt3(): MirrorPreset = MirrorPreset(
        orientation = Orientation.VERTICAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        tilt = true,
                        rotate = true
                    ),
                    MirrorSegment(
                        tilt = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    ),
                    MirrorSegment()
                )
            )
        )
    )

    /**
     * Two vertical stages, both keyed WAY_A, each with a plain segment followed by a rotated one.
     * No tilt is set. Index 18.
     */
    fun verticalPairPresetAlt4(): MirrorPreset = MirrorPreset(
        orientation = Orientation.VERTICAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(),
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(),
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        )
    )

    /**
     * Two WAY_A stages whose segment order differs: the first stage has plain then rotated, the
     * second rotated then plain. Index 19.
     */
    fun verticalPairPresetAlt5(): MirrorPreset = MirrorPreset(
        orientation = Orientation.VERTICAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(),
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    ),
                    MirrorSegment()
                )
            )
        )
    )

    /**
     * Two vertical stages with a single segment each. Only the WAY_A segment sets tilt, and
     * nothing rotates. Index 5.
     */
    fun verticalPairEdgePreset(): MirrorPreset = MirrorPreset(
        orientation = Orientation.VERTICAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        tilt = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        )
    )

    /**
     * Reverses verticalPairEdgePreset by moving tilt from the WAY_A segment to the WAY_B segment.
     * Index 6.
     */
    fun verticalPairEdgePresetAlt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.VERTICAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )

            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        tilt = true
                    )
                )
            )
        )
    )

    /**
     * Like verticalPairEdgePresetAlt, but the WAY_B segment sets rotate as well as tilt. Index 7.
     */
    fun verticalPairEdgePresetAlt2(): MirrorPreset = MirrorPreset(
        orientation = Orientation.VERTICAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        tilt = true,
                        rotate = true
                    )
                )
            )
        )
    )

    /**
     * Two vertical single-segment stages, WAY_A and WAY_B, with no flags set on either segment.
     * Index 8.
     */
    fun verticalPairPlainPreset(): MirrorPreset = MirrorPreset(
        orientation = Orientation.VERTICAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        )
    )

    /**
     * Three horizontal stages, all keyed WAY_A and all plain. This is the only three-stage preset
     * with no WAY_B stage and no rotate. Index 9.
     */
    fun horizontalTriplePlainPreset(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        )
    )

    /**
     * Pair with rotate on the WAY_B segment and icon mirror_3d_14, selected by index 21, just
     * before horizontalPairPreset14 at 22.
     */
    fun horizontalPairPreset14Alt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_14
    )

    /**
     * Pair with rotate on the WAY_A segment, sharing icon mirror_3d_1 with horizontalPairPreset1.
     * Selected by index 30.
     */
    fun horizontalPairPreset1Alt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_1
    )

    /**
     * Pair with rotate on the WAY_B segment and icon mirror_3d_3, selected by index 31.
     */
    fun horizontalPairPreset3(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_3
    )

    /**
     * Counterpart of horizontalPairPreset3 with rotate moved to the WAY_A segment and the same
     * icon. Selected by index 32.
     */
    fun horizontalPairPreset3Alt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_3
    )

    /**
     * Despite the suffix, this is the WAY_B-rotated variant; horizontalPairPreset4 is the
     * WAY_A-rotated one. Both use icon mirror_3d_4, and this one is index 33.
     */
    fun horizontalPairPreset4Alt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        ),
        mirrorIcon = MirrorDrawables.mirror_3d_4
    )

    /**
     * Opposite of horizontalPairPresetDefault: rotate sits on the WAY_A segment and the WAY_B
     * segment is plain, again without an icon. Index 2.
     */
    fun horizontalPairPresetAlt(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    )
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        )
    )

    /**
     * Two vertical WAY_A stages of two segments. The first stage lists the rotated segment first
     * and the second lists it last, the reverse of verticalPairPresetAlt5. Index 20.
     */
    fun verticalPairPresetAlt6(): MirrorPreset = MirrorPreset(
        orientation = Orientation.VERTICAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(
                        rotate = true
                    ),
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment(),
                    MirrorSegment(
                        rotate = true
                    )
                )
            )
        )
    )

    /**
     * Two horizontal stages, both keyed WAY_A, with plain segments. This is the only pair preset
     * in which no segment sets rotate or tilt. Index 3.
     */
    fun horizontalPairPlainPreset(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            )
        )
    )

    /**
     * Horizontal pair in which the WAY_B segment sets both tilt and rotate, the horizontal
     * counterpart of verticalPairEdgePresetAlt2. Index 4.
     */
    fun horizontalPairEdgePreset(): MirrorPreset = MirrorPreset(
        orientation = Orientation.HORIZONTAL,
        stages = arrayListOf(
            MirrorStage(
                wayKey = MirrorWay.WAY_A,
                segments = arrayListOf(
                    MirrorSegment()
                )
            ),
            MirrorStage(
                wayKey = MirrorWay.WAY_B,
                segments = arrayListOf(
                    MirrorSegment(
                        tilt = true,
                        rotate = true
                    )
                )
            )
        )
    )

    /**
     * Declares no members, so all factories above are called on an instance.
     */
    companion object

}
