/*
 * Holds a static LinkedHashMap shared by every user of the class, and a display listener type. On
 * a change, that listener assembles a TransitionGroup of a PrimaryTransition and a
 * SecondaryTransition with a DecelerateInterpolator and a duration of 300.
 */
package auth.ui2;

import android.view.animation.DecelerateInterpolator;

import java.util.LinkedHashMap;

import app.ui6.DisplayConstants;

import transition.PrimaryTransition;
import transition.SecondaryTransition;
import transition.TransitionGroup;

public final class TransitionRegistry {

    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public static final class TransitionListener implements DisplayConstants.Listener {
        @Override
        public final void onChanged(int i2) {
            TransitionGroup transitionGroup = new TransitionGroup();
            transitionGroup.addTransition(new PrimaryTransition());
            transitionGroup.addTransition(new SecondaryTransition());
            transitionGroup.setInterpolator(new DecelerateInterpolator());
            transitionGroup.setDuration(300L);
            throw null;
        }

        @Override
        public final void onReset() {
            throw null;
        }

        public TransitionListener() {
            throw null;
        }
    }
}
