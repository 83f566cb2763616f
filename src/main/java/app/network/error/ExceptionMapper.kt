/*
 * Translates a service response code or HTTP status code, given as a string, into a typed
 * exception.
 */
package app.network.error

import com.garrovo.mspshop.network.exception.AccessTokenExpiredException
import com.garrovo.mspshop.network.exception.Code997Exception
import com.garrovo.mspshop.network.exception.InternalServerException
import com.garrovo.mspshop.network.exception.InvalidAccessTokenException
import com.garrovo.mspshop.network.exception.OtherException
import com.garrovo.mspshop.network.exception.ServerErrorException
import com.garrovo.mspshop.network.exception.SystemErrorException
import com.garrovo.mspshop.network.exception.UnAuthorizedException

object ExceptionMapper {
    /**
     * Matching is by exact string, and unknown codes fall through to OtherException, which keeps
     * the code and the description. For example, httpErrorResult passing "404" with no description
     * gets OtherException("404", ""). Only the 997 branch and the fallback branch use the
     * description, with null turned into an empty string.
     */
    fun toException(code: String, description: String? = ""): Exception {
        return when (code) {
            "A01" -> InvalidAccessTokenException()
            "A02" -> AccessTokenExpiredException()
            "A03" -> UnAuthorizedException()
            "500" -> InternalServerException()
            "504" -> SystemErrorException(code)
            "408" -> ServerErrorException(code)
            "997" -> Code997Exception(description.orEmpty())
            else -> OtherException(code, description.orEmpty())
        }
    }
}
