/*
 * Serves as the base for the screens of a transfer flow and passes one Form object from screen to
 * screen. It inflates a shared container with a progress overlay and lets a subclass drop its own
 * content view into it. onCreate reads the form from the "form" argument. openFragment writes the
 * form under that same key into the next screen's arguments, then swaps that screen in with a back
 * stack entry. Subclasses may call bindContentView only after onCreateView has set container.
 */
package at.melnemex.mbanking.fragments.transfers.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import at.melnemex.mbanking.R
import at.melnemex.mbanking.models.Form
import at.melnemex.mbanking.uielements.InfoBox
import org.slf4j.LoggerFactory

abstract class TransferBaseFragment : Fragment() {
    lateinit var container: ViewGroup
    lateinit var progressLayout: RelativeLayout
    @JvmField var form: Form? = null
    var argumentBundle: Bundle? = null
    // Reading a button also (re)attaches its click listener.
    var positiveButton: Button? = null
        get() {
            field?.setOnClickListener {
                onFormRefresh()
                updateContent()
            }
            return field
        }
    var negativeButton: Button? = null
        get() { field?.setOnClickListener { onFormRefresh(); updateContent() }; return field }
    @JvmField var infoBox: InfoBox? = null

    abstract fun updateContent()
    abstract fun onFormRefresh()

    fun bindContentView(view: View) {
        // The buttons and info box are looked up after the view is added, so they may come from
        // the container layout or the added view. If any one is missing, its cast throws.
        val contentContainer = container.findViewById<View>(R.id.contentContainer) as RelativeLayout
        contentContainer.addView(view)
        val buttonContainer = contentContainer.findViewById<View>(R.id.transferButtonContainer) as LinearLayout
        positiveButton = contentContainer.findViewById<View>(R.id.positive) as Button;
        negativeButton = contentContainer.findViewById<View>(R.id.negative) as Button
        this.infoBox = contentContainer.findViewById<View>(R.id.infoBoxWidget) as InfoBox
    }

    fun replaceFragment(fragment: Fragment, tag: String) {
        try {
            val fragmentManager = requireActivity().supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            // Replaces whatever is in the content view and records the change on the back stack
            // under the new fragment's class name. Any exception, such as one from committing
            // after the activity saved its state, is only logged, and the screen stays as it was.
            transaction.replace(R.id.content, fragment, tag).addToBackStack(fragment.javaClass.simpleName)
            transaction.commit()
        } catch (e: Exception) {
            log.error(e.message)
        }
    }

    fun openFragment(clazz: Class<*>, additionalArguments: Bundle?) {
        // Fails before building anything when there is no form to hand on.
        if (form == null) throw java.lang.RuntimeException("The form object cannot be null")
        try {
            // clazz needs an accessible no-argument constructor. Instantiation failures are only
            // logged, and no screen opens.
            val fragment = clazz.newInstance() as Fragment
            clazz.isAssignableFrom(TransferBaseFragment::class.java)
            val arg = Bundle(additionalArguments)
            arg.putParcelable("form", form)
            fragment.arguments = arg
            // The tag is the simple name of the superclass of clazz, so every direct subclass of
            // TransferBaseFragment gets the tag TransferBaseFragment.
            replaceFragment(fragment, clazz.superclass.simpleName)
        } catch (e: InstantiationException) {
            log.error(e.message)
        } catch (e: IllegalAccessException) {
            log.error(e.message)
        }
    }

    fun setProgressVisible(visible: Boolean) {
        progressLayout.visibility = if (visible) View.VISIBLE else View.GONE
        // Raised again on each call so it sits above its siblings even if their order changed
        // since onCreateView.
        progressLayout.bringToFront()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        argumentBundle = getArguments()
        if (argumentBundle != null) {
            form = argumentBundle?.getParcelable("form")
        } else {
            // An empty bundle keeps argumentBundle non-null for subclasses, and form stays null in
            // that case.
            argumentBundle = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, parent, savedInstanceState)
        container = inflater.inflate(R.layout.transfer_container, null) as ViewGroup
        progressLayout = container.findViewById<View>(R.id.taskProgress) as RelativeLayout
        progressLayout.bringToFront()
        progressLayout.visibility = View.GONE
        // Setting a click listener makes the overlay clickable, so while it is shown it consumes
        // touches instead of letting them reach the views beneath.
        progressLayout.setOnClickListener(NoOpClickListener())
        return container
    }

    /**
     * Final, so subclasses cannot skip hiding the overlay when their view is destroyed.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        progressLayout!!.visibility = View.GONE
    }

    companion object {
        val log = LoggerFactory.getLogger(TransferBaseFragment::class.java)
    }
}
