/*
 * Defines every result a deep link can resolve to as a subtype of one sealed, Parcelable base, so
 * a result can go into a Parcel and come back as the same concrete type. Subtypes with no data are
 * Kotlin objects or plain classes. They write a single marker int and skip it on read. Subtypes
 * with data are data classes whose writeToParcel and CREATOR.createFromParcel handle the same
 * fields in the same order. Nullable Int and Boolean fields use a presence int followed by the
 * value, nullable strings use Parcel's own null handling, and enum tabs are stored as their
 * constant names.
 */
package com.elvalia.deeplinklib.model

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.deeplinklib.model.cartoon.DeepLinkCartoonType
import com.elvalia.deeplinklib.model.drip.DeepLinkDripType
import com.elvalia.deeplinklib.model.filter.DeepLinkFilterType
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType

/**
 * DeepLinkResult declares no CREATOR of its own, so it is parcelled through a concrete subtype.
 * writeParcelable records that subtype's class name, and readParcelable looks up that class's
 * static CREATOR. Because the class is sealed, a `when` used as an expression over it must cover
 * every subtype, so adding a subtype here forces those branches to be extended.
 */
sealed class DeepLinkResult : Parcelable {

    /**
     * Pairs the raw URL with a DeepLinkObject. The object is written inline rather than through
     * writeParcelable, so no class name precedes its fields, and the reader must call
     * DeepLinkObject.CREATOR directly at the same position.
     */
    data class UndefinedDeepLinkData(
        val deepLinkUrl: String,
        val deepLinkObject: DeepLinkObject
    ) : DeepLinkResult() {

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field on the class,
         * which is where the Android framework looks for it when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<UndefinedDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): UndefinedDeepLinkData {
                // Reads the URL first and then hands the same parcel to DeepLinkObject.CREATOR,
                // mirroring writeToParcel's order. The !! throws NullPointerException if null sits
                // at that position, which writeToParcel cannot produce because deepLinkUrl is
                // non-null.
                return UndefinedDeepLinkData(
                    parcel.readString()!!,
                    DeepLinkObject.CREATOR.createFromParcel(parcel)
                )
            }

