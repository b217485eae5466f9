/** Stand-in for CalendarSelectView (com.rich.library, not served here): one day; month is 0-based, day 0 means none. */
package com.rich.library;

public class DayTimeEntity {
    public int day;
    public int month;
    public int year;
    public int listPosition;
    public int monthPosition;

    public DayTimeEntity(int year, int month, int day, int listPosition, int monthPosition) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.listPosition = listPosition;
        this.monthPosition = monthPosition;
    }
}
