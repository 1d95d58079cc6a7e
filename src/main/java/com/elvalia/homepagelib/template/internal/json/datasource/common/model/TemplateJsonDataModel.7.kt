package com.elvalia.homepagelib.template.internal.json.datasource.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable header, name and footer have no defaults, so the JSON must carry each key, even as
 * null; groups must be present and non-null.
 */
@Serializable
public data class TemplateJsonDataModel(
  val name: String?,
  val header: TemplateInfo?,
  val groups: List<TemplateGroupItemJsonData>,
  val footer: FloatingActionJsonData?
) {
  @kotlinx.serialization.c_2
  @Serializable
  public sealed class TemplateGroupItemJsonData {
    @Serializable
    public data class HorizontalSquareJsonData(
      val header: TitleJsonData?,
      val items: List<HorizontalSquareItemJsonData>
    ) : TemplateGroupItemJsonData() {
      @kotlinx.serialization.c_2
      @Serializable
      public sealed class HorizontalSquareItemJsonData {
        /**
         * Chosen when the polymorphic type discriminator in the JSON equals "static"; only
         * deeplink is required, media URIs default to null.
         */
        @Serializable
        @SerialName("static")
        public data class StaticImage(
          val deeplink: String,
          val mediaUri: String? = null,
          val placeholderMediaUri: String? = null
        ) : HorizontalSquareItemJsonData()

        /**
         * Chosen by discriminator "beforeafter"; before and after URIs and animationType may be
         * omitted.
         */
        @Serializable
        @SerialName("beforeafter")
        public data class BeforeAfterImage(
          val deeplink: String,
          val mediaUriBefore: String? = null,
          val mediaUriAfter: String? = null,
          val placeholderMediaUri: String? = null,
          val animationType: String? = null
        ) : HorizontalSquareItemJsonData()

        public companion object
      }
    }
  }
}
