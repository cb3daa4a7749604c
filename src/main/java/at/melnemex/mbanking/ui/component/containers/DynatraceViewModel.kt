package at.melnemex.mbanking.ui.component.containers

import androidx.lifecycle.ViewModel
import at.melnemex.mbanking.repositories.DynatraceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Only carries the injected DynatraceRepository; BaseScreen keeps its per-screen ids in its entries.
 */
@HiltViewModel
class DynatraceViewModel @Inject constructor(
    val dynatraceRepository: DynatraceRepository
) : ViewModel()
