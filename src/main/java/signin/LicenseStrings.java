package signin;

import io.altalor.heavenly.R;

/**
 * String resources of the licence screens.
 */
public final class LicenseStrings {

    public static final int signInNotice = R.string.license_sign_in_notice;

    /**
     * Holder of constants only; the private constructor keeps it from being instantiated.
     */
    private LicenseStrings() {
    }
}
