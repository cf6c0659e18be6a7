/*
 * Returns one of several services or values on demand, chosen by kind, from the source object
 * given at construction; the source's type must match its kind or the cast throws. Kinds 3 and 4
 * build a new wrapper on every call, and the last kind yields a Boolean instead of a service.
 */
package app.analytics;

import android.os.BaseBundle;

import app.auth2.CredentialProvider;
import app.bridge.ProcessPreApproveErrorUseCase;
import kotlin.jvm.functions.Function0;
import app.lang.Checks;
import app.screen.ArgumentsHolder;
import app.rustore.update2.UpdateDependencies;
import rustore.update.process.UpdateAnalyticsHolder;
import app.strings.StringHolder;

import ru.vk.store.tv.app.presentation.App;

public final class ServiceFactory implements Function0 {
   public final int kind;
   public final Object source;

   public ServiceFactory(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return ((App) this.source).getContentResolver();
         case 1:
            // This kind never returns normally: if throwUninitialized does not throw, the throw
            // null after it does.
            Checks.throwUninitialized("lastNameView");
            throw null;
         case 2:
            // Looks a fixed key up in the holder's strings.
            return ((StringHolder) this.source).strings
                  .get("UFNWAlUFVV0GVwYFVVYCXQFXUQBWVVIGXVxRAAYBAFFVXABSVFFTVVBTVVECXQYAVgFSUlwHXQcBAVJXVlECAV1SUwVdAgJcAAAGAVcAUFBWAlBXAlxUAFQHVVVcVFNUUVNRV1RcAVZdUgEGVVMGVFBSVwUGXAVQBlVWUAVTXQE=");
         case 3:
            {
               UpdateDependencies dependencies = (UpdateDependencies) this.source;
               return new UpdateAnalyticsHolder(dependencies.analytics);
            }
         case 4:
            {
               CredentialProvider credentialProvider = (CredentialProvider) this.source;
               return new ProcessPreApproveErrorUseCase(credentialProvider);
            }
         default:
            {
               BaseBundle arguments = ((ArgumentsHolder) this.source).arguments;
               // Null arguments pass null into the comparison instead of reading the key.
               return Checks.areEqual(arguments != null ? arguments.getString("key_ref") : null, "clips");
            }
      }
   }
}
