/*
 * Carries login data: user, password, device, a list of rooting indicators and a user profile
 * selection. Gson maps the annotated fields under keys equal to their field names, while
 * rootingIndicators has no @SerializedName, so its key follows the Gson instance's naming policy.
 */
package at.melnemex.mbanking.services.backend.model.requests;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LoginRequest {

    @SerializedName("device")
    private String device;
    @SerializedName("password")
    private String password;
    /**
     * Starts as an empty list, so the getter returns non-null unless null is set; it hands out the
     * live list, so callers can add to it directly.
     */
    private List<String> rootingIndicators = new ArrayList<>();
    @SerializedName("user")
    private String user;
    /**
     * A primitive int, so it is 0 when unset and cannot be told apart from an explicit index 0.
     */
    @SerializedName("userProfileIndex")
    private int userProfileIndex;
    @SerializedName("userProfiles")
    private String userProfiles;


    public String getDevice() {
        return device;
    }

    public String getPassword() {
        return password;
    }

    public List<String> getRootingIndicators() {
        return rootingIndicators;
    }

    public String getUser() {
        return user;
    }

    public int getUserProfileIndex() {
        return userProfileIndex;
    }

    public String getUserProfiles() {
        return userProfiles;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRootingIndicators(List<String> rootingIndicators) {
        this.rootingIndicators = rootingIndicators;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setUserProfileIndex(int userProfileIndex) {
        this.userProfileIndex = userProfileIndex;
    }

    public void setUserProfiles(String userProfiles) {
        this.userProfiles = userProfiles;
    }

}
