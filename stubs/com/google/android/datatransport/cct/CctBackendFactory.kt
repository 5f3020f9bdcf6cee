// Stand-in for DataTransport's CctBackendFactory (datatransport is not on the class path).
package com.google.android.datatransport.cct

open class CctBackendFactory
