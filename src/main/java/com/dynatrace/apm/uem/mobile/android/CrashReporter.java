/*
 * Reports uncaught crashes once per kind per week and then shuts the agent down. notifyCrash sets
 * the crash flag and, unless the capture status is 1 or -1, calls reportCrash. reportCrash
 * identifies the crash by reason and package-filtered source line, and checks that identity
 * against crashInstance.* files in the cache folder. A new crash that may be sent goes out with
 * its zipped or full stack trace, and its instance file is written only after a successful send.
 * Repeats, blocked sends and failed sends save a segment with the short stack trace instead.
 */
package com.dynatrace.apm.uem.mobile.android;

import com.dynatrace.apm.uem.mobile.android.crash.CrashListener;
import com.dynatrace.apm.uem.mobile.android.crash.CrashProcessor;
import com.dynatrace.apm.uem.mobile.android.data.SegmentFactoryHandler;
import com.dynatrace.apm.uem.mobile.android.data.Session;
import com.dynatrace.apm.uem.mobile.android.util.Utility;

import f2.b;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CrashReporter implements CrashListener {
	
	public static final String LOGTAG = Global.LOG_PREFIX + CrashReporter.class;

	// Keeps track of whether the app has crashed or not
	public static boolean hasCrashed = false;
	
	// Crashing package filter
	public String packageFilter;

	/**
	 * Takes the parent action from b.f.lastElement(), ignoring any exception, or else from the
	 * auto action. A finalized parent is dropped, so the segment gets parent ID 0 and is not added
	 * as a child event.
	 */
	private CrashSegment getCrashEvent(String className, String crashReason, String stackTrace, CrashInstance crashInstance, boolean isNew) {
		UemActionImpl parentAction = null;
		
		long parentActionID = 0;
		try {
			parentAction = (UemActionImpl)b.f.lastElement();
		} catch (Exception e) {
			// no current action available
		}

		if (parentAction == null)
			parentAction = (UemActionImpl)AutoUemAction.getAutoUemAction();
		
		if (parentAction != null && parentAction.isFinalized() == false) {
			parentActionID = parentAction.getTagId();
		} else {
			parentAction = null;
		}

		CrashSegment crashEvent = getCrashSegment(className, crashReason, stackTrace, crashInstance, parentActionID, isNew);
		
		if (parentAction != null)
			parentAction.addChildEvent(crashEvent);
		
		return crashEvent;
	}

	/**
	 * Creates a crash segment and fills in the event time, session id and extra data
	 * of the crash instance.
	 */
	private CrashSegment getCrashSegment(String className, String crashReason, String stackTrace, CrashInstance crashInstance,
			long tagId, boolean isNew) {
	
		CrashSegment segment = CrashSegment.createCrashSegment(className, crashReason, stackTrace, tagId, isNew);
		
		// A missing event time falls back to the creation timestamp and is written back, so
		// storeCrashInstance later persists it.
		String eventTime = crashInstance.getProperty(CrashInstance.EVENT_TIME);	
		if (eventTime == null) {
			eventTime = crashInstance.getProperty(CrashInstance.TIMESTAMP);
			crashInstance.setProperty(CrashInstance.EVENT_TIME, eventTime);
		}
		segment.setCrashEventTime(eventTime);
		segment.setCrashSessionID(crashInstance.getProperty(CrashInstance.SESSION_ID));
		segment.setExtraData(Core.getOcvbString());
		return segment;
	}

	public static boolean hasCrashed() {
		return hasCrashed;
	}
		
	/**
	 * Synchronized so crashes reported from several threads are processed one at a time.
	 */
	private synchronized void reportCrash(Thread t, Throwable e, long timestamp) {
		CrashProcessor processor = SegmentFactoryHandler.getInstance().createCrashProcessor(t, e, packageFilter);

		String sourceLine = processor.getSourceLine(packageFilter);
		String reason = processor.getReason();
		
		long sessionId = Session.currentSession().sessionId;
		CrashInstance crashInstance = new CrashInstance(reason, sourceLine, timestamp, sessionId);
		// Besides deciding newness, a match within the week copies the stored timestamp, session
		// ID and event time into this instance, so the segment carries the first crash's values.
		boolean isNew = crashInstance.isNewCrash();
		
		if (Global.DEBUG) {
			Utility.zlogD(LOGTAG, "isNewCrash = " + isNew);
			Utility.zlogD(LOGTAG, "Reason = " + reason);
			Utility.zlogD(LOGTAG,  "Default source line = " + processor.getSourceLine(null));
			Utility.zlogD(LOGTAG,  "Source line for package = " + sourceLine);
		}
		
		/**
		 * Only a new crash is sent, and only when crash data may be sent.
		 * Otherwise just store the segment.
		 */
		if (isNew && Core.shouldSendCrashData()) {			
			String crashStackTrace = processor.getStackTrace().toString();
			String zipData;

			// With isRuxit the zip data is empty and the full trace goes in the segment. Otherwise
			// the trace is written to the zip and cleared from the segment, so it travels only in
			// the zip file, whose path may be null.
			if (AdkSettings.getInstance().isRuxit) {
				zipData = "";
			} else {
				zipData = zipCrashData(crashStackTrace);
				crashStackTrace = null;
			}

			CrashSegment segment = getCrashEvent(processor.getExClassName(), reason, crashStackTrace, crashInstance, isNew);

			/**
			 * Try to send data. If we succeed, also store the crash instance.
			 */
			if (Core.communicationManager.sendCrashData(zipData, segment)) {
				// The instance is recorded only after a successful send, so a failed send leaves
				// no file and the same crash still counts as new next time.
				crashInstance.storeCrashInstance();
				
			} else {
				// Builds a fresh segment with the short stack trace so the saved copy does not
				// depend on the zip.
				segment = getCrashEvent(processor.getExClassName(), reason, processor.getShortStackTrace().toString(), crashInstance, isNew);
				Core.saveSegment(segment);
			}
		} else {
			CrashSegment segment = getCrashEvent(processor.getExClassName(), reason, processor.getShortStackTrace().toString(), crashInstance, isNew);
			Core.saveSegment(segment);
		}

		b.f().c(reason);
		
		Core.communicationManager.stopTimerLoop();
		Core.shutdown(5 * 1000);
	}

	/**
	 * Zips the crash data into the cache folder so it can be sent.
	 * Returns the path of the zip file, or null on failure.
	 */
	private String zipCrashData(String crashpayload) {

		// A null payload yields a null path with nothing written.
		if (crashpayload == null)
			return null;

		// restore line breaks from the "!:-:!" separator
		String crashfile = crashpayload.replaceAll("!:-:!", "\n");
		
		// store crash trace
		String crashPath = null;
		File cacheFolder = Core.getCacheLocation();
		
		// Without a cache folder the path becomes the separator plus "crash.zip", a path at the
		// filesystem root.
		String cacheFolderPath = (cacheFolder != null) ? cacheFolder.getAbsolutePath() : "";
		// The fixed file name means each zipped crash overwrites the previous one.
		crashPath = cacheFolderPath + File.separator + "crash.zip";

		FileOutputStream fos = null;
		ZipOutputStream out = null;
		try {
			fos = new FileOutputStream(crashPath);
			out = new ZipOutputStream(fos);
	    	ZipEntry e = new ZipEntry("crash.log");
	    	out.putNextEntry(e);

	    	// getBytes() uses the platform default charset.
	    	byte[] data = crashfile.getBytes();
	    	out.write(data, 0, data.length);
	    	out.closeEntry();
	    	out.close();

	    	if (Global.DEBUG)
	    		Utility.zlogD(LOGTAG, String.format("Zipped %s bytes to %s", crashfile.length(), crashPath));
		} catch (IOException ioe) {
			Utility.zlogD(LOGTAG, ioe.toString());
			// A null path signals failure to the sender.
			crashPath = null;
		} finally {
			// These closes matter when an exception skipped the close above; on success the
			// repeated close is harmless or its exception is ignored.
			if (out != null) try { out.close(); } catch (IOException ignored) { }
			if (fos != null) try { fos.close(); } catch (IOException ignored) { }
		}
	    	
	    return crashPath;
	}
	
	@Override
	public void notifyCrash(Thread t, Throwable e, long timestamp) {
		// Set before the status check, so hasCrashed() is true even when the crash is not
		// reported.
		hasCrashed = true;
		
		int captureAllowed = DynatraceUEM.uemCaptureStatus();
        if (captureAllowed == 1 || captureAllowed == -1) {
            Utility.zlogI(LOGTAG, "Not reporting uncaught exception due to UEM state=" + captureAllowed);
        } else {
            reportCrash(t, e, timestamp);
        }
	}
	
	/**
	 * Set a package filter so the crash stack trace contains information about
	 * the crash within the given package.
	 */
	public void setPackageFilter(String packageFilter) {
		this.packageFilter = packageFilter;
		if (Global.DEBUG)
			Utility.zlogI(LOGTAG, "Set package filter to " + packageFilter);
	}
	
	/**
	 * Crash identity persisted as a properties file named "crashInstance." plus the TIMESTAMP
	 * value, with all values kept as strings.
	 */
	public class CrashInstance extends Properties {
		
		/**
		 * serial id
		 */
		public static final long serialVersionUID = 1L;

		public static final String FILE_NAME_PATTERN = "crashInstance.";
		
		/**
		 * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, one week, which still fits in int arithmetic
		 * before widening.
		 */
		private static final long EXPIRATION_TIME = 7 * 24 * 60 * 60 * 1000;
		
		public static final String REASON = "reason";
		public static final String SOURCE_LINE = "sourceLine";
		public static final String TIMESTAMP = "timestamp";
		public static final String SESSION_ID = "sessionID";
		public static final String EVENT_TIME = "eventTime";
		
		public CrashInstance() {
			
		}
		
		public CrashInstance(String reason, String sourceLine, long timestamp, long sessionID) {
			setProperty(REASON, reason);
			setProperty(SOURCE_LINE, sourceLine);
			setProperty(TIMESTAMP, String.valueOf(timestamp));
			setProperty(SESSION_ID, String.valueOf(sessionID));
		}
		
		private long getTimestamp() {
			return parseLongProperty(TIMESTAMP);
		}
		
		/**
		 * Uses the absolute difference, so order does not matter. For example, 1,000 and
		 * 604,801,000 differ by exactly 604,800,000, which counts as expired.
		 */
		private boolean isExpired(long timestamp1, long timestamp2) {
			long diff = timestamp1 - timestamp2;
			if (diff < 0) diff *= -1;
			return (diff >= EXPIRATION_TIME);
		}
		
		/**
		 * A missing or unparsable value gives 0, so such an instance compares as about decades old
		 * and is treated as expired.
		 */
		private long parseLongProperty(String key) {
			long ret = 0;
			try {
				ret = Long.parseLong(getProperty(key));
			} catch (Exception e) {
				
			}
			return ret;
			
		}
		
		/**
		 * Returns null on any read or parse failure, and isNewCrash skips such files.
		 */
		private CrashInstance readCrashInstance(File instanceFile) {
			FileInputStream in = null;
			try {
				CrashInstance instance = new CrashInstance();
				in = new FileInputStream(instanceFile);
				instance.load(in);
				return instance;
			} catch (Exception e) {
				
			} finally {
				if (in != null) try { in.close(); } catch (IOException ignored) { }
			}
			return null;
		}
		
		/**
		 * The file name comes from the TIMESTAMP property. Any exception, including a missing
		 * cache folder, is logged and gives false.
		 */
		private boolean storeCrashInstance() {
			File cacheFolder = Core.getCacheLocation();
			FileOutputStream os = null;
			try {
				os = new FileOutputStream(cacheFolder.getAbsolutePath() + File.separator + FILE_NAME_PATTERN + getProperty(TIMESTAMP));
				store(os, null);
				
				return true;
			} catch (Exception e) {
				Utility.zlogD(LOGTAG, e.toString());
			} finally {
				if (os != null) try { os.close(); } catch (IOException ignored) { }
			}
			
			return false;
		}
		
		/**
		 * Same reason and source line, and timestamps less than a week apart.
		 */
		public boolean equals(CrashInstance instance) {
			if (!equalsIgnoreTime(instance))
				return false;
				
			return !isExpired(getTimestamp(), instance.getTimestamp());
		}
		
		/**
		 * Only fields set on this instance are compared. For example, a null source line here
		 * matches any stored source line.
		 */
		public boolean equalsIgnoreTime(CrashInstance instance) {
			if (instance == null)
				return false;
			
			String reason = getProperty(REASON);
			if (reason != null && !reason.equals(instance.getProperty(REASON)))
				return false;
			
			String sourceLine = getProperty(SOURCE_LINE);
			if (sourceLine != null && !sourceLine.equals(instance.getProperty(SOURCE_LINE)))
				return false;
			
			return true;
		}
		
		/**
		 * The first stored file whose identity matches decides the result, and later files are not
		 * examined.
		 */
		public boolean isNewCrash() {
			File cacheFolder = Core.getCacheLocation();
			
			File[] files = cacheFolder.listFiles(new FileFilter() {
				@Override
				public boolean accept(File file) {
					return file.getName().startsWith(FILE_NAME_PATTERN);
				}
			});
			
			// A missing or unlistable folder, or no instance files, means the crash is new.
			if (files == null || files.length < 1)
				return true;
			
			for (File f : files) {
				
				CrashInstance instance = readCrashInstance(f);			
				if (instance == null)
					continue;
				
				/**
				 * Check if equal, only timestamp can be different.
				 */
				if (!equalsIgnoreTime(instance))
					continue;

				/**
				 * Crash instance is expired. Pretend that this instance is new and delete the existing crash instance.
				 */
				if (isExpired(getTimestamp(), instance.getTimestamp())) {
					// The expired match is deleted even if this crash is later not sent, so a
					// stale file cannot suppress future reports.
					if (!f.delete() && Global.DEBUG)
						Utility.zlogD(LOGTAG, "Failed to delete " + f.getAbsolutePath());
					return true;
				}
				
				/**
				 * The crash instance is within expiration time. Do not report, but update crash instance values.
				 */
				setProperty(TIMESTAMP, instance.getProperty(TIMESTAMP));
				// The copied values come from the stored file and are not persisted again, because
				// the repeat path only saves a segment.
				setProperty(SESSION_ID, instance.getProperty(SESSION_ID));
				setProperty(EVENT_TIME, instance.getProperty(EVENT_TIME));
				
				return false;
			}
			// No readable file matched the reason and source line, so the crash is new.
			return true;
		}
	}
}
