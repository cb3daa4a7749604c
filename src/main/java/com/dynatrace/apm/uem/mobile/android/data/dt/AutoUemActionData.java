/*
 * Serializes an automatically detected user action into a brace-wrapped record of pipe-separated
 * key:value pairs that opens with o:a and vv:2. createEventData reads fields inherited from
 * AutoUemAction, passes only the name through DTSegmentConstants.encodeData and writes numbers in
 * their plain string form. In debug builds it also logs the names of the action's child events
 * after the record is built.
 */
package com.dynatrace.apm.uem.mobile.android.data.dt;

import com.dynatrace.apm.uem.mobile.android.AutoUemAction;
import com.dynatrace.apm.uem.mobile.android.Global;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

public class AutoUemActionData extends AutoUemAction {

    public static final String LOGTAG = Global.LOG_PREFIX + AutoUemActionData.class;

    public AutoUemActionData(String name) {
        super(name);
    }

    @Override
    public StringBuilder createEventData() {
        StringBuilder segmentData = new StringBuilder("{o:a").append("|vv:2");

        segmentData.append("|a:" + DTSegmentConstants.encodeData(getName()));

        segmentData.append("|b:" + getStartTime());

        segmentData.append("|c:" + mEventEndTime);

        segmentData.append("|e:" + getType());

        // The group key f is written only for a positive actionGroup; zero or a negative value
        // leaves the key out entirely.
        if (actionGroup > 0) {
            segmentData.append("|f").append(":").append(actionGroup);
        }

        // o is the id of whichever thread builds this string, taken at serialization time rather
        // than stored on the action.
        segmentData.append("|o:" + Thread.currentThread().getId());

        segmentData.append("|r:" + lcEventType);

        segmentData.append("|s1:" + lcSeqNum);

        segmentData.append("|s2:" + endActionSequenceNum);

        segmentData.append("|y:" + getTagId());

        segmentData.append("|z:" + mParentTagId);

        addViewDurationData(segmentData, "|p1:", "|p2:",
                "|p3:");

        segmentData.append("}");

        // Debug only: log the child events of this action
        if (Global.DEBUG) {
            if ((childEventVector != null)) {
                Utility.zlogD(LOGTAG, "Children of action " + getName());
                // Holding the vector's lock for the whole loop keeps size() and get(i) consistent
                // against writers that lock the same vector.
                synchronized (childEventVector) {
                    for (int i = 0; i < childEventVector.size(); i++) {
                        Utility.zlogD(LOGTAG, "\t" + childEventVector.get(i).getName());
                    }
                }
            }
        }

        return segmentData;
    }

}
