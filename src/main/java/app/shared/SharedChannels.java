package app.shared;

import rx.binding.EventBus;

/**
 * Класс `SharedChannels` хранит 
 * общий статический экземпляр `EventBus`.
 */
public final class SharedChannels {
   /**
    * One bus per process, created at class load; every publisher and subscriber shares this
    * instance.
    */
   public static final EventBus<Object> channel = new EventBus<>();
}
