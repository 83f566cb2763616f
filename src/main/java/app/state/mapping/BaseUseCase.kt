package app.state.mapping

import app.util.date.getTotalMinutes
import app.network.repository.gac.GacOAuthRepository
import app.network.result.Either
import app.network.result.ResultWrapper
import app.network.result.Status
import app.util.SessionStore
import com.garrovo.mspshop.network.exception.LoadingException
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import timber.log.Timber

/*
    * Requests run on the IO dispatcher; the result or the failure is passed to onResult on the main thread.
*/
abstract class BaseUseCase<in Params, Type> : KoinComponent {
    abstract suspend fun execute(params: Params): ResultWrapper<Type>

    /**
     * Holds the callback from the latest invoke, for refreshTokenAndRetry; each request answers the
     * callback it was invoked with, always on the main thread.
     */
    @Volatile
    private var onResult: ((Either<Throwable, Type>) -> Unit)? = null

    private var requestBlock: (suspend CoroutineScope.() -> ResultWrapper<Type>)? = null

    operator fun invoke(params: Params, onResult: (Either<Throwable, Type>) -> Unit = {}) {
        this.onResult = onResult
        launchRequest(onResult) {
            execute(params)
        }
    }

    private fun launchRequest(onResult: (Either<Throwable, Type>) -> Unit, block: suspend CoroutineScope.() -> ResultWrapper<Type>) {
        CoroutineScope(Dispatchers.Main).launch(ExceptionHandler(onResult)) {
            // Stored so refreshTokenAndRetry can run this same request again after refreshing the token.
            requestBlock = block
            onResult(Either.Right(getOrThrow(withContext(Dispatchers.IO) { block() })))

        }
    }

    // Fetches a new OAuth token, then runs the last request again.
    private fun refreshTokenAndRetry() {
        val gacOAuthRepository: GacOAuthRepository = get()
        CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
            gacOAuthRepository.getOAuthToken()
            onResult?.invoke(Either.Right(getOrThrow(requestBlock!!.invoke(this))))
        }
    }

    // Fetches a new OAuth token when the last refresh is more than 13 minutes old.
    suspend fun checkOAuth() {
        val gacOAuthRepository: GacOAuthRepository = get()
        val preferenceStorage: SessionStore = get()
        val lastUpdatedTime =
            preferenceStorage.lastOAuthRefreshTime
        val currentTime = Date()
        val lastUpdatedDate = Date(lastUpdatedTime)
        val totalMinute = lastUpdatedDate.getTotalMinutes(currentTime)
        // Refreshes only beyond 13 minutes; a value of exactly 13 keeps the current token.
        if (totalMinute > 13) {
            gacOAuthRepository.getOAuthToken()
        }
    }

    private val exceptionHandler = ExceptionHandler()
    /**
     * Inner class so that, without a callback of its own, the handler reads the current onResult;
     * any failure in a launched coroutine reaches the callback as Either.Left.
     */
    private inner class ExceptionHandler(private val callback: ((Either<Throwable, Type>) -> Unit)? = null) :
        kotlin.coroutines.AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: kotlin.coroutines.CoroutineContext,
            exception: Throwable,
        ) {
            Timber.e("CoroutineExceptionHandler : $context")
            Timber.e("CoroutineExceptionHandler : $exception")

            (callback ?: onResult)?.invoke(Either.Left(exception))
        }
    }

    /**
     * LOADING and ERROR are thrown rather than returned, so both end in exceptionHandler and reach
     * onResult as Left.
     */
    private fun <T> getOrThrow(result: ResultWrapper<T>) = when (result.status) {
        Status.SUCCESS -> result.data!!
        Status.LOADING -> throw LoadingException()
        Status.ERROR -> throw result.exception!!
    }
}
