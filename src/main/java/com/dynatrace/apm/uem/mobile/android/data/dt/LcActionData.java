/*
 * Serializes a lifecycle action into an o:a record whose timing fields depend on the lifecycle
 * event type. It then adds common keys for type, tag ids, thread id and the view durations
 * supplied by LcAction.
 */
package com.dynatrace.apm.uem.mobile.android.data.dt;

import com.dynatrace.apm.uem.mobile.android.LcAction;

public class LcActionData extends LcAction {

    /**
     * Instantiates a new lc action segment.
     *
     * @param name      the name
     * @param startTime the start time
     */
    public LcActionData(String name, long startTime) {
        super(name, startTime);
    }

	@Override
	public StringBuilder createEventData() {

		StringBuilder segment = new StringBuilder("{o:a").append("|vv:2");
		
		segment.append("|a:" + DTSegmentConstants.encodeData(getName()));
			
		switch (getLcEventType()) {
		// Type 6 carries both creation and start timings with three sequence numbers and sends the
		// total session running time as c.
		case 6:
			segment.append("|b:" + getStartTime())
					.append("|q3:" + getActivityName())
					.append("|t1:" + getOnCreateTime())
					.append("|t2:" + getOnStartTime())
					.append("|s1:" + getOnCreateSequenceNumber())
					.append("|s2:" + getOnStartSequenceNumber())
					.append("|s3:" + getOnPostResumeSequenceNumber())
					.append("|c:" + (session.getRunningTime()));
					break;

		// Type 26 drops the creation time and creation sequence number, so the start and
		// post-resume numbers move to s1 and s2.
		case 26:
			segment.append("|b:" + getStartTime())
					.append("|q3:" + getActivityName())
					.append("|t1:" + getOnStartTime())
					.append("|s1:" + getOnStartSequenceNumber())
					.append("|s2:" + getOnPostResumeSequenceNumber())
					.append("|c:" + (session.getRunningTime()));
					break;

		// Type 5 sends b as 0 and c as running time minus start time, so 5000 minus 1200 gives
		// 3800; other types add nothing here.
		case 5:
			segment.append("|b:0")
					.append("|q3:" + getApplicationName())
					.append("|s1:" + getLcSeqNum())
					.append("|c:" + (session.getRunningTime() - getStartTime()));
			break;

		default:
			//do nothing
			break;
		}

		segment.append("|e:" + getType())
				.append("|r:" + getLcEventType())
				.append("|y:" + getTagId())
				.append("|z:" + getParentTagId())
				.append("|o:" + (Thread.currentThread().getId()));
		
		addViewDurationData(segment, "|p1:", "|p2:", "|p3:");
		
		segment.append("}");

        return segment;
    }

}
