// Generated members of the kotlinx.android.synthetic package for fragment_notification, which the
// removed kotlin-android-extensions plugin used to write: each looks its view up by id in the
// fragment's view.
package kotlinx.android.synthetic.main.fragment_notification

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dormevo.R

val Fragment.imgNotification: ImageView get() = requireView().findViewById(R.id.imgNotification)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.tvContentNotification: TextView get() = requireView().findViewById(R.id.tvContentNotification)
val Fragment.tvNoTitle: TextView get() = requireView().findViewById(R.id.tvNoTitle)
