/*
 * Loads the filter catalogue as a FilterResponse, through the Zalvevex client, from a bundled
 * asset and a remote JSON file. The JSON is parsed with a Gson that tells BaseFilterModel subtypes
 * apart by a "dataType" field. The constructor runs in a fixed order. It builds that Gson from the
 * type adapter factory, hands the Gson and the FileBox to one Zalvevex instance, and then
 * describes the asset path, the remote path and the combiner in one ZalvevexRequest. getFilters
 * replays that request through the Zalvevex instance, and clearCache empties the same instance's
 * cache, so both calls act on state created in init.
 */
package app.filter

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import com.elvalia.filebox.core.FileBox
import com.elvalia.filterdatalib.zalvevex.model.AberrationFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BadTvOneFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BadTvThreeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BadTvTwoFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BaseFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BillboardFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BlowoutFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BrightnessFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BrokenGlassFilterModel
import com.elvalia.filterdatalib.zalvevex.model.BulgeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.CGAColorsFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ChromaBWFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ChromaTwoFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ColorTintFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ContrastFilterModel
import com.elvalia.filterdatalib.zalvevex.model.CrossHatchFilterModel
import com.elvalia.filterdatalib.zalvevex.model.EstheticFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ExposureFilterModel
import com.elvalia.filterdatalib.zalvevex.model.FilterResponse
import com.elvalia.filterdatalib.zalvevex.model.GlitchFilterOneModel
import com.elvalia.filterdatalib.zalvevex.model.GlitchFilterThreeModel
import com.elvalia.filterdatalib.zalvevex.model.GlitchFilterTwoModel
import com.elvalia.filterdatalib.zalvevex.model.GradientFilterModel
import com.elvalia.filterdatalib.zalvevex.model.GrayScaleFilterModel
import com.elvalia.filterdatalib.zalvevex.model.HalfToneFilterModel
import com.elvalia.filterdatalib.zalvevex.model.HighlightFilterModel
import com.elvalia.filterdatalib.zalvevex.model.HorizontalFilterModel
import com.elvalia.filterdatalib.zalvevex.model.HueFilterModel
import com.elvalia.filterdatalib.zalvevex.model.LookUpFilterModel
import com.elvalia.filterdatalib.zalvevex.model.LuminanceFilterModel
import com.elvalia.filterdatalib.zalvevex.model.MoneyFilterModel
import com.elvalia.filterdatalib.zalvevex.model.MonitorFilterModel
import com.elvalia.filterdatalib.zalvevex.model.MultiplyFilterModel
import com.elvalia.filterdatalib.zalvevex.model.NegativeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.OrangeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.PixellationFilterModel
import com.elvalia.filterdatalib.zalvevex.model.PosterizeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.RadialFilterModel
import com.elvalia.filterdatalib.zalvevex.model.RainFilterModel
import com.elvalia.filterdatalib.zalvevex.model.RedPaperFilterModel
import com.elvalia.filterdatalib.zalvevex.model.RelievoFilterModel
import com.elvalia.filterdatalib.zalvevex.model.SaturationFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ScanLineFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ScreenFilterModel
import com.elvalia.filterdatalib.zalvevex.model.SepiaToneFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ShadowFilterModel
import com.elvalia.filterdatalib.zalvevex.model.SharpenFilterModel
import com.elvalia.filterdatalib.zalvevex.model.SketchOneFilterModel
import com.elvalia.filterdatalib.zalvevex.model.SketchThreeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.SketchTwoFilterModel
import com.elvalia.filterdatalib.zalvevex.model.SobelEdgeFilterModel
import com.elvalia.filterdatalib.zalvevex.model.SwirlFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ThreeInputFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ToneCurveFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ToonFilterModel
import com.elvalia.filterdatalib.zalvevex.model.TriangleFilterModel
import com.elvalia.filterdatalib.zalvevex.model.VerticalFilterModel
import com.elvalia.filterdatalib.zalvevex.model.VignetteFilterModel
import com.elvalia.filterdatalib.zalvevex.model.WhiteBalanceFilterModel
import com.elvalia.filterdatalib.zalvevex.model.ZoomBlurFilterModel
import com.elvalia.filterdatalib.util.RuntimeTypeAdapterFactory
import com.elvalia.japperlib.core.Zalvevex
import com.elvalia.japperlib.core.ZalvevexRequest

import config.AppVersionProvider
import io.reactivex.Observable
import resource.DataResource

/**
 * Builds the filter catalogue loader. The Gson instance, the Zalvevex client and the request spec
 * are each created once here and reused by every call to getFilters.
 */
