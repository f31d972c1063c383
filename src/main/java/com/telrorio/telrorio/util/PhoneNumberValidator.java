package com.telrorio.telrorio.util;

import java.util.regex.Pattern;

/**
 * Checks a mainland China mobile number before an SMS code is requested or a contact number is
 * sent: exactly 11 digits, starting with 1 and a second digit from 3 to 9.
 */
public class PhoneNumberValidator {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneNumberValidator() {
    }

    /** Null, blank, spaces inside, a +86 prefix or any other length are all rejected. */
    public static boolean validate(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
