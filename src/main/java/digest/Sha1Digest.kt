/*
 * Computes a SHA-1 hash as a DigestBase subclass that keeps a five-word running state in
 * currentVal and folds each 64-byte block into it. reset allocates the state array and then calls
 * initState to load the starting words. processBlock copies those words into locals, runs eighty
 * fully unrolled rounds and adds the results back into currentVal. writeDigest calls the inherited
 * padBuffer and then emits the five words as 20 bytes. Because currentVal is lateinit, reset must
 * run before processBlock, initState or writeDigest touch it.
 */
package digest

import codec.ByteCodec

/**
 * Both constructor arguments are passed straight to DigestBase; this class keeps neither of them
 * itself.
 */
class Sha1Digest(stateCount: Int, copyState: Boolean) :
    DigestBase<Sha1Digest>(stateCount, copyState) {
    /**
     * processBlock reads sixteen 4-byte words at offsets 0 through 60, which fills exactly these
     * 64 bytes, so any block handed to it must be at least this long.
     */
    final override val blockLength: Int
        /**
         * Get the byte length of the underlying compression block.
         *
         * @return Byte length
         */
        get() = 64

    /**
     * Five state words of 4 bytes each give 20; writeDigest writes them at offsets 0, 4, 8, 12 and
     * 16, so the output array needs room for at least this many bytes.
     */
    final override val digestLength: Int
        /**
         * Get the byte length of the digest value.
         *
         * @return Byte length
         */
        get() = 20

    /**
     * Indices 0 to 4 match the locals a to e in processBlock; being lateinit, reading it before
     * the first reset throws UninitializedPropertyAccessException.
     */
    lateinit var currentVal: IntArray // State buffer for calculating the hash value.

    /**
     * Reset the digest to its initial state.
     */
    override fun reset() {
        // A fresh array replaces the old one instead of being cleared in place, so any reference
        // taken to the previous array keeps its old contents.
        currentVal = IntArray(5)
        // Must come after the allocation, because initState only writes into currentVal and never
        // creates it.
        initState()
    }

    /**
     * Write the final digest value to an output byte sequence.
     *
     * @param output Destination byte sequence for the digest value
     */
    public override fun writeDigest(output: ByteArray) {
        // currentVal is read only after padBuffer returns, so the emitted words include any state
        // change padBuffer makes; moving this call after the loop would emit the state as it was
        // before padBuffer ran. In the loop, i = 3 gives i shl 2 = 12, so word 3 lands at output
        // offset 12.
        padBuffer()

        // Emit the state buffer with the hash value.
        for (i in 0..4) ByteCodec.writeWord(output, currentVal[i], i shl 2)
    }

    /**
     * Initialize digest state with the default seed values (initialization
     * vectors).
     */
    override fun initState() {
        // Overwrites all five slots whatever they held, so calling it again restarts the
        // computation without allocating a new array; every call writes the same five values.
        currentVal[0] = 0x67452301
        // Kotlin Int is signed, so starting words whose top bit is set appear as negative hex
        // literals; only the 32-bit pattern matters to the arithmetic that follows.
        currentVal[1] = -0x10325477
        currentVal[2] = -0x67452302
        currentVal[3] = 0x10325476
        currentVal[4] = -0x3c2d1e10
    }

    /**
     * Process the next block.
     *
     * @param data Block to process
     */
    override fun processBlock(data: ByteArray) {
        // Process the 512-bit data block.
        val a = currentVal[0]
        // The state is copied into locals so currentVal stays untouched until the final additions
        // at the end of the method.
        val b = currentVal[1]
        val c = currentVal[2]
        val d = currentVal[3]
        val e = currentVal[4]

        // Rounds 0-19: choose function.
        val w0 = ByteCodec.readWord(0, data)
        // Each round builds one new word from the newest word rotated left by 5, a bitwise
        // function of the next three words, the word in the fifth slot, the schedule word and the
        // group constant, all passed to DigestMath.add. The choice function takes each bit from c
        // where b is 1 and from d where b is 0: b = 1100, c = 1010, d = 0110 gives 1000 or 0010 =
        // 1010.
        val t0 = DigestMath.add((a shl 5) or (a ushr 27), (b and c) or (b.inv() and d), e, w0, 0x5a827999)
        // Rotating left by 30 equals rotating right by 2. The rotated b becomes the third word of
        // the window, and this one value then serves as the third, fourth and fifth input in
        // rounds 1, 2 and 3, so it is computed only once.
        val rotB = (b shl 30) or (b ushr 2)
        val w1 = ByteCodec.readWord(4, data)
        // (t0 shl 5) or (t0 ushr 27) rotates left by 5; ushr fills the vacated high bits with
        // zeros, whereas shr would copy the sign bit there and corrupt the result. For 0x80000001
        // the two halves are 0x00000020 and 0x00000010, giving 0x00000030.
        val t1 = DigestMath.add((t0 shl 5) or (t0 ushr 27), (a and rotB) or (a.inv() and c), d, w1, 0x5a827999)
        val rotA = (a shl 30) or (a ushr 2)
        val w2 = ByteCodec.readWord(8, data)
        val t2 = DigestMath.add((t1 shl 5) or (t1 ushr 27), (t0 and rotA) or (t0.inv() and rotB), c, w2, 0x5a827999)
        // From here on the rotation of t(k) is named r(k); a and b were rotated earlier as rotA
        // and rotB, so the r names start at t0.
        val r0 = (t0 shl 30) or (t0 ushr 2)
        val w3 = ByteCodec.readWord(12, data)
        // The fifth input is whichever word has slid into the last slot; rotB, made before round
        // 1, is used here for the last time.
        val t3 = DigestMath.add((t2 shl 5) or (t2 ushr 27), (t1 and r0) or (t1.inv() and rotA), rotB, w3, 0x5a827999)
        val r1 = (t1 shl 30) or (t1 ushr 2)
        val w4 = ByteCodec.readWord(16, data)
        val t4 = DigestMath.add((t3 shl 5) or (t3 ushr 27), (t2 and r1) or (t2.inv() and r0), rotA, w4, 0x5a827999)
        val r2 = (t2 shl 30) or (t2 ushr 2)
        val w5 = ByteCodec.readWord(20, data)
        // From round 5 onward, round k reads t(k-1), t(k-2), r(k-3), r(k-4) and r(k-5) in that
        // order; this sliding window is why each line names different variables while the formula
        // stays the same.
        val t5 = DigestMath.add((t4 shl 5) or (t4 ushr 27), (t3 and r2) or (t3.inv() and r1), r0, w5, 0x5a827999)
        val r3 = (t3 shl 30) or (t3 ushr 2)
        val w6 = ByteCodec.readWord(24, data)
        val t6 = DigestMath.add((t5 shl 5) or (t5 ushr 27), (t4 and r3) or (t4.inv() and r2), r1, w6, 0x5a827999)
        val r4 = (t4 shl 30) or (t4 ushr 2)
        val w7 = ByteCodec.readWord(28, data)
        val t7 = DigestMath.add((t6 shl 5) or (t6 ushr 27), (t5 and r4) or (t5.inv() and r3), r2, w7, 0x5a827999)
        val r5 = (t5 shl 30) or (t5 ushr 2)
        val w8 = ByteCodec.readWord(32, data)
        val t8 = DigestMath.add((t7 shl 5) or (t7 ushr 27), (t6 and r5) or (t6.inv() and r4), r3, w8, 0x5a827999)
        val r6 = (t6 shl 30) or (t6 ushr 2)
        val w9 = ByteCodec.readWord(36, data)
        val t9 = DigestMath.add((t8 shl 5) or (t8 ushr 27), (t7 and r6) or (t7.inv() and r5), r4, w9, 0x5a827999)
        val r7 = (t7 shl 30) or (t7 ushr 2)
        val w10 = ByteCodec.readWord(40, data)
        val t10 = DigestMath.add((t9 shl 5) or (t9 ushr 27), (t8 and r7) or (t8.inv() and r6), r5, w10, 0x5a827999)
        val r8 = (t8 shl 30) or (t8 ushr 2)
        val w11 = ByteCodec.readWord(44, data)
        val t11 = DigestMath.add((t10 shl 5) or (t10 ushr 27), (t9 and r8) or (t9.inv() and r7), r6, w11, 0x5a827999)
        val r9 = (t9 shl 30) or (t9 ushr 2)
        val w12 = ByteCodec.readWord(48, data)
        val t12 = DigestMath.add((t11 shl 5) or (t11 ushr 27), (t10 and r9) or (t10.inv() and r8), r7, w12, 0x5a827999)
        val r10 = (t10 shl 30) or (t10 ushr 2)
        val w13 = ByteCodec.readWord(52, data)
        val t13 = DigestMath.add((t12 shl 5) or (t12 ushr 27), (t11 and r10) or (t11.inv() and r9), r8, w13, 0x5a827999)
        val r11 = (t11 shl 30) or (t11 ushr 2)
        val w14 = ByteCodec.readWord(56, data)
        val t14 = DigestMath.add((t13 shl 5) or (t13 ushr 27), (t12 and r11) or (t12.inv() and r10), r9, w14, 0x5a827999)
        val r12 = (t12 shl 30) or (t12 ushr 2)
        // Offset 60 is the last word in the block and ends at byte 63; no later line reads data
        // again.
        val w15 = ByteCodec.readWord(60, data)
        val t15 = DigestMath.add((t14 shl 5) or (t14 ushr 27), (t13 and r12) or (t13.inv() and r11), r10, w15, 0x5a827999)
        val r13 = (t13 shl 30) or (t13 ushr 2)
        // With the sixteen block words used up, each further schedule word is w(k-3) xor w(k-8)
        // xor w(k-14) xor w(k-16) rotated left by 1; for k = 16 that is w13, w8, w2 and w0.
        val x16 = w13 xor w8 xor w2 xor w0
        // ushr 31 moves the top bit down to bit 0, so 0x80000000 becomes 0x00000001 while every
        // other bit shifts up by one.
        val w16 = (x16 shl 1) or (x16 ushr 31)
        val t16 = DigestMath.add((t15 shl 5) or (t15 ushr 27), (t14 and r13) or (t14.inv() and r12), r11, w16, 0x5a827999)
        val r14 = (t14 shl 30) or (t14 ushr 2)
        val x17 = w14 xor w9 xor w3 xor w1
        val w17 = (x17 shl 1) or (x17 ushr 31)
        val t17 = DigestMath.add((t16 shl 5) or (t16 ushr 27), (t15 and r14) or (t15.inv() and r13), r12, w17, 0x5a827999)
        val r15 = (t15 shl 30) or (t15 ushr 2)
        val x18 = w15 xor w10 xor w4 xor w2
        val w18 = (x18 shl 1) or (x18 ushr 31)
        val t18 = DigestMath.add((t17 shl 5) or (t17 ushr 27), (t16 and r15) or (t16.inv() and r14), r13, w18, 0x5a827999)
        val r16 = (t16 shl 30) or (t16 ushr 2)
        // Schedule words feed back into later ones: w19 uses w16, computed three rounds earlier,
        // so these lines must keep their order.
        val x19 = w16 xor w11 xor w5 xor w3
        val w19 = (x19 shl 1) or (x19 ushr 31)
        val t19 = DigestMath.add((t18 shl 5) or (t18 ushr 27), (t17 and r16) or (t17.inv() and r15), r14, w19, 0x5a827999)
        val r17 = (t17 shl 30) or (t17 ushr 2)

        // Rounds 20-39: parity function.
        val x20 = w17 xor w12 xor w6 xor w4
        val w20 = (x20 shl 1) or (x20 ushr 31)
        // The three inputs are simply xored, so 1100 xor 1010 xor 0110 gives 0000. The fifth
        // argument changes here; the window rule and the schedule rule carry on unchanged.
        val t20 = DigestMath.add((t19 shl 5) or (t19 ushr 27), t18 xor r17 xor r16, r15, w20, 0x6ed9eba1)
        val r18 = (t18 shl 30) or (t18 ushr 2)
        val x21 = w18 xor w13 xor w7 xor w5
        val w21 = (x21 shl 1) or (x21 ushr 31)
        val t21 = DigestMath.add((t20 shl 5) or (t20 ushr 27), t19 xor r18 xor r17, r16, w21, 0x6ed9eba1)
        val r19 = (t19 shl 30) or (t19 ushr 2)
        val x22 = w19 xor w14 xor w8 xor w6
        val w22 = (x22 shl 1) or (x22 ushr 31)
        val t22 = DigestMath.add((t21 shl 5) or (t21 ushr 27), t20 xor r19 xor r18, r17, w22, 0x6ed9eba1)
        val r20 = (t20 shl 30) or (t20 ushr 2)
        val x23 = w20 xor w15 xor w9 xor w7
        val w23 = (x23 shl 1) or (x23 ushr 31)
        val t23 = DigestMath.add((t22 shl 5) or (t22 ushr 27), t21 xor r20 xor r19, r18, w23, 0x6ed9eba1)
        val r21 = (t21 shl 30) or (t21 ushr 2)
        val x24 = w21 xor w16 xor w10 xor w8
        val w24 = (x24 shl 1) or (x24 ushr 31)
        val t24 = DigestMath.add((t23 shl 5) or (t23 ushr 27), t22 xor r21 xor r20, r19, w24, 0x6ed9eba1)
        val r22 = (t22 shl 30) or (t22 ushr 2)
        val x25 = w22 xor w17 xor w11 xor w9
        val w25 = (x25 shl 1) or (x25 ushr 31)
        val t25 = DigestMath.add((t24 shl 5) or (t24 ushr 27), t23 xor r22 xor r21, r20, w25, 0x6ed9eba1)
        val r23 = (t23 shl 30) or (t23 ushr 2)
        val x26 = w23 xor w18 xor w12 xor w10
        val w26 = (x26 shl 1) or (x26 ushr 31)
        val t26 = DigestMath.add((t25 shl 5) or (t25 ushr 27), t24 xor r23 xor r22, r21, w26, 0x6ed9eba1)
        val r24 = (t24 shl 30) or (t24 ushr 2)
        val x27 = w24 xor w19 xor w13 xor w11
        val w27 = (x27 shl 1) or (x27 ushr 31)
        val t27 = DigestMath.add((t26 shl 5) or (t26 ushr 27), t25 xor r24 xor r23, r22, w27, 0x6ed9eba1)
        val r25 = (t25 shl 30) or (t25 ushr 2)
        val x28 = w25 xor w20 xor w14 xor w12
        val w28 = (x28 shl 1) or (x28 ushr 31)
        val t28 = DigestMath.add((t27 shl 5) or (t27 ushr 27), t26 xor r25 xor r24, r23, w28, 0x6ed9eba1)
        val r26 = (t26 shl 30) or (t26 ushr 2)
        val x29 = w26 xor w21 xor w15 xor w13
        val w29 = (x29 shl 1) or (x29 ushr 31)
        val t29 = DigestMath.add((t28 shl 5) or (t28 ushr 27), t27 xor r26 xor r25, r24, w29, 0x6ed9eba1)
        val r27 = (t27 shl 30) or (t27 ushr 2)
        val x30 = w27 xor w22 xor w16 xor w14
        val w30 = (x30 shl 1) or (x30 ushr 31)
        val t30 = DigestMath.add((t29 shl 5) or (t29 ushr 27), t28 xor r27 xor r26, r25, w30, 0x6ed9eba1)
        val r28 = (t28 shl 30) or (t28 ushr 2)
        val x31 = w28 xor w23 xor w17 xor w15
        val w31 = (x31 shl 1) or (x31 ushr 31)
        val t31 = DigestMath.add((t30 shl 5) or (t30 ushr 27), t29 xor r28 xor r27, r26, w31, 0x6ed9eba1)
        val r29 = (t29 shl 30) or (t29 ushr 2)
        val x32 = w29 xor w24 xor w18 xor w16
        val w32 = (x32 shl 1) or (x32 ushr 31)
        val t32 = DigestMath.add((t31 shl 5) or (t31 ushr 27), t30 xor r29 xor r28, r27, w32, 0x6ed9eba1)
        val r30 = (t30 shl 30) or (t30 ushr 2)
        val x33 = w30 xor w25 xor w19 xor w17
        val w33 = (x33 shl 1) or (x33 ushr 31)
        val t33 = DigestMath.add((t32 shl 5) or (t32 ushr 27), t31 xor r30 xor r29, r28, w33, 0x6ed9eba1)
        val r31 = (t31 shl 30) or (t31 ushr 2)
        val x34 = w31 xor w26 xor w20 xor w18
        val w34 = (x34 shl 1) or (x34 ushr 31)
        val t34 = DigestMath.add((t33 shl 5) or (t33 ushr 27), t32 xor r31 xor r30, r29, w34, 0x6ed9eba1)
        val r32 = (t32 shl 30) or (t32 ushr 2)
        val x35 = w32 xor w27 xor w21 xor w19
        val w35 = (x35 shl 1) or (x35 ushr 31)
        val t35 = DigestMath.add((t34 shl 5) or (t34 ushr 27), t33 xor r32 xor r31, r30, w35, 0x6ed9eba1)
        val r33 = (t33 shl 30) or (t33 ushr 2)
        val x36 = w33 xor w28 xor w22 xor w20
        val w36 = (x36 shl 1) or (x36 ushr 31)
        val t36 = DigestMath.add((t35 shl 5) or (t35 ushr 27), t34 xor r33 xor r32, r31, w36, 0x6ed9eba1)
        val r34 = (t34 shl 30) or (t34 ushr 2)
        val x37 = w34 xor w29 xor w23 xor w21
        val w37 = (x37 shl 1) or (x37 ushr 31)
        val t37 = DigestMath.add((t36 shl 5) or (t36 ushr 27), t35 xor r34 xor r33, r32, w37, 0x6ed9eba1)
        val r35 = (t35 shl 30) or (t35 ushr 2)
        val x38 = w35 xor w30 xor w24 xor w22
        val w38 = (x38 shl 1) or (x38 ushr 31)
        val t38 = DigestMath.add((t37 shl 5) or (t37 ushr 27), t36 xor r35 xor r34, r33, w38, 0x6ed9eba1)
        val r36 = (t36 shl 30) or (t36 ushr 2)
        val x39 = w36 xor w31 xor w25 xor w23
        val w39 = (x39 shl 1) or (x39 ushr 31)
        val t39 = DigestMath.add((t38 shl 5) or (t38 ushr 27), t37 xor r36 xor r35, r34, w39, 0x6ed9eba1)
        val r37 = (t37 shl 30) or (t37 ushr 2)

        // Rounds 40-59: majority function.
        val x40 = w37 xor w32 xor w26 xor w24
        val w40 = (x40 shl 1) or (x40 ushr 31)
        // Each bit is 1 when at least two of the three inputs have it set: b = 1100, c = 1010, d =
        // 0110 gives (1110 and 1100) or 0010 = 1110.
        val t40 = DigestMath.add((t39 shl 5) or (t39 ushr 27), ((r37 or r36) and t38) or (r37 and r36), r35, w40, -0x70e44324)
        val r38 = (t38 shl 30) or (t38 ushr 2)
        val x41 = w38 xor w33 xor w27 xor w25
        val w41 = (x41 shl 1) or (x41 ushr 31)
        val t41 = DigestMath.add((t40 shl 5) or (t40 ushr 27), ((r38 or r37) and t39) or (r38 and r37), r36, w41, -0x70e44324)
        val r39 = (t39 shl 30) or (t39 ushr 2)
        val x42 = w39 xor w34 xor w28 xor w26
        val w42 = (x42 shl 1) or (x42 ushr 31)
        val t42 = DigestMath.add((t41 shl 5) or (t41 ushr 27), ((r39 or r38) and t40) or (r39 and r38), r37, w42, -0x70e44324)
        val r40 = (t40 shl 30) or (t40 ushr 2)
        val x43 = w40 xor w35 xor w29 xor w27
        val w43 = (x43 shl 1) or (x43 ushr 31)
        val t43 = DigestMath.add((t42 shl 5) or (t42 ushr 27), ((r40 or r39) and t41) or (r40 and r39), r38, w43, -0x70e44324)
        val r41 = (t41 shl 30) or (t41 ushr 2)
        val x44 = w41 xor w36 xor w30 xor w28
        val w44 = (x44 shl 1) or (x44 ushr 31)
        val t44 = DigestMath.add((t43 shl 5) or (t43 ushr 27), ((r41 or r40) and t42) or (r41 and r40), r39, w44, -0x70e44324)
        val r42 = (t42 shl 30) or (t42 ushr 2)
        val x45 = w42 xor w37 xor w31 xor w29
        val w45 = (x45 shl 1) or (x45 ushr 31)
        val t45 = DigestMath.add((t44 shl 5) or (t44 ushr 27), ((r42 or r41) and t43) or (r42 and r41), r40, w45, -0x70e44324)
        val r43 = (t43 shl 30) or (t43 ushr 2)
        val x46 = w43 xor w38 xor w32 xor w30
        val w46 = (x46 shl 1) or (x46 ushr 31)
        val t46 = DigestMath.add((t45 shl 5) or (t45 ushr 27), ((r43 or r42) and t44) or (r43 and r42), r41, w46, -0x70e44324)
        val r44 = (t44 shl 30) or (t44 ushr 2)
        val x47 = w44 xor w39 xor w33 xor w31
        val w47 = (x47 shl 1) or (x47 ushr 31)
        val t47 = DigestMath.add((t46 shl 5) or (t46 ushr 27), ((r44 or r43) and t45) or (r44 and r43), r42, w47, -0x70e44324)
        val r45 = (t45 shl 30) or (t45 ushr 2)
        val x48 = w45 xor w40 xor w34 xor w32
        val w48 = (x48 shl 1) or (x48 ushr 31)
        val t48 = DigestMath.add((t47 shl 5) or (t47 ushr 27), ((r45 or r44) and t46) or (r45 and r44), r43, w48, -0x70e44324)
        val r46 = (t46 shl 30) or (t46 ushr 2)
        val x49 = w46 xor w41 xor w35 xor w33
        val w49 = (x49 shl 1) or (x49 ushr 31)
        val t49 = DigestMath.add((t48 shl 5) or (t48 ushr 27), ((r46 or r45) and t47) or (r46 and r45), r44, w49, -0x70e44324)
        val r47 = (t47 shl 30) or (t47 ushr 2)
        val x50 = w47 xor w42 xor w36 xor w34
        val w50 = (x50 shl 1) or (x50 ushr 31)
        val t50 = DigestMath.add((t49 shl 5) or (t49 ushr 27), ((r47 or r46) and t48) or (r47 and r46), r45, w50, -0x70e44324)
        val r48 = (t48 shl 30) or (t48 ushr 2)
        val x51 = w48 xor w43 xor w37 xor w35
        val w51 = (x51 shl 1) or (x51 ushr 31)
        val t51 = DigestMath.add((t50 shl 5) or (t50 ushr 27), ((r48 or r47) and t49) or (r48 and r47), r46, w51, -0x70e44324)
        val r49 = (t49 shl 30) or (t49 ushr 2)
        val x52 = w49 xor w44 xor w38 xor w36
        val w52 = (x52 shl 1) or (x52 ushr 31)
        val t52 = DigestMath.add((t51 shl 5) or (t51 ushr 27), ((r49 or r48) and t50) or (r49 and r48), r47, w52, -0x70e44324)
        val r50 = (t50 shl 30) or (t50 ushr 2)
        val x53 = w50 xor w45 xor w39 xor w37
        val w53 = (x53 shl 1) or (x53 ushr 31)
        val t53 = DigestMath.add((t52 shl 5) or (t52 ushr 27), ((r50 or r49) and t51) or (r50 and r49), r48, w53, -0x70e44324)
        val r51 = (t51 shl 30) or (t51 ushr 2)
        val x54 = w51 xor w46 xor w40 xor w38
        val w54 = (x54 shl 1) or (x54 ushr 31)
        val t54 = DigestMath.add((t53 shl 5) or (t53 ushr 27), ((r51 or r50) and t52) or (r51 and r50), r49, w54, -0x70e44324)
        val r52 = (t52 shl 30) or (t52 ushr 2)
        val x55 = w52 xor w47 xor w41 xor w39
        val w55 = (x55 shl 1) or (x55 ushr 31)
        val t55 = DigestMath.add((t54 shl 5) or (t54 ushr 27), ((r52 or r51) and t53) or (r52 and r51), r50, w55, -0x70e44324)
        val r53 = (t53 shl 30) or (t53 ushr 2)
        val x56 = w53 xor w48 xor w42 xor w40
        val w56 = (x56 shl 1) or (x56 ushr 31)
        val t56 = DigestMath.add((t55 shl 5) or (t55 ushr 27), ((r53 or r52) and t54) or (r53 and r52), r51, w56, -0x70e44324)
        val r54 = (t54 shl 30) or (t54 ushr 2)
        val x57 = w54 xor w49 xor w43 xor w41
        val w57 = (x57 shl 1) or (x57 ushr 31)
        val t57 = DigestMath.add((t56 shl 5) or (t56 ushr 27), ((r54 or r53) and t55) or (r54 and r53), r52, w57, -0x70e44324)
        val r55 = (t55 shl 30) or (t55 ushr 2)
        val x58 = w55 xor w50 xor w44 xor w42
        val w58 = (x58 shl 1) or (x58 ushr 31)
        val t58 = DigestMath.add((t57 shl 5) or (t57 ushr 27), ((r55 or r54) and t56) or (r55 and r54), r53, w58, -0x70e44324)
        val r56 = (t56 shl 30) or (t56 ushr 2)
        val x59 = w56 xor w51 xor w45 xor w43
        val w59 = (x59 shl 1) or (x59 ushr 31)
        val t59 = DigestMath.add((t58 shl 5) or (t58 ushr 27), ((r56 or r55) and t57) or (r56 and r55), r54, w59, -0x70e44324)
        val r57 = (t57 shl 30) or (t57 ushr 2)

        // Rounds 60-79: parity function.
        val x60 = w57 xor w52 xor w46 xor w44
        val w60 = (x60 shl 1) or (x60 ushr 31)
        // The xor is the same as in rounds 20 to 39; the only difference between the two parity
        // groups is this fifth argument.
        val t60 = DigestMath.add((t59 shl 5) or (t59 ushr 27), t58 xor r57 xor r56, r55, w60, -0x359d3e2a)
        val r58 = (t58 shl 30) or (t58 ushr 2)
        val x61 = w58 xor w53 xor w47 xor w45
        val w61 = (x61 shl 1) or (x61 ushr 31)
        val t61 = DigestMath.add((t60 shl 5) or (t60 ushr 27), t59 xor r58 xor r57, r56, w61, -0x359d3e2a)
        val r59 = (t59 shl 30) or (t59 ushr 2)
        val x62 = w59 xor w54 xor w48 xor w46
        val w62 = (x62 shl 1) or (x62 ushr 31)
        val t62 = DigestMath.add((t61 shl 5) or (t61 ushr 27), t60 xor r59 xor r58, r57, w62, -0x359d3e2a)
        val r60 = (t60 shl 30) or (t60 ushr 2)
        val x63 = w60 xor w55 xor w49 xor w47
        val w63 = (x63 shl 1) or (x63 ushr 31)
        val t63 = DigestMath.add((t62 shl 5) or (t62 ushr 27), t61 xor r60 xor r59, r58, w63, -0x359d3e2a)
        val r61 = (t61 shl 30) or (t61 ushr 2)
        val x64 = w61 xor w56 xor w50 xor w48
        val w64 = (x64 shl 1) or (x64 ushr 31)
        val t64 = DigestMath.add((t63 shl 5) or (t63 ushr 27), t62 xor r61 xor r60, r59, w64, -0x359d3e2a)
        val r62 = (t62 shl 30) or (t62 ushr 2)
        val x65 = w62 xor w57 xor w51 xor w49
        val w65 = (x65 shl 1) or (x65 ushr 31)
        val t65 = DigestMath.add((t64 shl 5) or (t64 ushr 27), t63 xor r62 xor r61, r60, w65, -0x359d3e2a)
        val r63 = (t63 shl 30) or (t63 ushr 2)
        val x66 = w63 xor w58 xor w52 xor w50
        val w66 = (x66 shl 1) or (x66 ushr 31)
        val t66 = DigestMath.add((t65 shl 5) or (t65 ushr 27), t64 xor r63 xor r62, r61, w66, -0x359d3e2a)
        val r64 = (t64 shl 30) or (t64 ushr 2)
        val x67 = w64 xor w59 xor w53 xor w51
        val w67 = (x67 shl 1) or (x67 ushr 31)
        val t67 = DigestMath.add((t66 shl 5) or (t66 ushr 27), t65 xor r64 xor r63, r62, w67, -0x359d3e2a)
        val r65 = (t65 shl 30) or (t65 ushr 2)
        val x68 = w65 xor w60 xor w54 xor w52
        val w68 = (x68 shl 1) or (x68 ushr 31)
        val t68 = DigestMath.add((t67 shl 5) or (t67 ushr 27), t66 xor r65 xor r64, r63, w68, -0x359d3e2a)
        val r66 = (t66 shl 30) or (t66 ushr 2)
        val x69 = w66 xor w61 xor w55 xor w53
        val w69 = (x69 shl 1) or (x69 ushr 31)
        val t69 = DigestMath.add((t68 shl 5) or (t68 ushr 27), t67 xor r66 xor r65, r64, w69, -0x359d3e2a)
        val r67 = (t67 shl 30) or (t67 ushr 2)
        val x70 = w67 xor w62 xor w56 xor w54
        val w70 = (x70 shl 1) or (x70 ushr 31)
        val t70 = DigestMath.add((t69 shl 5) or (t69 ushr 27), t68 xor r67 xor r66, r65, w70, -0x359d3e2a)
        val r68 = (t68 shl 30) or (t68 ushr 2)
        val x71 = w68 xor w63 xor w57 xor w55
        val w71 = (x71 shl 1) or (x71 ushr 31)
        val t71 = DigestMath.add((t70 shl 5) or (t70 ushr 27), t69 xor r68 xor r67, r66, w71, -0x359d3e2a)
        val r69 = (t69 shl 30) or (t69 ushr 2)
        val x72 = w69 xor w64 xor w58 xor w56
        val w72 = (x72 shl 1) or (x72 ushr 31)
        val t72 = DigestMath.add((t71 shl 5) or (t71 ushr 27), t70 xor r69 xor r68, r67, w72, -0x359d3e2a)
        val r70 = (t70 shl 30) or (t70 ushr 2)
        val x73 = w70 xor w65 xor w59 xor w57
        val w73 = (x73 shl 1) or (x73 ushr 31)
        val t73 = DigestMath.add((t72 shl 5) or (t72 ushr 27), t71 xor r70 xor r69, r68, w73, -0x359d3e2a)
        val r71 = (t71 shl 30) or (t71 ushr 2)
        val x74 = w71 xor w66 xor w60 xor w58
        val w74 = (x74 shl 1) or (x74 ushr 31)
        val t74 = DigestMath.add((t73 shl 5) or (t73 ushr 27), t72 xor r71 xor r70, r69, w74, -0x359d3e2a)
        val r72 = (t72 shl 30) or (t72 ushr 2)
        val x75 = w72 xor w67 xor w61 xor w59
        val w75 = (x75 shl 1) or (x75 ushr 31)
        val t75 = DigestMath.add((t74 shl 5) or (t74 ushr 27), t73 xor r72 xor r71, r70, w75, -0x359d3e2a)
        val r73 = (t73 shl 30) or (t73 ushr 2)
        val x76 = w73 xor w68 xor w62 xor w60
        val w76 = (x76 shl 1) or (x76 ushr 31)
        val t76 = DigestMath.add((t75 shl 5) or (t75 ushr 27), t74 xor r73 xor r72, r71, w76, -0x359d3e2a)
        val r74 = (t74 shl 30) or (t74 ushr 2)
        val x77 = w74 xor w69 xor w63 xor w61
        val w77 = (x77 shl 1) or (x77 ushr 31)
        val t77 = DigestMath.add((t76 shl 5) or (t76 ushr 27), t75 xor r74 xor r73, r72, w77, -0x359d3e2a)
        val r75 = (t75 shl 30) or (t75 ushr 2)
        val x78 = w75 xor w70 xor w64 xor w62
        val w78 = (x78 shl 1) or (x78 ushr 31)
        val t78 = DigestMath.add((t77 shl 5) or (t77 ushr 27), t76 xor r75 xor r74, r73, w78, -0x359d3e2a)
        val r76 = (t76 shl 30) or (t76 ushr 2)
        val x79 = w76 xor w71 xor w65 xor w63
        val w79 = (x79 shl 1) or (x79 ushr 31)
        // Round 79 is the last one, so its result becomes the first word of the final window.
        val t79 = DigestMath.add((t78 shl 5) or (t78 ushr 27), t77 xor r76 xor r75, r74, w79, -0x359d3e2a)
        // The final window is t79, t78, r77, r76 and r75; rotations of t78 and t79 are never
        // computed because no later round would read them.
        val r77 = (t77 shl 30) or (t77 ushr 2)

        // Add the block result to the running state.
        currentVal[0] += t79
        // Kotlin Int addition wraps around modulo 2^32 without raising an error, so these sums
        // never fail. Each slot takes the word now sitting in the matching window position, which
        // is why slot 0 gets t79 but slot 2 gets the rotated r77.
        currentVal[1] += t78
        currentVal[2] += r77
        currentVal[3] += r76
        currentVal[4] += r75
    }

    /**
     * Get a printable description of the digest.
     *
     * @return Digest description
     */
    override fun toString(): String {
        // The name is fixed and does not depend on the current state, so every instance prints the
        // same text.
        return "SHA-1"
    }
}
