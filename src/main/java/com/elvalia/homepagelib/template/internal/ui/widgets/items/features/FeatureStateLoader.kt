/*
 * Turns a template's feature items into feature widgets, then loads each widget's content as a
 * flow. loadInitialState sends each item through map, which resolves its media and text sources
 * and drops any item where a resolution fails. Each surviving state is then wrapped in a
 * FeatureWidget. loadWidgetContent later picks the content loader that matches the widget's state
 * subtype. One generator supplies ids to both widgets and states.
 */
package com.elvalia.homepagelib.template.internal.ui.widgets.items.features

import com.elvalia.homepagelib.template.HomePageTemplate
import com.elvalia.homepagelib.template.internal.ui.widgets.HomeWidget
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader.FeatureStateAnimatedImageContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader.FeatureStateBeforeAfterImageContentLoader
import com.elvalia.homepagelib.template.internal.ui.widgets.items.features.loader.FeatureStateStaticImageContentLoader
import common.state.MediaSourceResolver
import common.state.TextResolver
import common.state.WidgetIdGenerator
import kotlinx.coroutines.flow.Flow

internal class FeatureStateLoader(
  private val widgetIDGenerator: WidgetIdGenerator,
  private val animatedImageLoader: FeatureStateAnimatedImageContentLoader,
  private val staticImageLoader: FeatureStateStaticImageContentLoader,
  private val beforeAfterImageContentLoader: FeatureStateBeforeAfterImageContentLoader,
  private val mediaStateResolver: MediaSourceResolver,
  private val textStateResolver: TextResolver
) {

  suspend fun loadInitialState(
    feature: HomePageTemplate.HomePageTemplateFeature
  ): List<HomeWidget.FeatureWidget> {
    // mapNotNull leaves out any item whose map returns null. For example, three items where one
    // has an unresolvable placeholder yield two widgets, and an empty items list yields an empty
    // list.
    val featureStateList = feature.items.mapNotNull { featureItem ->
      map(featureItem)
    }

    // Each widget draws an id separate from the one its state drew in map, so every kept item
    // consumes two generated ids. The second argument is true for every widget.
    return featureStateList.map { featureState ->
      HomeWidget.FeatureWidget(
        widgetIDGenerator.generate(),
        true,
        featureState
      )
    }
  }

  suspend fun loadWidgetContent(widget: HomeWidget.FeatureWidget): Flow<HomeWidget.FeatureWidget> {
    // The when is used as an expression with no else, so it must cover every FeatureState subtype;
    // adding a subtype requires a branch here.
    val widgetFlow = when (val featureState = widget.state) {
      is FeatureState.AnimatedImage -> animatedImageLoader.loadItem(featureState)
      is FeatureState.StaticImage -> staticImageLoader.loadItem(featureState)
      is FeatureState.BeforeAfterImage -> beforeAfterImageContentLoader.loadItem(featureState)
    }

    // The chosen loader's flow and the original widget are passed together to
    // FeatureStateLoaderLoadWidgetContentInlinedMapClosure, whose result is returned as the widget
    // flow.
    return FeatureStateLoaderLoadWidgetContentInlinedMapClosure(widgetFlow, widget)
  }

  //region Mappers

  private suspend fun mapBadge(
    badge: HomePageTemplate.HomePageTemplateFeature.Badge?
  ): FeatureState.Badge? {
    // A missing badge stays null and never causes the item to be dropped; otherwise text and
    // colours are copied field for field.
    return if (badge == null) {
      null
    } else {
      FeatureState.Badge(
        text = badge.text,
        textColor = badge.textColor,
        textBackground = badge.textBackground
      )
    }
  }

  private suspend fun map(
    featureItem: HomePageTemplate.HomePageTemplateFeature.Item
  ): FeatureState? {
    return when (featureItem) {
      // Animated Image
      is HomePageTemplate.HomePageTemplateFeature.Item.AnimatedImage -> {
        // Each elvis return exits map itself, not just this branch. The first null result ends the
        // branch, so later resolvers are not called.
        val mediaState = mediaStateResolver.resolve(featureItem.imageUrl) ?: return null
        val placeholderState = mediaStateResolver.resolve(featureItem.placeholderUrl) ?: return null
        val textState = textStateResolver.resolve(featureItem.textUrl) ?: return null

        FeatureState.AnimatedImage(
          id = widgetIDGenerator.generate(),
          deeplink = featureItem.deeplink,
          enabled = true,
          badge = mapBadge(featureItem.badge),
          mediaState = mediaState,
          placeholderMediaState = placeholderState,
          textState = textState
        )
      }

      // Static Image
      is HomePageTemplate.HomePageTemplateFeature.Item.StaticImage -> {
        val mediaState = mediaStateResolver.resolve(featureItem.imageUrl) ?: return null
        val placeholderState = mediaStateResolver.resolve(featureItem.placeholderUrl) ?: return null
        val textState = textStateResolver.resolve(featureItem.textUrl) ?: return null

        FeatureState.StaticImage(
          id = widgetIDGenerator.generate(),
          deeplink = featureItem.deeplink,
          enabled = true,
          badge = mapBadge(featureItem.badge),
          mediaState = mediaState,
          placeholderMediaState = placeholderState,
          textState = textState
        )
      }

      // Before After Image
      is HomePageTemplate.HomePageTemplateFeature.Item.BeforeAfterImage -> {
        // All four sources must resolve, in the order before, placeholder, after, text.
        // animationType is passed through unchanged.
        val beforeMediaState = mediaStateResolver.resolve(featureItem.beforeUrl) ?: return null
        val placeholderState = mediaStateResolver.resolve(featureItem.placeholderUrl) ?: return null
        val afterMediaState = mediaStateResolver.resolve(featureItem.afterUrl) ?: return null
        val textState = textStateResolver.resolve(featureItem.textUrl) ?: return null

        FeatureState.BeforeAfterImage(
          id = widgetIDGenerator.generate(),
          deeplink = featureItem.deeplink,
          enabled = true,
          badge = mapBadge(featureItem.badge),
          mediaStateBefore = beforeMediaState,
          placeholderMediaState = placeholderState,
          mediaStateAfter = afterMediaState,
          textState = textState,
          animationType = featureItem.animationType
        )
      }
    }
  }

  //endregion
}
