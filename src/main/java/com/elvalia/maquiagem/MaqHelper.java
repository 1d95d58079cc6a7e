/*
 * Holds the makeup catalogue and the routines that paint makeup onto a face photo. Static tables
 * give each palette slot a drawable id, a colour or a set of colours, and nested enums expose the
 * same slots in the same order, so a shape, pattern or colour index taken from a MaquiagemItem
 * selects an entry through values()[index]. A group of fixed point tables shares one coordinate
 * frame, and many of their points repeat from table to table. Each draw method turns landmark
 * lists into a Path, asks MaqUtil for the path's bounds, renders into an offscreen bitmap cut to
 * those bounds and composites the result onto the caller's Canvas. applyEyeColor instead stores
 * its prepared bitmaps, matrices and paint on a MaquiagemView's fields.
 */
package com.elvalia.maquiagem;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elvalia.maquiagem.layout.MaquiagemView;
import com.elvalia.maquiagem.model.Face;
import com.elvalia.maquiagem.model.Landmark;
import com.elvalia.maquiagem.model.MaquiagemItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method is static and works only on its arguments and the public static tables, so callers
 * never need an instance.
 */
public class MaqHelper {

    /**
     * Slot 0 holds -1 as the empty choice, so slot i lines up with PatternPaletteEyelash constant
     * Pi; there are 18 slots, matching that enum's 18 constants.
     */
    public static int[] eyelashIcons = new int[]{-1, R.drawable.ic_eyeslashes1, R.drawable.ic_eyeslashes2,
            R.drawable.ic_eyeslashes3, R.drawable.ic_eyeslashes4, R.drawable.ic_eyeslashes5,
            R.drawable.ic_eyeslashes6, R.drawable.ic_eyeslashes7, R.drawable.ic_eyeslashes8,
            R.drawable.ic_eyeslashes9, R.drawable.ic_eyeslashes10, R.drawable.ic_eyeslashes11,
            R.drawable.ic_eyeslashes12, R.drawable.ic_eyeslashes13, R.drawable.ic_eyeslashes14,
            R.drawable.ic_eyeslashes15, R.drawable.ic_eyeslashes16, R.drawable.ic_eyeslashes17};
    /**
     * Fourteen slots with -1 in slot 0, the same length as PatternPaletteEyeline, so index i here
     * pairs with constant Pi there.
     */
    public static int[] eyelineIcons = new int[]{-1, R.drawable.ic_eyeline1, R.drawable.ic_eyeline2,
            R.drawable.ic_eyeline3, R.drawable.ic_eyeline4, R.drawable.ic_eyeline5,
            R.drawable.ic_eyeline6, R.drawable.ic_eyeline7, R.drawable.ic_eyeline8, R.drawable.ic_eyeline9, R.drawable.ic_eyeline10,
            R.drawable.ic_eyeline11, R.drawable.ic_eyeline12, R.drawable.ic_eyeline13};
    /**
     * Ten slots with -1 in slot 0, aligned by index with the rows of contourColors and with
     * ColorPaletteColorContour C0 to C9 rather than with the shorter IconPaletteContour.
     */
    public static int[] contourIcons = new int[]{-1, R.drawable.ic_contour1, R.drawable.ic_contour2,
            R.drawable.ic_contour3, R.drawable.ic_contour4, R.drawable.ic_contour5,
            R.drawable.ic_contour6, R.drawable.ic_contour7, R.drawable.ic_contour8, R.drawable.ic_contour9};
    /**
     * Two colour values per contour slot, with row 0 all zero for the empty choice.
     * ColorPaletteColorContour stores each row by reference, so writing into a row here also
     * changes what that enum returns.
     */
    public static int[][] contourColors = new int[][]{{0, 0}, new int[]{16775160, 13872277},
            new int[]{16772062, 13804401}, new int[]{16772062, 10576704}, new int[]{15187344, 10515036},
            new int[]{14854031, 11367520}, new int[]{14391671, 9197890}, new int[]{13213040, 9131314},
            new int[]{13075553, 8475192}, new int[]{10181167, 5649451}};
    /**
     * Twelve slots with -1 first, aligned by index with eyebrowBounds rows and with
     * PatternPaletteEyebrow P0 to P11.
     */
    public static int[] eyebrowIcons = new int[]{-1, R.drawable.ic_eyebrow_01, R.drawable.ic_eyebrow_02, R.drawable.ic_eyebrow_03, R.drawable.ic_eyebrow_04,
            R.drawable.ic_eyebrow_05, R.drawable.ic_eyebrow_06, R.drawable.ic_eyebrow_07, R.drawable.ic_eyebrow_08, R.drawable.ic_eyebrow_09,
            R.drawable.ic_eyebrow_10, R.drawable.ic_eyebrow_11};
    /**
     * Four integers per eyebrow slot, with row 0 filled with -1 for the empty choice; row i
     * belongs to eyebrowIcons slot i.
     */
    public static int[][] eyebrowBounds = new int[][]{new int[]{-1, -1, -1, -1}, {18, 80, 196, 80}, {18, 74, 222, 74}, {20, 82, 208, 82},
            {20, 82, 204, 82}, {24, 70, 228, 78}, {20, 76, 208, 76}, {22, 84, 216, 84},
            {18, 86, 228, 86}, {20, 80, 210, 80}, {18, 84, 222, 84}, {24, 84, 224, 84}};
    /**
     * Sixteen slots with -1 first, aligned with the sixteen rows of eyelidColors and with
     * ColorPaletteEyelid C0 to C15, not with the nine-entry PatternPaletteEyelid.
     */
    public static int[] shadowIcons = new int[]{-1, R.drawable.ic_shadow1, R.drawable.ic_shadow2,
            R.drawable.ic_shadow3, R.drawable.ic_shadow4, R.drawable.ic_shadow5, R.drawable.ic_shadow6, R.drawable.ic_shadow7, R.drawable.ic_shadow8,
            R.drawable.ic_shadow9, R.drawable.ic_shadow10, R.drawable.ic_shadow11, R.drawable.ic_shadow12, R.drawable.ic_shadow13,
            R.drawable.ic_shadow14, R.drawable.ic_shadow15};
    /**
     * Four colour values per eyeshadow slot, with row 0 all zero for the empty choice.
     * ColorPaletteEyelid constant Ci is built from row i itself, so these arrays are shared with
     * that enum.
     */
    public static int[][] eyelidColors = new int[][]{{0, 0, 0, 0}, {-1906442, -4148008, -7703675, -9803875}, {-2050915, -5340049, -9350066, -6520470},
            {-923931, -2120799, -8951647, -10802331}, {-2641754, -10899534, -15963774, -11838364}, {-923931, -6467248, -4101457, -11458513},
            {-5664371, -10273226, -7383214, -15790572},
            {-1572866, -9528616, -7381913, -11454146},
            {-1647672, -5466765, -10860219, -10068656},
            {-4353887, -10269614, -12902626, -14609378},
            {-3757689, -3950691, -10923923, -12832198},
            {-3757689, -3950691, -10923884, -12767930},
            {-3563366, -536210, -10938083, -9294750},
            {-1250068, -8232653, -6473646, -12116190},
            {-3954535, -4697297, -13557494, -16777216},
            {-1912895, -513, -12444883, -38480},
    };
    /**
     * Sixteen points in two runs of eight, the first with x from 340 to 555 and the second from
     * 675 to 870. Each run goes out along smaller y values and comes back along larger ones. Every
     * point table below uses this same frame, and since these are shared static PointF objects, a
     * write to any coordinate is seen by every reader.
     */
    public static PointF[] browPoints = new PointF[]{new PointF(340.0f, 520.0f), new PointF(385.0f, 475.0f),
            new PointF(450.0f, 475.0f), new PointF(505.0f, 485.0f), new PointF(555.0f, 505.0f),
            new PointF(505.0f, 520.0f), new PointF(450.0f, 510.0f), new PointF(385.0f, 500.0f),
            new PointF(675.0f, 515.0f), new PointF(725.0f, 495.0f), new PointF(775.0f, 480.0f),
            new PointF(830.0f, 485.0f), new PointF(870.0f, 520.0f), new PointF(825.0f, 510.0f),
            new PointF(780.0f, 515.0f), new PointF(725.0f, 520.0f)};