            /**
             * The Creator contract requires a typed array factory; arrayOfNulls returns an array
             * of the requested length filled with null, so size 3 yields three null slots.
             */
            override fun newArray(size: Int): Array<UndefinedDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Zero means the flattened form holds no file descriptors; every subtype in this hierarchy
         * returns the same value.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The URL must be written before the object's fields, exactly as createFromParcel reads
         * them; reversing the two would make the reader take object data as the URL and shift
         * every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(deepLinkUrl)
            // Forwards the caller's flags unchanged so DeepLinkObject writes itself the same way
            // it would at top level.
            deepLinkObject.writeToParcel(parcel, flags)
        }
    }

    /**
     * Both fields are optional and both are written with writeString, which records null
     * distinctly, so a null collectionID or aiAvatarPath comes back as null after a round trip.
     */
    data class AiAvatarDeepLinkData(
        val collectionID: String? = null,
        val aiAvatarPath: String? = null
    ) : DeepLinkResult() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Builds the same shape as a generated data-class string; for example, collectionID "c1"
         * with no path gives "AiAvatarDeepLinkData(collectionID=c1, aiAvatarPath=null)".
         */
        override fun toString(): String {
            return "AiAvatarDeepLinkData(" +
                    "collectionID=$collectionID, " +
                    "aiAvatarPath=$aiAvatarPath)"
        }

        /**
         * collectionID is written before aiAvatarPath, and createFromParcel depends on that order
         * because both values are plain strings; swapping one side would silently exchange them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(collectionID)
            parcel.writeString(aiAvatarPath)
        }

        companion object CREATOR : Parcelable.Creator<AiAvatarDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): AiAvatarDeepLinkData {
                // Kotlin evaluates arguments left to right, so the first string read becomes
                // collectionID and the second becomes aiAvatarPath.
                return AiAvatarDeepLinkData(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<AiAvatarDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries no fields; its parcelled form is a single marker int, and reading returns the object
     * itself.
     */
    object ColorSessionDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<ColorSessionDeepLinkData> = object : Parcelable.Creator<ColorSessionDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): ColorSessionDeepLinkData {
                // Consumes the marker int written by writeToParcel so the read position stays
                // aligned with whatever follows in a shared parcel. The value read is not checked,
                // so any int is accepted.
                parcel.readInt()
                // Returns the singleton rather than a new instance, so both `==` and identity
                // checks against ColorSessionDeepLinkData still hold after a round trip.
                return ColorSessionDeepLinkData
            }

            override fun newArray(size: Int): Array<ColorSessionDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the marker that createFromParcel skips. Dropping the write or the read on
            // only one side would misalign every later read from the same parcel.
            parcel.writeInt(1)
        }
    }

    /**
     * Uses the same one-marker layout as ColorSessionDeepLinkData, and the object itself comes
     * back from a read.
     */
    object AppSettingsDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<AppSettingsDeepLinkData> = object : Parcelable.Creator<AppSettingsDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): AppSettingsDeepLinkData {
                parcel.readInt()
                return AppSettingsDeepLinkData
            }

            override fun newArray(size: Int): Array<AppSettingsDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object ContrastDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<ContrastDeepLinkData> = object : Parcelable.Creator<ContrastDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): ContrastDeepLinkData {
                parcel.readInt()
                return ContrastDeepLinkData
            }

            override fun newArray(size: Int): Array<ContrastDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object ColorSplashDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<ColorSplashDeepLinkData> = object : Parcelable.Creator<ColorSplashDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): ColorSplashDeepLinkData {
                parcel.readInt()
                return ColorSplashDeepLinkData
            }

            override fun newArray(size: Int): Array<ColorSplashDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object ColorEffectDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<ColorEffectDeepLinkData> = object : Parcelable.Creator<ColorEffectDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): ColorEffectDeepLinkData {
                parcel.readInt()
                return ColorEffectDeepLinkData
            }

            override fun newArray(size: Int): Array<ColorEffectDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object ScrapBookDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<ScrapBookDeepLinkData> = object : Parcelable.Creator<ScrapBookDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): ScrapBookDeepLinkData {
                parcel.readInt()
                return ScrapBookDeepLinkData
            }

            override fun newArray(size: Int): Array<ScrapBookDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object PIPDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<PIPDeepLinkData> = object : Parcelable.Creator<PIPDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): PIPDeepLinkData {
                parcel.readInt()
                return PIPDeepLinkData
            }

            override fun newArray(size: Int): Array<PIPDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object EditDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<EditDeepLinkData> = object : Parcelable.Creator<EditDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): EditDeepLinkData {
                parcel.readInt()
                return EditDeepLinkData
            }

            override fun newArray(size: Int): Array<EditDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object MakeUpDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<MakeUpDeepLinkData> = object : Parcelable.Creator<MakeUpDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): MakeUpDeepLinkData {
                parcel.readInt()
                return MakeUpDeepLinkData
            }

            override fun newArray(size: Int): Array<MakeUpDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object CollageDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<CollageDeepLinkData> = object : Parcelable.Creator<CollageDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): CollageDeepLinkData {
                parcel.readInt()
                return CollageDeepLinkData
            }

            override fun newArray(size: Int): Array<CollageDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object ToonifyDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<ToonifyDeepLinkData> = object : Parcelable.Creator<ToonifyDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): ToonifyDeepLinkData {
                parcel.readInt()
                return ToonifyDeepLinkData
            }

            override fun newArray(size: Int): Array<ToonifyDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Unlike the object subtypes, this is a class, so createFromParcel builds a new instance on
     * every read. It has no equals override, so two instances never compare equal with `==`, and
     * matching must use `is`.
     */
    class EnhancementDeepLinkData : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<EnhancementDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): EnhancementDeepLinkData {
                // Skips the marker int exactly as the object subtypes do, keeping the same one-int
                // layout.
                parcel.readInt()
                return EnhancementDeepLinkData()
            }

            override fun newArray(size: Int): Array<EnhancementDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object BodyEditorDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<BodyEditorDeepLinkData> = object : Parcelable.Creator<BodyEditorDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): BodyEditorDeepLinkData {
                parcel.readInt()
                return BodyEditorDeepLinkData
            }

            override fun newArray(size: Int): Array<BodyEditorDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object SketchDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<SketchDeepLinkData> = object : Parcelable.Creator<SketchDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): SketchDeepLinkData {
                parcel.readInt()
                return SketchDeepLinkData
            }

            override fun newArray(size: Int): Array<SketchDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object PortraitDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<PortraitDeepLinkData> = object : Parcelable.Creator<PortraitDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): PortraitDeepLinkData {
                parcel.readInt()
                return PortraitDeepLinkData
            }

            override fun newArray(size: Int): Array<PortraitDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object TransformDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<TransformDeepLinkData> = object : Parcelable.Creator<TransformDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): TransformDeepLinkData {
                parcel.readInt()
                return TransformDeepLinkData
            }

            override fun newArray(size: Int): Array<TransformDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object CollageBlurDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<CollageBlurDeepLinkData> = object : Parcelable.Creator<CollageBlurDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): CollageBlurDeepLinkData {
                parcel.readInt()
                return CollageBlurDeepLinkData
            }

            override fun newArray(size: Int): Array<CollageBlurDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object NativeGalleryDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<NativeGalleryDeepLinkData> = object : Parcelable.Creator<NativeGalleryDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): NativeGalleryDeepLinkData {
                parcel.readInt()
                return NativeGalleryDeepLinkData
            }

            override fun newArray(size: Int): Array<NativeGalleryDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object CameraDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<CameraDeepLinkData> = object : Parcelable.Creator<CameraDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): CameraDeepLinkData {
                parcel.readInt()
                return CameraDeepLinkData
            }

            override fun newArray(size: Int): Array<CameraDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object BgEraserDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<BgEraserDeepLinkData> = object : Parcelable.Creator<BgEraserDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): BgEraserDeepLinkData {
                parcel.readInt()
                return BgEraserDeepLinkData
            }

            override fun newArray(size: Int): Array<BgEraserDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object BgMixerDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<BgMixerDeepLinkData> = object : Parcelable.Creator<BgMixerDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): BgMixerDeepLinkData {
                parcel.readInt()
                return BgMixerDeepLinkData
            }

            override fun newArray(size: Int): Array<BgMixerDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object BgBlurDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<BgBlurDeepLinkData> = object : Parcelable.Creator<BgBlurDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): BgBlurDeepLinkData {
                parcel.readInt()
                return BgBlurDeepLinkData
            }

            override fun newArray(size: Int): Array<BgBlurDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object StickerDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<StickerDeepLinkData> = object : Parcelable.Creator<StickerDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): StickerDeepLinkData {
                parcel.readInt()
                return StickerDeepLinkData
            }

            override fun newArray(size: Int): Array<StickerDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object RemoveObjectDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<RemoveObjectDeepLinkData> = object : Parcelable.Creator<RemoveObjectDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): RemoveObjectDeepLinkData {
                parcel.readInt()
                return RemoveObjectDeepLinkData
            }

            override fun newArray(size: Int): Array<RemoveObjectDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object CropDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<CropDeepLinkData> = object : Parcelable.Creator<CropDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): CropDeepLinkData {
                parcel.readInt()
                return CropDeepLinkData
            }

            override fun newArray(size: Int): Array<CropDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object SquareDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<SquareDeepLinkData> = object : Parcelable.Creator<SquareDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): SquareDeepLinkData {
                parcel.readInt()
                return SquareDeepLinkData
            }

            override fun newArray(size: Int): Array<SquareDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object FaceCameraDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<FaceCameraDeepLinkData> = object : Parcelable.Creator<FaceCameraDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): FaceCameraDeepLinkData {
                parcel.readInt()
                return FaceCameraDeepLinkData
            }

            override fun newArray(size: Int): Array<FaceCameraDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object FitDeepLinkData : DeepLinkResult() {

        @JvmField
        val CREATOR: Parcelable.Creator<FitDeepLinkData> = object : Parcelable.Creator<FitDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): FitDeepLinkData {
                parcel.readInt()
                return FitDeepLinkData
            }

            override fun newArray(size: Int): Array<FitDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Has the same layout and instance behaviour as EnhancementDeepLinkData: one marker int, and a
     * fresh instance per read that is not `==` to any other.
     */
    class AiAvatarHistoryDeepLinkData : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<AiAvatarHistoryDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): AiAvatarHistoryDeepLinkData {
                parcel.readInt()
                return AiAvatarHistoryDeepLinkData()
            }

            override fun newArray(size: Int): Array<AiAvatarHistoryDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Wraps a DeepLinkCartoonType that is itself Parcelable. It is written through
     * writeParcelable, so its class name precedes its own fields in the parcel.
     */
    data class CartoonDeepLinkData(
        val type: DeepLinkCartoonType
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<CartoonDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): CartoonDeepLinkData {
                // readParcelable resolves the recorded class name with this class's loader and
                // then calls that type's CREATOR. The !! throws NullPointerException if a null was
                // stored, which writeToParcel cannot produce because type is non-null.
                return CartoonDeepLinkData(
                    parcel.readParcelable(CartoonDeepLinkData::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<CartoonDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Forwards flags so the nested value sees the same write flags as its container.
            parcel.writeParcelable(type, flags)
        }
    }

    /**
     * A single optional item id; writeString and readString keep null as null, so an unset id
     * stays unset after a round trip.
     */
    data class PosterDeepLinkData(
        val itemId: String? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<PosterDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): PosterDeepLinkData {
                return PosterDeepLinkData(parcel.readString())
            }

            override fun newArray(size: Int): Array<PosterDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(itemId)
        }
    }

    /**
     * Has the same one-string layout as PosterDeepLinkData. When both are written through
     * writeParcelable, only the leading class name tells them apart.
     */
    data class DuotoneDeepLinkData(
        val itemId: String? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<DuotoneDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): DuotoneDeepLinkData {
                return DuotoneDeepLinkData(parcel.readString())
            }

            override fun newArray(size: Int): Array<DuotoneDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(itemId)
        }
    }

    /**
     * The parcelled form is one nullable string holding styleId.
     */
    data class MagicDeepLinkData(
        val styleId: String? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<MagicDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): MagicDeepLinkData {
                return MagicDeepLinkData(parcel.readString())
            }

            override fun newArray(size: Int): Array<MagicDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(styleId)
        }
    }

    /**
     * The parcelled form is one nullable string holding itemId, read back directly into the
     * constructor.
     */
    data class DoubleExposureDeepLinkData(
        val itemId: String? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<DoubleExposureDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): DoubleExposureDeepLinkData {
                return DoubleExposureDeepLinkData(parcel.readString())
            }

            override fun newArray(size: Int): Array<DoubleExposureDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(itemId)
        }
    }

    /**
     * The parcelled form is one nullable filterId string; readString's result goes straight to the
     * constructor, so null survives unchanged.
     */
    data class CysaTixDeepLinkData(
        val filterId: String? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<CysaTixDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): CysaTixDeepLinkData {
                return CysaTixDeepLinkData(parcel.readString())
            }

            override fun newArray(size: Int): Array<CysaTixDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(filterId)
        }
    }

    /**
     * Has the same single-string layout as CysaTixDeepLinkData, with filterId as the only field.
     */
    data class LightFxDeepLinkData(
        val filterId: String? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<LightFxDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): LightFxDeepLinkData {
                return LightFxDeepLinkData(parcel.readString())
            }

            override fun newArray(size: Int): Array<LightFxDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(filterId)
        }
    }

    /**
     * source is required, so createFromParcel applies !!. A parcel with null at that position
     * fails with NullPointerException instead of building an object with a missing source.
     */
    data class SubscriptionDeepLinkData(
        val source: String
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<SubscriptionDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): SubscriptionDeepLinkData {
                return SubscriptionDeepLinkData(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SubscriptionDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(source)
        }
    }

    /**
     * packageName is written and read before schema. Both are strings, so swapping the order on
     * only one side would exchange the values without any error.
     */
    data class CrossPromoDeepLinkData(
        val packageName: String? = null,
        val schema: String? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<CrossPromoDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): CrossPromoDeepLinkData {
                return CrossPromoDeepLinkData(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CrossPromoDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(packageName)
            parcel.writeString(schema)
        }
    }

    /**
     * Parcel has no null encoding for Int, so a presence int precedes the value.
     */
    data class MirrorDeepLinkData(
        val mirrorId: Int? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<MirrorDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): MirrorDeepLinkData {
                // Reads the presence int first. If it is 0, the result is null and no second read
                // happens; otherwise the next int is the value. For example, mirrorId 5 is written
                // as 1 then 5 and read back as 5, while null is written as a lone 0.
                return MirrorDeepLinkData(if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<MirrorDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // For null, only the single 0 is written. The reader takes a second int only when the
            // first is non-zero, so writing an extra value here would misalign later reads.
            if (mirrorId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(mirrorId)
            }
        }
    }

    /**
     * text is required, and the nine styling fields are optional strings. All ten are stored by
     * position, so the constructor parameter order, the write order and the read order must stay
     * identical.
     */
    data class TextDeepLinkData(
        val text: String,
        val fontId: String? = null,
        val colorId: String? = null,
        val strokeColorId: String? = null,
        val backgroundColorId: String? = null,
        val shadowColorId: String? = null,
        val shadow: String? = null,
        val shadowX: String? = null,
        val shadowY: String? = null,
        val alignment: String? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<TextDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): TextDeepLinkData {
                // Passes ten readString results positionally, with !! on the first because text is
                // non-null. For example, text "Hi" with only alignment set is written as "Hi",
                // eight nulls and the alignment value, and it rebuilds into the same fields.
                return TextDeepLinkData(
                    parcel.readString()!!,
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<TextDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This sequence must match the constructor parameter order used in createFromParcel.
            // Inserting a field in one place only would shift every later string into the wrong
            // property.
            parcel.writeString(text)
            parcel.writeString(fontId)
            parcel.writeString(colorId)
            parcel.writeString(strokeColorId)
            parcel.writeString(backgroundColorId)
            parcel.writeString(shadowColorId)
            parcel.writeString(shadow)
            parcel.writeString(shadowX)
            parcel.writeString(shadowY)
            parcel.writeString(alignment)
        }
    }

    /**
     * Holds four optional strings, a nullable Boolean stored as a presence int plus a value, and a
     * nullable string list stored last.
     */
    data class FaceEditorDeepLinkData(
        val categoryID: String? = null,
        val filterID: String? = null,
        val variantID: String? = null,
        val gender: String? = null,
        val allowMainCategoryUsage: Boolean? = null,
        val mainCategories: List<String>? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<FaceEditorDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): FaceEditorDeepLinkData {
                // Reads the four strings in declaration order, then the Boolean pair, then the
                // list, matching writeToParcel exactly.
                return FaceEditorDeepLinkData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Any non-zero second int reads as true, so the 1 written for true and the
                        // 0 written for false come back unchanged; the pair 1, 0 therefore yields
                        // false, not null.
                        parcel.readInt() != 0
                    },
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<FaceEditorDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Lists every field in declaration order; for example, only gender "f" and mainCategories
         * ["a", "b"] set gives "FaceEditorDeepLinkData(categoryID=null, filterID=null,
         * variantID=null, gender=f, allowMainCategoryUsage=null, mainCategories=[a, b])".
         */
        override fun toString(): String {
            return "FaceEditorDeepLinkData(" +
                    "categoryID=$categoryID, " +
                    "filterID=$filterID, " +
                    "variantID=$variantID, " +
                    "gender=$gender, " +
                    "allowMainCategoryUsage=$allowMainCategoryUsage, " +
                    "mainCategories=$mainCategories)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(categoryID)
            parcel.writeString(filterID)
            parcel.writeString(variantID)
            parcel.writeString(gender)
            // Null is written as a lone 0, true as 1 then 1, and false as 1 then 0, matching the
            // conditional read in createFromParcel.
            if (allowMainCategoryUsage == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (allowMainCategoryUsage) 1 else 0)
            }
            // writeStringList records a null list as such, and createStringArrayList returns null
            // for it, so a missing list does not come back as an empty one.
            parcel.writeStringList(mainCategories)
        }
    }

    /**
     * Like EnhancementDeepLinkData, this is a class with one marker int; each read yields a new
     * instance that is not `==` to any other.
     */
    class HairColorDeepLinkData : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<HairColorDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): HairColorDeepLinkData {
                parcel.readInt()
                return HairColorDeepLinkData()
            }

            override fun newArray(size: Int): Array<HairColorDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * tab defaults to FILTER only when constructed in code. The parcel always carries an explicit
     * tab name, so the default is never used on read.
     */
    data class FilterDeepLinkData(
        val tab: DeepLinkFilterType = DeepLinkFilterType.FILTER,
        val filterId: String? = null,
        val glitchId: String? = null,
        val overlayId: String? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<FilterDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): FilterDeepLinkData {
                // DeepLinkFilterType.valueOf throws IllegalArgumentException if the stored name
                // matches no constant. The !! throws if the name is null, which writeToParcel
                // never writes.
                return FilterDeepLinkData(
                    DeepLinkFilterType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FilterDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The tab is stored by constant name rather than by ordinal, so reordering constants
            // is harmless, but renaming one changes both what is written and what valueOf accepts.
            parcel.writeString(tab.name)
            parcel.writeString(filterId)
            parcel.writeString(glitchId)
            parcel.writeString(overlayId)
        }
    }

    /**
     * Stores the tab name, two optional strings and two nullable Booleans, each Boolean with its
     * own presence int.
     */
    data class SegmentationDeepLinkData(
        val tab: DeepLinkSegmentationType = DeepLinkSegmentationType.SPIRAL,
        val spiralId: String? = null,
        val backgroundId: String? = null,
        val hasMotion: Boolean? = null,
        val hasBlur: Boolean? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<SegmentationDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): SegmentationDeepLinkData {
                // The two Boolean pairs are read in turn. For example, hasMotion true and hasBlur
                // null are written as 1, 1, 0 after the strings and read back as true then null,
                // because the second pair's single 0 stops before any value read.
                return SegmentationDeepLinkData(
                    DeepLinkSegmentationType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt() != 0
                    }
                )
            }

            override fun newArray(size: Int): Array<SegmentationDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tab.name)
            parcel.writeString(spiralId)
            parcel.writeString(backgroundId)
            // The hasMotion pair must come before the hasBlur pair because the reader consumes
            // them in that order, and each takes one or two ints depending on nullness.
            if (hasMotion == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (hasMotion) 1 else 0)
            }
            if (hasBlur == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (hasBlur) 1 else 0)
            }
        }
    }

    /**
     * tab defaults to OVERLAY when constructed in code. The tab is stored by name, like
     * FilterDeepLinkData, followed by three optional strings.
     */
    data class DripDeepLinkData(
        val tab: DeepLinkDripType = DeepLinkDripType.OVERLAY,
        val dripId: String? = null,
        val backgroundId: String? = null,
        val colorId: String? = null
    ) : DeepLinkResult() {

        companion object CREATOR : Parcelable.Creator<DripDeepLinkData> {
            override fun createFromParcel(parcel: Parcel): DripDeepLinkData {
                // DeepLinkDripType.valueOf rejects a stored name that is not a constant with
                // IllegalArgumentException, so a parcel is only readable while the written name
                // still exists.
                return DripDeepLinkData(
                    DeepLinkDripType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<DripDeepLinkData?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The order is tab, dripId, backgroundId, then colorId, the same order
            // createFromParcel uses. The three ids are all strings, so a reorder on one side would
            // swap values silently.
            parcel.writeString(tab.name)
            parcel.writeString(dripId)
            parcel.writeString(backgroundId)
            parcel.writeString(colorId)
        }
    }
}
