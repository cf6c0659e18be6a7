/*
 * Two-case composable Function2. Kind 0 renders app notification content for an event queue, and
 * kind 1 renders an item list. The constructor used fixes both kind and the type held in content.
 */
package app.di3;

import androidx.compose.runtime.Composer;

import app.eventqueue.EventQueue;

import app.ui.itemlist.ItemListContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object content;

    public ContentLambda(EventQueue eventQueue, int changed) {
        this.kind = 0;
        this.content = eventQueue;
    }

    public ContentLambda(ItemListContent itemListContent) {
        this.kind = 1;
        this.content = itemListContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                EventQueue eventQueue = (EventQueue) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only checked for non-null; a fixed value from
                // f10.a_2.e(1) is passed instead.
                MainActivityContentKt.AppNotificationContent(eventQueue, composer, f10.a_2.e(1));
                return Unit.INSTANCE;
            }
            default: {
                ItemListContent itemListContent = (ItemListContent) this.content;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The low bit and whether the low two bits differ from 2 go to composer.I; when it
                // returns false, the list content is skipped and composer.z() runs instead.
                if (composer.I(intValue & 1, (intValue & 3) != 2)) {
                    itemListContent.invoke(0, composer);
                } else {
                    composer.z();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
