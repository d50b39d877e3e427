/*
 * Turns a time string into a WeChat-style chat timestamp: today gets a day-part prefix plus the
 * clock time, and yesterday gets 昨天 plus the time. A time within the last seven days shows the
 * weekday, and anything older shows month and day. getDate parses the input into the shared fields
 * showDate and formatHm and refreshes nowDate. getTodayTime, judgeSeveday and getWeekDay then read
 * those fields, so they depend on getDate having run first. The 12- or 24-hour choice comes from
 * the Config read once when the singleton is built.
 */
package com.seltanix.photomanager.utils;

import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.seltanix.photomanager.bean.Config;
import com.seltanix.photomanager.utils.cmmon.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 微信聊天时间显示
 */

public class weChatDateUtils {
    /**
     * configBeanNew is read once when the singleton is built and later calls reuse it; nowDate is
     * read again on each getDate.
     */
    static weChatDateUtils instance;
    /**
     * The input must match this pattern; any other string makes parse throw, and getDate then
     * falls through to return the input.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");//把string 转成Date
    String formatHm;  //24 12
    Date showDate; //要显示的时间
    Date nowDate = TimeUtils.getNowDate();//当前时间
    Config configBeanNew = DateUtils.getInstance().getConfigBeanNew();

    public static weChatDateUtils getInstance() {
        if (instance == null) {
            synchronized (weChatDateUtils.class) {
                if (instance == null) {
                    instance = new weChatDateUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取微信样式的时间显示
     *
     * @param time 格式为 yyyy-MM-dd HH:mm 的时间
     * @return 显示用的时间文字，解析失败时原样返回
     */
    public String getDate(String time) {
        Log.e("s", time + "<<<");
        try {
            nowDate = TimeUtils.getNowDate();
            showDate = inputFormat.parse(time);
            // For 14:05, the 24-hour setting gives "14:05" and the 12-hour setting gives "02:05",
            // without any AM/PM marker.
            if (configBeanNew.isWeChatTimeIsHH()) {
                formatHm = new SimpleDateFormat("HH:mm").format(showDate);
            } else {
                formatHm = new SimpleDateFormat("hh:mm").format(showDate);
            }

            //如果是当天的显示 时间
            if (TimeUtils.isToday(showDate)) {
                time = getTodayTime();
            } else if (judgeYesterday(showDate)) {
                //昨天显示 昨天 时间
                time = "昨天" + formatHm;
            } else if (judgeSeveday()) {
                //如果是最近7天 返回 周几
                time = getWeekDay();
            } else {
                //其他返回正常时间
                time = new SimpleDateFormat("MM月dd日").format(showDate);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 当天的时间显示：按时段加上 凌晨 上午 下午 晚上 前缀
     */
    public String getTodayTime() {
        String today = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(showDate);
        // HOUR_OF_DAY runs from 0 to 23, so exactly one branch matches; 14:05 in 24-hour mode
        // becomes "下午14:05".
        int h = calendar.get(calendar.HOUR_OF_DAY);
        if (h >= 0 && h < 5) {
            today = "凌晨" + formatHm;
        } else if (h >= 5 && h < 12) {
            today = "上午" + formatHm;
        } else if (h >= 12 && h < 19) {
            today = "下午" + formatHm;
        } else if (h >= 19 && h < 24) {
            today = "晚上" + formatHm;
        }
        return today;
    }

    /**
     * 判断是否是昨天
     */
    public static boolean judgeYesterday(Date time) {
        // Today's midnight comes from formatting the current date without its time and parsing it
        // back.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String todayStr = simpleDateFormat.format(date);
        Date today = null;
        try {
            today = simpleDateFormat.parse(todayStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //昨天 86400000=24*60*60*1000 一天
        if ((today.getTime() - time.getTime() > 0) && (today.getTime() - time.getTime() < 86400000)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断是否是最近7天
     */
    private boolean judgeSeveday() {
        Calendar calendar = Calendar.getInstance(); //得到日历
        calendar.setTime(nowDate);  //把当前时间赋给日历
        // The window is seven days back from the current instant, including the time of day, and
        // whole timestamps are compared, not calendar days.
        calendar.add(calendar.DATE, -7);  //设置为前7天
        Date before7days = calendar.getTime();   //得到前7天的时间
        //如果7天前小于 选中时间
        if (before7days.getTime() < showDate.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是星期几
     */
    String getWeekDay() {
        String weekDay = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(showDate);
        // DAY_OF_WEEK is 1 for Sunday, 2–7 for Monday–Saturday. For Wednesday it is 4, minus 1 is 3,
        // giving "周三".
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            weekDay = "周日";
        } else {
            weekDay = "周" + toChinese("" + (dayOfWeek - 1));
        }
        return weekDay;
    }

    /**
     * 数字逐位转中文
     */
    private String toChinese(String string) {
        // Indexed by digit value; getWeekDay passes only the single digits 1 to 6, so lookups land
        // on indexes 1 to 6.
        String[] numerals = {"日", "一", "二", "三", "四", "五", "六", "日", "八", "九"};
        String result = "";
        int length = string.length();
        for (int i = 0; i < length; i++) {
            // Subtracting '0' turns a digit character into its numeric value, for example '3' into
            // 3, which selects "三".
            int digit = string.charAt(i) - '0';
            result += numerals[digit];
        }
        return result;
    }


}
