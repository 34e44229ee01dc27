/*
 * Holds one voucher as Gson reads it from JSON and as Android passes it between components through
 * a Parcel. Gson fills each annotated field from its JSON key. The unannotated fields (idKey,
 * dateVoucherRedeemedOrExpired, validDay, voucherTitleDetail) are matched only under their own
 * field names or set through setters. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order, or fields shift on rebuild. compareTo orders vouchers by parsed
 * expiry date. The terms text can also supply the title detail and the description when it holds
 * exactly two pipe-separated parts.
 */
package com.dormevo.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.dormevo.utils.DateTimeUtils;

import java.util.Date;

public class Voucher implements Parcelable, Comparable<Voucher> {

    /**
     * Has no JSON key, so it stays 0 unless set through setIdKey or restored from a Parcel.
     */
    private int idKey;

    @SerializedName("voucher_id")
    private String id;

    @SerializedName("voucher_no")
    private String voucherNumber;
    /**
     * Declared here but written last in the Parcel, after voucherRedeemAtStore; the read and write
     * order is what counts, not the declaration order.
     */
    private String dateVoucherRedeemedOrExpired;

    @SerializedName("voucher_value")
    private int voucherValue;

    @SerializedName("voucher_status")
    private String voucherStatus;

    @SerializedName("voucher_expiry_date")
    private String voucherExpiryDate;

    @SerializedName("terms")
    private String terms;

    @SerializedName("image_url")
    private String image;
    private String validDay;

    @SerializedName("title")
    private String voucherTitle;
    private String voucherTitleDetail;

    @SerializedName("description")
    private String voucherDescription;

    /**
     * Gson matches keys case-sensitively, so this key and the next must arrive with the capital V
     * exactly as written.
     */
    @SerializedName("Voucher_redeem_date")
    private String voucherRedeemDate;

    @SerializedName("Voucher_redeem_at_store")
    private String voucherRedeemAtStore;

    public int getIdKey() {
        return idKey;
    }

