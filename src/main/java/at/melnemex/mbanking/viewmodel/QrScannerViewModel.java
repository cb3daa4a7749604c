package at.melnemex.mbanking.viewmodel;

import androidx.lifecycle.ViewModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only a logger and adds no members to QrScannerContract.
 */
public final class QrScannerViewModel extends ViewModel implements QrScannerContract {

    private static final Logger logger = LoggerFactory.getLogger(QrScannerViewModel.class);
}
