package app.digest

import java.io.InputStream

object StreamDigester
{
    // Hashes everything left in the stream and then closes it, even if a read or update throws.
    // The caller gives up the stream by passing it in.
    fun digestStream(stream: InputStream): ByteArray
    {
        // The algorithm is fixed here, so every call takes the same branch below and the result
        // depends only on the stream's bytes.
        val algorithm: v9.a_2 = v9.a_2.l5("XXH64", 64)

        // Creates the digest implementation matching the algorithm
        val digest =
            when (algorithm)
            {
                // Branches are tried from top to bottom and the first match wins. An algorithm
                // without its own branch falls through to the else branch at the end, so a new one
                // needs its own branch placed before else.
                v9.a_2.a_3.c -> x9.a_2().also { it.a = 1 }
                v9.a_2.b_2.c -> ia.a_2()
                v9.a_2.c_2.c -> ia.b_2()
                v9.a_2.d_2.c -> ia.c_2()
                v9.a_2.e_2.c -> ia.d_2()
                v9.a_2.k_2.c -> aa.a_2(160)
                v9.a_2.l.c -> aa.a_2(256)
                v9.a_2.m_2.c -> aa.a_2(384)
                v9.a_2.n_2.c -> aa.a_2(512)
                v9.a_2.p_2.c -> aa.b_2(128)
                v9.a_2.q_2.c -> aa.b_2(160)
                v9.a_2.r_2.c -> aa.b_2(224)
                v9.a_2.s_2.c -> aa.b_2(256)
                v9.a_2.f_2.c -> ia.g_2()
                v9.a_2.g_2.c -> ia.h_2()
                v9.a_2.h_2.c -> ia.i_2(0)
                v9.a_2.i_2.c -> ia.j_2(0)
                v9.a_2.y_2.c -> ea.b_2(3)
                // The property is set right after construction, before any update call reaches the
                // digest.
                v9.a_2.b0_2.c -> ea.f_2(3).also { it.c = Array(4) { hu.z_2(0L) } }
                v9.a_2.u_2.c -> x9.b_2()
                v9.a_2.v_2.c -> x9.c_2()
                v9.a_2.w_2.c -> x9.d_2()
                v9.a_2.c0_2.c -> ia.m_2()
                v9.a_2.d0_2.c -> ia.n_2()
                v9.a_2.e0_2.c -> ia.o_2()
                v9.a_2.f0_2.c -> ia.p_2()
                v9.a_2.g0_2.c -> ia.s_2()
                v9.a_2.h0_2.c -> ia.t_2()
                v9.a_2.i0_2.c -> ia.u_2()
                v9.a_2.j0_2.c -> ia.v_2()
                v9.a_2.n0_2.c -> ia.y_2()
                v9.a_2.o0_2.c -> ia.z_2()
                v9.a_2.p0_2.c -> ia.b0_2()
                v9.a_2.q0_2.c -> ia.c0_2()
                v9.a_2.t0_2.c -> z9.b_2()
                v9.a_2.r0_2.c -> z9.d_2(z9.d_2.r)
                v9.a_2.s0_2.c -> z9.e_2(z9.e_2.r)
                v9.a_2.u0_2.c -> ia.e0_2()
                v9.a_2.v0_2.c -> ia.f0_2()
                v9.a_2.w0_2.c -> ia.g0_2()
                v9.a_2.x0_2.c -> ia.h0_2()
                v9.a_2.n1_2.c -> ia.l0_2()
                v9.a_2.o1_2.c -> ia.m0_2()
                v9.a_2.p1_2.c -> ia.n0_2()
                v9.a_2.q1_2.c -> ia.o0_2()
                v9.a_2.r1_2.c -> ba.a_2()
                v9.a_2.s1_2.c -> ba.b_2()
                v9.a_2.y0_2.c -> ia.k0_2(128, 3)
                v9.a_2.z0_2.c -> ia.k0_2(160, 3)
                v9.a_2.a1_2.c -> ia.k0_2(192, 3)
                v9.a_2.b1_2.c -> ia.k0_2(224, 3)
                v9.a_2.c1_2.c -> ia.k0_2(256, 3)
                v9.a_2.d1_2.c -> ia.k0_2(128, 4)
                v9.a_2.e1_2.c -> ia.k0_2(160, 4)
                v9.a_2.f1_2.c -> ia.k0_2(192, 4)
                v9.a_2.g1_2.c -> ia.k0_2(224, 4)
                v9.a_2.h1_2.c -> ia.k0_2(256, 4)
                v9.a_2.i1_2.c -> ia.k0_2(128, 5)
                v9.a_2.j1_2.c -> ia.k0_2(160, 5)
                v9.a_2.k1_2.c -> ia.k0_2(192, 5)
                v9.a_2.l1_2.c -> ia.k0_2(224, 5)
                v9.a_2.m1_2.c -> ia.k0_2(256, 5)
                v9.a_2.w1_2.c -> ia.r0_2(0)
                v9.a_2.x1_2.c -> ia.s0_2(0)
                v9.a_2.y1_2.c -> ia.t0_2(0)
                v9.a_2.z1_2.c -> ia.u0_2(0)
                v9.a_2.a2_2.c -> ia.w0_2(1.toByte())
                v9.a_2.b2_2.c -> ia.x0_2(1.toByte())
                v9.a_2.c2_2.c -> x9.e_2(1.toByte())
                v9.a_2.d2_2.c -> ia.y0_2(1.toByte())
                v9.a_2.e2_2.c -> ia.z0_2(1.toByte())
                v9.a_2.f2_2.c -> z9.f_2(256)
                v9.a_2.g2_2.c -> z9.f_2(384)
                v9.a_2.h2_2.c -> z9.f_2(512)
                v9.a_2.i2_2.c -> ia.b1_2()
                v9.a_2.j2_2.c -> ia.c1_2()
                v9.a_2.k2_2.c -> ia.d1_2()
                v9.a_2.l2_2.c -> ia.e1_2()
                v9.a_2.m2_2.c -> ia.g1_2()
                v9.a_2.n2_2.c -> ia.h1_2(8, true)
                v9.a_2.o2_2.c -> ia.i1_2(8, true)
                v9.a_2.z2_2.c -> ia.k1_2()
                v9.a_2.a3_2.c -> ia.l1_2()
                v9.a_2.b3_2.c -> ia.m1_2()
                v9.a_2.g3_2.c -> ia.p1_2(8, true)
                v9.a_2.c3_2.c -> ia.n1_2(8, true)
                v9.a_2.d3_2.c -> ia.o1_2(8, true)
                v9.a_2.e3_2.c -> x9.f_2(8, true)
                v9.a_2.f3_2.c -> x9.g_2(8, true)
                v9.a_2.n3_2.c -> ia.r1_2(8, false)
                v9.a_2.o3_2.c -> ia.s1_2(8, false)
                v9.a_2.p3_2.c -> ia.t1_2()
                v9.a_2.q3_2.c -> ia.u1_2()
                v9.a_2.r3_2.c -> ia.x1_2()
                v9.a_2.s3_2.c -> ia.y1_2()
                v9.a_2.t3_2.c -> x9.l()
                v9.a_2.u3_2.c -> x9.m_2()
                v9.a_2.h3_2.c -> x9.h_2(6.toByte())
                v9.a_2.i3_2.c -> x9.i_2(6.toByte())
                v9.a_2.j3_2.c -> x9.j_2(6.toByte())
                v9.a_2.k3_2.c -> x9.k_2(6.toByte())
                v9.a_2.e4_2.c -> ia.k2_2(192)
                v9.a_2.f4_2.c -> ia.k2_2(224)
                v9.a_2.g4_2.c -> ia.k2_2(256)
                v9.a_2.h4_2.c -> ia.k2_2(384)
                v9.a_2.i4_2.c -> ia.k2_2(512)
                v9.a_2.l3_2.c -> ca.b_2(128)
                v9.a_2.m3_2.c -> ca.b_2(256)
                v9.a_2.v3_2.c -> ia.z1_2()
                v9.a_2.w3_2.c -> ia.a2_2()
                v9.a_2.x3_2.c -> ia.b2_2(1)
                v9.a_2.y3_2.c -> ia.c2_2(1)
                v9.a_2.z3_2.c -> ia.e2_2()
                v9.a_2.a4_2.c -> ia.f2_2()
                v9.a_2.b4_2.c -> ia.g2_2(1)
                v9.a_2.c4_2.c -> ia.h2_2(1)
                v9.a_2.n4_2.c -> x9.o_2(256, 128, 0)
                v9.a_2.o4_2.c -> x9.o_2(256, 160, 0)
                v9.a_2.p4_2.c -> x9.o_2(256, 224, 0)
                v9.a_2.q4_2.c -> x9.o_2(256, 256, 0)
                v9.a_2.r4_2.c -> x9.o_2(512, 128, 0)
                v9.a_2.s4_2.c -> x9.o_2(512, 160, 0)
                v9.a_2.t4_2.c -> x9.o_2(512, 224, 0)
                v9.a_2.u4_2.c -> x9.o_2(512, 256, 0)
                v9.a_2.v4.c -> x9.o_2(512, 384, 0)
                v9.a_2.w4_2.c -> x9.o_2(512, 512, 0)
                v9.a_2.l4_2.c -> x9.o_2(1024, 384, 0)
                v9.a_2.m4_2.c -> x9.o_2(1024, 512, 0)
                v9.a_2.k4_2.c -> x9.o_2(1024, 1024, 0)
                v9.a_2.d4_2.c -> x9.n_2(8, false)
                v9.a_2.e5.c -> ia.m2_2(1.toByte())
                v9.a_2.d5_2.c -> ia.l2_2((-128).toByte())
                v9.a_2.g5_2.c -> ia.p2_2(
                    ia.p2_2.F, ia.p2_2.G, ia.p2_2.H, ia.p2_2.I, ia.p2_2.J,
                    ia.p2_2.K, ia.p2_2.L, ia.p2_2.M, ia.p2_2.N
                )
                v9.a_2.f5_2.c -> ia.o2_2(
                    ia.o2_2.F, ia.o2_2.G, ia.o2_2.H, ia.o2_2.I, ia.o2_2.J,
                    ia.o2_2.K, ia.o2_2.L, ia.o2_2.M, ia.o2_2.N
                )
                v9.a_2.h5_2.c -> ia.r2_2(
                    ia.r2_2.F, ia.r2_2.G, ia.r2_2.H, ia.r2_2.I, ia.r2_2.J,
                    ia.r2_2.K, ia.r2_2.L, ia.r2_2.M, ia.r2_2.N
                )
                else -> x9.q_2(0L)
            }

        // Each read takes up to 8 KiB. A 10,000-byte stream takes two reads of 8192 and 1808
        // bytes, then one read that returns -1.
        val buffer = ByteArray(1024 * 8)

        // use closes the stream when the block ends, whether it returns normally or throws.
        stream.use { input ->
            var bytesRead = input.read(buffer, 0, buffer.size)
            // Only -1 means end of stream, so a read of 0 bytes keeps the loop going.
            while (bytesRead > -1) {
                // Only bytesRead bytes are passed on. After a short read, the rest of the buffer
                // still holds bytes from the previous read, and those must not be hashed.
                digest.update(buffer, 0, bytesRead)
                bytesRead = input.read(buffer, 0, buffer.size)
            }
        }

        // An empty stream skips the loop, so this returns digest.m() on a digest that never
        // received an update.
        return digest.m()
    }
}
