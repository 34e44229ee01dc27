// The views of fragment_verify_otp_sign_up by id, as the kotlin-android-extensions plugin (gone
// since Kotlin 1.8) generated them for the code that imports this package.
package kotlinx.android.synthetic.main.fragment_verify_otp_sign_up

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chaos.view.PinView
import com.dormevo.R

val Fragment.pinView: PinView get() = requireView().findViewById(R.id.pinView)
val Fragment.tvOTPExpireTimeCountDown: TextView get() = requireView().findViewById(R.id.tvOTPExpireTimeCountDown)
val Fragment.tvOTPWarning: TextView get() = requireView().findViewById(R.id.tvOTPWarning)
val Fragment.tvPhoneNumberSent: TextView get() = requireView().findViewById(R.id.tvPhoneNumberSent)
val Fragment.tvResendOtp: TextView get() = requireView().findViewById(R.id.tvResendOtp)
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
