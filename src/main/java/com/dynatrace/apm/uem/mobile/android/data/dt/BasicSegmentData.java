/*
 * Builds the o:b record with device and application details: user language, GMT offset, agent API
 * version, rooted flag, app version code and name, and carrier.
 */
package com.dynatrace.apm.uem.mobile.android.data.dt;

import com.dynatrace.apm.uem.mobile.android.BasicSegment;

public class BasicSegmentData extends BasicSegment {

    @Override
    public StringBuilder createEventData() {

        // Text fields go through encodeData before insertion, while the API version, rooted flag
        // and version code are appended in their plain string form.
        return new StringBuilder("{o:b").append("|vv:2").append(

                ("|c:" + DTSegmentConstants.encodeData(
                        metrics.userLang))).append(
                ("|d:" + DTSegmentConstants.encodeData(
                        metrics.timeOffsetGMT))).append(
                ("|n:" + mobnAgentApiVersion)).append(
                ("|r:" + metrics.deviceRooted)).append(
                ("|u:" + mobpApplVersionCode)).append(
                ("|p:" + DTSegmentConstants.encodeData(
                        mobuApplVersionName))).append(
                ("|x:" + DTSegmentConstants.encodeData(
                        metrics.deviceCarrier))).append("}");
    }

}
