/*
 * Lets the user fire any of eight local notification triggers by tapping a labelled text view,
 * each passing one LocalNotificationTrigger to setUpTrigger. setUpTrigger hands the trigger to
 * localNotificationHandler along with a delay, which is chosen by the state of a switch stored in
 * isSelectedSwitch. The birthday trigger also needs a logged-in user, which it checks through
 * sharePrefUtils. initView must therefore have run before that tap.
 */
package com.dormevo.utils.localnotification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import com.dormevo.BaseFragment
import com.dormevo.R
import com.dormevo.databinding.FragmentNotifyTriggerBinding
import com.dormevo.extension.safeClick
import com.dormevo.utils.SharePrefUtils

open class NotifyTriggerFragment : BaseFragment<FragmentNotifyTriggerBinding>() {
    /**
     * Assigned in initView and only read by the birthday click, so a tap before initView would
     * throw on the uninitialized lateinit.
     */
    private lateinit var sharePrefUtils: SharePrefUtils
    /**
     * Mirrors the switch and is read at tap time, so toggling changes the delay of later taps
     * only; false until the switch is first changed.
     */
    private var isSelectedSwitch = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = FragmentNotifyTriggerBinding.inflate(inflater,container,false)
        return binding.root
    }
    override fun initView() {
        super.initView()
        sharePrefUtils = SharePrefUtils(requireContext())
    }
    override fun initListener() {
        super.initListener()

        requireView().findViewById<TextView>(R.id.tv_newApp).safeClick {
            setUpTrigger(LocalNotificationTrigger.NewAppVersionAvailableTrigger)
        }
        requireView().findViewById<TextView>(R.id.tv_weekly_activity_reminder).safeClick {
            setUpTrigger(LocalNotificationTrigger.WeekendActivityReminderTrigger)
        }

        requireView().findViewById<TextView>(R.id.tv_follow_up_for_unactive_user).safeClick {
            setUpTrigger(LocalNotificationTrigger.UserInactiveForThreeMonthTrigger)
        }
        requireView().findViewById<TextView>(R.id.tv_newOutletOpening).safeClick {
            setUpTrigger(LocalNotificationTrigger.NewOutletOpeningTrigger)
        }
        requireView().findViewById<TextView>(R.id.tv_tenantsPromo).safeClick {
            setUpTrigger(LocalNotificationTrigger.TenantsPromoTrigger)
        }
        requireView().findViewById<TextView>(R.id.tv_reminder_for_vouchers_that_going_to_expire).safeClick {
            setUpTrigger(LocalNotificationTrigger.VoucherExpiringTrigger)
        }
        requireView().findViewById<TextView>(R.id.tv_birthDay).safeClick {
            // Without a login nothing is scheduled; the user only sees a toast.
            if (sharePrefUtils.isLogin()){
                setUpTrigger(LocalNotificationTrigger.BirthdayTrigger)
            }else{
                Toast.makeText(requireContext(), "Please login", Toast.LENGTH_LONG).show()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_redeem_success).safeClick {
            setUpTrigger(LocalNotificationTrigger.VoucherRedeemedSuccessTrigger)
        }
        // Only records the checked state; nothing is scheduled here.
        requireView().findViewById<Switch>(R.id.sw_test_with_background).setOnCheckedChangeListener{_, b ->
            isSelectedSwitch = b
        }
    }


    private fun setUpTrigger(localNotificationTrigger: LocalNotificationTrigger){
        // When isInitialized() is false the tap is silently dropped.
        if (isInitialized()){
            // Switch on gives 2 * 60 * 1000 = 120000 ms (two minutes); switch off gives 200 ms, so
            // the notification comes almost at once.
            localNotificationHandler.setupTriggerNotification(localNotificationTrigger, if(isSelectedSwitch) 2 * 60 * 1000L else 200L)
        }
    }

    companion object{
        val TAG: String = NotifyTriggerFragment::class.java.simpleName
        fun newInstance(): NotifyTriggerFragment {
            return NotifyTriggerFragment()
        }
    }
}
