/*
 * Publishes the magic item list only once a bitmap exists. It suspends on the view model's bitmap
 * state flow until a Created state arrives. It then builds view states from the response and posts
 * them with the response status. An initial item is selected only when the response succeeded.
 */
package com.elvalia.magiclib.ui

import com.elvalia.segmentationuilib.Status
import com.elvalia.magiclib.magiclibdata.data.model.MagicResponse
import com.elvalia.magiclib.ui.magic.MagicFragmentViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import app.data.result.Resource

class MagicImageViewModelClosure2x2(
    private val viewModel: MagicImageViewModel,
    private val resource: Resource<MagicResponse>,
    private val deepLinkItemId: String?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits until the initial bitmap has been created before publishing the list.
        viewModel.mutableBitmapState.filter { it is BitmapState.Created }.first()
        // The deep-link id is passed so the built list can reflect the linked item.
        val viewStateList = viewModel.createViewStateList(resource, deepLinkItemId)
        viewModel.listStateLiveData.value = MagicFragmentViewState(resource.status, viewStateList)
        // Any other status still publishes the list but selects nothing.
        if (resource.status == Status.SUCCESS) {
            viewModel.selectInitialItem(viewModel.savedState, viewStateList)
        }
    }
}
