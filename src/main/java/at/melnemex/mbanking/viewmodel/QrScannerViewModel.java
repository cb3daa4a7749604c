package at.melnemex.mbanking.viewmodel;

import androidx.lifecycle.ViewModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only a logger and adds no members to PaymentContract2.
 */
public final class QrScannerViewModel extends ViewModel implements PaymentContract2 {

    private static final Logger logger = LoggerFactory.getLogger(QrScannerViewModel.class);
}
