package com.galrirex.module.contact.view

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Chat contacts and group chat page.
 */
class ContactActivity : AppCompatActivity() {

    companion object {
        /**
         * Starts this page with the extras and flags of [intent].
         */
        fun start(context: Context, intent: Intent) {
            val startIntent = Intent(context, ContactActivity::class.java)
            startIntent.putExtras(intent)
            startIntent.addFlags(intent.flags)
            context.startActivity(startIntent)
        }
    }
}
