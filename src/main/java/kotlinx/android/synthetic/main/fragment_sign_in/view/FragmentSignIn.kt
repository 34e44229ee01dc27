// The views of fragment_sign_in by id, looked up under a view, as the kotlin-android-extensions
// plugin (gone since Kotlin 1.8) generated them for the code that imports this package; the ids
// are those FragmentSignInBinding binds, the last four from the included header_layout_main.
package kotlinx.android.synthetic.main.fragment_sign_in.view

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.dormevo.R
import com.dormevo.utils.dropdown.PrimaryDropdown

val View.btnLogin: TextView get() = findViewById(R.id.btnLogin)
val View.ddCountryCode: PrimaryDropdown get() = findViewById(R.id.ddCountryCode)
val View.edPasswordSignIn: EditText get() = findViewById(R.id.edPassword_signIn)
val View.edPhoneNumber: AppCompatEditText get() = findViewById(R.id.editPhoneNumber)
val View.imgViewPass: ImageView get() = findViewById(R.id.img_viewPass)
val View.tVAccountError: TextView get() = findViewById(R.id.tVAccountError)
val View.tvEmail: TextView get() = findViewById(R.id.tv_Email)
val View.tvForgotPass: TextView get() = findViewById(R.id.tv_forgotPass)
val View.tvPassword: TextView get() = findViewById(R.id.tvPassword)
val View.tvPasswordError: TextView get() = findViewById(R.id.tvPasswordError)
val View.tvPhoneError: TextView get() = findViewById(R.id.tvPhoneError)
val View.tvSignIn: TextView get() = findViewById(R.id.tvSignIn)
val View.headBar: View get() = findViewById(R.id.headLayoutMain)
val View.imgBack: ImageView get() = findViewById(R.id.imgBack)
val View.tvHeaderTitle: TextView get() = findViewById(R.id.tvHeaderTitle)
val View.shadow: FrameLayout get() = findViewById(R.id.shadow)
