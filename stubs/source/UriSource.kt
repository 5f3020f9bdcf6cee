// Stand-in for the transcoder's Uri data source under an invented name: the real com.otaliastudios.transcoder UriDataSource.
package source

import android.content.Context
import android.net.Uri
import com.otaliastudios.transcoder.source.UriDataSource

class UriSource(context: Context, uri: Uri) : UriDataSource(context, uri)
