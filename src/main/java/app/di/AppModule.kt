/*
 * Registers Koin factory bindings for the network repositories, so each injection builds a new
 * instance whose constructor arguments Koin resolves from other definitions.
 */
package app.di

import app.network.repository.CommonRepository
import app.network.repository.CustomerRepository
import app.network.repository.LoginRepository
import app.network.repository.MessageRemoteApi
import app.network.repository.RegisterRepository
import app.network.repository.TransactionRepository
import app.network.repository.gac.GacOAuthRepository
import app.network.repository.gac.GacRegisterRepository
import org.koin.dsl.module

val repositoryModule = module {
    // Each Network implementation is bound to its interface type, so callers ask for the
    // interface, not the implementation.
    factory<CommonRepository> { CommonRepository.Network(apiAppController = get(), get()) }
    factory<RegisterRepository> { RegisterRepository.Network(apiAppController = get(), get()) }
    factory<LoginRepository> { LoginRepository.Network(apiAppController = get(), get()) }
    factory<CustomerRepository> { CustomerRepository.Network(apiAppController = get(), get()) }
    factory<MessageRemoteApi> { MessageRemoteApi.Network(apiAppController = get(), get()) }
    factory<TransactionRepository> { TransactionRepository.Network(apiAppController = get(), get()) }
    // Bound by its own class, matching the GacOAuthRepository that BaseUseCase fetches with get().
    factory { GacOAuthRepository(apiClient = get(), get(), get()) }
    factory { GacRegisterRepository(apiClient = get(), get()) }
}
