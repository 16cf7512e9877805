/*
 * Base activity that gives subclasses the app's dependency component and a toolbar taken from a
 * ToolbarView in the layout, and shows or hides that view's horizontal progress bar.
 */
package com.prinelin.dialer.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.CustomToolbar
import com.prinelin.dialer.GHMApplication
import com.prinelin.dialer.R
import com.prinelin.dialer.di.AppComponent
import com.prinelin.dialer.ui.view.ToolbarView

open class GHActivity : AppCompatActivity() {
    lateinit var toolbar: CustomToolbar
    private lateinit var toolbarView: ToolbarView

    val component: AppComponent
        get() = (application as GHMApplication).component

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout holding R.id.toolbarViewOnboarding must already be set when this runs, or the
        // !! throws; the progress methods need this assignment to have happened.
        toolbarView = findViewById<ToolbarView>(R.id.toolbarViewOnboarding)!!
        toolbar = toolbarView.toolbar
    }

    fun showHorizontalProgress() {
        toolbarView.showHorizontalProgress(true)
    }

    fun hideHorizontalProgress() {
        toolbarView.showHorizontalProgress(false)
    }
}
