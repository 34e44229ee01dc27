/*
 * Shows an in-app notification as a PopupWindow built from an inflated layout that newInstance
 * makes full width and content height. show hides the banner container, installs the banner's
 * transitions, drag handling and click listener, and fills in its texts and icon. It then displays
 * the window at the top of the given root layout and returns true, or false if anything on the way
 * throws. While the banner is on screen, touch events update two shared position fields, so that
 * an upward drag moves it and a release either dismisses it or counts as a click. A click is
 * forwarded to the listener, if one was set.
 */
package com.dormevo.utils.localnotification

import android.content.Context
import android.transition.Fade
import android.transition.Slide
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dormevo.R
import com.dormevo.extension.gone
import com.dormevo.extension.handleGoneVisibility
import com.dormevo.extension.invisible
import com.dormevo.extension.safeClick
import com.dormevo.extension.visible
import com.dormevo.utils.BlurScreenUtils

class LocalNotificationPopup(
    view: View,
    width: Int,
    height: Int,
) : PopupWindow(view, width, height) {

    /**
     * Null until setListener is called; while null, a banner click notifies no one.
     */
    private var listener: LocalNotificationPopupListener? = null

    /**
     * Offset between the view's y and the finger's raw y at touch-down, so the dragged view keeps
     * its distance from the finger instead of jumping.
     */
    private var currentYPosition = 0f
    /**
     * Resting y of the banner, captured on the first touch-down and then reused; 0 means not yet
     * captured.
     */
    private var originYPosition = 0f

    companion object {
        /**
         * Ten seconds: 10 * 1000 = 10000 ms.
         */
        const val VISIBLE_DURATION_IN_MILLIS = 10 * 1000L

        /**
         * Inflated with no parent, so the window's size comes only from the MATCH_PARENT width and
         * the WRAP_CONTENT height passed here.
         */
        fun newInstance(context: Context): LocalNotificationPopup {
            return LocalNotificationPopup(
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_in_app_notification_popup, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    fun show(
        rootLayout: ViewGroup,
        title: String?,
        body: String?,
        type: LocalNotificationDisplayType,
        eventCode: String?,
        icon: Int,
        imgUrl: String
    ): Boolean {
        return try {
            // Hides the banner container, which injectDataForBanner makes visible again.
            hideAllView()
            when (type) {
                LocalNotificationDisplayType.Banner -> {
                    // Behavior is set before showAtLocation so that the slide transitions are in
                    // place when the window opens.
                    updateBannerNotificationBehavior()
                    injectDataForBanner(title, body, icon)
                }
                else -> {
                    throw IllegalArgumentException("Invalid LocalNotificationDisplayType")
                }
            }
            // Animates the layout changes made to rootLayout in the next frame.
            TransitionManager.beginDelayedTransition(rootLayout)

            when (type) {
                LocalNotificationDisplayType.Card -> {
                    showAtLocation(rootLayout, Gravity.CENTER, 0, 0)
                }
                LocalNotificationDisplayType.Banner -> {
                    showAtLocation(rootLayout, Gravity.TOP, 0, 0)

                }
                LocalNotificationDisplayType.Popup -> {
                    showAtLocation(rootLayout, Gravity.CENTER, 0, 0)

                }
                else -> {
                    throw IllegalArgumentException("Invalid LocalNotificationDisplayType")
                }
            }

            true

        } catch (e: Exception) {
            // Any exception, including a window error or an unsupported display type, ends as
            // false rather than propagating.
            false
        }
    }

    fun setListener(listener: LocalNotificationPopupListener) {
        this.listener = listener
    }

    /**
     * Only BadTokenException is turned into false; other exceptions from dismiss propagate.
     */
    fun close(): Boolean {
        return try {
            dismiss()
            true
        } catch (e: WindowManager.BadTokenException) {
            false
        }
    }

    private fun updatePopupNotificationBehavior(viewGroup: ViewGroup) {
        enterTransition = Fade().apply {
            mode = Fade.MODE_IN
        }
        exitTransition = Fade().apply {
            mode = Fade.MODE_OUT
        }
        isOutsideTouchable = false
        contentView?.setOnTouchListener(null)
        contentView?.setOnClickListener(null)
    }

    private fun updateBannerNotificationBehavior() {
        // PopupWindow elevation is in pixels.
        elevation = 10f
        enterTransition = Slide().apply {
            slideEdge = Gravity.TOP
        }
        exitTransition = Slide().apply {
            slideEdge = Gravity.TOP
        }
        contentView?.apply {
            // The listener returns true for every event and consumes it, so clicks only reach the
            // click listener through the performClick call on release.
            setOnTouchListener { view, event ->
                view?.let {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Example: view y 0, finger rawY 50 gives -50; a move to rawY 30
                            // places the view at y -20.
                            currentYPosition = view.y - event.rawY
                            originYPosition = if (originYPosition == 0f) view.y else originYPosition
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // True only when the finger has moved up since the last applied
                            // position, so downward drags never move the banner.
                            if (view.y - event.rawY > currentYPosition) {
                                view.animate().y(event.rawY + currentYPosition).setDuration(0)
                                    .start()
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            // Swiped up past half of its height: dismiss the banner
                            if (view.y + view.height <= view.height / 2.0F) {
                                // Resets the position while the view is invisible, so the jump
                                // back is not seen.
                                view.invisible()
                                view.animate().y(originYPosition).setDuration(0).start()

                                close()
                            } else {
                                // A shorter drag or a plain tap counts as a click and fires the
                                // listener set below.
                                view.performClick()

                                // Animate back to original position
                                view.animate().y(originYPosition).setDuration(0).start()
                            }
                        }
                    }
                }
                true
            }

        }
        // This is the click listener that performClick on release triggers.
        contentView.safeClick({
            listener?.onClickPopup()
        })
    }

    private fun hideAllView() {
        contentView?.findViewById<ConstraintLayout>(R.id.layoutBannerContainer)?.gone()
    }

    private fun showBlur(viewGroup: ViewGroup) {
        val res = BlurScreenUtils.showBlurScreen(
            this@LocalNotificationPopup.contentView.context,
            viewGroup
        )
        if (res) {
            BlurScreenUtils.disableEnableViews(viewGroup, false)
        }
    }

    private fun removeBlur(viewGroup: ViewGroup) {
        BlurScreenUtils.disableEnableViews(viewGroup, true)
        BlurScreenUtils.removeBlur(viewGroup)
    }

    private fun injectDataForBanner(title: String?, body: String?, icon: Int) {
        // Shows the content view and the container that hideAllView hid; the close icon stays
        // hidden, and the title is hidden when null or empty.
        contentView?.let { popup ->
            popup.visible()
            popup.findViewById<ConstraintLayout>(R.id.layoutBannerContainer)?.visible()
            popup.findViewById<ImageView>(R.id.imgClose).gone()
            popup.findViewById<TextView>(R.id.tvBannerTitle).handleGoneVisibility(!title.isNullOrEmpty())
            popup.findViewById<TextView>(R.id.tvBannerTitle)?.text = title.orEmpty()
            // The body is always shown; a null body becomes empty text.
            popup.findViewById<TextView>(R.id.tvBannerBody)?.text = body.orEmpty()
            popup.findViewById<ImageView>(R.id.imgIcon)?.setImageResource(icon)

        }


    }

    private fun injectDataForPopup(
        title: String?,
        body: String?,
        imgUrl: String,
        rootLayout: ViewGroup
    ) {
        contentView?.let { popup ->
            popup.findViewById<ConstraintLayout>(R.id.container_popup)?.visible()
            Glide.with(popup.context).load(imgUrl).into(popup.findViewById(R.id.imgPopup))
            popup.findViewById<ImageView>(R.id.imgPopup).safeClick({
                listener?.onClickPopup()
                removeBlur(rootLayout)
            })

            popup.findViewById<FrameLayout>(R.id.frameClose).safeClick({
                dismiss()
                removeBlur(rootLayout)
            })
        }

    }

    /**
     * Implemented by callers to react when the user taps the banner.
     */
    interface LocalNotificationPopupListener {
        fun onClickPopup()
    }

}
