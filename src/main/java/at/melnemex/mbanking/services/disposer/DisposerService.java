package at.melnemex.mbanking.services.disposer;

import at.melnemex.mbanking.services.disposer.model.BankingEnvironment;
import at.melnemex.mbanking.services.disposer.model.LabeledValue;

import java.util.ArrayList;

/**
 * The environment choice: which banking environment is in use, which ones can be chosen, and the
 * backend URL of each.
 */
public interface DisposerService {

    BankingEnvironment getEnvironment();

    ArrayList<LabeledValue> getAvailableDisposers();

    LabeledValue getSelectedDisposer();

    String getBackendUrl(BankingEnvironment environment);
}
