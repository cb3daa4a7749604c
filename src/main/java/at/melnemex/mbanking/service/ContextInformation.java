package at.melnemex.mbanking.service;

/**
 * What the app tells the backend about itself in the headers of every request: its name,
 * platform and version and the language of the device.
 */
public class ContextInformation {

	public final String appName;
	public final String appPlatform;
	public final String appVersion;
	public final String osLanguage;

	public ContextInformation(String appName, String appPlatform, String appVersion, String osLanguage) {
		this.appName = appName;
		this.appPlatform = appPlatform;
		this.appVersion = appVersion;
		this.osLanguage = osLanguage;
	}
}
