/*
 * Supplies the welcome pages and the welcome screen's click events. loadWelcomeScreens reads the
 * Firestore "WelcomeScreen" collection and turns each document into a WelcomeModel. It falls back
 * to the built-in defaultModels when the device is offline or the collection gives no usable
 * entries. The result goes out through welcomeModels, and button clicks go out as one-shot Event
 * values on events. observeWelcomeScreen is a separate path that only logs data through
 * WelcomeScreenListener.
 */
package app.ui.welcome

import android.content.Context
import android.view.View
import app.ui.base.AppViewModel
import app.util.NetworkUtils
import app.util.event.SingleEvent
import app.util.event.SingleEvents
import app.util.fromMap
import com.garrovo.mspshop.R
import com.garrovo.mspshop.model.local.welcome.WelcomeModel
import com.garrovo.mspshop.model.local.welcome.WelcomeScreenModel
import com.garrovo.mspshop.network.exception.NoConnectivityException
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.database.ktx.database
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import timber.log.Timber

class WelcomeViewModel : AppViewModel() {
    var events: SingleEvent<Event> = SingleEvents.create()
    var welcomeModels: MutableLiveData<List<WelcomeModel>> = MutableLiveData()
    /**
     * Holds the list last posted to welcomeModels; each load clears and refills it.
     */
    private val currentModels: ArrayList<WelcomeModel> = arrayListOf()
    /**
     * Local pages that use drawable resources. The first entry fills both language fields; the
     * others pass only the first positional field plus descEN and image, leaving the rest to
     * WelcomeModel's defaults.
     */
    private val defaultModels: ArrayList<WelcomeModel> = arrayListOf(
        WelcomeModel(
            "RECEIVE PAYMENTS",
            "RECEIVE PAYMENTS",
            "An easy way to receive payments by QR Code via Mobile Banking without using cash.",
            "An easy way to receive payments by QR Code via Mobile Banking without using cash.",
            R.drawable.img_welcome_1
        ),
        WelcomeModel(
            "NOTIFIED EVERY TRANSACTION",
            descEN = "Check shop balance, daily sales report and get notified for every transaction.",
            image = R.drawable.img_welcome_2
        ),
        WelcomeModel(
            "GENERATE QR CODE",
            descEN = "Reaching customers has never been easier. All you need is a QR Code to receive payments conveniently for every bank.",
            image = R.drawable.img_welcome_3
        ),
        WelcomeModel(
            "EASY TO MANAGE",
            descEN = "Allow your employees to take care of your business whilst you check your income anywhere, anytime with just a few touches.",
            image = R.drawable.img_welcome_4
        ))

    fun observeWelcomeScreen() {
        // Each call adds a new listener to the "welcomeScreen" reference, and that listener only
        // writes to the log.
        Firebase.database.getReference("welcomeScreen").addValueEventListener(WelcomeScreenListener())
    }

    fun loadWelcomeScreens() {
        // The Context is taken from the Koin container, since a ViewModel gets none directly.
        val context: Context = getKoin().get(Context::class, null, null)
        // When offline, the defaults are posted first so the pager has pages, and the error is
        // reported afterwards.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            currentModels.clear()
            currentModels.addAll(defaultModels)
            welcomeModels.postValue(currentModels)
            handleError(NoConnectivityException())
            return
        }
        Firebase.firestore.collection("WelcomeScreen").get()
            .addOnSuccessListener(object : OnSuccessListener<QuerySnapshot> {
                override fun onSuccess(snapshot: QuerySnapshot) {
                    val models = arrayListOf<WelcomeScreenModel>()
                    snapshot.forEach {
                        Timber.d("postSnapshot is: $it")
                        // Documents that fromMap cannot turn into a model give null and are
                        // skipped.
                        Gson().fromMap(it.data, WelcomeScreenModel::class.java)?.run {
                            Timber.d("Value is: $this")
                            models.add(this)
                        }
                    }
                    currentModels.clear()
                    // Example: three valid documents give three remote pages; an empty collection,
                    // or one where every document fails to convert, gives the four defaults.
                    if (!models.isEmpty()) {
                        currentModels.addAll(models.map {
                            // Remote pages set imagePath instead of image, so the fragment loads
                            // them by path.
                            WelcomeModel(
                                it.title_en,
                                it.title_mm,
                                it.desc_en,
                                it.desc_mm,
                                imagePath = it.image_path
                            )
                        })
                    } else {
                        currentModels.addAll(defaultModels)
                    }
                    welcomeModels.postValue(currentModels)
                }
            }).addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    Timber.d("Failed to read value. $e")
                    // Posts whatever currentModels already holds, which is empty if no earlier
                    // load filled it.
                    welcomeModels.postValue(currentModels)
                }
            })
    }

    fun onLanguageClick(view: View) {
        events.post(Event.Language(view))
    }

    fun onNextClick() {
        events.post(Event.Next)
    }

    fun onFinishClick() {
        events.post(Event.Finish)
    }

    /**
     * Event types the screen reacts to. Language carries the clicked View, while Next and Finish
     * carry no data.
     */
    sealed class Event {
        data class Language(val view: View) : Event()
        object Next : Event()
        object Finish : Event()
    }
}
