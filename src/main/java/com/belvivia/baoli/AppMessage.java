/*
 * Maps server result codes, held as strings, to Android string resource ids and turns them into
 * text through the application context. One lazily built instance holds a fixed table filled in
 * its constructor; getMessage returns null for an unknown code, and the two-argument form puts the
 * caller's default in its place.
 */
package com.belvivia.baoli;

import java.util.HashMap;
import java.util.Map;

public class AppMessage {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built table.
     */
    private volatile static AppMessage instance;
    private Map<String, Integer> message = null;


    private AppMessage() {
        // Only the constructor writes the map, so later lookups do not change it.
        message = new HashMap<>();
        // The key carries a minus sign and differs from the plain "10000" code.
        message.put("-10000", R.string.server_result_code__10000);
        message.put("10001", R.string.server_result_code_10001);
        message.put("10002", R.string.server_result_code_10002);
        message.put("10003", R.string.server_result_code_10003);
        message.put("10004", R.string.server_result_code_10004);
        message.put("10005", R.string.server_result_code_10005);
        message.put("10006", R.string.server_result_code_10006);
        message.put("10007", R.string.server_result_code_10007);
        message.put("10008", R.string.server_result_code_10008);
        message.put("10009", R.string.server_result_code_10009);
        message.put("10010", R.string.server_result_code_10010);
        message.put("10011", R.string.server_result_code_10011);
        message.put("10012", R.string.server_result_code_10012);
        message.put("10013", R.string.server_result_code_10013);
        message.put("10014", R.string.server_result_code_10014);
        message.put("10015", R.string.server_result_code_10015);
        message.put("10016", R.string.server_result_code_10016);
        message.put("10017", R.string.server_result_code_10017);
        message.put("10018", R.string.server_result_code_10018);
        message.put("10019", R.string.server_result_code_10019);

        // Codes from 10020 to 10049 have no entry, so getMessage("10020") returns null.
        message.put("10050", R.string.server_result_code_10050);
        message.put("10051", R.string.server_result_code_10051);
    }

    public static AppMessage getInstance() {
        if (AppMessage.instance == null) {
            synchronized (AppMessage.class) {
                if (AppMessage.instance == null) {
                    AppMessage.instance = new AppMessage();
                }
            }
        }
        return AppMessage.instance;


    }


    public String getMessage(String code) {
        // A null or unmapped code finds no entry and the method returns null.
        Integer integer = message.get(code);
        if (integer != null) {
            // Relies on MyApplication.onCreate having stored the static context first; the text
            // comes from the current resource configuration.
            return MyApplication.getContext().getResources().getString(integer);
        }
        return null;
    }

    /**
     * getMessage("10020", "failed") returns "failed"; a mapped code returns its resource text.
     */
    public  String getMessage(String code, String defaultMsg) {
        String msg = getMessage(code);
        if (msg == null) {
            msg = defaultMsg;
        }
        return msg;
    }


}
