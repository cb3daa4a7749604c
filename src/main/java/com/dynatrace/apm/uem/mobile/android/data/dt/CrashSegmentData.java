/*
 * Serializes a crash into an o:a record holding the encoded name and reason, crash session id,
 * crash event time, start time, a fixed q5 of 0, up to ten stack pieces and the closing z, s1, e
 * and r keys.
 */
package com.dynatrace.apm.uem.mobile.android.data.dt;

import com.dynatrace.apm.uem.mobile.android.CrashSegment;

public class CrashSegmentData extends CrashSegment {

    /**
     * Instantiates a new crash segment.
     *
     * @param reason     the reason
     * @param stacktrace the stacktrace
     */
    public CrashSegmentData(String name, String reason, String stacktrace,
                            long startTime,
                            boolean retCrash) {
        super(name, reason, stacktrace, startTime);
    }

    @Override
    public StringBuilder createEventData() {

        StringBuilder segment = new StringBuilder("{o:a").append("|vv:2")

                .append("|a:"
                        + DTSegmentConstants.encodeData(getName()))

                .append("|g:" + crashSessionID)

                .append("|h:" + crashEventTime)

                .append("|t1:" + getStartTime())

                .append("|q5:" + "0")

                .append("|q:"
                        + DTSegmentConstants.encodeData(reason));

        // A null stacktrace simply omits every u key.
        if (stacktrace != null) {
            String[] tempStrArray = stacktrace
                    .split("!:-:!");

            // Index 0 of the split is skipped and at most ten pieces follow, numbered from u1:
            // "x!:-:!a!:-:!b" yields |u1:a|u2:b, and text without the separator yields no u key.
            for (int currentStack = 1; currentStack < tempStrArray.length
                    && currentStack <= 10; currentStack++) {
                segment.append("|u" + currentStack
                        + ":"
                        + DTSegmentConstants.encodeData(tempStrArray[currentStack]));
            }
        }

        segment.append("|z:" + mParentTagId);

        segment.append("|s1:" + lcSeqNum)

                .append("|e:" + getType())

                .append("|r:" + lcEventType)

                .append("}");

        return segment;
    }

}
