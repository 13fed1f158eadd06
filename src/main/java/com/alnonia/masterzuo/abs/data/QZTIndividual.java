/*
 * Holds a legal person's name, identity code and certificate images, company name, certificate,
 * address and photo, plus a result comment, mobile number, SMS code, status code and URL. Gson
 * fills it from the FD_* keys, and it can also pass through an Android Parcel. The Parcel
 * constructor and writeToParcel must list all thirteen fields in the same order.
 */
package com.alnonia.masterzuo.abs.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QZTIndividual implements Parcelable {

    @SerializedName("FD_NAME")
    public String legalName;
    @SerializedName("FD_IDENTITY_CODE")
    public String legalCertificate;
    @SerializedName("FD_CRET_FRONT")
    public String legalCertificatePositive;
    @SerializedName("FD_CRET_BACK")
    public String legalCertificateReverse;

    @SerializedName("FD_COMPANY_NAME")
    public String companyName;
    @SerializedName("FD_INDIVIDUAL_CERTIFICATE")
    public String companyCertificate;
    @SerializedName("FD_ORGANIZATION_ADDRESS")
    public String companyAddress;
    @SerializedName("FD_INDIVIDUAL_CERTIFICATE_PHOTO")
    public String companyCertificatePhoto;

    @SerializedName("FD_REAL_RESULT_COMMONT")
    public String refused;
    @SerializedName("FD_MOBILE_NUMBER")
    public String phone;
    public String smsCode;
    public int code;
    /**
     * Gson fills url from either the url or the payUrl key, but it always writes url when
     * serializing.
     */
    @SerializedName(value = "url", alternate = "payUrl")
    public String url;

    public QZTIndividual() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four legal-person strings, four company
     * strings, then refused, phone, smsCode, the int code and url.
     */
    protected QZTIndividual(Parcel in) {
        legalName = in.readString();
        legalCertificate = in.readString();
        legalCertificatePositive = in.readString();
        legalCertificateReverse = in.readString();

        companyName = in.readString();
        companyCertificate = in.readString();
        companyAddress = in.readString();
        companyCertificatePhoto = in.readString();

        refused = in.readString();
        phone = in.readString();
        smsCode = in.readString();
        code = in.readInt();
        url = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates a typed
     * array.
     */
    public static final Creator<QZTIndividual> CREATOR = new Creator<QZTIndividual>() {
        @Override
        public QZTIndividual createFromParcel(Parcel in) {
            return new QZTIndividual(in);
        }

        @Override
        public QZTIndividual[] newArray(int size) {
            return new QZTIndividual[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores values by position only, so this sequence must match the Parcel constructor
     * field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(legalName);
        dest.writeString(legalCertificate);
        dest.writeString(legalCertificatePositive);
        dest.writeString(legalCertificateReverse);

        dest.writeString(companyName);
        dest.writeString(companyCertificate);
        dest.writeString(companyAddress);
        dest.writeString(companyCertificatePhoto);

        dest.writeString(refused);
        dest.writeString(phone);
        dest.writeString(smsCode);
        dest.writeInt(code);
        dest.writeString(url);
    }
}
