// Stand-in for the code the kotlin-android-extensions plugin (gone since Kotlin 1.8) generated for
// layout fragment_store_detail: each view the code reads, looked up by id under a View.
package kotlinx.android.synthetic.main.fragment_store_detail.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dormevo.R

/**
 * Each getter searches the receiver and its descendants on every read. The receiver must therefore
 * be the inflated fragment_store_detail root or a view that contains the wanted id, or the lookup
 * fails.
 */
val View.containerProgressDialog: FrameLayout get() = findViewById(R.id.container_progress_dialog)
/**
 * fragment_sign_in.view declares a View.imgBack too. A file that wildcard-imports both packages
 * gets an ambiguous reference when it uses it, so import this one by name.
 */
val View.imgBack: ImageView get() = findViewById(R.id.imgBack)
val View.llCall: LinearLayoutCompat get() = findViewById(R.id.llCall)
val View.llFoodPanda: LinearLayoutCompat get() = findViewById(R.id.llFoodPanda)
val View.llGrabFood: LinearLayoutCompat get() = findViewById(R.id.llGrabFood)
val View.llOrder: LinearLayoutCompat get() = findViewById(R.id.llOrder)
val View.llOrderByOthersView: LinearLayoutCompat get() = findViewById(R.id.llOrderByOthersView)
val View.llOrderByWhatsapp: LinearLayoutCompat get() = findViewById(R.id.llOrderByWhatsapp)
val View.llOrderByWhatsappView: LinearLayoutCompat get() = findViewById(R.id.llOrderByWhatsappView)
val View.llOrderMethod: LinearLayoutCompat get() = findViewById(R.id.llOrderMethod)
val View.llOurMenu: LinearLayoutCompat get() = findViewById(R.id.llOurMenu)
val View.rvFood: RecyclerView get() = findViewById(R.id.rvFood)
val View.rvMenuCategory: RecyclerView get() = findViewById(R.id.rvMenuCategory)
/**
 * tlStore and vpStore are independent lookups. Attaching the tabs to the pager is left to the
 * caller.
 */
val View.tlStore: TabLayout get() = findViewById(R.id.tlStore)
val View.tvDescriptionStore: TextView get() = findViewById(R.id.tvDescriptionStore)
val View.tvNameCategoryStore: TextView get() = findViewById(R.id.tvNameCategoryStore)
val View.tvNameFoodStore: TextView get() = findViewById(R.id.tvNameFoodStore)
/**
 * tvOpenTime and tvPhone are typed AppCompatTextView, not TextView. The cast happens at
 * findViewById's generic return, so if the inflated view is not an AppCompatTextView, the call
 * site throws ClassCastException.
 */
val View.tvOpenTime: AppCompatTextView get() = findViewById(R.id.tvOpenTime)
val View.tvPhone: AppCompatTextView get() = findViewById(R.id.tvPhone)
val View.vpStore: ViewPager get() = findViewById(R.id.vpStore)
