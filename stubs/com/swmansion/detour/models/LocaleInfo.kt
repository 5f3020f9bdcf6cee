// Stand-in for the Detour SDK's LocaleInfo model (com.swmansion.detour; not served here).
package com.swmansion.detour.models

data class LocaleInfo(val languageTag: String)
