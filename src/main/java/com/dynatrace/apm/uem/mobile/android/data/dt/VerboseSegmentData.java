/*
 * Builds the o:v record with the session start time, device memory size and the encoded
 * manufacturer, all read from inherited session and metrics fields.
 */
package com.dynatrace.apm.uem.mobile.android.data.dt;

import com.dynatrace.apm.uem.mobile.android.VerboseSegment;

public class VerboseSegmentData extends VerboseSegment {

    @Override
    public StringBuilder createEventData() {
		return new StringBuilder("{o:v").append("|vv:2").append(

				"|b:"
						+ session.sessionStartTime).append(

				"|k:"
						+ metrics.deviceMemorySize).append(
						
				"|x:"
						+ DTSegmentConstants.encodeData(metrics.manufacturer)).append("}");

    }

}
