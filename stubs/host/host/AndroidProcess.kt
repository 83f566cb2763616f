// Host part of the start command and of tests: what Android does when it starts the app's process and Robolectric
// leaves out. Robolectric does not create the manifest's content providers (such as FirebaseInitProvider); this does.
package host

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Creates every manifest content provider, highest initOrder first, as Android does at process
 * start.
 */
object AndroidProcess {

    /** Creates every content provider the manifest declares, as the platform does at process start. */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA).providers.orEmpty()
        providers.sortedByDescending { it.initOrder }.forEach {
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
    }
}
