package at.rise.uielements.revolver;

import android.app.Activity;

import at.melnemex.mbanking.R;

/**
 * Sets up the revolver of an activity: the left and right base buttons open the banking and the
 * service section of the barrel; the centre base has no action. Navigation (and its vibration
 * feedback) is on only while a session is active.
 */
public final class RevolverBinder {

    private RevolverBinder() {
    }

    public static void bind(final SuperNavigation revolver, Activity activity, boolean hasActiveSession) {
        revolver.setBaseButtons(new BaseButton[] {
                new BaseButton(activity.getString(R.string.revolver_banking), R.drawable.revolver_base_enabled, R.drawable.revolver_base_disabled),
                new BaseButton("", R.drawable.revolver_base_enabled, R.drawable.revolver_base_disabled),
                new BaseButton(activity.getString(R.string.revolver_service), R.drawable.revolver_base_enabled, R.drawable.revolver_base_disabled) });
        revolver.setOnBaseButtonClickListener(new SuperNavigation.BaseButtonListener() {
            @Override
            public void onBaseButtonClick(int pos) {
                if (pos == BaseButtonType.LEFT) {
                    revolver.setCategory(SuperNavigation.Category.BANKING);
                } else if (pos == BaseButtonType.RIGHT) {
                    revolver.setCategory(SuperNavigation.Category.SERVICE);
                }
            }
        });
        revolver.setNavigationEnabled(hasActiveSession);
    }
}
