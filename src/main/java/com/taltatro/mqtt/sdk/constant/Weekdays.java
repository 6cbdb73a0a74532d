package com.taltatro.mqtt.sdk.constant;

/**
 * The days of a timed condition; day is sent, joined with ",".
 */
public enum Weekdays {
    MONDAY("1"), TUESDAY("2"), WEDNESDAY("3"), THURSDAY("4"), FRIDAY("5"), SATURDAY("6"), SUNDAY("7");

    public final String day;

    Weekdays(String day) {
        this.day = day;
    }
}
