package remote

import com.elvalia.magiclib.magiclibdata.data.model.MagicResponse
import com.google.gson.Gson
import config.AppVersionProvider
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The remote magic catalogue on the content server (magic/magic_v1.json); a missing catalogue
 * answers an empty response.
 */
class MagicRemoteDataSource(private val client: OkHttpClient = OkHttpClient()) {

    /**
     * execute blocks on whichever thread subscribes. A network exception fails the Single.
     */
    fun fetchMagicResponse(): Single<MagicResponse> = Single.fromCallable {
        val request = Request.Builder().url(AppVersionProvider.baseUrl + "/magic/magic_v1.json").build()
        // use closes the response. A non-2xx code or a JSON null both give an empty response.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) MagicResponse()
            else Gson().fromJson(response.body!!.string(), MagicResponse::class.java) ?: MagicResponse()
        }
    }
}
