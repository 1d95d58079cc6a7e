/*
 * Maps each DeepLinkResult variant to a short path string. Most variants map to a fixed string.
 * Segmentation links pick one of four paths from their fields, and cartoon links pick one from
 * their type. AI avatar links append their aiAvatarPath, so a value of "x" gives "ai_avatar_x".
 * The when is used as a value with no else branch, so the compiler requires every variant to be
 * handled, and a new variant will not build until it gets a path here. Some strings differ from
 * the variant names, such as "2x" for double exposure and "beauty" for makeup.
 */
package com.elvalia.deeplinklib

import com.elvalia.deeplinklib.model.DeepLinkResult
import com.elvalia.deeplinklib.model.cartoon.DeepLinkCartoonType

/**
 * Computed again on each read; nothing is cached.
 */
val DeepLinkResult.path: String
    get() {
        // Branches without is compare against a single instance by equality. The is branches match
        // any instance of a class that carries data.
        return when (this) {
            is DeepLinkResult.SegmentationDeepLinkData -> {
                // The order sets priority: a background id wins over motion, and motion wins over
                // blur. So backgroundId "b1" with hasMotion true gives "background", and with none
                // of the three set the result is "spiral".
                when {
                    // A null id and an empty id are treated alike.
                    !backgroundId.isNullOrEmpty() -> {
                        "background"
                    }

                    // Compared with true so that a null flag counts as false; hasBlur below works
                    // the same way.
                    hasMotion == true -> {
                        "motion"
                    }

                    hasBlur == true -> {
                        "blur"
                    }

                    else -> {
                        "spiral"
                    }
                }
            }

            DeepLinkResult.CollageDeepLinkData -> {
                "collage"
            }

            DeepLinkResult.EditDeepLinkData -> {
                "edit"
            }

            is DeepLinkResult.LightFxDeepLinkData -> {
                "light_fx"
            }

            is DeepLinkResult.DripDeepLinkData -> {
                "drip"
            }

            is DeepLinkResult.MirrorDeepLinkData -> {
                "mirror"
            }

            DeepLinkResult.PortraitDeepLinkData -> {
                "portrait"
            }

            DeepLinkResult.SketchDeepLinkData -> {
                "sketch"
            }

            DeepLinkResult.StickerDeepLinkData -> {
                "sticker"
            }

            is DeepLinkResult.MagicDeepLinkData -> {
                "magic"
            }

            DeepLinkResult.PIPDeepLinkData -> {
                "pip"
            }

            is DeepLinkResult.DoubleExposureDeepLinkData -> {
                "2x"
            }

            DeepLinkResult.ScrapBookDeepLinkData -> {
                "scrap_book"
            }

            DeepLinkResult.FitDeepLinkData -> {
                "fit"
            }

            DeepLinkResult.CropDeepLinkData -> {
                "crop"
            }

            DeepLinkResult.SquareDeepLinkData -> {
                "square"
            }

            DeepLinkResult.ContrastDeepLinkData -> {
                "contrast"
            }

            DeepLinkResult.TransformDeepLinkData -> {
                "transform"
            }

            is DeepLinkResult.TextDeepLinkData -> {
                "text"
            }

            is DeepLinkResult.FilterDeepLinkData -> {
                "filter"
            }

            is DeepLinkResult.CysaTixDeepLinkData -> {
                "cysatix"
            }

            is DeepLinkResult.PosterDeepLinkData -> {
                "poster"
            }

            is DeepLinkResult.DuotoneDeepLinkData -> {
                "duotone"
            }

            DeepLinkResult.MakeUpDeepLinkData -> {
                "beauty"
            }

            DeepLinkResult.FaceCameraDeepLinkData -> {
                "face_camera"
            }

            DeepLinkResult.CameraDeepLinkData -> {
                "camera"
            }

            DeepLinkResult.CollageBlurDeepLinkData -> {
                "collage_blur"
            }

            DeepLinkResult.ToonifyDeepLinkData -> {
                "toonify"
            }

            DeepLinkResult.BgBlurDeepLinkData -> {
                "bg_blur"
            }

            DeepLinkResult.BgMixerDeepLinkData -> {
                "bg_mixer"
            }

            is DeepLinkResult.CrossPromoDeepLinkData -> {
                "cross_promo"
            }

            DeepLinkResult.ColorEffectDeepLinkData -> {
                "color_effect"
            }

            DeepLinkResult.BgEraserDeepLinkData -> {
                "bg_eraser"
            }

            DeepLinkResult.ColorSplashDeepLinkData -> {
                "color_splash"
            }

            DeepLinkResult.ColorSessionDeepLinkData -> {
                "color_session"
            }

            DeepLinkResult.AppSettingsDeepLinkData -> {
                "app_settings"
            }

            is DeepLinkResult.CartoonDeepLinkData -> {
                // This nested when is also exhaustive over DeepLinkCartoonType, giving each
                // subtype its own cartoon_ path.
                when (this.type) {
                    is DeepLinkCartoonType.Animal -> {
                        "cartoon_animal"
                    }

                    is DeepLinkCartoonType.Caricature -> {
                        "cartoon_caricature"
                    }

                    is DeepLinkCartoonType.Default -> {
                        "cartoon_default"
                    }

                    is DeepLinkCartoonType.ProfilePicture -> {
                        "cartoon_profile"
                    }
                }
            }

            // From here on the branches use the single-expression form and behave the same as the
            // block branches above.
            DeepLinkResult.NativeGalleryDeepLinkData -> "native_gallery"

            is DeepLinkResult.SubscriptionDeepLinkData -> "subscription"

            DeepLinkResult.RemoveObjectDeepLinkData -> "remove_object"

            DeepLinkResult.BodyEditorDeepLinkData -> "body_editor"

            is DeepLinkResult.FaceEditorDeepLinkData -> "face_editor"

            is DeepLinkResult.EnhancementDeepLinkData -> "enhancement"

            is DeepLinkResult.AiAvatarDeepLinkData -> "ai_avatar_${this.aiAvatarPath}"
            is DeepLinkResult.AiAvatarHistoryDeepLinkData -> "ai_avatar_history"
            is DeepLinkResult.HairColorDeepLinkData -> "hair_color"
            is DeepLinkResult.UndefinedDeepLinkData -> "undefined"
        }
    }
