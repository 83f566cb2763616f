/*
 * Registers a user by PGP-encrypting the request model, wrapping the ciphertext in a CommonRequest
 * and posting it. The reply body's data field is PGP-decrypted, parsed with Gson and wrapped again
 * as a Retrofit success Response, so ResponseMapper handles it like any plain response. If
 * decryption, parsing or mapping throws, the result falls back to an error built from the body's
 * own code fields.
 */
package app.network.repository.gac

import app.network.error.ExceptionMapper
import app.network.result.ResponseMapper
import app.network.result.ResultWrapper
import app.util.PgpCipher
import com.garrovo.mspshop.model.api.common.CommonRequest
import com.garrovo.mspshop.model.api.register.RegisterRequestGAC
import com.garrovo.mspshop.model.api.register.RegisterResponseGAC
import com.garrovo.mspshop.network.api.ApiClient
import com.google.gson.Gson
import org.koin.core.component.KoinComponent
import retrofit2.Response

class GacRegisterRepository(
    private val apiClient: ApiClient,
    private val responseHandler: ResponseMapper,
) : KoinComponent {

    suspend fun register(params: RegisterRequestGAC): ResultWrapper<RegisterResponseGAC> {

        //encryption
        val encryptedRequest = PgpCipher.encryptObject(params)
        val item = CommonRequest(encryptedRequest)
        val response = apiClient.register(item)

        return try {
            // decrypt the response body and parse it into the response model
            val bodyData = response.body()
            val decryptedResponse: Response<RegisterResponseGAC> = if (bodyData != null) {
                val decryptedJson = PgpCipher.decrypt(bodyData.data)
                val data = Gson().fromJson(decryptedJson, RegisterResponseGAC::class.java)
                Response.success(data)
            } else {
                // With a null body, the HTTP code and raw error body are passed on so the mapper
                // can build its error result.
                Response.error(response.code(), response.errorBody()!!)
            }
            responseHandler.toResult(decryptedResponse)
        } catch (e: Exception) {
            // An empty code is passed when the body is null. If building that error throws too,
            // the thrown exception itself becomes the result.
            try {
                val bodyData = response.body()
                ResultWrapper.error(
                    ExceptionMapper.toException(
                        bodyData?.responseCode ?: "",
                        bodyData?.responseDescription
                    )
                )
            } catch (exception: Exception) {
                ResultWrapper.error(exception)
            }
        }
    }


}
