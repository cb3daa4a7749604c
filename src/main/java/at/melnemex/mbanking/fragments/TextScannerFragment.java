/*
 * Scanner fragment for text. It inflates its layout with data binding, attaches layout and button
 * listeners, and shows scanner error messages in its message text. It runs the camera, with itself
 * as result handler, only between onResume and onPause.
 */
package at.melnemex.mbanking.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import at.melnemex.mbanking.R;
import at.melnemex.mbanking.databinding.ScannerBaseBinding;
import at.melnemex.mbanking.uielements.ScannerResultListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextScannerFragment extends ScannerBaseFragment implements ScannerResultListener
{
    /**
     * Set in onCreateView. onErrorMessage, onPause and onResume dereference it, so they need the
     * view to be created first.
     */
    public ScannerBaseBinding binding;

    public final Logger logger = LoggerFactory.getLogger( TextScannerFragment.class );

    @Override
    public final void onBitmapScanned( final Bitmap bitmap )
    {
        // the text scanner only reports text, scanned bitmaps are ignored
    }// of onBitmapScanned

    @Override
    public final void onErrorMessage( final String errorMessage )
    {
        binding.messageText.setText( errorMessage );
    }

    @Override
    public final View onCreateView( final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState )
    {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate( inflater, R.layout.fragment_text_scanner, container, false );

        binding.scannerContainer.getViewTreeObserver().addOnGlobalLayoutListener( new ScannerLayoutListener( this, 1 ) );
        binding.cancelButton.setOnClickListener( new ScannerClickListener( this, 0 ) );
        binding.confirmButton.setOnClickListener( new ScannerClickListener( this, 1 ) );

        return binding.getRoot();
    }// of onCreateView

    @Override
    public final void onPause()
    {
        super.onPause();

        // The result handler is cleared before the camera stops, so no result reaches the fragment
        // while it is paused. onResume undoes both steps in reverse order.
        binding.scannerView.setResultHandler( null );
        binding.scannerView.stopCamera();
    }// of onPause

    @Override
    public final void onResume()
    {
        super.onResume();
        binding.scannerView.setResultHandler( this );
        binding.scannerView.startCamera();
    }// of onResume
}