    public void setIdKey(int idKey) {
        this.idKey = idKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVoucherNumber() {
        return voucherNumber;
    }

    public void setVoucherNumber(String voucherNumber) {
        this.voucherNumber = voucherNumber;
    }

    public void setVoucherValue(int voucherValue) {
        this.voucherValue = voucherValue;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public void setVoucherExpiryDate(String voucherExpiryDate) {
        this.voucherExpiryDate = voucherExpiryDate;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getVoucherDescription() {
        return voucherDescription;
    }

    public void setVoucherDescription(String voucherDescription) {
        this.voucherDescription = voucherDescription;
    }

    public String getValidDay() {
        return validDay;
    }

    public void setValidDay(String validDay) {
        this.validDay = validDay;
    }

    public String getVoucherTitleDetail() {
        return voucherTitleDetail;
    }

    public void setVoucherTitleDetail(String voucherTitleDetail) {
        this.voucherTitleDetail = voucherTitleDetail;
    }

    public int getVoucherValue() {
        return voucherValue;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVoucherTitle(String voucherTitle) {
        this.voucherTitle = voucherTitle;
    }

    public void setDateVoucherRedeemedOrExpired(String dateVoucherRedeemedOrExpired) {
        this.dateVoucherRedeemedOrExpired = dateVoucherRedeemedOrExpired;
    }

    public String getImage() {
        return image;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public String getVoucherExpiryDate() {
        return voucherExpiryDate;
    }

    public String getVoucherTitle() {
        return voucherTitle;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild a Voucher;
     * createFromParcel hands the Parcel to the protected constructor below.
     */
    public static final Creator<Voucher> CREATOR = new Creator<Voucher>() {
        @Override
        public Voucher createFromParcel(Parcel in) {
            return new Voucher(in);
        }

        @Override
        public Voucher[] newArray(int size) {
            return new Voucher[size];
        }
    };

    public String getVoucherRedeemAtStore() {
        return voucherRedeemAtStore;
    }

    public String getVoucherRedeemDate() {
        return voucherRedeemDate;
    }

    public String getDateVoucherRedeemedOrExpired() {
        return dateVoucherRedeemedOrExpired;
    }

    /**
     * No-argument constructor for building a voucher by hand and then filling it through setters.
     */
    public Voucher() {

    }

    // Terms may hold "title detail|description"; otherwise fall back to the plain field.
    public String getVoucherVoucherTitleDetailByTerm() {
        // split takes a regex, so the pipe is escaped; a bare "|" would split between every
        // character. For "Free drink | Weekdays only" the split gives 2 parts, and the trimmed
        // first part "Free drink" is returned. For "a|b|c" (3 parts) or "a|" (split drops the
        // trailing empty string, leaving 1 part), the method falls back to voucherTitleDetail.
        if (terms == null || !terms.contains("|") || terms.split("\\|").length != 2) {
            return voucherTitleDetail;
        } else {
            return terms.split("\\|")[0].trim();
        }
    }

    public String getVoucherDescriptionByTerm() {
        // Uses the same test as getVoucherVoucherTitleDetailByTerm, so either both values come
        // from terms or both fall back. For "Free drink | Weekdays only" this returns "Weekdays
        // only".
        if (terms == null || !terms.contains("|") || terms.split("\\|").length != 2) {
            return voucherDescription;
        } else {
            return terms.split("\\|")[1].trim();
        }
    }

    /**
     * Boxes the primitive voucherValue, so the result is never null and is 0 when the JSON had no
     * value.
     */
    public Integer getValue() {
        return voucherValue;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: idKey, id, voucherNumber,
     * voucherValue, then the strings ending with dateVoucherRedeemedOrExpired. Adding or moving a
     * field here requires the same change there.
     */
    protected Voucher(Parcel in) {
        idKey = in.readInt();
        id = in.readString();
        voucherNumber = in.readString();
        voucherValue = in.readInt();
        voucherStatus = in.readString();
        voucherExpiryDate = in.readString();
        terms = in.readString();
        image = in.readString();
        validDay = in.readString();
        voucherTitle = in.readString();
        voucherTitleDetail = in.readString();
        voucherDescription = in.readString();
        voucherRedeemDate = in.readString();
        voucherRedeemAtStore = in.readString();
        dateVoucherRedeemedOrExpired = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the Parcel constructor one to one; the ints are written with
        // writeInt, so they must be read back with readInt at the same positions.
        dest.writeInt(idKey);
        dest.writeString(id);
        dest.writeString(voucherNumber);
        dest.writeInt(voucherValue);
        dest.writeString(voucherStatus);
        dest.writeString(voucherExpiryDate);
        dest.writeString(terms);
        dest.writeString(image);
        dest.writeString(validDay);
        dest.writeString(voucherTitle);
        dest.writeString(voucherTitleDetail);
        dest.writeString(voucherDescription);
        dest.writeString(voucherRedeemDate);
        dest.writeString(voucherRedeemAtStore);
        dest.writeString(dateVoucherRedeemedOrExpired);
    }

    @Override
    public int compareTo(Voucher voucher) {
        // Both expiry strings are parsed with the same pattern, which has no time-zone part. The
        // argument's date becomes endDate and this voucher's date becomes startDate.
        Date endDate = DateTimeUtils.getDateFromString(voucher.voucherExpiryDate,
                "yyyy-MM-dd'T'HH:mm:ss");
        Date startDate = DateTimeUtils.getDateFromString(voucherExpiryDate,
                "yyyy-MM-dd'T'HH:mm:ss");
        // Long.compare gives -1, 0 or 1 without the overflow risk of subtracting millisecond
        // values. A voucher expiring earlier than the argument yields -1, so sorting puts the
        // soonest expiry first.
        return Long.compare(startDate.getTime(), endDate.getTime());
    }
}
