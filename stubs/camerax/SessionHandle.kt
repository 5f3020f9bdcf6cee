// Stand-in for a CameraX session object under an invented name.
package camerax

class SessionHandle
