/*
 * Holds the progress bar and recycler view of a list screen; it observes no fields and keeps no
 * view model.
 */
package at.melnemex.mbanking.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentListStandingorderBinding extends ViewDataBinding {

   @NonNull
   public final ProgressBar progressBar;
   @NonNull
   public final RecyclerView recyclerView;


   public FragmentListStandingorderBinding(
       DataBindingComponent _bindingComponent,
       View _root,
       ProgressBar progressBar,
       RecyclerView recyclerView
       ) {
      // The 0 means this binding registers no observable fields.
      super((Object) _bindingComponent, _root, 0);

      this.progressBar = progressBar;
      this.recyclerView = recyclerView;
   }
}
