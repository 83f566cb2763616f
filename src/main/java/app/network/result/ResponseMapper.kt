/*
 * Turns Retrofit responses into ResultWrapper values. toResult sends successful bodies through
 * bodyResult and sends HTTP failures or empty bodies through httpErrorResult; any thrown exception
 * becomes an error result. toCommonResult first decrypts and parses the data field of a
 * CommonResponse, then reuses toResult.
 */
package app.network.result

import app.network.error.ExceptionMapper
import app.util.PgpCipher
import com.garrovo.mspshop.model.ac.BaseResponseProtocol
import com.garrovo.mspshop.model.api.common.CommonResponse
import com.google.gson.Gson
import retrofit2.Response
import timber.log.Timber

open class ResponseMapper {

    private fun <T> errorResult(e: Exception): ResultWrapper<T> {
        return ResultWrapper.error(e, null)
    }

    private fun <T> httpErrorResult(response: Response<T>): ResultWrapper<T> {
        // string() reads and consumes the error body, so it cannot be read again after this.
        Timber.e("Error body : ${response.errorBody()?.string()}")
        val code = response.code().toString()
        return ResultWrapper.error(ExceptionMapper.toException(code), null)
    }

    private fun <T> bodyResult(data: T): ResultWrapper<T> {
        return when (data) {
            is BaseResponseProtocol -> {
                Timber.d("\nBaseResponse (data): \n$data\n${Gson().toJson(data)}")
                val responseCode = data.responseCode
                try {
                    // A null or "000" code counts as success; any other code, such as "A02", goes
                    // through ExceptionMapper and becomes AccessTokenExpiredException.
                    when (responseCode) {
                        null -> {
                            ResultWrapper.success(data)
                        }
                        "000" -> {
                            ResultWrapper.success(data)
                        }
                        else -> {
                            val desc = data.responseDesc ?: data.resDescription
                            ResultWrapper.error(ExceptionMapper.toException(responseCode, desc ?: data.resDescriptionEN), null)
                        }
                    }
                } catch (e: Exception) {
                    ResultWrapper.error(e, null)
                }
            }
            else -> ResultWrapper.success(data)
        }
    }

    fun <T> toResult(response: Response<T>): ResultWrapper<T> {
        return try {
            if (response.isSuccessful) {
                // A successful response with no body, such as a 204, is treated as an error and
                // becomes OtherException("204", "").
                response.body()?.let { body ->
                    bodyResult(body)
                } ?: run {
                    httpErrorResult(response)
                }
            } else {
                httpErrorResult(response)
            }
        } catch (e: Exception) {
            errorResult(e)
        }
    }

    inline fun <reified T> toCommonResult(response: Response<CommonResponse>): ResultWrapper<T> {
        return try {
            val model = response.body()?.let { body ->
                val dataModel = Gson().fromJson(PgpCipher.decrypt(body.data), T::class.java)
                // Response.success marks the parsed model as a 200 response, so toResult takes the
                // body path.
                Response.success(dataModel)
            } ?: Response.error(response.code(), response.errorBody()!!)
            toResult(model)
        } catch (e: Exception) {
            // Falls back to the code and description of the raw body, so a decryption or parse
            // failure still reports the service's own code.
            try {
                val commonResponse = response.body()
                val code = commonResponse?.responseCode ?: ""
                val desc = commonResponse?.responseDescription
                ResultWrapper.error(ExceptionMapper.toException(code, desc), null)
            } catch (ex: Exception) {
                ResultWrapper.error(ex, null)
            }
        }
    }
}
