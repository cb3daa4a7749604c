package at.melnemex.mbanking.helpers;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

import at.melnemex.mbanking.ui.theme.IconPosition;

/**
 * Helper class for resolving the theme and build flavor of the application.
 */
public abstract class ThemeAndFlavorResolver
{
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(ThemeAndFlavorResolver.class);



    /**
     * Returns the country code of the user.
     *
     * @param context The context providing access to resources.
     *
     * @return The country code of the user.
     */

    public static String getCountryCode(Context context)
    {
        // Uses the first configured locale and yields an empty string when that locale has no
        // country.
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }



    /**
     * Returns the correct theme for the current application flavor.
     * If the current application does not match any of the checked applications, then the default
     * theme is returned.
     *
     * @param context The context providing access to resources.
     *
     * @return The correct theme for the current application flavor.
     */

    public static IconPosition resolveTheme(Context context)
    {
        // The application id is compared against BTV first, then Dravolio. Any other id falls
        // through to BKS.
        if (isBtvApp(context))
        {
            return IconPosition.BTV;
        }
        else if (isDravolioApp(context))
        {
            return IconPosition.OBK;
        }
        else
        {
            return IconPosition.BKS;
        }

    }



    /**
     * Reads the value of a specified {@link BuildConfig} field.
     *
     * @param context   The context providing access to resources.
     * @param fieldName The name of the {@link BuildConfig} field to be read.
     *
     * @return The value of the specified field in the {@link BuildConfig} class, or null if it cannot be read.
     */

    public static Object readBuildConfigField(Context context, String fieldName)
    {
        try
        {
            String packageName = org.apache.commons.lang3.StringUtils.replace(context.getPackageName(), ".debug", "");
            Class<?> configClass = Class.forName(packageName + ".BuildConfig");
            // getField finds only public fields, and get(null) reads a static value, so the
            // requested field must be public and static.
            return configClass.getField(fieldName).get(null);
        }
        catch (ClassNotFoundException e)
        {
            // fall through and return null
        }
        catch (NoSuchFieldException e)
        {
            // fall through and return null
        }
        catch (IllegalAccessException e)
        {
            // fall through and return null
        }
        // A missing class, a missing field and an access failure all give null.
        return null;
    }



    /**
     * Determines whether the build's application id matches the corresponding flavor.
     *
     * @param context The context of the application.
     *
     * @return True if the application id matches, false otherwise.
     */

    public static boolean isBksApp(Context context)
    {
        return org.apache.commons.lang3.StringUtils.equals("at.bks.mbanking", String.valueOf(readBuildConfigField(context, "APPLICATION_ID")));
    }



    /**
     * Determines whether the build's application id matches the corresponding flavor.
     *
     * @param context The context of the application.
     *
     * @return True if the application id matches, false otherwise.
     */

    public static boolean isBtvApp(Context context)
    {
        return org.apache.commons.lang3.StringUtils.equals("at.btv.mbanking", String.valueOf(readBuildConfigField(context, "APPLICATION_ID")));
    }



    /**
     * Checks the availability of Google Play Services on the device.
     *
     * @param context The context providing access to resources.
     *
     * @return True if Google Play Services is available, false otherwise.
     */

    public static boolean isGmsAvailable(Context context)
    {
        if (context != null)
        {
            var gmsApiAvailability = GoogleApiAvailability.getInstance();
            var gmsResultCode = gmsApiAvailability.isGooglePlayServicesAvailable(context);
            // Results other than success, missing or invalid count as available whenever the user
            // can resolve them.
            switch (gmsResultCode)
            {
                case ConnectionResult.SUCCESS:
                {
                    return true;
                }
                case ConnectionResult.SERVICE_MISSING:
                {
                    return false;
                }
                case ConnectionResult.SERVICE_INVALID:
                {
                    return false;
                }
                default:
                {
                    return gmsApiAvailability.isUserResolvableError(gmsResultCode);
                }
            }
        }
        // A null context always counts as unavailable.
        return false;

    }



    /**
     * Checks the availability of Huawei Mobile Services on the device.
     *
     * @param context The context providing access to resources.
     *
     * @return True if Huawei Mobile Services is available, false otherwise.
     */

