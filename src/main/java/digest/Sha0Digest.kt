/*
 * Implements the SHA-0 compression function for the generic block digest in DigestBase. The state
 * is five 32-bit chaining words in currentVal, and reset must run first because it creates that
 * array. processBlock mixes one 64-byte block into the state through 80 unrolled steps. Each step
 * rewrites one register and rotates another instead of shifting all five. writeDigest calls the
 * inherited padMessage and then serializes the five words as the 20-byte result.
 */
package digest

import util.ByteCodec

/**
 * Both constructor arguments go straight to DigestBase, and this class does nothing else with
 * them.
 */
class Sha0Digest(bufferSize: Int, padOption: Boolean) : DigestBase<Sha0Digest>(bufferSize, padOption) {

    /**
     * Twenty bytes is five state words at four bytes each, the amount writeDigest writes.
     */
    override val digestLength: Int
        get() = 20

    /**
     * Sixty-four bytes is the sixteen 32-bit words that processBlock reads at offsets 0 through
     * 60.
     */
    override val blockLength: Int
        get() = 64

    /**
     * Holds the five chaining words, which processBlock updates in place after every block.
     * Because the property is lateinit, reading it before reset has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentVal: IntArray

    /**
     * Replaces the state with a new array, so an array obtained before the reset keeps its old
     * words.
     */
    override fun reset() {
        currentVal = IntArray(5)
        // The allocation above has to happen first, because initState writes indices 0 through 4
        // of currentVal and never creates the array.
        initState()
    }

    /**
     * The state is read only after padMessage returns, so any block it processes through
     * processBlock is already folded in. The method leaves currentVal at its final values and does
     * not reset it.
     */
    override fun writeDigest(output: ByteArray) {
        padMessage()
        for (i in 0..4) {
            // Word i goes to byte offset i*4, giving offsets 0, 4, 8, 12 and 16. The output array
            // therefore needs room for all 20 bytes of digestLength. Note that writeInt takes the
            // array first and the offset last.
            ByteCodec.writeInt(output, currentVal[i], i*4)
        }
    }

    /**
     * Overwrites the existing array instead of allocating one, so it needs reset to have run at
     * least once.
     */
    override fun initState() {
        currentVal[0] = 0x67452301
        // Hex literals above Int.MAX_VALUE have type Long in Kotlin. toInt() keeps their low 32
        // bits, which gives the intended bit pattern as a negative Int.
        currentVal[1] = 0xefcdab89.toInt()
        currentVal[2] = 0x98badcfe.toInt()
        currentVal[3] = 0x10325476
        currentVal[4] = 0xc3d2e1f0.toInt()
    }

