// Stand-in for Media3's DataSource (R8 short name O3.h_2): the real interface.
package O3

interface h_2 : androidx.media3.datasource.DataSource
