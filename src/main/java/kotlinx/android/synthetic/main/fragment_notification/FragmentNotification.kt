// Generated members of the kotlinx.android.synthetic package for fragment_notification, which the
// removed kotlin-android-extensions plugin used to write: each looks its view up by id in the
// fragment's view once and keeps it for that view, as the plugin's cache did, so a list row
// holding the same id found later is never taken for it.
package kotlinx.android.synthetic.main.fragment_notification

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R

@Suppress("UNCHECKED_CAST")
private fun <T : View> Fragment.cached(id: Int): T =
    (requireView().getTag(id) ?: requireView().findViewById<T>(id).also { requireView().setTag(id, it) }) as T

val Fragment.imgNotification: ImageView get() = cached(R.id.imgNotification)
val Fragment.recyclerView: RecyclerView get() = cached(R.id.recyclerView)
val Fragment.tvContentNotification: TextView get() = cached(R.id.tvContentNotification)
val Fragment.tvNoTitle: TextView get() = cached(R.id.tvNoTitle)
