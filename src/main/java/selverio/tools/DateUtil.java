package selverio.tools;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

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

    public static Date nextDays(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date nextYear(Date date, int years) {
        return add(date, Calendar.YEAR, years);
    }

    /**
     * The date as dd/MM/yyyy; null gives null.
     */
    public static String dateToStr(Date date) {
        return dateToStr(date, "dd/MM/yyyy");
    }

    public static String dateToStr(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Reads dd/MM/yyyy; null, empty or unreadable text gives null.
     */
    public static Date strToDate(String date) {
        return strToDate(date, "dd/MM/yyyy");
    }

    public static Date strToDate(String date, String pattern) {
        if (date == null || date.trim().isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date of that year, month (1 to 12) and day, at midnight.
     */
    public static Date intToDate(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTime();
    }

    public static Integer dayFromDate(Date date) {
        return get(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * The month, 1 to 12.
     */
    public static Integer monthFromDate(Date date) {
        return get(date, Calendar.MONTH) + 1;
    }

    public static Integer yearFromDate(Date date) {
        return get(date, Calendar.YEAR);
    }

    /**
     * The day of the week, 1 (Sunday) to 7 (Saturday).
     */
    public static Integer diaDaSemana(Date date) {
        return get(date, Calendar.DAY_OF_WEEK);
    }

    public static Date getDateFirstMonthDay(Date date) {
        return intToDate(yearFromDate(date), monthFromDate(date), 1);
    }

    public static Date getDateLastMonthDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(getDateFirstMonthDay(date));
        return intToDate(yearFromDate(date), monthFromDate(date), c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /**
     * The whole days from the first date to the second (negative when the second comes first),
     * counted on calendar days, whatever the hours.
     */
    public static Integer diferenceDayBetweenDates(Date first, Date second) {
        long from = intToDate(yearFromDate(first), monthFromDate(first), dayFromDate(first)).getTime();
        long to = intToDate(yearFromDate(second), monthFromDate(second), dayFromDate(second)).getTime();
        return (int) Math.round((to - from) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /**
     * The whole years from the first date to the second, as an age is counted.
     */
    public static int differenceYearsBetweenDates(Date first, Date second) {
        int years = yearFromDate(second) - yearFromDate(first);
        if (monthFromDate(second) < monthFromDate(first)
                || (monthFromDate(second).equals(monthFromDate(first)) && dayFromDate(second) < dayFromDate(first))) {
            years--;
        }
        return years;
    }

    public static Timestamp toTimestamp(Date date) {
        return date == null ? null : new Timestamp(date.getTime());
    }

    /**
     * The day of date at the time of day of hora.
     */
    public static Timestamp toTimestamp(Date date, Date hora) {
        Calendar h = Calendar.getInstance();
        h.setTime(hora);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, h.get(Calendar.HOUR_OF_DAY));
        c.set(Calendar.MINUTE, h.get(Calendar.MINUTE));
        c.set(Calendar.SECOND, h.get(Calendar.SECOND));
        c.set(Calendar.MILLISECOND, 0);
        return new Timestamp(c.getTimeInMillis());
    }

    private static int get(Date date, int field) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(field);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }
}
