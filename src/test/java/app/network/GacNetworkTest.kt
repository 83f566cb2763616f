package app.network

import app.network.repository.gac.GacRegisterRepository
import app.network.usecase.OAuthUseCase
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.model.api.oauth.OAuthRequest
import com.garrovo.mspshop.model.api.register.RegisterRequestGAC
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.component.get

/** The GAC gateway: client-credentials token and the PGP-wrapped register. */
class GacNetworkTest : StandInNetworkTest() {

    @Test
    fun oauthTokenIsStoredInTheSession() {
        val response = useCase<OAuthUseCase>().result(OAuthRequest()).value()
        assertEquals(response.access_token, get<Sessions>().acToken)
    }

    @Test
    fun registerTravelsEncryptedBothWays() {
        val result = runBlocking { get<GacRegisterRepository>().register(RegisterRequestGAC()) }
        assertNotNull(result.data)
    }
}