    /**
     * Eighteen points in two runs of nine. In each run the first eight go round an outline and the
     * ninth lies inside it, for example 448.66, 593.54 in the first run. faceOutlinePoints repeats
     * the first eight of each run.
     */
    public static PointF[] eyePoints = new PointF[]{new PointF(389.08243f, 601.6667f), new PointF(427.8482f, 572.8693f),
            new PointF(453.7182f, 567.4807f), new PointF(478.49142f, 574.2431f), new PointF(518.66833f, 614.5232f),
            new PointF(473.07022f, 625.0705f), new PointF(449.577f, 624.9007f),
            new PointF(426.47253f, 620.3573f), new PointF(448.65625f, 593.54254f),
            new PointF(688.5553f, 615.363f), new PointF(727.6076f, 575.2352f),
            new PointF(752.72235f, 568.1091f), new PointF(778.9541f, 573.8688f),
            new PointF(817.2579f, 603.28235f), new PointF(779.3606f, 623.1073f),
            new PointF(756.20496f, 627.70795f), new PointF(732.6241f, 627.44476f),
            new PointF(753.34106f, 591.6548f)};
    /**
     * Twenty points: twelve round an outer ring followed by eight round an inner ring. All twenty
     * recur inside faceMeshPoints, and the outer twelve also close faceOutlinePoints.
     */
    public static PointF[] lipPoints = new PointF[]{new PointF(456.7441f, 888.5406f), new PointF(515.92505f, 875.88464f),
            new PointF(570.63654f, 873.4864f), new PointF(613.05566f, 877.6039f),
            new PointF(655.32294f, 872.2639f), new PointF(707.5749f, 874.8107f),
            new PointF(756.5289f, 886.65857f), new PointF(719.05994f, 948.4831f),
            new PointF(666.61456f, 979.0856f), new PointF(618.2852f, 985.9522f),
            new PointF(566.21173f, 978.1029f), new PointF(507.90442f, 948.7335f),
            new PointF(511.49625f, 895.39813f), new PointF(566.2599f, 898.4487f),
            new PointF(614.0646f, 902.11597f), new PointF(660.3552f, 896.86993f),
            new PointF(708.51294f, 893.7606f), new PointF(666.52795f, 938.7735f),
            new PointF(617.5001f, 944.73975f), new PointF(563.57117f, 939.33044f)};
    /**
     * Eight points, several of them shared with other tables: index 4 equals eyePoints[4], index 7
     * equals eyePoints[9], and indices 3 and 6 reappear in cheekPoints.
     */
    public static PointF[] nosePoints = new PointF[]{new PointF(546.48975f, 504.89896f), new PointF(608.89856f, 591.70386f),
            new PointF(615.2157f, 826.4048f), new PointF(528.43964f, 798.8937f),
            new PointF(518.66833f, 614.5232f), new PointF(672.85126f, 512.66376f),
            new PointF(706.36523f, 796.363f), new PointF(688.5553f, 615.363f)};
    /**
     * Seventy-two points in one list: 33 along the lower contour from left to right, 11 back
     * across the top from right to left, then the first eight of each eyePoints run, then the
     * twelve outer lipPoints.
     */
    public static PointF[] faceOutlinePoints = new PointF[]{new PointF(278.3765f, 620.96497f), new PointF(280.40326f, 663.9337f),
            new PointF(284.49805f, 706.4193f), new PointF(290.72748f, 748.8076f),
            new PointF(299.06308f, 790.704f), new PointF(309.7615f, 833.0265f),
            new PointF(322.66058f, 874.83484f), new PointF(336.93176f, 914.02246f),
            new PointF(353.18344f, 952.74744f), new PointF(377.62842f, 985.65875f),
            new PointF(401.91306f, 1016.8737f), new PointF(432.2871f, 1047.5731f),
            new PointF(465.86304f, 1073.5488f), new PointF(501.71954f, 1094.347f),
            new PointF(540.6223f, 1110.6482f), new PointF(572.5642f, 1120.115f),
            new PointF(609.6303f, 1126.1439f), new PointF(644.8825f, 1119.6726f),
            new PointF(677.7578f, 1109.9446f), new PointF(710.38477f, 1095.8777f),
            new PointF(740.2735f, 1078.0514f), new PointF(770.9445f, 1053.2031f),
            new PointF(798.07275f, 1023.49567f), new PointF(821.0559f, 989.95337f),
            new PointF(840.6925f, 951.82f), new PointF(856.5475f, 916.59283f),
            new PointF(868.3414f, 879.1138f), new PointF(879.4461f, 834.3815f),
            new PointF(887.478f, 789.1845f), new PointF(892.1041f, 747.81396f),
            new PointF(894.2061f, 706.0619f), new PointF(893.85864f, 665.86f),
            new PointF(891.67065f, 625.3797f), new PointF(889.93585f, 427.27637f),
            new PointF(870.54724f, 335.7876f), new PointF(834.2749f, 285.97952f),
            new PointF(770.6658f, 243.41002f), new PointF(709.4418f, 222.7366f),
            new PointF(614.14154f, 231.13972f), new PointF(495.6923f, 217.10956f),
            new PointF(408.53098f, 246.87885f), new PointF(345.90436f, 304.9961f),
            new PointF(312.21393f, 384.77966f), new PointF(297.00912f, 467.22345f),
            new PointF(389.08243f, 601.6667f), new PointF(427.8482f, 572.8693f),
            new PointF(453.7182f, 567.4807f), new PointF(478.49142f, 574.2431f),
            new PointF(518.66833f, 614.5232f), new PointF(473.07022f, 625.0705f),
            new PointF(449.577f, 624.9007f), new PointF(426.47253f, 620.3573f),
            new PointF(688.5553f, 615.363f), new PointF(727.6076f, 575.2352f),
            new PointF(752.72235f, 568.1091f), new PointF(778.9541f, 573.8688f),
            new PointF(817.2579f, 603.28235f), new PointF(779.3606f, 623.1073f),
            new PointF(756.20496f, 627.70795f), new PointF(732.6241f, 627.44476f),
            new PointF(456.7441f, 888.5406f), new PointF(515.92505f, 875.88464f),
            new PointF(570.63654f, 873.4864f), new PointF(613.05566f, 877.6039f),
            new PointF(655.32294f, 872.2639f), new PointF(707.5749f, 874.8107f),
            new PointF(756.5289f, 886.65857f), new PointF(719.05994f, 948.4831f),
            new PointF(666.61456f, 979.0856f), new PointF(618.2852f, 985.9522f),
            new PointF(566.21173f, 978.1029f), new PointF(507.90442f, 948.7335f)};
    /**
     * Three points. The first two equal faceOutlinePoints[2] and faceOutlinePoints[30], and the
     * third also appears in faceMeshPoints.
     */
    public static PointF[] faceAnchorPoints = new PointF[]{new PointF(284.49805f, 706.4193f),
            new PointF(894.2061f, 706.0619f), new PointF(614.27606f, 652.48627f)};
    /**
     * Twelve points in two runs of six, each built from points of faceOutlinePoints, eyePoints,
     * nosePoints and lipPoints. The second run takes the counterparts of the first on the other
     * side of the face.
     */
    public static PointF[] cheekPoints = new PointF[]{new PointF(501.71954f, 1094.347f), new PointF(353.18344f, 952.74744f),
            new PointF(284.49805f, 706.4193f), new PointF(426.47253f, 620.3573f),
            new PointF(528.43964f, 798.8937f), new PointF(456.7441f, 888.5406f),
            new PointF(710.38477f, 1095.8777f), new PointF(840.6925f, 951.82f),
            new PointF(894.2061f, 706.0619f), new PointF(779.3606f, 623.1073f),
            new PointF(706.36523f, 796.363f), new PointF(756.5289f, 886.65857f)};
    /**
     * Eight points in two runs of four, all taken from faceOutlinePoints; both runs end on the
     * same point, 609.63, 1126.14.
     */
    public static PointF[] chinPoints = new PointF[]{new PointF(280.40326f, 663.9337f), new PointF(353.18344f, 952.74744f),
            new PointF(540.6223f, 1110.6482f), new PointF(609.6303f, 1126.1439f),
            new PointF(893.85864f, 665.86f), new PointF(840.6925f, 951.82f),
            new PointF(677.7578f, 1109.9446f), new PointF(609.6303f, 1126.1439f)};
    /**
     * The fullest point table. It starts with the same 33 lower contour points, continues with
     * points that repeat or sit near the eye, nose and lip tables, and ends with the 11 top points
     * in the reverse of the order faceOutlinePoints uses.
     */
    public static PointF[] faceMeshPoints = new PointF[]{new PointF(278.3765f, 620.96497f), new PointF(280.40326f, 663.9337f),
            new PointF(284.49805f, 706.4193f), new PointF(290.72748f, 748.8076f),
            new PointF(299.06308f, 790.704f), new PointF(309.7615f, 833.0265f),
            new PointF(322.66058f, 874.83484f), new PointF(336.93176f, 914.02246f),
            new PointF(353.18344f, 952.74744f), new PointF(377.62842f, 985.65875f),
            new PointF(401.91306f, 1016.8737f), new PointF(432.2871f, 1047.5731f),
            new PointF(465.86304f, 1073.5488f), new PointF(501.71954f, 1094.347f),
            new PointF(540.6223f, 1110.6482f), new PointF(572.5642f, 1120.115f),
            new PointF(609.6303f, 1126.1439f), new PointF(644.8825f, 1119.6726f),
            new PointF(677.7578f, 1109.9446f), new PointF(710.38477f, 1095.8777f),
            new PointF(740.2735f, 1078.0514f), new PointF(770.9445f, 1053.2031f),
            new PointF(798.07275f, 1023.49567f), new PointF(821.0559f, 989.95337f),
            new PointF(840.6925f, 951.82f), new PointF(856.5475f, 916.59283f),
            new PointF(868.3414f, 879.1138f), new PointF(879.4461f, 834.3815f),
            new PointF(887.478f, 789.1845f), new PointF(892.1041f, 747.81396f),
            new PointF(894.2061f, 706.0619f), new PointF(893.85864f, 665.86f),
            new PointF(891.67065f, 625.3797f), new PointF(320.34482f, 528.21857f),
            new PointF(365.3567f, 493.61685f), new PointF(425.71094f, 472.9674f),
            new PointF(486.55145f, 478.0061f), new PointF(546.48975f, 504.89896f),
            new PointF(672.85126f, 512.66376f), new PointF(723.1875f, 487.36087f),
            new PointF(777.8771f, 479.11835f), new PointF(831.3559f, 494.3292f),
            new PointF(871.3569f, 524.933f), new PointF(608.89856f, 591.70386f),
            new PointF(614.27606f, 652.48627f), new PointF(617.7578f, 710.82245f),
            new PointF(618.5758f, 769.57837f), new PointF(552.42053f, 811.6033f),
            new PointF(582.47644f, 818.4251f), new PointF(615.2157f, 826.4048f),
            new PointF(645.0692f, 819.9215f), new PointF(673.9117f, 812.66724f),
            new PointF(389.08243f, 601.6667f), new PointF(427.8482f, 572.8693f),
            new PointF(478.49142f, 574.2431f), new PointF(518.66833f, 614.5232f),
            new PointF(473.07022f, 625.0705f), new PointF(426.47253f, 620.3573f),
            new PointF(688.5553f, 615.363f), new PointF(727.6076f, 575.2352f),
            new PointF(778.9541f, 573.8688f), new PointF(817.2579f, 603.28235f),
            new PointF(779.3606f, 623.1073f), new PointF(732.6241f, 627.44476f),
            new PointF(371.32877f, 524.2718f), new PointF(426.2604f, 518.1472f),
            new PointF(484.4604f, 520.4374f), new PointF(726.6908f, 524.7094f),
            new PointF(778.2361f, 519.2504f), new PointF(824.0222f, 523.6968f),
            new PointF(453.7182f, 567.4807f), new PointF(449.577f, 624.9007f),
            new PointF(448.65625f, 593.54254f), new PointF(752.72235f, 568.1091f),
            new PointF(756.20496f, 627.70795f), new PointF(753.34106f, 591.6548f),
            new PointF(563.78345f, 603.1135f), new PointF(648.7269f, 603.53345f),
            new PointF(555.2593f, 729.83044f), new PointF(673.87634f, 728.1433f),
            new PointF(528.43964f, 798.8937f), new PointF(706.36523f, 796.363f),
            new PointF(456.7441f, 888.5406f), new PointF(515.92505f, 875.88464f), new PointF(570.63654f, 873.4864f),
            new PointF(613.05566f, 877.6039f), new PointF(655.32294f, 872.2639f), new PointF(707.5749f, 874.8107f), new PointF(756.5289f, 886.65857f),
            new PointF(719.05994f, 948.4831f), new PointF(666.61456f, 979.0856f), new PointF(618.2852f, 985.9522f),
            new PointF(566.21173f, 978.1029f), new PointF(507.90442f, 948.7335f), new PointF(511.49625f, 895.39813f),
            new PointF(566.2599f, 898.4487f), new PointF(614.0646f, 902.11597f), new PointF(660.3552f, 896.86993f),
            new PointF(708.51294f, 893.7606f), new PointF(666.52795f, 938.7735f), new PointF(617.5001f, 944.73975f),
            new PointF(563.57117f, 939.33044f), new PointF(297.00912f, 467.22345f), new PointF(312.21393f, 384.77966f),
            new PointF(345.90436f, 304.9961f), new PointF(408.53098f, 246.87885f), new PointF(495.6923f, 217.10956f),
            new PointF(614.14154f, 231.13972f), new PointF(709.4418f, 222.7366f), new PointF(770.6658f, 243.41002f),
            new PointF(834.2749f, 285.97952f), new PointF(870.54724f, 335.7876f), new PointF(889.93585f, 427.27637f)};
    /**
     * Another point set in the same reference frame; its values lie close to, but differ from, the
     * entries of faceMeshPoints.
     */
    public static PointF[] blushPoints = new PointF[]{new PointF(312.01135f, 572.35535f), new PointF(315.4124f, 659.6604f),
            new PointF(327.19333f, 718.07404f), new PointF(346.33728f, 802.99475f),
            new PointF(383.1526f, 892.3331f), new PointF(426.34924f, 954.18286f),
            new PointF(481.81763f, 996.8887f), new PointF(538.75867f, 1036.1583f),
            new PointF(605.4883f, 1046.341f), new PointF(677.1842f, 1040.0853f),
            new PointF(745.4153f, 996.77936f), new PointF(795.4841f, 938.3658f),
            new PointF(846.53467f, 876.51605f), new PointF(874.0234f, 802.8852f),
            new PointF(891.6947f, 726.8002f), new PointF(909.85693f, 651.2063f),
            new PointF(918.2017f, 572.17615f), new PointF(348.97253f, 499.97626f),
            new PointF(386.34338f, 472.51782f), new PointF(435.67773f, 466.73944f),
            new PointF(484.75995f, 473.92633f), new PointF(533.18506f, 491.6124f),
            new PointF(688.4967f, 489.86127f), new PointF(737.59174f, 472.95856f),
            new PointF(787.7213f, 465.54022f), new PointF(837.26514f, 473.9277f),
            new PointF(873.67194f, 504.3003f), new PointF(610.23505f, 565.4019f),
            new PointF(610.7151f, 616.26434f), new PointF(611.4498f, 666.5372f),
            new PointF(613.0748f, 714.7013f), new PointF(560.06055f, 759.37476f),
            new PointF(585.52f, 766.6233f), new PointF(611.95935f, 770.0812f),
            new PointF(638.25146f, 766.02454f), new PointF(663.91693f, 758.6013f),
            new PointF(412.61072f, 574.1399f), new PointF(454.8256f, 550.0873f),
            new PointF(488.69568f, 550.0873f), new PointF(532.3832f, 583.95734f),
            new PointF(490.16827f, 597.7017f), new PointF(446.97168f, 598.1926f),
            new PointF(692.4071f, 579.04865f), new PointF(732.1676f, 549.1055f),
            new PointF(772.9099f, 550.5781f), new PointF(811.0348f, 570.49646f),
            new PointF(771.9281f, 598.6835f), new PointF(734.1311f, 599.6652f),
            new PointF(497.41782f, 847.5549f), new PointF(536.63635f, 833.10583f),
            new PointF(571.65283f, 825.18896f), new PointF(611.12195f, 828.7257f),
            new PointF(653.1374f, 825.4655f), new PointF(684.9596f, 836.85535f),
            new PointF(725.18994f, 850.49927f), new PointF(692.3257f, 889.78107f),
            new PointF(651.62683f, 911.7416f), new PointF(610.54834f, 917.22455f),
            new PointF(569.64404f, 910.9861f), new PointF(529.00433f, 887.3527f),
            new PointF(570.14465f, 852.2058f), new PointF(611.6128f, 854.51715f),
            new PointF(653.9579f, 854.6939f), new PointF(654.2923f, 867.8229f),
            new PointF(611.0395f, 868.7977f), new PointF(568.3524f, 864.91077f),
            new PointF(331.64618f, 430.00284f), new PointF(350.29926f, 376.00705f),
            new PointF(380.24237f, 325.44736f), new PointF(439.14688f, 276.85114f),
            new PointF(520.11145f, 238.04163f), new PointF(610.77f, 222.49963f),
            new PointF(690.782f, 234.7714f), new PointF(774.7208f, 259.31494f),
            new PointF(841.47925f, 311.8381f), new PointF(875.8402f, 371.23346f),
            new PointF(897.4386f, 429.6471f), new PointF(312.5022f, 496.2704f),
            new PointF(912.8022f, 491.18246f), new PointF(471.32803f, 567.66174f),
            new PointF(750.70245f, 568.77856f)};

