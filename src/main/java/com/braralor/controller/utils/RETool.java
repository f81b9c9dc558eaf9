/*
 * Regular-expression checks on text.
 */
package com.braralor.controller.utils;

public class RETool {
    public static boolean isInteger(String text) {
        return text != null && text.matches("-?\\d+");
    }
}
