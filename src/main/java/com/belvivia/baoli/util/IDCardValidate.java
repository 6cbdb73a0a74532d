/*
 * Checks an ID number by its shape and birth date, and for 18-character numbers also by a weighted
 * check character; isDate rejects dates that are impossible or later than now.
 */
package com.belvivia.baoli.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号码校验: 18 位（17 位数字加校验位 0-9 或 X，出生日期有效，校验位按 GB 11643 计算），
 * 或旧的 15 位（全数字，出生日期 19yyMMdd 有效）。
 */
public class IDCardValidate {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean validate(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and uppercasing lets a lowercase x check character or stray spaces pass.
        String id = idCard.trim().toUpperCase();
        if (id.matches("\\d{15}")) {
            // Characters 6 to 11 of the 15-digit form are yyMMdd, so the 19 prefix makes a full
            // date.
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 indexes CHECK_CODES: a sum of 13 gives 2, so the last character
        // must be X.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing makes 19990230 fail instead of rolling over into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
