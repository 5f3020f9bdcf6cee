// Stand-in for a CameraX observer (library internals under a shrunk name, R8 J.E0_2).
package J

interface E0_2
