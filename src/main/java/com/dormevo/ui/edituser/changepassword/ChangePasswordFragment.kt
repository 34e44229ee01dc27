/*
 * Runs the change-password screen: three password fields with show/hide toggles, validation on the
 * Next button, and a password update sent through the presenter. initListener attaches the
 * fragment to the presenter and wires the buttons. onNextClick checks all three fields, and only
 * when all pass and the network is available does it show a loading dialog and send the request
 * with the stored access token. The presenter answers through updatePassSuccess or one of the two
 * updatePassFail overloads, and each of them dismisses that loading dialog. Three flags record
 * whether each field is currently masked.
 */
package com.dormevo.ui.edituser.changepassword

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.api.request.UpdateShopperRequest
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.databinding.FragmentChangePasswordBinding
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.safeClick
import com.dormevo.ui.login.CustomPasswordLogin
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.menu.ChangePasswordSuccessDialog
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.TextLinkUtil
import com.dormevo.utils.ValidationUtil
import com.dormevo.widgets.TabBar
import kotlinx.android.synthetic.main.fragment_change_password.*

class ChangePasswordFragment : BaseFragment<FragmentChangePasswordBinding>(), ChangePassWordContract.View,
    ChangePasswordSuccessDialog.UpdatePassWordSuccess {

    // Assigned in onCreate and read in requestApi for the access token, so it must not be used
    // before onCreate has run.
    lateinit var mSharePref: SharePref

    private val repository: ShoptimaShopperRepositoryImpl by lazy {
        ShoptimaShopperRepositoryImpl(
            ShoptimaShopperRemoteDataSource(
                ShoptimaShopperServiceClient.getInstance()
            )
        )
    }

    // Built lazily on first use, which is the setView call in initListener; that call must come
    // before any request so results reach this fragment.
    private val changePassWordPresenter: ChangePassWordPresenter by lazy {
        ChangePassWordPresenter(repository)
    }

    // True means the field is masked, which matches initView masking all three fields. Each toggle
    // click flips its flag.
    private var mCheckCurrentPassword: Boolean = true
    private var mCheckNewPassword: Boolean = true
    private var mCheckConfirmNewPassword: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSharePref = SharePrefUtils(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        // The tab bar and header are only adjusted when the host is HomeActivity; any other host
        // is left untouched.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).findViewById<TabBar>(R.id.tabBar).visibility = View.VISIBLE
            (requireActivity() as HomeActivity).setHeaderFollowFragment()
        }

        tvResetPassDescription.text =
            TextLinkUtil.setFontFamily(
                tvResetPassDescription,
                getString(R.string.regulations_password_bold),
                ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_bold)
            )
        // Both calls receive the same view, and the first result is assigned before the second
        // call runs, so the two steps keep this order.
        tvResetPassDescription.text =
            TextLinkUtil.setFontFamily(
                tvResetPassDescription,
                getString(R.string.and),
                ResourcesCompat.getFont(requireContext(), R.font.ikano_sans_light)
            )
        (edCurrentPass as EditText).transformationMethod = CustomPasswordLogin()
        (edNewPass as EditText).transformationMethod = CustomPasswordLogin()
        (edConfirmPass as EditText).transformationMethod = CustomPasswordLogin()
    }

    override fun initListener() {
        super.initListener()
        changePassWordPresenter.setView(this)
        btnNext.safeClick {
            onNextClick()
        }
        // Starting from true (masked), a click sets HideReturnsTransformationMethod to show plain
        // text, swaps the icon to ic_icon_show_password and sets the flag false. The next click
        // restores CustomPasswordLogin and the other icon.
        imageCurrent.safeClick {
            (edCurrentPass as EditText).transformationMethod = if (mCheckCurrentPassword) {
            HideReturnsTransformationMethod.getInstance()
        } else CustomPasswordLogin()
            imageCurrent.setImageResource(if (mCheckCurrentPassword) R.drawable.ic_icon_show_password else R.drawable.ic_icon_password)
            mCheckCurrentPassword = !mCheckCurrentPassword
        }
        imageNewPass.safeClick {
            (edNewPass as EditText).transformationMethod = if (mCheckNewPassword) {
                HideReturnsTransformationMethod.getInstance()
            } else CustomPasswordLogin()
            imageNewPass.setImageResource(if (mCheckNewPassword) R.drawable.ic_icon_show_password else R.drawable.ic_icon_password)
            mCheckNewPassword = !mCheckNewPassword
        }
        imageConfirmPass.safeClick {
            (edConfirmPass as EditText).transformationMethod = if (mCheckConfirmNewPassword) {
                HideReturnsTransformationMethod.getInstance()
            } else CustomPasswordLogin()
            imageConfirmPass.setImageResource(if (mCheckConfirmNewPassword) R.drawable.ic_icon_show_password else R.drawable.ic_icon_password)
            mCheckConfirmNewPassword = !mCheckConfirmNewPassword
        }
    }

    fun onNextClick() {
        var mCheckNewPass = true
        var mCheckConfirmPass = true
        var mCheckCurrentPass = true

        // The three checks are separate when blocks, not one chain, so a single tap marks every
        // faulty field at once rather than stopping at the first.
        when {
            TextUtils.isEmpty(edCurrentPass.text) -> {
                tvCurrentPassError.text = getString(R.string.sign_in_tv_error_empty)
                showErrorCurrentPass(true)
                mCheckCurrentPass = false
            }
            // A non-empty value passes only if it has at least 8 characters and ValidationUtil
            // accepts it. For example, "abc" is not empty but falls to the else branch with the
            // valid_password message.
            edCurrentPass?.text.toString().length >= 8 && ValidationUtil.isValidPassword(edCurrentPass?.text.toString()) -> {
                showErrorCurrentPass(false)
                mCheckCurrentPass = true
            }
            else -> {
                tvCurrentPassError.text = getString(R.string.valid_password)
                showErrorCurrentPass(true)
                mCheckCurrentPass = false
            }
        }

        when {
            TextUtils.isEmpty(edNewPass?.text) -> {
                tvNewPassError.text = getString(R.string.sign_in_tv_error_empty)
                showErrorNewPass(true)
                mCheckNewPass = false
            }
            edNewPass?.text?.length!! >= 8 && ValidationUtil.isValidPassword(edNewPass?.text.toString()) -> {
                showErrorNewPass(false)
                mCheckNewPass = true
            }
            else -> {
                tvNewPassError.text = getString(R.string.valid_password)
                showErrorNewPass(true)
                mCheckNewPass = false
            }
        }

        when {
            TextUtils.isEmpty(edConfirmPass?.text) -> {
                tvConfirmPassError.text = getString(R.string.sign_in_tv_confirm_password)
                showErrorConfirmPass(true)
                mCheckConfirmPass = false
            }
            // The confirm field gets no format check of its own; it only has to equal the new
            // password. "abcdefgh1" against "abcdefgh2" shows password_not_match. A matching
            // confirm can still pass while the new password fails, but the combined check below
            // then blocks the request.
            edNewPass?.text.toString() == edConfirmPass?.text.toString() -> {
                showErrorConfirmPass(false)
                mCheckConfirmPass = true
            }
            else -> {
                tvConfirmPassError.text = getString(R.string.password_not_match)
                showErrorConfirmPass(true)
                mCheckConfirmPass = false
            }
        }

        // Every branch above assigns its flag, so the true initial values never decide the result.
        // An offline device gets the no-internet dialog and no request is sent.
        if (mCheckNewPass && mCheckConfirmPass && mCheckCurrentPass) {
            if (NetworkUtil.isNetworkAvailable(requireContext())) {
                showLoadingNewDialog()
                requestApi()
            } else showNoInternetDialog()
        } else {
            tvResetPassDescription.visibility = View.VISIBLE
        }
    }

    // A true argument means the field is in error: label, input text and error text turn
    // alizarin_crimson and the input gets the crimson underline. False restores corduroy and the
    // normal underline.
    private fun showErrorNewPass(isCheckValidate: Boolean) {
        tvNewPass.setTextColor(getColorError(isCheckValidate))
        edNewPass.setTextColor(getColorError(isCheckValidate))
        edNewPass.background = getDrawableBackGround(isCheckValidate)
        tvNewPassError.handleGoneVisibility(isCheckValidate)
        tvNewPassError.setTextColor(getColorError(isCheckValidate))
    }

    private fun showErrorConfirmPass(isCheck: Boolean) {
        tvConfirmPass.setTextColor(getColorError(isCheck))
        tvConfirmPassError.handleGoneVisibility(isCheck)
        edConfirmPass.background = getDrawableBackGround(isCheck)
        edConfirmPass.setTextColor(getColorError(isCheck))
    }

    private fun showErrorCurrentPass(isCheck: Boolean) {
        tvCurrentPassError.handleGoneVisibility(isCheck)
        edCurrentPass.background = getDrawableBackGround(isCheck)
        edCurrentPass.setTextColor(getColorError(isCheck))
        tvCurrentPass.setTextColor(getColorError(isCheck))
    }

    // Shared by the three showError methods: true picks the error colour, false the normal one.
    private fun getColorError(value: Boolean): Int {
        return ContextCompat.getColor(requireContext(), if (value) R.color.alizarin_crimson else R.color.corduroy)
    }

    private fun getDrawableBackGround(value: Boolean): Drawable? {
        return ContextCompat.getDrawable(requireContext(), if (value) R.drawable.bg_bottom_line_arilazin_crimson else R.drawable.bg_bottom_line_login_edt)
    }

    fun showNoInternetDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(getString(R.string.error_no_internet_access))
        builder.setTitle(getString(R.string.error_no_internet_access_title))
        builder.setPositiveButton(getString(R.string.general_ok)) { _, _ ->
        }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    // Only the current and new passwords are sent; the confirm value was used solely for the match
    // check. The token is prefixed with the HTTP "Bearer " scheme.
    private fun requestApi() {
        val updateShopperRequest = UpdateShopperRequest()
        updateShopperRequest.newPassword = edNewPass.text.toString()
        updateShopperRequest.currentPassword = edCurrentPass.text.toString()
        val accessToken = "Bearer " + mSharePref.accessToken()
        changePassWordPresenter.updatePass(updateShopperRequest, accessToken)
    }

    // The dialog cannot be cancelled. It receives this fragment as its UpdatePassWordSuccess
    // listener, which is how updateSuccess below is reached.
    override fun updatePassSuccess() {
        dismissLoadingNewDialog()
        val dialog = ChangePasswordSuccessDialog.newInstance(this)
        dialog.isCancelable = false
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    // Any failure that comes with a string error is shown as an incorrect current password. A
    // dialog with the server message is added only for the PARAM_ERROR code.
    override fun updatePassFail(error: String?, message: String?) {
        dismissLoadingNewDialog()
        tvCurrentPassError.text =
            getString(R.string.current_password_incorrect)
        showErrorCurrentPass(true)
        onSignUpError(error, message)
    }

    // Numeric failures leave the field errors as they are and go to the base class handler
    // instead.
    override fun updatePassFail(error: Int?) {
        dismissLoadingNewDialog()
        handleServerError(error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the presenter together with the fragment, so the presenter does not keep working
        // for a destroyed view.
        changePassWordPresenter.onStop()
    }

    override fun updateSuccess() {
        // Leaves the screen through the activity's back handling, but only when the host is
        // HomeActivity.
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).onBackPressed()
        }
    }

    private fun onSignUpError(errorCode: String?, message: String?) {
        // Needs both the matching code and a non-null message; any other combination shows nothing
        // beyond the field error already set.
        if (PARAM_ERROR.contentEquals(errorCode) && message != null) {
            showErrorMessageDialog(message, "", false, "")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChangePasswordFragment {
            return ChangePasswordFragment()
        }

        /**
         * Error code compared against the string error in onSignUpError.
         */
        const val PARAM_ERROR = "ParamValidationFailed"
    }
}
