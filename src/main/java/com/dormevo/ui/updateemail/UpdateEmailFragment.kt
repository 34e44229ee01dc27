/*
 * Takes a new email address, checks it on the device, then asks UpdateEmailPresenter to update the
 * user record with that email. The presenter calls back through onEditSuccessResponse or
 * onEditErrorResponse. On success the response is stored in SharePref as JSON and the host
 * activity shows the success screen. On error, a "shopperExist" code is shown inline under the
 * field and other errors open a dialog. The presenter and SharePref are created in afterViews,
 * reached from initView, so both are lateinit.
 */
package com.dormevo.ui.updateemail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.Gson
import com.dormevo.BaseActivity
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.User
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.request.UserSignUpRequest
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.FragmentUpdateEmailBinding
import com.dormevo.extension.safeClick
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.ValidationUtil
import java.util.Locale

open class UpdateEmailFragment:
    BaseFragment<FragmentUpdateEmailBinding>(),
    UpdateEmailContract.View {

    /**
     * Read from the arguments set by newInstance. While it is null, submitting sends nothing.
     */
    var user: User? = null
    private lateinit var mSharePref: SharePref
    /**
     * Wired to this view in afterViews and stopped in onDestroy.
     */
    private lateinit var mPresenter: UpdateEmailPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentUpdateEmailBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initView() {
        super.initView()
        user = arguments?.getParcelable(USER_DATA)
        afterViews()
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<TextView>(R.id.btnNext).safeClick { onValidateEmail() }
    }

    private fun afterViews() {
        mSharePref = SharePrefUtils(requireContext())
        val repository = ShoptimaShopperRepositoryImpl(
            ShoptimaShopperRemoteDataSource(ShoptimaShopperServiceClient.getInstance())
        )
        mPresenter = UpdateEmailPresenter(repository)
        mPresenter.setView(this)

        // This only warns when the screen opens; updateEmail checks the network again on each
        // submit.
        if (!NetworkUtil.isNetworkAvailable(requireContext())) {
            if (requireActivity() is BaseActivity<*>) {
                (requireActivity() as BaseActivity<*>).showNoInternetDialog()
            }
        }
    }

    /**
     * The empty check runs before the format check, so each failure shows its own message. For
     * example, "" gives the required-field text, "abc" gives the format error, and a well-formed
     * address hides the error and calls updateEmail.
     */
    private fun onValidateEmail() {
        val email = requireView().findViewById<EditText>(R.id.edNewEmail).text.toString()
        var isValid = true

        if (TextUtils.isEmpty(email)) {
            isValid = false
            requireView().findViewById<TextView>(R.id.tvNewEmailError).text = getString(R.string.tv_signup_require_field)
        } else if (!ValidationUtil.isValidEmail(email)) {
            isValid = false
            requireView().findViewById<TextView>(R.id.tvNewEmailError).text = getString(R.string.login_tv_error_format_email)
        }

        // On a valid input this hides any message left over from an earlier attempt.
        requireView().findViewById<TextView>(R.id.tvNewEmailError).visibility = if (isValid) View.GONE else View.VISIBLE
        if (isValid) {
            updateEmail(email)
        }
    }

    private fun updateEmail(email: String) {
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            showLoadingNewDialog()
            // The request is built from the current user with only the email overwritten. With no
            // user, the loading dialog just opened is dismissed and no call is made.
            user?.let {
                val request = UserSignUpRequest(it)
                request.email = email
                // The stored access token is sent as a Bearer authorization value.
                mPresenter.updateUser("Bearer ${mSharePref.accessToken()}", request)
            } ?: run {
                dismissLoadingNewDialog()
            }
        } else {
            if (requireActivity() is BaseActivity<*>) {
                (requireActivity() as BaseActivity<*>).showNoInternetDialog()
            }
        }
    }

    override fun onEditSuccessResponse(userResponse: UserInfoResponse) {
        dismissLoadingNewDialog()
        // The stored user info is replaced with the server's response, serialised by Gson.
        mSharePref.setUserInfo(Gson().toJson(userResponse))
        // Navigation happens only when the host is UpdateEmailActivity; any other host stays on
        // the form.
        if (requireActivity() is UpdateEmailActivity) {
            (requireActivity() as UpdateEmailActivity).goToUpdateSuccessScreen()
        }
    }

    override fun onEditErrorResponse(errorCode: String, error: String, code: Int) {
        dismissLoadingNewDialog()
        // Both sides are uppercased, so the code match ignores case.
        if (errorCode.uppercase(Locale.getDefault()) == "shopperExist".uppercase(Locale.getDefault())) {
            requireView().findViewById<TextView>(R.id.tvNewEmailError).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvNewEmailError).text = getString(R.string.tv_update_email_failed)
        } else {
            showErrorMessageDialog(error, "", false, "")
        }
        // This runs after either message, with the numeric code from the response.
        handleServerError(code)
    }

    override fun onDestroy() {
        // The presenter may never have been created if the view was not initialised, and touching
        // an unset lateinit would throw.
        if (::mPresenter.isInitialized) {
            mPresenter.onStop()
        }
        super.onDestroy()
    }

    companion object {
        private const val USER_DATA = "USER_DATA"

        @JvmStatic
        fun newInstance(user: User?): UpdateEmailFragment {
            return UpdateEmailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(USER_DATA, user)
                }
            }
        }
    }
}
