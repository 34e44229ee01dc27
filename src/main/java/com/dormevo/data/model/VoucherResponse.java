/*
 * Gson target for a response carrying two lists, voucher images and available vouchers, each
 * returned as is by its getter; a list stays null if its key is absent.
 */
package com.dormevo.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherResponse {
    @SerializedName("voucher_images")
    private List<VoucherImage> voucherImage;

    @SerializedName("available_vouchers")
    private List<AvailableVoucher> availableVoucher;

    public List<AvailableVoucher> getAvailableVoucher() {
        return availableVoucher;
    }

    public List<VoucherImage> getVoucherImage() {
        return voucherImage;
    }
}
