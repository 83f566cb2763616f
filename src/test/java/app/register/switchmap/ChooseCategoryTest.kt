package app.register.switchmap

import android.widget.ImageView
import app.merchant.MerchantJobTest
import app.network.usecase.ProfileUseCase
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.local.register.ChooseServicesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ChooseCategoryTest : MerchantJobTest() {

    @Test
    fun theCategoryChosenInDetailsModeGoesBackToTheShopProfile() {
        login().value()
        val (activity, detail) = merchantDetail()
        detail.click(R.id.imvEditCategory)
        val ask = shadowOf(activity).nextStartedActivityForResult.intent
        val chooser = launch(ChooseServicesActivity::class.java, ask)
        val list = chooser.waitFor<ChooseServicesFragment>().list(R.id.rvChooseServices)
        waitUntil("categories") { list.adapter!!.itemCount == 5 }
        val grocery = list.rowAt(1).findViewById<ImageView>(R.id.imvRadio).drawable
        assertEquals(shadowOf(chooser.getDrawable(R.drawable.ic_radio_selected)).createdFromResId, shadowOf(grocery).createdFromResId)

        list.tap("Clothing")
        assertTrue(chooser.isFinishing)
        val answer = shadowOf(chooser).resultIntent
        assertEquals(685, shadowOf(chooser).resultCode)
        assertEquals(3, (answer.getSerializableExtra("services_result") as ChooseServicesModel).id)

        shadowOf(activity).receiveResult(ask, 685, answer)
        assertEquals("Clothing", detail.text(R.id.tvCategory))
        detail.click(R.id.btnNext)
        waitForDialogMessage(string(R.string.profile_updated))
        assertEquals("Clothing", useCase<ProfileUseCase>().result(Unit).value().merchantCategory.merchantCategoryNameEN)
    }
}
