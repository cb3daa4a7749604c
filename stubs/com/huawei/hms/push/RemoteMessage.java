// Stand-in for Huawei Mobile Services' push message (com.huawei.hms:push, served only from
// Huawei's own repository): a plain holder of the fields the app reads.
package com.huawei.hms.push;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> dataOfMap = new HashMap<>();
    private final Notification notification;
    private String from;
    private String to;
    private String messageId;
    private String messageType;
    private String token;
    private long sentTime;
    private int ttl;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        if (data != null) {
            dataOfMap.putAll(data);
        }
        this.notification = notification;
    }

    public String getData() {
        return new org.json.JSONObject(dataOfMap).toString();
    }

    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }

    public Notification getNotification() {
        return notification;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getToken() {
        return token;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getTtl() {
        return ttl;
    }

    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