class FilterRepository(context: Context, fileBox: FileBox) {
    /**
     * Used by the Zalvevex client below and public to callers, so any JSON they parse with it
     * follows the same dataType-to-class mapping as the catalogue.
     */
    val gson: Gson

    /**
     * Public and built once, so code outside this class reaches the same client, and the same
     * cache, that getFilters and clearCache use.
     */
    val zalvevex: Zalvevex

    /**
     * Holds a description of a fetch, not fetched data: the asset path, the remote path and the
     * combiner. It is passed unchanged to every getFilters call.
     */
    val filterCache: ZalvevexRequest<FilterResponse, FilterResponse>

    init {

        val builder = GsonBuilder()
        // createTypeAdapterFactory has registered every subtype before this line, so all labels
        // are known when create() builds the Gson below.
        builder.registerTypeAdapterFactory(createTypeAdapterFactory())
        // gson must be assigned here, before the Zalvevex builder below reads it; Kotlin rejects a
        // read of a val in init before its assignment.
        gson = builder.create()

        // Zalvevex is built from the application context, not the passed one, so this repository
        // does not hold on to whatever Activity or other short-lived context created it. It also
        // gets the same Gson, so remote and asset JSON are parsed with the same subtype rules.
        zalvevex = context.applicationContext.let { applicationContext ->
            Zalvevex.Builder(applicationContext)
                .fileBox(fileBox)
                .gson(gson)
                .build()
        }

        // The asset and the remote copy under FILTER_DATA_PATH share the name filter_v3.json. A
        // new dataType label in either file therefore needs a matching registration in
        // createTypeAdapterFactory. How the asset result and the remote result are merged is left
        // to FilterResponseCombiner.
        filterCache = ZalvevexRequest.Builder<FilterResponse, FilterResponse>(FilterResponse::class.java)
            .assetJsonPath("filter_v3.json")
            .remoteJsonPath(FILTER_DATA_PATH)
            .combineMapper(FilterResponseCombiner())
            .build()
    }

