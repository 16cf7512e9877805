package com.prinelin.dialer

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

import com.prinelin.dialer.di.ActivityModule
import com.prinelin.dialer.di.DaggerActivityComponent
import com.prinelin.dialer.service.featureflag.FeatureFlag
import com.prinelin.dialer.ui.activity.BaseActivity
import com.prinelin.dialer.util.featuremanagement.Feature

import javax.inject.Inject

/**
 * Entry activity that either shows the Compose app or hands off to the legacy BaseActivity,
 * depending on the GLOBAL_SEARCH flag.
 */
class MainActivity : AppCompatActivity() {

    @Inject lateinit var featureFlag: FeatureFlag

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the legacy check, because that check reads featureFlag.
        inject()
        startLegacyActivityIfNeeded(intent)
        setContent {
            App()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent can arrive while this activity lives, so the flag is checked again and the
        // intent forwarded.
        startLegacyActivityIfNeeded(intent)
    }

    /**
     * With the flag on, this returns without doing anything; otherwise it copies the action and
     * extras into a BaseActivity intent (a dynamic link's data rides in the extras), starts it with
     * no animation and finishes itself.
     */
    fun startLegacyActivityIfNeeded(intent: Intent? = null) {
        if (featureFlag.feature(Feature.GLOBAL_SEARCH)) return
        val newIntent = Intent(this, BaseActivity::class.java)
        newIntent.action = intent?.action
        intent?.extras?.let(newIntent::putExtras)
        startActivity(newIntent)
        // Zero resources turn off the transition so the handoff is not visible.
        overridePendingTransition(0, 0)
        finish()
    }

    fun inject() {
        DaggerActivityComponent
            .builder()
            .appComponent((application as GHMApplication).component)
            .activityModule(ActivityModule(this))
            .build()
            .inject(this)
    }
}
