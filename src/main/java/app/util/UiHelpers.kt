/*
 * Collects independent helpers: a path builder for a rounded rectangle whose corners blend into
 * the edges through cubic curves, two ColorStateList tint builders driven by theme attributes,
 * enum serializer factories, a recursive type mapper producing slash-separated names such as
 * java/lang/Object, and a base64 decoder that also transforms each decoded character. The
 * functions share no state. mapKotlinType recurses on itself for rewritten or nested types and
 * calls getInternalName2 to name classes, which in turn recurses through enclosing containers.
 */
@file:JvmName("UiHelpers")

package app.util

import android.content.res.ColorStateList
import android.graphics.Path
import android.view.ViewGroup
import android.widget.CompoundButton
import codec.Base64Codec
import dx.b2_2
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan
import ru.vk.store.tv.R
import theme.ThemeColors

/**
 * Draws the shape in local coordinates from 0,0 to width,height. Each corner is a short cubic
 * easing off the straight edge, a cubic approximating a circular arc, and a mirrored easing cubic.
 */
fun Path.addSmoothRoundRect(
    width: Float,
    height: Float,
    radius: Float,
) {
    // Rewinding first means earlier contours never survive, so a radius of zero or less leaves the
    // path empty.
    rewind()

    // Caps the radius at half the shorter side: width 100, height 40 and radius 30 give r = 20.
    val r = min(radius, min(width / 2, height / 2))
    if (r <= 0F) {
        return
    }

    // p grows with the room left beyond the corner. Side 40 with r = 20 gives 40/40 - 1 = 0; r =
    // 16 gives 0.25; r = 10 gives 1, clamped to 0.6.
    val p = (min(width, height) / (2 * r) - 1).coerceIn(0F, 0.6F)
    // theta runs from 0 to 0.15π and is the angle each easing segment takes away from the quarter
    // turn.
    val theta = (p * (PI / 4)).toFloat()

    // rp is how far from the corner the curve leaves each edge, from r up to 1.6r. With r at half
    // the height, rp equals that half, so the side lines at 52 and 56 have zero length.
    val rp = r * (p + 1)
    val ar = r * (1 - cos(theta))
    val br = r * (1 - sin(theta))
    // cr is a third of the easing segment's length along the edge, placing its control points at
    // rp - 2cr and rp - 3cr.
    val cr = (rp - br - tan(theta / 2) * r * cos(theta)) / 3F
    // The middle arc spans (1 - p)·π/2, and 4/3·tan(angle/4)·r is the usual cubic handle length
    // for a circular arc of that angle. With p = 0 this gives about 0.5523r, and with ar = 0, br =
    // r and cr = 0 the corner becomes a plain quarter circle from (0, r) to (r, 0).
    val dr = tan(((1 - p) * (PI / 2)).toFloat() / 4) * 1.3333334F * r
    val er = br - dr * cos(theta)
    val fr = ar + dr * sin(theta)

    moveTo(0F, rp)

    // Both control points stay on x = 0, so the curve leaves the left edge tangent to it.
    cubicTo(0F, rp - 2 * cr, 0F, rp - 3 * cr, ar, br)
    cubicTo(fr, er, er, fr, br, ar)
    cubicTo(rp - 3 * cr, 0F, rp - 2 * cr, 0F, rp, 0F)
    lineTo(width - rp, 0F)
    // Each further corner repeats the first with x replaced by width - x and/or y by height - y,
    // travelling clockwise on screen.
    cubicTo(width - (rp - 2 * cr), 0F, width - (rp - 3 * cr), 0F, width - br, ar)
    cubicTo(width - er, fr, width - fr, er, width - ar, br)
    cubicTo(width, rp - 3 * cr, width, rp - 2 * cr, width, rp)
    lineTo(width, height - rp)
    cubicTo(width, height - (rp - 2 * cr), width, height - (rp - 3 * cr), width - ar, height - br)
    cubicTo(width - fr, height - er, width - er, height - fr, width - br, height - ar)
    cubicTo(width - (rp - 3 * cr), height, width - (rp - 2 * cr), height, width - rp, height)
    lineTo(rp, height)
    cubicTo(rp - 2 * cr, height, rp - 3 * cr, height, br, height - ar)
    cubicTo(er, height - fr, fr, height - er, ar, height - br)
    cubicTo(0F, height - (rp - 3 * cr), 0F, height - (rp - 2 * cr), 0F, height - rp)

    close()
}

