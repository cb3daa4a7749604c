/*
 * Declares an activity that Hilt injects, adding no behavior of its own.
 */
package at.melnemex.mbanking.features.activities

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OrderBookActivity : Hilt_OrderBookActivity()
