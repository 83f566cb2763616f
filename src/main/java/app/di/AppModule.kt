package app.di

import app.network.repository.CommonRepository
import app.network.repository.CustomerRepository
import app.network.repository.LoginRepository
import app.network.repository.MessageRemoteApi
import app.network.repository.RegisterRepository
import app.network.repository.TransactionRepository
import org.koin.dsl.module

/**
 * A new repository is built on every injection; the unnamed second argument is resolved by type
 * from the same Koin module set.
 */
val useCaseModule = module {
    factory { CommonRepository.CommonRepositoryNetwork(apiAppController = get(), get()) }
    factory { RegisterRepository.Network(apiAppController = get(), get()) }
    factory { LoginRepository.LoginNetwork(apiAppController = get(), get()) }
    factory { CustomerRepository.Network(apiAppController = get(), get()) }
    factory { MessageRemoteApi.Network(apiAppController = get(), get()) }
    factory { TransactionRepository.Network(apiAppController = get(), get()) }
}