    /**
     * Blush pattern choices, with P0 carrying -1 instead of a drawable id as the empty choice.
     * drawBlush branches on MaquiagemItem.getShape() values 1 to 4, the same numbers as P1 to P4.
     */
    public enum PatternPaletteBlush {
        P0(-1, "P0"),
        P1(R.drawable.blush_style_1, "P1"),
        P2(R.drawable.blush_style_2, "P2"),
        P3(R.drawable.blush_style_3, "P3"),
        P4(R.drawable.blush_style_4, "P4");

        /**
         * Either a drawable resource id or -1 for the empty slot.
         */
        private int patternCode;
        private String name;

        PatternPaletteBlush(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }

        /**
         * The stored name always repeats the constant's own identifier, so this returns the same
         * text as name().
         */
        public String getName() {
            return this.name;
        }
    }

    /**
     * Nine choices, with P0 as the -1 empty slot and P1 to P8 each naming a drawable.
     */
    public enum PatternPaletteAuto {
        P0(-1, "P0"),
        P1(R.drawable.ic_auto1, "P1"),
        P2(R.drawable.ic_auto2, "P2"),
        P3(R.drawable.ic_auto3, "P3"),
        P4(R.drawable.ic_auto4, "P4"),
        P5(R.drawable.ic_auto5, "P5"),
        P6(R.drawable.ic_auto6, "P6"),
        P7(R.drawable.ic_auto7, "P7"),
        P8(R.drawable.ic_auto8, "P8");

