package com.selnolin.wheelview.adapter;

/**
 * One slot of the hour wheel, e.g. "08:30". It reads as its hour text, so it can stand where a
 * CharSequence is wanted.
 */
public class HourModel implements CharSequence {

    private String hour;

    public HourModel() {
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    @Override
    public int length() {
        return toString().length();
    }

    @Override
    public char charAt(int index) {
        return toString().charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return toString().subSequence(start, end);
    }

    @Override
    public String toString() {
        return hour == null ? "" : hour;
    }
}
