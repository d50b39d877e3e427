/*
 * Static helpers for the chat screens: a crop-output URI, a random line from a file, current-time
 * strings, minute-gap checks, a send-type test, a bounded random number, two-decimal formatting
 * and the configured text size. The time helpers share the "yyyy-MM-dd HH:mm" and "HH:mm"
 * patterns, so strings from getTime and getHHSSTime are the inputs getSMLTime, daysBetween2 and
 * daysBetween3 parse.
 */
package weChat.utils;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.seltanix.photomanager.utils.cmmon.DateUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Scanner;

public class OtherUtils {
    /**
     * Holds the URI from the last buildUri call; each call overwrites it.
     */
    static Uri uri;

    /**
     * 图片裁剪路径
     *
     * @return
     */
    public static Uri buildUri() {
        File cacheDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + "crop");
        // mkdir creates only the last level, and any failure is swallowed, so the URI is still
        // returned even if the folder is missing.
        if (!cacheDir.exists()) {
            try {

                cacheDir.mkdir();
            } catch (Exception e) {
            }
        }

        // The millisecond timestamp gives each call its own name, such as imagecrop-<millis>.jpg.
        String cachePath = String.format("imagecrop-%d.jpg",
                System.currentTimeMillis());

        uri = Uri.fromFile(cacheDir).buildUpon().appendPath(cachePath).build();
        return uri;
    }

    /**
     * Picks one line uniformly at random in a single pass without storing the file, and returns
     * null for a file with no lines.
     */
    public static String choose(File f) throws FileNotFoundException {
        String result = null;
        Random rand = new Random();
        int n = 0;
        Scanner sc = new Scanner(f);
        while (sc.hasNext()) {
            ++n;
            String line = sc.nextLine();
            System.out.println("n: " + n + " line: " + line);
            if (rand.nextInt(n) == 0)
                result = line;
        }
        sc.close();
        return result;
    }

    //时间戳
    public static String getTime() {
        Calendar c = Calendar.getInstance();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.getTimeInMillis()));
    }

    //时间戳
    public static String getHHSSTime() {
        Calendar c = Calendar.getInstance();
        return new SimpleDateFormat("HH:mm").format(new Date(c.getTimeInMillis()));
    }

    /**
     * Cuts a full timestamp down to hours and minutes, so "... 14:30" becomes "14:30".
     */
    public static String getSMLTime(String time) {
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");

        return df2.format(date);
    }


    /**
     * 时间比对
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static boolean daysBetween2(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar cal = Calendar.getInstance();
        Calendar ca2 = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(startTime));
            ca2.setTime(sdf.parse(endTime));
            // Minutes from start to end, counted across hours and days.
            long minutes = (ca2.getTimeInMillis() - cal.getTimeInMillis()) / (60 * 1000);
            // Start 10:50 and end 11:11 on the same day give 21 minutes, so the result is true; 20
            // exactly gives false.
            if (minutes <= 20) {
                return false;
            } else {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("sss");
        }
        return false;
    }

    /**
     * 时间比对
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static boolean daysBetween3(String startTime, String endTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            Date startdate = sdf.parse(startTime);
            Date enddate = sdf.parse(endTime);

            //比对时间 (hours and minutes, so a gap across an hour counts in full)
            if (startdate.getTime() < enddate.getTime()) {

                // 09:55 to 10:06 is 11 minutes, which passes; 10 minutes exactly fails.
                if (Math.abs(enddate.getTime() - startdate.getTime()) > 10 * 60 * 1000) {
                    return true;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("s", "错了");
        }
        return false;
    }

    /**
     * type is unboxed, so it must not be null; values below 20 return true.
     */
    public static boolean isSend(Integer type) {
        if (type < 20) {
            return true;
        }

        return false;
    }

    private static long random;

    /**
     * nextInt(2500) yields 0 to 2499, and % 1501 folds that to 0 to 1500, so results run from 1000
     * to 2500; for example 2000 % 1501 = 499, giving 1499.
     */
    public static long getRandom() {
        int max = 2500;
        int min = 1000;
        Random random = new Random();
        return random.nextInt(max) % (max - min + 1) + min;

    }

    /**
     * Default HALF_EVEN rounding to two places; the integer part is dropped when zero, so 0.5
     * gives ".50" and 3.14159 gives "3.14".
     */
    public static String getTwoDian(double v) {
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(v);
    }

    /**
     * Unlike getTwoDian, keeps at least one integer digit, so 0.5 gives "0.50".
     */
    public static String getTwoDianDian(double v) {
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(v);
    }

    public static void setTextSize(TextView textView) {
        int textSize = DateUtils.getInstance().getConfigBeanNew().getTextSize();
        // TextView.setTextSize(float) reads the value in scaled pixels (sp).
        textView.setTextSize(textSize);
    }
}
