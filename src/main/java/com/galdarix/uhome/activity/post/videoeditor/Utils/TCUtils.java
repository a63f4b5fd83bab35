/*
 * Formats elapsed time as zero-padded clock strings. formattedTime takes seconds and always prints
 * hours, minutes and seconds. duration takes milliseconds, drops the sub-second remainder and
 * leaves out the hour field when it is zero. Both pad fields below 10 with a leading zero.
 */
package com.galdarix.uhome.activity.post.videoeditor.Utils;

public class TCUtils {
    public static String formattedTime(long totalSeconds) {
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        // Hours are not wrapped at 24, so 90000 seconds gives "25:00:00", and 100 or more hours
        // print as three digits.
        long hours = (totalSeconds / 3600);

        return (hours < 10 ? "0" + hours : hours + "") + ":" + (minutes < 10 ? "0" + minutes : minutes + "") + ":" + (seconds < 10 ? "0" + seconds : seconds + "");
    }



    public static String duration(final long milliseconds) {

        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        seconds -= hours * 3600;
        long numMinutes = seconds / 60;
        seconds -= numMinutes * 60;
        long numSeconds = seconds;
        String duration;
        // Example: 125000 ms gives 125 s, which is 0 h, 2 min and 5 s, so the result is "02:05".
        // 3725000 ms gives "01:02:05".
        if (hours == 0) {
            duration = asTwoDigit(numMinutes) +
                    ":" +
                    asTwoDigit(numSeconds);
        } else {
            duration =
                    asTwoDigit(hours) +
                            ":" +
                            asTwoDigit(numMinutes) +
                            ":" +
                            asTwoDigit(numSeconds);
        }
        return duration;
    }

    public static String asTwoDigit(final long value) {
        // Values of 10 or more pass through unchanged.
        return (value < 10 ? "0" : "") + String.valueOf(value);
    }
}
