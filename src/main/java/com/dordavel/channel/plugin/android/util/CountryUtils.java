package com.dordavel.channel.plugin.android.util;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryUtils {

    /** The calling code of the device's country (0 when it has none). */
    public static int getDefaultCallingCode() {
        // The locale's region selects the code, e.g. KR gives 82; an empty or unknown region gives
        // 0.
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry());
    }
}
