/*
 * Edits the user's profile: it fills a form from the user JSON kept in SharePref, and the save
 * button only works while some field differs from that stored copy. Saving validates the fields
 * and sends an update request through the presenter, then writes the returned user back to
 * SharePref. The fragment is the presenter's view, so results come back through
 * onEditSuccessResponse, onAvatarResponse and onErrorResponse. onAfterView must run before
 * anything else reads mSharePref or mPresenter, because it creates them and wires the watchers
 * that call checkEnableEdit. A separate path takes a photo from the camera or gallery, passes it
 * through FileUtil.saveBitmapToFile and uploads it as the avatar.
 */
package com.dormevo.ui.edituser

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dormevo.BaseActivity
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.data.model.CountriesCode
import com.dormevo.data.model.Gender
import com.dormevo.data.model.UpdateDataHome
import com.dormevo.data.model.User
import com.dormevo.data.source.ShoptimaShopperRepositoryImpl
import com.dormevo.data.source.ToppenRepositoryImpl
import com.dormevo.data.source.remote.ShoptimaShopperRemoteDataSource
import com.dormevo.data.source.remote.ToppenRemoteDataSource
import com.dormevo.data.source.remote.api.request.CheckRequestSurvey
import com.dormevo.data.source.remote.api.request.UserSignUpRequest
import com.dormevo.data.source.remote.api.response.UserInfoResponse
import com.dormevo.data.source.remote.api.service.ShoptimaShopperServiceClient
import com.dormevo.data.source.remote.api.service.ToppenServiceClient
import com.dormevo.databinding.FragmentEditUserBinding
import com.dormevo.extension.safeClick
import com.dormevo.ui.dialog.DialogSuccessFullFragment
import com.dormevo.ui.edituser.changepassword.ChangePasswordFragment
import com.dormevo.ui.main_tabbar.HomeActivity
import com.dormevo.ui.menu.MenuFragment
import com.dormevo.ui.updateemail.UpdateEmailActivity
import com.dormevo.ui.updatephonenumber.UpdatePhoneNumberActivity
import com.dormevo.utils.DateTimeUtils
import com.dormevo.utils.FileUtil
import com.dormevo.utils.FirebaseTrackingHelper
import com.dormevo.utils.NetworkUtil
import com.dormevo.utils.PermissionUtil
import com.dormevo.utils.SharePref
import com.dormevo.utils.SharePrefUtils
import com.dormevo.utils.TimeUtil
import com.dormevo.utils.ValidateDateUtils
import com.dormevo.utils.ValidationUtil
import com.dormevo.utils.dropdown.PrimaryDropdown
import com.dormevo.utils.localnotification.LocalNotificationTrigger
import com.dormevo.utils.localnotification.TimeDelay
import com.dormevo.widgets.MyTextWatcher
import com.dormevo.widgets.TabBar
import java.io.File
import java.util.Calendar
import java.util.TimeZone
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Also serves as listener for the photo source dialog (onSelectCamera, onSelectLibrary) and for
 * the success dialog, whose success callback leaves this screen.
 */
