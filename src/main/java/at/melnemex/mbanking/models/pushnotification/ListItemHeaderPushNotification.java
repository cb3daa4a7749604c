/*
 * A push-notification setting entry that carries only a title and an icon source string, both
 * package-visible fields with plain accessors and no checks.
 */
package at.melnemex.mbanking.models.pushnotification;

public class ListItemHeaderPushNotification extends AbstractPushNotificationSetting {
    String title;

    public String getIconSrc() {
        return iconSrc;
    }

    String iconSrc;
    public String getTitle() {
        return title;
    }
    public void setIconSrc(String iconSrc) {
        this.iconSrc = iconSrc;
    }
    public void setTitle(String title) {
        this.title = title;
    }
}
