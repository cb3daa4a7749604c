/*
 * Adapts the drawer's click callback as a function object. It forwards each clicked item to the
 * navigation drawer activity and returns false for every mode value.
 */
package at.melnemex.mbanking.activities

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class DrawerItemClickListener(private val activity: MaterialNavigationDrawerActivity, private val mode: Int) : (View?, IDrawerItem<*>, Int) -> Boolean {
    override fun invoke(view: View?, drawerItem: IDrawerItem<*>, i: Int): Boolean {
        when(mode){
            0->{
                // The cast throws ClassCastException for any clicked item that is not an
                // AbstractDrawerItem subclass.
                activity.onDrawerItemSelected(drawerItem as com.mikepenz.materialdrawer.model.AbstractDrawerItem<*, *>)
                return false
            }
            else->{
                activity.onDrawerItemSelected(drawerItem as com.mikepenz.materialdrawer.model.AbstractDrawerItem<*, *>)
                return false
            }
        }
    }
}
