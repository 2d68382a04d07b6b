package selverio.tools;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic on the default calendar.
 */
public class DateUtil {

    public static Date getCurrentDate() {
        return new Date();
    }

    public static Date nextMonth(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static Date previousDays(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, -days);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }
}
