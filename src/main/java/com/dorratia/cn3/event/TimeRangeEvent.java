/*
 * Event type with no fields, built from a start time and an end time.
 */
package com.dorratia.cn3.event;

public class TimeRangeEvent {

    public TimeRangeEvent(long startTime, long endTime){
    }
}
