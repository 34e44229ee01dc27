// The views of item_editext_edit_profile by id, looked up under a view, as the
// kotlin-android-extensions plugin (gone since Kotlin 1.8) generated them for the code that imports
// this package.
package kotlinx.android.synthetic.main.item_editext_edit_profile.view

import android.view.View
import android.widget.EditText
import com.dormevo.R

val View.editText: EditText get() = findViewById(R.id.editText)
