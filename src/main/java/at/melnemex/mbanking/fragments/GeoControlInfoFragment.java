/*
 * Confirmation screen for a geo control change. It casts the shared edit to GeoControlEdit and
 * hides the confirm button when the status is already ACTIVE. On confirm, it sends the edit with
 * the session's authentication method to the backend and routes mapping, termination, success and
 * error through OrderResultHandler on the confirm view model. Cancel finishes the activity.
 * Subscriptions go into disposables, and the view model listens only between onResume and onPause.
 */
package at.melnemex.mbanking.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.GeoControlStatus;
import at.melnemex.mbanking.models.TransactionType;
import at.melnemex.mbanking.models.eservice.geocontrol.GeoControlEdit;
import at.melnemex.mbanking.services.session.SessionManager;
import at.melnemex.mbanking.uielements.AEServiceEditWidget;
import at.melnemex.mbanking.uielements.GeoControlOrderWidget;
import at.melnemex.mbanking.viewmodel.BaseTransactionViewModel;
import at.melnemex.mbanking.viewmodel.OrderResultHandler;
import at.melnemex.mbanking.viewmodel.TransactionActions;
import at.melnemex.mbanking.viewmodel.TransactionConfirmViewModel;
import at.melnemex.mbanking.viewmodel.TransferListContract;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeoControlInfoFragment extends Hilt_GeoControlInfoFragment
{
    public static final int defaultMode = 0;

    public final Logger logger = LoggerFactory.getLogger( GeoControlInfoFragment.class );

    /**
     * Holds the TransactionConfirmViewModel created in onCreate. onCreateView and the pause and
     * resume hooks cast it to the concrete view model types.
     */
    public TransferListContract viewModel;

    @Override
    public final int getLayoutResId()
    {
        return R.layout.geocontrol_confirm_fragment;
    }

    @Override
    public final String getScreenName()
    {
        return "GeoControl Info Screen";
    }

    @Override
    public final Class getTargetClass()
    {
        return GeoControlFormFragment.class;
    }

    @Override
    public final AEServiceEditWidget createOrderWidget()
    {
        return new GeoControlOrderWidget( this.getContext() );
    }

    @Override
    public final TransactionType getTransactionType()
    {
        return TransactionType.GEOCONTROL;
    }

    @Override
    public final int getDescriptionResId()
    {
        return R.string.electroniccash_geocontrol_infobox_confirm_description;
    }

    @Override
    public final Class getActivityClassForMethod ( final String authMethod)
    {
        // Only the "kobil" method leads on to GeoControlSubmitFragment. Any other name throws, and
        // a null name fails with NullPointerException from the string switch.
        switch (authMethod)
        {
            case "kobil":
                return GeoControlSubmitFragment.class;

            default:
                throw new RuntimeException("unsupported authorization type " + authMethod);
        }// of switch
    }// of getActivityClassForMethod

    @Override
    public final void onCreate( final Bundle savedInstanceState )
    {
        // Assigned before super.onCreate, so the field is already set while the base class runs
        // its own onCreate.
        viewModel = new ViewModelProvider( this ).get( TransactionConfirmViewModel.class );
        super.onCreate( savedInstanceState );
    }

    @Override
    public final View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState )
    {
        // The base view is built first; the inherited fields below are read only after it returns.
        super.onCreateView( inflater, container, savedInstanceState );

        // Class.cast throws ClassCastException if the shared edit is of another type.
        GeoControlEdit limit = GeoControlEdit.class.cast( eserviceEdit );

        if ( GeoControlStatus.ACTIVE.equals( limit.getStatus() ) )
        {
            positiveButton.setVisibility( View.GONE );
        }// of if

        BaseTransactionViewModel model = (BaseTransactionViewModel) viewModel;
        model.getClass();
        BaseTransactionViewModel.LOG.getClass();
        // If the view model still reports an order in progress, the rebuilt view shows the
        // progress layout and keeps confirm disabled.
        if ( model.inProgress )
        {
            progressLayout.setVisibility( View.VISIBLE );
            positiveButton.setEnabled( false );
        }// of if

        SessionManager session = (SessionManager) sessionManager;
        TransactionConfirmViewModel confirm = (TransactionConfirmViewModel) viewModel;
        positiveButton.setOnClickListener( v -> {
            // Disabling at once blocks a second submit while the request runs. The
            // OrderResultHandler instances are told apart by mode: 1 maps the response, 0 runs
            // after termination, 2 gets success and 3 gets the error.
            positiveButton.setEnabled( false );
            limit.setAuthenticationMethodName( session.getAuthenticationMethod().getMethodName() );
            disposables.add( session.backendService.updateGeoControlState( session.session.sessionId, limit, session.getPortalId() )
                    .map( new OrderResultHandler( confirm, 1 ) )
                    .doAfterTerminate( new OrderResultHandler( confirm, 0 ) )
                    .subscribe( new OrderResultHandler( confirm, 2 ), new OrderResultHandler( confirm, 3 ) ) );
        } );

        negativeButton.setOnClickListener( v -> getActivity().finish() );

        Disposable d = ((SessionManager) sessionManager).getElectronicCashAccounts().subscribe(
                new androidx.camera.camera2.interop.e( 9, this, limit )
                , t -> logger.error( "loading electronic cash accounts failed", t )
        );// of Disposable
        // Kept in disposables so it is released with the others. Once the accounts are loaded the
        // order widget shows the edit.
        disposables.add( d );

        return this.container;
    }// of onCreateView

    @Override
    public final void onPause()
    {
        // After the base pause, the view model stops listening; onResume starts it again, so it
        // listens only while the screen is in the foreground.
        super.onPause();

        ((BaseTransactionViewModel) viewModel).stopListening();
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        ((BaseTransactionViewModel) viewModel).startListening();
    }

    @Override
    public final TransactionActions getViewModel()
    {
        return viewModel;
    }

}
