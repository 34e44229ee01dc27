// The views of fragment_setting by id, looked up under a view, as the kotlin-android-extensions
// plugin (gone since Kotlin 1.8) generated them for the code that imports this package.
package kotlinx.android.synthetic.main.fragment_setting.view

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.dormevo.R

val View.bothRadioBtn: RadioButton get() = findViewById(R.id.bothRadioBtn)
val View.emailRadioBtn: RadioButton get() = findViewById(R.id.emailRadioBtn)
val View.lineDelete: View get() = findViewById(R.id.lineDelete)
val View.mobileRadioBtn: RadioButton get() = findViewById(R.id.mobileRadioBtn)
val View.swNotification: SwitchCompat get() = findViewById(R.id.swNotification)
val View.tvDeleteAccount: TextView get() = findViewById(R.id.tvDeleteAccount)
val View.tvVersion: TextView get() = findViewById(R.id.tvVersion)
