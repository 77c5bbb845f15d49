/*
 * Declares a Retrofit interface. Its suspend functions fetch app version parameters and single
 * mods from fixed paths. Other functions stream a file, or fetch config, general, link and
 * other-apps data, from any full URL the caller passes in.
 */
package app.download

import com.fensalio.furniture.data.ResponseVersion
import com.fensalio.furniture.mods.data.mods.ResponseGeneral
import com.fensalio.furniture.mods.data.mods.ResponseMod
import com.fensalio.furniture.mods.domain.RemoteConfigJson
import com.fensalio.furniture.mods.domain.ResponseHref
import com.fensalio.furniture.mods.domain.ResponseOtherApps
import com.fensalio.furniture.mods.domain.ResponseRemoteConfig
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ModsApi {
    @GET("/api/appmod/mobile/params")
    suspend fun getVersion(@Query("idApp") idApp: String): ResponseVersion
    @GET("/api/appmod/mobile/{mod_id}")
    suspend fun getMod(@Path("mod_id") modId: String): ResponseMod
    @Streaming
    @GET
    suspend fun downloadBody(@Url url: String): ResponseBody
    @GET
    suspend fun fetchRemoteConfig(@Url url: String): ResponseRemoteConfig
    @GET
    suspend fun fetchRemoteConfigJson(@Url url: String): RemoteConfigJson
    @GET
    suspend fun fetchGeneral(@Url url: String): ResponseGeneral
    @GET
    suspend fun fetchHref(@Url url: String): ResponseHref
    @GET
    suspend fun fetchOtherApps(@Url url: String): ResponseOtherApps
}
