/*
 * Builds a new object on each call to a(), chosen by the kind fixed at construction.
 */
package app.auth.factory;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

import un.c_2;
import un.k_2;
import un.m_2;

import wu.Producer;

public final class ServiceFactory implements Producer {
    public final int kind;

    public ServiceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            // Kind 0 passes PHONE_NUMBER to the m_2 constructor; every other value, negatives
            // included, takes the default.
            case 0:
                int i = VkFastLoginView.k;
                k_2.a_2 phoneNumber = k_2.a_2.PHONE_NUMBER;
                c_2 companion = c_2.a;
                return new m_2(phoneNumber);
            default:
                return new ln.b_2();
        }
    }
}