    // Every filter model subtype is resolved from the "dataType" field by its simple class name.
    fun createTypeAdapterFactory(): TypeAdapterFactory {
        // Applies wherever this Gson reads or writes a value declared as BaseFilterModel. The
        // "dataType" member of that JSON object selects the concrete class from the labels
        // registered below.
        val typeAdapterFactory = RuntimeTypeAdapterFactory.of(
            BaseFilterModel::class.java, "dataType", true
        )

        // Each label is the class's simple name, so an object with "dataType": "LookUpFilterModel"
        // is read as LookUpFilterModel. Renaming a model class changes its label, and the asset
        // and remote JSON must change to match.
        typeAdapterFactory.registerSubtype(
            LookUpFilterModel::class.java, LookUpFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            ToneCurveFilterModel::class.java,
            ToneCurveFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            SepiaToneFilterModel::class.java,
            SepiaToneFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            GrayScaleFilterModel::class.java,
            GrayScaleFilterModel::class.java.simpleName
        )
        // The numbered Glitch, BadTv and Sketch variants are separate classes, each with its own
        // label. A JSON entry must name the exact variant, for example "GlitchFilterTwoModel", not
        // a shared family name.
        typeAdapterFactory.registerSubtype(
            GlitchFilterOneModel::class.java,
            GlitchFilterOneModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            GlitchFilterTwoModel::class.java,
            GlitchFilterTwoModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            GlitchFilterThreeModel::class.java,
            GlitchFilterThreeModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            AberrationFilterModel::class.java,
            AberrationFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            ChromaTwoFilterModel::class.java,
            ChromaTwoFilterModel::class.java.simpleName
        )
        // The label is taken verbatim from simpleName, so it is "ChromaBWFilterModel" with BW in
        // capitals. CGAColorsFilterModel below keeps its capitals in the same way.
        typeAdapterFactory.registerSubtype(
            ChromaBWFilterModel::class.java,
            ChromaBWFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            MonitorFilterModel::class.java,
            MonitorFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            SobelEdgeFilterModel::class.java,
            SobelEdgeFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            LuminanceFilterModel::class.java,
            LuminanceFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            CrossHatchFilterModel::class.java,
            CrossHatchFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            HalfToneFilterModel::class.java,
            HalfToneFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            MoneyFilterModel::class.java,
            MoneyFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            ZoomBlurFilterModel::class.java,
            ZoomBlurFilterModel::class.java.simpleName
        )
        // Worked case: {"dataType": "SwirlFilterModel"} resolves here because
        // SwirlFilterModel::class.java.simpleName yields exactly that string.
        typeAdapterFactory.registerSubtype(
            SwirlFilterModel::class.java,
            SwirlFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            BulgeFilterModel::class.java,
            BulgeFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            PixellationFilterModel::class.java,
            PixellationFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            BadTvOneFilterModel::class.java,
            BadTvOneFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            BadTvTwoFilterModel::class.java,
            BadTvTwoFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            BadTvThreeFilterModel::class.java,
            BadTvThreeFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            ScanLineFilterModel::class.java,
            ScanLineFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            BlowoutFilterModel::class.java,
            BlowoutFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            BrokenGlassFilterModel::class.java,
            BrokenGlassFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            ColorTintFilterModel::class.java,
            ColorTintFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            EstheticFilterModel::class.java,
            EstheticFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            HorizontalFilterModel::class.java,
            HorizontalFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            VerticalFilterModel::class.java,
            VerticalFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            NegativeFilterModel::class.java,
            NegativeFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            RadialFilterModel::class.java,
            RadialFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            TriangleFilterModel::class.java,
            TriangleFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            RelievoFilterModel::class.java,
            RelievoFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            OrangeFilterModel::class.java,
            OrangeFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            CGAColorsFilterModel::class.java,
            CGAColorsFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            RedPaperFilterModel::class.java,
            RedPaperFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            GradientFilterModel::class.java,
            GradientFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            RainFilterModel::class.java,
            RainFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            BillboardFilterModel::class.java,
            BillboardFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            PosterizeFilterModel::class.java,
            PosterizeFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            SketchOneFilterModel::class.java,
            SketchOneFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            SketchTwoFilterModel::class.java,
            SketchTwoFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            SketchThreeFilterModel::class.java,
            SketchThreeFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            ToonFilterModel::class.java,
            ToonFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            MultiplyFilterModel::class.java,
            MultiplyFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            ScreenFilterModel::class.java,
            ScreenFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            ThreeInputFilterModel::class.java,
            ThreeInputFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            BrightnessFilterModel::class.java,
            BrightnessFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            ContrastFilterModel::class.java,
            ContrastFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            WhiteBalanceFilterModel::class.java,
            WhiteBalanceFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            SaturationFilterModel::class.java,
            SaturationFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            HueFilterModel::class.java,
            HueFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            VignetteFilterModel::class.java,
            VignetteFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            SharpenFilterModel::class.java,
            SharpenFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            HighlightFilterModel::class.java,
            HighlightFilterModel::class.java.simpleName
        )
        typeAdapterFactory.registerSubtype(
            ShadowFilterModel::class.java,
            ShadowFilterModel::class.java.simpleName
        )
        // This is the last of 58 registrations, one for each imported filter model besides
        // BaseFilterModel. A new subtype must be imported and registered here, or JSON carrying
        // its label has no class to map to.
        typeAdapterFactory.registerSubtype(
            ExposureFilterModel::class.java,
            ExposureFilterModel::class.java.simpleName
        )

        // The init block calls this once and registers the result with the repository's Gson. A
        // later call returns a separate factory that gson does not use.
        return typeAdapterFactory
    }

    /**
     * Returns a stream of DataResource wrappers and does not wait for a single result. What it
     * emits, and in what order from the asset, the cache and the remote source, is decided by
     * Zalvevex and the FilterResponseCombiner given to the request.
     */
    fun getFilters(): Observable<DataResource<FilterResponse>> {
        // Every call passes the same filterCache object, so each returned stream uses the same
        // asset path, remote URL and combiner. Nothing in this method keeps or shares the returned
        // Observable between calls.
        return zalvevex.fetch(filterCache)
    }

    /**
     * Acts on the same Zalvevex instance that getFilters fetches through, so it concerns the cache
     * behind every later fetch made through this repository.
     */
    fun clearCache() {
        // Clears Zalvevex's cache. The bundled asset is not removed, since it ships inside the app.
        zalvevex.clearCache()
    }

    /**
     * Puts the remote path on the class rather than on each instance, so it can be read without
     * constructing a repository.
     */
    companion object {
        /**
         * Evaluated once, when the companion object is first initialized, from whatever
         * AppVersionProvider.baseUrl holds at that moment. For a base URL B the result is
         * "B/imagefilterdata/filter_v3.json", and later changes to baseUrl are not picked up.
         */
        val FILTER_DATA_PATH = "${AppVersionProvider.baseUrl}/imagefilterdata/filter_v3.json"
    }
}
