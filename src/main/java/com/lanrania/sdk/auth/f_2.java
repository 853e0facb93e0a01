package com.lanrania.sdk.auth;

/**
 * Result of a licence sign-in: the result code, its message and whether the user is to be shown
 * the sign-in notice.
 */
public final class f_2 {

    /**
     * Final fields, so a result is fixed once built. c, d and e return code, message and
     * showNotice.
     */
    private final int code;
    private final String message;
    private final boolean showNotice;

    public f_2(int code, String message, boolean showNotice) {
        this.code = code;
        this.message = message;
        this.showNotice = showNotice;
    }

    public int c() {
        return code;
    }

    public String d() {
        return message;
    }

    public boolean e() {
        return showNotice;
    }
}
