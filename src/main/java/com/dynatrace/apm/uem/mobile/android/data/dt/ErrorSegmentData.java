/*
 * Serializes a handled error into an o:a record with the encoded name, start time, exception name
 * and reason, up to ten stack pieces, and the closing z, s1, e and r keys.
 */
package com.dynatrace.apm.uem.mobile.android.data.dt;

import com.dynatrace.apm.uem.mobile.android.ErrorSegment;

public class ErrorSegmentData extends ErrorSegment {

    /**
     * Instantiates a new error segment.
     *
     * @param reason     the reason
     * @param stacktrace the stacktrace
     */
    public ErrorSegmentData(String name, String exceptionName, String reason, String stacktrace, long startTime) {
        super(name, exceptionName, reason, stacktrace, startTime);
    }

    @Override
    public StringBuilder createEventData() {

        StringBuilder segment = new StringBuilder("{o:a").append("|vv:2")

                .append("|a:"
                        + DTSegmentConstants.encodeData(getName()))

                .append("|t1:" + getStartTime())

                .append("|q4:" + DTSegmentConstants.encodeData(exceptionName))

                .append("|q:" + DTSegmentConstants.encodeData(reason));

        // A non-null stacktrace is required here, as split is called on it directly.
        String[] tempStrArray = stacktrace.split("!:-:!");

        // i and currentStack advance together, so piece i becomes key u followed by i; piece 0 is
        // dropped and at most pieces 1 to 10 are sent, so "x!:-:!a" gives |u1:a.
        for (int currentStack = 1, i = 1; i < tempStrArray.length && currentStack <= 10; i++, currentStack++) {
            segment.append("|u"
                    + currentStack + ":"
                    + DTSegmentConstants.encodeData(tempStrArray[i]));
        }

        segment.append("|z:" + mParentTagId)

                .append("|s1:" + lcSeqNum)

                .append("|e:" + getType())

                .append("|r:" + lcEventType)

                .append("}");

        return segment;
    }

}
