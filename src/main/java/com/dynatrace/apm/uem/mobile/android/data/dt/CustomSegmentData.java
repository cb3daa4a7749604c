/*
 * Serializes a custom event into an o:a record whose middle part depends on lcEventType; the two
 * constructors only forward to CustomSegment, one for a started event and one with processed type,
 * end time and sequence values. Every branch shares the encoded name key at the start and the z,
 * s1, e and r keys at the end.
 */
package com.dynatrace.apm.uem.mobile.android.data.dt;

import com.dynatrace.apm.uem.mobile.android.CustomSegment;

public class CustomSegmentData extends CustomSegment {

    public CustomSegmentData(String name, int customEventType, long startTime) {
        super(name, customEventType, startTime);
    }

    /**
     * Creates a completed Custom Segment object.
     *
     * @param name                       the name
     * @param customEventType            the custom event type
     * @param originalEventStartTime     the original event start time
     * @param processedEventType         the processed event type
     * @param processedEventEndTime      the processed event end time
     * @param processedEventSequenceCity the processed event sequence city
     */
    public CustomSegmentData(String name, int customEventType, long originalEventStartTime,
                             int processedEventType, long processedEventEndTime, long processedEventSequenceCity) {
        super(name, customEventType, originalEventStartTime, processedEventType, processedEventEndTime,
                processedEventSequenceCity);
    }

    @Override
    public StringBuilder createEventData() {

        StringBuilder segment = new StringBuilder("{o:a").append("|vv:2")

                .append("|a:"
                        + DTSegmentConstants.encodeData(getName()));

        // Only types 1, 10, 12, 25 and 27 add fields; any other type leaves just the name and the
        // closing keys.
        switch (lcEventType) {
            case 1:
                segment.append("|q4:"
                        + DTSegmentConstants.encodeData(mValue)).append("|t1:" + getStartTime());
                break;
            case 10:
                // Type 10 puts the start time under b instead of t1, unlike the other branches.
                segment.append("|b:" + getStartTime());
                break;
            case 12:
                // Type 12 writes mValue unencoded under both b and q2 and repeats the encoded name
                // as q1.
                segment.append("|b:" + mValue)
                        .append("|t1:" + getStartTime())
                        .append("|q1:" + DTSegmentConstants.encodeData(getName()))
                        .append("|q2:" + mValue);
                break;
            case 25:
            case 27:
                // Types 25 and 27 share this branch and differ from type 12 only by a fixed b of
                // 0.
                segment.append("|b:0")
                        .append("|t1:" + getStartTime())
                        .append("|q1:" + DTSegmentConstants.encodeData(getName()))
                        .append("|q2:" + mValue);
                break;

            default:
                break;
        }

        segment.append("|z:" + mParentTagId);

        segment.append("|s1:" + lcSeqNum)

                .append("|e:" + getType())

                .append("|r:" + lcEventType)

                .append("}");

        return segment;
    }

}
