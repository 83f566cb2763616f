/*
 * Calls the auth use cases directly against the server, without screens. It covers login and the
 * stored session, mobile verification codes, OTP for a new device, passcode verify, change and
 * reset, first passcode, and registration. Several calls are refused with O03 until verifyByOtp
 * has run for that number, so each test runs the OTP check before the call it unlocks. value() is
 * used where a call must succeed and code() where a refusal code is expected.
 */
package app.network

import app.network.usecase.ChangePasscodeUseCase
import app.network.usecase.GenerateOtpUseCase
import app.network.usecase.RegisterUseCase
import app.network.usecase.SetNewPasscodeUseCase
import app.network.usecase.SetPasscodeUseCase
import app.network.usecase.VerifyCustomerUseCase
import app.network.usecase.VerifyMobileLoginUseCase
import app.network.usecase.VerifyOtpUseCase
import app.network.usecase.VerifyPasscodeUseCase
import com.garrovo.mspshop.model.ac.otp.GenerateOTPReq
import com.garrovo.mspshop.model.ac.passcode.ChangePasscodeRequest
import com.garrovo.mspshop.model.ac.passcode.SetNewPasscodeReq
import com.garrovo.mspshop.model.ac.passcode.VerifyPasscodeRequest
import com.garrovo.mspshop.model.ac.register.RegisterRequest
import com.garrovo.mspshop.model.ac.verify.VerificationCustomerReq
import com.garrovo.mspshop.model.ac.verify.VerifyMobileLoginReq
import com.garrovo.mspshop.model.ac.verify.VerifyOTPRequest
import com.garrovo.mspshop.model.api.Sessions
import com.garrovo.mspshop.model.api.passcode.SetPasscodeRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get

/** Sign-in, OTP, passcodes and registration against the stand-in. */
class AuthNetworkTest : StandInNetworkTest() {

    @Test
    fun loginStoresTheSessionAndAWrongPasscodeIsRefused() {
        // Login fills Sessions with the token, the login response and the merchant category.
        val response = login().value()
        val sessions: Sessions = get()
        assertEquals(response.token, sessions.getToken())
        assertEquals("2", sessions.loginRes.userDefine1)
        assertEquals(2, sessions.merchantCategoryID)
        // A wrong passcode returns code 999.
        assertEquals("999", login(passcode = "000000").code())
    }

    @Test
    fun verifyMobileKnowsTheNumberAndTheDevice() {
        useCase<VerifyMobileLoginUseCase>().result(VerifyMobileLoginReq(MERCHANT, DEVICE)).value()
        // An unknown number gives R01, a known number on an unknown device R02, and a number
        // without a passcode R04.
        assertEquals("R01", useCase<VerifyMobileLoginUseCase>().result(VerifyMobileLoginReq("09799999999", DEVICE)).code())
        assertEquals("R02", useCase<VerifyMobileLoginUseCase>().result(VerifyMobileLoginReq(MERCHANT, "new-phone")).code())
        assertEquals("R04", useCase<VerifyMobileLoginUseCase>().result(VerifyMobileLoginReq(NO_PASSCODE, DEVICE)).code())
    }

    @Test
    fun aNewDeviceLogsInAfterTheOtpAndAWrongOtpIsRefused() {
        assertEquals("R02", login(deviceId = "new-phone").code())
        val prefix = useCase<GenerateOtpUseCase>().result(GenerateOTPReq("EN", MERCHANT)).value().otpPrefix!!
        // Picks an OTP sure to differ from the real one: "111111" if the real one ends in
        // "000000", otherwise "000000".
        val wrong = if (server.otpFor(MERCHANT)!!.endsWith("000000")) "111111" else "000000"
        assertEquals("O01", useCase<VerifyOtpUseCase>().result(VerifyOTPRequest(MERCHANT, otpPrefix = prefix, otp = wrong)).code())
        verifyByOtp(MERCHANT)
        // After the OTP check, the new device can log in and is known to verify-mobile.
        login(deviceId = "new-phone").value()
        useCase<VerifyMobileLoginUseCase>().result(VerifyMobileLoginReq(MERCHANT, "new-phone")).value()
    }

    @Test
    fun verifyAndChangePasscode() {
        login().value()
        useCase<VerifyPasscodeUseCase>().result(VerifyPasscodeRequest(passcode = PASSCODE)).value()
        assertEquals("999", useCase<VerifyPasscodeUseCase>().result(VerifyPasscodeRequest(passcode = "999999")).code())
        // After the change, the old PASSCODE is refused with 999 and only "246810" works.
        useCase<ChangePasscodeUseCase>().result(ChangePasscodeRequest(CUSTOMER_ID, PASSCODE, "246810")).value()
        assertEquals("999", login().code())
        login(passcode = "246810").value()
    }

    @Test
    fun forgottenPasscodeIsResetAfterTheIdCheckAndOtp() {
        // The ID must match the account's: number 000000 gives U05, while 123456 passes.
        assertEquals("U05", useCase<VerifyCustomerUseCase>().result(VerificationCustomerReq("12/MaYaKa(N)000000", MERCHANT)).code())
        useCase<VerifyCustomerUseCase>().result(VerificationCustomerReq("12/MaYaKa(N)123456", MERCHANT)).value()
        // A verification id not issued by an OTP check is refused; the one returned by verifyByOtp
        // is accepted.
        assertEquals("O03", useCase<SetNewPasscodeUseCase>().result(SetNewPasscodeReq(MERCHANT, "", "135790", "not-verified")).code())
        val verificationId = verifyByOtp(MERCHANT)
        useCase<SetNewPasscodeUseCase>().result(SetNewPasscodeReq(MERCHANT, "", "135790", verificationId)).value()
        login(passcode = "135790").value()
    }

    @Test
    fun firstPasscodeIsSetAfterTheOtp() {
        // The same request is sent before and after the OTP check, so only the verification
        // changes the result.
        val request = SetPasscodeRequest(deviceOS = "android", mobileNo = NO_PASSCODE, deviceId = "phone-2", passcode = "112233")
        assertEquals("O03", useCase<SetPasscodeUseCase>().result(request).code())
        verifyByOtp(NO_PASSCODE)
        useCase<SetPasscodeUseCase>().result(request).value()
        login(NO_PASSCODE, "112233", "phone-2").value()
    }

    @Test
    fun signUpMakesTheAccountAndRegisterGivesItAShopOnce() {
        val number = "09791234567"
        val request = RegisterRequest(mobileNo = number, idCardNumber = "BIZ7/PaKhaNa(N)222222", businessName = "Lin Shop", merchantCategoryId = 3)
        // Registration is refused with O03 before the OTP check, and succeeds once the number is
        // verified and has a passcode.
        assertEquals("O03", useCase<RegisterUseCase>().result(request).code())
        verifyByOtp(number)
        useCase<SetPasscodeUseCase>().result(SetPasscodeRequest(deviceOS = "android", mobileNo = number, deviceId = DEVICE, passcode = "112233")).value()
        useCase<RegisterUseCase>().result(request).value()
        assertEquals("Lin Shop", login(number, "112233").value().merchantInfo.merchantNameEN)
        // A second registration of the same request gives R05, so a shop is created only once.
        assertEquals("R05", useCase<RegisterUseCase>().result(request).code())
    }
}
