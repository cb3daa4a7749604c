package com.dynatrace.apm.uem.mobile.android;

import com.dynatrace.apm.uem.mobile.android.util.Utility;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class WebReqUrlFilterManager implements Runnable {

	static final public String LOGTAG = Global.LOG_PREFIX + WebReqUrlFilterManager.class;

	// Manager is currently a singleton object
	static public WebReqUrlFilterManager instance = null;

	static public final String PROP_URL_FILTER_PREFIX = "DTXUrlFilter.";
	static public final String PROP_URL_FILTER_URL_NAME_SUFFIX = "UrlName";
	static public final String PROP_URL_FILTER_TYPE_SUFFIX = "Filter";

	// Collection of URL filters.
	public List<WebReqUrlFilter> filterList = new ArrayList<WebReqUrlFilter>();

	public volatile Properties props = null;

	/**
	 * @return instance of {@link WebReqUrlFilterManager}
	 */
	public static WebReqUrlFilterManager getInstance() {
		return instance;
	}

	/**
	 * Initializes filters from given property list.
	 */
	public static void start(Properties props) {

		if (props == null) {
			return;
		}

		// Check to see if properties has filter info
		String filterExpr0 = props.getProperty(PROP_URL_FILTER_PREFIX + "0." + PROP_URL_FILTER_URL_NAME_SUFFIX);
		if (filterExpr0 == null || filterExpr0.length() <= 0) {
			return;
		}

		if (Global.DEBUG) Utility.zlogD(LOGTAG, String.format("First filter expression is '%s', initializing", filterExpr0));

		instance = new WebReqUrlFilterManager();
		instance.props = props;
		instance.run();
	}

	/**
	 * Return only the filename part of the given url. If no file part of URL, empty
	 * string is returned.
	 * For example, the filename part of http://server/path1/path2/index.html is index.html
	 */
	public String getFilePart(URL url) {

		String file = Utility.trimWebRequest(url.getFile());

		String uriFileName = "";
		if (file != null && file.contains("/")) {
			uriFileName = file.substring(file.lastIndexOf("/") + 1);
		} else if (file != null) {
			uriFileName = file;
		}

		return uriFileName;
	}

	/**
	 * @return The number of filters in this manager.
	 */
	public int getFilterCount() {
		return this.filterList.size();
	}

	/**
	 * This could return the same reqDesc, return a modified reqDesc, or return null.
	 * When null is returned, calling code should avoid reporting requests that map to null requestDesc.
	 * This is expected though when filter type is 'None'.
	 * @return The matching filtered webrequest description. Or null.
	 */
	public String getFilteredReqDesc(String reqDesc, URL url) {

		if (this.filterList.size() <= 0) {
			return reqDesc;
		}

		// NOTE: For any particular request, the request description needs to be the same all the time!

		try {

			if (Global.DEBUG) Utility.zlogD(LOGTAG, String.format("Looking for matching filter using '%s'", reqDesc));

			Matcher matcher = null;
			WebReqUrlFilter filter = null;
			boolean patternFound = false;

			for (int i = 0; i < this.filterList.size(); i++) {

				filter = this.filterList.get(i);

				matcher = filter.getPattern().matcher(reqDesc);

				if (matcher.find()) {
					if (Global.DEBUG) Utility.zlogD(LOGTAG, String.format("Matched reqDesc '%s' against filter expression '%s'", reqDesc, filter.geturlNameExpr()));
					patternFound = true;
					break;
				}
			}

			if (patternFound) {
				if (filter.getFilterType() == WebReqUrlFilter.FilterType.ALL) {
					// Leave reqDesc alone
				} else if (filter.getFilterType() == WebReqUrlFilter.FilterType.SERVER) {
					reqDesc = url.getHost();
				} else if (filter.getFilterType() == WebReqUrlFilter.FilterType.FILE) {
					reqDesc = getFilePart(url);
				} else if (filter.getFilterType() == WebReqUrlFilter.FilterType.SERVER_PLUS_FILE) {
					reqDesc = url.getHost() + "/" + getFilePart(url);
				} else if (filter.getFilterType() == WebReqUrlFilter.FilterType.NONE) {
					reqDesc = null;
				}
			}

			if (Global.DEBUG) {

				if (matcher == null) {
					Utility.zlogD(LOGTAG, "Matcher is null. Filter count is " + filterList.size());
				} else if (patternFound) {
					Utility.zlogD(LOGTAG, String.format("Returning '%s' based on filter type %s", reqDesc, filter.getFilterType()));
				} else {
					Utility.zlogD(LOGTAG, "No matching filter found. Filter count is " + filterList.size());
				}
			}

		} catch (Exception e) {
			Utility.zlogE(LOGTAG, "Error when checking for pattern match: " + e.toString(), e);
		}

		return reqDesc;
	}

	@Override
	public void run() {

		boolean morePropsExist = true;
		int i = 0;
		String property = "";
		String propType = "";

		WebReqUrlFilter.FilterType filterType = WebReqUrlFilter.FilterType.UNKNOWN;

		while (morePropsExist) {

			// Lookup XXX.#.UrlName, and XXX.#.Filter properties

			// Get the XXX.#.UrlName property and add it to our list
			property = PROP_URL_FILTER_PREFIX + i + "." + PROP_URL_FILTER_URL_NAME_SUFFIX;
			if (Global.DEBUG) Utility.zlogD(LOGTAG, String.format("Getting property '%s'", property));
			property = props.getProperty(property);
			if (property != null && property.length() > 0) {
				if (Global.DEBUG) Utility.zlogD(LOGTAG, String.format("Filter expression %d is '%s'", i, property));

				propType = PROP_URL_FILTER_PREFIX + i + "." + PROP_URL_FILTER_TYPE_SUFFIX;
				propType = props.getProperty(propType);

				filterType = WebReqUrlFilter.FilterType.parseFilterType(propType);
				if (Global.DEBUG) Utility.zlogD(LOGTAG, "Filter type is " + filterType);

				// Add to our list of filters
				try {
					filterList.add(new WebReqUrlFilter(property, filterType));
				} catch (Exception e) {
					// URL expression is invalid
					Utility.zlogE(LOGTAG, String.format("Can't add '%s' filter: %s", property, e.toString()), e);
				}

				i++;

				// An unparsable filter type ends the lookup
				if (filterType == null) {
					morePropsExist = false;
				}

			} else {
				morePropsExist = false;
			}
		}

		// Now that filters are known, pre-compile them

		for (i = 0; i < filterList.size(); i++) {

			try {

				WebReqUrlFilter filter = filterList.get(i);

				if (Global.DEBUG) Utility.zlogD(LOGTAG, String.format("Compiling/Setting filter pattern using '%s'", filter.geturlNameExpr()));
				filter.setPattern(Pattern.compile(filter.geturlNameExpr()));

			} catch (PatternSyntaxException ex) {
				Utility.zlogE(LOGTAG, String.format("Can't compile regex pattern from '%s'", filterList.get(i).geturlNameExpr()));
			}
		}
	}
}
