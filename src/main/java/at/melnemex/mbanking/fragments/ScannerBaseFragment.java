/*
 * Empty abstract fragment base; TextScannerFragment extends it without inheriting any members.
 */
package at.melnemex.mbanking.fragments;

import androidx.fragment.app.Fragment;

public abstract class ScannerBaseFragment extends Fragment
{
}
