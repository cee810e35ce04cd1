/*
 * Holds three static helpers: h returns the COROUTINE_SUSPENDED constant of a_2, i does nothing,
 * and j always throws k0_2 without running its block.
 */
package bh;

import fh.f_2;

import oh.l_2;

import qg.g1_2;
import qg.k0_2;

public class d_2 extends c_2 {
    @org.jetbrains.annotations.NotNull
    public static final Object h() {
        return a_2.COROUTINE_SUSPENDED;
    }

    @g1_2(version = "1.3")
    public static void i() {
    }

    @g1_2(
            version = "1.3"
    )
    @f_2
    public static final <T> Object j(l_2<? super zg.d_2<? super T>, ? extends Object> block, zg.d_2<? super T> continuation) {
        throw new k0_2("Implementation of suspendCoroutineUninterceptedOrReturn is intrinsic");
    }
}
