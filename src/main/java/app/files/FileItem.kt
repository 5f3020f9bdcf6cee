package app.files

import java.io.File

/** A file shown in a list by its name. */
class FileItem(val file: File)
