package app.download

import android.content.Context
import app.mods.data.DownloadFile
import app.mods.data.DownloadState
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import java.io.FileOutputStream

suspend fun FlowCollector<DownloadState>.saveFileToDownloads(body: ResponseBody, download: DownloadFile, context: Context) {
    emit(DownloadState.Progress(0))
    try {
        body.byteStream().use { inputStream ->
            val targetFile = download.getTargetFile(context)
            FileOutputStream(targetFile).use { outStream ->
                val totalSize = body.contentLength()
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var readFileLength = 0L
                var bytesRead = inputStream.read(buffer)
                var progress = 0
                while (bytesRead > 0) {
                    outStream.write(buffer, 0, bytesRead)
                    readFileLength += bytesRead
                    bytesRead = inputStream.read(buffer)
                    // Emits only when the whole percentage changes, so there are at most about 100
                    // updates however many chunks arrive; e.g. 4096 of 1,000,000 bytes gives 0 and
                    // emits nothing. With an unknown length (-1) there is no percentage to report.
                    val newProgress = if (totalSize > 0) (100 * readFileLength / totalSize).toInt() else progress
                    if (newProgress != progress) {
                        progress = newProgress
                        emit(DownloadState.Progress(newProgress))
                    }
                }
            }
            // Reported only once the output file has been closed
            emit(DownloadState.Finished(targetFile.path))
        }
    } catch (e: Exception) {
        // Open, read and write errors become Failed rather than propagating, after both streams
        // are closed.
        emit(DownloadState.Failed(e))
    }
}
