/*
 * Companion start packs the fragment's class name and arguments into the intent; onCreate inflates
 * the container and, on a first creation only, builds that fragment and places it in fm_container.
 */
package com.mireria.ln.kilat.pro.mo.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.eldalin.renren.R
import com.eldalin.renren.databinding.FmBaseTitleBinding

/**
 * Hosts one fragment, named by class in the starting intent, with the optional arguments given.
 */
class BaseFmContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FmBaseTitleBinding.inflate(layoutInflater).root)
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // If the intent lacks the class name extra, the !! throws; the default fragment
            // factory needs a public no-argument constructor.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(KEY_FRAGMENT)!!)
            fragment.arguments = intent.getBundleExtra(KEY_ARGS)
            supportFragmentManager.beginTransaction().replace(R.id.fm_container, fragment).commit()
        }
    }

    companion object {
        private const val KEY_FRAGMENT = "fragment"
        private const val KEY_ARGS = "args"

        /**
         * Returns the companion itself, so launcher.start(...) and start(...) are the same call.
         */
        val launcher: Companion get() = this

        fun start(context: Context?, fragment: Class<out Fragment>, args: Bundle? = null) {
            context ?: return
            val intent = Intent(context, BaseFmContainerActivity::class.java)
                .putExtra(KEY_FRAGMENT, fragment.name)
                .putExtra(KEY_ARGS, args)
            // When started from a non-Activity context, startActivity requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun open(context: Context?, fragment: Class<out Fragment>) = start(context, fragment)

        fun launch(context: Context?, fragment: Class<out Fragment>) = start(context, fragment)
    }
}