/**
 * ColorStateList uses the first row whose states match, so the disabled rows must precede the
 * plain checked and unchecked rows. A negative attribute means that state must be absent.
 */
fun CompoundButton.createCheckBoxTint(): ColorStateList {
    // Both disabled rows get the tertiary icon color passed through Colors.withAlpha with 0.64F.
    // Enabled unchecked gets the plain tertiary color, and checked gets the accent color.
    val colors =
        intArrayOf(
            Colors.withAlpha(ThemeColors.resolveColor(this, R.attr.vk_ui_icon_tertiary), 0.64F),
            Colors.withAlpha(ThemeColors.resolveColor(this, R.attr.vk_ui_icon_tertiary), 0.64F),
            ThemeColors.resolveColor(this, R.attr.vk_ui_icon_tertiary),
            ThemeColors.resolveColor(this, R.attr.vk_ui_icon_accent),
        )
    val states =
        arrayOf(
            intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked),
        )
    return ColorStateList(states, colors)
}

/**
 * Builds qy.z_2 from the name and entries alone, without the per-entry names and annotations
 * applied by the function below.
 */
fun <T : Enum<T>> createEnumSerializer(serialName: String, entries: Array<T>): qy.z_2<T> {
    return qy.z_2(serialName, entries)
}

/**
 * Entries are matched to names and annotations by index. getOrNull lets either array be shorter
 * than entries or hold nulls: entries [A, B] with names ["a", null] register "a" and "B".
 */
fun <T : Enum<T>> createEnumSerializerWithAnnotations(
    serialName: String,
    entries: Array<T>,
    names: Array<String?>,
    annotations: Array<Array<Annotation>?>,
): qy.z_2<T> {
    val descriptor = qy.x_2(serialName, entries.size)
    entries.forEachIndexed { index, enum ->
        val name = names.getOrNull(index) ?: enum.name
        // k is called once per entry in entry order, so element positions follow the order of
        // entries.
        descriptor.k(name, false)
        val elementAnnotations = annotations.getOrNull(index)
        elementAnnotations?.forEach { descriptor.m(it) }
    }

    val serializer = qy.z_2(serialName, entries)
    // The descriptor filled above replaces the serializer's b field after construction.
    serializer.b = descriptor
    return serializer
}

/**
 * Builds a slash-separated name from the outermost container inward. Container name a.b with name
 * C gives a/b/C, and a class D nested inside C gives a/b/C$D.
 */
fun nv.e_2.getInternalName2(typeMappingConfiguration: fw.b0_2): String {
    val container = f_5()
    // Falls back to mw.h_2.c when name is null or its b flag is set.
    val name = (this.name?.takeUnless { it.b } ?: mw.h_2.c).l()
    return when (container) {
        is nv.i0_2 -> {
            val fqName = container.c()
            // When fqName.a.c() is true, the bare name is returned with no prefix.
            if (fqName.a.c()) {
                name
            } else {
                fqName.a.a.replace('.', '/').let { "$it/$name" }
            }
        }

        is nv.e_2 -> container.getInternalName2(typeMappingConfiguration) + "$" + name
        else -> throw IllegalArgumentException(
            "Unexpected container: $container for $this",
        )
    }
}

/**
 * Checks run in a fixed order, and several branches rewrite the type and recurse with it. The
 * writeGenericType callback's h is invoked only where a result is returned directly.
 */
