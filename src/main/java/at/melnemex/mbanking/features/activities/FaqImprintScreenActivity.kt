package at.melnemex.mbanking.features.activities

import dagger.hilt.android.AndroidEntryPoint

/**
 * The activity to show FAQ, Imprint, etc
 */
@AndroidEntryPoint
class FaqImprintScreenActivity : Hilt_FaqImprintScreenActivity()
