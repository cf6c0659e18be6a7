/*
 * Returns a new object from each a() call, chosen by the variant fixed at construction: a
 * PreviewChannelFactory for 0, an InstallAppsNotificationIntentFactory for 1, and for any other
 * value a DecimalFormat that groups digits with a space.
 */
package app.factories;

import channel.tv.preview.PreviewChannelFactory;

import app.install.notice2.InstallAppsNotificationIntentFactory;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class BasicObjectFactory implements wu.Producer {
    public final int variant;

    public BasicObjectFactory(int i) {
        this.variant = i;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                return new PreviewChannelFactory();
            case 1:
                return new InstallAppsNotificationIntentFactory();
            default:
                DecimalFormat decimalFormat = new DecimalFormat();
                DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
                decimalFormatSymbols.setGroupingSeparator(' ');
                // getDecimalFormatSymbols hands back a copy, so the edited symbols only take
                // effect once they are set back on the format. Under a default pattern that groups
                // by threes, 1234567 formats as "1 234 567".
                decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                return decimalFormat;
        }
    }
}