        private int patternCode;
        private String name;

        PatternPaletteAuto(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Fourteen constants, the same count as eyelineIcons, so a single index picks both the icon
     * and the pattern drawable.
     */
    public enum PatternPaletteEyeline {
        P0(-1, "P0"),
        P1(R.drawable.eyeline1, "P1"),
        P2(R.drawable.eyeline2, "P2"),
        P3(R.drawable.eyeline3, "P3"),
        P4(R.drawable.eyeline4, "P4"),
        P5(R.drawable.eyeline5, "P5"),
        P6(R.drawable.eyeline6, "P6"),
        P7(R.drawable.eyeline7, "P7"),
        P8(R.drawable.eyeline8, "P8"),
        P9(R.drawable.eyeline9, "P9"),
        P10(R.drawable.eyeline10, "P10"),
        P11(R.drawable.eyeline11, "P11"),
        P12(R.drawable.eyeline12, "P12"),
        P13(R.drawable.eyeline13, "P13");

        private int patternCode;
        private String name;

        PatternPaletteEyeline(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Each constant wraps one eyelidColors row by reference, and getArrColorCode hands back that
     * same array, so a caller that writes into it alters the shared table for every user.
     */
    public enum ColorPaletteEyelid {
        C0(eyelidColors[0], "C0"),
        C1(eyelidColors[1], "C1"),
        C2(eyelidColors[2], "C2"),
        C3(eyelidColors[3], "C3"),
        C4(eyelidColors[4], "C4"),
        C5(eyelidColors[5], "C5"),
        C6(eyelidColors[6], "C6"),
        C7(eyelidColors[7], "C7"),
        C8(eyelidColors[8], "C8"),
        C9(eyelidColors[9], "C9"),
        C10(eyelidColors[10], "C10"),
        C11(eyelidColors[11], "C11"),
        C12(eyelidColors[12], "C12"),
        C13(eyelidColors[13], "C13"),
        C14(eyelidColors[14], "C14"),
        C15(eyelidColors[15], "C15");

        /**
         * Always four colour values, since every eyelidColors row has four.
         */
        private int[] arrColorCode;
        private String name;

        ColorPaletteEyelid(int[] arrColorCode, String name) {
            this.arrColorCode = arrColorCode;
            this.name = name;
        }

        public int[] getArrColorCode() {
            return this.arrColorCode;
        }

        public String getName() {
            return this.name;
        }


    }

    /**
     * Nine pattern choices against sixteen colour sets in ColorPaletteEyelid, so pattern and
     * colour are chosen by separate indices.
     */
    public enum PatternPaletteEyelid {
        P0(-1, "P0"),
        P1(R.drawable.ic_shadow_pattern1, "P1"),
        P2(R.drawable.ic_shadow_pattern2, "P2"),
        P3(R.drawable.ic_shadow_pattern3, "P3"),
        P4(R.drawable.ic_shadow_pattern4, "P4"),
        P5(R.drawable.ic_shadow_pattern5, "P5"),
        P6(R.drawable.ic_shadow_pattern6, "P6"),
        P7(R.drawable.ic_shadow_pattern7, "P7"),
        P8(R.drawable.ic_shadow_pattern8, "P8");

        private int patternCode;
        private String name;

        PatternPaletteEyelid(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Eighteen constants, matching eyelashIcons slot for slot.
     */
    public enum PatternPaletteEyelash {
        P0(-1, "P0"),
        P1(R.drawable.eyeslashes1, "P1"),
        P2(R.drawable.eyeslashes2, "P2"),
        P3(R.drawable.eyeslashes3, "P3"),
        P4(R.drawable.eyeslashes4, "P4"),
        P5(R.drawable.eyeslashes5, "P5"),
        P6(R.drawable.eyeslashes6, "P6"),
        P7(R.drawable.eyeslashes7, "P7"),
        P8(R.drawable.eyeslashes8, "P8"),
        P9(R.drawable.eyeslashes9, "P9"),
        P10(R.drawable.eyeslashes10, "P10"),
        P11(R.drawable.eyeslashes11, "P11"),
        P12(R.drawable.eyeslashes12, "P12"),
        P13(R.drawable.eyeslashes13, "P13"),
        P14(R.drawable.eyeslashes14, "P14"),
        P15(R.drawable.eyeslashes15, "P15"),
        P16(R.drawable.eyeslashes16, "P16"),
        P17(R.drawable.eyeslashes17, "P17");

        private int patternCode;
        private String name;

        PatternPaletteEyelash(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Twenty-two colour choices, with C0 holding 0 as the empty choice, like the first entry of
     * every colour palette here.
     */
    public enum ColorPaletteEyebrow {
        C0(0, "C0"),
        C1(-15266036, "C1"),
        C2(-13290187, "C2"),
        C3(-11382190, "C3"),
        C4(-8158333, "C4"),
        C5(-11586527, "C5"),
        C6(-7713228, "C6"),
        C7(-4957141, "C7"),
        C8(-12312544, "C8"),
        C9(-11200230, "C9"),
        C10(-9633790, "C10"),
        C11(-5543679, "C11"),
        C12(-7060991, "C12"),
        C13(-1275121, "C13"),
        C14(-12172027, "C14"),
        C15(-13824705, "C15"),
        C16(-11393452, "C16"),
        C17(-5404588, "C17"),
        C18(-4225204, "C18"),
        C19(-7509431, "C19"),
        C20(-2331709, "C20"),
        C21(-16711423, "C21");

        private int colorCode;
        private String name;

        ColorPaletteEyebrow(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Twelve constants, aligned by index with eyebrowIcons and eyebrowBounds.
     */
    public enum PatternPaletteEyebrow {
        P0(-1, "P0"),
        P1(R.drawable.eyebrow_01, "P1"),
        P2(R.drawable.eyebrow_02, "P2"),
        P3(R.drawable.eyebrow_03, "P3"),
        P4(R.drawable.eyebrow_04, "P4"),
        P5(R.drawable.eyebrow_05, "P5"),
        P6(R.drawable.eyebrow_06, "P6"),
        P7(R.drawable.eyebrow_07, "P7"),
        P8(R.drawable.eyebrow_08, "P8"),
        P9(R.drawable.eyebrow_09, "P9"),
        P10(R.drawable.eyebrow_10, "P10"),
        P11(R.drawable.eyebrow_11, "P11");

        private int patternCode;
        private String name;

        PatternPaletteEyebrow(int patternCode, String name) {
            this.patternCode = patternCode;
            this.name = name;
        }

        public int getPatternCode() {
            return this.patternCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Ten constants, each holding a contourColors row by reference, so the getter returns the
     * shared two-element array itself.
     */
    public enum ColorPaletteColorContour {
        C0(contourColors[0], "C0"),
        C1(contourColors[1], "C1"),
        C2(contourColors[2], "C2"),
        C3(contourColors[3], "C3"),
        C4(contourColors[4], "C4"),
        C5(contourColors[5], "C5"),
        C6(contourColors[6], "C6"),
        C7(contourColors[7], "C7"),
        C8(contourColors[8], "C8"),
        C9(contourColors[9], "C9");

        private int[] arrColorCode;
        private String name;

        ColorPaletteColorContour(int[] arrColorCode, String name) {
            this.arrColorCode = arrColorCode;
            this.name = name;
        }

        public int[] getArrColorCode() {
            return this.arrColorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Six icon choices with P0 as -1; this list is shorter than contourIcons and is indexed on its
     * own.
     */
    public enum IconPaletteContour {
        P0(-1, "P0"),
        P1(R.drawable.cont_1, "P1"),
        P2(R.drawable.cont_2, "P2"),
        P3(R.drawable.cont_3, "P3"),
        P4(R.drawable.cont_4, "P4"),
        P5(R.drawable.cont_5, "P5");

        private int iconCode;
        private String name;

        IconPaletteContour(int iconCode, String name) {
            this.iconCode = iconCode;
            this.name = name;
        }

        public int getIconCode() {
            return this.iconCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * applyEyeColor reads values()[param.getColorIndex()], so the ordinal is the index stored in
     * the item. C0's 0 makes that method skip tinting, and any other value becomes the multiply
     * colour of a LightingColorFilter.
     */
    public enum ColorPaletteEyeColor {
        C0(0, "C0"),
        C1(-16736513, "C1"),
        C2(-16726273, "C2"),
        C3(-8804330, "C3"),
        C4(-4349163, "C4"),
        C5(-1340927, "C5"),
        C6(-10937663, "C6"),
        C7(-3815995, "C7"),
        C8(-15066598, "C8"),
        C9(-8570600, "C9"),
        C10(-13421815, "C10");

        private int colorCode;
        private String name;

        ColorPaletteEyeColor(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Twenty-nine colour choices, C0 to C28, with C0 holding 0 as the empty choice.
     */
    public enum ColorPaletteEyelash {
        C0(0, "C0"),
        C1(-16777216, "C1"),
        C2(-14277082, "C2"),
        C3(-12968156, "C3"),
        C4(-11718354, "C4"),
        C5(-16573056, "C5"),
        C6(-11640099, "C6"),
        C7(-14140329, "C7"),
        C8(-7877147, "C8"),
        C9(-11856041, "C9"),
        C10(-8712937, "C10"),
        C11(-2901504, "C11"),
        C12(-963252, "C12"),
        C13(-3790336, "C13"),
        C14(-10311894, "C14"),
        C15(-16352252, "C15"),
        C16(-491733, "C16"),
        C17(-14919016, "C17"),
        C18(-15988660, "C18"),
        C19(-10270782, "C19"),
        C20(-6147203, "C20"),
        C21(-4689608, "C21"),
        C22(-8765156, "C22"),
        C23(-1, "C23"),
        C24(-11711155, "C24"),
        C25(-6316129, "C25"),
        C26(-6316099, "C26"),
        C27(-5995188, "C27"),
        C28(-4151185, "C28");

        private int colorCode;
        private String name;

        ColorPaletteEyelash(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Sixteen colour choices, C0 to C15, with C0 holding 0.
     */
    public enum ColorPaletteFoundation {
        C0(0, "C0"),
        C1(-3082, "C1"),
        C2(-274484, "C2"),
        C3(-1261154, "C3"),
        C4(-2177866, "C4"),
        C5(-3103333, "C5"),
        C6(-1988751, "C6"),
        C7(-1144447, "C7"),
        C8(-2384766, "C8"),
        C9(-6791885, "C9"),
        C10(-4491697, "C10"),
        C11(-8169654, "C11"),
        C12(-10211050, "C12"),
        C13(-10535896, "C13"),
        C14(-12838650, "C14"),
        C15(-1988737, "C15");

        private int colorCode;
        private String name;

        ColorPaletteFoundation(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Forty-six colour choices, C0 to C45, selected by ordinal like the other palettes.
     */
    public enum ColorPaletteLip {
        C0(0, "C0"),
        C1(-2079108, "C1"),
        C2(-492098, "C2"),
        C3(-1016670, "C3"),
        C4(-5826257, "C4"),
        C5(-3800785, "C5"),
        C6(-500667, "C6"),
        C7(-1703893, "C7"),
        C8(-2866599, "C8"),
        C9(-1071694, "C9"),
        C10(-2226104, "C10"),
        C11(-2024616, "C11"),
        C12(-1893255, "C12"),
        C13(-51814, "C13"),
        C14(-8841899, "C14"),
        C15(-7466410, "C15"),
        C16(-5240204, "C16"),
        C17(-5027445, "C17"),
        C18(-5483914, "C18"),
        C19(-4246940, "C19"),
        C20(-2279839, "C20"),
        C21(-1424566, "C21"),
        C22(-2414307, "C22"),
        C23(-44719, "C23"),
        C24(-174040, "C24"),
        C25(-1409187, "C25"),
        C26(-2653841, "C26"),
        C27(-2714742, "C27"),
        C28(-4496545, "C28"),
        C29(-4818593, "C29"),
        C30(-5546921, "C30"),
        C31(-5552813, "C31"),
        C32(-6539208, "C32"),
        C33(-7077376, "C33"),
        C34(-5308404, "C34"),
        C35(-10018014, "C35"),
        C36(-9754313, "C36"),
        C37(-11204045, "C37"),
        C38(-12310990, "C38"),
        C39(-16777216, "C39"),
        C40(-16164064, "C40"),
        C41(-12511508, "C41"),
        C42(-15015915, "C42"),
        C43(-14946595, "C43"),
        C44(-14848, "C44"),
        C45(-5131086, "C45");

        private int colorCode;
        private String name;

        ColorPaletteLip(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * drawBlush sets its mask paint to values()[getColorIndex()].getColorCode(). With C0's 0,
     * Android treats the colour as fully transparent, so filling the path paints nothing.
     */
    public enum ColorPaletteBlush {
        C0(0, "C0"),
        C1(-251761, "C1"),
        C2(-307566, "C2"),
        C3(-39519, "C3"),
        C4(-1142822, "C4"),
        C5(-6553596, "C5"),
        C6(-65536, "C6"),
        C7(-46080, "C7"),
        C8(-373699, "C8"),
        C9(-35000, "C9"),
        C10(-2543280, "C10"),
        C11(-1624490, "C11"),
        C12(-4177570, "C12"),
        C13(-1352083, "C13"),
        C14(-1082488, "C14"),
        C15(-2924936, "C15"),
        C16(-2526840, "C16"),
        C17(-1930340, "C17"),
        C18(-6083036, "C18");

        private int colorCode;
        private String name;

        ColorPaletteBlush(int colorCode, String name) {
            this.colorCode = colorCode;
            this.name = name;
        }

        public int getColorCode() {
            return this.colorCode;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Trims the landmark list according to the item's shape and turns it into a path. It then
     * shrinks the path about a shape-specific pivot and fills it, blurred and in the palette
     * colour, on an offscreen mask sized to the path bounds. Finally it mixes the mask with the
     * photo pixels under it through MaqUtil.blendPixels and draws the result onto canvas with an
     * alpha derived from the item opacity.
     */
    public static void drawBlush(Face face, Bitmap bitmap, List<Landmark> list, MaquiagemItem cosmeticsParam, Canvas canvas) {
        int blushBlurFactor;
        // The blur grows with face size: a face rect 400 px wide gives 400 / 8 = 50, with integer
        // division dropping any remainder. Without a face the same 50 is used.
        if (face != null) {
            blushBlurFactor = face.getFaceRect().width() / 8;
        } else {
            blushBlurFactor = 50;
        }
        // No landmarks means nothing to outline, so the method returns before allocating anything.
        if (list == null || list.size() == 0) {

            return;
        }
        // The method works on a copy, so the removals below leave the caller's list untouched.
        List<Landmark> allScaledLandmarks = new ArrayList<>();
        allScaledLandmarks.addAll(list);
        if (allScaledLandmarks.size() == 0 && list.size() != 0) {
            allScaledLandmarks.addAll(list);
        }
        Path patternCP1 = new Path();
        // Only shapes 1 to 4 build a path; any other value leaves patternCP1 empty.
        int blushShape = cosmeticsParam.getShape();
        if (allScaledLandmarks.size() != 0) {
            if (blushShape == 3 || blushShape == 4) {
                // Shapes 3 and 4 use every landmark as given.
                patternCP1 = MaqUtil.landmarksToPath(allScaledLandmarks);
            } else if (blushShape == 2) {
                // Shape 2 drops the first landmark, so every index used for its pivot refers to
                // the list shifted by one.
                allScaledLandmarks.remove(0);
                patternCP1 = MaqUtil.landmarksToPath(allScaledLandmarks);
            } else if (blushShape == 1) {
                // Shape 1 drops both the first and the last landmark, so index 0 afterwards is the
                // original index 1.
                allScaledLandmarks.remove(0);
                allScaledLandmarks.remove(allScaledLandmarks.size() - 1);
                patternCP1 = MaqUtil.landmarksToPath(allScaledLandmarks);
            }
        }
        // The blur factor is passed along with the path. The same rect later locates both the
        // photo pixels that are read and the point where the mask is drawn.
        Rect rect = MaqUtil.computePathBounds(patternCP1, bitmap, blushBlurFactor);
        // Moves the path into mask-local coordinates, where the rect's top-left corner becomes
        // 0,0.
        patternCP1.offset((float) (-rect.left), (float) (-rect.top));
        // createBitmap needs a width and height above zero, so an empty rect makes this call
        // throw.
        Bitmap maskBitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            Canvas maskCanvas = new Canvas(maskBitmap);
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (blushBlurFactor > 0) {
                // The blur is applied when the path is drawn and softens the fill's edge with a
                // radius of blushBlurFactor pixels.
                maskPaint.setMaskFilter(new BlurMaskFilter((float) blushBlurFactor, BlurMaskFilter.Blur.NORMAL));
            }
            // Shrinks the blush shape around a pivot that depends on the shape type
            Matrix postFillScaleMatrix = new Matrix();
            // The pivots read landmarks up to index 3 or 4 of the trimmed list. Shape 4 therefore
            // needs at least 4 landmarks, and shapes 1, 2 and 3 need at least 5 in the original
            // list; with fewer, get() throws IndexOutOfBoundsException.
            if (allScaledLandmarks.size() != 0) {
                if (blushShape == 4) {
                    // The pivot lies an eighth of the way from landmark 1 to landmark 3 in x, and
                    // a quarter of the way from 3 toward 1 in y. With x values 100 and 180 and y
                    // values 300 and 220, that gives 110, 240, minus the rect corner to make it
                    // local.
                    postFillScaleMatrix.setScale(0.45f, 0.65f, (allScaledLandmarks.get(1).getPoint().x + ((allScaledLandmarks.get(3).getPoint().x - allScaledLandmarks.get(1).getPoint().x) / 8.0f)) - ((float) rect.left), (allScaledLandmarks.get(3).getPoint().y + ((allScaledLandmarks.get(1).getPoint().y - allScaledLandmarks.get(3).getPoint().y) / 4.0f)) - ((float) rect.top));
                } else if (blushShape == 2) {
                    // Shape 2 puts the pivot a quarter of the way from landmark 1 to 3 in x and
                    // halfway in y, counted on the list already shifted by one.
                    postFillScaleMatrix.setScale(0.45f, 0.55f, (allScaledLandmarks.get(1).getPoint().x + ((allScaledLandmarks.get(3).getPoint().x - allScaledLandmarks.get(1).getPoint().x) / 4.0f)) - ((float) rect.left), (allScaledLandmarks.get(3).getPoint().y + ((allScaledLandmarks.get(1).getPoint().y - allScaledLandmarks.get(3).getPoint().y) / 2.0f)) - ((float) rect.top));
                } else if (blushShape == 1) {
                    // Shape 1 puts pivot x midway between landmarks 0 and 2 (100 and 200 give 150)
                    // and pivot y on landmark 0. The path is shrunk to 65% of its width and 50% of
                    // its height.
                    postFillScaleMatrix.setScale(0.65f, 0.5f, (allScaledLandmarks.get(0).getPoint().x + ((allScaledLandmarks.get(2).getPoint().x - allScaledLandmarks.get(0).getPoint().x) / 2.0f)) - ((float) rect.left), allScaledLandmarks.get(0).getPoint().y - ((float) rect.top));
                } else if (blushShape == 3) {
                    // Shape 3 puts the pivot a third of the way from landmark 1 to landmark 4 in
                    // x, at landmark 1's height.
                    postFillScaleMatrix.setScale(0.45f, 0.55f, (allScaledLandmarks.get(1).getPoint().x + ((allScaledLandmarks.get(4).getPoint().x - allScaledLandmarks.get(1).getPoint().x) / 3.0f)) - ((float) rect.left), allScaledLandmarks.get(1).getPoint().y - ((float) rect.top));
                }
            }
            // The shrink happens after the bounds were taken, so the smaller path sits inside a
            // mask sized for the full one, which leaves room for the blur.
            patternCP1.transform(postFillScaleMatrix);
            Paint alphaPaint = new Paint();
            // Opacity is raised by a quarter, so an opacity of 100 gives alpha 125.
            alphaPaint.setAlpha((int) (cosmeticsParam.getOpacity() * 1.25f));
            // Each array holds one int per mask pixel, with a row stride equal to the rect width.
            int[] maskPixels = new int[(rect.width() * rect.height())];
            int[] bitmapPixels = new int[(rect.width() * rect.height())];
            // The colour index must be a valid ordinal of ColorPaletteBlush, or the array lookup
            // throws ArrayIndexOutOfBoundsException.
            maskPaint.setColor(MaqHelper.ColorPaletteBlush.values()[cosmeticsParam.getColorIndex()].getColorCode());
            maskCanvas.drawPath(patternCP1, maskPaint);
            // Reads the photo pixels under the rect; getPixels throws if the rect reaches past the
            // bitmap's edges.
            bitmap.getPixels(bitmapPixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height());
            maskBitmap.getPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
            // maskPixels is the array written back on the next line, so whatever blendPixels
            // leaves in its second argument is what gets drawn.
            MaqUtil.blendPixels(bitmapPixels, maskPixels);
            maskBitmap.setPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
            if (maskBitmap != null && !maskBitmap.isRecycled()) {
                // Drawing at the rect's corner undoes the earlier offset and puts the blush back
                // over the region it came from.
                canvas.drawBitmap(maskBitmap, (float) rect.left, (float) rect.top, alphaPaint);
                // Clears the reused mask bitmap after drawing
                for (int i1 = 0; i1 < bitmapPixels.length; i1++) {
                    bitmapPixels[i1] = 0;
                }
                maskBitmap.setPixels(bitmapPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
                return;
            }
            return;
        }
        return;
    }

    /**
     * Fills a region outlined by one of the face's landmark lists with a colour sampled from the
     * photo. The fill is first blurred and then composited through MaqUtil, and the result is
     * drawn onto canvas at the region's bounds. isLeft selects getMouthContour() when true and
     * getLowerLip() otherwise, and it is also passed to the colour sampler.
     */
    public static void drawEyeshadow(Bitmap bitmap, Face face, int blurRadius, Canvas canvas, boolean isLeft) {
        Paint clearPaint = new Paint();
        // SRC_IN keeps source pixels only where the destination already has coverage; this paint
        // is handed to compositeEyeshadow.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        if (face == null) {

            return;
        }
        List<Landmark> list;
        if (isLeft) {
            list = face.getMouthContour();
        } else {
            list = face.getLowerLip();
        }
        if (list == null || list.size() == 0) {

            return;
        }
        // The path stays in photo coordinates until the offset below.
        Path patternCP1 = MaqUtil.pointsToPath(MaqUtil.landmarkPoints(list));
        Rect eyeRect = MaqUtil.computePathBounds(patternCP1, bitmap, 0);
        // A negative size means there are no usable bounds, and returning here avoids the
        // allocation that follows.
        if (eyeRect.width() < 0 || eyeRect.height() < 0) {

            return;
        }
        Paint localPaint = new Paint();
        // The shadow colour is taken from the photo inside eyeRect, with the side flag passed
        // through.
        localPaint.setColor(MaqUtil.sampleEyelidColor(bitmap, eyeRect, isLeft));
        Bitmap shadowBitmap = Bitmap.createBitmap(eyeRect.width(), eyeRect.height(), Bitmap.Config.ARGB_8888);
        // The canvas starts without a bitmap; both MaqUtil calls below receive it together with
        // shadowBitmap.
        Canvas localCanvas = new Canvas();
        // Blur radius is a quarter of the eye width
        MaqUtil.drawBlurredPath(localCanvas, patternCP1, eyeRect, shadowBitmap, localPaint, (int) (Math.sqrt(Math.pow((double) (list.get(0).getPoint().x - list.get(4).getPoint().x), 2.0d) + Math.pow((double) (list.get(0).getPoint().y - list.get(4).getPoint().y), 2.0d)) / 4.0d));
        // From here the path is local to shadowBitmap; compositeEyeshadow receives it in that
        // form.
        patternCP1.offset((float) (-eyeRect.left), (float) (-eyeRect.top));
        // The returned bitmap replaces the reference. blurRadius comes from the caller and is
        // separate from the eye-width radius used above.
        shadowBitmap = MaqUtil.compositeEyeshadow(localCanvas, shadowBitmap, patternCP1, localPaint, clearPaint, blurRadius);
        if (shadowBitmap == null || shadowBitmap.isRecycled()) {

            return;
        }
        // With a null paint the shadow is drawn at full alpha, so its transparency comes only from
        // its own pixels.
        canvas.drawBitmap(shadowBitmap, (float) eyeRect.left, (float) eyeRect.top, null);
        // Recycled once drawn, since no reference to it outlives this method.
        shadowBitmap.recycle();
    }

    /**
     * Outlines the region with a closed path and moves it into the local coordinates of its
     * bounds. MaqUtil.drawHighlightLayer then paints it onto canvas, using a white fill, an SRC_IN
     * paint and a filtering paint, at half the item's opacity.
     */
    public static void drawHighlight(List<Landmark> list, Bitmap bitmap, MaquiagemItem param, Canvas canvas) {
        if (list == null || list.size() == 0) {

            return;
        }
        // The path is closed so the fill covers the whole enclosed region.
        Path blushPath = MaqUtil.landmarksToClosedPath(list);
        // Passes 0 where drawBlush passes its blur factor, since no blur is applied to this layer
        // here.
        Rect pathRect = MaqUtil.computePathBounds(blushPath, bitmap, 0);
        Paint clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Paint whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        // FILL_AND_STROKE paints the interior and also strokes the outline, so the edge is covered
        // as well.
        whitePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        whitePaint.setAntiAlias(true);
        if (list != null && list.size() != 0) {
            blushPath.offset((float) (-pathRect.left), (float) (-pathRect.top));
            Paint canvasPaint = new Paint();
            // Bitmap filtering smooths the layer when it is drawn scaled or at fractional offsets.
            canvasPaint.setFilterBitmap(true);
            // Half the item opacity is used, so 180 gives 90.
            MaqUtil.drawHighlightLayer(canvas, bitmap, blushPath, pathRect, whitePaint, clearPaint, canvasPaint, param.getOpacity() / 2);
            return;
        }
    }


    /**
     * Prepares the tinted iris bitmaps for both eyes on the view and returns the mean iris size, or -1.
     */
    public static float applyEyeColor(Bitmap eyeColorBitmap, List<Landmark> leftList, PointF leftEyePosition, List<Landmark> rightList, PointF rightEyePosition, Bitmap tmpBitmap, MaquiagemItem param, MaquiagemView cosmeticsView) {
        // Without a left-eye outline nothing can be sized, so -1 signals failure. The right eye is
        // handled only after the left eye's steps finish.
        if (leftList == null || leftList.size() == 0) {

            return -1;
        }
        float scale;
        // Slot 0 holds the left iris size and slot 1 the right; the return value averages the two.
        float[] eyeColorScaleFactors = new float[2];
        // The left-eye outline in photo coordinates, plus its integer bounds computed against
        // tmpBitmap.
        Path eyeColorPatternCP1 = MaqUtil.landmarksToClosedPath(leftList);
        Rect eyeColorRect = MaqUtil.computePathBounds(eyeColorPatternCP1, tmpBitmap, 0);
        // Eye width is the straight-line distance between landmarks 0 and 4, so each list needs at
        // least five entries.
        double leftEyeColorDistance = Math.sqrt(Math.pow((double) (leftList.get(0).getPoint().x - leftList.get(4).getPoint().x), 2.0d)
                + Math.pow((double) (leftList.get(0).getPoint().y - leftList.get(4).getPoint().y), 2.0d));
        // Target iris size is half the eye width times (intensity / 100 + 0.5), a factor of 0.5 at
        // intensity 0 and 1.5 at 100. A width of 80 at intensity 50 gives 40 × 1.0 = 40.
        eyeColorScaleFactors[0] = (float) ((leftEyeColorDistance / 2.0d) * ((param.getIntensity() / 100.0f) + 0.5f));
        // Ratio from the target size up to the iris bitmap's width. A 200 px bitmap and a 40 px
        // target give 5, so the outline is enlarged to the iris bitmap's own pixel scale.
        scale = ((float) eyeColorBitmap.getWidth()) / eyeColorScaleFactors[0];
        Matrix eyeColorTransformMatrix = new Matrix();
        // Scaling about the rect centre keeps the enlarged outline centred where the eye was.
        eyeColorTransformMatrix.setScale(scale, scale, eyeColorRect.centerX(), eyeColorRect.centerY());
        eyeColorPatternCP1.transform(eyeColorTransformMatrix);
        PointF leftEyeColorFinalOrigin = new PointF();
        float[] eyeColorFinalOrigin = new float[]{leftEyePosition.x, leftEyePosition.y};
        // The eye position gets the same scaling, so it keeps its place relative to the enlarged
        // outline.
        eyeColorTransformMatrix.mapPoints(eyeColorFinalOrigin);
        leftEyeColorFinalOrigin.x = eyeColorFinalOrigin[0];
        leftEyeColorFinalOrigin.y = eyeColorFinalOrigin[1];
        RectF eyeColorBoundingRect = new RectF();
        // Exact float bounds of the scaled outline.
        eyeColorPatternCP1.computeBounds(eyeColorBoundingRect, true);
        RectF eyeColorFinalBoundingRect = new RectF();
        // The final box is the union of the scaled outline's bounds and a square of side
        // eyeColorScaleFactors[0] centred on the mapped eye position. Each edge takes whichever
        // value lies farther out.
        eyeColorFinalBoundingRect.left = eyeColorBoundingRect.left > leftEyeColorFinalOrigin.x - (eyeColorScaleFactors[0] / 2.0f) ? leftEyeColorFinalOrigin.x - (eyeColorScaleFactors[0] / 2.0f) : eyeColorBoundingRect.left;
        eyeColorFinalBoundingRect.top = eyeColorBoundingRect.top > leftEyeColorFinalOrigin.y - (eyeColorScaleFactors[0] / 2.0f) ? leftEyeColorFinalOrigin.y - (eyeColorScaleFactors[0] / 2.0f) : eyeColorBoundingRect.top;
        eyeColorFinalBoundingRect.right = eyeColorBoundingRect.right > leftEyeColorFinalOrigin.x + (eyeColorScaleFactors[0] / 2.0f) ? eyeColorBoundingRect.right : leftEyeColorFinalOrigin.x + (eyeColorScaleFactors[0] / 2.0f);
        eyeColorFinalBoundingRect.bottom = eyeColorBoundingRect.bottom > leftEyeColorFinalOrigin.y + (eyeColorScaleFactors[0] / 2.0f) ? eyeColorBoundingRect.bottom : leftEyeColorFinalOrigin.y + (eyeColorScaleFactors[0] / 2.0f);
        // Width and height are truncated to int, and a box under one pixel in either direction
        // makes createBitmap throw.
        Bitmap leftEyeColorBitmap = Bitmap.createBitmap((int) eyeColorFinalBoundingRect.width(), (int) eyeColorFinalBoundingRect.height(), Bitmap.Config.ARGB_8888);
        if (eyeColorBitmap == null || eyeColorBitmap.isRecycled()) {

            return -1;
        } else if (leftEyeColorBitmap == null || leftEyeColorBitmap.isRecycled()) {

            return -1;
        } else {
            Canvas eyeColorCanvas = new Canvas(leftEyeColorBitmap);
            // Shifts the outline so the box's top-left corner becomes 0,0 of the new bitmap.
            eyeColorPatternCP1.offset(-eyeColorFinalBoundingRect.left, -eyeColorFinalBoundingRect.top);
            // Clears everything outside the eye outline
            eyeColorPatternCP1.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLEAR combined with the inverse fill erases every pixel outside the outline and
            // leaves the iris pixels inside it.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            Paint srcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            if (eyeColorBitmap == null || eyeColorBitmap.isRecycled()) {

                return -1;
            }
            // Draws the iris bitmap centred on the mapped eye position in local coordinates. The
            // half sizes use integer division, so a 201 px wide bitmap is offset by 100.
            eyeColorCanvas.drawBitmap(eyeColorBitmap, (leftEyeColorFinalOrigin.x - ((float) (eyeColorBitmap.getWidth() / 2))) - eyeColorFinalBoundingRect.left, (leftEyeColorFinalOrigin.y - ((float) (eyeColorBitmap.getHeight() / 2))) - eyeColorFinalBoundingRect.top, srcPaint);
            // The erase must follow the iris draw, because CLEAR only affects pixels already on
            // the bitmap.
            eyeColorCanvas.drawPath(eyeColorPatternCP1, maskPaint);
            // A palette colour of 0 skips the tint, so the cleared bitmap is not handed on and the
            // view's eye fields keep whatever they held before.
            if (MaqHelper.ColorPaletteEyeColor.values()[param.getColorIndex()].getColorCode() != 0) {
                Paint eyePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // The left eye's alpha is 1.5 times the opacity, so 100 becomes 150.
                eyePaint.setAlpha((int) (param.getOpacity() * 1.5f));
                // LightingColorFilter multiplies each colour channel by the matching channel of
                // the palette colour and adds nothing.
                eyePaint.setColorFilter(new LightingColorFilter(MaqHelper.ColorPaletteEyeColor.values()[param.getColorIndex()].getColorCode(), 0));
                if (leftEyeColorBitmap == null || leftEyeColorBitmap.isRecycled()) {

                    return -1;
                }
                Matrix eyeColorMatrix = new Matrix();
                // This is the inverse of the earlier ratio, for example 40 / 200 = 0.2, so the
                // matrix maps the iris-scale bitmap back down to the target size.
                scale = eyeColorScaleFactors[0] / ((float) eyeColorBitmap.getWidth());
                eyeColorMatrix.preScale(scale, scale);
                // The translation uses the unscaled eye rect's corner, which places the bitmap's
                // origin at the eye's bounding box in photo coordinates.
                eyeColorMatrix.postTranslate(eyeColorRect.left, eyeColorRect.top);
                // The matrix, bitmap and paint are handed to the view through its public fields;
                // nothing is drawn in this method.
                cosmeticsView.leftEyeMatrix = eyeColorMatrix;
                cosmeticsView.isEyeEnabled = true;
                cosmeticsView.leftEyeBitmap = leftEyeColorBitmap;
                cosmeticsView.eyePaint = eyePaint;
            }
            // The right eye repeats the left-eye steps with its own list, position and factor slot
            // 1.
            if (rightList != null && rightList.size() != 0) {
                eyeColorPatternCP1 = MaqUtil.landmarksToClosedPath(rightList);
                // eyeColorRect is overwritten here, so the later translation uses the right eye's
                // rect.
                eyeColorRect = MaqUtil.computePathBounds(eyeColorPatternCP1, tmpBitmap, 0);
                eyeColorScaleFactors[1] = (float) ((Math.sqrt(Math.pow((double) (rightList.get(0).getPoint().x - rightList.get(4).getPoint().x), 2.0d) + Math.pow((double) (rightList.get(0).getPoint().y - rightList.get(4).getPoint().y), 2.0d)) / 2.0d) * ((param.getIntensity() / 100.0f) + 0.5f));
                scale = ((float) eyeColorBitmap.getWidth()) / eyeColorScaleFactors[1];
                eyeColorTransformMatrix = new Matrix();
                eyeColorTransformMatrix.setScale(scale, scale, eyeColorRect.centerX(), eyeColorRect.centerY());
                eyeColorPatternCP1.transform(eyeColorTransformMatrix);
                PointF rightEyeColorFinalOrigin = new PointF();
                eyeColorFinalOrigin = new float[]{rightEyePosition.x, rightEyePosition.y};
                eyeColorTransformMatrix.mapPoints(eyeColorFinalOrigin);
                rightEyeColorFinalOrigin.x = eyeColorFinalOrigin[0];
                rightEyeColorFinalOrigin.y = eyeColorFinalOrigin[1];
                // Unlike the left eye, these bounds come from MaqUtil.computePathBounds as an
                // integer Rect against tmpBitmap, rather than from Path.computeBounds.
                Rect scaledEyeRect = MaqUtil.computePathBounds(eyeColorPatternCP1, tmpBitmap, 0);
                RectF rightEyeFinalBounds = new RectF();
                // Same union of outline bounds and iris square as for the left eye, using slot 1's
                // size.
                rightEyeFinalBounds.left = scaledEyeRect.left > rightEyeColorFinalOrigin.x - (eyeColorScaleFactors[1] / 2.0f) ? rightEyeColorFinalOrigin.x - (eyeColorScaleFactors[1] / 2.0f) : (float) scaledEyeRect.left;
                rightEyeFinalBounds.top = scaledEyeRect.top > rightEyeColorFinalOrigin.y - (eyeColorScaleFactors[1] / 2.0f) ? rightEyeColorFinalOrigin.y - (eyeColorScaleFactors[1] / 2.0f) : (float) scaledEyeRect.top;
                rightEyeFinalBounds.right = scaledEyeRect.right > rightEyeColorFinalOrigin.x + (eyeColorScaleFactors[1] / 2.0f) ? (float) scaledEyeRect.right : rightEyeColorFinalOrigin.x + (eyeColorScaleFactors[1] / 2.0f);
                rightEyeFinalBounds.bottom = scaledEyeRect.bottom > rightEyeColorFinalOrigin.y + (eyeColorScaleFactors[1] / 2.0f) ? (float) scaledEyeRect.bottom : rightEyeColorFinalOrigin.y + (eyeColorScaleFactors[1] / 2.0f);
                Bitmap rightEyeColorBitmap = Bitmap.createBitmap((int) rightEyeFinalBounds.width(), (int) rightEyeFinalBounds.height(), Bitmap.Config.ARGB_8888);
                if (eyeColorBitmap == null || eyeColorBitmap.isRecycled()) {

                    return -1;
                } else if (rightEyeColorBitmap == null || rightEyeColorBitmap.isRecycled()) {

                    return -1;
                } else {
                    Canvas rightEyeColorCanvas = new Canvas(rightEyeColorBitmap);
                    // Moves the scaled outline into this bitmap's local coordinates before the
                    // inverse-fill clear.
                    eyeColorPatternCP1.offset(-rightEyeFinalBounds.left, -rightEyeFinalBounds.top);
                    eyeColorPatternCP1.setFillType(Path.FillType.INVERSE_EVEN_ODD);
                    Paint rightEyeColorMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    rightEyeColorMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                    if (eyeColorBitmap == null || eyeColorBitmap.isRecycled()) {

                        return -1;
                    }
                    // srcPaint from the left-eye step is reused for this draw.
                    rightEyeColorCanvas.drawBitmap(eyeColorBitmap, (rightEyeColorFinalOrigin.x - ((float) (eyeColorBitmap.getWidth() / 2))) - rightEyeFinalBounds.left, (rightEyeColorFinalOrigin.y - ((float) (eyeColorBitmap.getHeight() / 2))) - rightEyeFinalBounds.top, srcPaint);
                    rightEyeColorCanvas.drawPath(eyeColorPatternCP1, rightEyeColorMaskPaint);
                    if (MaqHelper.ColorPaletteEyeColor.values()[param.getColorIndex()].getColorCode() != 0) {
                        if (rightEyeColorBitmap == null || rightEyeColorBitmap.isRecycled()) {

                            return -1;
                        }
                        Paint rightEyePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        // The right eye uses twice the opacity, so 100 becomes 200, against 1.5
                        // times for the left eye.
                        rightEyePaint.setAlpha((int) (param.getOpacity() * 2.0f));
                        rightEyePaint.setColorFilter(new LightingColorFilter(MaqHelper.ColorPaletteEyeColor.values()[param.getColorIndex()].getColorCode(), 0));
                        Matrix rightEyeColorMatrix = new Matrix();
                        scale = eyeColorScaleFactors[1] / ((float) eyeColorBitmap.getWidth());
                        rightEyeColorMatrix.preScale(scale, scale);
                        rightEyeColorMatrix.postTranslate(eyeColorRect.left, eyeColorRect.top);
                        cosmeticsView.rightEyeMatrix = rightEyeColorMatrix;
                        cosmeticsView.isEyeEnabled = true;
                        cosmeticsView.rightEyeBitmap = rightEyeColorBitmap;
                        // The view holds a single eyePaint, so when both eyes are tinted it ends
                        // up with the right eye's paint and its higher alpha.
                        cosmeticsView.eyePaint = rightEyePaint;
                    }

                    // Returns the average iris size of both eyes, so 40 and 44 give 42. This line
                    // is reached even when the colour is 0 and nothing was handed to the view.
                    return (eyeColorScaleFactors[0] + eyeColorScaleFactors[1]) / 2.0f;
                }
            }
            // Reached when there is no right-eye list, so -1 is returned even though the left eye
            // may already be set on the view.
            return -1;
        }
    }
}
