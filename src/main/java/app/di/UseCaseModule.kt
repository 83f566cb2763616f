/*
 * Registers every network use case with Koin as a factory, so each injection builds a new
 * instance. Each instance's single constructor argument is resolved by get() from another module.
 * Because a factory never shares instances, two view models asking for the same use case hold
 * separate objects and cannot overwrite each other's pending callback. The view models in
 * viewModelModule receive these through their own get() calls, each matched by constructor
 * parameter type.
 */
package app.di

import app.network.usecase.ChangePasscodeUseCase
import app.network.usecase.DeleteMessageUseCase
import app.network.usecase.DeleteMultipleMessagesUseCase
import app.network.usecase.GenerateOtpUseCase
import app.network.usecase.GetUnreadCountUseCase
import app.network.usecase.LoginUseCase
import app.network.usecase.MarkAsReadUseCase
import app.network.usecase.MarkAsUnreadUseCase
import app.network.usecase.MerchantCategoryUseCase
import app.network.usecase.MessageDetailUseCase
import app.network.usecase.MessageListUseCase
import app.network.usecase.OAuthUseCase
import app.network.usecase.OpenTransactionsProcessUseCase
import app.network.usecase.ProfileUseCase
import app.network.usecase.RefundTransactionUseCase
import app.network.usecase.RegisterMerchantProfileUseCase
import app.network.usecase.RegisterUseCase
import app.network.usecase.SetNewPasscodeUseCase
import app.network.usecase.SetPasscodeUseCase
import app.network.usecase.TermsAndConditionUseCase
import app.network.usecase.TransactionDetailAfterQrScanUseCase
import app.network.usecase.TransactionDetailUseCase
import app.network.usecase.TransactionHistoryUseCase
import app.network.usecase.UpdateProfileImageUseCase
import app.network.usecase.UpdateProfileUseCase
import app.network.usecase.VerifyCustomerUseCase
import app.network.usecase.VerifyMobileLoginUseCase
import app.network.usecase.VerifyOtpUseCase
import app.network.usecase.VerifyPasscodeUseCase
import app.network.usecase.WalletDetailUseCase
import org.koin.dsl.module

/**
 * One use case per job; a factory, because each holds the callback of its latest call.
 */
val useCaseModule = module {
    // Each get() is resolved by type only when the use case is built. A type no module defines
    // therefore fails on first request, not when this module loads.
    factory { ChangePasscodeUseCase(get()) }
    factory { DeleteMessageUseCase(get()) }
    factory { DeleteMultipleMessagesUseCase(get()) }
    factory { GenerateOtpUseCase(get()) }
    factory { GetUnreadCountUseCase(get()) }
    factory { LoginUseCase(get()) }
    factory { MarkAsReadUseCase(get()) }
    factory { MarkAsUnreadUseCase(get()) }
    factory { MerchantCategoryUseCase(get()) }
    factory { MessageDetailUseCase(get()) }
    factory { MessageListUseCase(get()) }
    factory { OAuthUseCase(get()) }
    factory { OpenTransactionsProcessUseCase(get()) }
    factory { ProfileUseCase(get()) }
    factory { RefundTransactionUseCase(get()) }
    factory { RegisterMerchantProfileUseCase(get()) }
    factory { RegisterUseCase(get()) }
    factory { SetNewPasscodeUseCase(get()) }
    factory { SetPasscodeUseCase(get()) }
    factory { TermsAndConditionUseCase(get()) }
    factory { TransactionDetailAfterQrScanUseCase(get()) }
    factory { TransactionDetailUseCase(get()) }
    factory { TransactionHistoryUseCase(get()) }
    factory { UpdateProfileImageUseCase(get()) }
    factory { UpdateProfileUseCase(get()) }
    factory { VerifyCustomerUseCase(get()) }
    factory { VerifyMobileLoginUseCase(get()) }
    factory { VerifyOtpUseCase(get()) }
    factory { VerifyPasscodeUseCase(get()) }
    // Adding a use case takes one line here plus a matching get() in the view model definition
    // that needs it.
    factory { WalletDetailUseCase(get()) }
}
