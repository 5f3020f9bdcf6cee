package com.pebbles.flutter

import androidx.activity.ComponentActivity

/**
 * Hosts the Pebbles panel in the mode the "pebbles.mode" extra names ("newPebble" or "panel").
 */
class PebblesPanelActivity : ComponentActivity()
