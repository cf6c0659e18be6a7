/*
 * Deferred action that hands process-text handling for a chosen activity to the launcher, then
 * closes the resource it receives.
 */
package text.process;

import android.content.Context;
import android.content.pm.ResolveInfo;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

import app.model.LayoutConstants;

import menu.Resource;

public final class ProcessTextInvoker implements Function1 {
    public final Context context;
    public final ResolveInfo info;
    public final boolean readOnly;
    public final String text;
    public final long range;

    public ProcessTextInvoker(Context context, ResolveInfo resolveInfo, boolean z, String str, long j) {
        this.context = context;
        this.info = resolveInfo;
        this.readOnly = z;
        this.text = str;
        this.range = j;
    }

    @Override
    public final Object invoke(Object obj) {
        long j;
        Resource resource = (Resource) obj;
        Boolean valueOf = Boolean.valueOf(this.readOnly);
        j = this.range;
        // The range is a packed long. It is rewrapped in LayoutConstants so the launcher can read
        // start and end from it.
        BlurResultRunnable.launchProcessText.invoke(this.context, this.info, valueOf, this.text, new LayoutConstants(j));
        // Close happens only after the launch returns, so if the launch throws, the resource is
        // not closed here.
        resource.close();
        return UnitValue.instance;
    }
}
