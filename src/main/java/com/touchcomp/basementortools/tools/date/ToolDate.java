package com.touchcomp.basementortools.tools.date;

import java.util.Date;

import selverio.tools.DateUtil;

/**
 * The date helpers of DateUtil under the name the newer code uses.
 */
public class ToolDate extends DateUtil {

    /**
     * The same day at midnight.
     */
    public static Date dataSemHora(Date date) {
        return intToDate(yearFromDate(date), monthFromDate(date), dayFromDate(date));
    }
}
