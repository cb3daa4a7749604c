/*
 * View model for the QR scanner fragment that holds only a logger; its constructor fetches the
 * injector instance but injects nothing.
 */
package at.melnemex.mbanking.viewmodel;

import android.arch.lifecycle.ViewModel;

import logging.Logger;
import logging.LoggerFactory;

import injection.Injector;

public class QrScannerFragmentViewModelImpl extends ViewModel implements QrScannerFragmentViewModel
{
	private static final Logger logger = LoggerFactory.getLogger(QrScannerFragmentViewModelImpl.class);

	public QrScannerFragmentViewModelImpl()
	{
		Injector.getInstance();
	}

}
