/*
 * Lists the push notification types, each with a string code, and resolves a code back to its
 * constant.
 */
package at.melnemex.mbanking.models;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum PushNotificationType {
	ACCOUNT_BALANCE("ACCOUNT_BALANCE"),
	ACCOUNT_TURNOVER("ACCOUNT_TURNOVER"),
	EBOX("EBOX");

	private static final Logger log = LoggerFactory.getLogger(PushNotificationType.class);

	private final String code;

	PushNotificationType(String code) {
		this.code = code;
	}

	/**
	 * Ignores case and accepts null through StringUtils.equalsIgnoreCase. For example,
	 * "account_balance" gives ACCOUNT_BALANCE, while a null or unmatched code ends the loop and
	 * returns null.
	 */
	public static PushNotificationType findByCode(String code) {
		for (PushNotificationType type : values()) {
			if (StringUtils.equalsIgnoreCase(code, type.getCode())) {
				return type;
			}
		}

		log.getClass();
		return null;
	}

	public String getCode() {
		return code;
	}
}
