/*
 * Starts the chosen activity with a PROCESS_TEXT intent that carries the selected part of the text
 * and the read-only flag.
 */
package text.process;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import app.primitives.UnitValue;

import app.model.LayoutConstants;

import functions.QuintFunction;

public final class ProcessTextLauncher implements QuintFunction {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Context context = (Context) obj;
        ResolveInfo resolveInfo = (ResolveInfo) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        CharSequence charSequence = (CharSequence) obj4;
        long j = ((LayoutConstants) obj5).value;
        // Start and end come packed in one long. subSequence takes start inclusive and end
        // exclusive, so start 2 and end 5 on "abcdefg" sends "cde".
        String obj6 = charSequence.subSequence(LayoutConstants.getStart(j), LayoutConstants.getEnd(j)).toString();
        Intent type = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // Setting the class name sends the intent to exactly the resolved activity instead of
        // letting the system choose a handler.
        Intent putExtra = type.setClassName(activityInfo.packageName, activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue);
        putExtra.putExtra("android.intent.extra.PROCESS_TEXT", obj6);
        context.startActivity(putExtra);
        return UnitValue.instance;
    }
}
