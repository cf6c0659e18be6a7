package app.core2;

import libcore.io.Memory;

public final class LittleEndianConstants {

    public static final int ZERO;

    static {
        // ZERO is always 0 once the class is initialized.
        ZERO = 0;
        // Ссылка на класс Memory из libcore при инициализации класса.
        Class<Memory> memoryClass = Memory.class;
    }
}