fun mapKotlinType(
    kotlinType: dx.h0_2,
    mode: fw.c0_2,
    writeGenericType: wu.p_2,
): Any {
    // Kept for the array element mode choice and the java/lang/Class case below.
    val boxTypeAsTypeArgument = mode.c

    if (kv.h_2.i(kotlinType)) {
        kv.h_2.i(kotlinType)
        val builtIns = b7.b_2.g(kotlinType)
        val annotations = kotlinType.annotations
        val receiverType = kv.h_2.f(kotlinType)
        val contextReceiverTypes = kv.h_2.d(kotlinType)
        val parameterTypes = kv.h_2.g(kotlinType).map { it.type }
        val attributes = dx.e1_2.c
        val extraParameterConstructor = kv.o_2.a.n()
        kv.h_2.h(kotlinType)
        // The rebuilt type takes the original parameter types followed by one extra type wrapping
        // the last type argument. It keeps the original U0() flag through a1_3, then is mapped
        // again.
        val lastArgumentType = kotlinType.R0().last().type
        val allParameterTypes =
            parameterTypes +
                dx.k0_2.c(attributes, extraParameterConstructor, listOf(b7.b_2.b(lastArgumentType)), false, null)
        val nullableAnyType = b7.b_2.g(kotlinType).p()
        return mapKotlinType(
            kotlinType = kv.h_2.b(
                builtIns,
                annotations,
                receiverType,
                contextReceiverTypes,
                allParameterTypes,
                nullableAnyType,
                false,
            ).a1_3(kotlinType.U0()),
            mode = mode,
            writeGenericType = writeGenericType,
        )
    }

    val simpleType = ex.b_2.a_2.h(kotlinType)
        ?: ex.b_2.a_2.g(kotlinType)?.let { ex.b_2.a_2.M(it) }
        ?: ex.b_2.a_2.h(kotlinType)!!
    val simpleTypeConstructor = ex.b_2.a_2.U(simpleType)

    // Stays null unless x() accepts the constructor. Then the constructor is tried as a primitive,
    // as a primitive array, and finally as a classifier looked up through mv.c_2.
    var primitiveAsmType: fw.p_2? =
        if (!ex.b_2.a_2.x(simpleTypeConstructor)) {
            null
        } else {
            require(simpleTypeConstructor is dx.h1_2) {
                "ClassicTypeSystemContext couldn't handle: $simpleTypeConstructor, ${simpleTypeConstructor::class}"
            }
            val primitiveType = kv.k_2.u(simpleTypeConstructor.r() as nv.e_2)
            if (primitiveType != null) {
                val jvmPrimitiveType: fw.p_2.c_2 =
                    when (primitiveType.ordinal) {
                        0 -> fw.p_2.a
                        1 -> fw.p_2.b
                        2 -> fw.p_2.c
                        3 -> fw.p_2.d
                        4 -> fw.p_2.e
                        5 -> fw.p_2.f
                        6 -> fw.p_2.g
                        7 -> fw.p_2.h
                        else -> throw NoWhenBranchMatchedException()
                    }
                // A nullable primitive is swapped for a class type built from its wrapper's name
                // whenever a wrapper exists.
                val nullable = ex.b_2.a_2.G(kotlinType) || ex.b_2.a_2.t(kotlinType, wv.d0_2.p)
                var result: fw.p_2 = jvmPrimitiveType
                if (nullable) {
                    val wrapper = jvmPrimitiveType.i
                    if (wrapper != null) {
                        val wrapperFqName = wrapper.i ?: run {
                            uw.c_2.a(15)
                            throw NullPointerException()
                        }
                        result = fw.p_2.b_2(uw.b_2.b(wrapperFqName).d())
                    }
                }
                result
            } else {
                require(simpleTypeConstructor is dx.h1_2) {
                    "ClassicTypeSystemContext couldn't handle: $simpleTypeConstructor, ${simpleTypeConstructor::class}"
                }
                val primitiveArrayType = kv.k_2.s(simpleTypeConstructor.r() as nv.e_2)
                if (primitiveArrayType != null) {
                    val elementType = uw.c_2.s[primitiveArrayType] as uw.c_2? ?: run {
                        uw.c_2.a(6)
                        throw NullPointerException()
                    }
                    // A primitive array becomes "[" followed by its element's l() form.
                    fw.q_2.a("[" + elementType.l())
                } else {
                    require(simpleTypeConstructor is dx.h1_2) {
                        "ClassicTypeSystemContext couldn't handle: $simpleTypeConstructor, ${simpleTypeConstructor::class}"
                    }
                    val classifier = simpleTypeConstructor.r()
                    if (classifier != null && kv.k_2.K(classifier)) {
                        require(simpleTypeConstructor is dx.h1_2) {
                            "ClassicTypeSystemContext couldn't handle: $simpleTypeConstructor, ${simpleTypeConstructor::class}"
                        }
                        val fqName = tw.d_2.h(simpleTypeConstructor.r() as nv.e_2)
                        val classId = mv.c_2.f(fqName)
                        if (classId == null) {
                            null
                        } else if (!mode.g && mv.c_2.n.any { it.a == classId }) {
                            null
                        } else {
                            fw.p_2.b_2(uw.b_2.e(classId))
                        }
                    } else {
                        null
                    }
                }
            }
        }

    if (primitiveAsmType != null) {
        // mode.a forces the wrapper even for non-nullable primitives.
        if (mode.a && primitiveAsmType is fw.p_2.c_2) {
            val wrapper = primitiveAsmType.i
            if (wrapper != null) {
                val wrapperFqName = wrapper.i ?: run {
                    uw.c_2.a(15)
                    throw NullPointerException()
                }
                primitiveAsmType = fw.p_2.b_2(uw.b_2.b(wrapperFqName).d())
            }
        }
        writeGenericType.h(kotlinType, primitiveAsmType, mode)
        return primitiveAsmType
    }

    val typeConstructor = kotlinType.T0()
    // Only an intersection constructor that carries a declared type a can be mapped, through that
    // type.
    if (typeConstructor is dx.g0_2) {
        val declaredType = typeConstructor.a
        if (declaredType == null) {
            throw AssertionError(
                "There should be no intersection type in existing descriptors, but found: ${typeConstructor.b.joinToString()}",
            )
        }
        return mapKotlinType(b7.b_2.r(declaredType), mode, writeGenericType)
    }

    val descriptor = typeConstructor.r()
        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")

    // Types accepted by fx.l.f map to the fixed name error/NonExistentClass instead of failing.
    if (fx.l.f(descriptor)) {
        val errorType = fw.p_2.b_2("error/NonExistentClass")
        descriptor as nv.e_2
        return errorType
    }

    if (descriptor is nv.e_2 && kv.k_2.z(kotlinType)) {
        if (kotlinType.R0().size != 1) {
            throw UnsupportedOperationException("arrays must have one type argument")
        }
        val memberProjection = kotlinType.R0()[0]
        val memberType = memberProjection.type
        val arrayElementType: Any =
            if (memberProjection.a() == b2_2.IN_VARIANCE) {
                fw.p_2.b_2("java/lang/Object")
            } else {
                val variance = memberProjection.a()
                val memberMode =
                    if (!boxTypeAsTypeArgument) {
                        when (variance.ordinal) {
                            0 -> mode.i ?: mode
                            1 -> mode.h ?: mode
                            else -> mode.f ?: mode
                        }
                    } else {
                        mode
                    }
                mapKotlinType(memberType, memberMode, writeGenericType)
            }
        return fw.q_2.a("[" + fw.q_2.b(arrayElementType as fw.p_2))
    }

    if (descriptor is nv.e_2) {
        // When the check passes and mode.b is false, the type is replaced by the result of
        // dx.x_2.a and mapped with a rebuilt mode. If that result is null, mapping carries on with
        // the original type.
        if (pw.k_2.b(descriptor) && !mode.b) {
            val underlyingType = dx.x_2.a(kotlinType, HashSet()) as dx.h0_2?
            if (underlyingType != null) {
                return mapKotlinType(
                    underlyingType,
                    fw.c0_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, 512),
                    writeGenericType,
                )
            }
        }

        if (boxTypeAsTypeArgument && kv.k_2.b(descriptor, kv.n_2.a_2.Q)) {
            val kClassJavaType = fw.p_2.b_2("java/lang/Class")
            writeGenericType.h(kotlinType, kClassJavaType, mode)
            return kClassJavaType
        }

        descriptor.a()
        // An enum entry is named after its container, so entries share the enum class's name.
        val boxedDescriptor = if (descriptor.g() == nv.f_2.ENUM_ENTRY) {
            descriptor.f_5() as nv.e_2
        } else {
            descriptor
        }

        val internalName = boxedDescriptor
            .a()
            .getInternalName2(fw.b0_2.a)
        val type = fw.p_2.b_2(internalName)
        writeGenericType.h(kotlinType, type, mode)
        return type
    }

    // Maps the type from b7.b_2.h, wrapped by b7.b_2.m when the original U0() is true, with
    // mx.d_2.a standing in for the caller's callback.
    if (descriptor is nv.e1_2) {
        val underlyingType = b7.b_2.h(descriptor)
        return mapKotlinType(
            kotlinType = if (kotlinType.U0()) b7.b_2.m(underlyingType) else underlyingType,
            mode = mode,
            writeGenericType = mx.d_2.a,
        )
    }

    // Only a d1_2 descriptor under mode.j continues, through descriptor.Z(). Every other remaining
    // case throws.
    if (descriptor !is nv.d1_2 || !mode.j) {
        throw UnsupportedOperationException("Unknown type $kotlinType")
    }
    return mapKotlinType(
        kotlinType = descriptor.Z(),
        mode = mode,
        writeGenericType = writeGenericType,
    )
}

