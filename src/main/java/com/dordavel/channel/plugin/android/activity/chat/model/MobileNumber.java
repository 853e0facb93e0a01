/*
 * Holds a calling code and a national phone number. The parsing constructor falls back to the
 * default calling code and an empty number whenever its input is null or cannot be parsed.
 */
package com.dordavel.channel.plugin.android.activity.chat.model;

import com.dordavel.channel.plugin.android.util.CountryUtils;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public class MobileNumber {

    private int countryCode;
    private String phoneNumber;

    public MobileNumber() {
        this.countryCode = CountryUtils.getDefaultCallingCode();
        this.phoneNumber = "";
    }

    public MobileNumber(String phoneNumber) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

        try {
            // Turning null into an exception sends it through the same fallback as a parse
            // failure.
            if(phoneNumber == null) {
                throw new NullPointerException();
            }
            // With an empty default region, libphonenumber can only parse numbers written in
            // international form with a leading "+". A number without it throws and takes the
            // fallback.
            Phonenumber.PhoneNumber pn = phoneUtil.parse(phoneNumber, "");
            this.countryCode = pn.getCountryCode();
            // NATIONAL formatting may insert separators. Only dashes are stripped here, so any
            // spaces or parentheses in the formatted result remain.
            this.phoneNumber = phoneUtil.format(pn, PhoneNumberUtil.PhoneNumberFormat.NATIONAL).replace("-", "");
        } catch (Exception e) {
            this.countryCode = CountryUtils.getDefaultCallingCode();
            this.phoneNumber = "";
        }
    }

    public MobileNumber(int countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
