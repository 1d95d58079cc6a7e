/*
 * Wires local, file and remote data sources into one RequestExecutor and exposes its sync and
 * typed request calls. The file and remote sources share a single local source. Each initializer
 * relies on the properties declared above it, so their order matters.
 */
package app.zalvevex

import android.content.Context
import com.google.gson.Gson
import com.elvalia.filebox.core.FileBox
import com.elvalia.japperlib.core.ZalvevexRequest
import com.elvalia.japperlib.data.source.remote.RemoteDataSource
import executor.RequestExecutor
import filesource.FileDataSource
import localsource.LocalDataSource
import resource.DataResource
import stream.FilterStream

class ZalvevexRepository(
    context: Context,
    fileBox: FileBox,
    private val gson: Gson
) {

    /**
     * gson is a constructor property, so it is already set when this initializer calls
     * createLocalDataSource.
     */
    private val localDataSource = createLocalDataSource()
    private val fileDataSource = FileDataSource(context, localDataSource)
    private val remoteDataSource = RemoteDataSource(localDataSource, fileBox)
    private val requestExecutor = RequestExecutor(fileDataSource, remoteDataSource)

    fun createLocalDataSource(): LocalDataSource {
        return LocalDataSource(gson)
    }

    fun sync() {
        requestExecutor.sync()
    }

    /**
     * Unpacks the request into its JSON path, cache file name, JSON class and mapper. The result
     * is a FilterStream of DataResource over the mapped model type.
     */
    fun <JsonModel, DataModel> request(
        zalvevexRequest: ZalvevexRequest<JsonModel, DataModel>
    ): FilterStream<DataResource<DataModel>> {
        return requestExecutor.request(
            zalvevexRequest.jsonPath(),
            zalvevexRequest.cacheFileName(),
            zalvevexRequest.jsonClass(),
            zalvevexRequest.dataMapper()
        )
    }

}
