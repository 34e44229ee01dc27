/*
 * Hosts the email-change flow: newInstance packs a User into a Bundle nested in the Intent, and
 * initView unpacks it and hands it to UpdateEmailFragment in contentFrame. afterViews also turns
 * on the header toolbar with a title and a close icon. The fragment calls goToUpdateSuccessScreen
 * once the server accepts the new email, and the close icon triggers the usual back handling.
 */
package com.dormevo.ui.updateemail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dormevo.BaseActivity
import com.dormevo.R
import com.dormevo.data.model.User
import com.dormevo.databinding.ActivityUpdateEmailBinding
import com.dormevo.extension.safeClick

open class UpdateEmailActivity : BaseActivity<ActivityUpdateEmailBinding>() {
    var user: User? = null

    override fun getBinding(): Pair<ActivityUpdateEmailBinding, ViewGroup?> {
        return Pair(ActivityUpdateEmailBinding.inflate(layoutInflater), null)
    }

    override fun initView() {
        super.initView()
        // The user sits inside a Bundle under DATA_EXTRA, not directly in the extras, which
        // matches how newInstance builds the Intent. A missing extra leaves user null.
        val bundle = intent?.getBundleExtra(DATA_EXTRA)
        user = bundle?.getParcelable(USER_DATA)
        afterViews()
    }

    fun afterViews() {
        startFragment(R.id.contentFrame, UpdateEmailFragment.newInstance(user), false)
        findViewById<Toolbar>(R.id.header_bar).let {
            setSupportActionBar(it)
        }

        findViewById<TextView>(R.id.tvHeaderTitle).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.imgClose).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvHeaderTitle).text = getString(R.string.tv_update_email_update_email)
        findViewById<View>(R.id.header_bar).setBackgroundResource(R.drawable.bg_bottom_line)
    }

    override fun initListener() {
        super.initListener()
        // safeClick wraps the listener, so closing goes through onBackPressed like the system back
        // key.
        findViewById<ImageView>(R.id.imgClose).safeClick { onBackPressed() }
    }

    /**
     * Open so subclasses can change what follows a successful update. The success fragment is
     * added on top of the form in the same container.
     */
    open fun goToUpdateSuccessScreen() {
        addFragment(UpdateEmailSuccessFragment(), R.id.contentFrame, true)
    }

    companion object {
        private const val DATA_EXTRA = "DATA_EXTRA"
        private const val USER_DATA = "USER_DATA"

        @JvmStatic
        fun newInstance(context: Context, user: User?): Intent {
            val intent = Intent(context, UpdateEmailActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(USER_DATA, user)
            intent.putExtra(DATA_EXTRA, bundle)
            return intent
        }
    }
}
