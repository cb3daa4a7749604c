/*
 * Serializes per-session device and connection state into an o:c record and turns a Location into
 * the text sent under key k. createEventData reads application id and name from AdkSettings, the
 * visitor id from Core, and metrics and session id from inherited fields. setGpsLocation writes
 * mockDeviceLocation, so it must run before createEventData for a fresh location to appear.
 */
package com.dynatrace.apm.uem.mobile.android.data.dt;

import android.content.res.Configuration;
import android.location.Location;

import com.dynatrace.apm.uem.mobile.android.AdkSettings;
import com.dynatrace.apm.uem.mobile.android.CommonSegment;
import com.dynatrace.apm.uem.mobile.android.Core;
import com.dynatrace.apm.uem.mobile.android.Global;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class CommonSegmentData extends CommonSegment {
	public static final String DEV_ORIENT_L = "L";
	public static final String DEV_ORIENT_P = "P";
    public static final String TAG = Global.LOG_PREFIX
            + CommonSegmentData.class;

    @Override
    public StringBuilder createEventData() {
		// Orientation is reduced to one letter: only ORIENTATION_LANDSCAPE gives L, while
		// portrait, undefined or any other value gives P.
		StringBuilder segment = new StringBuilder("{o:c").append("|vv:2").append(

								"|b:" + DTSegmentConstants.encodeData(AdkSettings.applId)).append(

								"|c:" + Core.getVisitorId()).append(

								"|d:" + session.sessionId).append(

								"|g:"
										+ DTSegmentConstants.encodeData(metrics.connectionType)).append(

								"|h:" + DTSegmentConstants.encodeData(AdkSettings.applName)).append(

								"|i:" + metrics.screenWidth).append(

								"|j:" + metrics.screenHeight).append(

								"|k:" + DTSegmentConstants.encodeData(mockDeviceLocation)).append(

								"|n:" + DTSegmentConstants.encodeData(metrics.networkProtocol)).append(

								"|p:" + metrics.networkSignalStrength).append(

								"|q:"
										+ (metrics.deviceOrientation == Configuration.ORIENTATION_LANDSCAPE ? DEV_ORIENT_L
												: DEV_ORIENT_P)).append(

								"|s:__tsNow__").append(

								"|u:" + DTSegmentConstants.encodeData(metrics.operatingSystem)).append(

								"|v:" + DTSegmentConstants.encodeData(metrics.cpuInformation));

        // Locale.US fixes the decimal separator as a point, and pattern 0.00 always gives two
        // decimals, so a batteryStrength of 0.5 is sent as 0.50 and 87.456 as 87.46.
        DecimalFormat df = (DecimalFormat) NumberFormat
                .getInstance(Locale.US);

        df.applyPattern("0.00");

        return segment
                .append("|x:"
                        + df.format(metrics.batteryStrength))
                .append("|y:"
                        + metrics.numOfAppsExecuting)
                .append("|z:"
                        + metrics.deviceMemoryFreePercent)
					.append("|w2:"
							+ metrics.modelId)           
                .append("}");
    }

	@Override
	public void setGpsLocation(Location location) {
		// A null location yields an empty string; otherwise latitude and longitude get five
		// decimals joined by X, so 48.2 and 16.37 become 48.20000X16.37000.
		mockDeviceLocation = (location != null) ? String
				.format(Locale.US, "%3.5fX%3.5f", location.getLatitude(),
						location.getLongitude()) : "";
		if (Global.DEBUG) {
			Utility.zlogD(TAG,
					"GPS/Network getLastKnownLocation mockDeviceLocation:"
							+ mockDeviceLocation);
		}
	}


}
