/*
 * Shows app dialog fragments through a given FragmentManager, one method per dialog type. Every
 * method follows the same steps: it skips the call when the manager is null or a fragment tagged
 * with the dialog class's simple name already exists, and otherwise it creates the dialog,
 * configures it, and shows it in a new transaction under that tag. An IllegalStateException thrown
 * while showing, such as one raised after the host has saved its state, is caught and ignored, so
 * the dialog simply does not appear.
 */
package com.dormevo.utils;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.ui.dialog.CategoryPhotoViewDialogFragment;
import com.dormevo.ui.dialog.MerdekaCampaignDialogFragment;
import com.dormevo.ui.dialog.MerdekaSuccessDialogFragment;
import com.dormevo.ui.mapshop.MapShopDialogFragment;
import com.dormevo.utils.localnotification.LocalNotificationDialog;

import java.util.List;

public class DialogUtil {

    /**
     * The listener is attached through centerButton after the points of interest are set, using
     * the dialog's chained setters.
     */
    public static void showMapSopDialog(FragmentManager fragmentManager, MapDataResponse.Pois pois, View.OnClickListener onClickListener) {
        if (fragmentManager != null && fragmentManager.findFragmentByTag(MapShopDialogFragment.class.getSimpleName()) == null) {
            try {
                MapShopDialogFragment mapShopDialogFragment = new MapShopDialogFragment();
                mapShopDialogFragment.setPois(pois).centerButton(onClickListener);
                mapShopDialogFragment.show(fragmentManager.beginTransaction(), MapShopDialogFragment.class.getSimpleName());
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Uses MerdekaCampaignDialogFragment's simple class name as both the duplicate check tag and
     * the show tag. Both must stay the same for the single-instance check to work.
     */
    public static void showCampaignDialog(FragmentManager fragmentManager, View.OnClickListener listener) {
        if (fragmentManager != null && fragmentManager.findFragmentByTag(MerdekaCampaignDialogFragment.class.getSimpleName()) == null) {
            try {
                MerdekaCampaignDialogFragment campaignDialogFragment = new MerdekaCampaignDialogFragment();
                campaignDialogFragment.centerButton(listener);
                campaignDialogFragment.show(fragmentManager.beginTransaction(), MerdekaCampaignDialogFragment.class.getSimpleName());
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * This dialog takes no data or listener. It is only shown when it is not already present.
     */
    public static void showCampaignSuccessDialog(FragmentManager fragmentManager) {
        if (fragmentManager != null && fragmentManager.findFragmentByTag(MerdekaSuccessDialogFragment.class.getSimpleName()) == null) {
            try {
                MerdekaSuccessDialogFragment successDialogFragment = new MerdekaSuccessDialogFragment();
                successDialogFragment.show(fragmentManager.beginTransaction(), MerdekaSuccessDialogFragment.class.getSimpleName());
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * The photo index and list of strings are handed to the dialog before it is shown.
     */
    public static void showCategoryPhotoViewDialog(FragmentManager fragmentManager, int photo, List<String> arr) {
        if (fragmentManager != null && fragmentManager.findFragmentByTag(CategoryPhotoViewDialogFragment.class.getSimpleName()) == null) {
            try {
                CategoryPhotoViewDialogFragment categoryPhotoViewDialogFragment = new CategoryPhotoViewDialogFragment();
                categoryPhotoViewDialogFragment.photoChoose(photo, arr);
                // Non-cancelable means that back presses and outside taps do not dismiss it. Only
                // the dialog's own controls can close it.
                categoryPhotoViewDialogFragment.setCancelable(false);
                categoryPhotoViewDialogFragment.show(fragmentManager.beginTransaction(), CategoryPhotoViewDialogFragment.class.getSimpleName());
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * The parameter named activity is a FragmentManager. The URL and listener go to the dialog's
     * constructor, and the dialog is made non-cancelable before it is shown.
     */
    public static void showImageNotification(FragmentManager activity, String url, LocalNotificationDialog.OnClickDialogListener listener) {
        if (activity != null && activity.findFragmentByTag(LocalNotificationDialog.class.getSimpleName()) == null) {
            try {

                LocalNotificationDialog localNotificationDialog = new LocalNotificationDialog(url, listener);
                localNotificationDialog.setCancelable(false);
                localNotificationDialog.show(activity.beginTransaction(), LocalNotificationDialog.class.getSimpleName());
            } catch (IllegalStateException e) {
            }
        }
    }
}
