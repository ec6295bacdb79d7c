package com.nortaro.commonlib;

/**
 * Values shared across the app at run time.
 */
public class Constants {
    /** The ring reports firmware older than the backend's. */
    public static boolean isNeedOta;
    /** Customer id of the bound ring, as text. */
    public static String customId = "";
    /** The backend's user config allows uploading sleep and heart-rate data. */
    public static boolean UPLOAD_SLEEP_DATA;
    public static boolean UPLOAD_HR_DATA;

    public interface USERSEX {
        int MALE = 1;
    }
}
