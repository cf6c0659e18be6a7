package app.effects.lambdas;

import a3.w1_2;

import h2.s0_2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import wu.Producer;

import kotlin.jvm.internal.Intrinsics;

/** Класс `SwitchLambda` является
 * лямбдой с захваченным значением
 * для 1-аргументной функции вида <br>
 * {@code
 * public T1 invoke(T2 data) {
 * ...
 * } <br>
 * } <br>
 * Поведение выбирается по `classId`. */
public final class SwitchLambda implements Function1 {
   public final int classId;
   public final Object captured;

   /** Конструктор, создающий 
    * лямбду с захватом */
   public SwitchLambda(int ignored, final Object awaitingButtonAlpha) {
      this.classId = ignored;
      this.captured = awaitingButtonAlpha;
   }

   @Override
   public final Object invoke(final Object o) {
      // classId 0 requires captured to be a Producer. Any other classId requires an ArrayList of p0.l;
      // a wrong type throws ClassCastException.
      switch(classId) {
         case 0:
            final s0_2 it = (s0_2)o;
            Intrinsics.checkNotNullParameter(it, "it");
            if (it.g()) {
               ((Producer)this.captured).a();
            }

            return Unit.INSTANCE;
      default:
         final ArrayList list = (ArrayList)this.captured;
         final w1_2.a_2 scope = (w1_2.a_2)o;
         final int size = list.size();

         for(int i = 0; i < size; ++i) {
            final p0.l item = (p0.l)list.get(i);
            final List<w1_2> measurables = item.b;
            final boolean reverseLayout = item.h;
            final int size2 = item.l;
            // Integer.MIN_VALUE in l marks an item whose position has not been set yet.
            if (size2 == Integer.MIN_VALUE) {
               j0.d_2.a("position() should be called first");
            }

            for(int size3 = measurables.size(), j = 0; j < size3; ++j) {
               final w1_2 placeable = measurables.get(j);
               final int[] positions = item.j;
               // Packs a pair: element 2j goes into the high 32 bits and 2j+1 into the low 32. The
               // mask stops a negative low value from sign-extending, e.g. [3, -1] gives
               // 0x00000003FFFFFFFF.
               final long positionOf = ((long)positions[2 * j] << 32) + (positions[2 * j + 1] & 4294967295L);
               final long n2 = z3.j_2.d(positionOf, item.c);
               if (reverseLayout) {
                  w1_2.a_2.E(scope, placeable, n2);
               } else {
                  w1_2.a_2.A(scope, placeable, n2);
               }
            }
         }

         return Unit.INSTANCE;
      }
   }
}
