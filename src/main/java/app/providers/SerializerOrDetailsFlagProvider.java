/*
 * a() returns, by variant, ContentDescription's serializer, AppDetailsDto.seoTagsSerializer(),
 * Boolean.TRUE, or, for any other int, a value built from a FormatDefinition.
 */
package app.providers;

import formats.FormatDefinition;

import ru.vk.store.feature.storeapp.details.impl.data.dto.AppDetailsDto;

public final class SerializerOrDetailsFlagProvider implements wu.Producer {
    // Selects which value a() returns.
    public final int variant;

    public SerializerOrDetailsFlagProvider(int i) {
        variant = i;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            case 1:
                return AppDetailsDto.seoTagsSerializer();
            case 2:
                {
                    m1.j4_2 local = i1.b_2.a;
                    // Boolean.TRUE is the shared boxed constant, so identity comparisons against
                    // it hold across calls.
                    return Boolean.TRUE;
                }
            default:
                {
                    fy.i_2.a_2 companion = fy.i_2.Companion;
                    // A new FormatDefinition per call is handed to the companion's a(), whose
                    // result is returned as is.
                    FormatDefinition definition = new FormatDefinition();
                    companion.getClass();
                    return fy.i_2.a_2.a(definition);
                }
        }
    }
}
