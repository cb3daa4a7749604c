package com.dynatrace.apm.uem.mobile.android.data.dt;

import com.dynatrace.apm.uem.mobile.android.WebReqSegment;

/**
 * Serializes a web request as an "{o:a...}" record.
 */
public class WebReqSegmentData extends WebReqSegment {

    /**
     * Instantiates a new web returnSegmentReq.
     *
     * @param actionTagId the tag idof the parent action
     * @param lcSeqNum    the life cycle event seqNum
     * @param startTime   the start time
     * @param endTime     the end time
     * @param url         the url
     * @param respCode    the http response code
     * @param protocol    the http protocol string
     * @param host        the host domain
     */
    public WebReqSegmentData(long actionTagId, int lcSeqNum, long startTime,
                             long endTime, String url, int respCode, String protocol, String host) {
        super(actionTagId, lcSeqNum, startTime, endTime, url, respCode, protocol, host);
    }

    /**
     * Instantiates a new web returnSegmentReq.
     *
     * @param actionTagId   the tag idof the parent action
     * @param lcSeqNum      the life cycle event seqNum
     * @param startTime     the start time
     * @param endTime       the end time
     * @param url           the url
     * @param respCode      the http response code
     * @param protocol      the http protocol string
     * @param host          the host domain
     * @param hasHttpHeader the Http header
     */
    public WebReqSegmentData(long actionTagId, int lcSeqNum, long startTime,
                             long endTime, String url, int respCode, String protocol,
                             String host, boolean hasHttpHeader) {
        super(actionTagId, lcSeqNum, startTime,
                endTime, url, respCode, protocol, host, hasHttpHeader);
    }

    @Override
    public StringBuilder createEventData() {

        StringBuilder segment = new StringBuilder("{o:a")
                .append("|vv:2")
                .append("|b:" + getStartTime())
                .append("|c:" + getEndTime())

                .append("|e:" + getType())

                .append("|r:" + getLcEventType())

                .append("|s1:" + lcSeqNum)

                .append("|q6:"
                        + DTSegmentConstants.encodeData(url));

        // A positive response code is written as a number. Otherwise the response phrase, if
        // present, is encoded into q7. If there is neither, q7 is left out.
        if (respCode > 0) {
            segment.append("|q7:"
                    + respCode);
        } else if (respPhrase != null) {
            segment.append("|q7:"
                    + DTSegmentConstants.encodeData(respPhrase));
        }

        segment.append("|z:" + getParentTagId());

        segment.append("}");

        return segment;
    }

}
