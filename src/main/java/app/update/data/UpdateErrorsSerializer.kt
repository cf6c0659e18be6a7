package app.update.data

import app.util.StreamUtils
import m5.c_2
import m5.h1_2
import m5.v0_2
import my.l
import proto.ProtoSerializer
import ru.vk.store.feature.installedapp.update.impl.data.UpdateErrorsDto
import java.io.FileInputStream

object UpdateErrorsSerializer : v0_2<UpdateErrorsDto> {

    val defaultValue: UpdateErrorsDto = UpdateErrorsDto()

    /**
     * Every call returns the same defaultValue instance.
     */
    override fun a(): UpdateErrorsDto = defaultValue

    @Throws(c_2::class)
    override fun b(stream: FileInputStream): UpdateErrorsDto = try {
        val bytes = StreamUtils.readBytes(stream)
        ProtoSerializer.instance.decode(UpdateErrorsDto.serializer(), bytes)
    } catch (exception: l) {
        throw c_2("Error on UpdateErrorsDto deserialization", exception)
    }

    override suspend fun c(t: UpdateErrorsDto, output: h1_2) {
        output.write(ProtoSerializer.instance.encode(UpdateErrorsDto.serializer(), t))
    }
}
