/*
 * Acts as a one-argument function whose behavior depends on kind. Kind 0 reads every row of
 * install_task through the given connection and turns each row into an InstallTaskEntity, decoding
 * the stored serialized task. Any other kind adds two item previews to a LazyRow scope. Both paths
 * rethrow any failure unchecked through sneakyThrow.
 */
package app.install.data;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto;
import search.tv.presentation.ComposableSingletons$ItemPreviewsKt;

public final class InstallTaskListLoader implements Function1 {
    public final int kind;

    public InstallTaskListLoader(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    g7.b_2 connection = (g7.b_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The query selects all columns, so column positions are looked up by name
                    // below rather than assumed.
                    g7.d_2 statement = connection.M0("select * from install_task");
                    ArrayList list;
                    try {
                        // Both indices are resolved once before the loop and reused for each row.
                        int packageNameIndex = a7.m_2.c(statement, "package_name");
                        int serializedTaskIndex = a7.m_2.c(statement, "serialized_task");
                        list = new ArrayList<>();
                        while (statement.F0()) {
                            String packageName = statement.e0(packageNameIndex);
                            // A SQL NULL task column leaves bytes null. The entity is still added,
                            // with a null task, rather than skipped.
                            boolean isTaskNull = statement.isNull(serializedTaskIndex);
                            InstallTaskDto task = null;
                            byte[] bytes;
                            if (isTaskNull) {
                                bytes = null;
                            } else {
                                bytes = statement.getBlob(serializedTaskIndex);
                            }
                            // Decoding failures of type my.l or IllegalArgumentException are
                            // passed to ik0.a_2.a.b and leave task null. One unreadable blob
                            // therefore does not abort the whole load.
                            if (bytes != null) {
                                try {
                                    uy.a_2 format = uy.a_2.b;
                                    task = (InstallTaskDto) format.a((my.b_2) InstallTaskDto.Companion.serializer(), bytes);
                                } catch (my.l e) {
                                    ik0.a_2.a.b(e);
                                } catch (IllegalArgumentException e) {
                                    ik0.a_2.a.b(e);
                                }
                            }
                            // One entity is added per row, in the order the query returns rows.
                            // Rows with the same package name stay separate entries.
                            list.add(new InstallTaskEntity(packageName, task));
                        }
                    } finally {
                        // Closing in finally releases the statement even when column lookup or row
                        // reading throws.
                        statement.close();
                    }
                    return list;
                default:
                    m0.e0_2 lazyRow = (m0.e0_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyRow, "$this$LazyRow");
                    int i = 0;
                    // Adds the same item preview twice, once per loop pass.
                    while (i < 2) {
                        lazyRow.d(ComposableSingletons$ItemPreviewsKt.itemPreview);
                        i++;
                    }
                    return hu.f0_2.a;
            }
        } catch (Throwable thrown) {
            // The original throwable propagates unchanged, whether checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from closing the statement) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
