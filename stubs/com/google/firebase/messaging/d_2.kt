// Stand-in for Firebase Messaging's limited input stream (R8 short name com.google.firebase.messaging.d_2;
// firebase-messaging is not on the class path): reads through to the stream it wraps.
package com.google.firebase.messaging

import java.io.FilterInputStream
import java.io.InputStream

open class d_2(input: InputStream) : FilterInputStream(input)
