package app.download

import androidx.work.Data
import app.download2.FileSegment
import app.download2.FileSegments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

// Download management: a segmented download's progress is kept in WorkManager data so
// that it can resume; the segments must come back in order with start, end and current intact.
class DownloadSegmentsMapperTest {

    @Test
    fun segmentsWrittenToWorkDataComeBackForResumeAndMissingDataGivesNone() {
        val segments = FileSegments(
            path = "/data/apk/base.apk",
            segments = listOf(FileSegment(0L, 499L, 120L), FileSegment(500L, 999L, 999L)),
        )

        val data = DownloadSegmentsMapper.DownloadSegmentsWriter.toWorkData(segments)

        assertEquals(segments, DownloadSegmentsMapper.fromWorkData(data))
        assertNull(DownloadSegmentsMapper.fromWorkData(Data.EMPTY))
    }
}
