package com.elvalia.imageposterlib.zalvevex

import com.elvalia.imageposterlib.model.Origin
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One layer of a poster template: its image and how it is blended.
 */
data class LayerData(
    @SerializedName("url") var url: String = "",
    @SerializedName("blendMode") val blendMode: BlendMode = BlendMode.NORMAL
)

/**
 * What a poster template is made of: the background behind the person, the layers over it, and an
 * optional tone curve (acv) or lookup table (lut) for the photo. For a remote template the paths
 * are URLs and the downloaded files' paths are kept in the *RemoteFilePath fields.
 */
data class BaseData(
    @SerializedName("background") val backgroundData: LayerData = LayerData(""),
    @SerializedName("foregrounds") val foregroundLayers: List<LayerData> = emptyList(),
    @SerializedName("lut") var lutFilePath: String? = null,
    @SerializedName("acv") var acvFilePath: String? = null,
    @Expose var lutRemoteFilePath: String? = null,
    @Expose var acvRemoteFilePath: String? = null,
    @Expose var origin: Origin = Origin.NONE
)

/**
 * One poster template of the catalogue.
 */
data class BaseItem(
    @SerializedName("id") val id: String,
    @SerializedName("iconUrl") var iconUrl: String,
    @SerializedName("availableType") val availableType: AvailableType = AvailableType.FREE,
    @SerializedName("data") val data: BaseData,
    @Expose var origin: Origin = Origin.NONE
)

/**
 * A poster catalogue as its JSON holds it; remote file names are relative to urlPrefix.
 */
data class PosterResponse(
    @SerializedName("urlPrefix") val urlPrefix: String? = null,
    @SerializedName("items") val items: List<BaseItem>? = null
)

/**
 * The combined catalogue: asset templates first, then the remote ones the assets do not hold.
 */
data class PosterDataWrapper(val items: List<BaseItem>)
