// The views of layout_primary_input_view by id, looked up under a view, as the
// kotlin-android-extensions plugin (gone since Kotlin 1.8) generated them for the code that imports
// this package.
package kotlinx.android.synthetic.main.layout_primary_input_view.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dormevo.R

val View.contentClick: FrameLayout get() = findViewById(R.id.contentClick)
val View.edtInput: EditText get() = findViewById(R.id.edtInput)
val View.imgFlagIcon: ImageView get() = findViewById(R.id.imgFlagIcon)
val View.imgViewPass: ImageView get() = findViewById(R.id.imgViewPass)
val View.layoutPhoneCode: ConstraintLayout get() = findViewById(R.id.layoutPhoneCode)
val View.lineInputView: View get() = findViewById(R.id.lineInputView)
val View.linePickerCountryCode: View get() = findViewById(R.id.linePickerCountryCode)
val View.tvCountryCode: TextView get() = findViewById(R.id.tvCountryCode)
val View.tvError: TextView get() = findViewById(R.id.tvError)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
