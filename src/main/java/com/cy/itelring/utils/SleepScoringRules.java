package com.cy.itelring.utils;

import com.cy.itelring.bean.ReportEntry;

/**
 * The recovery score of a night: sleep length (up to 40 for 8 h) and deep sleep (up to 60 for 2 h),
 * then +5 for some activity, -10 for more than 90 min of it, +5 for a resting heart rate below 60,
 * -10 above 100, +5 for SpO2 of 95 % and up, -10 below 90 %, kept within 0-100. No sleep gives 0.
 */
public class SleepScoringRules {

    public static int getScore(int sleepMin, ReportEntry entry) {
        if (sleepMin <= 0) return 0;
        int deep = entry.getSleepData() == null ? 0 : entry.getSleepData().getDeepTime();
        int score = Math.min((int) (sleepMin / 480f * 40), 40) + Math.min((int) (deep / 120f * 60), 60);
        float activity = entry.getActivityScore();
        if (activity > 100) score -= 10;
        else if (activity > 0) score += 5;
        int heart = entry.getHeartData() == null ? 0 : entry.getHeartData().getAvgHeart();
        if (heart > 100) score -= 10;
        else if (heart > 0 && heart < 60) score += 5;
        int bo = entry.getAvgBo();
        if (bo >= 95) score += 5;
        else if (bo > 0 && bo < 90) score -= 10;
        return Math.max(0, Math.min(100, score));
    }
}