/**
 * Both rows resolve vk_ui_icon_accent, keyed by absence or presence of the selected state.
 */
fun createAccentTint(view: ViewGroup): ColorStateList {
    view.context
    view.context
    val iconAccent = ThemeColors.resolveColor(view, R.attr.vk_ui_icon_accent)
    val colors =
        intArrayOf(
            ThemeColors.resolveColor(view, R.attr.vk_ui_icon_accent),
            iconAccent,
        )
    val states =
        arrayOf(
            intArrayOf(-android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_selected),
        )
    return ColorStateList(states, colors)
}

// Decodes base64 text and XORs every character of the result with 0x64.
fun decodeBase64(str: String): String {
    val data: ByteArray = str.toByteArray(Base64Codec.CHARSET)
    val length = data.size
    // Four characters carry at most three bytes, so 8 characters reserve 6. The buffer is trimmed
    // at the end when padding or skipped characters leave it short.
    val capacity = length * 3 / 4
    var output = ByteArray(capacity)
    var offset = 0
    var state = 0
    var value = 0
    var outLength = 0
    // A non-negative table value is a 6-bit digit, -2 marks padding and -1 marks a character that
    // is skipped. Any other value throws.
    val decodeTable = Base64Codec.Decoder.DECODE

    // state 0 to 3 counts the digits held in value. State 4 waits for a second padding mark after
    // two digits, and in state 5 only skipped characters may follow.
    decode@ while (offset < length) {
        if (state == 0) {
            // Fast path over whole groups of four characters.
            while (offset + 4 <= length) {
                // Every negative code has its sign bit set and keeps it through the shifts, so one
                // padding or skipped character makes value negative and hands over to the
                // per-character path.
                value = (decodeTable[data[offset].toInt() and 0xff] shl 18) or
                    (decodeTable[data[offset + 1].toInt() and 0xff] shl 12) or
                    (decodeTable[data[offset + 2].toInt() and 0xff] shl 6) or
                    decodeTable[data[offset + 3].toInt() and 0xff]
                if (value < 0) {
                    break
                }
                // The 24 bits split big-endian: value 0x123456 writes 0x12, 0x34, 0x56.
                output[outLength + 2] = value.toByte()
                output[outLength + 1] = (value shr 8).toByte()
                output[outLength] = (value shr 16).toByte()
                outLength += 3
                offset += 4
            }
            if (offset >= length) {
                break@decode
            }
        }

        val code = decodeTable[data[offset].toInt() and 0xff]
        offset++
        when (state) {
            0 -> if (code >= 0) {
                value = code
                state++
            } else if (code != -1) {
                throw IllegalArgumentException("bad base-64")
            }

            1 -> if (code >= 0) {
                value = code or (value shl 6)
                state++
            } else if (code != -1) {
                throw IllegalArgumentException("bad base-64")
            }

            // Two digits hold 12 bits, and their top 8 (value shr 4) form one byte.
            2 -> if (code >= 0) {
                value = code or (value shl 6)
                state++
            } else if (code == -2) {
                output[outLength++] = (value shr 4).toByte()
                state = 4
            } else if (code != -1) {
                throw IllegalArgumentException("bad base-64")
            }

            3 -> if (code >= 0) {
                value = code or (value shl 6)
                output[outLength + 2] = value.toByte()
                output[outLength + 1] = (value shr 8).toByte()
                output[outLength] = (value shr 16).toByte()
                outLength += 3
                state = 0
            } else if (code == -2) {
                // Three digits hold 18 bits, split into value shr 10 and value shr 2 for two
                // bytes.
                output[outLength + 1] = (value shr 2).toByte()
                output[outLength] = (value shr 10).toByte()
                outLength += 2
                state = 5
            } else if (code != -1) {
                throw IllegalArgumentException("bad base-64")
            }

            4 -> if (code == -2) {
                state++
            } else if (code != -1) {
                throw IllegalArgumentException("bad base-64")
            }

            5 -> if (code != -1) {
                throw IllegalArgumentException("bad base-64")
            }
        }
    }

    // Input may end without padding: leftover two or three digits still yield one or two bytes. A
    // lone digit, or a single padding mark after two digits, is rejected.
    when (state) {
        1, 4 -> throw IllegalArgumentException("bad base-64")
        2 -> output[outLength++] = (value shr 4).toByte()
        3 -> {
            output[outLength] = (value shr 10).toByte()
            output[outLength + 1] = (value shr 2).toByte()
            outLength += 2
        }
    }

    if (outLength != capacity) {
        output = output.copyOf(outLength)
    }
    val text = String(output, px.a_2.b)
    // The XOR runs on the decoded chars, not the raw bytes, and applying it twice restores the
    // input: 'A' (0x41) becomes 0x25.
    return text.map { (it.code xor 0x64).toChar() }.joinToString("")
}
