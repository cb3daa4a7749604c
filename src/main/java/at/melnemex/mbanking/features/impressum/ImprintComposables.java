/*
 * Holds one shared composable lambda around LicenseScreenPreviewLambda, which LicenseScreen hands
 * to BaseScreen as its content.
 */
package at.melnemex.mbanking.features.impressum;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ImprintComposables {
    public static final ComposableLambda licenseScreenLambda = ComposableLambdaKt.composableLambdaInstance(606922758, false, LicenseScreenPreviewLambda.INSTANCE);
}
