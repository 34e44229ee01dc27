/*
 * Shows a modal card for one point of interest from the map data. The caller sets the Pois with
 * setPois and optionally a listener with centerButton before the dialog is shown, since
 * onViewCreated reads both; it fills a logo, title, description and remark from the first entry of
 * each list, hiding the logo and remark when there is nothing to show. Back and outside taps do
 * not cancel the dialog, so the center button is the one dismissal this class offers.
 */
package com.dormevo.ui.mapshop;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.dormevo.R;
import com.dormevo.data.source.remote.api.response.MapDataResponse;
import com.dormevo.utils.TextLinkUtil;

public class MapShopDialogFragment extends DialogFragment {

    private static final String DOMAIN_IMAGE = "https://mediafiles.abuzz.tech";
    /**
     * Only the first element of each Pois list is ever shown.
     */
    private static final int DEFAULT_POS = 0;

    private MapDataResponse.Pois mPois;
    private View.OnClickListener mCenterListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_map_shop_dialog, container, false);
    }

    public MapShopDialogFragment setPois(MapDataResponse.Pois pois) {
        mPois = pois;
        return this;
    }

    public void centerButton(View.OnClickListener listener) {
        mCenterListener = listener;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView imgBanner = view.findViewById(R.id.imgBanner);
        TextView tvDialogTitle = view.findViewById(R.id.tvDialogTitle);
        TextView tvDialogMessage = view.findViewById(R.id.tvDialogMessage);
        TextView tvDialogSubMessage = view.findViewById(R.id.tvDialogSubMessage);
        ImageView imgCenter = view.findViewById(R.id.imgCenter);
        // With no Pois every view keeps its layout defaults, though the center button still works.
        if (mPois != null) {
            // Glide needs the activity, so without one the logo is hidden as if there were none.
            if (getActivity() == null ||
                    mPois.getLogos() == null ||
                    mPois.getLogos().size() == 0) {
                imgBanner.setVisibility(View.GONE);
            } else {
                imgBanner.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load(DOMAIN_IMAGE + mPois.getLogos().get(DEFAULT_POS).getLink())
                        .into(imgBanner);
            }
            // A missing title or description leaves the text view as inflated, not hidden, unlike
            // the remark.
            if (mPois.getTitles() != null && mPois.getTitles().size() > 0) {
                tvDialogTitle.setText(TextLinkUtil.fromHtml(mPois.getTitles().get(DEFAULT_POS).getValue()));
            }
            if (mPois.getDescriptions() != null && mPois.getDescriptions().size() > 0) {
                tvDialogMessage.setText(TextLinkUtil.fromHtml(mPois.getDescriptions().get(DEFAULT_POS).getValue()));
            }
            if (mPois.getRemarks() == null ||
                    mPois.getRemarks().size() == 0 ||
                    mPois.getRemarks().get(DEFAULT_POS).getValue().isEmpty()) {
                tvDialogSubMessage.setVisibility(View.GONE);
            } else {
                tvDialogSubMessage.setVisibility(View.VISIBLE);
                tvDialogSubMessage.setText(TextLinkUtil.fromHtml(mPois.getRemarks().get(DEFAULT_POS).getValue()));
            }
        }

        // Dismisses before notifying the listener. The listener is only notified when centerButton
        // has set one.
        imgCenter.setOnClickListener(v -> {
            dismiss();
            if (mCenterListener != null) mCenterListener.onClick(v);

        });

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            // A window feature must be requested before content is set, which is why it is done
            // here at creation.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // With setCancelable(false) the back key does not close the dialog, and
        // setCanceledOnTouchOutside(false) ignores taps outside it.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(null);
        return dialog;
    }

}
