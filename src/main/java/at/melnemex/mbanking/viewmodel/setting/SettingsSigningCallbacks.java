/*
 * Declares an interface that adds no members of its own to SigningView.
 */
package at.melnemex.mbanking.viewmodel.setting;

import at.melnemex.mbanking.viewmodel.signing.SigningView;

public interface SettingsSigningCallbacks extends SigningView {}
