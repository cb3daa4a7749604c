/*
 * Describes one onboarding screen: a title, headline and info text, labels for a main and a
 * secondary button, an int icon with tint options, and the action to run. The nested action
 * classes each hold an action string. IntentAction adds an optional Bundle of extras.
 * IntentLoginForwardingAction and AppStoreAction add nothing of their own, so only their class
 * sets them apart.
 */
package at.melnemex.mbanking.models;

import android.os.Bundle;

public class OnboardingItem {

    private String id;

    private String title;

    private String headline;

    private String infoText;

    private String mainButton;

    private String secondaryButton;

    /**
     * An int, so it is 0 when never set.
     */
    private int icon;

    /**
     * A boxed Boolean that defaults to true. Because it can also be set to null, getTintIcon may
     * return null.
     */
    private Boolean tintIcon = true;

    /**
     * A primitive, so it is false unless set.
     */
    private boolean overrideIconTint;

    private OnboardingAction action;

    public OnboardingAction getAction() {
        return action;
    }

    public String getHeadline() {
        return headline;
    }

    public int getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getInfoText() {
        return infoText;
    }

    public String getMainButton() {
        return mainButton;
    }

    public String getSecondaryButton() {
        return secondaryButton;
    }

    public Boolean getTintIcon() {
        return tintIcon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOverrideIconTint() {
        return overrideIconTint;
    }

    public void setAction(OnboardingAction action) {
        this.action = action;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public void setMainButton(String mainButton) {
        this.mainButton = mainButton;
    }

    public void setOverrideIconTint(boolean overrideIconTint) {
        this.overrideIconTint = overrideIconTint;
    }

    public void setSecondaryButton(String secondaryButton) {
        this.secondaryButton = secondaryButton;
    }

    public void setTintIcon(Boolean tintIcon) {
        this.tintIcon = tintIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class AppStoreAction extends OnboardingAction {

        public AppStoreAction(String action) {
            super(action);
        }
    }

    public static class IntentAction extends OnboardingAction {
        /**
         * Null when the action is built with the one-argument constructor.
         */
        private Bundle extras;

        public IntentAction(String action) {
            super(action);
        }

        public IntentAction(String action, Bundle extras) {
            super(action);
            this.extras = extras;
        }

        public Bundle getExtras() {
            return extras;
        }
    }

    /**
     * Holds the same data as IntentAction; only its type differs.
     */
    public static class IntentLoginForwardingAction extends IntentAction {

        public IntentLoginForwardingAction(String action) {
            super(action);
        }

        public IntentLoginForwardingAction(String action, Bundle extras) {
            super(action, extras);
        }
    }

    /**
     * Base of the action types; the field is protected so subclasses can read the action string
     * directly.
     */
    public static abstract class OnboardingAction {
        protected String action;

        public OnboardingAction(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }
    }
}
