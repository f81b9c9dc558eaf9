/*
 * Stand-in for the utility library's SizeCalculator, which no registry serves.
 */
package com.zhiorange.utils;

import android.content.Context;

public class SizeCalculator {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
