package com.sv.config;

/**
 * Settings are kept in static fields, so every instance reads and writes the same values.
 */
public class AppState {
    public static int getMode() {
        return mode;
    }
    public static void setMode(int mode) {
        AppState.mode = mode;
    }

    /**
     * Defaults to 1.
     */
    public static int mode = 1;

    public static String getLanguage() {
        return language;
    }

    public static void setLanguage(String language) {
        AppState.language = language;
    }

    // language is 1(Arabic) or 2(English) or 3(French)
    public static String language="1";

    public static String getCode() {
        return code;
    }

    public static void setCode(String code) {
        AppState.code = code;
    }



    public static String getName() {
        return name;
    }

    public static void setName(String name) {
        AppState.name = name;
    }

    public static String getRegion() {
        return region;
    }

    public static void setRegion(String region) {
        AppState.region = region;
    }


    /**
     * Code, name and region start as empty strings rather than null.
     */
    public static String code = "";
    public static String name = "";
    public static String region = "";

}
