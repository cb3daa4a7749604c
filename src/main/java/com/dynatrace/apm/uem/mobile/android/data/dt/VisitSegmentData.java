/*
 * Serializes the end of a visit as an o:a record with a fixed event type of 6.
 */
package com.dynatrace.apm.uem.mobile.android.data.dt;

import com.dynatrace.apm.uem.mobile.android.VisitSegment;

public class VisitSegmentData extends VisitSegment {

    public static final int END_VISIT_EVENT_TYPE = 6;

    public VisitSegmentData(String name) {
        super(name);
    }

    @Override
    public StringBuilder createEventData() {

        // The sequence number is concatenated as text with the digits 100, so 7 is sent as 7100,
        // and t1 is the session running time when this string is built.
        StringBuilder segment = new StringBuilder("{o:a")
                .append("|vv:2")

                .append("|e:" + END_VISIT_EVENT_TYPE)
                .append("|r:"
                        + getLcEventType())

                .append("|s1:"
                        + getLcSeqNum() + "100")

                .append("|t1:" + (session.getRunningTime()))
                .append("|z:" + getParentTagId());

        segment.append("}");

        return segment;
    }

}
