/*
 * Undoes one registration when Compose disposes an effect. It keeps the registered target and
 * observer together with a kind that says how to remove the observer. The objects passed in must
 * match the kind, because dispose casts both without checks and a mismatch throws
 * ClassCastException.
 */
package at.melnemex.mbanking.ui.component;

import android.content.BroadcastReceiver;
import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

public final class DisposableObserverEffect implements DisposableEffectResult {

  public final Object target;
  public final Object observer;
  public final int kind;

  public DisposableObserverEffect(int kind, Object target, Object observer) {
    this. kind = kind;
    this.target = target;
    this.observer = observer;
  }

  // Unregisters whatever receiver or lifecycle observer was registered for this kind
  public void dispose() {
    // Kind 0 unregisters a BroadcastReceiver from a Context. Kinds 1, 2 and 3 remove the observer
    // from the lifecycle of a LifecycleOwner, a Lifecycle or a NavBackStackEntry. Any other kind
    // reads the lifecycle owner from resultHolder.a.
    switch (kind) {
      case 0: Context context = (Context) target;
        context.unregisterReceiver((BroadcastReceiver) observer);
         break;
      case 1: ((LifecycleOwner) target).getLifecycle().removeObserver((androidx.navigation.a_2) observer);
        break;
      case 2: Lifecycle lifecycle = (Lifecycle) target;
        lifecycle.removeObserver((LifecycleEventObserver) observer);
         break;
      case 3: ((NavBackStackEntry) target).getLifecycle().removeObserver((com.ramcosta.composedestinations.result.f_2) observer);
        break;
      default: com.ramcosta.composedestinations.result.k_2 resultHolder = (com.ramcosta.composedestinations.result.k_2) target;
        LifecycleOwner viewLifecycleOwner = resultHolder.a;
        Lifecycle lifecycle2 = viewLifecycleOwner.getLifecycle();
        lifecycle2.removeObserver((com.ramcosta.composedestinations.result.j_2) observer);
       break;
    }
  }

}