    public static boolean isHuaweiAvailable(Context context)
    {
        // NoClassDefFoundError is caught so that builds or devices without the HMS classes report
        // false instead of crashing.
        try
        {
            if (context != null)
            {
                var hmsApiAvailability = HuaweiApiAvailability.getInstance();
                int hmsResultCode = hmsApiAvailability.isHuaweiMobileServicesAvailable(context);
                switch (hmsResultCode)
                {
                    case ConnectionResult.SUCCESS:
                    {
                        return true;
                    }
                    case ConnectionResult.SERVICE_MISSING:
                    {
                        return false;
                    }
                    case ConnectionResult.SERVICE_INVALID:
                    {
                        return false;
                    }
                    default:
                    {
                        return hmsApiAvailability.isUserResolvableError(hmsResultCode);
                    }
                }
            }
        }
        catch (NoClassDefFoundError e)
        {
            // HMS classes are not available
        }
        return false;
    }



    /**
     * Determines whether the build's application id matches the corresponding flavor.
     *
     * @param context The context of the application.
     *
     * @return True if the application id matches, false otherwise.
     */

    public static boolean isDravolioApp(Context context)
    {
        return org.apache.commons.lang3.StringUtils.equals("at.dravolio.mbanking", String.valueOf(readBuildConfigField(context,
                                                                             "APPLICATION_ID")));
    }


    /**
     * The home bank's own app (the Dravolio build); the partner banks' apps are BKS and BTV.
     */
    public static boolean isHomeBankApp(Context context)
    {
        return isDravolioApp(context);
    }



    public static boolean isPartnerBankApp(Context context)
    {
        return isBksApp(context) || isBtvApp(context);
    }



    /**
     * The flavor with its own list design (dividers between all items): the BTV app.
     */
    public static boolean isAlternativeFlavor(Context context)
    {
        return isBtvApp(context);
    }



    /**
     * The home bank's app, which in Hungary offers EAM while logged out.
     */
    public static boolean isFlavorApp(Context context)
    {
        return isDravolioApp(context);
    }



    /**
     * The home bank's Hungarian app, which has EAM without the session feature.
     */
    public static boolean isEamFlavor(Context context)
    {
        return isDravolioApp(context) && "HU".equals(getCountryCode(context));
    }



    /**
     * The apps that mark new menu entries (e-shop, securities) with a badge: the Austrian flavors.
     */
    public static boolean showsNewMenuBadges(Context context)
    {
        return isDravolioApp(context) || isBksApp(context);
    }



    /**
     * The flavor whose PFM overview starts on the short date range: the BTV app.
     */
    public static boolean isShortRangeFlavor(Context context)
    {
        return isBtvApp(context);
    }



    /**
     * The build's map from backend account category to AccountCategory name (the build-config
     * field of that name).
     */
    public static Object getAccountCategories(Context context, String fieldName)
    {
        return readBuildConfigField(context, fieldName);
    }



    /**
     * The brand whose account cards show no category icon: the BTV app, as isAlternativeFlavor.
     */
    public static boolean isAlternateBrandApp(Context context)
    {
        return isAlternativeFlavor(context);
    }



    /**
     * Hungarian instant payments are shown by the home bank's Hungarian app.
     */
    public static boolean isInstantPaymentEnabled(Context context)
    {
        return isDravolioApp(context) && "HU".equals(getCountryCode(context));
    }



    /**
     * The flavor whose statement search reaches back 15 months instead of two years: the BTV app,
     * as isShortRangeFlavor.
     */
    public static boolean usesShortStatementHistory(Context context)
    {
        return isShortRangeFlavor(context);
    }

    public static boolean isFifteenMonthHistoryFlavor(Context context)
    {
        return usesShortStatementHistory(context);
    }

    public static boolean isTwoYearHistoryFlavor(Context context)
    {
        return !usesShortStatementHistory(context);
    }

    /**
     * The flavor whose limit order lists its contract documents in the limit variant of the
     * document row (eservice_limit_contract_document): the BTV app, as isAlternativeFlavor.
     */
    public static boolean usesLimitContractDocumentLayout(Context context)
    {
        return isAlternativeFlavor(context);
    }
}
