/*
 * Base for the screens hosted by the drawer activity. The controller is set on the fragment, which
 * then forwards replaceMeWithFragment, clearDrawing and reloadToolbar to it; each call does
 * nothing while no controller is set. Subclasses supply a layout resource and a ToolbarOptions.
 * They fill the view in the onCreateView(Bundle) hook, after the root view is stored. onReplaced
 * and manageNotification are empty hooks.
 */
package com.zenmeren.moviltik.custom.baseActivities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions
import com.zenmeren.moviltik.model.UserNotification

/**
 * A screen of the drawer: it inflates its layout, formats the drawer's toolbar through its
 * options and asks the controller to replace it.
 */
abstract class DrawerFragment : MoviltikBaseFragment() {

    /**
     * The generated setter is renamed for the JVM because the explicit setFragmentController below
     * would otherwise have the same JVM signature and the two would clash.
     */
    var fragmentController: IFragmentController? = null
        @JvmName("setController") set

    fun setFragmentController(fragmentController: IFragmentController?) {
        this.fragmentController = fragmentController
    }

    abstract fun getLayoutResource(): Int

    abstract fun getToolbarOptions(): ToolbarOptions

    /**
     * Inflates the layout, keeps it as the root searched by findViewById and then calls the hook
     * onCreateView(Bundle).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This assigns the base class's root view, which findViewById searches first. getView() is
        // still null until this method returns.
        rootView = inflater.inflate(getLayoutResource(), container, false)
        // Runs after the root is stored, so subclasses can look up views inside the hook.
        onCreateView(savedInstanceState)
        return rootView
    }

    protected open fun onCreateView(savedInstanceState: Bundle?) {
        // Empty by default
    }

    override fun <T : View> findViewById(@IdRes id: Int): T? = super.findViewById<T>(id)

    /**
     * The same search for Kotlin callers that give no view type.
     */
    @JvmName("findView")
    fun findViewById(@IdRes id: Int): View = super.findViewById<View>(id)

    fun replaceMeWithFragment(fragmentId: Int) {
        replaceMeWithFragment(fragmentId, null)
    }

    fun replaceMeWithFragment(fragmentId: Int, arguments: Bundle?) {
        // Always passes false for addToStack, so replacements made from a fragment are not added
        // to the back stack.
        fragmentController?.replaceCurrentFragment(fragmentId, arguments, false)
    }

    fun clearDrawing() {
        fragmentController?.clearDrawing()
    }

    fun reloadToolbar() {
        fragmentController?.reloadToolbar()
    }

    /**
     * Called when the controller replaces this fragment with another.
     */
    open fun onReplaced() {
        // Empty by default
    }

    /**
     * A push notification that arrived while this fragment is shown.
     */
    open fun manageNotification(notification: UserNotification) {
        // Empty by default
    }

    /**
     * The drawer hands every back press to its fragment: by default it leaves the app.
     */
    override fun onBackPressed() {
        activity?.finish()
    }
}
