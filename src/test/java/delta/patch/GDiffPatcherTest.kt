package delta.patch

import coroutines.CoroutineDispatchers
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.GZIPOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

// Install pipeline, delta patches: a gzip GDiff v4 patch rebuilds the new file from COPY
// ranges of the base file and literal DATA; a patch without the GDiff header is refused.
class GDiffPatcherTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private fun gzip(block: DataOutputStream.() -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(GZIPOutputStream(bytes)).use { it.block() }
        return bytes.toByteArray()
    }

    @Test
    fun copyAndDataCommandsRebuildTheTargetAndABadHeaderFails() = runBlocking {
        val base = tmp.newFile("base").apply { writeText("hello world") }
        val patch = tmp.newFile("patch").apply {
            writeBytes(gzip {
                write(byteArrayOf(0xD1.toByte(), 0xFF.toByte(), 0xD1.toByte(), 0xFF.toByte(), 4))
                write(249) // COPY: 16-bit offset, 8-bit length
                writeShort(0)
                write(6)
                write(5) // DATA: 5 literal bytes
                write("there".toByteArray())
                write(0) // EOF
            })
        }
        val out = File(tmp.root, "out")
        val patcher = GDiffPatcher(CoroutineDispatchers(io = Dispatchers.Unconfined))

        patcher.patch(base.path, patch.path, out.path)
        assertEquals("hello there", out.readText())

        patch.writeBytes(gzip { write(byteArrayOf(1, 2, 3, 4, 4)) })
        assertThrows(IllegalStateException::class.java) {
            runBlocking { patcher.patch(base.path, patch.path, out.path) }
        }
        Unit
    }
}
