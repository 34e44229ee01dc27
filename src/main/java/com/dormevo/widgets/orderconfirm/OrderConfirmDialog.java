/*
 * Shows the selected menu items in a dialog with a confirm button and a close icon, and reports
 * the outcome to a listener. newInstance stores the list in the fragment arguments. onViewCreated
 * reads the list back in initData before setupView builds the adapter and wires the buttons, so
 * that order must hold. Every call to dismiss() reports onDismissClick, and confirming calls
 * dismiss() first, so a confirm delivers onDismissClick and then onConfirmClick with the same
 * list.
 */
package com.dormevo.widgets.orderconfirm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.R;
import com.dormevo.data.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class OrderConfirmDialog extends DialogFragment {
    public static final String TAG = "OrderConfirmDialog";
    private static final String MENU_ITEMS_EXTRA = "MENU_ITEMS_EXTRA";
    private RecyclerView rvSelectedFoods;
    private Button btnConfirm;
    private ImageView tvClose;
    private List<MenuItem> menuItems;
    /**
     * The listener is kept only in this field and not in the arguments bundle, so each new
     * instance needs it set again.
     */
    private OnOrderConfirmListener mListener;

    /**
     * Should be set before the dialog is shown; while it is unset, confirm and dismiss are not
     * reported.
     */
    public void setConfirmListener(OnOrderConfirmListener listener) {
        mListener = listener;
    }

    public interface OnOrderConfirmListener {
        void onConfirmClick(List<MenuItem> items);

        void onDismissClick(List<MenuItem> items);
    }

    public OrderConfirmDialog() {
        // Empty constructor required for DialogFragment
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // getDialog() and its window are used without a null check, so this only works while the
        // fragment is shown as a dialog.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_campaign_dialog);
        return inflater.inflate(R.layout.layout_confirm_order, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        setupView(view);
    }

    private void initData() {
        if (getArguments() != null) {
            menuItems = getArguments().getParcelableArrayList(MENU_ITEMS_EXTRA);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to 85% of screen width and 70% of screen height; for example, a
        // 1080x1920 screen gives a 918x1344 window.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
        getDialog().getWindow().setLayout(width, height);
    }

    private void setupView(View view) {
        // With no list in the arguments, neither the adapter nor any click listener is set, so the
        // list stays empty and both buttons do nothing.
        if (menuItems != null) {
            OrderConfirmAdapter orderConfirmAdapter = new OrderConfirmAdapter(menuItems);
            rvSelectedFoods = view.findViewById(R.id.rvSelectedFoods);
            rvSelectedFoods.setAdapter(orderConfirmAdapter);
            btnConfirm = view.findViewById(R.id.btnConfirm);
            btnConfirm.setOnClickListener(v -> {
                dismiss();
                if (mListener != null) {
                    mListener.onConfirmClick(menuItems);
                }
            });
            tvClose = view.findViewById(R.id.ivClose);
            // Close only dismisses, so only onDismissClick is reported.
            tvClose.setOnClickListener(v -> dismiss());
        }
    }

    /**
     * The list travels through the arguments bundle, so its items must be Parcelable, and initData
     * reads them back under the same key.
     */
    public static OrderConfirmDialog newInstance(ArrayList<MenuItem> selectedFoods) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(MENU_ITEMS_EXTRA, selectedFoods);
        OrderConfirmDialog fragment = new OrderConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        // The dialog is closed before the listener is told, so listener code runs after the dialog
        // has gone.
        super.dismiss();
        if (mListener != null) {
            mListener.onDismissClick(menuItems);
        }
    }
}
