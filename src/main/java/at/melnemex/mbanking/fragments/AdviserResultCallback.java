package at.melnemex.mbanking.fragments;

import com.sylator.android.liveview.result.Result;
import com.sylator.android.liveview.result.ResultCallback;

/**
 * Result callback that ignores both success and failure.
 */
public final class AdviserResultCallback implements ResultCallback {
	@Override
	public final void onFailure(Result result) {
		// the result is not evaluated
	}
	
	@Override
	public final void onSuccess(Result result) {
		// the result is not evaluated
	}
}