class EditUserFragment : BaseFragment<FragmentEditUserBinding>(), EditUserContract.View,
    SelectPhotoDialogFragment.OnSelectPhotoDialogListener,
    DialogSuccessFullFragment.SuccessListener {

    /**
     * Assigned in onAfterView; being lateinit, reading it earlier throws. Supplies the stored user
     * JSON, the access token and the shopper id used below.
     */
    lateinit var mSharePref: SharePref

    /**
     * Created in onAfterView, and stopped in onDestroy only if that assignment happened.
     */
    private lateinit var mPresenter: EditUserContract.Presenter

    /**
     * True while at least one form field differs from mUser. Only checkEnableEdit sets it, and
     * onUpdateUserProfile checks it first, so an unchanged form is never sent.
     */
    private var mIsEnable = false
    /**
     * Validation results, written by the onValidate methods just before doValidateInfo reads them,
     * and reused by doStep1DisplayError to colour each field.
     */
    private var mIsPostalCode = false
    private var mIsEmail = false
    private var mIsDOB = false
    private var mIsLastName = false
    private var mIsFirstName = false
    /**
     * Path of the photo to upload. onTakePictureClick sets it before the camera starts and
     * onCameraResult reads it back, so it must hold until the camera returns; the gallery path
     * overwrites it with the MediaStore column value.
     */
    private var mPhotoPath: String? = null
    /**
     * Last user parsed from SharePref; null until loadUser finds stored data, and checkEnableEdit
     * does nothing while it is null.
     */
    private var mUser: UserInfoResponse? = null
    /**
     * Date of birth exactly as setValueUser wrote it into the form; checkEnableEdit compares the
     * date field with this text, not with mUser.dateOfBirth.
     */
    private var mStringDate = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditUserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView() {
        super.initView()
        onAfterView()
    }

    /**
     * Builds the screen in order: hide the tab bar, create storage and presenter, fill the
     * dropdowns, attach listeners, and only then load the user so the listeners see the loaded
     * values.
     */
    private fun onAfterView() {
        if (requireActivity() is HomeActivity) {
            // The tab bar is hidden only when the host is HomeActivity; other hosts are left
            // untouched.
            val tabbar = (requireActivity() as HomeActivity).findViewById<TabBar>(R.id.tabBar)
            tabbar.visibility = View.GONE
        }

        mSharePref = SharePrefUtils(requireContext())
        // The presenter gets two repositories, each wrapping a remote data source over its service
        // client's getInstance().
        mPresenter = EditUserPresenter(ShoptimaShopperRepositoryImpl(ShoptimaShopperRemoteDataSource(
            ShoptimaShopperServiceClient.getInstance())),
            ToppenRepositoryImpl(ToppenRemoteDataSource(ToppenServiceClient.getInstance())))
        mPresenter.setView(this)
        // Gender choices come from the Gender values, so a stored gender is expected to match one
        // of these strings for checkEnableEdit to see no change.
        requireView().findViewById<PrimaryDropdown>(R.id.ddGender).setupDropdown(listOf(Gender.Unknown.value,
            Gender.Female.value, Gender.Male.value))
        requireView().findViewById<PrimaryDropdown>(R.id.ddCountry).setupDropdown(listOf(getString(R.string.country_malaysia_name), getString(R.string.country_singapore_name)))
        requireView().findViewById<PrimaryDropdown>(R.id.ddCountryCode).setupDropdown(listOf(CountriesCode.Malaysia.value, CountriesCode.Singapore.value))
        // The Malaysia prefix is preselected; setValueUser replaces it with the stored prefix once
        // a user is loaded.
        requireView().findViewById<PrimaryDropdown>(R.id.ddCountryCode).setTextSelected(CountriesCode.Malaysia.value)

        // Every text watcher and dropdown listener below funnels into checkEnableEdit, so the save
        // button follows the form after each keystroke or selection. They also fire while
        // setValueUser fills the fields one by one.
        requireView().findViewById<EditText>(R.id.edFirstName).addTextChangedListener(object : MyTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                checkEnableEdit()
            }
        })

        requireView().findViewById<EditText>(R.id.edLastName).addTextChangedListener(object : MyTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                checkEnableEdit()
            }
        })

        requireView().findViewById<EditText>(R.id.edPostCode).addTextChangedListener(object : MyTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                checkEnableEdit()
            }
        })

        requireView().findViewById<EditText>(R.id.edEmail).addTextChangedListener(object : MyTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                checkEnableEdit()
            }
        })

        requireView().findViewById<EditText>(R.id.edPhone).addTextChangedListener(object : MyTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                checkEnableEdit()
            }
        })

        // The date field carries two watchers: this one only updates the save button, while the
        // one below rewrites the text. setDateText detaches only that formatting watcher, so this
        // one still sees each formatted result.
        requireView().findViewById<EditText>(R.id.tvContentBirtDay).addTextChangedListener(object : MyTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                checkEnableEdit()
            }
        })

        requireView().findViewById<PrimaryDropdown>(R.id.ddGender).setListener(object : PrimaryDropdown.DropDownListener{
            override fun onClickDropdown(value: String) {
                checkEnableEdit()
            }
        })

        // Choosing a dialling prefix also sets the matching country of residence; any other value
        // leaves the country as it was.
        requireView().findViewById<PrimaryDropdown>(R.id.ddCountryCode).setListener(object :
            PrimaryDropdown.DropDownListener{
            override fun onClickDropdown(value: String) {
                if (value == CountriesCode.Malaysia.value) {
                    requireView().findViewById<PrimaryDropdown>(R.id.ddCountry).setTextSelected(getString(R.string.country_malaysia_name))
                } else if (value == CountriesCode.Singapore.value){
                    requireView().findViewById<PrimaryDropdown>(R.id.ddCountry).setTextSelected(getString(R.string.country_singapore_name))
                }
                checkEnableEdit()
            }

        })
        // Changing the country alone does not change the prefix; only the prefix listener links
        // the two.
        requireView().findViewById<PrimaryDropdown>(R.id.ddCountry).setListener(object : PrimaryDropdown.DropDownListener{
            override fun onClickDropdown(value: String) {
                checkEnableEdit()
            }
        })

        // Inserts '/' separators into the date of birth while typing
        requireView().findViewById<EditText>(R.id.tvContentBirtDay).addTextChangedListener(object : TextWatcher {
            // Start index of the latest edit, recorded in onTextChanged. Comparing it with the
            // cursor tells an insertion (the cursor moved past the start) from a deletion (the
            // cursor stays at the start).
            private var positonStartTextChanged = 0
            // Holds the text length before the edit, taken in beforeTextChanged; a value larger
            // than the current length means characters were removed.
            var sizeTextAfterChanged = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                sizeTextAfterChanged = s.length
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                positonStartTextChanged = start
            }

            override fun afterTextChanged(s: Editable) {
                val contentText = s.toString()
                val textLength = contentText.length
                // Handles edits with the cursor at the end of the text, keyed on the new length;
                // edits elsewhere go to the else branch.
                if (requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart() == textLength) {
                    // Length 2 after a deletion, e.g. '12/' to '12': the character before the
                    // removed slash goes too, leaving '1'. After typing, e.g. '1' then '2', the
                    // later setDateText call is the one that stays, giving '12/'. The cursor was
                    // 2, which equals the new length minus 1, so it moves to 3.
                    if (textLength == 2) {
                        if (sizeTextAfterChanged > textLength) {
                            // This setText runs with the watcher still attached, so
                            // afterTextChanged is called again for the shortened text.
                            requireView().findViewById<EditText>(R.id.tvContentBirtDay).setText(contentText.substring(0, textLength - 1))
                            requireView().findViewById<EditText>(R.id.tvContentBirtDay).setSelection(textLength - 1)
                        } else {
                            if (!contentText.contains('/')) {
                                val currentContentText = StringBuilder(contentText)
                                setDateText(currentContentText.insert(contentText.length - 1, '/').toString(),
                                    requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart())
                            }
                            setDateText(contentText + "/", requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart())
                        }
                    }
                    // Length 3 without a slash, e.g. '123', becomes '12/3' with the cursor at the
                    // end. Deleting down to length 3, e.g. '12/3' to '12/', also removes the
                    // slash, leaving '12'.
                    if (textLength == 3) {
                        if (sizeTextAfterChanged > textLength) {
                            requireView().findViewById<EditText>(R.id.tvContentBirtDay).setText(contentText.substring(0, textLength - 1))
                            requireView().findViewById<EditText>(R.id.tvContentBirtDay).setSelection(textLength - 1)
                        } else {
                            if (!contentText.contains('/')) {
                                val currentContentText = StringBuilder(contentText)
                                setDateText(currentContentText.insert(contentText.length - 1, '/').toString(),
                                    requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart())
                            }
                        }
                    }
                    // Length 5 with only the slash at index 2, e.g. '12/34', gets a trailing
                    // slash: '12/34/'. Deleting from '12/34/' to '12/34' also removes the last
                    // digit, leaving '12/3'.
                    if (textLength == 5) {
                        if (sizeTextAfterChanged > textLength) {
                            requireView().findViewById<EditText>(R.id.tvContentBirtDay).setText(contentText.substring(0, textLength - 1))
                            requireView().findViewById<EditText>(R.id.tvContentBirtDay).setSelection(textLength - 1)
                        } else {
                            if (contentText.count { it == '/' } < 2) {
                                if (contentText[2] == '/') {
                                    setDateText(contentText + "/", requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart())
                                }
                            }
                        }
                    }
                    // Length 6 with a single slash at index 2, e.g. '12/345', gets a slash before
                    // its last digit: '12/34/5'.
                    if (textLength == 6) {
                        if (sizeTextAfterChanged > textLength) {
                            requireView().findViewById<EditText>(R.id.tvContentBirtDay).setText(contentText.substring(0, textLength - 1))
                            requireView().findViewById<EditText>(R.id.tvContentBirtDay).setSelection(textLength - 1)
                        } else {
                            if (contentText.count { it == '/' } < 2) {
                                if (contentText[2] == '/') {
                                    val currentContentText = StringBuilder(contentText)
                                    setDateText(currentContentText.insert(contentText.length - 1, '/').toString(),
                                        requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart())
                                }
                            }
                        }
                    }
                } else {
                    // Mid-text edits insert a slash at index 2 or 5 only when the cursor lands
                    // there, there are fewer than two slashes, and the edit was an insertion.
                    // Example: in '134/2000', typing '2' after '1' gives '1234/2000' with start 1
                    // and cursor 2. It becomes '12/34/2000' with the cursor left at 2, so the
                    // index-5 check then fails.
                    if (requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart() < textLength) {
                        if (requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart() == 2) {
                            if (requireView().findViewById<EditText>(R.id.tvContentBirtDay).text.toString().count { it == '/' } < 2) {
                                if (positonStartTextChanged != requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart()) {
                                    setDateText(StringBuilder(contentText).insert(2, '/').toString(),
                                            requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart())
                                }
                            }
                        }

                        if (requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart() == 5) {
                            if (requireView().findViewById<EditText>(R.id.tvContentBirtDay).text.toString().count { it == '/' } < 2) {
                                if (positonStartTextChanged != requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart()) {
                                    setDateText(StringBuilder(contentText).insert(5, '/').toString(),
                                            requireView().findViewById<EditText>(R.id.tvContentBirtDay).getSelectionStart())
                                }
                            }
                        }
                    }
                }
            }

            // Detaches this watcher while rewriting so the new text does not re-run
            // afterTextChanged, then reattaches it. The cursor goes to the end when it sat just
            // before the new last character, as after appending a slash; otherwise it stays at
            // positionCursor.
            private fun setDateText(text: String, positionCursor: Int) {
                requireView().findViewById<EditText>(R.id.tvContentBirtDay).removeTextChangedListener(this)
                requireView().findViewById<EditText>(R.id.tvContentBirtDay).setText(text)
                if (text.length - 1 == positionCursor) {
                    requireView().findViewById<EditText>(R.id.tvContentBirtDay).setSelection(text.length)
                } else {
                    requireView().findViewById<EditText>(R.id.tvContentBirtDay).setSelection(positionCursor)
                }
                requireView().findViewById<EditText>(R.id.tvContentBirtDay).addTextChangedListener(this)
            }
        })

        // Runs last, so every listener above is attached when the stored user is written into the
        // form.
        loadUser()
    }

    /**
     * Sets mIsEnable when any field differs from mUser and repaints the save button to match. Null
     * user properties compare as empty text, so a blank field matches a missing value. The prefix
     * dropdown text starts with '+' (setValueUser writes it that way), so its first character is
     * dropped before comparing. While mUser is null, neither the flag nor the button changes.
     */
    private fun checkEnableEdit() {
        if (mUser != null) {
            mIsEnable = !((requireView().findViewById<EditText>(R.id.edFirstName).text.toString() == (mUser?.givenName ?: "")
                    && requireView().findViewById<EditText>(R.id.edLastName).text.toString() == (mUser?.familyName ?: "")
                    && requireView().findViewById<EditText>(R.id.edPostCode).text.toString() == (mUser?.postalCode ?: "")
                    && requireView().findViewById<EditText>(R.id.edEmail).text.toString() == (mUser?.email ?: "")
                    && requireView().findViewById<EditText>(R.id.edPhone).text.toString() == (mUser?.mobile ?: "")
                    && requireView().findViewById<EditText>(R.id.tvContentBirtDay).text.toString() == mStringDate
                    && requireView().findViewById<PrimaryDropdown>(R.id.ddGender).getValueCurrentSelect() == (mUser?.gender ?: "")
                    && requireView().findViewById<PrimaryDropdown>(R.id.ddCountry).getValueCurrentSelect() == (mUser?.countryOfResidence ?: ""))
                    && (requireView().findViewById<PrimaryDropdown>(R.id.ddCountryCode).getValueCurrentSelect().substring(1) == (mUser?.mobileCountryPrefix ?: "")))

            if (mIsEnable) {
                requireView().findViewById<TextView>(R.id.btnNext).setBackgroundResource(R.drawable.bg_pink_button_round_30)
            } else {
                requireView().findViewById<TextView>(R.id.btnNext).setBackgroundResource(R.drawable.bg_button_disable)
            }
        }
    }

    /**
     * Parses the stored user JSON into mUser with Gson and fills the form. Stored text of 10
     * characters or fewer is not parsed, and mUser then keeps its previous value, so a reload
     * after the email or phone screens refills whatever was there before.
     */
    private fun loadUser() {
        if (mSharePref.userInfo().length > 10) {
            val gson = Gson()
            mUser = gson.fromJson(
                mSharePref.userInfo(),
                object : TypeToken<UserInfoResponse>() {}.type
            )
        }

        if (mUser != null) {
            setValueUser()
        }
    }

    /**
     * Writes each property into its field, using empty text for nulls. Each setText triggers the
     * watchers, so checkEnableEdit runs against a half-filled form; the call at the end reflects
     * the real state once every field and mStringDate are set.
     */
    private fun setValueUser() {
        mUser?.let {
            requireView().findViewById<EditText>(R.id.edFirstName).setText(it.givenName ?: "")
            requireView().findViewById<EditText>(R.id.edLastName).setText(it.familyName ?: "")
            requireView().findViewById<EditText>(R.id.edPostCode).setText(it.postalCode ?: "")

            requireView().findViewById<EditText>(R.id.edPhone).setText(it.mobile ?: "")
            requireView().findViewById<EditText>(R.id.edEmail).setText(it.email ?: "")
            // The date of birth is split into day, month and year in the GMT+8 zone and joined
            // through the date_month_year resource. mStringDate is assigned before the field is
            // filled, so the date watcher already compares against the new baseline.
            val timeZone = TimeZone.getTimeZone(TimeZone.getTimeZone("GMT+8").id)
            mStringDate = getString(R.string.date_month_year,
                TimeUtil.formatDateFromShoptimaWithTimeZone(it.dateOfBirth, timeZone),
                TimeUtil.formatMonthFromShoptimaWithTimeZone(it.dateOfBirth, timeZone),
                TimeUtil.formatYearFromShoptimaWithTimeZone(it.dateOfBirth, timeZone))
            requireView().findViewById<EditText>(R.id.tvContentBirtDay).setText(mStringDate)
            requireView().findViewById<PrimaryDropdown>(R.id.ddGender).setTextSelected(it.gender ?: "")
            requireView().findViewById<PrimaryDropdown>(R.id.ddCountry).setTextSelected(it.countryOfResidence ?: "")
            // The stored prefix is shown with a leading '+', which checkEnableEdit and
            // doValidateInfo strip again with substring(1).
            requireView().findViewById<PrimaryDropdown>(R.id.ddCountryCode).setTextSelected("+" + (it.mobileCountryPrefix ?: ""))
            checkEnableEdit()
        }
    }

    /**
     * Valid when the postcode has at least 5 characters; what the characters are is not checked.
     */
    private fun onValidatePostCode() {
        mIsPostalCode = !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edPostCode).text)
                && requireView().findViewById<EditText>(R.id.edPostCode).text.length >= 5
    }

    /**
     * Delegates the email format check to ValidationUtil.isValidEmail.
     */
    private fun onValidateEmail() {
        mIsEmail = ValidationUtil.isValidEmail(requireView().findViewById<EditText>(R.id.edEmail).text.toString())
    }

    private fun onValidateLastName() {
        mIsLastName = !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edLastName).text)
    }

    private fun onValidateFirstName() {
        mIsFirstName = !TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.edFirstName).text)
    }

    /**
     * The day/month/year split in doValidateInfo runs only after this check passes, so it depends
     * on ValidateDateUtils accepting only slash-separated text.
     */
    private fun onValidateDOB() {
        mIsDOB = ValidateDateUtils.isValidateFormat(requireView().findViewById<EditText>(R.id.tvContentBirtDay).text.toString())
    }

    /**
     * Both clicks go through safeClick with 500L, the change-password link and the save button.
     */
    override fun initListener() {
        super.initListener()
        requireView().findViewById<TextView>(R.id.tvChangePassWord).safeClick({ onChangPassClick() }, 500L)
        requireView().findViewById<TextView>(R.id.btnNext).safeClick({ onUpdateUserProfile() }, 500L)
    }

    /**
     * Logs the click through FirebaseTrackingHelper, then pushes ChangePasswordFragment onto the
     * current base fragment's stack; outside HomeActivity only the logging happens.
     */
    private fun onChangPassClick() {
        FirebaseTrackingHelper.trackingClickView(requireContext(), 5)
        if (requireActivity() is HomeActivity) {
            (requireActivity() as HomeActivity).getCurrentBaseFragment()
                .addFragment(ChangePasswordFragment(), true)
        }
    }

    /**
     * The launchers are created as property initializers so they are registered before the
     * fragment starts, as registerForActivityResult requires. This one ignores the result code and
     * always reloads the user from SharePref.
     */
    private val loadUserLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadUser()
        }

    /**
     * Forwards the camera's result code to onCameraResult; the photo itself is read from
     * mPhotoPath, not from the returned intent.
     */
    private val takePictureLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onCameraResult(result.resultCode, result.data)
        }

    /**
     * Forwards the gallery pick to onGalleryResult, whose returned intent carries the chosen image
     * URI.
     */
    private val selectPhotoLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onGalleryResult(result.resultCode, result.data)
        }

    /**
     * Both screens receive a User built from mUser; when they close, loadUserLaunch refills the
     * form from SharePref rather than from any returned data.
     */
    private fun onUpdatePhoneNumber() {
        loadUserLaunch.launch(UpdatePhoneNumberActivity.newInstance(requireContext(), User(mUser)))
    }

    private fun onUpdateEmail() {
        loadUserLaunch.launch(UpdateEmailActivity.newInstance(requireContext(),  User(mUser)))
    }

    /**
     * Save button handler: ignored while the form matches the stored user. Without a network it
     * shows the host's no-internet dialog, and does nothing if the host is not a BaseActivity.
     */
    private fun onUpdateUserProfile() {
        if (!mIsEnable) return
        if (NetworkUtil.isNetworkAvailable(requireActivity())) {
            doValidateInfo()

        } else if (requireActivity() is BaseActivity<*>) {
            (requireActivity() as BaseActivity<*>).showNoInternetDialog()
        }
    }

    /**
     * Runs every validator first so all flags are fresh. If any flag fails, doStep1DisplayError
     * colours the fields and nothing is sent.
     */
    private fun doValidateInfo() {
        onValidateFirstName()
        onValidateLastName()
        onValidatePostCode()
        onValidateEmail()
        onValidateDOB()
        if (mIsFirstName && mIsLastName && mIsPostalCode && mIsEmail && mIsDOB) {
            // Starts from a copy of the stored user, so properties not on this form keep their
            // stored values, then overwrites the edited ones.
            val request = UserSignUpRequest(User(mUser))
            val birthdayStr =  requireView().findViewById<EditText>(R.id.tvContentBirtDay).text.toString()
            // Splits at the first and last slash: '05/11/1990' gives day '05', month '11' and year
            // '1990', which the date_time_format_submit resource receives in year, month, day
            // order.
            val day = birthdayStr.substring(0, birthdayStr.indexOf('/'))
            val month = birthdayStr.substring(birthdayStr.indexOf('/') + 1, birthdayStr.lastIndexOf('/'))
            val year = birthdayStr.substring(birthdayStr.lastIndexOf('/') + 1, birthdayStr.length)
            val date = getString(R.string.date_time_format_submit, year, month, day)
            request.dob = String.format(date)
            request.familyName = requireView().findViewById<EditText>(R.id.edLastName).text.toString()
            request.givenName = requireView().findViewById<EditText>(R.id.edFirstName).text.toString()
            request.postalCode = requireView().findViewById<EditText>(R.id.edPostCode).text.toString()
            request.email = requireView().findViewById<EditText>(R.id.edEmail).text.toString()
            request.mobile = requireView().findViewById<EditText>(R.id.edPhone).text.toString()
            request.gender = requireView().findViewById<PrimaryDropdown>(R.id.ddGender).getValueCurrentSelect()
            // Drops the leading '+' shown in the dropdown so the request carries only the prefix
            // digits.
            request.mobileCountryPrefix =  requireView().findViewById<PrimaryDropdown>(R.id.ddCountryCode).getValueCurrentSelect().substring(1)
            request.countryOfResidence = requireView().findViewById<PrimaryDropdown>(R.id.ddCountry).getValueCurrentSelect()

            // The loading dialog is dismissed again in onEditSuccessResponse or onErrorResponse.
            showLoadingNewDialog()
            // The stored access token is passed with a 'Bearer ' prefix; the presenter answers
            // through onEditSuccessResponse or onErrorResponse.
            mPresenter.updateUserName("Bearer " + mSharePref.accessToken(), request)
        } else {
            doStep1DisplayError()
        }
    }

    /**
     * Marks each invalid field red and restores normal colours on valid ones, so a corrected field
     * loses its error on the next save attempt. First and last name recolour the label and
     * underline only; postcode, email and date also recolour the input text.
     */
    private fun doStep1DisplayError() {
        // First name
        if (!mIsFirstName) {
            requireView().findViewById<TextView>(R.id.tvFirstName).setTextColor(ContextCompat.getColor(requireActivity(), R.color.toppen_red))
            requireView().findViewById<View>(R.id.viewFirstName).background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_red)
        } else {
            requireView().findViewById<TextView>(R.id.tvFirstName).setTextColor(ContextCompat.getColor(requireActivity(), R.color.corduroy))
            requireView().findViewById<View>(R.id.viewFirstName).background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_login_edt)
        }

        // Last name
        if (!mIsLastName) {
            requireView().findViewById<TextView>(R.id.tvLastName).setTextColor(ContextCompat.getColor(requireActivity(), R.color.toppen_red))
            requireView().findViewById<View>(R.id.viewLastName).background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_red)
        } else {
            requireView().findViewById<TextView>(R.id.tvLastName).setTextColor(ContextCompat.getColor(requireActivity(), R.color.corduroy))
            requireView().findViewById<View>(R.id.viewLastName).background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_login_edt)
        }

        if (!mIsPostalCode) {
            requireView().findViewById<TextView>(R.id.tvPostCode).setTextColor(ContextCompat.getColor(requireActivity(), R.color.toppen_red))
            requireView().findViewById<EditText>(R.id.edPostCode).setTextColor(ContextCompat.getColor(requireActivity(), R.color.toppen_red))
            requireView().findViewById<View>(R.id.viewPostCode).background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_red)
        } else {
            requireView().findViewById<TextView>(R.id.tvPostCode).setTextColor(ContextCompat.getColor(requireActivity(), R.color.corduroy))
            requireView().findViewById<EditText>(R.id.edPostCode).setTextColor(ContextCompat.getColor(requireActivity(), R.color.corduroy))
            requireView().findViewById<View>(R.id.viewPostCode).background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_login_edt)
        }

        if (!mIsEmail) {
            requireView().findViewById<TextView>(R.id.tvEmail).setTextColor(ContextCompat.getColor(requireActivity(), R.color.toppen_red))
            requireView().findViewById<EditText>(R.id.edEmail).setTextColor(ContextCompat.getColor(requireActivity(), R.color.toppen_red))
            requireView().findViewById<View>(R.id.viewEmail).background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_red)
        } else {
            requireView().findViewById<TextView>(R.id.tvEmail).setTextColor(ContextCompat.getColor(requireActivity(), R.color.corduroy))
            requireView().findViewById<EditText>(R.id.edEmail).setTextColor(ContextCompat.getColor(requireActivity(), R.color.corduroy))
            requireView().findViewById<View>(R.id.viewEmail).background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_login_edt)
        }

        if (!mIsDOB) {
            requireView().findViewById<TextView>(R.id.tvDateOfBirth).setTextColor(ContextCompat.getColor(requireActivity(), R.color.toppen_red))
            requireView().findViewById<EditText>(R.id.tvContentBirtDay).setTextColor(ContextCompat.getColor(requireActivity(), R.color.toppen_red))
            requireView().findViewById<View>(R.id.viewDateOfBirth).background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_red)
        } else {
            requireView().findViewById<TextView>(R.id.tvDateOfBirth).setTextColor(ContextCompat.getColor(requireActivity(), R.color.corduroy))
            requireView().findViewById<EditText>(R.id.tvContentBirtDay).setTextColor(ContextCompat.getColor(requireActivity(), R.color.corduroy))
            requireView().findViewById<View>(R.id.viewDateOfBirth).background = ContextCompat.getDrawable(requireActivity(), R.drawable.bg_bottom_line_login_edt)
        }
    }

    /**
     * Handles the capture started by onTakePictureClick, whose image was written to mPhotoPath.
     * That file goes through FileUtil.saveBitmapToFile and is sent as the multipart part 'avatar'.
     * A cancelled or failed capture uploads nothing; the answer arrives in onAvatarResponse or
     * onErrorResponse.
     */
    private fun onCameraResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK)
            return

        var file: File? = File(mPhotoPath)
        // file becomes whatever saveBitmapToFile returns, and a null result skips the upload
        // below.
        file?.let { file = FileUtil.saveBitmapToFile(it) }

        file?.let {
            val uri = FileProvider.getUriForFile(requireActivity(), "com.dormevo.fileprovider", it)
            val photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), it)
            val body = MultipartBody.Part.createFormData("avatar", it.name, photoRequestBody)
            mPresenter.onUpdateAvatar(body)
        }
    }

    /**
     * Gallery path: reads the picked image's file path from the MediaStore DATA column, processes
     * it like a camera photo and uploads it when a network is available. When
     * PermissionUtil.isPermissionsGranted returns true for read storage, the result is not read;
     * the permission helpers run instead and the method returns.
     */
    fun onGalleryResult(resultCode: Int, data: Intent?) {
        if (PermissionUtil.isPermissionsGranted(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (PermissionUtil.isPermissionNotAskAgain(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                PermissionUtil.requestPermissions(requireActivity(), REQUEST_PERMISSION_GALLERY, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                requestPermission()
            }
            return
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            val selectedImageUri = data.data

            // Queries a single column for the picked URI, and the first row's value becomes
            // mPhotoPath.
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            val cursor: Cursor = requireActivity().getContentResolver()
                    .query(selectedImageUri!!, projection, null, null, null)!!
            cursor.moveToFirst()
            val columnIndex: Int = cursor.getColumnIndex(projection[0])
            mPhotoPath = cursor.getString(columnIndex)
            cursor.close()

            mPhotoPath?.let {
                var file: File? = File(mPhotoPath)
                file?.let { file = FileUtil.saveBitmapToFile(it) }

                file?.let {
                    val photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), it)
                    val body = MultipartBody.Part.createFormData("avatar", it.name, photoRequestBody)
                    if (NetworkUtil.isNetworkAvailable(requireActivity())) {
                        mPresenter.onUpdateAvatar(body)
                    } else if (requireActivity() is BaseActivity<*>) {
                        (requireActivity() as BaseActivity<*>).showNoInternetDialog()
                    }
                }
            }
        }
    }

    /**
     * When isPermissionsGranted returns false for the camera, creates a file with
     * FileUtil.createPhotoFile and records its path in mPhotoPath. It then asks the camera app to
     * write there through a FileProvider URI. Nothing is launched if no app handles image capture.
     * Otherwise the permission helpers run.
     */
    private fun onTakePictureClick() {
        if (PermissionUtil.isPermissionsGranted(requireActivity(), Manifest.permission.CAMERA)) {
            if (PermissionUtil.isPermissionNotAskAgain(requireActivity(), Manifest.permission.CAMERA)) {
                PermissionUtil.requestPermissions(requireActivity(), REQUEST_PERMISSION_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                requestPermission()
            }
        } else {
            val picIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (picIntent.resolveActivity(requireActivity().packageManager) != null) {
                val photoFile = FileUtil.createPhotoFile()
                val photoURI = FileProvider.getUriForFile(requireActivity(), "com.ipcapp.fileprovider",
                    photoFile)
                // Stored before launching because onCameraResult reads the photo from this path.
                mPhotoPath = photoFile.path
                picIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                takePictureLaunch.launch(picIntent)
            }
        }
    }

    /**
     * When isPermissionsGranted returns false for write storage, launches a pick over external
     * image media, answered by onGalleryResult; otherwise the permission helpers run.
     */
    private fun onSelectFromLibrary() {
        if (PermissionUtil.isPermissionsGranted(requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (PermissionUtil.isPermissionNotAskAgain(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                PermissionUtil.requestPermissions(requireActivity(), REQUEST_PERMISSION_GALLERY, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else {
                requestPermission()
            }
        } else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.data = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            intent.type = "image/*"
            selectPhotoLaunch.launch(intent)
        }
    }

    /**
     * Acts only when read storage or camera is not granted according to isPermissionGranted. If
     * isPermissionNotAskAgain is true for either, it requests read storage from this fragment with
     * the gallery code, so the answer reaches onRequestPermissionsResult here. Otherwise it opens
     * the settings screen through PermissionUtil.
     */
    private fun requestPermission() {
        if (!PermissionUtil.isPermissionGranted(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
            || !PermissionUtil.isPermissionGranted(requireActivity(), Manifest.permission.CAMERA)) {
            if (PermissionUtil.isPermissionNotAskAgain(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                || PermissionUtil.isPermissionNotAskAgain(requireActivity(), Manifest.permission.CAMERA)) {
                PermissionUtil.requestPermissions(this, REQUEST_PERMISSION_GALLERY, Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                PermissionUtil.openSettingWhenNotAskPermission(requireActivity())
            }
        }
    }

    /**
     * Retries the action that asked: the camera code needs its first two results granted, the
     * gallery code only the first. A denial does nothing further.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                onTakePictureClick()
            }
        } else if (requestCode == REQUEST_PERMISSION_GALLERY) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onSelectFromLibrary()
            }
        }
    }

    /**
     * Photo source dialog callbacks; each goes straight to its capture or pick flow.
     */
    override fun onSelectCamera() {
        onTakePictureClick()
    }

    override fun onSelectLibrary() {
        onSelectFromLibrary()
    }

    /**
     * Stores the returned user as the new saved copy and posts UpdateDataHome(true) on the default
     * EventBus for other subscribers. Then it asks the presenter to check for a survey and
     * schedules a birthday notification when the delay is positive. Last, it shows a success
     * dialog that back and outside taps cannot dismiss.
     */
    override fun onEditSuccessResponse(userResponse: UserInfoResponse) {
        dismissLoadingNewDialog()
        mSharePref.setUserInfo(Gson().toJson(userResponse))
        val eventBus = EventBus.getDefault()
        eventBus.post(UpdateDataHome(true))
        // The survey check sends the current local time, the shopper id, the name as family then
        // given, the email, and the prefix directly followed by the mobile number, with nulls as
        // empty text.
        val request = CheckRequestSurvey(DateTimeUtils.getDateTimeFormatted(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss"),
            mSharePref.shopperId(), "${userResponse.familyName ?: ""} ${userResponse.givenName ?: ""}",
            userResponse.email ?: "", "${userResponse.mobileCountryPrefix ?: ""}${userResponse.mobile ?: ""}")
        mPresenter.doCheckSurvey(request)
        // schedulerBirthday is evaluated twice for the same user; the notification is set only
        // when isInitialized() is true and the delay is above zero.
        if (isInitialized() && TimeDelay.schedulerBirthday(userResponse) > 0) {
            localNotificationHandler.setupTriggerNotification(LocalNotificationTrigger.BirthdayTrigger,
                TimeDelay.schedulerBirthday(userResponse), true)
        }

        DialogSuccessFullFragment.newInstance(getString(R.string.edit_profile_success), this).apply {
            isCancelable = false
        }.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Only updates the stored user; mUser and the form are not refreshed here.
     */
    override fun onAvatarResponse(userResponse: UserInfoResponse) {
        mSharePref.setUserInfo(Gson().toJson(userResponse))
    }

    /**
     * Hides the loading dialog, shows the message through the host HomeActivity, then passes the
     * code, which may be null, to handleServerError.
     */
    override fun onErrorResponse(error: String, errorCode: Int?) {
        dismissLoadingNewDialog()
        (requireActivity() as HomeActivity).showErrorMessageDialog(error, "",
            false, "", "")
        handleServerError(errorCode)
    }

    /**
     * mPresenter is assigned only in onAfterView, so the check avoids an uninitialized-property
     * exception when the view never got that far.
     */
    override fun onDestroy() {
        if (this::mPresenter.isInitialized) {
            mPresenter.onStop()
        }
        super.onDestroy()
    }

    override fun success() {
        // Read once: replacing the stack removes this fragment from its activity.
        val activity = requireActivity()
        if (activity is HomeActivity) {
            activity.getCurrentBaseFragment().replaceFragmentAsRoot(MenuFragment())
            activity.setHeaderFollowFragment()
        }
    }


    companion object {
        /**
         * Request codes that onRequestPermissionsResult matches to decide which action to retry.
         */
        const val REQUEST_PERMISSION_CAMERA = 1002
        const val REQUEST_PERMISSION_GALLERY = 1005
        const val POSITION_INSERT_DIVIDER = 1
    }
}
