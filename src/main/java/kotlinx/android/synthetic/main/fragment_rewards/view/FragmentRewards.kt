// Generated members of the kotlinx.android.synthetic view package for fragment_rewards, which the
// removed kotlin-android-extensions plugin used to write: each looks its view up by id.
package kotlinx.android.synthetic.main.fragment_rewards.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dormevo.R
import com.google.android.material.tabs.TabLayout

val View.layoutReward: ViewPager get() = findViewById(R.id.layoutReward)
val View.tabReward: TabLayout get() = findViewById(R.id.tabReward)
