/*
 * Checks under Robolectric that the deep-link resolver turns each link string into the expected
 * result object and path, and that each result survives a Parcel round trip. One table of link,
 * expected result and path drives both tests, and assertSameResult compares every pair the same
 * way. The first test also checks that the table covers exactly the nested subtypes of
 * DeepLinkResult. It then checks that strings outside the app's scheme and host give null, and
 * that each DeepLinks entry reaches a real handler. The second test checks stored paths against
 * the table without resolving anything.
 */
package deeplinktest

import android.os.Parcel
import com.elvalia.deeplinklib.DeepLinks
import com.elvalia.deeplinklib.LyrebirdDeepLink
import com.elvalia.deeplinklib.model.DeepLinkObject
import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.DeepLinkResult.*
import com.elvalia.deeplinklib.model.DeepLinkType
import com.elvalia.deeplinklib.model.cartoon.DeepLinkCartoonType
import com.elvalia.deeplinklib.model.drip.DeepLinkDripType
import com.elvalia.deeplinklib.model.filter.DeepLinkFilterType
import com.elvalia.deeplinklib.model.segmentation.DeepLinkSegmentationType
import com.elvalia.deeplinklib.path
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Deep links: a link string through LyrebirdDeepLink to its DeepLinkResult, and that result's path. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkResolveTest {

    /**
     * Ends in a slash, so each case appends only a handler name and query; the last case uses it
     * alone, a link with an empty path.
     */
    private val b = "https://elvalia.net/"

    /** Link, the result it resolves to, the result's path: each handler, with and without its parameters. */
    private val cases: List<Triple<String, DeepLinkResult, String>> = listOf(
        Triple(b + "segmentation?tab=background&spiralId=s1&backgroundId=b2&hasMotion=true&hasBlur=FALSE",
            SegmentationDeepLinkData(DeepLinkSegmentationType.BACKGROUND, "s1", "b2", true, false), "background"),
        Triple(b + "segmentation?tab=motion&hasMotion=true", SegmentationDeepLinkData(DeepLinkSegmentationType.MOTION, hasMotion = true), "motion"),
        Triple(b + "segmentation?tab=nope&hasBlur=true&hasMotion=yes", SegmentationDeepLinkData(hasMotion = false, hasBlur = true), "blur"),
        Triple(b + "segmentation", SegmentationDeepLinkData(), "spiral"),
        Triple(b + "collage", CollageDeepLinkData, "collage"),
        Triple(b + "cartoon_lib?type=animal", CartoonDeepLinkData(DeepLinkCartoonType.Animal()), "cartoon_animal"),
        Triple(b + "cartoon_lib?type=caricature", CartoonDeepLinkData(DeepLinkCartoonType.Caricature()), "cartoon_caricature"),
        Triple(b + "cartoon_lib?type=profile_pic", CartoonDeepLinkData(DeepLinkCartoonType.ProfilePicture()), "cartoon_profile"),
        Triple(b + "cartoon_lib?type=Animal", CartoonDeepLinkData(DeepLinkCartoonType.Default()), "cartoon_default"),
        Triple(b + "drip?tab=color&dripId=d1&backgroundId=b1&colorId=c1", DripDeepLinkData(DeepLinkDripType.COLOR, "d1", "b1", "c1"), "drip"),
        Triple(b + "drip", DripDeepLinkData(DeepLinkDripType.OVERLAY), "drip"),
        Triple(b + "edit", EditDeepLinkData, "edit"),
        Triple(b + "fx?filterId=f1", LightFxDeepLinkData("f1"), "light_fx"),
        Triple(b + "mirror?mirrorId=7", MirrorDeepLinkData(7), "mirror"),
        Triple(b + "mirror?mirrorId=seven", MirrorDeepLinkData(null), "mirror"),
        Triple(b + "portrait", PortraitDeepLinkData, "portrait"),
        Triple(b + "sketch", SketchDeepLinkData, "sketch"),
        Triple(b + "sticker", StickerDeepLinkData, "sticker"),
        Triple(b + "contrast", ContrastDeepLinkData, "contrast"),
        Triple(b + "crop", CropDeepLinkData, "crop"),
        Triple(b + "double_exposure?itemId=i1", DoubleExposureDeepLinkData("i1"), "2x"),
        Triple(b + "double_exposure", DoubleExposureDeepLinkData(""), "2x"),
        Triple(b + "magic?styleId=s1", MagicDeepLinkData("s1"), "magic"),
        Triple(b + "pip", PIPDeepLinkData, "pip"),
        Triple(b + "scrap_book", ScrapBookDeepLinkData, "scrap_book"),
        Triple(b + "square", SquareDeepLinkData, "square"),
        Triple(b + "text?text=Hi%20there&fontId=f&colorId=c&strokeColorId=sc&backgroundColorId=bc&shadowColorId=shc&shadow=1&shadowX=2&shadowY=-3&alignment=center",
            TextDeepLinkData("Hi there", "f", "c", "sc", "bc", "shc", "1", "2", "-3", "center"), "text"),
        Triple(b + "text", TextDeepLinkData("", "", "", "", "", "", "", "", "", ""), "text"),
        Triple(b + "filter?tab=glitch&filterId=a&glitchId=g&overlayId=o", FilterDeepLinkData(DeepLinkFilterType.GLITCH, "a", "g", "o"), "filter"),
        Triple(b + "filter?tab=bad", FilterDeepLinkData(DeepLinkFilterType.FILTER, "", "", ""), "filter"),
        Triple(b + "fit", FitDeepLinkData, "fit"),
        Triple(b + "transform", TransformDeepLinkData, "transform"),
        Triple(b + "pop_art?filterId=p1", CysaTixDeepLinkData("p1"), "cysatix"),
        Triple(b + "pop_art", CysaTixDeepLinkData(""), "cysatix"),
        Triple(b + "poster?itemId=x1", PosterDeepLinkData("x1"), "poster"),
        Triple(b + "duotone?itemId=x2", DuotoneDeepLinkData("x2"), "duotone"),
        Triple(b + "subscription?source=story", SubscriptionDeepLinkData("story"), "subscription"),
        Triple(b + "subscription", SubscriptionDeepLinkData("unknown"), "subscription"),
        Triple(b + "collage_blur", CollageBlurDeepLinkData, "collage_blur"),
        Triple(b + "face_camera", FaceCameraDeepLinkData, "face_camera"),
        Triple(b + "camera", CameraDeepLinkData, "camera"),
        Triple(b + "toonify", ToonifyDeepLinkData, "toonify"),
        Triple(b + "make_up", MakeUpDeepLinkData, "beauty"),
        Triple(b + "bg_blur", BgBlurDeepLinkData, "bg_blur"),
        Triple(b + "bg_mixer", BgMixerDeepLinkData, "bg_mixer"),
        Triple(b + "cross_promo?packageName=p.q&scheme=s1", CrossPromoDeepLinkData("p.q", "s1"), "cross_promo"),
        Triple(b + "color_effect", ColorEffectDeepLinkData, "color_effect"),
        Triple(b + "bg_eraser", BgEraserDeepLinkData, "bg_eraser"),
        Triple(b + "color_splash", ColorSplashDeepLinkData, "color_splash"),
        Triple(b + "color_session", ColorSessionDeepLinkData, "color_session"),
        Triple(b + "app_settings", AppSettingsDeepLinkData, "app_settings"),
        Triple(b + "body_editor", BodyEditorDeepLinkData, "body_editor"),
        Triple(b + "remove_object", RemoveObjectDeepLinkData, "remove_object"),
        Triple(b + "face_editor?categoryId=c1&filterID=f1&variantID=v1&gender=female&allowMainCategoryUsage=false&mainCategories=a,%20b",
            FaceEditorDeepLinkData("c1", "f1", "v1", "female", false, listOf("a", " b")), "face_editor"),
        Triple(b + "face_editor", FaceEditorDeepLinkData(allowMainCategoryUsage = true), "face_editor"),
        Triple(b + "enhancement", EnhancementDeepLinkData(), "enhancement"),
        Triple(b + "ai_avatar?collectionId=c9&path=styles", AiAvatarDeepLinkData("c9", "styles"), "ai_avatar_styles"),
        Triple(b + "ai_avatar_history", AiAvatarHistoryDeepLinkData(), "ai_avatar_history"),
        Triple(b + "native_gallery", NativeGalleryDeepLinkData, "native_gallery"),
        Triple(b + "hair_color", HairColorDeepLinkData(), "hair_color"),
        // No handler takes the type: the raw link and its parsed object come back, parameters kept.
        Triple(b + "nope?x=1&y=", UndefinedDeepLinkData(b + "nope?x=1&y=", DeepLinkObject(DeepLinkType.UNDEFINED, mapOf("x" to "1", "y" to ""))), "undefined"),
        Triple(b, UndefinedDeepLinkData(b, DeepLinkObject(DeepLinkType.UNDEFINED, emptyMap())), "undefined")
    )

    /** Results whose class has no equals of its own: the class and the path tell them apart. */
    private val withoutEquals = setOf(
        EnhancementDeepLinkData::class.java, HairColorDeepLinkData::class.java,
        AiAvatarHistoryDeepLinkData::class.java, CartoonDeepLinkData::class.java
    )

    /**
     * Compares class, then path, then whole object, so a failure names the first thing that
     * differs.
     */
    private fun assertSameResult(message: String, expected: DeepLinkResult, actual: DeepLinkResult?) {
        // A null actual fails here, since the expected class is never null; that is what makes the
        // non-null assertion on the next line safe to reach.
        assertEquals(message, expected.javaClass, actual?.javaClass)
        assertEquals(message, expected.path, actual!!.path)
        // For the classes in withoutEquals only class and path are compared, so two separately
        // built but equivalent results still pass.
        if (expected.javaClass !in withoutEquals) assertEquals(message, expected, actual)
    }

    @Test
    fun eachHandlerResolvesItsLinkWithItsParameters() {
        // One resolver instance serves every case, unknown string and DeepLinks entry below.
        val deepLink = LyrebirdDeepLink.getInstance()
        // The path column is ignored here, and the link doubles as the failure message.
        for ((link, expected, _) in cases) {
            assertSameResult(link, expected, deepLink.resolveDeepLink(link))
        }
        // Several cases share a class, so the set keeps one entry per result type.
        val handled = cases.map { it.second.javaClass }.toSet()
        // Takes the classes nested in DeepLinkResult that are also its subtypes. Adding such a
        // class without a case, or a case whose class is not nested there, makes the sets differ
        // and fails.
        assertEquals("every result type has its case", DeepLinkResult::class.java.let { sealed ->
            sealed.declaredClasses.filter { sealed.isAssignableFrom(it) }.toSet()
        }, handled)
        // Other strings are no deep link of this app.
        for (link in listOf("", "elvalia.net/drip", "http://elvalia.net/drip", "https://elvalia.network/drip", "drip")) {
            // Each string lacks the https scheme, the exact host, or a host at all; one host only
            // begins with the app's host, so matching must be on the whole host. These give null,
            // whereas a right base with an unknown type gives UndefinedDeepLinkData, as the last
            // cases show.
            assertNull(link, deepLink.resolveDeepLink(link))
        }
        // Every link the program names reaches a handler.
        for (entry in DeepLinks.values()) {
            // Each named link must resolve to something other than the fallback; the entry's name
            // is the failure message.
            assertFalse(entry.name, deepLink.resolveDeepLink(entry.uri) is UndefinedDeepLinkData)
        }
    }

    @Test
    fun pathOfEachResultRoundTripsThroughItsParcel() {
        for ((link, result, path) in cases) {
            // Checks the path each result reports against the table, independent of resolving.
            assertEquals(link, path, result.path)
            // A fresh parcel for each case, recycled once the result is read back.
            val parcel = Parcel.obtain()
            // Writes the concrete class name along with the content, so the read below can rebuild
            // the right subtype.
            parcel.writeParcelable(result, 0)
            // Rewinds to the start; without this the read would begin after the written data.
            parcel.setDataPosition(0)
            // This class loader is used to find the concrete class whose name was written.
            val back = parcel.readParcelable<DeepLinkResult>(DeepLinkResult::class.java.classLoader)
            parcel.recycle()
            // The read-back result must pass the same class, path and equality checks as a
            // resolved one.
            assertSameResult(link, result, back)
        }
    }
}
