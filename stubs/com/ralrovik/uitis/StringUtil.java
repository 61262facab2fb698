/* Stand-in for the com.ralrovik.uitis utility library (not served by any registry): string checks. */
package com.ralrovik.uitis;

import java.util.regex.Pattern;

public class StringUtil {
    // Mainland mobile number: 11 digits, "1" then 3-9.
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** True for null, blank text and the text "null" (what Gson writes for a null value). */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    public static boolean isPhoneLegal(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
