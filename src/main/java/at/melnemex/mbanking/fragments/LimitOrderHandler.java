/*
 * Acts as each callback of a limit order request from LimitFormFragment, with the role chosen by
 * the kind given at construction. Kind 0 locks the primary button and shows progress, kind 2
 * stores the response and moves on to LimitInfoFragment, and any other kind shows an error. run()
 * unlocks the button and hides progress.
 */
package at.melnemex.mbanking.fragments;

import android.view.View;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.models.eservice.limit.LimitEdit;
import at.melnemex.mbanking.models.eservice.sharedl.LimitOrderResponse;
import at.melnemex.mbanking.services.backend.BackendErrorCode;
import at.melnemex.mbanking.services.backend.model.Result;
import at.melnemex.mbanking.services.exception.ResultException;
import at.melnemex.mbanking.helpers.ErrorUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class LimitOrderHandler implements Consumer, Action
{
    public final int kind;
    public final LimitFormFragment presenter;

    public LimitOrderHandler( final LimitFormFragment presenter, int kind )
    {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void accept( Object arg )
    {
        switch ( kind )
        {
            case 0:
                onSubscribe( (Disposable)arg );
                break;
            case 2:
                onSuccess( (LimitOrderResponse)arg );
                break;
            default:
                onError( (Throwable)arg );
                break;
        }
    }

    @Override
    public void run()
    {
        onComplete();
    }

    private void onSubscribe( Disposable d )
    {
        // Disabled while the request runs; onComplete is the only place in this handler that
        // enables it again.
        presenter.binding.transferButtons.primaryButton.setEnabled( false );
        presenter.setProgressVisible( true );
    }// of onSubscribe

    private void onError( Throwable t )
    {
        // The generic message is shown first and stays unless the failure carries a backend
        // result.
        presenter.binding.errorMessage.setText( R.string.alert_generic_unknown_error );
        presenter.binding.errorMessage.setVisibility( View.VISIBLE );

        ResultException rte = ErrorUtils.asServiceException( t );
        if ( rte != null && rte.result != null )
        {
            Result result = rte.result;
            BackendErrorCode errorCode = BackendErrorCode.getByStatusCode( result.getCode() );
            // Only the IMPEDE_NO_POPUP code swaps in the backend's own message. With any other
            // code, or without a ResultException, the generic text remains.
            if ( BackendErrorCode.IMPEDE_NO_POPUP.equals( errorCode ) )
            {
                presenter.binding.errorMessage.setText( result.getMessage() );
            }
        }
    }// of onError

    private void onComplete()
    {
        presenter.binding.transferButtons.primaryButton.setEnabled( true );
        presenter.setProgressVisible( false );
    }// of onComplete

    private void onSuccess( LimitOrderResponse limitOrderResponse )
    {
        presenter.binding.errorMessage.setVisibility( View.GONE );

        LimitEdit limit = (LimitEdit) presenter.eserviceEdit;
        // The pre-contract reference is stored on the form's LimitEdit before the content is
        // replaced. The cast throws ClassCastException if eserviceEdit is another type.
        limit.setPreContractReference( limitOrderResponse.getPreContractReference() );

        presenter.replaceContentFragment( LimitInfoFragment.class);
    }// of onSuccess
}
