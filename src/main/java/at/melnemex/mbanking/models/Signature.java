/*
 * Holds a tan and a device id as strings; the fields are package-private so Signature$$Parcelable
 * reads and writes them directly.
 */
package at.melnemex.mbanking.models;

public class Signature {
    
    String tan;
    String deviceId;

    public Signature(String tan) {
        this.tan = tan;
    }

    public Signature() {
        
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getTan() {
        return tan;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTan(String tan) {
        this.tan = tan;
    }
}
