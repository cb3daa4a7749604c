package at.melnemex.mbanking.activities

import android.view.View
import com.mikepenz.materialdrawer.model.c_2

class DrawerItemClickListener(private val activity: MaterialNavigationDrawerActivity, private val mode: Int) : (View?, c_2, Int) -> Boolean {
    override fun invoke(view: View?, drawerItem: c_2, i: Int): Boolean {
        when(mode){
            0->{
                activity.onDrawerItemSelected(drawerItem)
                return false
            }
            else->{
                activity.onDrawerItemSelected(drawerItem)
                return false
            }
        }
    }
}
