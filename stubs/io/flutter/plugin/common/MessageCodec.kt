// Stand-in for Flutter's MessageCodec (io.flutter.plugin.common). Messages travel as Java values in
// this stand-in, so a codec only names the message type.
package io.flutter.plugin.common

interface MessageCodec<T>
