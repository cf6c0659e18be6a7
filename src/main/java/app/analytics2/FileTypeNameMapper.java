package app.analytics2;

import kotlin.jvm.functions.Function1;

import ru.vk.store.lib.installer.FileType;

/**
 * Returns the enum constant name of the FileType given as its single argument.
 */
public final class FileTypeNameMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        FileType fileType = (FileType) obj;
        return fileType.name();
    }
}