    /**
     * Copies the state into locals and runs 80 steps over data. It then adds the results back into
     * currentVal. The first sixteen message words come straight from data, and each later word is
     * the XOR of four earlier ones.
     */
    override fun processBlock(data: ByteArray) {
        // The registers are local copies, so currentVal still holds the pre-block values that the
        // final additions need.
        var a = currentVal[0]
        var b = currentVal[1]
        var c = currentVal[2]
        var d = currentVal[3]
        var e = currentVal[4]

        // Rounds 0-19: choose function; the registers rotate their roles every round.
        val w0 = ByteCodec.readInt(0, data)
        // (a shl 5) or (a ushr 27) rotates a left by 5 bits. The choose expression takes each bit
        // from c where b has a 1 and from d where b has a 0; for example, b=1, c=0, d=1 gives 0.
        // The result replaces e.
        e = Sha1Step.step((a shl 5) or (a ushr 27), (b and c) or (b.inv() and d), e, w0, 0x5a827999.toInt())
        // Rotates left by 30 bits. ushr is needed instead of shr, because shr copies the sign bit
        // and would fill the high bits with ones whenever b is negative.
        b = (b shl 30) or (b ushr 2)
        val w1 = ByteCodec.readInt(4, data)
        // Each step writes the register that the previous step used as the rotated input. The
        // written register therefore cycles e, d, c, b, a every five steps. Since 80 is a multiple
        // of five, each letter holds its own role again after the last step.
        d = Sha1Step.step((e shl 5) or (e ushr 27), (a and b) or (a.inv() and c), d, w1, 0x5a827999.toInt())
        a = (a shl 30) or (a ushr 2)
        val w2 = ByteCodec.readInt(8, data)
        c = Sha1Step.step((d shl 5) or (d ushr 27), (e and a) or (e.inv() and b), c, w2, 0x5a827999.toInt())
        e = (e shl 30) or (e ushr 2)
        val w3 = ByteCodec.readInt(12, data)
        b = Sha1Step.step((c shl 5) or (c ushr 27), (d and e) or (d.inv() and a), b, w3, 0x5a827999.toInt())
        d = (d shl 30) or (d ushr 2)
        val w4 = ByteCodec.readInt(16, data)
        a = Sha1Step.step((b shl 5) or (b ushr 27), (c and d) or (c.inv() and e), a, w4, 0x5a827999.toInt())
        c = (c shl 30) or (c ushr 2)
        val w5 = ByteCodec.readInt(20, data)
        e = Sha1Step.step((a shl 5) or (a ushr 27), (b and c) or (b.inv() and d), e, w5, 0x5a827999.toInt())
        b = (b shl 30) or (b ushr 2)
        val w6 = ByteCodec.readInt(24, data)
        d = Sha1Step.step((e shl 5) or (e ushr 27), (a and b) or (a.inv() and c), d, w6, 0x5a827999.toInt())
        a = (a shl 30) or (a ushr 2)
        val w7 = ByteCodec.readInt(28, data)
        c = Sha1Step.step((d shl 5) or (d ushr 27), (e and a) or (e.inv() and b), c, w7, 0x5a827999.toInt())
        e = (e shl 30) or (e ushr 2)
        val w8 = ByteCodec.readInt(32, data)
        b = Sha1Step.step((c shl 5) or (c ushr 27), (d and e) or (d.inv() and a), b, w8, 0x5a827999.toInt())
        d = (d shl 30) or (d ushr 2)
        val w9 = ByteCodec.readInt(36, data)
        a = Sha1Step.step((b shl 5) or (b ushr 27), (c and d) or (c.inv() and e), a, w9, 0x5a827999.toInt())
        c = (c shl 30) or (c ushr 2)
        val w10 = ByteCodec.readInt(40, data)
        e = Sha1Step.step((a shl 5) or (a ushr 27), (b and c) or (b.inv() and d), e, w10, 0x5a827999.toInt())
        b = (b shl 30) or (b ushr 2)
        val w11 = ByteCodec.readInt(44, data)
        d = Sha1Step.step((e shl 5) or (e ushr 27), (a and b) or (a.inv() and c), d, w11, 0x5a827999.toInt())
        a = (a shl 30) or (a ushr 2)
        val w12 = ByteCodec.readInt(48, data)
        c = Sha1Step.step((d shl 5) or (d ushr 27), (e and a) or (e.inv() and b), c, w12, 0x5a827999.toInt())
        e = (e shl 30) or (e ushr 2)
        val w13 = ByteCodec.readInt(52, data)
        b = Sha1Step.step((c shl 5) or (c ushr 27), (d and e) or (d.inv() and a), b, w13, 0x5a827999.toInt())
        d = (d shl 30) or (d ushr 2)
        val w14 = ByteCodec.readInt(56, data)
        a = Sha1Step.step((b shl 5) or (b ushr 27), (c and d) or (c.inv() and e), a, w14, 0x5a827999.toInt())
        c = (c shl 30) or (c ushr 2)
        val w15 = ByteCodec.readInt(60, data)
        e = Sha1Step.step((a shl 5) or (a ushr 27), (b and c) or (b.inv() and d), e, w15, 0x5a827999.toInt())
        b = (b shl 30) or (b ushr 2)

        // SHA-0 message schedule: W[t] = W[t-3] ^ W[t-8] ^ W[t-14] ^ W[t-16], without the rotation SHA-1 adds.
        val w16 = w13 xor w8 xor w2 xor w0
        d = Sha1Step.step((e shl 5) or (e ushr 27), (a and b) or (a.inv() and c), d, w16, 0x5a827999.toInt())
        a = (a shl 30) or (a ushr 2)
        val w17 = w14 xor w9 xor w3 xor w1
        c = Sha1Step.step((d shl 5) or (d ushr 27), (e and a) or (e.inv() and b), c, w17, 0x5a827999.toInt())
        e = (e shl 30) or (e ushr 2)
        val w18 = w15 xor w10 xor w4 xor w2
        b = Sha1Step.step((c shl 5) or (c ushr 27), (d and e) or (d.inv() and a), b, w18, 0x5a827999.toInt())
        d = (d shl 30) or (d ushr 2)
        // Worked example for index 19: t-3, t-8, t-14 and t-16 give w16, w11, w5 and w3, which are
        // exactly the operands here.
        val w19 = w16 xor w11 xor w5 xor w3
        a = Sha1Step.step((b shl 5) or (b ushr 27), (c and d) or (c.inv() and e), a, w19, 0x5a827999.toInt())
        c = (c shl 30) or (c ushr 2)

        // Rounds 20-39: parity function.
        val w20 = w17 xor w12 xor w6 xor w4
        // The parity function XORs the three middle registers bit by bit. The step constant
        // changes here, and the same constant is used for steps 20 through 39.
        e = Sha1Step.step((a shl 5) or (a ushr 27), b xor c xor d, e, w20, 0x6ed9eba1.toInt())
        b = (b shl 30) or (b ushr 2)
        val w21 = w18 xor w13 xor w7 xor w5
        d = Sha1Step.step((e shl 5) or (e ushr 27), a xor b xor c, d, w21, 0x6ed9eba1.toInt())
        a = (a shl 30) or (a ushr 2)
        val w22 = w19 xor w14 xor w8 xor w6
        c = Sha1Step.step((d shl 5) or (d ushr 27), e xor a xor b, c, w22, 0x6ed9eba1.toInt())
        e = (e shl 30) or (e ushr 2)
        val w23 = w20 xor w15 xor w9 xor w7
        b = Sha1Step.step((c shl 5) or (c ushr 27), d xor e xor a, b, w23, 0x6ed9eba1.toInt())
        d = (d shl 30) or (d ushr 2)
        val w24 = w21 xor w16 xor w10 xor w8
        a = Sha1Step.step((b shl 5) or (b ushr 27), c xor d xor e, a, w24, 0x6ed9eba1.toInt())
        c = (c shl 30) or (c ushr 2)
        val w25 = w22 xor w17 xor w11 xor w9
        e = Sha1Step.step((a shl 5) or (a ushr 27), b xor c xor d, e, w25, 0x6ed9eba1.toInt())
        b = (b shl 30) or (b ushr 2)
        val w26 = w23 xor w18 xor w12 xor w10
        d = Sha1Step.step((e shl 5) or (e ushr 27), a xor b xor c, d, w26, 0x6ed9eba1.toInt())
        a = (a shl 30) or (a ushr 2)
        val w27 = w24 xor w19 xor w13 xor w11
        c = Sha1Step.step((d shl 5) or (d ushr 27), e xor a xor b, c, w27, 0x6ed9eba1.toInt())
        e = (e shl 30) or (e ushr 2)
        val w28 = w25 xor w20 xor w14 xor w12
        b = Sha1Step.step((c shl 5) or (c ushr 27), d xor e xor a, b, w28, 0x6ed9eba1.toInt())
        d = (d shl 30) or (d ushr 2)
        val w29 = w26 xor w21 xor w15 xor w13
        a = Sha1Step.step((b shl 5) or (b ushr 27), c xor d xor e, a, w29, 0x6ed9eba1.toInt())
        c = (c shl 30) or (c ushr 2)
        val w30 = w27 xor w22 xor w16 xor w14
        e = Sha1Step.step((a shl 5) or (a ushr 27), b xor c xor d, e, w30, 0x6ed9eba1.toInt())
        b = (b shl 30) or (b ushr 2)
        val w31 = w28 xor w23 xor w17 xor w15
        d = Sha1Step.step((e shl 5) or (e ushr 27), a xor b xor c, d, w31, 0x6ed9eba1.toInt())
        a = (a shl 30) or (a ushr 2)
        val w32 = w29 xor w24 xor w18 xor w16
        c = Sha1Step.step((d shl 5) or (d ushr 27), e xor a xor b, c, w32, 0x6ed9eba1.toInt())
        e = (e shl 30) or (e ushr 2)
        val w33 = w30 xor w25 xor w19 xor w17
        b = Sha1Step.step((c shl 5) or (c ushr 27), d xor e xor a, b, w33, 0x6ed9eba1.toInt())
        d = (d shl 30) or (d ushr 2)
        val w34 = w31 xor w26 xor w20 xor w18
        a = Sha1Step.step((b shl 5) or (b ushr 27), c xor d xor e, a, w34, 0x6ed9eba1.toInt())
        c = (c shl 30) or (c ushr 2)
        val w35 = w32 xor w27 xor w21 xor w19
        e = Sha1Step.step((a shl 5) or (a ushr 27), b xor c xor d, e, w35, 0x6ed9eba1.toInt())
        b = (b shl 30) or (b ushr 2)
        val w36 = w33 xor w28 xor w22 xor w20
        d = Sha1Step.step((e shl 5) or (e ushr 27), a xor b xor c, d, w36, 0x6ed9eba1.toInt())
        a = (a shl 30) or (a ushr 2)
        val w37 = w34 xor w29 xor w23 xor w21
        c = Sha1Step.step((d shl 5) or (d ushr 27), e xor a xor b, c, w37, 0x6ed9eba1.toInt())
        e = (e shl 30) or (e ushr 2)
        val w38 = w35 xor w30 xor w24 xor w22
        b = Sha1Step.step((c shl 5) or (c ushr 27), d xor e xor a, b, w38, 0x6ed9eba1.toInt())
        d = (d shl 30) or (d ushr 2)
        val w39 = w36 xor w31 xor w25 xor w23
        a = Sha1Step.step((b shl 5) or (b ushr 27), c xor d xor e, a, w39, 0x6ed9eba1.toInt())
        c = (c shl 30) or (c ushr 2)

        // Rounds 40-59: majority function.
        val w40 = w37 xor w32 xor w26 xor w24
        // The majority form sets a bit when at least two of b, c and d have it set. For example,
        // b=1, c=0, d=1 gives ((0 or 1) and 1) or (0 and 1), which is 1. The constant is written
        // as a negative decimal-sign literal so that it already fits Int.
        e = Sha1Step.step((a shl 5) or (a ushr 27), ((c or d) and b) or (c and d), e, w40, -0x70e44324)
        b = (b shl 30) or (b ushr 2)
        val w41 = w38 xor w33 xor w27 xor w25
        d = Sha1Step.step((e shl 5) or (e ushr 27), ((b or c) and a) or (b and c), d, w41, -0x70e44324)
        a = (a shl 30) or (a ushr 2)
        val w42 = w39 xor w34 xor w28 xor w26
        c = Sha1Step.step((d shl 5) or (d ushr 27), ((a or b) and e) or (a and b), c, w42, -0x70e44324)
        e = (e shl 30) or (e ushr 2)
        val w43 = w40 xor w35 xor w29 xor w27
        b = Sha1Step.step((c shl 5) or (c ushr 27), ((e or a) and d) or (e and a), b, w43, -0x70e44324)
        d = (d shl 30) or (d ushr 2)
        val w44 = w41 xor w36 xor w30 xor w28
        a = Sha1Step.step((b shl 5) or (b ushr 27), ((d or e) and c) or (d and e), a, w44, -0x70e44324)
        c = (c shl 30) or (c ushr 2)
        val w45 = w42 xor w37 xor w31 xor w29
        e = Sha1Step.step((a shl 5) or (a ushr 27), ((c or d) and b) or (c and d), e, w45, -0x70e44324)
        b = (b shl 30) or (b ushr 2)
        val w46 = w43 xor w38 xor w32 xor w30
        d = Sha1Step.step((e shl 5) or (e ushr 27), ((b or c) and a) or (b and c), d, w46, -0x70e44324)
        a = (a shl 30) or (a ushr 2)
        val w47 = w44 xor w39 xor w33 xor w31
        c = Sha1Step.step((d shl 5) or (d ushr 27), ((a or b) and e) or (a and b), c, w47, -0x70e44324)
        e = (e shl 30) or (e ushr 2)
        val w48 = w45 xor w40 xor w34 xor w32
        b = Sha1Step.step((c shl 5) or (c ushr 27), ((e or a) and d) or (e and a), b, w48, -0x70e44324)
        d = (d shl 30) or (d ushr 2)
        val w49 = w46 xor w41 xor w35 xor w33
        a = Sha1Step.step((b shl 5) or (b ushr 27), ((d or e) and c) or (d and e), a, w49, -0x70e44324)
        c = (c shl 30) or (c ushr 2)
        val w50 = w47 xor w42 xor w36 xor w34
        e = Sha1Step.step((a shl 5) or (a ushr 27), ((c or d) and b) or (c and d), e, w50, -0x70e44324)
        b = (b shl 30) or (b ushr 2)
        val w51 = w48 xor w43 xor w37 xor w35
        d = Sha1Step.step((e shl 5) or (e ushr 27), ((b or c) and a) or (b and c), d, w51, -0x70e44324)
        a = (a shl 30) or (a ushr 2)
        val w52 = w49 xor w44 xor w38 xor w36
        c = Sha1Step.step((d shl 5) or (d ushr 27), ((a or b) and e) or (a and b), c, w52, -0x70e44324)
        e = (e shl 30) or (e ushr 2)
        val w53 = w50 xor w45 xor w39 xor w37
        b = Sha1Step.step((c shl 5) or (c ushr 27), ((e or a) and d) or (e and a), b, w53, -0x70e44324)
        d = (d shl 30) or (d ushr 2)
        val w54 = w51 xor w46 xor w40 xor w38
        a = Sha1Step.step((b shl 5) or (b ushr 27), ((d or e) and c) or (d and e), a, w54, -0x70e44324)
        c = (c shl 30) or (c ushr 2)
        val w55 = w52 xor w47 xor w41 xor w39
        e = Sha1Step.step((a shl 5) or (a ushr 27), ((c or d) and b) or (c and d), e, w55, -0x70e44324)
        b = (b shl 30) or (b ushr 2)
        val w56 = w53 xor w48 xor w42 xor w40
        d = Sha1Step.step((e shl 5) or (e ushr 27), ((b or c) and a) or (b and c), d, w56, -0x70e44324)
        a = (a shl 30) or (a ushr 2)
        val w57 = w54 xor w49 xor w43 xor w41
        c = Sha1Step.step((d shl 5) or (d ushr 27), ((a or b) and e) or (a and b), c, w57, -0x70e44324)
        e = (e shl 30) or (e ushr 2)
        val w58 = w55 xor w50 xor w44 xor w42
        b = Sha1Step.step((c shl 5) or (c ushr 27), ((e or a) and d) or (e and a), b, w58, -0x70e44324)
        d = (d shl 30) or (d ushr 2)
        val w59 = w56 xor w51 xor w45 xor w43
        a = Sha1Step.step((b shl 5) or (b ushr 27), ((d or e) and c) or (d and e), a, w59, -0x70e44324)
        c = (c shl 30) or (c ushr 2)

        // Rounds 60-79: parity function.
        val w60 = w57 xor w52 xor w46 xor w44
        // The parity function returns with a fourth step constant, again given as a negative Int
        // literal, for steps 60 through 79.
        e = Sha1Step.step((a shl 5) or (a ushr 27), b xor c xor d, e, w60, -0x359d3e2a)
        b = (b shl 30) or (b ushr 2)
        val w61 = w58 xor w53 xor w47 xor w45
        d = Sha1Step.step((e shl 5) or (e ushr 27), a xor b xor c, d, w61, -0x359d3e2a)
        a = (a shl 30) or (a ushr 2)
        val w62 = w59 xor w54 xor w48 xor w46
        c = Sha1Step.step((d shl 5) or (d ushr 27), e xor a xor b, c, w62, -0x359d3e2a)
        e = (e shl 30) or (e ushr 2)
        val w63 = w60 xor w55 xor w49 xor w47
        b = Sha1Step.step((c shl 5) or (c ushr 27), d xor e xor a, b, w63, -0x359d3e2a)
        d = (d shl 30) or (d ushr 2)
        val w64 = w61 xor w56 xor w50 xor w48
        a = Sha1Step.step((b shl 5) or (b ushr 27), c xor d xor e, a, w64, -0x359d3e2a)
        c = (c shl 30) or (c ushr 2)
        val w65 = w62 xor w57 xor w51 xor w49
        e = Sha1Step.step((a shl 5) or (a ushr 27), b xor c xor d, e, w65, -0x359d3e2a)
        b = (b shl 30) or (b ushr 2)
        val w66 = w63 xor w58 xor w52 xor w50
        d = Sha1Step.step((e shl 5) or (e ushr 27), a xor b xor c, d, w66, -0x359d3e2a)
        a = (a shl 30) or (a ushr 2)
        val w67 = w64 xor w59 xor w53 xor w51
        c = Sha1Step.step((d shl 5) or (d ushr 27), e xor a xor b, c, w67, -0x359d3e2a)
        e = (e shl 30) or (e ushr 2)
        val w68 = w65 xor w60 xor w54 xor w52
        b = Sha1Step.step((c shl 5) or (c ushr 27), d xor e xor a, b, w68, -0x359d3e2a)
        d = (d shl 30) or (d ushr 2)
        val w69 = w66 xor w61 xor w55 xor w53
        a = Sha1Step.step((b shl 5) or (b ushr 27), c xor d xor e, a, w69, -0x359d3e2a)
        c = (c shl 30) or (c ushr 2)
        val w70 = w67 xor w62 xor w56 xor w54
        e = Sha1Step.step((a shl 5) or (a ushr 27), b xor c xor d, e, w70, -0x359d3e2a)
        b = (b shl 30) or (b ushr 2)
        val w71 = w68 xor w63 xor w57 xor w55
        d = Sha1Step.step((e shl 5) or (e ushr 27), a xor b xor c, d, w71, -0x359d3e2a)
        a = (a shl 30) or (a ushr 2)
        val w72 = w69 xor w64 xor w58 xor w56
        c = Sha1Step.step((d shl 5) or (d ushr 27), e xor a xor b, c, w72, -0x359d3e2a)
        e = (e shl 30) or (e ushr 2)
        val w73 = w70 xor w65 xor w59 xor w57
        b = Sha1Step.step((c shl 5) or (c ushr 27), d xor e xor a, b, w73, -0x359d3e2a)
        d = (d shl 30) or (d ushr 2)
        val w74 = w71 xor w66 xor w60 xor w58
        a = Sha1Step.step((b shl 5) or (b ushr 27), c xor d xor e, a, w74, -0x359d3e2a)
        c = (c shl 30) or (c ushr 2)
        val w75 = w72 xor w67 xor w61 xor w59
        e = Sha1Step.step((a shl 5) or (a ushr 27), b xor c xor d, e, w75, -0x359d3e2a)
        b = (b shl 30) or (b ushr 2)
        val w76 = w73 xor w68 xor w62 xor w60
        d = Sha1Step.step((e shl 5) or (e ushr 27), a xor b xor c, d, w76, -0x359d3e2a)
        a = (a shl 30) or (a ushr 2)
        val w77 = w74 xor w69 xor w63 xor w61
        c = Sha1Step.step((d shl 5) or (d ushr 27), e xor a xor b, c, w77, -0x359d3e2a)
        e = (e shl 30) or (e ushr 2)
        val w78 = w75 xor w70 xor w64 xor w62
        b = Sha1Step.step((c shl 5) or (c ushr 27), d xor e xor a, b, w78, -0x359d3e2a)
        d = (d shl 30) or (d ushr 2)
        // The last message word. Its operands w76, w71, w65 and w63 follow the same t-3, t-8, t-14
        // and t-16 pattern.
        val w79 = w76 xor w71 xor w65 xor w63
        // This final step writes a, completing the sixteenth five-step cycle, so a through e line
        // up with currentVal indices 0 through 4 below.
        a = Sha1Step.step((b shl 5) or (b ushr 27), c xor d xor e, a, w79, -0x359d3e2a)
        c = (c shl 30) or (c ushr 2)

        // Kotlin Int addition wraps on overflow, so each sum is taken modulo 2^32 without any
        // masking. These additions combine the block's result with the chaining value from before
        // the block.
        currentVal[0] += a
        currentVal[1] += b
        currentVal[2] += c
        currentVal[3] += d
        currentVal[4] += e
    }

    /**
     * Returns the fixed algorithm label and nothing about the current state.
     */
    override fun toString(): String {
        return "SHA-0"
    }
}
