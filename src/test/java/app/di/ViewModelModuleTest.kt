/*
 * Checks that Koin, as started by the application, can supply every concrete ViewModel class in
 * the app's packages. It finds the classes by walking the compiled class folder and loads them
 * without initialising them. It then asks Koin for each class and reports all failures together.
 */
package app.di

import androidx.lifecycle.ViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.reflect.KClass
import java.lang.reflect.Modifier

/** Koin (started by MyApplication with its five modules) resolves every view model class the app has. */
@RunWith(RobolectricTestRunner::class)
class ViewModelModuleTest {

    @After
    fun tearDown() {
        // Stops Koin so the next test's application can start it again.
        stopKoin()
    }

    @Test
    fun everyViewModelResolves() {
        // Five parent steps go from the class file up through its four package folders to the root
        // of the class folder.
        val root = File(ClassLoader.getSystemResource("com/garrovo/mspshop/application/MyApplication.class").toURI())
            .parentFile.parentFile.parentFile.parentFile.parentFile
        // Names containing $ (nested and lambda classes) are skipped, and a path such as
        // app/x/FooViewModel.class becomes app.x.FooViewModel.
        val viewModels = root.walk()
            .filter { it.isFile && it.name.endsWith(".class") && !it.name.contains('$') }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .filter { it.startsWith("app.") || it.startsWith("com.garrovo.") || it.startsWith("transaction.") || it.startsWith("welcome.") }
            .map { Class.forName(it, false, javaClass.classLoader) }
            .filter { ViewModel::class.java.isAssignableFrom(it) && !Modifier.isAbstract(it.modifiers) && it.getPackage()?.name != "app.ui.base" }
            .toList()
        // A lower bound makes a walk that finds nothing fail, instead of passing the empty check
        // below.
        assertTrue(viewModels.size > 30)
        val koin = GlobalContext.get()
        @Suppress("UNCHECKED_CAST")
        val missing = viewModels.filter { runCatching { koin.get<Any>(it.kotlin as KClass<Any>, null, null) }.isFailure }
        assertTrue("not resolvable: $missing", missing.isEmpty())
    }
}
