/*
 * Base for communication handlers: it holds the monitor URL and the CommunicationManager, splits
 * server replies into token lists, and turns HTTP outcomes into Android Messages. createMessage
 * packs a response id, receive time, success flag and body into a Bundle under fixed keys.
 * handleMessage reads the same keys back and hands them to CommunicationManager.parseResults, so
 * the key names in both methods must stay in step. setCommunicationManager must be called before
 * handleMessage runs, and before createMessage sees a 404.
 */
package com.dynatrace.apm.uem.mobile.android.comm;

import android.os.Bundle;
import android.os.Message;

import com.dynatrace.apm.uem.mobile.android.CommunicationManager;
import com.dynatrace.apm.uem.mobile.android.Global;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

import java.io.File;

public abstract class AbsCommHandlerActions implements ICommHandlerActions {

    public static final String LOGTAG = "AbsCommHandlerActions";

    /**
     * Wall-clock milliseconds, used as the receive time stamped on each response.
     */
    public static long getSystemTime() {
        return System.currentTimeMillis();
    }

    /**
     * Set from getDefaultMonitor while the object is being constructed. A subclass override of
     * that method therefore runs before the subclass's own fields are initialised.
     */
    public String monitor = getDefaultMonitor();

    public CommunicationManager communicationManager;

    /**
     * Identity transform here. Subclasses may override it; the Apache subclass runs URL data and
     * POST bodies through it.
     */
    public String encode(String data) {
        return data;
    }

    @Override
    public String getMonitor() {
        return monitor;
    }

    @Override
    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }

    @Override
    public void setCommunicationManager(CommunicationManager comm) {
        this.communicationManager = comm;
    }

    /**
     * Returns null unless the response starts with responsePrefix and yields at least minFields
     * tokens. Without wrap characters, "OK a,b,c" with prefix "OK " and separator "," gives [a, b,
     * c]. With '(' and ')', only the text between the first '(' and the next ')' is split. A
     * missing '(' makes start 0, and empty brackets fail len > start. The separator is a regex.
     */
    public String[] getTokensFromResponse(String response, String responsePrefix, String separator, int minFields, Character wrapLeft, Character wrapRight) {
        String[] fields = null;
        if (response != null && response.startsWith(responsePrefix)) {
            String cmds = null;
            if (wrapLeft != null && wrapRight != null) {
                int start = response.indexOf(wrapLeft) + 1;
                if (start > 0) {
                    int len = response.indexOf(wrapRight, start);
                    if (len > start) {
                        cmds = response.substring(start, len);
                        fields = cmds.split(separator);
                    }
                }
            } else {
                cmds = response.substring(responsePrefix.length()); // "OK xxx"  ->  "xxx"
                fields = cmds.split(separator);
            }
            if (fields == null || fields.length < minFields) {
                fields = null;
                if (Global.DEBUG) Utility.zlogD(LOGTAG, "Invalid response: " + response);
            }
        }
        return fields;
    }

    /**
     * 处理回复结果
     * @param msg
     */
    public void handleMessage(Message msg) {

        // Messages without a RESPONSE key are ignored. createMessage always sets that key.
        if (msg.getData().containsKey("RESPONSE")) {
            boolean success = msg.getData().getBoolean("RESPONSE_SUCCESS");
            String resp = msg.getData().getString("RESPONSE");
            long responseId = msg.getData().getLong("RESPONSE_ID");
            long receivetime = msg.getData().getLong("RESPONSE_RECEIVE_TIME");
            communicationManager.parseResults(resp, responseId, success, receivetime);
        }
    }

    public Message createMessage(long responseId, int code, String reason, String body, long receivetime, Throwable err) {

        if (Global.DEBUG) Utility.zlogD(LOGTAG, String.format("Response code: %s msg: %s body: %s",
                code, reason, body));

        Bundle bundle = new Bundle();
        Message msg = new Message();

        bundle.putLong("RESPONSE_ID", responseId);
        bundle.putLong("RESPONSE_RECEIVE_TIME", receivetime);

        // A positive code is a real HTTP status, and only 200–299 counts as success. A 404 also
        // tells the manager that the beacon is invalid.
        if (code > 0) {
            if (code >= 200 && code <= 299) {
                bundle.putBoolean("RESPONSE_SUCCESS", true);
            } else {
                if (code == 404) {
                    communicationManager.handleInvalidBeacon();
                }
                bundle.putBoolean("RESPONSE_SUCCESS", false);
            }
            bundle.putString("RESPONSE", body);
        } else {
            bundle.putBoolean("RESPONSE_SUCCESS", false);
            StringBuilder sb = new StringBuilder();
            sb.append("Error - ");
            if (err != null) {
                sb.append(err.getMessage());
            } else { // no exception, but weirdness nonetheless!
                sb.append(reason);
            }

            bundle.putString("RESPONSE", sb.toString());
        }

        msg.setData(bundle);

        return msg;
    }

    /**
     * Reads the whole file into memory and delegates to the byte-array overload. Any read or send
     * exception is logged and reported as 500.
     */
    public int execPostFileRequest(String monitor, String reqDesc, String byteArrayPath) {
        try {
            return execPostFileRequest(monitor, reqDesc, Utility.readFile(new File(byteArrayPath)));
        } catch (Exception e) {
            Utility.zlogE(LOGTAG, "Failed to POST crash data", e);
            return 500;
        }
    }

    /**
     * Default for subclasses that do not send byte arrays: always reports 500 without sending
     * anything.
     */
    public int execPostFileRequest(String monitor, String reqDesc, byte[] byteArray) {
        return 500;
    }
}
