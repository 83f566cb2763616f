/*
 * Stand-in for the Google map on the shop profile: play-services-maps draws its map through Google
 * Play services, which the host does not have. This plain view shows the pinned location as text
 * (or a hint when there is none); a tap pins the point shown in its centre (the current pin, else
 * the city centre the map opens on) and reports it to onMapClick.
 */
package standin.maps

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrovo.mspshop.R
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

class ShopMapStandIn : Fragment() {

    var location: LatLng? = null
        set(value) {
            field = value
            label?.text = describe()
        }

    var onMapClick: ((LatLng) -> Unit)? = null

    private var label: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            setBackgroundColor(0xFFE0F2F1.toInt())
            setTextColor(0xFF212121.toInt())
            setOnClickListener { onMapClick?.invoke(location ?: CENTRE) }
            label = this
            text = describe()
        }

    override fun onDestroyView() {
        label = null
        super.onDestroyView()
    }

    private fun describe(): String =
        location?.let { String.format(Locale.US, "%.5f, %.5f", it.latitude, it.longitude) } ?: getString(R.string.merchant_map_hint)

    companion object {
        private val CENTRE = LatLng(16.8409, 96.1735)
    }
}
