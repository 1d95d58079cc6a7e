package com.elvalia.deeplinklib.model.cartoon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The cartoon editor's tab a cartoon_lib link opens (its "type" parameter). CartoonDeepLinkData
 * writes it with writeParcelable, so each type is Parcelable on its own.
 */
sealed class DeepLinkCartoonType : Parcelable {

    /**
     * Classes, not objects, so each unparcelling makes a new instance; test with 'is', not ==.
     */
    @Parcelize
    class Animal : DeepLinkCartoonType()

    @Parcelize
    class Caricature : DeepLinkCartoonType()

    @Parcelize
    class Default : DeepLinkCartoonType()

    @Parcelize
    class ProfilePicture : DeepLinkCartoonType()
}
