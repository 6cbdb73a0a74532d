/*
 * Groups app-wide constants: the database name and version, integer result codes, the server
 * success code, shared string literals, and nested interfaces for house roles and review states
 * and for server command and QR-code separator strings.
 */
package com.belvivia.baoli;

/**
 * 程序常量
 */

public class AppConstants {
    public interface Database {
        /**
         * Interface fields are implicitly public static final.
         */
        String	DATABASE_NAME	= "cloud.db";
        int	DATABASE_VERSION	= 1;
    }


    public static final int	OK	= 0;
    public static final int	FAIL	= 1;
    public static final int	ERROR	= 99;

    public static final String APP_NAME = "cloudtalk";
    public static final String CODE_OK = "10000";

    public static final String LOGIN_REGISTER_TYPE = "login_register_type";
    public static final String EMPTY = "";
    public static final String ZREO = "0";
    public static final String SPACE = " ";


    public interface System{
        int THREAD_POOL_NUM = 5;
        /**
         * Each house role has a string id ("0", "1", "2") paired with its display label.
         */
        String HOUSE_TYPE_OWN_ID = "0";
        String HOUSE_TYPE_OWN = "业主";
        String HOUSE_TYPE_MEMBER_ID = "1";
        String HOUSE_TYPE_MEMBER = "家属";
        String HOUSE_TYPE_MEMBER_EXT_ID = "2";
        String HOUSE_TYPE_MEMBER_EXT = "租户";
        String HOUSE_STATE_DOING = "0";
        /**
         * "1" is the same literal that HouseManage compares getState() with when selecting houses.
         */
        String HOUSE_STATE_PASS = "1";
        String HOUSE_STATE_REFUSE = "2";
    }


    public interface Server{
        String CMD_DEVICE_BIND = "Cmd=DeviceBind";
        String CMD_ROOM_INFO = "Cmd=RoomInfo";
        String CMD_ROOM_ADDR = "Addr";
        String CMD_ROOM_CELLCODE = "CellCode";

        String QRCODE_SEMICOLON = ";";
        String QRCODE_DEVICE = "=";

        String HOUSE_ADDR_SPLIT = "-";
        String GET_GROUP_HOUSE_LIST_FILE = "house_file";

    }

}
