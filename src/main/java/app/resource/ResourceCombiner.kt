/*
 * Merges an asset stream and a remote stream of DataResource into one stream of mapped data. The
 * companion's combine passes both observables to combineLatest with a ResourceCombiner, so each
 * new emission from either side reruns apply with the latest pair. apply reduces the two statuses
 * to one, lets the mapper build data from both payloads plus that status, and keeps the asset
 * error ahead of the remote one.
 */
package app.resource

import com.elvalia.japperlib.data.Status
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import mapper.CombineMapper
import resource.DataResource

class ResourceCombiner<JsonModel, DataModel>(private val combineMapper: CombineMapper<JsonModel, DataModel>) :
    BiFunction<DataResource<JsonModel>, DataResource<JsonModel>, DataResource<DataModel>> {

    override fun apply(
        assetDataResource: DataResource<JsonModel>,
        remoteDataResource: DataResource<JsonModel>
    ): DataResource<DataModel> {

        // Loading on either side outranks error, so asset ERROR with remote LOADING yields
        // LOADING; only two non-loading, non-error statuses give SUCCESS.
        val status = combineStatus(assetDataResource.status, remoteDataResource.status)
        val data = combineMapper.combine(assetDataResource.data, remoteDataResource.data, status)
        val error = pickError(assetDataResource.error, remoteDataResource.error)

        return when (status) {
            Status.SUCCESS -> {
                DataResource.success(data)
            }
            Status.ERROR -> {
                DataResource.error(data, error!!)
            }
            Status.LOADING -> {
                DataResource.loading(data)
            }
        }
    }

    /**
     * When both sides carry an error, the asset error is kept and the remote one is dropped.
     */
    private fun pickError(error1: Throwable?, error2: Throwable?) = error1 ?: error2

    /**
     * It combine the status of two resource into one status
     */
    private fun combineStatus(status1: Status, status2: Status) = when {
        status1.isLoading || status2.isLoading -> {
            Status.LOADING
        }
        status1.isError || status2.isError -> {
            Status.ERROR
        }
        else -> {
            Status.SUCCESS
        }
    }

    companion object {
        /**
         * Combines the latest resources of both observables with the given mapper.
         */
        fun <JsonModel, DataModel> combine(
            assetDataObservable: Observable<DataResource<JsonModel>>,
            remoteDataObservable: Observable<DataResource<JsonModel>>,
            combineMapper: CombineMapper<JsonModel, DataModel>
        ): Observable<DataResource<DataModel>> {
            // combineLatest emits nothing until each observable has emitted at least once.
            return Observable.combineLatest(
                assetDataObservable,
                remoteDataObservable,
                ResourceCombiner(combineMapper)
            )
        }
    }
}
