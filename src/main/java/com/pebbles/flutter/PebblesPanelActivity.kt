package com.pebbles.flutter

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.offlinevoice.PebblesPanelContent
import app.registry.PebblesRegistry

/**
 * Hosts the Pebbles panel in the mode the "pebbles.mode" extra names ("newPebble" or "panel").
 */
class PebblesPanelActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The plugin opens the panel only once a repository is configured.
        val repository = PebblesRegistry.repository!!
        val mode = intent.getStringExtra("pebbles.mode") ?: "panel"
        setContent { PebblesPanelContent(mode, repository, this) }
    }
}
