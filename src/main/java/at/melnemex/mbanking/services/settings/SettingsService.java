/*
 * Declares accessors for the banking number, ATM display, chosen disposer, shown onboarding items
 * and biometric login flag.
 */
package at.melnemex.mbanking.services.settings;

import at.melnemex.mbanking.services.disposer.model.LabeledValue;

import java.util.ArrayList;

/**
 * The app settings kept in shared preferences.
 */
public interface SettingsService {
    String getBankingNumber();

    boolean isShowAtms();

    LabeledValue getSelectedDisposer();

    void setShownOnboardingItems(ArrayList onboardingItems);

    void setBiometricEnabled(boolean biometricEnabled);
}
