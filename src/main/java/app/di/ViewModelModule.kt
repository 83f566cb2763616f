/*
 * Declares how Koin builds each screen's view model. Each get() is inferred from the constructor
 * parameter at its position and resolved by that type, mostly from useCaseModule. The count of
 * get() calls must therefore equal the constructor's parameter count. No-argument view models need
 * none.
 */
package app.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every view model a screen asks Koin for. Constructor arguments are the use cases from
 * useCaseModule.
 */
val viewModelModule = module {
    viewModel { app.landing.CheckVersionViewModel() }
    viewModel { app.ui.welcome.WelcomeViewModel() }
    viewModel { welcome.pager.WelcomePagerViewModel() }
    viewModel { app.auth.welcome.AcceptViewModel() }
    viewModel { app.ui.register.terms.TermsAndConditionsViewModel(get()) }
    viewModel { app.terms.view.TermsViewModel(get()) }
    viewModel { app.ui.signin.VerifyMobileViewModel(get()) }
    viewModel { app.ui.login.LoginViewModel(get()) }
    // Two classes named LoginViewModel in different packages are both registered; their fully
    // qualified names keep them apart, and Koin keys definitions by class.
    viewModel { app.auth.flow.LoginViewModel(get(), get(), get()) }
    viewModel { app.auth.otp.OtpLoginViewModel(get(), get(), get()) }
    viewModel { app.auth.passcode.PasscodeViewModel(get(), get(), get()) }
    viewModel { app.passcode.change.ChangePasscodeViewModel(get()) }
    viewModel { app.id.mapping.NrcViewModel(get()) }
    viewModel { app.ui.oauth.OAuthViewModel(get()) }
    viewModel { app.ui.selectaccount.SelectAccountViewModel() }
    viewModel { app.register.switchmap.ChooseServicesViewModel(get()) }
    viewModel { app.payment.switchmap.RegisterViewModel(get()) }
    viewModel { app.merchant.profile.MerchantProfileViewModel(get()) }
    // ShopProfileViewModel takes three resolved arguments; BusinessDetailFragment obtains it
    // through Koin's viewModel() delegate.
    viewModel { app.config.field.ShopProfileViewModel(get(), get(), get()) }
    viewModel { app.home.dashboard.WalletDetailViewModel(get()) }
    viewModel { app.home.dashboard.HomeViewModel(get(), get()) }
    viewModel { app.transactions.history.TransactionHistoryViewModel(get()) }
    viewModel { transaction.detail.TransactionDetailViewModel(get(), get()) }
    viewModel { app.ui.transaction.confirm.TransactionConfirmViewModel(get()) }
    viewModel { app.transaction.success.TransactionSuccessViewModel() }
    viewModel { app.manage.list.CategoryViewModel(get()) }
    viewModel { app.settings.section.SettingsSectionsProvider() }
    viewModel { app.ui.report.ReportViewModel() }
    viewModel { app.ui.online.OnlineViewModel() }
    viewModel { app.list.mode.MessageViewModel(get(), get(), get(), get()) }
    viewModel { app.messages.detail.MessageDetailViewModel(get(), get()) }
    viewModel { app.qr.scan.OpenTransactionViewModel(get()) }
    viewModel { app.qr.amount.AmountViewModel() }
    viewModel { app.qr.transfer.amount.ScanReqAmountViewModel() }
    viewModel { app.telveria.TelveRiaViewModel() }
    viewModel { app.lansaza.scanner.ScanViewModel() }
    // Declared as a factory rather than a viewModel definition, so each direct get() builds a new
    // SelectorViewModel.
    factory { app.selector.SelectorViewModel() }
}
