/*
 * Declares Retrofit POST endpoints, resolved against the baseUrl in BaseUpload, that take prebuilt
 * raw request bodies.
 */
package com.zaltabex.libbasecoreui.upload

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UploadService {
    @Headers("Content-Type:Application/json")
    @POST("android?")
    suspend fun uploadDataToCsjService(@Query("pg_site_id") pgSiteId: String, @Query("signature") signature: String,@Body postBody: RequestBody):Any

    @POST("convert_data")
    suspend fun uploadOppoDataToService(@Body postBody: RequestBody):Any

    @POST("vivo_convert_data")
    suspend fun uploadVivoDataToService(@Body postBody: RequestBody):Any
}
