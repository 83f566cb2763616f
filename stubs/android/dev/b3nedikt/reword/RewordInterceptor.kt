// Stand-in for the Reword view interceptor (not served): after ViewPump inflates a TextView, its
// android:text and android:hint string resources are replaced by Restring's texts.
package dev.b3nedikt.reword

import android.util.AttributeSet
import android.widget.TextView
import dev.b3nedikt.restring.Restring
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

object RewordInterceptor : Interceptor {

    private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view
        val attrs = result.attrs
        if (view is TextView && attrs != null) {
            text(view, attrs, "text")?.let { view.text = it }
            text(view, attrs, "hint")?.let { view.hint = it }
        }
        return result
    }

    private fun text(view: TextView, attrs: AttributeSet, attribute: String): CharSequence? {
        val id = attrs.getAttributeResourceValue(ANDROID_NS, attribute, 0)
        if (id == 0 || view.resources.getResourceTypeName(id) != "string") return null
        return Restring.getString(view.resources.getResourceEntryName(id))
    }
}
