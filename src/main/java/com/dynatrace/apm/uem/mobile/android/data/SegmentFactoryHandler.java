/*
 * Lazily creates and caches one SegmentFactory, choosing by reflection between two implementation
 * classes according to the isRuxit setting; later calls return the cached object.
 */
package com.dynatrace.apm.uem.mobile.android.data;

import com.dynatrace.apm.uem.mobile.android.AdkSettings;
import com.dynatrace.apm.uem.mobile.android.comm.CommHandlerFactory;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

public class SegmentFactoryHandler {
	public static final String LOGTAG = CommHandlerFactory.class
			.getSimpleName();
	public static SegmentFactory instance;

	/**
	 * Creates a platform specific implementation of {@link SegmentFactory},
	 * loaded by class name.
	 * 
	 * @return a {@link SegmentFactory} instance
	 */
	public static SegmentFactory getInstance() {
		if (instance == null) {

			try {
				// isRuxit is read only while no factory is cached, so changing it after a
				// successful creation does not swap the factory.
				String className = AdkSettings.getInstance().isRuxit ? "com.dynatrace.apm.uem.mobile.android.data.rx.RXSegmentFactory"
						: "com.dynatrace.apm.uem.mobile.android.data.dt.DTSegmentFactory";
				instance = (SegmentFactory) Class.forName(className)
						.newInstance();
			} catch (Exception e) {
				// On any failure the error is logged and instance stays null, so null is returned
				// and the next call tries again.
				Utility.zlogE(LOGTAG, "Failed to initialize SegmentFactory", e);
			}
		}

		return instance;
	}
}
