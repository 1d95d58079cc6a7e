/*
 * Checks how the media and text resolvers map a template string to a source by its scheme prefix,
 * and which strings give null. Expected resource ids come from getIdentifier on the same name, so
 * the test follows the generated id and not a fixed number.
 */
package core

import common.state.ImageSource
import common.state.MediaSourceResolver
import common.state.TextResolver
import common.state.TextSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The template's media and text resolvers. */
@RunWith(RobolectricTestRunner::class)
class TemplateResolversTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun mediaUrisResolveByTheirScheme() = runBlocking {
        val resolver = MediaSourceResolver(context)
        val drawable = context.resources.getIdentifier("abc_ic_ab_back_material", "drawable", context.packageName)

        assertEquals(ImageSource.ResourceSource(drawable), resolver.resolve("res://abc_ic_ab_back_material"))
        assertEquals(ImageSource.Asset("file:///android_asset/a.png"), resolver.resolve("file:///android_asset/a.png"))
        // Only https is taken as a remote file; the plain http address below resolves to null.
        assertEquals(ImageSource.FileSource("https://host/a.png", null), resolver.resolve("https://host/a.png"))
        // An unknown resource name gives null, not a zero id.
        assertNull(resolver.resolve("res://no_such_drawable"))
        assertNull(resolver.resolve("http://host/a.png"))
    }

    @Test
    fun textsResolveToLiteralsOrStringResources() = runBlocking {
        val resolver = TextResolver(context)
        val appName = context.resources.getIdentifier("app_name", "string", context.packageName)

        assertEquals(TextSource.PlainText("Hello"), resolver.resolve("text://Hello"))
        assertEquals(TextSource.ResourceText(appName), resolver.resolve("res://app_name"))
        assertNull(resolver.resolve("res://no_such_string"))
        // A string with no scheme is not taken as literal text.
        assertNull(resolver.resolve("Hello"))
    }
}
