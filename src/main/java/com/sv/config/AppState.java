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

    public static String getArabicMessage() {
        return arabicMessage;
    }

    public static void setArabicMessage(String arabicMessage) {
        AppState.arabicMessage = arabicMessage;
    }



    public static String getEnglishMessage() {
        return englishMessage;
    }

    public static void setEnglishMessage(String englishMessage) {
        AppState.englishMessage = englishMessage;
    }

    public static String getFrenchMessage() {
        return frenchMessage;
    }

    public static void setFrenchMessage(String frenchMessage) {
        AppState.frenchMessage = frenchMessage;
    }


    /**
     * The service's message for the home screen in Arabic, English and French. They start as empty
     * strings rather than null.
     */
    public static String arabicMessage = "";
    public static String englishMessage = "";
    public static String frenchMessage = "";

}
