// The views of fragment_change_password by id, as the kotlin-android-extensions plugin (gone since
// Kotlin 1.8) generated them for the code that imports this package.
package kotlinx.android.synthetic.main.fragment_change_password

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dormevo.R

/**
 * Each getter calls requireView() and searches the fragment's view tree anew on every read, with
 * no cache. It throws IllegalStateException while the fragment has no view, which is before
 * onCreateView returns or after onDestroyView.
 */
val Fragment.btnNext: TextView get() = requireView().findViewById(R.id.btnNext)
val Fragment.edConfirmPass: EditText get() = requireView().findViewById(R.id.edConfirmPass)
val Fragment.edCurrentPass: EditText get() = requireView().findViewById(R.id.edCurrentPass)
val Fragment.edNewPass: EditText get() = requireView().findViewById(R.id.edNewPass)
/**
 * The three image lookups and the error TextViews below are separate searches. Reading one in a
 * loop repeats the search each time, and if an id occurs twice in the tree, the first match in
 * tree order is the one returned.
 */
val Fragment.imageConfirmPass: ImageView get() = requireView().findViewById(R.id.imageConfirmPass)
val Fragment.imageCurrent: ImageView get() = requireView().findViewById(R.id.imageCurrent)
val Fragment.imageNewPass: ImageView get() = requireView().findViewById(R.id.imageNewPass)
val Fragment.tvConfirmPass: TextView get() = requireView().findViewById(R.id.tvConfirmPass)
val Fragment.tvConfirmPassError: TextView get() = requireView().findViewById(R.id.tvConfirmPassError)
val Fragment.tvCurrentPass: TextView get() = requireView().findViewById(R.id.tvCurrentPass)
val Fragment.tvCurrentPassError: TextView get() = requireView().findViewById(R.id.tvCurrentPassError)
val Fragment.tvNewPass: TextView get() = requireView().findViewById(R.id.tvNewPass)
val Fragment.tvNewPassError: TextView get() = requireView().findViewById(R.id.tvNewPassError)
val Fragment.tvResetPassDescription: TextView get() = requireView().findViewById(R.id.tvResetPassDescription)
